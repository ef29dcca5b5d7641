/*
 * Reports whether the device has a connected active network, using the ConnectivityManager reached
 * through a given Context or the one saved by CommonUtils.
 */
package app.draleria.bussinessutils.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 当前是否有已连接的网络（使用 CommonUtils.init 保存的 Context）
     */
    public static boolean isConnected() {
        // Throws IllegalStateException if CommonUtils.init has not run yet.
        return isNetworkAvailable(CommonUtils.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        // The service is looked up through the application context, so an Activity passed in is
        // not used for the lookup.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, which is reported as
        // false.
        return info != null && info.isConnected();
    }
}
