/*
 * Turns the contract's three requests into API calls and routes each result back to the IView.
 * getExchangeBuy and getCollectOrder subscribe with BDialogObserver, which also gets the activity,
 * while getHotDataList uses BSuccessObserver with no failure override. The two failure paths
 * differ: exchange-buy calls onError with an empty message and then defers to the base handling,
 * while collect-order sends a null page and returns false.
 */
package app.zalletix.zpage.huangou.presenter

import android.app.Activity
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.MapFactory

class ReplacementCommodityPresenter(view: ReplacementCommodityContract.IView,actvity: Activity) :
    BaseNPresenter(), ReplacementCommodityContract.IPresenter {
    private var mView: ReplacementCommodityContract.IView
    private val mActvity: Activity

    init {
        mView = view
        this.mActvity = actvity
    }

    /**
     * Only success is forwarded; with no onFail override, the view receives nothing from this
     * method when the request fails.
     */
    override fun getHotDataList(merchantId: String, pageType: String) {
        NetFactory.SERVICE_API.getHotSearch(merchantId, pageType)
            .subscribe(object : BSuccessObserver<MerHomeFramePageResult>(this) {
                override fun onSuccess(model: MerHomeFramePageResult?) {
                    mView.onGetHotResult(model)
                }
            })
    }

    override fun getExchangeBuy(cartGroupCode: String?, itemIds: ArrayList<String>) {
        // cartType is fixed at 1, and a null cartGroupCode is stored in the map as null rather
        // than left out.
        val hashMap = MapFactory.ofObjectMap()
        hashMap["storeId"] = Constants.getStoreId()
        hashMap["cartType"] = 1
        hashMap["cartGroupCode"] = cartGroupCode
        hashMap["itemIds"] = itemIds
        NetFactory.SERVICE_API.getExchangeBuyCommodity(hashMap)
            .subscribe(object : BDialogObserver<MutableList<ExchangeBuyCommodity>>(this, mActvity) {
                override fun onSuccess(data: MutableList<ExchangeBuyCommodity>?) {
                    mView.onGetExchangeBuySuccess(data)
                }
                override fun onFail(errorCode: String, errorMsg: String): Boolean {
                    // The message passed to the view is empty; the error text goes only to the
                    // base onFail, whose return value is passed on unchanged.
                    mView.onError("")
                    return super.onFail(errorCode, errorMsg)
                }
            })
    }

    override fun getCollectOrder(
        exchangeGoodsRemainPrice: Int,
        startPrice:Int,
        endPrice:Int,
        sort: String,
        type: String,
        pageIndex: Int,
        pageSize: Int,
        deliveryType: Int,
        extendCommodityIds: List<String>?
    ) {
        // The map is typed HashMap<String, Any>, so every value put into it must be non-null.
        val paramMap = HashMap<String, Any>()
        paramMap["opType"] = 1
        paramMap["channelId"] = Constants.getChannelId()
        paramMap["storeId"] = Constants.getStoreId()
        paramMap["exchangeGoodsRemainPrice"] = exchangeGoodsRemainPrice
        paramMap["customerId"] = LoginManager.getInstance().userInfo.customerId
        paramMap["pageIndex"] = pageIndex
        paramMap["pageSize"] = pageSize
        // The key sent is "deliverType", not the parameter name deliveryType; callers building
        // requests elsewhere must match the key.
        paramMap["deliverType"] = deliveryType
        paramMap["commodityType"] = 1
        // A bound of zero or less is left out of the request: startPrice 0 with endPrice 50 sends
        // only endPrice=50.
        if (startPrice>0){
            paramMap["startPrice"] = startPrice
        }
        if (endPrice>0){
            paramMap["endPrice"] = endPrice
        }
        // An empty id list is treated the same as null, and the key is left out.
        if (extendCommodityIds != null && extendCommodityIds.isNotEmpty()) {
            paramMap["extendCommodityIds"] = extendCommodityIds
        }
        // Sort mode and field are each sent as a one-element list, for example ["desc"] and
        // ["salesNum"].
        if (sort.isNotEmpty()) {
            paramMap["orderByMode"] = arrayListOf(sort)
        }
        if (type.isNotEmpty()) {
            paramMap["orderByField"] = arrayListOf(type)
        }
        NetFactory.SERVICE_API.collectOrder(paramMap)
            .subscribe(object : BDialogObserver<PageInationEntity<CategoryCommoditiesResult.ListBean>>(this, mActvity) {
                override fun onSuccess(model: PageInationEntity<CategoryCommoditiesResult.ListBean>?) {
                    // When the body is null, no callback runs and the view is not told.
                    model?.let {
                        mView.onGetCollectOrder(it)
                    }
                }
                // A failure reaches the view as a null page, unlike getExchangeBuy's onError, and the
                // base failure handling is not called.
                override fun onFail(errorCode: String?, errorMsg: String?): Boolean {
                    mView.onGetCollectOrder(null)
                    return false
                }
            })


    }
}
