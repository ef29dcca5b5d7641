/*
 * Defines the two sides of the replacement-commodity screen: the presenter's three requests (a hot
 * list, the exchange-buy commodities and a paged list for making up the order amount) and the view
 * callbacks that receive each result. Each request method has a matching IView callback.
 */
package app.zalletix.zpage.huangou.presenter

import app.zalletix.common.base.BaseView
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.MerHomeFramePageResult
import app.zalletix.entity.resulte.PageInationEntity

interface ReplacementCommodityContract {
    interface IPresenter {
        //获取热销数据
        fun getHotDataList(merchantId: String, pageType: String)

        /**
         * The default cartGroupCode is an empty string, not null, but the type still lets callers
         * pass null.
         */
        fun getExchangeBuy(cartGroupCode: String? = "", itemIds: ArrayList<String>)

        /**
         * sort and type default to "desc" and "salesNum"; the presenter leaves either one out of
         * the request when it is given as an empty string.
         */
        fun getCollectOrder(
            exchangeGoodsRemainPrice: Int,
            startPrice:Int,
            endPrice:Int,
            sort: String = "desc",
            type: String = "salesNum",
            pageIndex: Int,
            pageSize: Int,
            deliveryType: Int,
            extendCommodityIds: List<String>?
        )
    }

    interface IView : BaseView {
        fun onGetHotResult(resultEntity: MerHomeFramePageResult?)
        fun onGetExchangeBuySuccess(data: MutableList<ExchangeBuyCommodity>?)
       /**
        * The page is null only when the request failed. The presenter skips this callback when
        * the response body is null.
        */
       fun onGetCollectOrder(data: PageInationEntity<CategoryCommoditiesResult.ListBean>?)
    }
}
