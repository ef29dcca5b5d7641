/*
 * Holds one goods shown under a store entry: identifiers, title, picture and member price. storeId
 * is an int here, unlike the String storeId in TakeAwayGoodsBean. memberPrice is text with no
 * formatting, so callers display it as given.
 */
package app.zalletix.model.javabean.store;

import java.io.Serializable;

/**
 * A goods shown under a followed store.
 */
public class ProductBean implements Serializable {
    private String localItemId;
    private int storeId;
    private String title;
    private String picUrl;
    private String memberPrice;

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

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }
}
