/*
 * Stand-in for the maker's u1city businessframe library (not served): another entry to the
 * run-time permission request of PermissionManager.
 */
package com.u1city.businessframe.common.permission;

import android.app.Activity;

import com.u1city.androidframe.common.permission.PermissionCallBack;

public class PermissionRequester {

    private static final PermissionRequester INSTANCE = new PermissionRequester();

    private PermissionRequester() {
    }

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, PermissionCallBack callBack, String... permissions) {
        PermissionManager.getInstance().requestPermission(activity, callBack, permissions);
    }
}
