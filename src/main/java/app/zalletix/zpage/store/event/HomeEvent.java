/*
 * Holds the home refresh event. As a non-static inner class, RefreshHomeEvent needs a HomeEvent
 * instance to be constructed.
 */
package app.zalletix.zpage.store.event;

/**
 * 首页相关的 RxBus 事件
 */
public class HomeEvent {

    /**
     * 刷新首页（点击底部“首页”tab 时发出）
     */
    public class RefreshHomeEvent {
        public boolean isRefresh;

        public RefreshHomeEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
