/*
 * Stand-in for the maker's u1city businessframe library (not served): the plain item that the old
 * screens build from a banner, an advert or a picture and hand to the navigator or the picture
 * viewer (type = advert type, linkId/url = where it leads, picUrl = its picture).
 */
package com.u1city.businessframe.framework.model.javabean;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private String id;
    private int type;
    private String title;
    private String content;
    private String picUrl;
    private String url;
    private String linkId;
    private String price;
    private int storeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public void setPrice(double price) {
        this.price = String.valueOf(price);
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreId(String storeId) {
        int id = 0;
        try {
            id = storeId == null ? 0 : (int) Double.parseDouble(storeId.trim());
        } catch (NumberFormatException ignored) {
            // not a number: no store
        }
        this.storeId = id;
    }
}
