/*
 * Shared click listener that shows a centered toast saying coupon issuing has ended and suggesting
 * other coupons.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object StopReleaseToastListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券结束发放了，看看其他优惠券吧～")
    }
}
