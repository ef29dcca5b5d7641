/*
 * Receives what WebSourceJsHandler reads from the page or is told by it; the handler skips every
 * call once its activity is finishing.
 */
package app.zalletix.h5.presenter;

/**
 * 从网页中读取到的信息（标题、分享参数等）交给页面处理，均在主线程回调
 */
public interface WebSourceLoader {

    /**
     * 网页标题（document.title）
     */
    void loadTitle(String title);

    /**
     * 网页为 app 指定的标题（meta app-title）
     */
    void loadAppTitle(String appTitle);

    /**
     * The four share calls arrive in this order from one page answer, and any of them can be ''
     * when the page lacks that element.
     */
    void loadShareTitle(String shareTitle);

    void loadShareContent(String shareContent);

    void loadSharePic(String shareImageUrl);

    void loadShareTargetUrl(String shareTargetUrl);

    /**
     * 网页通知取消支付
     */
    void onShowCancelPay();

    /**
     * 网页通知取消订单
     */
    void onShowCancelOrder();

    /**
     * 网页通知取消赠送
     */
    void onShowCancelSendToOther();

    /**
     * 网页通知收藏状态
     */
    void loadLike(boolean isLike);
}
