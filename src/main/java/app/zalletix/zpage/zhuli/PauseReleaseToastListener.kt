/*
 * Shared click listener that shows a centered toast saying coupon issuing is paused and suggesting
 * other coupons.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object PauseReleaseToastListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券暂停发放了，看看其他优惠券吧～")
    }
}
