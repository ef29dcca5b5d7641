/*
 * Holds the display data of one home shortcut icon as plain fields with getters and setters, and
 * has no logic. Every value is returned exactly as it was set, unset strings stay null, and the
 * int type stays 0.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * A shortcut icon of the home head (coupons, dynamics, sign-in ...), by advertisementType.
 */
public class QuickIconBean implements Serializable {
    private String title;
    private String subTitle;
    private String url; // 图标
    private String subUrl;
    /**
     * Says which kind of shortcut this is. It is 0 when never set, so code that branches on it
     * sees an unset icon as type 0.
     */
    private int advertisementType;
    private String linkId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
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
}
