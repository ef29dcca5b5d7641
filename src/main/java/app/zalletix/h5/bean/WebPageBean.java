/*
 * Carries an H5 page's address, optional fixed title and share-hiding flag as a Serializable
 * extra. A new bean has a null title and hideShare false. By default the page's own title
 * therefore shows, and the share icon appears whenever sharing is possible.
 */
package app.zalletix.h5.bean;

import java.io.Serializable;

/**
 * 应用内 H5 页面的参数（QQWWebViewActivity 的 extra "WEB_PAGE_BEAN"）
 */
public class WebPageBean implements Serializable {

    private String webPageUrl;
    /**
     * 固定标题；为空时使用网页自己的标题
     */
    private String title;
    /**
     * 是否隐藏分享按钮（说明、协议、物流轨迹等页面）
     */
    private boolean hideShare;

    public WebPageBean() {
    }

    public WebPageBean(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHideShare() {
        return hideShare;
    }

    public void setHideShare(boolean hideShare) {
        this.hideShare = hideShare;
    }
}
