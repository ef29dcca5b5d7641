/*
 * Models a category tree: each node has a name, a code and a list of child nodes of the same type.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类（优惠券可用商品筛选）：名称、分类编码和子分类。
 */
public class NewStoreClassificationEntity implements Serializable {
    private String name;
    private String categoryCode;
    /**
     * A recursive list of the same class, so depth is not bounded here. A leaf may have a null or
     * an empty list, and code that walks the tree must stop on both.
     */
    private List<NewStoreClassificationEntity> childCategory; // 子分类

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

    public List<NewStoreClassificationEntity> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<NewStoreClassificationEntity> childCategory) {
        this.childCategory = childCategory;
    }
}
