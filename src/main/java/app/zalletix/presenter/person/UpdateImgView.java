package app.zalletix.presenter.person;

import app.zalletix.common.base.BaseView;

/**
 * 修改头像的回调
 */
public interface UpdateImgView extends BaseView {

    /**
     * @param message 修改成功时服务端的提示文字
     */
    void getUpdatePhoto(String message);
}
