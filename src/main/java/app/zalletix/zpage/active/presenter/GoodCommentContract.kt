/*
 * Declares a one-call view callback and a one-call presenter request for loading a commodity list
 * into a screen.
 */
package app.zalletix.zpage.active.presenter

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.CategoryCommoditiesResult

interface GoodCommentContract {
    interface IView: BaseView {
        fun onGetGoodCommentDataSuccess(promotionBeanList: List<CategoryCommoditiesResult.ListBean>)
    }
    interface IPresenter {
        fun getGoodCommentData()
    }
}
