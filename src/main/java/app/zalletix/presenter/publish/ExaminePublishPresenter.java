/*
 * Loads the review details for one type, showing a loading dialog while the request runs, then
 * passes a non-null result to the view or the failure message to onError.
 */
package app.zalletix.presenter.publish;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.ExaminePublishResult;
import app.zalletix.remote.NetFactory;

/**
 * 待晒单的评价详情（comment/detail/{type}）。
 */
public class ExaminePublishPresenter extends BaseNPresenter {

    private ExaminePublishView mView;

    public ExaminePublishPresenter(ExaminePublishView view) {
        this.mView = view;
    }

    public void getExaminePublish(int type) {
        // Shown before subscribing, so the dialog is up from the moment the request starts.
        mView.showLoadingDialog();
        NetFactory.SERVICE_API
                .getExaminePublish(type)
                .subscribe(new BSuccessObserver<ExaminePublishResult>(this) {
                    @Override
                    public void onSuccess(ExaminePublishResult result) {
                        // Hidden before the null check, so a null result still closes the dialog.
                        mView.hintLoadingDialog();
                        if (result != null) {
                            mView.getExaminePublish(result);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The failure message goes to the view's onError before true is returned.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
