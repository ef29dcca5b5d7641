/*
 * Stand-in for the maker's app.draleria.umengcenter library (share over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller is told that it failed.
 */
package app.draleria.umengcenter.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareManager;

/**
 * share: the real library opens a share board and hands the content to the chosen platform's SDK.
 * Here no platform SDK exists: the user is told that sharing is not available and the listener
 * gets onShareFail on the main thread.
 */
public class ShareCenter {

    private static final String TAG = "ShareCenter";

    private static volatile ShareCenter instance;

    private ShareCenter() {
    }

    public static ShareCenter getInstance() {
        if (instance == null) {
            synchronized (ShareCenter.class) {
                if (instance == null) {
                    instance = new ShareCenter();
                }
            }
        }
        return instance;
    }

    /**
     * @param boardView shown with the share board; may be null
     * @param listener  told the outcome; may be null
     */
    public void share(Context context, ShareBean bean, Platform[] platforms, View boardView,
                      ShareManager.ShareListener listener) {
        Log.d(TAG, "share not available: " + (bean == null ? null : bean.getTitle()));
        Platform platform = platforms != null && platforms.length > 0 ? platforms[0] : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context != null) {
                Toast.makeText(context.getApplicationContext(), ShareManager.MSG_UNAVAILABLE, Toast.LENGTH_SHORT).show();
            }
            if (listener != null) {
                listener.onShareFail(platform, ShareManager.MSG_UNAVAILABLE);
            }
        });
    }
}
