/*
 * Opens this app's page in system settings, where the user can change its permissions, and falls
 * back to the settings home screen.
 */
package app.zalletix.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转到系统的应用权限设置页
 */
object SystemPermissionManagerUtils {

    @JvmStatic
    fun GoToSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" URI built from this app's package name selects which app's details
            // page opens.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 个别系统没有应用详情页时打开系统设置首页
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
