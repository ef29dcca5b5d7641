/*
 * Requests the after-sales reason list and hands it to the view. No onFail override is given, so
 * failures get BSuccessObserver's default handling.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.remote.NetFactory;

import java.util.List;
import java.util.Map;

/**
 * 取售后原因（页面打开时后台取，不显示加载框）
 */
public class OrderRefundsReasonPresenter extends BaseNPresenter {

    private OrderRefundsReasonView mView;
    private Activity mActivity;

    public OrderRefundsReasonPresenter(OrderRefundsReasonView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void getRefundsReason() {
        NetFactory.SERVICE_API.getRefundsReason()
                .subscribe(new BSuccessObserver<List<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(List<Map<String, String>> data) {
                        // A null list or a finishing activity ends the call silently, while an
                        // empty list still reaches the view.
                        if (data == null || (mActivity != null && mActivity.isFinishing())) {
                            return;
                        }
                        mView.orderRefundsReasonSuccess(data);
                    }
                });
    }
}
