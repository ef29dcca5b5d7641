/*
 * Stand-in for Alibaba Baichuan's Taobao account sign-in (AlibcLogin, not served): there is no
 * Taobao here, so showLogin binds nothing and answers onFailure on the main thread; isLogin is false.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    /** The code of the failure: the Taobao sign-in service cannot be reached. */
    public static final int NOT_AVAILABLE = -1;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NOT_AVAILABLE, "淘宝授权暂不可用");
            }
        });
    }

    public boolean isLogin() {
        return false;
    }
}
