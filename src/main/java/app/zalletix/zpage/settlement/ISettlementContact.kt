/*
 * Defines what the settlement screen must accept from its presenter: the refreshed settlement
 * data, lookups for addresses and real-name records, errors that block checkout, and the outcome
 * of placing the order. IView extends BaseView, so a screen also has to meet BaseView's contract.
 */
package app.zalletix.zpage.settlement

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.RealNameResult
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean

/**
 * 结算页（SettlementActivity）与 SettlementPresenter 之间的约定
 */
interface ISettlementContact {

    interface IView : BaseView {

        /**
         * 结算信息返回
         * @param isChangePick 是否为切换自提门店后的刷新
         */
        fun orderCheck(entity: NewConfirmShopEntity, isChangePick: Boolean)

        /** 收货地址数量（用于提示新建还是切换地址），列表为空时为 null */
        fun onAddressListSuccess(total: Int?)

        /** 实名信息列表，idCard 是当前订单使用的身份证号 */
        fun onSeaRealNameSuccess(model: List<RealNameResult>?, idCard: String)

        /** 商品超出限购 */
        fun onLimitingError()

        /** 所有商品都已失效 */
        fun onAllExpiredError()

        fun commitOrderResult()

        /** 订单提交成功，去支付 */
        fun onSubmitSuccess(confirmSuccessBean: ConfirmSuccessBean?)
    }
}
