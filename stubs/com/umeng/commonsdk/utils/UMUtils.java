/*
 * Stand-in for Umeng's common SDK utilities (com.umeng.commonsdk.utils.UMUtils): reads the app key and
 * channel from the manifest's meta-data, and tells the main process by its name.
 */
package com.umeng.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class UMUtils {

    public static String getAppkeyByXML(Context context) {
        return meta(context, "UMENG_APPKEY");
    }

    public static String getChannelByXML(Context context) {
        return meta(context, "UMENG_CHANNEL");
    }

    public static boolean isMainProgress(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
        }
        return true;
    }

    private static String meta(Context context, String name) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
