/*
 * Sends the old password for checking and relays the outcome to the view. It is the step before
 * ForgetResetPresenter sets the new password.
 */
package app.zalletix.presenter.forget;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.OldPasswordModule;
import app.zalletix.remote.NetFactory;

/**
 * 修改登录密码的第一步：校验旧密码（pwd/pre/in）。
 */
public class OldPasswordPresenter extends BaseNPresenter {

    private OldPasswordView mView;

    public OldPasswordPresenter(OldPasswordView view) {
        this.mView = view;
    }

    public void getOldPasswordSuccess(OldPasswordModule module, Context context) {
        // Success and failure each make exactly one view call. onFail returns true after
        // forwarding the message, the same as the other password steps.
        NetFactory.SERVICE_API
                .getOldPassword(module)
                .subscribe(new BDialogObserver<String>(this, context) {
                    @Override
                    public void onSuccess(String result) {
                        mView.getOldSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
