/*
 * Sends a list of cart rows to the batch endpoint and passes the returned per-row results to the
 * screen's dealComeBatchResult. The two overloads share the same request and differ only in
 * feedback. One runs through OrderDialogObserver, which keeps a loading dialog up while the call
 * is in flight, and skips the callback once the activity is finishing. The other has no dialog and
 * no activity to check.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 批量加入购物车：每一行是 commodityId、storeId、quantity、cartType（可带 salesPrice）。
 * 没有商品（例如订单里只有赠品）时不请求。失败时提示服务端的信息。
 */
public class ComeBatchPresenter extends BaseNPresenter {

    private ComeBatchContract.View mView;

    public ComeBatchPresenter(ComeBatchContract.View view) {
        this.mView = view;
    }

    /**
     * 再来一单：请求时显示加载框
     */
    public void getComeBatch(List<HashMap<String, Object>> params, Activity activity) {
        // A null or empty list returns before any request is made, so the screen gets no callback
        // at all in that case.
        if (params == null || params.isEmpty()) {
            return;
        }
        NetFactory.SERVICE_API.getComeBatch(params)
                .subscribe(new OrderDialogObserver<List<OrderComeBatchResult>>(this, activity) {
                    @Override
                    public void onSuccess(List<OrderComeBatchResult> result) {
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.dealComeBatchResult(result);
                    }
                });
    }

    /**
     * 取消订单时顺手加回购物车：后台进行，不显示加载框
     */
    public void getComeBatch(List<HashMap<String, Object>> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        NetFactory.SERVICE_API.getComeBatch(params)
                .subscribe(new BSuccessObserver<List<OrderComeBatchResult>>(this) {
                    @Override
                    public void onSuccess(List<OrderComeBatchResult> result) {
                        mView.dealComeBatchResult(result);
                    }
                });
    }
}
