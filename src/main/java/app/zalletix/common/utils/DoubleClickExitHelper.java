/*
 * Handles the back key for one activity. The first press shows a toast and opens a 2-second window
 * through a main-thread Handler. A second press inside that window cancels the timer and the
 * toast, finishes all activities through AppManager, and then finishes this one. isOnKeyBacking is
 * the state shared between onKeyDown and the timer runnable.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import app.zalletix.common.AppManager;

/**
 * 连按两次返回键退出程序：第一次提示，2秒内再按一次结束所有页面。
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private Toast mBackToast;

    /**
     * When the window runs out, the flag is reset and the toast hidden, so the next press starts
     * over.
     */
    private final Runnable onBackTimeRunnable = () -> {
        isOnKeyBacking = false;
        if (mBackToast != null) {
            mBackToast.cancel();
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Activity onKeyDown事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false so the activity handles them normally.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            // The pending reset is removed so it does not run after exiting.
            mHandler.removeCallbacks(onBackTimeRunnable);
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            isOnKeyBacking = false;
            AppManager.getAppManager().finishAllActivity();
            mActivity.finish();
            return true;
        } else {
            isOnKeyBacking = true;
            if (mBackToast == null) {
                // The toast is created once and reused, so repeated presses do not stack up
                // several toasts.
                mBackToast = Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT);
            }
            mBackToast.show();
            mHandler.postDelayed(onBackTimeRunnable, EXIT_INTERVAL);
            return true;
        }
    }
}
