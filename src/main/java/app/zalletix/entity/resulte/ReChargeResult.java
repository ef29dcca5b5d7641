/*
 * Wraps a single string, the order number the top-up call returns, which stays null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 充值下单结果：支付用的订单号。
 */
public class ReChargeResult implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
