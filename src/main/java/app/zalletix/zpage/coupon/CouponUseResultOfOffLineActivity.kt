/*
 * Confirms an offline coupon redemption and returns to the coupon list, either when the user taps
 * back or after a three-second countdown. initView sets the title, wires both back controls to
 * backCouponList and starts the timer.
 */
package app.zalletix.zpage.coupon

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.coroutineScope

import app.zalletix.R
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.clearTop
import app.zalletix.common.ext.onFastClick
import app.zalletix.common.ext.singleTop
import app.zalletix.databinding.ActivityOffLineCouponUseSuccessBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CouponUseResultOfOffLineActivity : BaseNetDataBindingActivity<ActivityOffLineCouponUseSuccessBinding>(R.layout.activity_off_line_coupon_use_success) {

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "核销结果"
            setTypeface(Typeface.DEFAULT_BOLD)
        }
        initListener()
        launchTimer()
    }

    private fun initListener() {
        binding.back.onFastClick {
            backCouponList()
        }
        isCustomerDealBackClick(true)
        findViewById<ImageButton>(R.id.ibt_back).setOnClickListener {
            backCouponList()
        }
    }

    /**倒计时*/
    private fun launchTimer() {

        // The scope is tied to the activity lifecycle, so the countdown stops if the activity is
        // destroyed first.
        lifecycle.coroutineScope.launch {
            repeat(3) {
                // Iterations 0, 1 and 2 show 3s, 2s and 1s; after the third one-second delay, when
                // it equals 2, the list opens.
                binding.backSecond.text = "${3 - it}s"
                delay(1000)
                if (it == 2) {
                    backCouponList()
                }
            }
        }
    }

    /**回优惠券列表*/
    fun backCouponList(){
        // Opens CouponNewActivity through the singleTop and clearTop helpers instead of finishing
        // this screen.
        startActivity(
            InternalIntent.createIntent(this, CouponNewActivity::class.java)
                .singleTop()
                .clearTop()
        )
    }
    companion object {
        fun Context.startOffLineCouponUseResultPager() {
            InternalIntent.internalStartActivity(this, CouponUseResultOfOffLineActivity::class.java)
        }
    }

}
