/*
 * Describes one points-mall entry: ids, name, picture, points needed, extra price and stock, plus
 * the coupon or member-card number that only those kinds of rows carry. Unlike the other fields,
 * couponNo and vipCommodityNo have getters only, so code can read but not assign them. They get
 * values only when fields are set directly, as reflection-based JSON parsing does.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 积分商城的一个商品（或券），所需积分及价格
 */
public class IntegralCommodityEntity implements Serializable {
    private String commodityId;
    private String storeCommodityId;
    private String commodityName;
    private String picUrl;
    /** 所需积分 */
    private int integral;
    /** 加价购的金额 */
    private String price;
    /**
     * Primitive int, so a missing stock reads as 0.
     */
    private int stock;
    /** 积分兑换的券的券号（券的一行才有） */
    private String couponNo;
    /** 积分兑换的会员卡的编号（会员卡的一行才有） */
    private String vipCommodityNo;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(String storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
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

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Kept as a string; no parsing or rounding happens here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getVipCommodityNo() {
        return vipCommodityNo;
    }
}
