/*
 * Fetches top-selling commodities for the first page, optionally filtered by category, and passes
 * the result list to the view. Store and channel are read from Constants on each call, and the
 * page size comes from CommodityRequest. Failures notify the view with an empty message and then
 * defer to the base observer.
 */
package app.zalletix.zpage.active.presenter

import android.app.Activity
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.decoration.CommodityRequest
import app.draleria.bussinessutils.utils.MapFactory

class HotCommodityPresenter(private var mView: HotCommodityContract.IView,private val mActvity:Activity):BaseNPresenter(),HotCommodityContract.IPresenter {

    override fun getHotData(categoryId: String?) {
        // Values are nullable so a null categoryId can be stored as is. The interface default
        // supplies an empty string only when the caller omits the argument.
        val map: HashMap<String, Any?> = MapFactory.ofObjectMap()
        map["storeId"] = Constants.getStoreId()
        map["channelId"] = Constants.getChannelId()
        map["associateCategoryCode"] = categoryId
        map["pageSize"] = CommodityRequest.pageSize
        map["pageIndex"] = 1
        NetFactory.SERVICE_API.geTopSalesCommodity(map).subscribe(object : BDialogObserver<CategoryCommoditiesResult>(this,mActvity){
            override fun onSuccess(data: CategoryCommoditiesResult) {
                mView.onGetHotDataSuccess(data.list)
            }

            override fun onFail(errorCode: String, errorMsg: String): Boolean {
                mView.onError("")
               return super.onFail(errorCode, errorMsg)
            }
        })
    }
}
