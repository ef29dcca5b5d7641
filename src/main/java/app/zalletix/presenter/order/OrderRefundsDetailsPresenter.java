/*
 * Backs the after-sales detail screen with three independent requests: the detail itself, a
 * recommendation list keyed on the returned goods, and cancelling the application. Each success
 * callback first checks isGone, so nothing reaches the view once the activity is finishing. The
 * detail and cancel calls use OrderDialogObserver with the stored activity. The recommendation
 * call uses BSuccessObserver and swallows its failures.
 */
package app.zalletix.presenter.order;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 售后详情：详情、按退货商品推荐、撤销申请
 */
public class OrderRefundsDetailsPresenter extends BaseNPresenter {

    /**
     * Size of the single recommendation page requested; pageIndex is fixed at 1, so at most this
     * many items are asked for.
     */
    private static final int RECOMMEND_SIZE = 10;

    private OrderRefundsDetailsView mView;
    private Activity mActivity;

    public OrderRefundsDetailsPresenter(OrderRefundsDetailsView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void getRefundsDetails(String orderBackId, String storeId) {
        NetFactory.SERVICE_API.getRefundsDetails(orderBackId, storeId)
                .subscribe(new OrderDialogObserver<OrderRefundsDetailRequest>(this, mActivity) {
                    @Override
                    public void onSuccess(OrderRefundsDetailRequest data) {
                        if (isGone()) {
                            return;
                        }
                        mView.orderRefundsDetailsSuccess(data);
                    }
                });
    }

    /**
     * 推荐与退货商品相近的商品：用第一件非赠品退货商品的名称在门店商品里搜。没有可用的名称时不请求；
     * 失败时不提示（页面只是不显示推荐）。
     */
    public void getRecommend(String storeId, List<OrderRefundsDetailRequest.OrderBackCommodity> commodities) {
        // Scans in list order and stops at the first item that is not a gift and has a non-empty
        // name; e.g. [gift "A", "B", "C"] picks "B".
        String name = null;
        if (commodities != null) {
            for (OrderRefundsDetailRequest.OrderBackCommodity commodity : commodities) {
                if (!commodity.isGift() && !TextUtils.isEmpty(commodity.getCommodityName())) {
                    name = commodity.getCommodityName();
                    break;
                }
            }
        }
        // Covers a null list, an empty list, and a list of only gifts or nameless items; in each
        // case no request is sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // An empty storeId falls back to the globally configured store.
        params.put("storeId", TextUtils.isEmpty(storeId) ? Constants.getStoreId() : storeId);
        params.put("channelId", Constants.getChannelId());
        params.put("commodityName", name);
        params.put("pageIndex", 1);
        params.put("pageSize", RECOMMEND_SIZE);
        NetFactory.SERVICE_API.getRecommendList(params)
                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(this) {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult result) {
                        // A result without a list is ignored, so the view never receives a null
                        // list here.
                        if (isGone() || result == null || result.getList() == null) {
                            return;
                        }
                        mView.getRecommendSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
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
     * True only when an activity was given and it is finishing; with a null activity, callbacks
     * always go through.
     */
    private boolean isGone() {
        return mActivity != null && mActivity.isFinishing();
    }
}
