/*
 * Declares the contract between a page view and its presenter: the presenter methods start
 * requests, and the view receives the results through its callbacks.
 */
package app.zalletix.zpage.zhuli.presenter

import app.zalletix.common.base.BaseView
import app.zalletix.entity.BoostCouponEntity
import app.zalletix.entity.resulte.BoostLunBo
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.StartTimeScopePromotionBean

interface ISupportContact {
    interface IView: BaseView{
        fun onGetCommoditiesSuccess(model: CategoryCommoditiesResult)
        /**
         * The result may be null, so implementations must handle that case.
         */
        fun onGetRecommendForU(model:CategoryCommoditiesResult? )
        fun onGetCoupon(list: List<BoostCouponEntity>)
        fun onGetLunBo(model:List<BoostLunBo> )
        /**
         * Either list may be null, independently of the other.
         */
        fun onGetSupportFromMeAndSupportingSuccess(myList:List<CategoryCommoditiesResult.ListBean>?, eventList:List<StartTimeScopePromotionBean>? )
    }

    interface IPresenter{
        fun getSupportFromMeAndSupportingData(promotionIds:String?)
        fun getCommodities(search:List<String>, pageIndex:Int)
        fun getRecommendForU(storeId:String, pageIndex:Int, pageSize:Int)
        /**
         * Callers that omit isQueryPromotion get true, and Kotlin does not let an implementation
         * override the default declared here.
         */
        fun getCoupon(pageIndex:Int, pageSize:Int, couponNoList:List<String>,isQueryPromotion:Boolean=true)
        fun getBoostLunBo()
    }
}
