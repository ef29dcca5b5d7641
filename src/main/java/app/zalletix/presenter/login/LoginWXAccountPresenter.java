/*
 * Posts a LoginBindPhoneModule to the bind-phone endpoint under a loading dialog on the stored
 * activity.
 */
package app.zalletix.presenter.login;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.LoginWxResult;
import app.zalletix.remote.NetFactory;

/**
 * 微信登录的新用户绑定手机号（customers/bind-phone），成功后返回绑定后的会员信息。
 */
public class LoginWXAccountPresenter extends BaseNPresenter {

    private LoginWXAccountView mView;
    private Activity mActivity;

    public LoginWXAccountPresenter(LoginWXAccountView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void loginWXAccount(LoginBindPhoneModule module) {
        NetFactory.SERVICE_API
                .loginBindPhone(module)
                .subscribe(new BDialogObserver<LoginWxResult>(this, mActivity) {
                    @Override
                    public void onSuccess(LoginWxResult result) {
                        // The answer is a LoginWxResult, not the LoginResult of the other login
                        // presenters, and it goes to the view's loginAccountSuccess.
                        mView.loginAccountSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Only the message reaches the view; the code is dropped.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
