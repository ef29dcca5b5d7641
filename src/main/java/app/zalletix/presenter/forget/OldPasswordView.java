package app.zalletix.presenter.forget;

import app.zalletix.common.base.BaseView;

/**
 * 修改登录密码时校验旧密码的回调
 */
public interface OldPasswordView extends BaseView {

    /**
     * 旧密码校验通过
     *
     * @param result 服务端的提示文字
     */
    void getOldSuccess(String result);
}
