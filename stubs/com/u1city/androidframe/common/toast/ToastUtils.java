/*
 * Stand-in for the maker's u1city androidframe library (not served): shows android Toasts through
 * the application context, from any thread. Empty messages are not shown.
 */
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static final String NET_ERROR = "网络连接失败，请检查网络";

    private ToastUtils() {
    }

    private static void toast(Context context, final CharSequence message, final int duration, final boolean center) {
        if (context == null || TextUtils.isEmpty(message)) return;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(app, message, duration);
                if (center) toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void showShort(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_LONG, false);
    }

    /** A short toast in the middle of the screen. */
    public static void showCenter(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, true);
    }

    /** A confirmation tip, centred. */
    public static void showTipToast(Context context, CharSequence message) {
        toast(context, message, Toast.LENGTH_SHORT, true);
    }

    public static void showNetError(Context context) {
        toast(context, NET_ERROR, Toast.LENGTH_SHORT, false);
    }

    public static void showNetworkError(Context context) {
        toast(context, NET_ERROR, Toast.LENGTH_SHORT, false);
    }
}
