/*
 * Carries the id of the newly chosen store as a value that is fixed once in the constructor.
 */
package app.zalletix.zpage.store.event;

/**
 * 门店切换的 RxBus 事件：Constants.cacheStoreId 保存新门店前发出，带着新门店的 id
 */
public class StoreIdChangeEvent {

    private final String storeId;

    public StoreIdChangeEvent(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }
}
