/*
 * DataEvent is an inner, non-static class, so it is constructed through a PublishEvent instance.
 */
package app.zalletix.zpage.me.event;

/**
 * 评价相关的 RxBus 事件。发表评价成功后发 DataEvent(true)，评价中心收到后刷新列表。
 */
public class PublishEvent {

    public class DataEvent {
        public boolean isRefresh;

        public DataEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
