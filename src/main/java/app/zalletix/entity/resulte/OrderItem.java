/*
 * Holds one line of an order as plain fields: ids, display text, prices, quantity and points are
 * all strings, and a line's gifts are further OrderItem values of the same shape. It is
 * Serializable and also a MultiItemEntity, so a multi-type list adapter can place it by
 * getItemType.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一件商品（含赠品）。count and prices come as text.
 */
public class OrderItem implements Serializable, MultiItemEntity {
    private String commodityId;
    private String commodityNo;
    private String storeCommodityId;
    private String name;
    private String picUrl;
    private String specDesc; // 规格
    private String price; // 原价
    private String finalPrice; // 成交价
    /**
     * Being text, a quantity such as "2" must be parsed before arithmetic, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric input.
     */
    private String count; // 数量
    private String orderFee;
    private String integral; // 消耗积分
    private boolean gift; // 是否赠品
    private String commodityTags; // 商品角标，JSON 数组文本（List<CommodityTag>）
    /**
     * Null until set; each gift is itself an OrderItem, so a gift could in turn hold gifts of its
     * own.
     */
    private List<OrderItem> gifts; // 赠品

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(String storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public String getCommodityTags() {
        return commodityTags;
    }

    public void setCommodityTags(String commodityTags) {
        this.commodityTags = commodityTags;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this item.
     */
    public List<OrderItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<OrderItem> gifts) {
        this.gifts = gifts;
    }

    /**
     * 订单详情的商品列表只有一种行（OrderDetailsAdapter 的类型 0）
     */
    @Override
    public int getItemType() {
        // A fixed 0 gives every line, gift or not, the same view type; a second layout means
        // returning another value here and registering that value with the adapter.
        return 0;
    }
}
