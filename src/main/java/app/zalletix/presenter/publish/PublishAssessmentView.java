/*
 * Results PublishAssessmentPresenter delivers, one method per request, each called only from a
 * success callback.
 */
package app.zalletix.presenter.publish;

import app.zalletix.entity.CommentOrderEntity;
import app.zalletix.entity.resulte.PublishNumberResult;

public interface PublishAssessmentView {
    void onNumberSuccess(PublishNumberResult commentCountResult, boolean refreshFlag);
    void isCommentStore(String s);
    void saveComment(CommentOrderEntity s);
}
