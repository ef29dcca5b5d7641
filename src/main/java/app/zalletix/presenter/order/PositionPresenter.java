/*
 * Sends one position request per getPosition call. Success and failure both go straight to the
 * view, without checking whether the screen is still alive.
 */
package app.zalletix.presenter.order;

import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.PostionResulte;
import app.zalletix.remote.NetFactory;

/**
 * 取配送员当前位置。失败时交给 view.onError（地图改以门店为中心），不提示。
 */
public class PositionPresenter extends BaseNPresenter {

    private PositionContract.View mView;

    public PositionPresenter(PositionContract.View view) {
        this.mView = view;
    }

    /**
     * @param deliveryId 配送单号，空时不请求
     */
    public void getPosition(String deliveryId) {
        // A null or empty id returns before any request, so the view gets neither callback.
        if (TextUtils.isEmpty(deliveryId)) {
            return;
        }
        NetFactory.SERVICE_API.getPosition(deliveryId)
                .subscribe(new BSuccessObserver<PostionResulte>(this) {
                    @Override
                    public void onSuccess(PostionResulte result) {
                        // The result is passed on without a null check.
                        mView.dealPositionResult(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
