/*
 * Serializable data for one decoration advertisement image: its URL, width and height, how many
 * appear in a row, and a link given as a type code plus a value.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 装修中的一张广告图
 */
public class AdvertiseBean implements Serializable {
    private String imgUrl;
    /**
     * Width and height are 0 when unset, so any ratio taken from them has to allow for 0.
     */
    private int width;
    private int height;
    /** 一行显示的个数 */
    private int num;
    /**
     * The type is a raw int code, and the value is only meaningful together with it.
     */
    private int linkType;
    private String linkValue;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
