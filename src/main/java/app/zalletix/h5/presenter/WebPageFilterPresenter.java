/*
 * Decides what back does on an H5 page. setOnGoBackListener registers a back callback on the
 * activity, and setWebPageParams keeps the page bean and current URL. On each back press,
 * shouldGoBack checks that URL before asking the listener to step the web history back.
 */
package app.zalletix.h5.presenter;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import app.zalletix.h5.bean.WebPageBean;

/**
 * H5 页面的返回处理：返回键先交给网页后退（OnGoBackListener），网页不能后退时关闭页面。
 * 支付结果页不回到历史页面（避免重复支付），直接关闭。
 */
public class WebPageFilterPresenter {

    public static final String PAY_SUCCESS_PATH = "/paySuccess?";
    public static final String PAY_FAILED_PATH = "/payFailed?";

    private final Activity activity;
    private OnGoBackListener goBackListener;
    private WebPageBean webPageBean;
    private String currentUrl;

    public WebPageFilterPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setOnGoBackListener(OnGoBackListener goBackListener) {
        this.goBackListener = goBackListener;
        if (activity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            // Tied to the activity's lifecycle, so it is removed when the activity is destroyed.
            // On a plain Activity no callback is added, and back keeps its default behavior.
            componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (shouldGoBack(webPageBean) && WebPageFilterPresenter.this.goBackListener != null
                            && WebPageFilterPresenter.this.goBackListener.onGoBack()) {
                        return;
                    }
                    activity.finish();
                }
            });
        }
    }

    public void setWebPageParams(WebPageBean bean, String url) {
        this.webPageBean = bean;
        this.currentUrl = url;
    }

    /**
     * 是否可以回到网页的上一页：支付结果页不可以
     */
    public boolean shouldGoBack(WebPageBean bean) {
        // A URL passed to setWebPageParams wins over the bean's starting address; with neither,
        // going back is allowed.
        String url = currentUrl != null ? currentUrl : (bean != null ? bean.getWebPageUrl() : null);
        if (url == null) return true;
        // The marker includes "?": ".../paySuccess?id=7" matches and closes the page, while
        // ".../paySuccess" alone does not.
        return !(url.contains(PAY_SUCCESS_PATH) || url.contains(PAY_FAILED_PATH));
    }

    public interface OnGoBackListener {
        /**
         * 网页后退一页；不能后退时返回 false
         */
        boolean onGoBack();
    }
}
