package app.zalletix.presenter.login;

import app.zalletix.common.base.BaseView;

/**
 * 手机号是否已注册的回调
 */
public interface ByPhoneView extends BaseView {

    /**
     * @param hasPhone true 表示该手机号已是会员
     */
    void getByPhone(boolean hasPhone);
}
