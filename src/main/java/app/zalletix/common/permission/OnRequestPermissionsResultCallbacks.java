/*
 * Callback pair reporting, per request code, which permissions were granted or denied, plus a
 * flag.
 */
package app.zalletix.common.permission;

import java.util.List;

public interface OnRequestPermissionsResultCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms,boolean isGood);

    void onPermissionsDenied(int requestCode, List<String> perms,boolean isGood);
}
