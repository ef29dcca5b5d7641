/*
 * Receives the returnable-goods data that OrderRefundablePresenter fetched for the return
 * selection screen.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;

/**
 * 选择退货商品
 */
public interface OrderRefundableView extends BaseView {

    void orderRefundableSuccess(OrderRefundableBeanRequest orderRefundableBeanRequest);
}
