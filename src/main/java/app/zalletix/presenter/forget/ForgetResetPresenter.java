/*
 * Submits the new password to the reset endpoint. The server's reply text goes to the view, or its
 * failure message goes to onError.
 */
package app.zalletix.presenter.forget;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.ForgetResetModule;
import app.zalletix.remote.NetFactory;

/**
 * 设置新的登录密码（pwd）：找回密码的最后一步，也用于修改密码（旧密码校验通过后）。
 * 密码由页面做 MD5 后传入。
 */
public class ForgetResetPresenter extends BaseNPresenter {

    private ForgetResetView mView;

    public ForgetResetPresenter(ForgetResetView view) {
        this.mView = view;
    }

    public void getResetSuccess(ForgetResetModule module, Context context) {
        // The module is sent as given, so it must already hold the processed password. The Context
        // goes to BDialogObserver together with this presenter, and onFail returns true after
        // forwarding the message.
        NetFactory.SERVICE_API
                .setResetPassword(module)
                .subscribe(new BDialogObserver<String>(this, context) {
                    @Override
                    public void onSuccess(String result) {
                        mView.getResetSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
