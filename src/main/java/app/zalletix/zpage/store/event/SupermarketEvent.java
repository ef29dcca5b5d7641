/*
 * Holds the supermarket reload event. As a non-static inner class, RefreshSupermarketEvent needs a
 * SupermarketEvent instance to be constructed.
 */
package app.zalletix.zpage.store.event;

/**
 * 分类（超市）页相关的 RxBus 事件
 */
public class SupermarketEvent {

    /**
     * 重新加载分类页数据（例如收货地址变更后）
     */
    public class RefreshSupermarketEvent {
        public boolean isRefresh;

        public RefreshSupermarketEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
