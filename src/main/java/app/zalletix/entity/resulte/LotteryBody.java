/*
 * Request body holding an order number and a customer id, both as Strings, each with a getter and
 * setter.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 抽奖活动信息接口（getLotteryInfo）的请求体：查询这个订单支付后获得的抽奖机会。
 */
public class LotteryBody implements Serializable {

    private String orderNo;
    /**
     * Kept as a String, unlike the int customerId in LoginResult.CustomerInfoBean, so callers
     * convert before setting it.
     */
    private String customerId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
