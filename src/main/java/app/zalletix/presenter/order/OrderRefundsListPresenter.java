/*
 * Pages through the user's after-sales applications and cancels one of them by its id. Results
 * reach the view only while the activity is not finishing, and a null page is dropped. List
 * failures are routed to view.onError, whereas cancel failures are left to OrderDialogObserver.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderRefundsRequest;
import app.zalletix.remote.NetFactory;

/**
 * 售后列表：分页取我的售后申请（可只看某个订单的），撤销申请
 */
public class OrderRefundsListPresenter extends BaseNPresenter {

    private OrderRefundsListView mView;
    private Activity mActivity;

    public OrderRefundsListPresenter(OrderRefundsListView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param orderNo 只看这个订单的售后，空串为全部
     */
    public void getRefundsList(String orderNo, int pageIndex, int pageSize) {
        // pageIndex and pageSize pass straight to the service with no range checks, so the paging
        // state lives with the caller.
        NetFactory.SERVICE_API.getRefundsList(orderNo, pageIndex, pageSize)
                .subscribe(new BSuccessObserver<OrderRefundsRequest>(this) {
                    @Override
                    public void onSuccess(OrderRefundsRequest data) {
                        if (isGone() || data == null) {
                            return;
                        }
                        mView.orderRefundsListSuccess(data);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The error is forwarded only while the activity is still alive; otherwise
                        // the failure is dropped.
                        if (!isGone()) {
                            mView.onError(message);
                        }
                        return true;
                    }
                });
    }

    /**
     * 撤销售后申请。失败时提示服务端的信息。
     */
    public void cancelRefunds(String orderBackId) {
        NetFactory.SERVICE_API.cancelRefunds(orderBackId)
                .subscribe(new OrderDialogObserver<String>(this, mActivity) {
                    @Override
                    public void onSuccess(String message) {
                        if (isGone()) {
                            return;
                        }
                        mView.cancelRefundsSuccess(message);
                    }
                });
    }

    /**
     * Same rule as in the detail presenter: a null activity never counts as gone.
     */
    private boolean isGone() {
        return mActivity != null && mActivity.isFinishing();
    }
}
