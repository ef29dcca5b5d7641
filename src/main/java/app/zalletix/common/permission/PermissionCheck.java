/*
 * Tells whether a permission is denied and the system would no longer show a prompt for it, based
 * on the grant state and the rationale flag.
 */
package app.zalletix.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限状态判断
 */
public class PermissionCheck {

    /**
     * 权限是否被永久拒绝（拒绝并勾选了不再询问）：在申请结果返回后调用，未授予且系统不再给出申请说明时为 true
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, String permission) {
        // Before Android M permissions are granted at install time, so none counts as permanently
        // denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
