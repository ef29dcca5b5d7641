/*
 * Static text and date helpers: a discount-to-display converter, a calendar-day difference and a
 * substring cut between two markers. Each method is independent and returns an empty string or a
 * number rather than throwing on bad text.
 */
package app.zalletix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * 折扣文字与几个小的文本、日期计算。
 */
public class DiscountFormatter {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DiscountFormatter() {
    }

    /**
     * 服务器给的折扣（如 "8.50"、"9"）转成显示用的折数：保留一位小数、去掉多余的 0，
     * 例如 "8.50" 为 "8.5"，"9.0" 为 "9"，"0" 为 "0"。不是数字或不小于 10（不打折）时为空。
     */
    public static String format(String discount) {
        if (discount == null || discount.trim().isEmpty()) {
            return "";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(discount.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        // Negative values and values of 10 or more give an empty string.
        if (value.signum() < 0 || value.compareTo(BigDecimal.TEN) >= 0) {
            return "";
        }
        // Rounding can push a value up to 10, for example "9.96" becomes 10.0. The second check
        // below rejects that as no discount.
        BigDecimal rounded = value.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
        if (rounded.compareTo(BigDecimal.TEN) >= 0) {
            return "";
        }
        // Zero is tested separately so that any scale of zero prints as "0".
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.toPlainString();
    }

    /**
     * 从 from 到 to 相隔的天数（按日历日，不计时分秒）：to 在 from 之后为正，之前为负，同一天为 0
     */
    public static int daysBetween(Date from, Date to) {
        long start = startOfDay(from);
        long end = startOfDay(to);
        // Both times are moved to midnight in the default time zone. Rounding absorbs days of 23
        // or 25 hours, for example 23/24 = 0.958 rounds to 1. Both dates must be non-null.
        return (int) Math.round((end - start) / (double) DAY_MILLIS);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * text 中第一个 open 之后、紧接着的 close 之前的文字，例如 ("邀请", "参团", "支付成功后邀请2人参团")
     * 为 "2人"。找不到时为空。
     */
    public static String substringBetween(String open, String close, String text) {
        if (text == null || open == null || close == null) {
            return "";
        }
        int start = text.indexOf(open);
        if (start < 0) {
            return "";
        }
        // The close marker is searched only after the end of the open marker. Markers next to each
        // other give an empty result.
        start += open.length();
        int end = text.indexOf(close, start);
        if (end < 0) {
            return "";
        }
        return text.substring(start, end);
    }
}
