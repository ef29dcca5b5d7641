/*
 * Declares the hot-commodity view callback and a presenter request whose category filter defaults
 * to an empty string when omitted.
 */
package app.zalletix.zpage.active.presenter

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.CategoryCommoditiesResult

interface HotCommodityContract {
    interface IView: BaseView {
        fun onGetHotDataSuccess(promotionBeanList: List<CategoryCommoditiesResult.ListBean>)
    }
    interface IPresenter {
        fun getHotData(categoryId: String? = "")
    }
}
