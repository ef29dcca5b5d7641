/*
 * A Serializable bean for one home-page template tab. It holds the id, title and title icon, plus
 * a store id and a template type that NewIndexFragment sets on each item before building its page.
 */
package app.zalletix.view.newIndex.model;

import java.io.Serializable;

/**
 * 首页模板的一项（一个 tab）：模板 id、标题、标题图标，以及页面用到的门店 id 和模板类型
 * （templateType 由页面设置：1 为商圈/首页模板）。
 */
public class HomeTemplateModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private long appHomeTemplateId;
    private String title;
    private String titleIcon;
    /**
     * storeId and templateType stay 0 until set; NewIndexFragment sets them to the current store
     * and to 1.
     */
    private int storeId;
    private int templateType;

    public long getAppHomeTemplateId() {
        return appHomeTemplateId;
    }

    public void setAppHomeTemplateId(long appHomeTemplateId) {
        this.appHomeTemplateId = appHomeTemplateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
