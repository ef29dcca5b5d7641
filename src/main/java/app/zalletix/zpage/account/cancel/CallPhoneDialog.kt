/*
 * Shows a tip dialog without a title that names the number, with a confirm button that calls
 * UIHelper.startToPhone. When the number is null or empty, showDialog returns without showing
 * anything.
 */
package app.zalletix.zpage.account.cancel

import android.content.Context
import app.zalletix.center.UIHelper
import app.zalletix.common.ext.showSimpleTipDialog

/**
 * 拨打客服电话的确认框：显示号码，点“呼叫”打开拨号盘（只填入号码，不直接拨出）。
 */
class CallPhoneDialog(private val mContext: Context, private val phone: String?) {

    fun showDialog() {
        if (phone.isNullOrEmpty()) {
            return
        }
        mContext.showSimpleTipDialog(
            tipContent = "致电客服 $phone",
            showTitle = false,
            confirmContent = "呼叫",
            confirmCallback = { UIHelper.startToPhone(mContext, phone) }
        )
    }
}
