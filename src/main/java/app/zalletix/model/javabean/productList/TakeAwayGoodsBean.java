/*
 * Carries one take-away goods row: its identity, display text, two prices, stock, the cart count,
 * and two int flags exposed as booleans. Prices are stored as doubles and become two-decimal text
 * only when getPriceText or getMemberPriceText is called, so the stored values keep full
 * precision.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * A goods of the take-away list with the number the customer put in the cart.
 */
public class TakeAwayGoodsBean implements Serializable {
    private String localItemId;
    private String storeId;
    private String title;
    private String picUrl;
    /**
     * price and memberPrice are held separately, and nothing here chooses between them.
     */
    private double price;
    private double memberPrice;
    private int itemStatus; // 0 在售 1 已下架 2 已售罄
    private int storeCount; // 库存
    private int itemNum; // 购物车中数量
    /**
     * hasSku and isPreSale have setters but no plain getters. Read them through isHasSku and
     * isPreSale, which treat only 1 as true, so 0, 2 or -1 all read as false.
     */
    private int hasSku; // 1 有多个规格
    private int isPreSale; // 1 预售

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

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setHasSku(int hasSku) {
        this.hasSku = hasSku;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public boolean isHasSku() {
        return hasSku == 1;
    }

    public boolean isPreSale() {
        return isPreSale == 1;
    }

    /**
     * Builds a new DecimalFormat with pattern 0.00 on each call. For example, 12.5 gives "12.50",
     * 0 gives "0.00", 1234.5 gives "1234.50" with no grouping, and 3.456 rounds half-even to
     * "3.46". Digit and separator symbols come from the default locale.
     */
    public String getPriceText() {
        return new DecimalFormat("0.00").format(price);
    }

    public String getMemberPriceText() {
        return new DecimalFormat("0.00").format(memberPrice);
    }
}
