/*
 * Formats counts for display, taking either a numeric string or a long and giving short "万" units
 * from ten thousand upward.
 */
package app.zalletix.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数量显示：一万及以上以“万”为单位，保留一位小数（去掉末尾的 .0），如 12500 为 "1.2万"。
 */
public class NumUtils {

    private static final long TEN_THOUSAND = 10000L;

    public static String formatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            // Parsing through BigDecimal accepts decimals, but longValue drops the fraction:
            // "12500.7" is treated as 12500.
            return formatNum(new BigDecimal(num.trim()).longValue());
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static String formatNum(long num) {
        // The comparison uses the absolute value, so large negative counts also get "万".
        if (Math.abs(num) < TEN_THOUSAND) {
            return String.valueOf(num);
        }
        BigDecimal value = BigDecimal.valueOf(num)
                .divide(BigDecimal.valueOf(TEN_THOUSAND), 1, RoundingMode.DOWN)
                .stripTrailingZeros();
        return value.toPlainString() + "万";
    }
}
