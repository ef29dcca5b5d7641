package app.zalletix.presenter.register;

import app.zalletix.common.base.BaseView;

/**
 * 上报分享注册关系的回调
 */
public interface ShareUserView extends BaseView {

    /**
     * @param result 服务端是否记下了这次分享注册
     */
    void shareUser(Boolean result);
}
