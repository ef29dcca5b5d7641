/*
 * Forms the top of a three-level category tree: this level holds StoreSecondaryClassificationBean
 * children, and those hold StoreThirdClassificationBean children. The bean is also a
 * MultiItemEntity so that list adapters can show it directly. Only this level carries an int id
 * and images; the lower levels have only name, code and type.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 门店商品一级分类：id、名称、编码与类型、图片/标签图，以及二级分类。
 */
public class StorePrimaryClassificationBean implements Serializable, MultiItemEntity {
    /**
     * An int, so it reads as 0 when no id is present.
     */
    private int id;
    private String name;
    private String categoryCode;
    private String categoryType;
    private String picUrl; // 分类图片
    private String tagPicUrl; // 标签图片
    /**
     * Null until set; code walking the tree has to allow for null as well as empty child lists.
     */
    private List<StoreSecondaryClassificationBean> childCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTagPicUrl() {
        return tagPicUrl;
    }

    public void setTagPicUrl(String tagPicUrl) {
        this.tagPicUrl = tagPicUrl;
    }

    public List<StoreSecondaryClassificationBean> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<StoreSecondaryClassificationBean> childCategory) {
        this.childCategory = childCategory;
    }

    /**
     * The first-level grid registers a single layout, type 0.
     */
    @Override
    public int getItemType() {
        // A constant, so every instance reports the same view type whatever its data.
        return 0;
    }
}
