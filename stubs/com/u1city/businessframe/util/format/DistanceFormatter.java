/*
 * Stand-in for the maker's u1city businessframe library (not served): a distance in metres as
 * display text: under 1000 m as whole metres ("350米"), from 1000 m on as kilometres with one
 * decimal ("1.2km"). Text that is no number gives "".
 */
package com.u1city.businessframe.util.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DistanceFormatter {

    private DistanceFormatter() {
    }

    public static String format(double metres) {
        if (Double.isNaN(metres) || metres < 0) return "";
        if (metres < 1000) return Math.round(metres) + "米";
        DecimalFormat km = new DecimalFormat("0.0");
        km.setRoundingMode(RoundingMode.HALF_UP);
        return km.format(metres / 1000d) + "km";
    }

    public static String format(String metres) {
        if (metres == null) return "";
        try {
            return format(Double.parseDouble(metres.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String formatDistance(double metres) {
        return format(metres);
    }
}
