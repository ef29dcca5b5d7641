/*
 * Sends a cancel request for one order and delivers the server's cancel result to the view. The
 * activity is passed with each call and serves both OrderDialogObserver and the finishing check,
 * so different calls may use different activities.
 */
package app.zalletix.presenter.order.presenter;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.presenter.order.OrderDialogObserver;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.remote.NetFactory;

/**
 * 取消订单。失败时提示服务端的信息。
 */
public class OrderCancelOrderPresenter extends BaseNPresenter {

    private OrderCancelContact.View mView;

    public OrderCancelOrderPresenter(OrderCancelContact.View view) {
        this.mView = view;
    }

    public void cancerOrder(String orderNo, Activity activity) {
        NetFactory.SERVICE_API.cancelOrder(orderNo)
                .subscribe(new OrderDialogObserver<OrderCancleBeanRequest>(this, activity) {
                    @Override
                    public void onSuccess(OrderCancleBeanRequest result) {
                        // A finishing activity drops the result, while a null activity lets it
                        // through.
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.cancelOrderSuccess(result);
                    }
                });
    }
}
