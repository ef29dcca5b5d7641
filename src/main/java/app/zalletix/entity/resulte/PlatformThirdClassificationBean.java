/*
 * Holds one third-level category on the platform category page: name, image address and category
 * code, all set through the three-argument constructor. It has the same three fields as
 * ChildCategoryBeanX in the category reply, so an entry maps across one field at a time.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 平台分类页的三级分类：名称、图片和分类编码。
 */
public class PlatformThirdClassificationBean implements Serializable {
    private String name;
    private String picUrl;
    private String categoryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public PlatformThirdClassificationBean(String name, String picUrl, String categoryCode) {
        this.name = name;
        this.picUrl = picUrl;
        this.categoryCode = categoryCode;
    }
}
