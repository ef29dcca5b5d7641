package app.zalletix.sdk.pay;

/**
 * 支付结果：0 成功，-1 失败，-2 用户取消
 */
public interface IPayCallBack {
    void payCallBack(int resultCode);
}
