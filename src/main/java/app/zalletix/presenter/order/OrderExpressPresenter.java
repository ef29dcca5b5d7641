/*
 * Loads tracking data for one waybill through a BDialogObserver bound to the activity given at
 * construction. It reports both the result and any failure message back to OrderExpressView.
 */
package app.zalletix.presenter.order;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.ExpressDataBean;
import app.zalletix.remote.NetFactory;

/**
 * 按运单号取物流轨迹
 */
public class OrderExpressPresenter extends BaseNPresenter {

    private OrderExpressView mView;
    private Activity mActivity;

    public OrderExpressPresenter(OrderExpressView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * 没有运单号时不请求，直接交给页面一个空的物流信息（页面显示暂无物流）
     */
    public void requestExpressData(String expressNo) {
        // Null counts as empty as well, and the callback then runs synchronously inside this call,
        // before it returns.
        if (TextUtils.isEmpty(expressNo)) {
            mView.requestExpressDetailsSuccess(new ExpressDataBean());
            return;
        }
        NetFactory.SERVICE_API.getExpressData(expressNo)
                .subscribe(new BDialogObserver<ExpressDataBean>(this, mActivity) {
                    @Override
                    public void onSuccess(ExpressDataBean result) {
                        mView.requestExpressDetailsSuccess(result);
                    }

                    // The server's message goes to the screen's onError, and false is returned.
                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }
}
