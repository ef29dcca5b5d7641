package app.zalletix.presenter.person;

import app.zalletix.common.base.BaseView;

/**
 * 修改昵称的回调
 */
public interface NickNameView extends BaseView {

    /**
     * @param message 修改成功时服务端的提示文字
     */
    void getNickNameView(String message);
}
