/*
 * Checks whether a phone number is already registered. It picks a channel id, calls the by-phone
 * endpoint with a loading dialog on the given context, and reports a plain boolean to the view.
 */
package app.zalletix.presenter.login;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.remote.NetFactory;

/**
 * 查询手机号在当前渠道是否已注册（by-phone/{phone}/{channelId}）。
 */
public class ByPhonePresenter extends BaseNPresenter {

    private ByPhoneView mView;

    public ByPhonePresenter(ByPhoneView view) {
        this.mView = view;
    }

    /**
     * @param context 显示加载框的页面
     */
    public void getByPhone(String phone, Context context) {
        // 登录前还没有匹配门店时没有渠道id，改用应用自身的渠道编号（路径参数不能为空）
        String channelId = MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            channelId = MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo();
        }
        NetFactory.SERVICE_API
                .getByPhone(phone, channelId)
                .subscribe(new BDialogObserver<Boolean>(this, context) {
                    @Override
                    public void onSuccess(Boolean hasPhone) {
                        // A null answer counts as not registered, so the view always receives true
                        // or false.
                        mView.getByPhone(hasPhone != null && hasPhone);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // Only the message reaches the view; the server's error code is dropped.
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
