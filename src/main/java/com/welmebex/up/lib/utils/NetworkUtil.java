/*
 * Reports the connection type as one of three int codes by asking ConnectivityManager for the
 * active network.
 */
package com.welmebex.up.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    /** 没有网络 */
    public static final int NETWORK_NONE = 0;
    /** WIFI */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    private NetworkUtil() {
    }

    /**
     * NETWORK_NONE、NETWORK_WIFI 或 NETWORK_MOBILE
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service reads as no network.
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is not connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * 同 getNetworkState：0 表示没有网络
     */
    public static int isNetworkAvailable(Context context) {
        // Returns the state code rather than a boolean, so callers compare it with NETWORK_NONE.
        return getNetworkState(context);
    }
}
