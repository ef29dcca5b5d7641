/*
 * Event payloads for the category page. RefreshClassifyEvent is a non-static inner class, so
 * creating one needs an existing ClassifyEvent instance.
 */
package app.zalletix.rn.module.event;

/**
 * 分类页相关的 RxBus 事件
 */
public class ClassifyEvent {

    /**
     * 切换到指定分类（cateGoryCode 为一级分类 id）
     */
    public class RefreshClassifyEvent {
        public boolean isRefresh;
        public String cateGoryCode;

        public RefreshClassifyEvent(boolean isRefresh, String cateGoryCode) {
            this.isRefresh = isRefresh;
            this.cateGoryCode = cateGoryCode;
        }
    }
}
