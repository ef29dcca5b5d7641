/*
 * Stand-in for the maker's u1city businessframe library (not served): asks for a pair of
 * permissions (such as the two location ones) together, through PermissionManager.
 */
package com.u1city.businessframe.common.permission;

import android.app.Activity;

import com.u1city.androidframe.common.permission.PermissionCallBack;

public class DoublePermissionUtils {

    private static final DoublePermissionUtils INSTANCE = new DoublePermissionUtils();

    private DoublePermissionUtils() {
    }

    public static DoublePermissionUtils getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        PermissionManager.getInstance().requestPermission(activity, callBack, permissions);
    }
}
