package app.zalletix.presenter.upload;

import app.zalletix.common.base.BaseView;

/**
 * 图片上传的回调
 */
public interface UploadView extends BaseView {

    /**
     * @param url 上传后图片的访问地址
     */
    void getUpload(String url);
}
