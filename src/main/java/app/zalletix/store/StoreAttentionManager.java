/*
 * Presenter for following or unfollowing a store. It sends the caller's params through
 * ApiManager.setAttention and turns the HTTP result into one SubmitCallback call: onSuccess for a
 * success response and onFail for an error code. The params must already hold CustomerId, StoreId
 * and AttentionStatus; nothing here builds or checks them.
 */
package app.zalletix.store;

import android.content.Context;

import app.zalletix.api.ApiManager;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

/**
 * 门店的关注 / 取消关注（旧接口 setAttentionStore）
 */
public class StoreAttentionManager implements StoreContract.StoreListPresenter {

    private final Context context;

    public StoreAttentionManager(Context context) {
        this.context = context;
    }

    /**
     * 参数中 CustomerId、StoreId、AttentionStatus（1 关注、0 取消）；成功时 onSuccess，失败（含网络）时 onFail
     */
    @Override
    public void setIsAttentionStoreAction(RequestParams params, final BaseCallBack.SubmitCallback submitCallback) {
        // The context goes to HttpCallback, which handles the request's UI side; the boolean flags
        // are passed through unchanged.
        ApiManager.getInstance().setAttention(params, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null submitCallback is allowed; the request still runs, but its outcome goes
                // unreported.
                if (submitCallback != null) {
                    submitCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (submitCallback != null) {
                    submitCallback.onFail();
                }
            }
        });
    }
}
