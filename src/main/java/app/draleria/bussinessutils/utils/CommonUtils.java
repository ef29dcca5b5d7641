/*
 * Keeps the application Context in a static field set by init, so helpers without a Context
 * parameter can fetch it later through getContext.
 */
package app.draleria.bussinessutils.utils;

import android.app.Application;
import android.content.Context;

/**
 * 工具库的初始化：保存 Application，供不带 Context 参数的工具（ToastUtils、NetworkUtils）使用
 */
public class CommonUtils {

    private static Context appContext;

    private CommonUtils() {
    }

    public static void init(Application application) {
        // Stores the application context rather than the Application reference that was passed in.
        appContext = application.getApplicationContext();
    }

    /**
     * init 之前调用会抛出 IllegalStateException
     */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("CommonUtils.init(Application) has not been called");
        }
        return appContext;
    }
}
