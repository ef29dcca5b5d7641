/*
 * Requests one page of the logged-in customer's prize details, scoped to the current channel and
 * store, and passes the result to the view. The response goes through a BDialogObserver built with
 * this presenter and the activity. Failures are handed to the view's onError.
 */
package app.zalletix.zpage.me.presenter

import android.app.Activity
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.MyPrizeListEntity
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.decoration.CommodityRequest
import app.draleria.bussinessutils.utils.MapFactory

class MyPrizePresenter(private var mView: MyPrizeContact.View, var activity: Activity) : BaseNPresenter(), MyPrizeContact.Presenter {


    /**
     * The caller owns paging and supplies pageIndex. A successful response goes to the view's
     * onGetMyPrice unchanged, with no merging or page bookkeeping here.
     */
    override fun getMyFrize(pageIndex: Int) {
        val map = MapFactory.ofObjectMap().apply {
            put("customerId", LoginManager.getInstance().userInfo.customerId)
            put("channelId", Constants.getChannelId())
            put("storeId", Constants.getStoreId())
            put("pageIndex", pageIndex)
            // The page size comes from the shared CommodityRequest.pageSize, so changing that
            // value changes this request as well.
            put("pageSize", CommodityRequest.pageSize)
        }

        NetFactory.SERVICE_API.getInteralPrizeCustomerPrizeDetail(map)
                .subscribe(object : BDialogObserver<MyPrizeListEntity>(this, activity) {
                    override fun onSuccess(model: MyPrizeListEntity) {
                        mView.onGetMyPrice(model)
                    }

                    // The view's onError shows the message and steps the page back.
                    override fun onFail(code: String?, message: String?): Boolean {
                        mView.onError(message)
                        return true
                    }
                })
    }


}
