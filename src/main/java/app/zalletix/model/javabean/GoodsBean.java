/*
 * Plain holder with a getter and setter per field and no logic; it is Serializable, so it can
 * travel in an Intent extra. The field types are mixed: ids use both String and int, and prices
 * are doubles.
 */
package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * A goods card of the old lists (hot sale, new arrival, special sale, guider dynamics ...).
 */
public class GoodsBean implements Serializable {
    private String localItemId; // 商品id
    /**
     * An int, while localItemId is a String.
     */
    private int storeId;
    private String title;
    private String picUrl;
    /**
     * Prices are doubles and stay 0 until set, so a 0 may mean unset rather than free.
     */
    private double price; // 原价
    private double memberPrice; // 会员价
    /**
     * A raw type code, read as given; no values are defined here.
     */
    private int itemType;
    /**
     * An int flag rather than a boolean; nothing here checks its value.
     */
    private int isPreSale;
    private int itemTradeType; // 1 跨境购 2 保税区

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }
}
