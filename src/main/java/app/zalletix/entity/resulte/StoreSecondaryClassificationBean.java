/*
 * Holds the middle level of the category tree: name, code, type and its third-level children. It
 * has no id or images, so it is identified by categoryCode.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 门店商品二级分类。
 */
public class StoreSecondaryClassificationBean implements Serializable {
    private String name;
    private String categoryCode;
    private String categoryType;
    /**
     * Holds the third level; it stays null when no children are set, and callers need to check for
     * that.
     */
    private List<StoreThirdClassificationBean> childCategory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public List<StoreThirdClassificationBean> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<StoreThirdClassificationBean> childCategory) {
        this.childCategory = childCategory;
    }
}
