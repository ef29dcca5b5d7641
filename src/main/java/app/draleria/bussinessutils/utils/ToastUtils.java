/*
 * Shows toasts through one static Toast that each new message cancels and replaces. Every entry
 * point ends in the private show, which drops a null context or an empty message and runs the
 * toast work on the main thread, posting it there when called from any other thread. The instance
 * methods use the application context taken from CommonUtils.getContext(); the static methods take
 * a context on each call.
 */
package app.draleria.bussinessutils.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司：ToastUtils.init().show(msg)。新的消息会替换正在显示的那条，可在任意线程调用。
 * 也保留静态的 show(Context, msg) 等写法。
 */
public class ToastUtils {

    private static volatile ToastUtils instance;
    /**
     * Shared by every call and touched only inside the task that runs on the main thread, so
     * replacing it needs no locking.
     */
    private static Toast toast;
    private final Context context;

    private ToastUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtils init() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    // Created lazily with double-checked locking; the volatile field lets other
                    // threads see the fully built instance.
                    instance = new ToastUtils(CommonUtils.getContext());
                }
            }
        }
        return instance;
    }

    public void show(String msg) {
        show(context, msg, Gravity.NO_GRAVITY, Toast.LENGTH_SHORT);
    }

    public void showCenter(String msg) {
        show(context, msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public void showLong(String msg) {
        show(context, msg, Gravity.NO_GRAVITY, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String msg) {
        show(context, msg, Gravity.NO_GRAVITY, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg);
    }

    public static void showInfo(Context context, String msg) {
        show(context, msg);
    }

    public static void showNoNetwork(Context context) {
        show(context, "网络不可用，请检查网络设置");
    }

    private static void show(Context context, String msg, int gravity, int duration) {
        if (context == null || StringUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used so the posted task holds no Activity while it waits in
        // the queue.
        final Context appContext = context.getApplicationContext();
        Runnable task = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(appContext, msg, duration);
            // NO_GRAVITY keeps the system's default position; any other gravity is applied with
            // zero x and y offsets.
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
}
