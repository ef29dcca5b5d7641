/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.utils.LunarCalendar): Gregorian dates to
 * Chinese lunar dates, handed on to Android's own ICU Chinese calendar.
 */
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class LunarCalendar {
    /** ICU counts Chinese years from 2637 BC; the lunar year named here is the Gregorian one it starts in. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    /**
     * The lunar date of a Gregorian date (month 1-12) as {lunar year, lunar month 1-12, lunar day,
     * 1 if the month is a leap month else 0}; for example 2024-02-10 -> {2024, 1, 1, 0}.
     */
    public static int[] solarToLunar(int year, int month, int monthDay) {
        TimeZone china = TimeZone.getTimeZone("GMT+08:00");
        GregorianCalendar solar = new GregorianCalendar(china);
        solar.clear();
        solar.set(year, month - 1, monthDay, 12, 0, 0);
        ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"));
        lunar.setTimeInMillis(solar.getTimeInMillis());
        return new int[]{
                lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                lunar.get(ChineseCalendar.MONTH) + 1,
                lunar.get(ChineseCalendar.DAY_OF_MONTH),
                lunar.get(ChineseCalendar.IS_LEAP_MONTH)
        };
    }
}
