/*
 * Shows the failed-cancel result under the default title bar. The confirm button only closes this
 * page through finishAnimation, which returns to the page below.
 */
package app.zalletix.zpage.account.cancel

import android.os.Bundle
import android.view.View
import app.zalletix.R
import app.zalletix.common.ext.onFastClick

/**
 * 注销未成功：提示后返回。
 */
class AccountCancelFailActivity : BaseAccountCancelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_fail, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        setTitleContent("注销账号")
        findViewById<View>(R.id.tv_cancel_result_ok).onFastClick { finishAnimation() }
    }
}
