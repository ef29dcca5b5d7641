package app.zalletix.presenter.upload;

import app.zalletix.common.base.BaseView;

/**
 * 删除已上传图片的回调
 */
public interface DeleteImgView extends BaseView {

    /**
     * @param result 服务端的答复（删除成功时不为空）
     */
    void deleteImg(String result);
}
