/*
 * Loads the first page of commodities from the good-comment endpoint and hands the result list to
 * the view. The request map is built fresh on each call. Both this presenter and the Activity are
 * passed to the observer. Failures notify the view with an empty message and then return whatever
 * the base observer decides.
 */
package app.zalletix.zpage.active.presenter

import android.app.Activity
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.MapFactory

class GoodCommentPresenter(private var mView: GoodCommentContract.IView,private val mActvity:Activity):BaseNPresenter(),GoodCommentContract.IPresenter {

    override fun getGoodCommentData() {
        val map: HashMap<String, Any> = MapFactory.ofObjectMap()
        map["storeId"] = Constants.getStoreId()
        map["channelId"] = Constants.getChannelId()
        // Page size and index are fixed, so this presenter only ever requests the first 20 items.
        map["pageSize"] = 20
        map["pageIndex"] = 1
        NetFactory.SERVICE_API.geGoodCommentCommodity(map).subscribe(object : BDialogObserver<CategoryCommoditiesResult>(this,mActvity){
            override fun onSuccess(data: CategoryCommoditiesResult) {
                mView.onGetGoodCommentDataSuccess(data.list)
            }

            override fun onFail(errorCode: String, errorMsg: String): Boolean {
                mView.onError("")
               return super.onFail(errorCode, errorMsg)
            }
        })
    }
}
