/*
 * Contract for cancelling an order; its view is driven by OrderCancelOrderPresenter.
 */
package app.zalletix.presenter.order.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;

/**
 * 取消订单
 */
public interface OrderCancelContact {

    interface View extends BaseView {

        void cancelOrderSuccess(OrderCancleBeanRequest result);
    }
}
