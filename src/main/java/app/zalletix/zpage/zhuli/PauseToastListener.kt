/*
 * Shared click listener that shows a centered toast saying issuing of this coupon is paused.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object PauseToastListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券暂停发放")
    }
}
