/*
 * Holds the share values of the current H5 page. getHidShareParams resets them, defaults the
 * target to the page address and asks the JS handler to read the page. The values read must then
 * be stored through the setters, after which canShare decides whether sharing is offered.
 */
package app.zalletix.h5.presenter;

import android.text.TextUtils;

import app.zalletix.h5.bean.WebPageBean;

/**
 * H5 页面的分享参数：页面加载完后从网页读取（标题、描述、图片、链接），链接缺省时为页面地址。
 */
public class WebPageSharePresenter {

    private final WebSourceJsHandler webSourceJsHandler;
    private String title;
    private String summary;
    private String imageUrl;
    private String shareTargetUrl;

    public WebPageSharePresenter(WebSourceJsHandler webSourceJsHandler) {
        this.webSourceJsHandler = webSourceJsHandler;
    }

    /**
     * 读取网页中的分享参数；页面设置为不分享时只清空
     */
    public void getHidShareParams(WebPageBean bean) {
        title = null;
        summary = null;
        imageUrl = null;
        shareTargetUrl = bean == null ? null : bean.getWebPageUrl();
        // With no bean, a hidden-share page or no handler, the fields stay cleared, so canShare is
        // false.
        if (bean == null || bean.isHideShare() || webSourceJsHandler == null) return;
        webSourceJsHandler.getShareParams();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareTargetUrl() {
        return shareTargetUrl;
    }

    /**
     * 网页提供了分享标题时才可以分享
     */
    public boolean canShare() {
        // Needs both a non-empty title and a non-empty target, so calling setShareTargetUrl with
        // an empty value also disables sharing.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(shareTargetUrl);
    }
}
