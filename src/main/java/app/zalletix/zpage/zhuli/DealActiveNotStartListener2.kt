/*
 * Shared click listener that shows a centered toast saying the boost activity has not started.
 */
package app.zalletix.zpage.zhuli

import android.view.View

import app.zalletix.center.ToastCenter

internal object DealActiveNotStartListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastCenter.init().showCenter("助力活动还未开始")
    }
}
