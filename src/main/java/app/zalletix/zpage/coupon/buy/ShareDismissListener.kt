/*
 * Restores the activity to full brightness, by calling lightOff with 1f, whenever the share popup
 * closes.
 */
package app.zalletix.zpage.coupon.buy

import android.app.Activity
import android.widget.PopupWindow
import app.zalletix.dialog.SharePopDialog

/**
 * 分享面板关闭时恢复页面亮度（面板弹出时把页面调暗了）。
 */
class ShareDismissListener(private val sharePopDialog: SharePopDialog, private val activity: Activity) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        sharePopDialog.lightOff(activity, 1f)
    }
}
