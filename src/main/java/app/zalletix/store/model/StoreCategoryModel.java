/*
 * Plain data holder for one store category: an id and a display name, each read and written
 * through its getter and setter.
 */
package app.zalletix.store.model;

import java.io.Serializable;

/**
 * 门店分类（旧版门店列表的分类 tab）
 */
public class StoreCategoryModel implements Serializable {

    private String storeCategoryId;
    private String name;

    public String getStoreCategoryId() {
        return storeCategoryId;
    }

    public void setStoreCategoryId(String storeCategoryId) {
        this.storeCategoryId = storeCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
