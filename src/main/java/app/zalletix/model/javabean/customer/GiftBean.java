/*
 * Serializable holder for one gift entry: an int type code, a summary text and a picture URL,
 * filled through setters with no checks.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * One gift of a level-up package: type 1 coupon, 0 points.
 */
public class GiftBean implements Serializable {
    /**
     * Uses the codes from the class comment, but any int is accepted and passed through unchanged.
     */
    private int type;
    private String summary;
    private String picUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
