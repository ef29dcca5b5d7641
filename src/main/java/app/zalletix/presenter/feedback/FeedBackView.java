package app.zalletix.presenter.feedback;

import app.zalletix.common.base.BaseView;

/**
 * 提交意见反馈的回调
 */
public interface FeedBackView extends BaseView {

    /**
     * 反馈已提交
     */
    void setFeedBackSuccuss();
}
