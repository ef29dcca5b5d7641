/*
 * Posts the sharer id and the new customer id as a two-entry map to the register-sharing service
 * and reports one boolean back to the ShareUserView. Nothing is sent without a sharer id. A failed
 * call is logged under TAG and reported as false, so every request that is sent ends in exactly
 * one shareUser call.
 */
package app.zalletix.presenter.register;

import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

/**
 * 通过分享链接注册的新会员登录后，把分享人和新会员的关系报给服务端（customers/shared）。
 * 这是登录后的后台上报：失败不打扰用户。
 */
public class ShareUserPresenter extends BaseNPresenter {

    private static final String TAG = "ShareUserPresenter";

    private ShareUserView mView;

    public ShareUserPresenter(ShareUserView view) {
        this.mView = view;
    }

    /**
     * @param shareUserId 分享人的会员id（Constants.getSharUsreId()）
     * @param customerId  新登录会员的id
     */
    public void userRegisterSharing(String shareUserId, String customerId) {
        if (TextUtils.isEmpty(shareUserId)) {
            // 没有分享人，没有可上报的关系
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shareUserId", shareUserId);
        // customerId is put as given, even when null or empty; only shareUserId is checked before
        // sending.
        params.put("customerId", customerId);
        NetFactory.SERVICE_API_2
                .userRegisterSharing(params)
                .subscribe(new BSuccessObserver<BaseResultEntity<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<Boolean> entity) {
                        // Gives true only when the entity exists, reports success and carries
                        // exactly Boolean.TRUE; a null data field or FALSE both give false, so the
                        // view never receives null.
                        mView.shareUser(entity != null && entity.isSuccess() && Boolean.TRUE.equals(entity.getData()));
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        Log.w(TAG, "register sharing failed: " + code + " " + message);
                        mView.shareUser(false);
                        return true;
                    }
                });
    }
}
