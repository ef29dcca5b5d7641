/*
 * Loads pages of group-buy orders and deletes single orders, passing the results to the view. Each
 * callback first checks whether the activity is finishing and does nothing if so, so a closing
 * screen is not updated. A failed list load still calls the view with a null page before the error
 * message, so the view must accept null. A delete whose answer is not true shows a toast and
 * leaves the list as it is.
 */
package app.zalletix.zpage.order.group.net;

import android.app.Activity;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.presenter.order.OrderDialogObserver;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

/**
 * 拼团订单（orderType 8）的列表与删除
 */
public class GroupNPresenter extends BaseNPresenter {

    /**
     * 拼团订单的订单类型
     */
    public static final int ORDER_TYPE_GROUP = 8;
    /**
     * 订单列表“全部”的状态码
     */
    private static final int STATUS_ALL = 5;

    private GroupContact.View mView;
    /**
     * Used only to tell whether the screen is closing; when it is null, callbacks always reach the
     * view.
     */
    private Activity mActivity;

    public GroupNPresenter(GroupContact.View view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param status 订单列表的状态码（5 全部，7 待付款，1 进行中，2 已完成）；0 也按全部
     */
    public void requestOrderData(int status, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // The status is sent as given except 0, which becomes 5 (all): requestOrderData(0, 1, 10)
        // asks for page 1 of all group orders, ten per page.
        params.put("status", status == 0 ? STATUS_ALL : status);
        params.put("orderType", ORDER_TYPE_GROUP);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NetFactory.SERVICE_API.requestOrderData(params)
                .subscribe(new BSuccessObserver<OrderBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderBeanRequest result) {
                        if (isGone()) {
                            return;
                        }
                        mView.onOrderDataPrePare(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (!isGone()) {
                            // The list closes its refresh header and shows the message.
                            mView.onOrderDataPrePare(null);
                            mView.onError(message);
                        }
                        return true;
                    }
                });
    }

    /**
     * 删除（不再显示）订单；服务端答 false 时提示失败
     */
    public void deleteOrder(String orderNo, int position, Activity activity) {
        NetFactory.SERVICE_API.deleteOrder(orderNo)
                .subscribe(new OrderDialogObserver<Boolean>(this, activity) {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (isGone()) {
                            return;
                        }
                        // A null or false answer counts as failure; only an explicit true removes
                        // the row at the given position.
                        if (Boolean.TRUE.equals(result)) {
                            mView.deleteOrderSuccess(position);
                        } else {
                            ToastCenter.init().showCenter("删除失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Tests finishing, not destroyed; with no activity it never reports the screen as gone.
     */
    private boolean isGone() {
        return mActivity != null && mActivity.isFinishing();
    }
}
