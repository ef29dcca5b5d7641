/*
 * Converts numeric text to int, long or double and returns a default instead of throwing on empty
 * or malformed input; the default is either given by the caller or zero. The int and long versions
 * fall back to parsing as a double and truncating, so decimal text still yields a whole number.
 */
package app.draleria.bussinessutils.utils;

/**
 * 数字解析：解析失败时返回默认值，不抛异常
 */
public class BaseParser {

    private BaseParser() {
    }

    public static int parseInt(String value) {
        return parseInt(0, value);
    }

    /**
     * Text is trimmed before parsing, so " 42 " gives 42. Text that is neither an integer nor a
     * decimal, such as "abc", returns defaultValue.
     */
    public static int parseInt(int defaultValue, String value) {
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // "2.0" 之类的文本按整数部分取值
            try {
                // The cast truncates toward zero, so "-2.7" gives -2. Values beyond the int range
                // clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }

    public static long parseLong(String value) {
        return parseLong(0L, value);
    }

    public static long parseLong(long defaultValue, String value) {
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                // Same truncation as parseInt: "3.9" becomes 3, and out-of-range values clamp to
                // the long limits.
                return (long) Double.parseDouble(text);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }

    public static double parseDouble(String value) {
        return parseDouble(0d, value);
    }

    /**
     * There is no second fallback here, since Double.parseDouble already accepts both integer and
     * decimal text.
     */
    public static double parseDouble(double defaultValue, String value) {
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
