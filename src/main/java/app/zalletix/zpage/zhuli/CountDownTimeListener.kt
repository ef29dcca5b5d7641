package app.zalletix.zpage.zhuli

import app.zalletix.view.controls.CountDownTimeView

/**
 * End of a coupon boost's count-down: posts event code 14 on the app bus (as
 * CountDownFinishedListener does), so the boost lists reload.
 */
internal class CountDownTimeListener : CountDownTimeView.OnCountDownTimeListener by CountDownFinishedListener
