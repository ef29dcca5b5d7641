/*
 * Shows how moving a stored-value card's balance into the account balance ended, as read from the
 * extras of the launching intent. The companion starter packs two flags and a message, then starts
 * this screen for a result under the caller's request code. initView reads the extras back and
 * picks one of three states. Success counts only when result is also true, so an intent that lacks
 * result always lands in the pending state. Whether result is true then decides between the
 * failure text and the pending text.
 */
package app.zalletix.zpage.petcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.zpage.balance.BalanceActivity

/**
 * 储值卡余额转入账户余额的结果：成功、失败（带原因），或请求没有结果（网络错误）时提示稍后查看。
 * 成功时可去查看余额；关闭后储值卡中心重新查询卡列表。
 */
class PetCardRechargeToBalanceResultActivity : BaseActivity() {

    companion object {
        private const val EXTRA_RESULT = "result"
        private const val EXTRA_SUCCESS = "success"
        private const val EXTRA_MESSAGE = "errorMsg"

        /**
         * result is false when the request got no answer. errorMsg may be null, in which case a
         * fallback text is shown instead.
         */
        fun startPetCardRechargeToBalanceResultActivity(activity: Activity, result: Boolean, success: Boolean,
                                                         errorMsg: String?, requestCode: Int) {
            val intent = Intent(activity, PetCardRechargeToBalanceResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT, result)
            intent.putExtra(EXTRA_SUCCESS, success)
            intent.putExtra(EXTRA_MESSAGE, errorMsg)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_petcard_recharge_balance, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "充值结果"
        val result = intent.getBooleanExtra(EXTRA_RESULT, false)
        // For example, result false with success true gives false here and falls through to the
        // pending branch.
        val success = result && intent.getBooleanExtra(EXTRA_SUCCESS, false)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val icon = findViewById<ImageView>(R.id.ivRechargeResult)
        val title = findViewById<TextView>(R.id.tvRechargeResult)
        val desc = findViewById<TextView>(R.id.tvRechargeResultDesc)
        val action = findViewById<TextView>(R.id.btnRechargeResult)
        icon.setImageResource(if (success) R.drawable.icon_pay_success_coupon_behavior else R.drawable.close_grey)
        when {
            success -> {
                title.text = "充值成功"
                desc.text = "储值卡余额已转入账户余额"
                action.text = "查看余额"
                action.setOnClickListener {
                    startActivity(Intent(this, BalanceActivity::class.java))
                    finishAnimation()
                }
            }
            // Reached when an answer came back but it was not a success.
            result -> {
                title.text = "充值失败"
                desc.text = if (message.isNullOrEmpty()) "请稍后重试" else message
                action.text = "返回"
                action.setOnClickListener { finishAnimation() }
            }
            else -> {
                title.text = "充值结果确认中"
                desc.text = if (message.isNullOrEmpty()) "请稍后在余额明细中查看" else message
                action.text = "返回"
                action.setOnClickListener { finishAnimation() }
            }
        }
        desc.visibility = if (desc.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
