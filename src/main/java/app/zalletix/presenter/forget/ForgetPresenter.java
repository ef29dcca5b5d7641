/*
 * Sends the phone number and SMS code to the password-recovery check. The server's text goes to
 * the view, or its error message goes to onError.
 */
package app.zalletix.presenter.forget;

import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.ForgetModule;
import app.zalletix.remote.NetFactory;

/**
 * 找回密码第一步：校验手机号和短信验证码（pwd/pre），通过后才能设置新密码。
 */
public class ForgetPresenter extends BaseNPresenter {

    private ForgetView mView;

    public ForgetPresenter(ForgetView view) {
        this.mView = view;
    }

    public void getForgetSuccess(ForgetModule module, Context context) {
        // BDialogObserver receives the Context passed in, so the caller supplies a live one on
        // each call. On success the text goes straight to getForgetSuccess, and failures return
        // true after onError.
        NetFactory.SERVICE_API
                .getForgetPassword(module)
                .subscribe(new BDialogObserver<String>(this, context) {
                    @Override
                    public void onSuccess(String result) {
                        mView.getForgetSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
