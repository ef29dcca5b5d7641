package app.zalletix.zpage.commission.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额显示：去掉多余的 0（"12.50" 为 "12.5"，"8.00" 为 "8"，"0.00" 为 "0"）。
 */
public class MoneyUtil {

    private MoneyUtil() {
    }

    /**
     * A yuan amount without trailing zeros; null, empty or not a number gives "0".
     */
    public static String toNormalMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(money.trim());
            if (value.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static String toNormalMoney(double money) {
        return toNormalMoney(String.valueOf(money));
    }
}
