/*
 * Requests Android runtime permissions and reports the outcome through a PermissionCallBack.
 * checkPermission collects the permissions not yet granted. If none are missing, onSuccess runs at
 * once with every requested name joined by commas. Otherwise it adds a view-less RequestFragment
 * that holds only the missing permissions. That fragment requests them in onCreate, turns the
 * result into onSuccess or onfail, and removes itself. The callback lives only in the fragment's
 * fields, so a fragment the system restores after the activity is recreated has no callback and
 * just removes itself.
 */
package app.zalletix.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调成功；否则通过页面上一个不显示的 Fragment 申请，
 * 在申请结果返回时回调，调用方的页面不需要处理 onRequestPermissionsResult。
 */
public class PermissionCenter {

    private static final String FRAGMENT_TAG = "app.zalletix.permission.request";
    /**
     * volatile together with the double-checked lock in getInstance means a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private static volatile PermissionCenter instance;

    private PermissionCenter() {
    }

    public static PermissionCenter getInstance() {
        if (instance == null) {
            synchronized (PermissionCenter.class) {
                if (instance == null) {
                    instance = new PermissionCenter();
                }
            }
        }
        return instance;
    }

    public void checkPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        // Invalid input returns without calling the callback at all, so the caller gets no result
        // in that case.
        if (activity == null || callBack == null || permissions == null || permissions.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Below Android M nothing is checked, so denied stays empty and success is reported
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            callBack.onSuccess(TextUtils.join(",", permissions));
            return;
        }
        // A finishing activity cannot host the request fragment, so the first missing permission
        // is reported as denied.
        if (activity.isFinishing()) {
            callBack.onfail(denied.get(0));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment asks only for the missing permissions, but on success it reports the full
        // requested list, e.g. "CAMERA,STORAGE" even if only STORAGE was asked.
        fragment.setRequest(denied.toArray(new String[0]), TextUtils.join(",", permissions), callBack);
        FragmentManager manager = activity.getFragmentManager();
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, without throwing.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * 只用来申请权限、接收结果的 Fragment，收到结果后移除自己
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5a1;

        private String[] permissions;
        private String requested;
        private PermissionCallBack callBack;
        /**
         * Keeps the same fragment instance from requesting twice if onCreate runs again.
         */
        private boolean asked;

        void setRequest(String[] permissions, String requested, PermissionCallBack callBack) {
            this.permissions = permissions;
            this.requested = requested;
            this.callBack = callBack;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callBack == null) {
                // 页面重建后恢复出来的实例没有回调，直接移除
                remove();
                return;
            }
            if (!asked) {
                asked = true;
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            String firstDenied = null;
            // The first entry that is not granted, or has no matching result entry, becomes the
            // permission reported to onfail.
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    firstDenied = permissions[i];
                    break;
                }
            }
            // An interrupted request can deliver empty arrays. Without this check the loop would
            // find nothing and report success.
            if (permissions.length == 0 && this.permissions.length > 0) {
                // 申请被中断（没有结果）按拒绝处理
                firstDenied = this.permissions[0];
            }
            // The callback is cleared before reporting, so any later result delivery to this
            // fragment finds null at the check below and reports nothing a second time.
            PermissionCallBack back = callBack;
            callBack = null;
            remove();
            if (back == null) return;
            if (firstDenied == null) {
                back.onSuccess(requested);
            } else {
                back.onfail(firstDenied);
            }
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
