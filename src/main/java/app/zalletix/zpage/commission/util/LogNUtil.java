package app.zalletix.zpage.commission.util;

import android.util.Log;

/**
 * Debug log of the app's own screens, under one tag ("LogNUtil") so the lines are easy to find.
 */
public class LogNUtil {

    private static final String TAG = "LogNUtil";

    private LogNUtil() {
    }

    public static void error(String message) {
        Log.e(TAG, message == null ? "null" : message);
    }

    public static void debug(String message) {
        Log.d(TAG, message == null ? "null" : message);
    }
}
