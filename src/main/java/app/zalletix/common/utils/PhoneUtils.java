/*
 * Validates mainland mobile numbers and masks text for display, with blurPhone trimming first and
 * then using checkPhone to choose between phone masking and the general first-and-last-character
 * mask.
 */
package app.zalletix.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验和脱敏
 */
public class PhoneUtils {

    /**
     * The number must start with 1, then have a digit from 3 to 9, then nine more digits, for 11
     * digits in all. The anchors reject longer strings.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为 11 位大陆手机号
     */
    public static boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 脱敏显示：手机号为 "138****5678"；其他文字保留首尾各一个字符，中间为 "***"；一个字符的原样返回
     */
    public static String blurPhone(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String value = text.trim();
        if (checkPhone(value)) {
            // For example, "13812345678" keeps "138", replaces indices 3 to 6 with four stars and
            // keeps "5678".
            return value.substring(0, 3) + "****" + value.substring(7);
        }
        if (value.length() <= 1) {
            return value;
        }
        if (value.length() == 2) {
            return value.charAt(0) + "*";
        }
        return value.charAt(0) + "***" + value.charAt(value.length() - 1);
    }
}
