/*
 * Defines the contract between the coupon's usable-goods pages and their presenter. Each Presenter
 * call has a matching CouponUseView callback for its result, and onError reports a failed request.
 */
package app.zalletix.zpage.coupon

import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewStoreClassificationEntity
import app.zalletix.presenter.search.GoodsSearchModule

/**
 * 卡券可用商品页（CouponUseActivity / CouponUseSearchActivity）与 CouponUsePresenter 之间的约定
 */
interface CouponUseContact {

    interface CouponUseView {
        /**券可用商品的分类（没有分类时为空列表）*/
        fun dealCategoryResult(list: MutableList<NewStoreClassificationEntity>)

        /**券可用商品的一页，pageIndex 为请求的页码*/
        fun dealCommoditiesListByCoupon(list: MutableList<CategoryCommoditiesResult.ListBean>?, pageIndex: Int)

        /**请求失败*/
        fun onError(code: String?, error: String?)
    }

    interface Presenter {
        /**
         * couponNo may be null, and the presenter then leaves it out of the request.
         */
        fun getCategory(couponNo: String?)

        /**
         * The module's pageIndex is passed back to the view along with the result page.
         */
        fun getCommoditiesListByCoupon(module: GoodsSearchModule)
    }
}
