package app.zalletix.presenter.forget;

import app.zalletix.common.base.BaseView;

/**
 * 设置新登录密码的回调
 */
public interface ForgetResetView extends BaseView {

    /**
     * @param result 服务端的提示文字
     */
    void getResetSuccess(String result);
}
