/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils.permissionUtils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.u1city.androidframe.common.permission.PermissionCallBack;

/**
 * A view-less fragment that asks for one permission and reports the answer, so the activity does
 * not have to pass on onRequestPermissionsResult. Shared by PermissionHelper and PermissionUtils.
 */
public class PermissionRequestFragment extends Fragment {

    private static final String TAG = "com.utils.permissionUtils.request";
    private static final int REQUEST_CODE = 0x5a5a;

    private String permission;
    private PermissionCallBack callBack;

    /**
     * Already granted (or below Android 6): onSuccess at once. Otherwise the system asks the user.
     */
    static void request(Activity activity, String permission, PermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            if (callBack != null) {
                callBack.onSuccess(permission);
            }
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permission = permission;
        fragment.callBack = callBack;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permission == null) {
            // Re-created by the system without its request: nothing to ask.
            remove();
            return;
        }
        requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (callBack != null) {
            if (granted) {
                callBack.onSuccess(permission);
            } else {
                callBack.onfail(permission);
            }
        }
        remove();
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
