/*
 * Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure): the served SDK's classes fail the JVM's
 * bytecode verifier under Robolectric, and analytics are a service this machine has not. It takes the
 * settings it is given and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }
}
