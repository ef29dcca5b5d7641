/*
 * Encodes bytes as single-line standard Base64 through Android's encoder; null input gives an
 * empty string.
 */
package app.zalletix.sdk.pay;

/**
 * Base64 编码（标准字母表，无换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        if (data == null) return "";
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
