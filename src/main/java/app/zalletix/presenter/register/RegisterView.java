/*
 * Receives the LoginResult of a successful registration or login; failures arrive through
 * BaseView's onError.
 */
package app.zalletix.presenter.register;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.LoginResult;

/**
 * 注册并登录的回调
 */
public interface RegisterView extends BaseView {

    void onRegAndLoginSuccess(LoginResult result);
}
