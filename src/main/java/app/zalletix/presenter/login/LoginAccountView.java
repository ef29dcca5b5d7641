/*
 * Receives the outcome of a password login: a LoginResult on success, or the server code and
 * message on failure.
 */
package app.zalletix.presenter.login;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.LoginResult;

/**
 * 账号密码登录的回调
 */
public interface LoginAccountView extends BaseView {

    void loginAccountSuccess(LoginResult loginResult);

    /**
     * 登录失败：code 为服务端错误码（如 "1029" 账号注销中），msg 为提示文字
     */
    void loginError(String code, String msg);
}
