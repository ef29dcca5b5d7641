/*
 * Installs itself as the process-wide uncaught-exception handler when constructed, and keeps the
 * handler that was there before. On a crash it logs, asks the subclass which Activity to open,
 * starts it in a fresh task, then calls clearActivies. When the subclass returns null or throws,
 * the crash goes to the previous handler instead.
 */
package app.draleria.bussinessutils.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 全局未捕获异常处理：创建即注册为默认处理器。
 * 崩溃时记录日志，重新打开 getReLoginActivityClass 给出的页面，再由 clearActivies 清理现有页面（并结束进程）。
 * getReLoginActivityClass 返回 null 时交回原来的处理器。
 */
public abstract class UnCaughtExHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UnCaughtExHandler";

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public UnCaughtExHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Read before this object installs itself; reading it afterwards would return this
        // handler, and delegation would call back into itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        Class<?> reLoginClass = null;
        try {
            reLoginClass = getReLoginActivityClass(ex);
        } catch (Throwable t) {
            Log.e(TAG, "getReLoginActivityClass failed", t);
        }
        if (reLoginClass == null) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
            return;
        }
        try {
            Intent intent = new Intent(context, reLoginClass);
            // NEW_TASK is required to start an Activity from a non-Activity context; CLEAR_TASK
            // drops the old back stack so only the new page remains.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            Log.e(TAG, "restart failed", t);
        }
        clearActivies();
    }

    /**
     * 关闭现有页面
     */
    protected abstract void clearActivies();

    /**
     * 崩溃后重新打开的页面；返回 null 表示不处理
     */
    public abstract Class<?> getReLoginActivityClass(Throwable ex);
}
