/*
 * Holds one goods of a full-cut or gift promotion, with ids, title, picture, prices, discount,
 * gift and pre-sale flags, status, trade type and item type. Prices and discount stay as text, and
 * the flags and codes are mostly ints, with isPreSale as text. Every value is read and written
 * through plain accessors.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * A goods of a full-cut or gift promotion.
 */
public class PromotionGoodsBean implements Serializable {
    private String localItemId;
    private String businessItemId;
    private String title;
    private String picUrl;
    /**
     * price, memberPrice and discount are text and are never parsed here. The discount is not
     * derived from the two prices.
     */
    private String price;
    private String memberPrice;
    private String discount;
    /**
     * An int flag that defaults to 0 when never set.
     */
    private int isGift;
    /**
     * Text here, unlike the int isPreSale of HomeGoodsModulesBean.ModularData.
     */
    private String isPreSale;
    /**
     * An int status code. No method here interprets it.
     */
    private int itemStatus;
    private int itemTradeType; // 1 跨境购 2 保税区
    /**
     * An int here, while NewArrivalBean keeps itemType as a String.
     */
    private int itemType;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(String businessItemId) {
        this.businessItemId = businessItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
