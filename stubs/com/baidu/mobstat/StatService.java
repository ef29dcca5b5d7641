/*
 * Stand-in for Baidu mobile statistics (com.baidu.mobstat.StatService, mtj-sdk): the served SDK's classes
 * fail the JVM's bytecode verifier under Robolectric and need android.support.v4 classes the build does not
 * hold, and no statistics host is reachable here. Page starts and ends are written to the debug log and
 * dropped.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }
}
