/*
 * Callbacks for the service-center after-sales list, fed by OrderRefundsListPresenter.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderRefundsRequest;

/**
 * 售后列表（服务中心）
 */
public interface OrderRefundsListView extends BaseView {

    /**
     * Receives one page of applications; the presenter never passes null here.
     */
    void orderRefundsListSuccess(OrderRefundsRequest data);

    /**
     * 售后申请已撤销
     */
    void cancelRefundsSuccess(String message);
}
