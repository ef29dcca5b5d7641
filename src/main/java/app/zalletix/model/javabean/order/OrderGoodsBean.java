/*
 * Holds one order goods line with its quantity and the quantity returned. The price stays text and
 * the counts are ints, all returned unchanged with no checks between them.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * One goods line of an order.
 */
public class OrderGoodsBean implements Serializable {
    private String localItemId;
    private String title;
    private String picUrl;
    private String sku;
    private String price;
    /**
     * Nothing here keeps returnNum within num. The still-returnable quantity is num - returnNum,
     * e.g. 3 - 1 = 2, and it goes negative if returnNum was set higher.
     */
    private int num;
    private int returnNum; // 已退数量

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }
}
