/*
 * Holds a cart event's payload as a plain map, given at construction or replaced later. getParams
 * returns that same map, and it is null when the no-argument constructor was used. The nested
 * classes are inner (non-static) classes, so each must be created through a ShoppingCartEvent
 * instance, as in outer.new RefreshCartNum(true); each one carries a single public flag or id.
 */
package app.zalletix.zpage.shopcart.event;

import java.util.Map;

/**
 * 购物车相关的 RxBus 事件。
 * <p>
 * 外层事件本身携带参数表 params（Kv），由购物车列表发给购物车页：
 * eventType 1 选中状态变化（storePosition），2 删除（itemCartIds，可带 storePosition、shopModel），
 * 3 修改数量，4 结算（itemCartIds、storeModel）。
 * 内部类是各页面之间的通知（切换 tab、刷新购物车数量等）。
 */
public class ShoppingCartEvent {

    private Map<String, Object> params;

    public ShoppingCartEvent() {
    }

    /**
     * The map is stored by reference, so later changes made by the sender show up for the
     * receiver.
     */
    public ShoppingCartEvent(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * 回到首页 tab
     */
    public class ToMainFragment {
        public boolean isGoHome;

        public ToMainFragment(boolean isGoHome) {
            this.isGoHome = isGoHome;
        }
    }

    /**
     * 切换到购物车 tab（MainActivity 中为第 2 个 tab）
     */
    public class ToClassifyFragment {
        public boolean isGoClass;

        public ToClassifyFragment(boolean isGoClass) {
            this.isGoClass = isGoClass;
        }
    }

    /**
     * 刷新购物车数量角标
     */
    public class RefreshCartNum {
        public boolean isRefreshCartNum;

        public RefreshCartNum(boolean isRefreshCartNum) {
            this.isRefreshCartNum = isRefreshCartNum;
        }
    }

    /**
     * 刷新购物车列表数据
     */
    public class RefreshCartListDataEvent {
        public boolean isRefresh;

        public RefreshCartListDataEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    /**
     * 匹配的门店切换后刷新购物车
     */
    public class RefreshDataByMatchedStore {
        public boolean isRefresh;

        public RefreshDataByMatchedStore(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    /**
     * 新建收货地址后通知地址列表（deliveryId 为新地址的 id）
     */
    public class AddressListFragment {
        public String deliveryId;

        public AddressListFragment(String deliveryId) {
            this.deliveryId = deliveryId;
        }
    }
}
