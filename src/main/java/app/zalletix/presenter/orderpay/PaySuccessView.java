package app.zalletix.presenter.orderpay;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ThirdPayResultBean;

/**
 * Callbacks of {@link PayPresenter}: paying an existing order again from another screen (order
 * details, platinum card purchase) with Alipay, WeChat, points or a pet card.
 */
public interface PaySuccessView extends BaseView {

    /**
     * The payment is done (payment client answered "paid", or the server confirmed it).
     */
    void paySuccess();

    /**
     * The payment client answered "failed" (the screen may offer the UnionPay result query).
     */
    void onPayFail();

    /**
     * The server says the third-party payment failed.
     */
    void onThirdPayFailed();

    /**
     * The server's answer is neither paid nor failed (e.g. still processing).
     */
    void onThirdPayKnown(ThirdPayResultBean result);

    /**
     * A points payment went through.
     */
    void onIntegralPaySuccess();

    /**
     * The trade number of the payment just started, for a later result query.
     */
    void dealTradeNo(String tradeNo);

    /**
     * When an unpaid order expires (server time string). Screens that do not show it ignore it.
     */
    default void onGetPayTime(String payTime) {
    }
}
