/*
 * Holds one entry of the new-arrival module, which may be a goods or an advertisement in its
 * place. The same fields cover both cases, and no method here decides which case applies.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * A new goods (or an advertisement in its place) of the new-arrival module.
 */
public class NewArrivalBean implements Serializable {
    private String title;
    private String bannerUrl;
    /**
     * Primitive doubles, so a price that is never set reads as 0.0 and cannot be told apart from a
     * real zero price.
     */
    private double price;
    private double memberPrice;
    /**
     * An int that defaults to 0 and sits beside linkId. No method here interprets the pair.
     */
    private int advertisementType;
    private String linkId;
    /**
     * Kept as a String here, while PromotionGoodsBean holds itemType as an int.
     */
    private String itemType;
    private String storeId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
