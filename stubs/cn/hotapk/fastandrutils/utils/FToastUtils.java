/*
 * Stand-in for the cn.hotapk fastandrutils library's toast helper (not served here):
 * FToastUtils.init().setGrivity(Gravity.CENTER).show(msg).
 */
package cn.hotapk.fastandrutils.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one on screen. The gravity set with setGrivity
 * stays for later messages. Safe to call from any thread.
 */
public class FToastUtils {

    private static volatile FToastUtils instance;

    private Toast toast;
    private int gravity = Gravity.NO_GRAVITY;

    private FToastUtils() {
    }

    public static FToastUtils init() {
        if (instance == null) {
            synchronized (FToastUtils.class) {
                if (instance == null) {
                    instance = new FToastUtils();
                }
            }
        }
        return instance;
    }

    public FToastUtils setGrivity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void show(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Runnable task = () -> {
            Context context = application();
            if (context == null) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            if (gravity != Gravity.NO_GRAVITY) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * The library finds the application itself, without an init(context).
     */
    @SuppressLint("PrivateApi")
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
