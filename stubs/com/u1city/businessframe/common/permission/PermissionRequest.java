/*
 * Stand-in for the maker's u1city businessframe library (not served): another entry to the
 * run-time permission request of PermissionManager.
 */
package com.u1city.businessframe.common.permission;

import android.app.Activity;

import com.u1city.androidframe.common.permission.PermissionCallBack;

public class PermissionRequest {

    private static final PermissionRequest INSTANCE = new PermissionRequest();

    private PermissionRequest() {
    }

    public static PermissionRequest getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, PermissionCallBack callBack, String... permissions) {
        PermissionManager.getInstance().requestPermission(activity, callBack, permissions);
    }
}
