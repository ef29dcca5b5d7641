/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

/**
 * Numbers (store ids, prices, flags) sent as text: anything that does not parse gives the default
 * (0 unless given).
 */
public class StoreIdParser {

    private StoreIdParser() {
    }

    public static int parse(String value) {
        return parseIntOrDefault(0, value);
    }

    public static int parseInt(String value) {
        return parseIntOrDefault(0, value);
    }

    public static int parseIntOrDefault(int defaultValue, String value) {
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text);
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
    }

    public static double parseDouble(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * Same as parseDouble.
     */
    public static double parseNumber(String value) {
        return parseDouble(value);
    }
}
