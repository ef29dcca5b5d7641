/*
 * Holds the loading-end event. As a non-static inner class, RefreshEvent needs a
 * RefreshLoadingEvent instance to be constructed.
 */
package app.zalletix.zpage.store.event;

/**
 * 加载动画相关的 RxBus 事件
 */
public class RefreshLoadingEvent {

    /**
     * 结束首页、分类页的加载动画（例如从启动页广告直接跳转时）
     */
    public class RefreshEvent {
        public boolean isRefresh;

        public RefreshEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
