/*
 * Shared click listener that shows a centered toast saying this coupon has ended.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object EndedToastListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("该优惠券已结束")
    }
}
