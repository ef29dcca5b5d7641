/*
 * Backs the order list screen with three independent requests: a paged order list filtered by
 * status, a short list of the user's frequently bought goods, and order deletion. The list request
 * uses the screen's own loading hooks. Deletion goes through OrderDialogObserver's dialog and
 * returns the row position it was given. The frequent-buy request stays quiet on every failure.
 * The shared isGone check drops results once the activity is finishing.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

/**
 * 订单列表：按状态分页取订单、常购商品、删除订单
 */
public class OrderListPresenter extends BaseNPresenter {

    /**
     * 常购商品一次取的条数
     */
    private static final int OFTEN_BUY_SIZE = 10;

    private OrderListView mView;

    public OrderListPresenter(OrderListView view) {
        this.mView = view;
    }

    /**
     * @param status 订单列表的状态码（OrderListActivity：5 全部，7 待付款，1 进行中，2 已完成），原样发给服务端
     */
    public void getOrderList(int status, int pageIndex, int pageSize, Activity activity) {
        // Status and paging are sent unchanged and no bounds are checked, so page numbering
        // follows whatever the caller and server agree on.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // The dialog is raised through the view before subscribing and is lowered in onSuccess.
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.requestOrderData(params)
                .subscribe(new BSuccessObserver<OrderBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderBeanRequest request) {
                        if (isGone(activity)) {
                            return;
                        }
                        mView.hintLoadingDialog();
                        mView.orderListSuccess(request);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Once the activity is finishing, the failure is swallowed and true is
                        // returned without touching the view.
                        if (isGone(activity)) {
                            return true;
                        }
                        // The list shows its error page, and the message is toasted as well.
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 常购清单：门店下当前用户买过的商品。未登录时不请求；失败时不提示（列表只是不插这一行）。
     */
    public void getOftenBuy() {
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", Constants.getStoreId());
        map.put("customerId", userInfo.getCustomerId());
        // Always the first page of OFTEN_BUY_SIZE rows, which is 10, for the current store id and
        // customer id.
        map.put("pageIndex", 1);
        map.put("pageSize", OFTEN_BUY_SIZE);
        NetFactory.SERVICE_API_2.getCommonShop(map)
                .subscribe(new BSuccessObserver<BaseResultEntity<CategoryCommoditiesResult>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<CategoryCommoditiesResult> entity) {
                        // SERVICE_API_2 returns the whole envelope, so the code "0" check and the
                        // null checks on data and list are done here; any other outcome leaves the
                        // screen untouched.
                        if (entity != null && "0".equals(entity.getCode()) && entity.getData() != null
                                && entity.getData().getList() != null) {
                            mView.dealCommonShop(entity.getData());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Failures are silent: the screen is not told and true is returned.
                        return true;
                    }
                });
    }

    /**
     * 删除（不再显示）订单；失败时提示服务端的信息
     */
    public void deleteOrder(String orderNo, int position, Activity activity) {
        // position is not used in the request. It is carried through the closure so the view can
        // remove that row when the server answers Boolean.TRUE, while false or null give the
        // failure toast.
        NetFactory.SERVICE_API.deleteOrder(orderNo)
                .subscribe(new OrderDialogObserver<Boolean>(this, activity) {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (isGone(activity)) {
                            return;
                        }
                        if (Boolean.TRUE.equals(result)) {
                            mView.deleteOrderSuccess(position);
                        } else {
                            ToastCenter.init().showCenter("删除失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Same rule as in OrderDetailsPresenter: only a non-null activity that is finishing counts as
     * gone.
     */
    private static boolean isGone(Activity activity) {
        return activity != null && activity.isFinishing();
    }
}
