/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.utils.ChinaDate): the Chinese name of a
 * day of the lunar month (初一 ... 三十).
 */
package com.bigkoo.pickerview.utils;

public class ChinaDate {
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] ONES = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 1 -> 初一, 10 -> 初十, 15 -> 十五, 20 -> 二十, 23 -> 廿三, 30 -> 三十. */
    public static String getChinaDate(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return TENS[day / 10] + ONES[day % 10];
    }
}
