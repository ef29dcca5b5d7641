/*
 * Stand-in for the maker's u1city androidframe library (not served): plain empty check.
 */
package com.u1city.androidframe.common.text;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
