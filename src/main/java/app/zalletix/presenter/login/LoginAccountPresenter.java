/*
 * Sends a LoginAccountModule to the password login endpoint under a loading dialog on the stored
 * activity. The result goes to one of two view callbacks.
 */
package app.zalletix.presenter.login;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;

/**
 * 账号密码登录（login/pwd）。失败时把错误码和提示一起交给 view.loginError，由页面决定提示方式。
 */
public class LoginAccountPresenter extends BaseNPresenter {

    private LoginAccountView mView;
    private Activity mActivity;

    public LoginAccountPresenter(LoginAccountView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void loginAccount(LoginAccountModule module) {
        NetFactory.SERVICE_API
                .loginByAccount(module)
                .subscribe(new BDialogObserver<LoginResult>(this, mActivity) {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        mView.loginAccountSuccess(loginResult);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Unlike the other login presenters here, this keeps the server code
                        // alongside the message, so the page can react to specific codes.
                        mView.loginError(code, message);
                        return true;
                    }
                });
    }
}
