/*
 * Checks, requests and records Android runtime permissions for a FragmentActivity.
 * requestPermission waits until the activity is resumed. If a rationale applies and dialogs are
 * allowed, it shows a settings dialog. Otherwise it asks through RxPermissions and adds a reason
 * panel to the window if no answer arrives within 300 ms. Denials the system no longer prompts for
 * are stored as JSON through Constants and removed again once granted, which lets
 * permissionUserRejectBefore tell an earlier permanent refusal from a permission never asked.
 * Results reach callers through PermissionResultListener.
 */
package app.zalletix.common.permission

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.utils.SystemPermissionManagerUtils
import app.zalletix.dialog.SimpleTipDialog
import app.zalletix.entity.RejectPermission
import app.zalletix.zpage.decoration.Decoration

import com.google.gson.Gson
import com.luck.picture.lib.permissions.RxPermissions

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionUtils {


    /**
     * Below API 23 permissions are granted at install time, so this returns true. Otherwise every
     * listed permission must be granted, and an empty list yields true.
     */
    fun hasPermissions(ac: FragmentActivity, vararg perms: String): Boolean =
        if (Build.VERSION.SDK_INT < 23) {
            true
        } else {
            perms.all {
                ContextCompat.checkSelfPermission(
                    ac,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }

    /**
     * Returns the permissions from perms that are not yet granted, in input order. Below API 23 it
     * returns none.
     */
    fun rejectPermissions(ac: FragmentActivity, vararg perms: String): List<String> {
        if (Build.VERSION.SDK_INT < 23) {
            return listOf()
        }
        val list = arrayListOf<String>()
        perms.forEach {
            if (ContextCompat.checkSelfPermission(
                    ac,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                list.add(it)
            }
        }
        return list.toList()
    }

    /**
     * True only when the permission is denied, no rationale would be shown, and
     * permissionNeverPromptAgain stored it earlier. A permission that was never requested also
     * shows no rationale, which is why the stored list is checked.
     */
    fun permissionUserRejectBefore(activity: FragmentActivity, perms: String): Boolean {
        return (!hasPermissions(activity, perms)
                && !shouldShowRationale(activity, perms)) && getLocalRejectPermission().permissions.contains(perms)
    }

    /**
     * Missing or unparsable JSON yields a fresh RejectPermission instead of an error.
     */
    private fun getLocalRejectPermission(): RejectPermission {
        val json = Constants.getRejectPermission() ?: return RejectPermission()
        return try {
            Gson().fromJson(json, RejectPermission::class.java)
        } catch (e: Exception) {
            RejectPermission()
        }
    }

    /**
     * Removes every occurrence of each given permission from the stored list, then writes the list
     * back even when nothing changed.
     */
    fun clearGrantedPermission(vararg perms: String) {
        val localRejectPermission = getLocalRejectPermission()
        if (!localRejectPermission.permissions.isNullOrEmpty()) {
            perms.forEach {
                val iterator = localRejectPermission.permissions.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next() == it) {
                        iterator.remove()
                    }
                }
            }
        }
        saveUserRejectPermission(localRejectPermission)
    }

    /**
     * Serialization and storage errors are swallowed, so callers get no signal that a write
     * failed.
     */
    private fun saveUserRejectPermission(rejectPermission: RejectPermission) {
        try {
            Constants.cacheRejectPermission(Gson().toJson(rejectPermission))
        } catch (e: Exception) {
        }
    }

    /**
     * Stores each permission that is denied and has no rationale, reading and saving the list once
     * per permission. Returns whether any such permission was found.
     */
    fun permissionNeverPromptAgain(activity: FragmentActivity, perms: List<String>): Boolean {
        val neverAskAgain = arrayListOf<String>()
        perms.forEach {
            if (!shouldShowRationale(activity, it)
                && !hasPermissions(activity, it)
            ) {
                getLocalRejectPermission().apply {
                    permissions.add(it)
                    saveUserRejectPermission(this)
                    neverAskAgain.add(it)
                }
            }
        }
        return neverAskAgain.size > 0
    }

    fun shouldShowRationale(activity: FragmentActivity, vararg perms: String): Boolean {
        val b = perms.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                it
            )
        }
        return b
    }

    /**
     * Shows a dialog that back and outside touches cannot close; its confirm button opens the
     * system settings page.
     */
    fun showManualAuthorizeDialog(activity: FragmentActivity, reason: String) {
        SimpleTipDialog.Builder(activity)
            .tipContent(reason)
            .titleContent("权限使用说明")
            .showTitle(true)
            .cancelCallback(null)
            .confirmContent("手动设置")
            .confirmCallback {
                SystemPermissionManagerUtils.GoToSetting(activity)
            }
            .outSideTouchCancel(false)
            .keyCancel(false)
            .build()
            .show()
    }

    /**
     * Single-permission form that looks up its reason text, using an empty string for permissions
     * not in reasonMap.
     */
    fun requestPermission(
        activity: FragmentActivity,
        perm: String,
        isShowSettingDialog: Boolean = true,
        listener: PermissionResultListener?
    ) {
        requestPermission(
            activity,
            listOf(perm),
            reasonMap[perm] ?: "",
            isShowSettingDialog,
            listener
        )
    }

    fun requestPermission(
        activity: FragmentActivity,
        perm: List<String>,
        reason: String,
        isShowSettingDialog: Boolean = true,
        listener: PermissionResultListener?
    ) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // When a rationale is pending and dialogs are allowed, the user is sent to settings
            // instead of seeing a new system prompt.
            if (shouldShowRationale(activity, *perm.toTypedArray()) && isShowSettingDialog) {
                showManualAuthorizeDialog(activity, reason)
            } else {
                val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                var floatView: View? = null
                // resultTime stays 0 until the result arrives and then holds a wall-clock
                // timestamp. The check below is therefore true only while no result has come, so
                // the panel appears only for prompts still open after 300 ms.
                var resultTime = 0L
                activity.lifecycleScope.launch {
                    delay(300L)
                    if (resultTime <= 300) {
                        floatView =
                            initParamsWithAddView(manager, activity, reason)
                    }
                }

                RxPermissions(activity).request(*(perm.toTypedArray()))
                    .subscribe {
                        resultTime = System.currentTimeMillis()
                        // Removes the reason panel if it was added. If the result came first,
                        // floatView is still null and no panel is added afterwards.
                        floatView?.let { v -> manager.removeViewImmediate(v) }
                        if (it) {
                            // A grant removes these permissions from the stored reject list, so
                            // permissionUserRejectBefore stops reporting them.
                            clearGrantedPermission(*(perm.toTypedArray()))
                            listener?.onPermissionGranted()
                        } else {
                            if (isShowSettingDialog) {
                                showManualAuthorizeDialog(activity, reason)
                            }
                            // permissionNeverPromptAgain stores any newly permanent denials before
                            // the listener receives the permissions still not granted.
                            listener?.onPermissionReject(
                                permissionNeverPromptAgain(activity, perm),
                                rejectPermissions(activity, *(perm.toTypedArray()))
                            )
                        }
                    }
            }
        } else {
            // Retries every 300 ms until the activity reaches RESUMED. Cancelling lifecycleScope
            // when the activity is destroyed ends these retries.
            activity.lifecycleScope.launch {
                delay(300L)
                requestPermission(activity, perm, reason, isShowSettingDialog, listener)
            }
        }
    }

    interface PermissionResultListener {
        fun onPermissionGranted(): Unit
        fun onPermissionReject(permanent: Boolean, perm: List<String>): Unit
    }

    open class PermissionResultAdapter : PermissionResultListener {
        override fun onPermissionGranted() {}

        override fun onPermissionReject(permanent: Boolean, perm: List<String>) {}

    }

    /**
     * Reason texts for the single-permission overload, shown in both the panel and the dialog.
     */
    private val reasonMap = mapOf(
        android.Manifest.permission.CAMERA to "需要获取您的相机权限,以便为您通过相机扫码，拍照，上传图片",
        android.Manifest.permission.ACCESS_FINE_LOCATION to "授予定位权限，有助于提供更准确的商家位置信息",
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE to "需要获取您的存储权限,以便为您保存文件",
        android.Manifest.permission.RECORD_AUDIO to "需要您的麦克风权限,以便您与客服进行语音沟通",
    )

    /**
     * Adds a full-width panel at the top-left of the window that takes no focus and does not block
     * touches outside it. The view is returned so the caller can remove it.
     */
    internal fun initParamsWithAddView(
        wm: WindowManager,
        activity: FragmentActivity,
        content: String
    ): View {
        val params = LayoutParams()
        params.type = LayoutParams.TYPE_APPLICATION_PANEL
        params.format = PixelFormat.RGBA_8888
        params.flags = LayoutParams.FLAG_SHOW_WHEN_LOCKED +
                LayoutParams.FLAG_NOT_TOUCH_MODAL +
                LayoutParams.FLAG_NOT_FOCUSABLE

        //设置悬浮窗口长宽数据
        params.width = Decoration.screenWidth()
        params.height = LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.START or Gravity.TOP
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.view_permission_reason, null)
        view.findViewById<TextView>(R.id.content).text = content
        wm.addView(view, params)
        return view
    }
}
