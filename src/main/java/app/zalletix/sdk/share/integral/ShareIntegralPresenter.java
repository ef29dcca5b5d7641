/*
 * ShareManager listener that, after a successful share by a logged-in user, asks the server for
 * share points using the customer id, share type and item id, then shows a toast with the points
 * awarded. The type and item id are read when the success callback runs, so set them before the
 * share finishes. The fail and cancel callbacks do nothing.
 */
package app.zalletix.sdk.share.integral;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareManager;

/**
 * 分享送积分：分享成功后向服务器领取积分（旧接口 shareSendIntegral），领到时提示积分数。
 * 分享失败或取消时不领取。
 */
public class ShareIntegralPresenter implements ShareManager.ShareListener {

    /** 分享类型：1 商品 */
    public static final int SHARE_TYPE_ITEM = 1;

    private final Activity activity;
    /**
     * Defaults to item sharing with an empty item id until the setters are called.
     */
    private int shareType = SHARE_TYPE_ITEM;
    private String itemId = "";

    public ShareIntegralPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setItemId(String itemId) {
        // null is stored as an empty string so the request never carries null.
        this.itemId = itemId == null ? "" : itemId;
    }

    @Override
    public void onShareSuccess(Platform platform) {
        // A logged-out user earns nothing, and no request is sent.
        if (!AppSession.isLogin()) {
            return;
        }
        ApiManager.getInstance().shareSendIntegral(AppSession.getCustomerId(), shareType, itemId,
                new HttpCallback(activity, false, false) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        String integral = response.optString("integral");
                        // No toast when integral is empty or 0, or when there is no activity; for
                        // example, 20 shows the points toast with 20 in it.
                        if (!TextUtils.isEmpty(integral) && !"0".equals(integral) && activity != null) {
                            Toast.makeText(activity.getApplicationContext(), "分享成功，获得" + integral + "积分",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onShareFail(Platform platform, String message) {
        // 不领取积分；ShareManager 已提示失败原因
    }

    @Override
    public void onShareCancel(Platform platform) {
        // 不领取积分
    }
}
