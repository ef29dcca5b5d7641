/*
 * Declares the single callback BalanceDetailPresenter makes when a page loads. The entity is
 * nullable because the observer's success value may be null.
 */
package app.zalletix.zpage.balance

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.BalanceDetailEntity
import app.zalletix.entity.resulte.PageInationEntity

/**
 * 余额明细列表（BalanceDetailNewFragment）与 BalanceDetailPresenter 之间的约定
 */
interface BalanceDetailContract {

    interface View : BaseView {
        /**
         * 一页明细（按月分组），查询失败时不回调，改走 onError
         */
        fun dealResult(entity: PageInationEntity<BalanceDetailEntity>?)
    }
}
