/*
 * Sends the card number and password to the bind endpoint, together with the user's phone and the
 * matched store's channel number, while the loading dialog shows. A body the server marks
 * successful calls bindSuccess. Any other body, or a failed call, goes to onError.
 */
package app.zalletix.zpage.petcard.presenter;

import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.petcard.contact.BindPetCardContact;

import java.util.HashMap;
import java.util.Map;

/**
 * 凭卡号和卡密把储值卡绑定到当前账号
 */
public class BindPetCardPresenter extends BaseNPresenter {

    private final BindPetCardContact.View mView;

    public BindPetCardPresenter(BindPetCardContact.View view) {
        this.mView = view;
    }

    public void bindPetCard(String cardNo, String password) {
        Map<String, Object> params = new HashMap<>();
        // getUserInfo() is dereferenced directly, so it must return a user before this method is
        // called.
        params.put("account", LoginManager.getInstance().getUserInfo().getPhone());
        params.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        params.put("cardNo", cardNo);
        params.put("password", password);
        mView.showLoadingDialog();
        // This uses SERVICE_API_2, whereas the other card presenters use SERVICE_API.
        NetFactory.SERVICE_API_2.petCardBind(params).subscribe(new BSuccessObserver<BaseResultEntity>(this) {
            @Override
            public void onSuccess(BaseResultEntity result) {
                mView.hintLoadingDialog();
                if (result != null && result.isSuccess()) {
                    mView.bindSuccess();
                } else {
                    // A null body, or a body without a message, shows the generic bind-failed
                    // text.
                    mView.onError(result == null || result.getMsg() == null ? "绑定失败" : result.getMsg());
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }
}
