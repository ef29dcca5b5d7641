/*
 * Ends the cancel flow with a page that has no title bar, because the title layout argument is 0.
 * Both the done button and the back key go to toHome, so back cannot return into the flow.
 */
package app.zalletix.zpage.account.cancel

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.zalletix.MainActivity
import app.zalletix.R
import app.zalletix.common.ext.onFastClick

/**
 * 注销成功：此时已退出登录、其余页面都已关闭；“完成”回到首页（未登录状态）。
 */
class AccountCancelSuccessActivity : BaseAccountCancelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_success, 0)
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.tv_cancel_result_ok).onFastClick { toHome() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun toHome() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh task and
        // removes every other activity in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
