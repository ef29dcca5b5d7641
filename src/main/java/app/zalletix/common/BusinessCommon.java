/*
 * Fetches the cart item count from the server and passes it to NumHelper listeners and,
 * optionally, to one badge view. The no-argument overload only notifies the listeners. When no
 * user is logged in, no request is made and the badge is hidden.
 */
package app.zalletix.common;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.help.NumHelper;

/**
 * 公共业务请求
 */
public class BusinessCommon {

    private static final String TAG = "BusinessCommon";
    private static final String MAX_SHOW_NUM = "99";

    /**
     * 请求购物车商品数量并通知 NumHelper 的监听者（各页面的购物车角标）
     */
    public void getShopCarNum() {
        getShopCarNum(null);
    }

    /**
     * 请求购物车商品数量，显示在 numView 上（为 0 时隐藏，超过 99 显示 "99+"），并通知 NumHelper 的监听者。
     * 未登录时不请求，角标隐藏。
     */
    public void getShopCarNum(TextView numView) {
        if (LoginManager.getInstance() == null || !LoginManager.getInstance().isLogin()) {
            // The badge is made INVISIBLE rather than GONE, so it keeps its layout space.
            if (numView != null) numView.setVisibility(View.INVISIBLE);
            return;
        }
        // A failed request is only logged, and the badge keeps whatever it showed before.
        NetFactory.SERVICE_API.getCartNum()
                .subscribe(num -> {
                    // A null count is treated as 0. Listeners are still notified, and the badge is
                    // hidden.
                    int count = num == null ? 0 : num;
                    String countText = String.valueOf(count);
                    // Listeners get every count, including 0, and they are notified before the
                    // view is updated.
                    NumHelper.getInstance().onNumChange(countText, MAX_SHOW_NUM);
                    if (numView != null) {
                        if (count > 0) {
                            numView.setText(NumHelper.getInstance().getMaxShopNum(countText, MAX_SHOW_NUM));
                            numView.setVisibility(View.VISIBLE);
                        } else {
                            numView.setVisibility(View.INVISIBLE);
                        }
                    }
                }, throwable -> Log.w(TAG, "获取购物车数量失败", throwable));
    }
}
