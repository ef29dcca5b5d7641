/*
 * Static gate for actions that need a signed-in user. It reads the login state from AppSession
 * and, when there is no login, starts LoginActivity as a side effect before returning false.
 */
package app.zalletix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.core.AppSession;
import app.zalletix.view.login.LoginActivity;

/**
 * 需要登录的操作之前的检查：已登录时返回 true；未登录时打开登录页并返回 false。
 */
public class LoginChecker {

    private LoginChecker() {
    }

    public static boolean checkLogin(Context context) {
        if (AppSession.isLogin()) {
            return true;
        }
        openLogin(context);
        return false;
    }

    /**
     * isLogin and isLoggedIn are aliases of checkLogin, so they also open the login page when
     * there is no login.
     */
    public static boolean isLogin(Context context) {
        return checkLogin(context);
    }

    public static boolean isLoggedIn(Context context) {
        return checkLogin(context);
    }

    /** 打开登录页 */
    public static void openLogin(Context context) {
        // With a null context nothing is opened, but checkLogin still returns false.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an Activity has no task to join, so the new activity is given its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
