/*
 * Serializable bean for one product inside a home module. Values are stored as delivered, with
 * prices kept as strings for the views to format.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import java.io.Serializable;

/**
 * 首页模块里的一件商品：商品 id、所属门店、标题、图片、原价和会员价、折扣、是否预售、
 * 商品状态（1 已售罄，2 已下架）和贸易类型（1 跨境购，2 保税区）。
 */
public class ModularData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used as the goods id when GoodsListView opens the product details.
     */
    private String localItemId;
    private String storeId;
    private String title;
    private String picUrl;
    /**
     * Prices are strings; GoodsListView formats both to two decimals before comparing, so 9.9 and
     * 9.90 count as the same price.
     */
    private String price;
    private String memberPrice;
    private String discount;
    /**
     * GoodsListView shows the presale label only for 1.
     */
    private int isPreSale;
    /**
     * GoodsListView picks one badge drawable for 1, another for 2, and hides the badge for any
     * other value, 0 included.
     */
    private int itemStatus;
    private int itemTradeType;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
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

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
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
}
