/*
 * Sends the phone number and SMS code in a LoginAuthCodeModule to the register-and-login service
 * and passes the outcome to the RegisterView: the LoginResult on success, the server's message
 * through onError on failure. The presenter itself is handed to BDialogObserver together with the
 * context for its loading dialog.
 */
package app.zalletix.presenter.register;

import android.app.Activity;
import android.content.Context;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.remote.NetFactory;

/**
 * 手机号 + 短信验证码注册并登录（login/meihui）：新号码成为新会员，已注册的号码直接登录。
 */
public class RegisterPresenter extends BaseNPresenter {

    private RegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(RegisterView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * @param context 显示加载框的页面，为 null 时用构造时的页面
     */
    public void regAndLogin(LoginAuthCodeModule module, Context context) {
        NetFactory.SERVICE_API
                .getRegAndLogin(module)
                .subscribe(new BDialogObserver<LoginResult>(this, context != null ? context : mActivity) {
                    @Override
                    public void onSuccess(LoginResult result) {
                        mView.onRegAndLoginSuccess(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
