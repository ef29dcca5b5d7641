/*
 * Sets the solitaire button and the optional timer label from a ShareConfig time window, comparing
 * its start and end times with TimeCenter's real current time. Before the start, the button is
 * disabled and a countdown to the start runs. At or after the end, the activity is marked
 * finished. In between, the button is enabled and a countdown runs only in the last hour.
 * Countdown ticks arrive as strings, and "0" ends the countdown. onDestroy cancels the timer and
 * drops the finish listener.
 */
package app.zalletix.zpage.solitaire

import android.widget.TextView

import androidx.core.view.isVisible

import app.zalletix.center.TimeCenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.zpage.decoration.help.TimerHelper
import app.draleria.bussinessutils.utils.CountDownTimer

class SolitaireCountDownTimerHelper constructor(
        private val solitaireBtn: TextView,
        private val timer: TextView? = null,
) {
    private var countDownTimer: CountDownTimer? = null

    private var activeFinishListener: (() -> Unit)? = null

    fun setListener(activeFinishListener: (() ->Unit)){
        this.activeFinishListener = activeFinishListener
    }

    // 初始化活动信息,并确定按钮状态
    fun initActiveState(shareConfig: ShareConfig?){
        // Stays false when the config is null or the window has ended, and that value is reported
        // below.
        var isActive = false
        if (shareConfig != null) {
            val realCurrentTime = TimeCenter.getRealCurrentTime()
            val sTime = TimerHelper.getInstance().formatTime(shareConfig.effectSTime)
            val endTime = TimerHelper.getInstance().formatTime(shareConfig.effectETime)
            when {
                // 当前日期小于活动时间
                sTime > realCurrentTime -> {
                    solitaireBtn.isEnabled = false
                    // Passing true makes a zero tick enable the button instead of ending the
                    // activity.
                    startTimer(realCurrentTime, sTime, true)
                    solitaireBtn.text = "我要接龙"
                    isActive = true
                }
                // 已失效
                realCurrentTime >= endTime -> {
                    SolitaireSecondCommDataHelper.getInstance().activeFinishOrOrderSuccess()
                    solitaireBtn.text = "接龙已结束"
                    solitaireBtn.isEnabled = false
                    timer?.isVisible = false
                }
                else -> {
                    solitaireBtn.isEnabled = true
                    // 距离结束一个小时内开启计时器
                    if(endTime - realCurrentTime <= 3600000) {
                        startTimer(realCurrentTime,endTime, false)
                    }else {
                        solitaireBtn.text = "我要接龙"
                    }
                    isActive = true
                }
            }
        }
        // Runs in every case, including a null config.
        SolitaireSecondCommDataHelper.getInstance().initActiveState(isActive)
    }

    /**
     * 倒计时器
     * */
    private fun startTimer(currentTime: Long, finalEndTime: Long, activeNoStart: Boolean) {
        timer?.isVisible = true
        countDownTimer = TimerHelper.getInstance().startTimerWithDay(
                currentTime,
                finalEndTime,
                object : BaseObserver<String?>() {
                    override fun onNext(t: String?) {
                        super.onNext(t)
                        // Null ticks are ignored.
                        t ?: return
                        // "0" means the countdown reached its target time.
                        if (t == "0") {
                            solitaireBtn.text = "我要接龙"
                            if(activeNoStart) {
                                solitaireBtn.isEnabled = true
                            }else {
                                SolitaireSecondCommDataHelper.getInstance().activeFinishOrOrderSuccess()
                                solitaireBtn.text = "接龙已结束"
                                solitaireBtn.isEnabled = false
                                // The finish listener fires only when a countdown to the end
                                // reaches zero, not when initActiveState finds the window already
                                // over.
                                activeFinishListener?.invoke()
                            }
                            timer?.isVisible = false
                        } else {
                            // The start label joins the first two comma-separated fields with a
                            // colon, and the end label shows only the second, so each non-"0" tick
                            // needs at least two fields.
                            val split = t.split(",")
                            if(activeNoStart) {
                                timer?.text = "接龙即将开始: " + (if (split.isEmpty()) "" else split[0] + ":" + split[1])
                            }else {
                                timer?.text = "接龙即将结束: " + split[1]
                            }

                        }
                    }
                }
        )
    }

    /**
     * Once this runs, a late tick can no longer call the cleared listener.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        activeFinishListener = null;
    }
}
