/*
 * Plain holder that does no parsing or checks; both strings stay null until the response fills
 * them.
 */
package app.zalletix.entity.resulte;

/**
 * 支付宝下单参数：orderInfo 为交给支付宝 SDK 的订单串，tradeNo 为交易号
 */
public class AliPayParamsBean {
    private String tradeNo;
    private String orderInfo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
