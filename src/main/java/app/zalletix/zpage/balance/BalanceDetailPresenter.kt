/*
 * Fetches one page of balance records for the logged-in user's phone and the matched store's
 * channel, and passes it to BalanceDetailContract.View. A failure goes to onError instead of
 * dealResult.
 */
package app.zalletix.zpage.balance

import android.app.Activity

import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.resulte.BalanceDetailEntity
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.decoration.CommodityRequest

/**
 * 余额明细：消费记录（type 0，接口 tradeType 2）或充值记录（type 1，接口 tradeType 1），
 * 可按起止日期筛选。
 */
class BalanceDetailPresenter(private val view: BalanceDetailContract.View) : BaseNPresenter() {

    fun getBalanceDetail(type: Int, pageIndex: Int, activity: Activity?, startDate: String?, endDate: String?) {
        // Every type other than 1 maps to trade type 2, e.g. type 0 gives 2 and type 5 also gives
        // 2.
        val tradeType = if (type == 1) 1 else 2
        // The loading dialog appears only for the first page and only when an activity is given,
        // so loading further pages does not cover the list.
        if (pageIndex == 1 && activity != null) view.showLoadingDialog()
        NetFactory.SERVICE_API.getBalanceList(LoginManager.getInstance().userInfo.phone,
                MatchedStoreInfoHelper.INSTANCE.getChannelNo(), CommodityRequest.pageSize, pageIndex, tradeType, startDate, endDate)
                .subscribe(object : BSuccessObserver<PageInationEntity<BalanceDetailEntity>>(this) {
                    override fun onSuccess(entity: PageInationEntity<BalanceDetailEntity>?) {
                        // The dialog is hidden on every success, including pages where it was
                        // never shown.
                        view.hintLoadingDialog()
                        view.dealResult(entity)
                    }

                    override fun onFail(code: String?, message: String?): Boolean {
                        view.onError(message)
                        return false
                    }
                })
    }
}
