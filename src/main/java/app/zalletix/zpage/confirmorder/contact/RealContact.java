/*
 * Declares the callbacks RealPresenter sends back to the real-name page: the uploaded photo URL,
 * the recognition result or its failure, and save success. Loading dialogs and general errors come
 * through BaseView.
 */
package app.zalletix.zpage.confirmorder.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.RealResult;

/**
 * 实名信息页（RealNameActivity）与 RealPresenter 之间的约定
 */
public interface RealContact {

    interface View extends BaseView {

        /** 身份证照片上传完成，带回图片地址 */
        void ossCard(String url);

        /** 照片识别结果：姓名、身份证号和这张是正面（1）还是反面（2） */
        void check(RealResult result);

        /** 照片识别失败 */
        void checkError(String msg);

        /** 实名信息保存成功 */
        void submitSuccess(String msg);
    }
}
