/*
 * Carries one flag, fixed at construction, telling subscribers whether to reload group-buy orders.
 */
package app.zalletix.zpage.order.group.event;

/**
 * 拼团订单有变化（确认收货、取消订单之后），订阅者据此刷新拼团订单
 */
public class GroupOrderEvent {

    private final boolean refresh;

    public GroupOrderEvent(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * 是否需要刷新列表
     */
    public boolean isRefresh() {
        return refresh;
    }
}
