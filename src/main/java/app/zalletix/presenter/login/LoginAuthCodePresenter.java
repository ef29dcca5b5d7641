/*
 * Runs two independent login requests, SMS code and WeChat, each under a loading dialog on the
 * stored activity. They share the same failure path but report success through separate view
 * methods, so the page can tell which login finished. Nothing is stored between calls, so each
 * request stands alone.
 */
package app.zalletix.presenter.login;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;

/**
 * 验证码登录（login/sms）和微信授权登录（login/wx/third-party）。请求期间显示加载框，
 * 失败时把服务端的提示交给 view.onError。
 */
public class LoginAuthCodePresenter extends BaseNPresenter {

    private LoginAuthCodeView mView;
    private Activity mActivity;

    public LoginAuthCodePresenter(LoginAuthCodeView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public void loginAuthCode(LoginAuthCodeModule module) {
        NetFactory.SERVICE_API
                .loginByMsgCode(module)
                .subscribe(new BDialogObserver<LoginResult>(this, mActivity) {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // The LoginResult is passed on unchanged, and any follow-up step is left
                        // to the view.
                        mView.loginAuthCodeSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The server error code is dropped; only the message text is passed to
                        // onError.
                        mView.onError(message);
                        return true;
                    }
                });
    }

    public void loginWXAuthCode(LoginAccountWXModule module) {
        NetFactory.SERVICE_API
                .loginWXAccount(module)
                .subscribe(new BDialogObserver<LoginResult>(this, mActivity) {
                    @Override
                    public void onSuccess(LoginResult result) {
                        mView.loginWXAuthCodeSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Same handling as the SMS path, so a failed WeChat login looks identical
                        // to the view.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
