/*
 * Defines the contract between the order payment screen and its presenter. The view gets each
 * outcome of a payment attempt as its own callback: deadline, balance, success, failure, cancel,
 * unknown third-party result and the error cases. The presenter starts the deadline lookup and the
 * payment. It also takes the next, error and cancel results of the payment flow through its onDeal
 * methods.
 */
package app.zalletix.zpage.pay;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ThirdPayResultBean;

/**
 * 订单支付页（PayActivity）与 PayOrderPresenter 之间的约定
 */
public interface PayOrderContract {

    interface View extends BaseView {

        /** 订单支付截止时间 */
        void onGetOrderPayTime(String time);

        /** 当前余额（元） */
        void dealBalanceResult(String balance);

        /**
         * 支付成功
         *
         * @param isCountDown 结果还未最终确定（混合支付），需要轮询第三方支付结果
         */
        void dealPaySuccess(boolean isCountDown);

        void dealPayFail();

        void dealPayCancel();

        /** 第三方支付的交易号，用于之后查询支付结果 */
        void dealTradeNo(String tradeNo);

        /** 第三方支付结果未知 */
        void dealPayUnknown(ThirdPayResultBean thirdPayResultBean);

        /** 支付密码错误 */
        void onPayPwdError(String errCode, String msg);

        /** 商品超出限购 */
        void onLimitingError();
    }

    interface Presenter {

        /** 查询订单支付截止时间，再查询余额 */
        void getOrderPayTime(String orderNo);

        /**
         * 发起支付
         *
         * @param payCode        余额支付密码（明文，提交前加密），不用余额时为空
         * @param payChannelCode 支付渠道，见 Constants.PAYCHANNEL_*
         * @param deduction      余额抵扣金额（元）
         * @param petCardNo      储值卡卡号，不用储值卡时为空
         */
        void dealBalancePayAndThirdPay(String payCode, String payChannelCode, String deduction, String orderNo, String petCardNo);

        /**
         * Takes a trade number; onDealError and onDealCancel are the other two outcomes of the
         * same flow.
         */
        void onDealOnNext(String tradeNo);

        void onDealError(String errCode, String errMsg);

        void onDealCancel();
    }
}
