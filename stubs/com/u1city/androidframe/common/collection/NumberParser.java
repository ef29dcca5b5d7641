/*
 * Stand-in for the maker's u1city androidframe library (not served): lenient number parsing of the
 * values the server sends as text. Null, empty or malformed text gives the default (0 unless
 * given); "12.0" parses as the int 12.
 */
package com.u1city.androidframe.common.collection;

import java.math.BigDecimal;

public class NumberParser {

    private NumberParser() {
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }

    // ---- int ----

    public static int toIntOrDefault(int defaultValue, Object value) {
        String text = text(value);
        if (text.isEmpty()) return defaultValue;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(text);
                if (Double.isNaN(d) || Double.isInfinite(d)) return defaultValue;
                return (int) d;
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int toInt(Object value) {
        return toIntOrDefault(0, value);
    }

    public static int parseInt(Object value) {
        return toIntOrDefault(0, value);
    }

    public static int parseInt(int defaultValue, Object value) {
        return toIntOrDefault(defaultValue, value);
    }

    public static int parseIntOrDefault(int defaultValue, Object value) {
        return toIntOrDefault(defaultValue, value);
    }

    public static int parse(Object value) {
        return toIntOrDefault(0, value);
    }

    public static int parseOrDefault(int defaultValue, Object value) {
        return toIntOrDefault(defaultValue, value);
    }

    /** An id sent as text; 0 when it is not a number. */
    public static int parseId(Object value) {
        return toIntOrDefault(0, value);
    }

    // ---- double ----

    public static double toDoubleOrDefault(double defaultValue, Object value) {
        String text = text(value);
        if (text.isEmpty()) return defaultValue;
        try {
            double d = Double.parseDouble(text);
            return Double.isNaN(d) ? defaultValue : d;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(Object value) {
        return toDoubleOrDefault(0d, value);
    }

    public static double parseDouble(Object value) {
        return toDoubleOrDefault(0d, value);
    }

    public static double parseDouble(double defaultValue, Object value) {
        return toDoubleOrDefault(defaultValue, value);
    }

    public static double parseNumber(Object value) {
        return toDoubleOrDefault(0d, value);
    }

    /** A number given as text ("1.20") as a double; 0 when it is not a number. */
    public static double toPlainNumber(Object value) {
        return toDoubleOrDefault(0d, value);
    }

    // ---- text ----

    /**
     * A number as text without exponent or trailing ".0" (12.0 gives "12", 1e3 gives "1000");
     * text that is no number is returned as it is, null as "".
     */
    public static String toText(Object value) {
        if (value == null) return "";
        String text = String.valueOf(value).trim();
        try {
            BigDecimal decimal = new BigDecimal(text).stripTrailingZeros();
            if (decimal.scale() < 0) decimal = decimal.setScale(0);
            return decimal.toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    public static String format(Object value) {
        return toText(value);
    }
}
