/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils.permissionUtils;

import android.app.Activity;

import com.u1city.androidframe.common.permission.PermissionCallBack;

/**
 * Asks for one run-time permission; the callback hears onSuccess or onfail with its name.
 */
public class PermissionHelper {

    private static volatile PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public void requestPermission(Activity activity, String permission, PermissionCallBack callBack) {
        PermissionRequestFragment.request(activity, permission, callBack);
    }
}
