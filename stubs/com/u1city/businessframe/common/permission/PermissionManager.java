/*
 * Stand-in for the maker's u1city businessframe library (not served): asks for run-time
 * permissions. Permissions already held answer at once; otherwise the system dialog is shown from
 * a headless fragment added to the activity, and its result goes to the callback.
 */
package com.u1city.businessframe.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.u1city.androidframe.common.permission.PermissionCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private static final String FRAGMENT_TAG = "u1city_permission_request";
    private static final PermissionManager INSTANCE = new PermissionManager();

    PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        if (callBack == null) return;
        if (permissions == null || permissions.length == 0) {
            callBack.onSuccess("");
            return;
        }
        String first = permissions[0];
        if (activity == null || activity.isFinishing()) {
            callBack.onfail(first);
            return;
        }
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callBack.onSuccess(first);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        fragment.answer = first;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks the system and hands the result to the callback. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4b1;
        String[] permissions;
        PermissionCallBack callBack;
        String answer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callBack == null) {
                remove();
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            String refused = null;
            for (int i = 0; i < perms.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused = perms[i];
                    break;
                }
            }
            if (perms.length == 0) refused = permissions[0];
            PermissionCallBack cb = callBack;
            callBack = null;
            remove();
            if (cb == null) return;
            if (refused == null) cb.onSuccess(answer);
            else cb.onfail(refused);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
