/*
 * Lists the problems that the account check left in AccountCancelHelper and offers a way to reach
 * support. The list is read once in initView, so it must be stored before this page opens, as
 * AccountCancelDetectActivity does. The support button opens the chat when UIHelper.isShowService
 * allows it and a call dialog otherwise.
 */
package app.zalletix.zpage.account.cancel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.SpManager
import app.zalletix.common.ext.onFastClick

/**
 * 账号暂不能注销：列出检测出的事项（AccountCancelProblemAdapter），可联系客服。
 */
class AccountCancelHavaProblemActivity : BaseAccountCancelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_hava_problem, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        setTitleContent("账号检测")
        val list = findViewById<RecyclerView>(R.id.rv_cancel_problem)
        list.layoutManager = LinearLayoutManager(this)
        val adapter = AccountCancelProblemAdapter()
        list.adapter = adapter
        adapter.setData(AccountCancelHelper.getInstance().checkResults)

        findViewById<View>(R.id.tv_cancel_problem_kefu).onFastClick {
            if (UIHelper.isShowService(this)) {
                ZopimChatHelper.startChat(this)
            } else {
                // The stored channel phone is used first, and the string resource only when that
                // value is null. A stored empty string reaches CallPhoneDialog, which then shows
                // nothing.
                CallPhoneDialog(
                    mContext = this,
                    phone = SpManager.getInstance().originChannelTel ?: resources.getString(R.string.channel_phone)
                ).showDialog()
            }
        }
        findViewById<View>(R.id.tv_cancel_problem_ok).onFastClick { finishAnimation() }
    }
}
