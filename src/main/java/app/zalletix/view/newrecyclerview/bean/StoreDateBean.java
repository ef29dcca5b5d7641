/*
 * A plain serializable holder with getters and setters and no logic.
 */
package app.zalletix.view.newrecyclerview.bean;

import java.io.Serializable;

/**
 * 自定义页面顶部的门店信息：门店 id、名称、logo、顶部背景图，以及是否已关注（isFollow 为 1 表示已关注）。
 */
public class StoreDateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int storeId;
    private String storeName;
    private String storeLogo;
    private String storeUrl;
    /**
     * Stored as an int rather than a boolean, and 0 until set.
     */
    private int isFollow;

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
}
