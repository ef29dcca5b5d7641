/*
 * Stand-in for the DoraemonKit debug tool (com.didichuxing.doraemonkit.config.CrashCaptureConfig):
 * the crash-capture switch of the debug panel, kept in the app's preferences.
 */
package com.didichuxing.doraemonkit.config;

import android.content.Context;

public class CrashCaptureConfig {
    private static final String PREFS = "doraemonkit_config";
    private static final String KEY = "crash_capture_open";

    public static void setCrashCaptureOpen(Context context, boolean open) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, open).apply();
    }

    public static boolean isCrashCaptureOpen(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }
}
