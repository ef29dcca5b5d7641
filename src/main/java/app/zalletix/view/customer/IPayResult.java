/*
 * Callers implement the three outcomes, typed by the payment data.
 */
package app.zalletix.view.customer;

/**
 * 第三方支付的结果回调：支付成功（带下单时的支付数据）、支付失败、用户取消。
 */
public interface IPayResult<T> {

    void paySuccess(T bean);

    void payFailure();

    void payCancel();
}
