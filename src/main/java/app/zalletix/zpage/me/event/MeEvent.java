package app.zalletix.zpage.me.event;

/**
 * “我的”页相关的 RxBus 事件
 */
public class MeEvent {

    /**
     * 刷新“我的”页：未读消息数总会更新，isRefresh 为 true 时还重新请求页面数据
     */
    public class RefreshMetDataEvent {
        public boolean isRefresh;

        public RefreshMetDataEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }
}
