/*
 * Sends an activation-code request to SERVICE_API_2 and reports a yes-or-no result with a message
 * to a listener the caller passes with each request. The view's loading dialog is shown before the
 * call, and both outcomes hide it before the listener runs.
 */
package app.zalletix.presenter.vip;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.ActivateVipResult;
import app.zalletix.remote.NetFactory;

/**
 * 用激活码开通会员（customers/activate-vip）。结果通过 OnActivateListener 交给页面。
 */
public class ActivateVipPresenter extends BaseNPresenter {

    public interface OnActivateListener {
        /**
         * @param success 是否开通成功；失败时 message 为原因
         */
        void onActivateResult(boolean success, String message);
    }

    private BaseView mView;

    public ActivateVipPresenter(BaseView view) {
        this.mView = view;
    }

    /**
     * The listener is called once per request, on success or on failure, and is not null-checked,
     * so a listener has to be passed.
     */
    public void activateVip(ActivateVipModule module, OnActivateListener listener) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2
                .getActivateVip(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<ActivateVipResult>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<ActivateVipResult> entity) {
                        mView.hintLoadingDialog();
                        // A reply counts as success only when the entity is present and isSuccess
                        // says so; a null entity reports false with a null message.
                        boolean success = entity != null && entity.isSuccess();
                        listener.onActivateResult(success, entity == null ? null : entity.getMessage());
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        listener.onActivateResult(false, message);
                        return true;
                    }
                });
    }
}
