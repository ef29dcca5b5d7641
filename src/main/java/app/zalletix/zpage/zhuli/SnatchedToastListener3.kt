/*
 * Shared click listener that shows a centered toast saying the coupon is sold out and suggesting
 * other coupons.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object SnatchedToastListener3 : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券抢光了，看看其他优惠券吧～")
    }
}
