/*
 * Plain holder with a getter and setter per field and no logic. Every field is a String, including
 * the id, and each stays null until set. It is Serializable, so it can be passed in an Intent.
 */
package app.zalletix.model.javabean.comment;

import java.io.Serializable;

/**
 * A guider's reply to one of the customer's comments, with the dynamic it belongs to.
 */
public class CommenReplyBean implements Serializable {
    /**
     * A String id, unlike the int person ids of ReplyBean.
     */
    private String dynamicId;
    private String dynamicTitle;
    private String picUrl;
    /**
     * The guider's name and logo come with the reply, so showing it needs no separate lookup.
     */
    private String guiderName;
    private String guiderLogo;
    private String customerName;
    private String replyContent;
    /**
     * Kept as the text received; nothing here parses it, so sorting by it compares characters, not
     * times.
     */
    private String replyTime;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
