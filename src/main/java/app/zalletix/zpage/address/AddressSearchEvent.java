/*
 * Wraps the event raised when the delivery address changes; the constructor fills its three public
 * flags.
 */
package app.zalletix.zpage.address;

/**
 * 收货地址相关的事件（经 AddressProxy 分发给首页、分类页等）
 */
public class AddressSearchEvent {

    /**
     * 当前收货地址变化
     */
    public class AddressChangeEvent {
        /**
         * 地址已变更
         */
        public boolean isChange;
        /**
         * 需要重新加载页面（门店可能随地址变化）
         */
        public boolean isReload;
        /**
         * 重新加载时显示加载动画
         */
        public boolean isShowLoading;

        public AddressChangeEvent(boolean isChange, boolean isReload, boolean isShowLoading) {
            this.isChange = isChange;
            this.isReload = isReload;
            this.isShowLoading = isShowLoading;
        }
    }
}
