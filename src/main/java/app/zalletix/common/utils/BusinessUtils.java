/*
 * Singleton that formats price strings for display by removing trailing zeros with BigDecimal.
 */
package app.zalletix.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 业务上的通用格式化
 */
public class BusinessUtils {

    private static volatile BusinessUtils instance;

    private BusinessUtils() {
    }

    public static BusinessUtils getInstance() {
        if (instance == null) {
            synchronized (BusinessUtils.class) {
                if (instance == null) {
                    instance = new BusinessUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 金额去掉末尾多余的 0：如 "10.00" 为 "10"，"10.50" 为 "10.5"；空值为 "0"，不是数字时原样返回
     */
    public String getPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            // Surrounding spaces are trimmed first, and signs are kept: " -1.50 " gives "-1.5".
            BigDecimal value = new BigDecimal(price.trim());
            // Zero is handled separately, so inputs such as "0.00" or "-0" always give "0".
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString avoids exponent notation: "100.00" strips to 1E+2, which prints as
            // "100".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
