/*
 * Stand-in for the maker's u1city androidframe library (not served): decrypts the payment
 * parameters the server sends encrypted with a per-user key. The maker's cipher is not known, so
 * this uses a plain standard one: AES/ECB/PKCS5Padding with the MD5 of the key's UTF-8 bytes as
 * the AES key; the text is Base64 (mode 1, the only mode the app uses). Text that does not decrypt gives "" (so
 * the payment it belongs to cannot start). The shop-server stand-in must encrypt the same way.
 */
package com.u1city.androidframe.common.text.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    public static final int MODE_BASE64 = 1;

    private CipherUtils() {
    }

    public static String decrypt(String key, String cipherText, int mode) {
        if (key == null || cipherText == null || cipherText.trim().isEmpty()) return "";
        try {
            if (mode != MODE_BASE64) return "";
            byte[] data = Base64.decode(cipherText.trim(), Base64.DEFAULT);
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
