package app.zalletix.zpage.zhuli

import android.view.View

/**
 * Takes the place of the button's earlier listener when the coupon can no longer be used, so a
 * tap on the button does nothing.
 */
internal class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
