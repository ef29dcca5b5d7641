/*
 * Holds one promotional product row. Prices are stored as the raw strings they were set with and
 * are formatted only when read: each price getter passes its string through
 * StoreIdParser.parseNumber and a two-decimal DecimalFormat. The formatter is transient and
 * rebuilt by readObject, so the getters keep working after Java deserialization. Store, trade
 * type, store count and status are plain ints; the remaining fields are strings passed through
 * unchanged.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import com.utils.StoreIdParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class PromotionProductModel implements Serializable{
    private String businessItemId;
    private String title;
    /**
     * The three price fields hold the raw set value. The getters never return that value as
     * stored; they return the formatted number.
     */
    private String promotionPrice;
    private String price;
    private String memberPrice;
    private String discount;
    private String likeNum;
    private String picUrl;
    private String updateTime;
    private String itemType;
    private String hasLike;
    private String isPreSale;

    private String flagIconUrl;
    private String country;

    private int storeId;
    private String storeName;
    private int itemTradeType;
    private int storeCount;
    private int itemStatus;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getPromotionPrice() {
        // The pattern "0.00" always gives two decimals and no grouping: 12.5 becomes "12.50", 3
        // becomes "3.00" and 1234.5 becomes "1234.50". Rounding uses DecimalFormat's default
        // half-even mode.
        return df.format(StoreIdParser.parseNumber(promotionPrice));
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPrice() {
        return df.format(StoreIdParser.parseNumber(price));
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return df.format(StoreIdParser.parseNumber(memberPrice));
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getHasLike() {
        return hasLike;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public void setFlagIconUrl(String flagIconUrl) {
        this.flagIconUrl = flagIconUrl;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * The formatter is not serialized, and field initializers do not run when a Serializable
     * object is deserialized. Without readObject, df would be null and every price getter would
     * fail.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient fields first; only then is the formatter recreated.
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }
}
