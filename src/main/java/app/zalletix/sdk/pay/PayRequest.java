package app.zalletix.sdk.pay;

import android.app.Activity;

/**
 * H5 页面发起的订单支付（订单号、支付方式）。支付 SDK 没有，从不付款：提示用户订单未支付，订单保持待付款。
 */
public class PayRequest {

    /** 支付方式：1 微信，2 支付宝 */
    public static final int PAY_WEIXIN = 1;
    public static final int PAY_ALIPAY = 2;

    private final Activity activity;
    private IPayCallBack callBack;

    public PayRequest(Activity activity) {
        this.activity = activity;
    }

    /** 支付结果（-1 失败）的接收者，可不设 */
    public PayRequest setPayCallBack(IPayCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * @param customerId      顾客
     * @param payType         支付类别（1 订单）
     * @param payMode         支付方式（1 微信，2 支付宝）
     * @param tradeNo         订单号
     * @param payBusinessType 业务类型
     * @param extra           附加参数
     */
    public void submit(int customerId, int payType, int payMode, String tradeNo, int payBusinessType, String extra) {
        PayUnavailable.answer(activity, "order pay " + tradeNo + " mode " + payMode, callBack);
    }
}
