/*
 * A popup whose close image calls dismiss. showAtLocation calls lightOff(activity) before showing,
 * and dismiss calls lightOff(activity, 1f) before closing. Only showAtLocation is overridden, so
 * other show methods skip the first call.
 */
package app.zalletix.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView

import app.zalletix.R
import app.draleria.bussinessutils.base.BasePopupWindow

/**
 * @context 实名认证引导弹框
 */
class RealNameAuthGuidePop(val activity: Activity) : BasePopupWindow(activity, R.layout.pop_real_name_auth, 0, false) {

    override fun initListener() {
        mContentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        lightOff(activity)
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        lightOff(activity, 1f)
        super.dismiss()
    }

}
