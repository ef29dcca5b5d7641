/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * share / showShare: the real library opens a share board (the optional view goes on top of it)
 * and hands the content to the chosen platform's SDK. Here no platform SDK exists: the user is
 * told that sharing is not available and the listener gets onShareFail on the main thread.
 */
public class ShareManager {

    private static final String TAG = "ShareManager";
    /** The message shown and passed to onShareFail. */
    public static final String MSG_UNAVAILABLE = "暂不支持分享";

    private static volatile ShareManager instance;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param boardView shown with the share board (a ShareView, ShareBoard or ShareIntegralPopView); may be null
     * @param listener  told the outcome; may be null
     */
    public void share(Context context, ShareContent content, Platform[] platforms, View boardView, ShareListener listener) {
        fail(context, content, platforms, listener);
    }

    /**
     * Same as share; the name the product page uses.
     */
    public void showShare(Context context, ShareContent content, Platform[] platforms, View boardView, ShareListener listener) {
        fail(context, content, platforms, listener);
    }

    private void fail(Context context, ShareContent content, Platform[] platforms, ShareListener listener) {
        Log.d(TAG, "share not available: " + (content == null ? null : content.getTitle()));
        Platform platform = platforms != null && platforms.length > 0 ? platforms[0] : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context != null) {
                Toast.makeText(context.getApplicationContext(), MSG_UNAVAILABLE, Toast.LENGTH_SHORT).show();
            }
            if (listener != null) {
                listener.onShareFail(platform, MSG_UNAVAILABLE);
            }
        });
    }

    /**
     * The outcome of a share.
     */
    public interface ShareListener {
        void onShareSuccess(Platform platform);

        void onShareFail(Platform platform, String message);

        void onShareCancel(Platform platform);
    }
}
