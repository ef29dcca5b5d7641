/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the served SDK's classes fail the JVM's
 * bytecode verifier under Robolectric, and analytics are a service this machine has not. Events and page
 * visits are taken and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
