/*
 * Checks feedback text locally and then submits it through NetFactory's second service. The view's
 * loading dialog is opened around the call, and the view is told of success or of the failure's
 * reason.
 */
package app.zalletix.presenter.feedback;

import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.FeedBackModule;
import app.zalletix.remote.NetFactory;

/**
 * 提交意见反馈（PUT users/app/feedback）。内容为空时直接提示，不发请求；服务端拒绝时提示它的原因。
 */
public class FeedBackPresenter extends BaseNPresenter {

    private FeedBackView mView;

    public FeedBackPresenter(FeedBackView view) {
        this.mView = view;
    }

    public void setFeedback(FeedBackModule module) {
        // Text made only of whitespace counts as empty; for example, "   " trims to "" and is
        // rejected. The message is shown and onError is called before any loading dialog opens.
        if (module == null || TextUtils.isEmpty(module.getContent()) || module.getContent().trim().isEmpty()) {
            NetErrorUtils.showMessage("请填写反馈内容");
            mView.onError("请填写反馈内容");
            return;
        }
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2
                .setFeedback(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        // The dialog is closed first on both the success and failure paths, so it
                        // never stays open after an answer.
                        mView.hintLoadingDialog();
                        if (entity != null && entity.isSuccess()) {
                            mView.setFeedBackSuccuss();
                        } else {
                            // A reply that arrives but is not a success is reported here; a null
                            // entity gives a null message.
                            String message = entity == null ? null : entity.getMessage();
                            NetErrorUtils.showMessage(message);
                            mView.onError(message);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        mView.onError(message);
                        // This returns false, unlike the sibling presenters that return true. What
                        // the value changes is decided by BSuccessObserver.
                        return false;
                    }
                });
    }
}
