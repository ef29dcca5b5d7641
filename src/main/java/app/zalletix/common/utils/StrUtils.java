/*
 * Formats money text for display by dropping trailing zeros in the fraction and a decimal point
 * left with nothing after it.
 */
package app.zalletix.common.utils;

import android.text.TextUtils;

/**
 * 字符串处理
 */
public class StrUtils {

    /**
     * 截掉金额小数部分末尾的 0（"20.00" 为 "20"，"20.50" 为 "20.5"）；null 为空串
     */
    public static String interception(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        String value = money.trim();
        // Without a decimal point the zeros are significant, so "200" stays "200".
        if (!value.contains(".")) {
            return value;
        }
        int end = value.length();
        while (end > 0 && value.charAt(end - 1) == '0') {
            end--;
        }
        // After the loop "20.00" ends at "20.", and this step drops the point. "0.00" becomes "0".
        if (end > 0 && value.charAt(end - 1) == '.') {
            end--;
        }
        return value.substring(0, end);
    }
}
