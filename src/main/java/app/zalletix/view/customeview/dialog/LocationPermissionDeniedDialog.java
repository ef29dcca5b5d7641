/*
 * Explains that location permission is off. Its confirm button opens this app's system details
 * page.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 定位权限被拒绝时的提示："去设置"打开本应用的系统设置页，在那里开启定位权限。
 */
public class LocationPermissionDeniedDialog extends BaseTipDialog {

    public LocationPermissionDeniedDialog(Context context) {
        super(context);
        setTexts("定位权限未开启", "请在系统设置中开启定位权限，以便为您推荐附近门店", "取消", "去设置");
        setOnSure(() -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
