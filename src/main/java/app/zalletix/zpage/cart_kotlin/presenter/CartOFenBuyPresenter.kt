/*
 * Presenter that loads two product lists for a cart screen and hands them to its view.
 * getCommonShop sends store, customer and paging values to the second API and forwards the data
 * only when the result code is "0". getCartForU chains two requests: a top-sales list, then a
 * good-comments request whose result is merged into it. If the second request fails, the unmerged
 * list is still delivered. Both requests use BDialogObserver bound to this presenter and the
 * activity.
 */
package app.zalletix.zpage.cart_kotlin.presenter

import android.app.Activity

import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.active.GoodCommentUtil
import app.zalletix.zpage.cart_kotlin.contact.CartContact
import app.zalletix.zpage.decoration.CommodityRequest
import app.draleria.bussinessutils.utils.MapFactory

class CartOFenBuyPresenter(var mView: CartContact.OFenBuyView, var mActivity: Activity) : BaseNPresenter(), CartContact.OFenBuyPresenter {
    override fun getCommonShop(pageIndex: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        // An unset store id is sent as an empty string.
        map["storeId"] = Constants.getStoreId() ?: ""
        map["customerId"] = LoginManager.getInstance().userInfo.customerId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        NetFactory.SERVICE_API_2.getCommonShop(map)
                .subscribe(object : BDialogObserver<BaseResultEntity<CategoryCommoditiesResult>?>(this@CartOFenBuyPresenter, mActivity) {
                    override fun onSuccess(model: BaseResultEntity<CategoryCommoditiesResult>?) {
                        // A null model or any other code is ignored, with no view callback.
                        if (model != null && model.code == "0") {
                            mView.dealCommonShop(model.data)
                        }
                    }
                })
    }

    override fun getCartForU(storeId: String, pageIndex: Int, pageSize: Int) {
        val params: MutableMap<String, Any> = MapFactory.ofObjectMap()
        // These values come from Constants and CommodityRequest rather than the method arguments,
        // and the page is always 1.
        params["storeId"] = Constants.getStoreId()
        params["channelId"] = Constants.getChannelId()
        params["associateCategoryCode"] = ""
        params["pageIndex"] = 1
        params["pageSize"] = CommodityRequest.pageSize
        NetFactory.SERVICE_API.geTopSalesCommodity(params)
                .subscribe(object : BDialogObserver<CategoryCommoditiesResult>(this@CartOFenBuyPresenter, mActivity) {
                    override fun onSuccess(forUData: CategoryCommoditiesResult) {
                        // Runs only after the top-sales request succeeds, and forUData is kept in
                        // the closure for the merge.
                        CommodityRequest().getGoodComments(object : BaseObserver<CategoryCommoditiesResult>() {
                            override fun onNext(goodCommentData: CategoryCommoditiesResult) {
                                super.onNext(goodCommentData)
                                val result: CategoryCommoditiesResult? = GoodCommentUtil.dealForUAndGoodCommentData(forUData, goodCommentData)
                                mView.onCartForUSuccess(result)
                            }

                            override fun onError(e: Throwable) {
                                // Delivers the plain top-sales list through the same success
                                // callback, so the view gets data either way.
                                mView.onCartForUSuccess(forUData)
                                super.onError(e)
                            }
                        })

                    }

                    // When the first request fails, the view gets only the message, and the
                    // good-comments request is never made.
                    override fun onFail(errorCode: String, errorMsg: String): Boolean {
                        mView.onError(errorMsg)
                        return false
                    }
                })
    }

}
