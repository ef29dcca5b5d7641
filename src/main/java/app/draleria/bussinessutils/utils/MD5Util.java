/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as lower-case hexadecimal text.
 */
package app.draleria.bussinessutils.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制；null 按空串处理
     */
    public static String encrypt(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // MD5 always yields 16 bytes, giving 32 hex characters.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking turns the signed byte into 0-255, so -1 becomes 255 and is written as
                // ff. Values below 16 get a leading zero, so 10 becomes 0a and every byte takes
                // exactly two characters.
                int value = b & 0xff;
                if (value < 0x10) {
                    builder.append('0');
                }
                builder.append(Integer.toHexString(value));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5; the checked exception is rethrown
            // unchecked, so the method declares no throws.
            throw new IllegalStateException(e);
        }
    }
}
