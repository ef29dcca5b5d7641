/*
 * Sends the three account-cancel requests through NetFactory.SERVICE_API and passes each result to
 * a callback on the owning BaseAccountCancelActivity. A null response body becomes an empty list
 * or false before the callback runs, so the pages never receive null. Only checkAccount overrides
 * onFail, and it forwards the message to onError so the check page can offer a retry.
 */
package app.zalletix.zpage.account.cancel

import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.CancelAccountCheckResultEntity
import app.zalletix.entity.resulte.CancelAccountReasonEntity
import app.zalletix.remote.NetFactory

/**
 * 注销账户的三个请求：注销原因选项（customer-destroy/get-reason-enums）、注销前的账号检测
 * （customer-destroy/check-account）和提交注销（customer-destroy/submit）。
 */
class AccountCancelPresenter(private val mView: BaseAccountCancelActivity) : BaseNPresenter() {

    fun getCancelReasons() {
        NetFactory.SERVICE_API.getCancelAccountReason()
            .subscribe(object : BDialogObserver<List<CancelAccountReasonEntity>>(this, mView) {
                override fun onSuccess(list: List<CancelAccountReasonEntity>?) {
                    mView.showCancelReasons(list ?: emptyList())
                }
            })
    }

    fun checkAccount() {
        NetFactory.SERVICE_API.getCheckAccount()
            .subscribe(object : BDialogObserver<List<CancelAccountCheckResultEntity>>(this, mView) {
                override fun onSuccess(list: List<CancelAccountCheckResultEntity>?) {
                    mView.showCheckResult(list ?: emptyList())
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    mView.onError(message)
                    return true
                }
            })
    }

    /**
     * @param code   注销账户的短信验证码
     * @param type   注销原因类型
     * @param reason 注销原因文字
     */
    fun commitCancelAccount(code: String, type: Int, reason: String?) {
        val params = HashMap<String, Any>()
        params["code"] = code
        params["type"] = type
        // A null reason is sent as an empty string, so the map always carries all three keys.
        params["reason"] = reason ?: ""
        NetFactory.SERVICE_API.commitCancelAccount(params)
            .subscribe(object : BDialogObserver<Boolean>(this, mView) {
                override fun onSuccess(result: Boolean?) {
                    // A null result counts as failure, the same as false.
                    mView.submitResult(result == true)
                }
            })
    }
}
