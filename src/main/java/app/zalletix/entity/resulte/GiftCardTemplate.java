/*
 * Plain bean for one gift card template: id, name and picture URL strings with getters and
 * setters.
 */
package app.zalletix.entity.resulte;

/**
 * 礼品卡商城中的一个礼品卡模板
 */
public class GiftCardTemplate {
    private String templateId;
    private String templateName;
    /**
     * The picture URL is null when never set, so image loading has to handle a missing URL.
     */
    private String picUrl;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
