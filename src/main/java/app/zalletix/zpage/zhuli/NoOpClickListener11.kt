package app.zalletix.zpage.zhuli

import android.view.View

/**
 * Takes the place of the button's earlier listener when the coupon can no longer be used, so a
 * tap on the grayed button does nothing.
 */
internal class NoOpClickListener11 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
