/*
 * Gives each cancel page one lazily built AccountCancelPresenter, created on first use and added
 * to the inherited presenters list. It also supplies empty result callbacks for pages to override;
 * only submitResult does work by default, calling hintLoading.
 */
package app.zalletix.zpage.account.cancel

import app.zalletix.common.base.BaseActivity
import app.zalletix.entity.resulte.CancelAccountCheckResultEntity
import app.zalletix.entity.resulte.CancelAccountReasonEntity

/**
 * 注销账户流程各页面的基类：共用的 presenter，以及请求结果的回调（页面按需覆盖）。
 */
open class BaseAccountCancelActivity : BaseActivity() {

    val presenter: AccountCancelPresenter by lazy {
        AccountCancelPresenter(this).also { presenters.add(it) }
    }

    /** 注销原因选项 */
    open fun showCancelReasons(list: List<CancelAccountReasonEntity>) {
    }

    /** 账号检测结果：为空表示可以注销 */
    open fun showCheckResult(list: List<CancelAccountCheckResultEntity>) {
    }

    /** 注销是否成功 */
    open fun submitResult(result: Boolean) {
        hintLoading()
    }
}
