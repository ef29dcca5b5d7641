/*
 * Wraps three SERVICE_API calls for the comment-publishing screen: fetching comment counts,
 * checking whether the customer already commented on a store, and saving a comment. Each request
 * subscribes with a BDialogObserver built from this presenter and the stored Activity. Only the
 * success path is handled here, and each result goes straight to the matching
 * PublishAssessmentView method.
 */
package app.zalletix.presenter.publish;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.CommentOrderEntity;
import app.zalletix.entity.resulte.PublishNumberResult;
import app.zalletix.remote.NetFactory;

public class PublishAssessmentPresenter extends BaseNPresenter {

    private PublishAssessmentView mPublishAssessmentView;
    /**
     * Passed to every BDialogObserver and held for the presenter's lifetime.
     */
    private Activity activity;

    public PublishAssessmentPresenter(PublishAssessmentView publishAssessmentView, Activity activity) {
        mPublishAssessmentView = publishAssessmentView;
        this.activity = activity;
    }

    /**
     * The three request arguments are fixed. refreshFlag is not sent and is only handed back
     * unchanged with the result.
     */
    public void getNumber(boolean refreshFlag) {
        NetFactory.SERVICE_API.getCommentCount(6, 1, 10)
                .subscribe(new BDialogObserver<PublishNumberResult>(this,activity) {
                    @Override
                    public void onSuccess(PublishNumberResult commentCountResult) {
                        mPublishAssessmentView.onNumberSuccess(commentCountResult, refreshFlag);
                    }
                });
    }

    /**
     * The result string is passed to isCommentStore as received, without parsing.
     */
    public void isCommentStoreByCustomer(PublishStoreModule commentProdBean) {
        NetFactory.SERVICE_API.isCommentStoreByCustomer(commentProdBean)
                .subscribe(new BDialogObserver<String>(this, activity) {
                    @Override
                    public void onSuccess(String s) {
                        mPublishAssessmentView.isCommentStore(s);
                    }
                });
    }

    public void saveComment(PublishAssessmentModule module) {
        NetFactory.SERVICE_API.saveComment(module)
                .subscribe(new BDialogObserver<CommentOrderEntity>(this,activity) {
                    @Override
                    public void onSuccess(CommentOrderEntity s) {
                        mPublishAssessmentView.saveComment(s);
                    }
                });
    }
}
