/*
 * Callbacks the group-buy order screen implements: one receives a page of orders, the other the
 * list position of an order just deleted.
 */
package app.zalletix.zpage.order.group.net;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderBeanRequest;

/**
 * 拼团订单列表
 */
public interface GroupContact {

    interface View extends BaseView {

        /**
         * 一页拼团订单
         */
        void onOrderDataPrePare(OrderBeanRequest result);

        /**
         * 订单已删除；position 是它在列表中的位置
         */
        void deleteOrderSuccess(int position);
    }
}
