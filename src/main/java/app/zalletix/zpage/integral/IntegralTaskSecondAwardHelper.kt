/*
 * Shows a countdown banner for a timed points task. When the countdown ends, it marks the task
 * done, changes the labels and posts 19 on the app event bus. The init block hides the root view
 * when the activity intent carries the task extra but the shared task seconds are empty or "0".
 * startTimer reads that same shared value, so it must be set before construction. A lifecycle
 * observer cancels the timer when the activity is destroyed.
 */
package app.zalletix.zpage.integral

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.zalletix.R
import app.zalletix.common.event.AppEventBus

/**
 *desc   : 积分任务
 */
class IntegralTaskSecondAwardHelper(private val activity: AppCompatActivity,
                                    val rootView: ConstraintLayout) {


    private var countDownTimer: CountDownTimer? = null

    private var timerComplete = false

    init {
        if (activity.intent.hasExtra("integralTaskSecond")){
            rootView.visibility = if (IntegralTaskDataHelper.instance.taskSecond.isNullOrEmpty()
                    || IntegralTaskDataHelper.instance.taskSecond == "0")
                View.GONE else View.VISIBLE
        }
    }

    fun startTimer(){
        // These guards make repeat calls do nothing once a timer exists or has finished, or while
        // the banner is hidden.
        if (rootView.visibility == View.GONE || timerComplete || countDownTimer != null)
            return
        val secondTextView = rootView.findViewById<TextView>(R.id.second)
        val statusTextView = rootView.findViewById<TextView>(R.id.status)
        val taskSecond = IntegralTaskDataHelper.instance.taskSecond
        if (taskSecond.isNullOrEmpty() || taskSecond == "0") return
        rootView.bringToFront()
        // toInt throws on a non-numeric string.
        var second = taskSecond.toInt()
        secondTextView.text = "${second}s后"
        // The duration is one second longer than the count, so "5" gives 6000 ms. Each tick shows
        // millisUntilFinished divided by 1000, truncated.
        val timer = object : CountDownTimer(1000L * (second + 1), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondTextView.text = "${millisUntilFinished / 1000}s后"
            }

            override fun onFinish() {
                timerComplete = true
                secondTextView.text = "已完成"
                statusTextView.text = "奖励已发放"
                AppEventBus.getInstance().post(19)
            }
        }
        countDownTimer = timer
        activity.lifecycle.addObserver(IntegralTaskLifecycleObserver(activity, timer))
        timer.start()
    }


    /**
     * Removes itself after cancelling, so one observer is added per started timer.
     */
    class IntegralTaskLifecycleObserver(private val activity:AppCompatActivity,private val countDownTimer: CountDownTimer): LifecycleObserver{
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(){
            countDownTimer.cancel()
            activity.lifecycle.removeObserver(this)
        }
    }
}
