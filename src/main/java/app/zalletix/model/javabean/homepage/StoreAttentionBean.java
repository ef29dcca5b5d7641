/*
 * Holds a store head as plain fields. An instance is either filled through setters after the
 * no-argument constructor, or copied field by field from a StoreDateBean. isFollow is kept as an
 * int flag rather than a boolean.
 */
package app.zalletix.model.javabean.homepage;

import app.zalletix.view.newrecyclerview.bean.StoreDateBean;
import java.io.Serializable;

/**
 * The store head of a store home page and whether the customer follows it.
 */
public class StoreAttentionBean implements Serializable {
    private int storeId;
    private String storeName;
    private String storeLogo;
    private String storeUrl; // 背景图
    private int isFollow; // 1 已关注

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Declaring the copying constructor stops Java from generating a default one, so this empty
     * constructor is what lets code create a bare bean and fill it with setters.
     */
    public StoreAttentionBean() {
    }

    /** The same store head as sent in a custom page's store module. */
    public StoreAttentionBean(StoreDateBean store) {
        // A null store leaves every field at its default: storeId and isFollow stay 0 and the
        // strings stay null. The caller gets an empty head rather than an exception.
        if (store != null) {
            storeId = store.getStoreId();
            storeName = store.getStoreName();
            storeLogo = store.getStoreLogo();
            storeUrl = store.getStoreUrl();
            isFollow = store.getIsFollow();
        }
    }
}
