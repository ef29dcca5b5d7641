package app.zalletix.presenter.forget;

import app.zalletix.common.base.BaseView;

/**
 * 找回密码第一步（校验短信验证码）的回调
 */
public interface ForgetView extends BaseView {

    /**
     * @param result 服务端的提示文字
     */
    void getForgetSuccess(String result);
}
