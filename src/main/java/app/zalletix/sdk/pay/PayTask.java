/*
 * Holds the WeChat pay parameters and a callback, but pay() hands off to PayUnavailable, which
 * logs, shows a toast and reports -1 on the main thread. pay() reads only orderNo, and only for
 * the log line.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

/**
 * 微信支付（App 支付）。支付 SDK 没有，pay() 从不付款：提示后回调 -1（失败）。
 */
public class PayTask {

    private final Activity activity;
    private final PayTaskBuilder builder;
    private final IPayCallBack callBack;

    public PayTask(Activity activity, PayTaskBuilder builder, IPayCallBack callBack) {
        this.activity = activity;
        this.builder = builder;
        this.callBack = callBack;
    }

    /**
     * Returns the same builder instance that was passed in, so callers can still read or change
     * its fields.
     */
    public PayTaskBuilder getBuilder() {
        return builder;
    }

    public void pay() {
        // A null builder logs an empty order number; a null callBack simply gets no result.
        PayUnavailable.answer(activity, "wechat pay " + (builder == null ? "" : builder.getOrderNo()), callBack);
    }

    /** 微信支付的参数 */
    public static class PayTaskBuilder {
        private String appId;
        private String apiKey;
        private String merchantId;
        private String tradeNo;
        private String orderNo;
        private String notifyUrl;
        private String title;
        /** 金额，单位分 */
        private String totalFee;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }
    }
}
