/*
 * Sends a confirm-receipt request for one order number and passes the server's reply text to the
 * view, unless the given activity is already finishing.
 */
package app.zalletix.presenter.order;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.remote.NetFactory;

/**
 * 确认收货。失败时提示服务端的信息（不走 view.onError：订单列表页的 onError 会换成错误页）。
 */
public class OrderReceiptGoodsPresenter extends BaseNPresenter {

    private OrderReceiptGoodsView mView;

    public OrderReceiptGoodsPresenter(OrderReceiptGoodsView view) {
        this.mView = view;
    }

    public void requestGoods(String orderNo, Activity activity) {
        NetFactory.SERVICE_API.receiptGoods(orderNo)
                .subscribe(new OrderDialogObserver<String>(this, activity) {
                    @Override
                    public void onSuccess(String content) {
                        // A null activity does not block delivery; only a finishing one does, so a
                        // screen that is closing is not updated.
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.receiptGoodsSuccess(content);
                    }
                });
    }
}
