/*
 * The single callback that receives the cancellation response as an OrderCancleBeanRequest.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;

/**
 * 取消订单（OrderCancelOrderPresenter 的页面）
 */
public interface OrderCancelOrderView extends BaseView {

    void cancelOrderSuccess(OrderCancleBeanRequest data);
}
