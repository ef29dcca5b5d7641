/*
 * Stand-in for the maker's u1city module library (not served): its log helper, handing on to
 * android.util.Log. One-argument calls log under the tag "u1city".
 */
package com.u1city.module.net;

import android.util.Log;

public class Logger {

    private static final String DEFAULT_TAG = "u1city";

    /** Set to false to silence every level below error. */
    public static boolean enabled = true;

    private Logger() {
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, text(msg));
    }

    public static void debug(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, text(msg));
    }

    public static void info(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void error(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(DEFAULT_TAG, text(msg), t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, text(msg), t);
    }
}
