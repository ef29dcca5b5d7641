/*
 * Submits an after-sale application and passes the server's string result to the screen. The
 * request runs through OrderDialogObserver, so a loading dialog covers it, and the result is
 * dropped if the activity is already finishing.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.remote.NetFactory;

/**
 * 提交退款 / 退货申请。失败时提示服务端的信息。
 */
public class OrderApplyRefundsPresenter extends BaseNPresenter {

    private OrderApplyRefundsView mView;
    private Activity mActivity;

    public OrderApplyRefundsPresenter(OrderApplyRefundsView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void ordersRefunds(OrderApplyRefundsModel model) {
        NetFactory.SERVICE_API.ordersRefunds(model)
                .subscribe(new OrderDialogObserver<String>(this, mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // A null activity is treated as still open here, so the callback still
                        // runs.
                        if (mActivity != null && mActivity.isFinishing()) {
                            return;
                        }
                        mView.orderRefundsSuccess(result);
                    }
                });
    }
}
