/*
 * Plain serializable bean for one information article, filled through its setters and read back
 * through its getters without any checks or conversion.
 */
package app.zalletix.view.homepage.adapter.information.model;

import java.io.Serializable;

/**
 * 资讯列表的一篇文章：id、标题、封面图、标签（如"专题"）、摘要和发布时间。
 */
public class InformationModel implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable as long as the fields keep their
     * names and types.
     */
    private static final long serialVersionUID = 1L;

    private String itemWikipediaId;
    private String title;
    private String picUrl;
    private String tag;
    private String summary;
    /**
     * The publish time is kept as the string it arrives as; nothing here parses or validates it.
     */
    private String created;

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
