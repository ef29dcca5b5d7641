/*
 * Stand-in for the maker's u1city androidframe library (not served): mainland mobile number check
 * (11 digits starting with 13-19).
 */
package com.u1city.androidframe.common.text;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }
}
