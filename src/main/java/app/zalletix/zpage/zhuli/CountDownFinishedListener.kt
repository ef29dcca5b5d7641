/*
 * Shared countdown listener that posts event code 14 on the app event bus whenever a timer
 * finishes.
 */
package app.zalletix.zpage.zhuli

import app.zalletix.common.event.AppEventBus
import app.zalletix.view.controls.CountDownTimeView

internal object CountDownFinishedListener : CountDownTimeView.OnCountDownTimeListener {
    override fun onTimerFinished() {
        AppEventBus.getInstance().post(14)
    }
}
