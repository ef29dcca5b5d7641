/*
 * Single static slot for the WeChat pay result callback. Each set replaces the previous one, and
 * it stays set until it is replaced, so the callback of the last payment started is the one
 * notified.
 */
package app.zalletix.sdk.pay;

/**
 * 微信支付结果的回调：发起支付前设置，微信支付回调页（WXPayEntryActivity）取出并通知。
 */
public class WXPayHelper {

    private static IPayCallBack iPayCallBack;

    public static void setIPayCallBack(IPayCallBack callBack) {
        iPayCallBack = callBack;
    }

    public static IPayCallBack getIPayCallBack() {
        return iPayCallBack;
    }
}
