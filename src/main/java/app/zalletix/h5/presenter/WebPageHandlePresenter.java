/*
 * Starts the in-app web screen: wraps the trimmed address and the share flag in a bean, passes it
 * under WEB_PAGE_BEAN and launches QQWWebViewActivity from the held context.
 */
package app.zalletix.h5.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.zalletix.h5.QQWWebViewActivity;
import app.zalletix.h5.bean.WebPageBean;

/**
 * 打开应用内 H5 页面（QQWWebViewActivity）
 */
public class WebPageHandlePresenter {

    public static final String WEB_PAGE_BEAN = "WEB_PAGE_BEAN";

    private final Context context;

    public WebPageHandlePresenter(Context context) {
        this.context = context;
    }

    public void startPage(String url) {
        startPage(url, false);
    }

    /**
     * @param hideShare 是否隐藏页面的分享按钮（说明、轨迹等不需要分享的页面）
     */
    public void startPage(String url, boolean hideShare) {
        // A null context or a null or empty url does nothing; a url of only spaces passes this
        // check and becomes empty after trim.
        if (context == null || TextUtils.isEmpty(url)) return;
        WebPageBean bean = new WebPageBean(url.trim());
        bean.setHideShare(hideShare);
        Intent intent = new Intent(context, QQWWebViewActivity.class);
        intent.putExtra(WEB_PAGE_BEAN, bean);
        // Starting an activity from a non-Activity context, such as the application, needs
        // NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
