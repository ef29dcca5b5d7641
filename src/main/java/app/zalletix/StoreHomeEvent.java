/*
 * Carries one flag for switching tabs; the event class is an inner, non-static class, so it is
 * built as new StoreHomeEvent().new ToClassifyFragmentEvent(true).
 */
package app.zalletix;

/**
 * 门店首页发给首页（MainActivity）的 RxBus 事件
 */
public class StoreHomeEvent {

    /**
     * 切换到底部“分类”tab
     */
    public class ToClassifyFragmentEvent {
        public boolean isToClassify;

        public ToClassifyFragmentEvent(boolean isToClassify) {
            this.isToClassify = isToClassify;
        }
    }
}
