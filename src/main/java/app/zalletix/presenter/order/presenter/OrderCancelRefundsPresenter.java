/*
 * Cancels one after-sales application by its id and hands the server's reply text to the view. The
 * activity is supplied with each call rather than stored.
 */
package app.zalletix.presenter.order.presenter;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.presenter.order.OrderDialogObserver;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.remote.NetFactory;

/**
 * 撤销售后（退款/退货）申请。失败时提示服务端的信息。
 */
public class OrderCancelRefundsPresenter extends BaseNPresenter {

    private CancelRefundContact.View mView;

    public OrderCancelRefundsPresenter(CancelRefundContact.View view) {
        this.mView = view;
    }

    /**
     * @param orderBackId 售后单号
     */
    public void cancelRefunds(String orderBackId, Activity activity) {
        NetFactory.SERVICE_API.cancelRefunds(orderBackId)
                .subscribe(new OrderDialogObserver<String>(this, activity) {
                    @Override
                    public void onSuccess(String result) {
                        // Skips the view once the activity is finishing, so a closing screen is
                        // not updated; a null activity does not block delivery.
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.cancelRefundsSuccess(result);
                    }
                });
    }
}
