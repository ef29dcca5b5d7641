/*
 * Runs the account check step. initData calls detect, which shows the spinner and hides the retry
 * button before asking the shared presenter to check the account. showCheckResult stores the
 * result list, opens the verify-code page when the list is empty and the problem page otherwise,
 * then finishes this page. onError swaps the spinner for a retry button that calls detect again.
 */
package app.zalletix.zpage.account.cancel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.onFastClick
import app.zalletix.entity.resulte.CancelAccountCheckResultEntity

/**
 * 注销账户第二步：检测账号能否注销。没有问题时进入短信验证，有问题时列出需先处理的事项。
 */
class AccountCancelDetectActivity : BaseAccountCancelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_detect, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        setTitleContent("账号检测")
        findViewById<View>(R.id.tv_cancel_detect_retry).onFastClick { detect() }
    }

    override fun initData() {
        super.initData()
        detect()
    }

    private fun detect() {
        findViewById<View>(R.id.pb_cancel_detect).visibility = View.VISIBLE
        findViewById<View>(R.id.tv_cancel_detect_retry).visibility = View.GONE
        findViewById<TextView>(R.id.tv_cancel_detect).text = "正在检测账号状态，请稍候"
        presenter.checkAccount()
    }

    override fun showCheckResult(list: List<CancelAccountCheckResultEntity>) {
        // The list is stored before navigating because AccountCancelHavaProblemActivity reads it
        // from the helper in its initView.
        AccountCancelHelper.getInstance().checkResults = list
        if (list.isEmpty()) {
            InternalIntent.internalStartActivity(this, AccountCancelVerifyCodeActivity::class.java, arrayOf())
        } else {
            InternalIntent.internalStartActivity(this, AccountCancelHavaProblemActivity::class.java, arrayOf())
        }
        finish()
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        findViewById<View>(R.id.pb_cancel_detect).visibility = View.GONE
        findViewById<TextView>(R.id.tv_cancel_detect).text = "检测失败，请重试"
        findViewById<View>(R.id.tv_cancel_detect_retry).visibility = View.VISIBLE
    }
}
