/*
 * Sends the new nickname through SERVICE_API_2 and reports back to NickNameView. The view's
 * loading dialog is opened before the call and hidden on both the success path and the failure
 * path. A reply that arrives but is not marked successful is handled in onSuccess like a
 * rejection.
 */
package app.zalletix.presenter.person;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;

/**
 * 修改昵称（users/app/nickname）。请求期间显示加载框；服务端拒绝时提示它的原因。
 */
public class NickNamePresenter extends BaseNPresenter {

    private NickNameView mView;

    public NickNamePresenter(NickNameView view) {
        this.mView = view;
    }

    public void updateNickName(NickNameModule module) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2
                .updateNickName(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        mView.hintLoadingDialog();
                        if (entity != null && entity.isSuccess()) {
                            // The view gets the data string when it is present, otherwise the
                            // server message, so a successful reply with null data and message
                            // "ok" passes "ok".
                            mView.getNickNameView(entity.getData() != null ? entity.getData() : entity.getMessage());
                        } else {
                            // entity may be null here, and then both NetErrorUtils.showMessage and
                            // onError receive a null message.
                            String message = entity == null ? null : entity.getMessage();
                            NetErrorUtils.showMessage(message);
                            mView.onError(message);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        // Transport or framework failures only hide the dialog and forward the
                        // message. NetErrorUtils.showMessage is called only in the rejected-reply
                        // branch above.
                        mView.onError(message);
                        return false;
                    }
                });
    }
}
