/*
 * Computes MD5 digests and HMAC-MD5 signatures of UTF-8 text and renders both as lowercase hex.
 * Null text or key is treated as an empty string, and failures from the crypto provider come out
 * as IllegalStateException.
 */
package com.welmebex.up.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 与 HMAC-MD5 签名（32 位小写十六进制）
 */
public class Md5Util {

    private Md5Util() {
    }

    /**
     * 文本的 MD5
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return hex(digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 用 key 对文本做 HMAC-MD5 签名
     */
    public static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            // The UTF-8 bytes of the key are the HMAC secret.
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return hex(mac.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes into 0 to 255, so the byte -1 prints as ff
            // rather than ffffffff.
            int value = b & 0xff;
            // Values below 0x10 get a leading zero so each byte takes two characters; 0x0a becomes
            // 0a, which keeps a 16-byte digest at 32 characters.
            if (value < 0x10) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(value));
        }
        return builder.toString();
    }
}
