/*
 * Holds one banner ad of a custom home page, with its type, size, picture, text, link target,
 * price and store. The values are plain fields with accessors, and no method here interprets
 * advertisementType or linkId.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * An advertisement (banner) of a custom home page. advertisementType says what linkId opens
 * (goods, page, web address ...).
 */
public class BannerAdBean implements Serializable {
    private String advertisementId;
    /**
     * Kept as an int. Opening the right target for linkId is left to code that reads both values.
     */
    private int advertisementType;
    /**
     * Width and height arrive as separate ints. Nothing here derives one from the other, and both
     * read 0 when never set.
     */
    private int advertisementWidth;
    private int advertisementHeight;
    private String bannerUrl;
    private String title;
    private String content;
    private String linkId;
    /**
     * The price is kept as text, and no parsing happens here.
     */
    private String price;
    private String storeId;

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public int getAdvertisementWidth() {
        return advertisementWidth;
    }

    public void setAdvertisementWidth(int advertisementWidth) {
        this.advertisementWidth = advertisementWidth;
    }

    public int getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(int advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
