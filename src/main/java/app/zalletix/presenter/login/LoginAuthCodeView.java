package app.zalletix.presenter.login;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.LoginResult;

/**
 * 验证码登录、微信授权登录的回调
 */
public interface LoginAuthCodeView extends BaseView {

    /**
     * 验证码登录成功
     */
    void loginAuthCodeSuccess(LoginResult result);

    /**
     * 微信授权登录成功；result.isNewUser() 为 true 时还需绑定手机号
     */
    void loginWXAuthCodeSuccess(LoginResult result);
}
