/*
 * Shared click listener that shows a centered toast saying the coupon is sold out.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object SnatchedShortToastListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("好可惜，优惠券已抢光")
    }
}
