/*
 * Holds the Alipay parameters and a callback, but pay() hands off to PayUnavailable, which logs,
 * shows a toast and reports -1 on the main thread. Only orderNo is read here, for the log line;
 * the other fields are just stored for callers that fetch them through getParams.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

/**
 * 支付宝支付。支付 SDK 没有，pay() 从不付款：提示后回调 -1（失败）。
 */
public class PaymentTask {

    private final Activity activity;
    private final PaymentParams params;
    private final IPayCallBack callBack;

    public PaymentTask(Activity activity, PaymentParams params, IPayCallBack callBack) {
        this.activity = activity;
        this.params = params;
        this.callBack = callBack;
    }

    /**
     * Returns the same params instance, so later changes by the caller are visible through it.
     */
    public PaymentParams getParams() {
        return params;
    }

    public void pay() {
        // A null params logs an empty order number; a null callBack simply gets no result.
        PayUnavailable.answer(activity, "alipay " + (params == null ? "" : params.getOrderNo()), callBack);
    }

    /** 支付宝支付的参数 */
    public static class PaymentParams {
        /**
         * Unlike PayTask.PayTaskBuilder.totalFee, which is noted in fen, price here is noted in
         * yuan, so moving an amount between the two needs a factor of 100.
         */
        private String partner;
        private String privateKey;
        private String publicKey;
        private String seller;
        private String notifyUrl;
        private String orderNo;
        private String tradeNo;
        private String title;
        /** 金额，单位元 */
        private String price;
        private String currency;
        private int accountType;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }
    }
}
