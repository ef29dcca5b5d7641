/*
 * Callback through which ExaminePublishPresenter delivers a loaded, non-null review detail result.
 */
package app.zalletix.presenter.publish;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ExaminePublishResult;

/**
 * 查看晒单图片页的回调
 */
public interface ExaminePublishView extends BaseView {

    void getExaminePublish(ExaminePublishResult result);
}
