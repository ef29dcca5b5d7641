/*
 * Bridges the storage permission request from the poster's save button: a grant calls
 * PosterActivity.shot() to capture and save the poster, while a rejection only shows a toast.
 */
package app.zalletix.zpage.prodetails;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.permission.PermissionUtils;

import java.util.List;

class ShotPermissionListener implements PermissionUtils.PermissionResultListener {

    final private PosterActivity posterActivity;

    ShotPermissionListener(PosterActivity posterActivity) {
        this.posterActivity = posterActivity;
    }

    @Override
    public void onPermissionGranted() {
        posterActivity.shot();
    }

    @Override
    public void onPermissionReject(boolean isPermanentlyReject, List<String> permission) {
        ToastCenter.init().showCenter("权限获取失败，无法保存到手机");
    }
}
