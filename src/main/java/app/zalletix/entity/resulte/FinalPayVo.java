/*
 * Row for one deposit pre-sale order that still owes its balance: order number, product name and
 * picture, balance amount and the balance payment window, all strings with plain accessors.
 */
package app.zalletix.entity.resulte;

/**
 * 待支付尾款的定金预售订单
 */
public class FinalPayVo {
    private String orderNo;
    private String commodityName;
    private String picUrl;
    /** 尾款 */
    private String finalMoney;
    /**
     * The window bounds are unparsed strings, so whether payment is open now can only be decided
     * by parsing both against the current time; the setters do not check that the start comes
     * before the end.
     */
    private String finalPayStartTime;
    private String finalPayEndTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(String finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(String finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }
}
