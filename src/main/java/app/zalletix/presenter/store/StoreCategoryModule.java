/*
 * Holds the body of the category tree request. The constructor sets store and channel. supplierId
 * stays null until set afterwards, and setting it asks for that supplier's tree.
 */
package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * Body of the category tree requests (a store's categories, or one supplier's when supplierId
 * is set).
 */
public class StoreCategoryModule implements Serializable {
    private String storeId;
    private String channelId;
    /**
     * Not part of the constructor, so it is null unless setSupplierId is called.
     */
    private String supplierId;

    public StoreCategoryModule(String storeId, String channelId) {
        this.storeId = storeId;
        this.channelId = channelId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
