/*
 * Fetches the returnable items of one order and hands the result to the view. The activity given
 * to the constructor serves both the request observer and the check on whether the result is still
 * wanted.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;
import app.zalletix.remote.NetFactory;

/**
 * 取订单中可退的商品及可退数量
 */
public class OrderRefundablePresenter extends BaseNPresenter {

    private OrderRefundableView mView;
    private Activity mActivity;

    public OrderRefundablePresenter(OrderRefundableView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void getOrderRefundable(String orderNo) {
        NetFactory.SERVICE_API.getOrderRefundable(orderNo)
                .subscribe(new OrderDialogObserver<OrderRefundableBeanRequest>(this, mActivity) {
                    @Override
                    public void onSuccess(OrderRefundableBeanRequest result) {
                        // A null result is dropped without any view callback, as is any result
                        // that arrives after the activity started finishing; a null activity never
                        // blocks delivery.
                        if (result == null || (mActivity != null && mActivity.isFinishing())) {
                            return;
                        }
                        mView.orderRefundableSuccess(result);
                    }
                });
    }
}
