package app.zalletix.common;

import android.content.Context;

/**
 * 应用级 Context 的取得（应用对象为 App）
 */
public class BaseApplication {

    public static Context getAppContext() {
        return App.getContext();
    }
}
