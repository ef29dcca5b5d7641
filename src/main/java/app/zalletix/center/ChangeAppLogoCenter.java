/*
 * Switches the launcher icon to the alias named in the server config. getInstance hands out one
 * lazily built instance. getConfig starts the request on the RxJava io scheduler, and nothing
 * moves it back, so changeLogo and its PackageManager calls run on that background thread. A
 * failed request is only logged and changes nothing.
 */
package app.zalletix.center;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.App;
import app.zalletix.entity.resulte.AppConfig;
import app.zalletix.remote.NetFactory;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 桌面图标切换：读取后台的 app 配置（api/merchants/app/channel/app-config），配置的图标名对应清单中
 * 启动页的一个 activity-alias（名称为 包名 + "." + 图标名）。启用该别名并停用其他启动入口；
 * 没有配置或清单中没有这个别名时不做改动。
 */
public class ChangeAppLogoCenter {

    private static final String TAG = "ChangeAppLogoCenter";
    /**
     * The field is volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed instance.
     */
    private static volatile ChangeAppLogoCenter instance;

    private ChangeAppLogoCenter() {
    }

    public static ChangeAppLogoCenter getInstance() {
        if (instance == null) {
            synchronized (ChangeAppLogoCenter.class) {
                if (instance == null) {
                    instance = new ChangeAppLogoCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 获取图标配置（异步），取到后切换启动入口
     */
    public void getConfig() {
        NetFactory.SERVICE_API.getAppConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(config -> changeLogo(App.getContext(), config),
                        throwable -> Log.w(TAG, "获取app配置失败", throwable));
    }

    private void changeLogo(Context context, AppConfig config) {
        if (context == null || config == null || TextUtils.isEmpty(config.getAppLogo())) return;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        ComponentName target = new ComponentName(packageName, packageName + "." + config.getAppLogo());
        try {
            // MATCH_DISABLED_COMPONENTS makes an alias that is disabled now still count as
            // declared, so the app can switch back to an icon it turned off earlier.
            pm.getActivityInfo(target, PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "清单中没有图标入口 " + target.getClassName());
            return;
        }
        // 本应用所有的启动入口（包括已停用的别名）
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> entries = pm.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS);
        // The target is enabled before any other entry is disabled, so at no step of the loop
        // below are all launcher entries off at once.
        pm.setComponentEnabledSetting(target, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        for (ResolveInfo info : entries) {
            if (info.activityInfo == null) continue;
            ComponentName name = new ComponentName(packageName, info.activityInfo.name);
            // Example: with entries for the main activity and an alias packageName.red, and
            // appLogo "red", the main activity is disabled and the alias stays enabled.
            if (!name.equals(target)) {
                pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }
}
