/*
 * Receives the LoginWxResult after a phone is bound; failures arrive through the inherited
 * onError.
 */
package app.zalletix.presenter.login;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.LoginWxResult;

/**
 * 微信登录绑定手机号的回调
 */
public interface LoginWXAccountView extends BaseView {

    void loginAccountSuccess(LoginWxResult loginResult);
}
