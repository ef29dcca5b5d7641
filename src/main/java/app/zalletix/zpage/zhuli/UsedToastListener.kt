package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

/**
 * Shared click listener that shows a centered toast saying the coupon has been used.
 */
internal object UsedToastListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券已使用")
    }
}
