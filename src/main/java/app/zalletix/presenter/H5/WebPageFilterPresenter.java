/*
 * Decides how the in-app web view treats each URL and what Back does there. classifyWebPage
 * matches the URL against path fragments and, for most of them, the current store id, then writes
 * a page type, a share flag and sometimes a filter URL into the WebPageBean. The other methods
 * read that type: applyWindowMode makes external pages full screen, and handleFilterPage takes
 * over navigation for some types. handleBackPressed and handlePayResult send payment pages to
 * order detail or back to payment, asking OnGoBackListener to show confirmation prompts.
 */
package app.zalletix.presenter.H5;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.view.WindowManager;

import app.zalletix.api.ApiManager;
import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.sdk.pay.PayLauncher;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.H5.WebPageHost;
import app.zalletix.view.customer.ModifyPayPwdActivity;

import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.Logger;

public class WebPageFilterPresenter {
    /**
     * handleOrderPayment returns early whenever this guard's isFastClick reports true; one
     * instance serves every caller of that method.
     */
    private FastClickGuard clickGuard = new FastClickGuard();
    /**
     * These fragments are matched with contains, except TEL_PATH, which must prefix the URL, and
     * VR_SHELF_PATH, which only isVrShelfPage checks.
     */
    public static final String HOME_PATH = "home?";
    private static final String CHOOSE_GIFT_RECEIVER_NUM_PATH = "chooseGiftReceiverNum";
    public static final String TEL_PATH = "tel";
    public static final String ARTICLE_DETAIL_PATH = "articleDetail";
    public static final String ANNOUNCEMENT_DETAIL_PATH = "announcementDetail";
    public static final String DYNAMIC_DETAIL_PATH = "dynamicDetail";
    public static final String ORDER_CHECK_PATH = "pay/orderCheck?";
    public static final String GEN_ORDER_PATH = "/genOrder?";
    public static final String PAY_ORDER_PATH = "pay/payOrder?";
    public static final String TRADE_DETAIL_PATH = "tradeDetail";
    public static final String REQUEST_REFUND_PATH = "requestRefend?";

    public static final String PAY_SUCCESS_PATH = "/paySuccess?";
    public static final String PAY_FAILED_PATH = "/payFailed?";
    public static final String LAKALA_PATH = "/lakala";
    public static final String TIP_PAGE_PATH = "ppayGate/tipPage.do";
    public static final String BANK_PATH = "/bank";
    public static final String UNION_CUSTOMS_PAY_PATH = "pay/unionForCustoms/pay";
    public static final String UPOP_CUSTOMS_BACK_PATH = "pay/UpopCstmsNewBack";

    public static final String SHOP_CART_PATH = "shopCart";
    private static final String GO_TO_MAP_PATH = "goToMap";
    private static final String TMALL_STORE_LIST_PATH = "tmallStoreList";
    public static final String BUSINESS_ITEM_DETAIL_PATH = "businessItemDetail";
    public static final String ORDER_STYLE_PATH = "pay/orderStyle";

    public static final String VR_SHELF_PATH = "vr/getH5VRShelf?shelfId=";

    public static final String TO_PAY_PASSWORD_PATH = "toPayPassword";

    private BaseActivity activity;

    public void setOnGoBackListener(OnGoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    private OnGoBackListener goBackListener;


    public WebPageFilterPresenter(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * 页面分类
     */
    public void classifyWebPage(WebPageBean bean, String url) {

        bean.setWebPageUrl(url);
        String storeId = AppSession.getStoreId();
        // Reset first, so a reused bean is shareable only if the branch matched for this URL turns
        // sharing on again.
        bean.setSharePage(false);

        // Branches are tested top to bottom and the first match wins, so a URL containing both
        // tradeDetail and /paySuccess? gets type 7. Types 31, 30 and 28 match without the store
        // id; every other branch also needs the URL to contain it.
        if (url.contains(CHOOSE_GIFT_RECEIVER_NUM_PATH)) {
            bean.setFilterPageUrl(bean.getWebPageUrl());
            bean.setWebPageType(31);
            bean.setSharePage(false);

        } else if (url.startsWith(TEL_PATH)) {
            // With a filter URL and type 30, handleFilterPage hands the tel URI to
            // StoreUtils.openUri.
            bean.setFilterPageUrl(bean.getWebPageUrl());
            bean.setWebPageType(30);
            bean.setSharePage(false);

        } else if (url.contains(ARTICLE_DETAIL_PATH) //文章详情页
                && url.contains(storeId)) {
            bean.setWebPageType(1);
            bean.setSharePage(true);

        } else if (url.contains(ANNOUNCEMENT_DETAIL_PATH) //店铺或公告详情页
                && url.contains(storeId)) {
            bean.setWebPageType(2);

        } else if (url.contains(HOME_PATH)
                && url.contains(storeId)) {
            bean.setWebPageType(3);
            bean.setSharePage(true);

        } else if (url.contains(DYNAMIC_DETAIL_PATH) //动态详情页
                && url.contains(storeId)) {
            bean.setWebPageType(5);
            bean.setSharePage(true);

        } else if (url.contains(ORDER_CHECK_PATH) //确认订单页
                && url.contains(storeId)) {
            bean.setWebPageType(4);

        } else if ((url.contains(GEN_ORDER_PATH) || url.contains(PAY_ORDER_PATH)) //下单支付
                && url.contains(storeId)) {
            bean.setWebPageType(6);

        } else if (url.contains(TRADE_DETAIL_PATH) //订单详情页
                && url.contains(storeId)) {
            // An existing filter URL is kept. Otherwise it becomes the value of the first query
            // parameter: .../tradeDetail?tradeId=88&x=1 splits into [.../tradeDetail?tradeId, 88,
            // x, 1], so 88 is stored and later passed to openTradeDetail. A URL with no = or &
            // leaves the filter URL empty, and handleFilterPage then does nothing for this page.
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                String[] parts = url.split("[=&]");
                if (parts.length > 1) {
                    bean.setFilterPageUrl(parts[1]);
                }
            }
            bean.setWebPageType(7);

        } else if (url.contains(REQUEST_REFUND_PATH)  //申请退款
                && url.contains(storeId)) {
            bean.setWebPageType(8);

        } else if (url.contains(PAY_SUCCESS_PATH) //支付成功
                && url.contains(storeId)) {
            // Payment result, gateway, customs-pay and order-style pages keep any filter URL
            // already on the bean. Later tradeId and tradeNo parsing then uses that earlier URL
            // rather than this one.
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(9);

        } else if (url.contains(PAY_FAILED_PATH) //支付失败
                && url.contains(storeId)) {
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(10);

        } else if (url.contains(GO_TO_MAP_PATH)
                && url.contains(storeId)) {
            bean.setWebPageType(11);

        } else if (url.contains(TMALL_STORE_LIST_PATH)
                && url.contains(storeId)) {
            bean.setWebPageType(12);

        } else if (url.contains(SHOP_CART_PATH)
                && url.contains(storeId)) {
            bean.setWebPageType(15);
            // Shop cart, item detail and pay password pages always overwrite the filter URL with
            // the current one.
            bean.setFilterPageUrl(url);

        } else if (url.contains(LAKALA_PATH)
                && url.contains(storeId)) {
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(16);

        } else if (url.contains(BANK_PATH)
                && url.contains(storeId)) {
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(17);

        } else if (url.contains(UNION_CUSTOMS_PAY_PATH) //海外购银联快捷支付
                && url.contains(storeId)) {
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(18);

        } else if (url.contains(BUSINESS_ITEM_DETAIL_PATH)
                && url.contains(storeId)) {
            bean.setFilterPageUrl(url);
            bean.setWebPageType(19);

        } else if (url.contains(ORDER_STYLE_PATH)
                && url.contains(storeId)) {
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                bean.setFilterPageUrl(url);
            }
            bean.setWebPageType(20);

            //vr购物主页分享
        } else if (isVrShelfPage(bean)) {
            bean.setWebPageUrl(url + ShareLinkBuilder.build());

            //跳转支付密码
        } else if (url.contains(TO_PAY_PASSWORD_PATH)
                && url.contains(storeId)) {
            bean.setFilterPageUrl(url);
            bean.setWebPageType(27);

        } else if (url.contains(TIP_PAGE_PATH)) {

            bean.setWebPageType(28);

        } else { //店铺自定义页面
            // A fallback type is given only to a bean without a filter URL: 26 for store pages and
            // 14, shareable, for external ones. With a filter URL, the previous type is kept.
            if (StringUtils2.isEmpty(bean.getFilterPageUrl())) {
                if (url.contains(storeId)) {
                    bean.setWebPageType(26);
                } else { // 外部页面
                    bean.setWebPageType(14);
                    bean.setSharePage(true);
                }
            }
        }
    }

    /**
     * 判断是否是购物vr主页
     * @param bean
     * @return
     */
    public boolean isVrShelfPage(WebPageBean bean) {
        boolean isH5 = false;
        String storeId = AppSession.getStoreId();
        String url = bean.getWebPageUrl();

        // The VR shelf counts as this H5 page only when the URL holds the current store id and
        // lacks app=1.
        if (url.contains(VR_SHELF_PATH)
                && url.contains(storeId) && !url.contains("app=1")) {
            isH5 = true;
        }
        return isH5;
    }

    /**
     * 设置窗口显示模式
     *
     * @param bean
     * @param webPageHost
     */
    public void applyWindowMode(WebPageBean bean, @NonNull WebPageHost webPageHost) {
        // External pages (type 14) go full screen and follow the sensor orientation; every other
        // type is forced out of full screen and locked to portrait.
        if (bean.getWebPageType() == 14) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 处理过滤过的页面（跳转，平台保存，特别处理）
     */
    public boolean handleFilterPage(WebPageBean bean) {
        // Returns true only when one of these branches took over. Types with no branch, and any
        // bean without a filter URL, return false.
        boolean send = false;
        if (!StringUtils2.isEmpty(bean.getFilterPageUrl())) {
            if (bean.getWebPageType() == 9
                    || bean.getWebPageType() == 10) {
                handleOrderPayment(bean);
                send = true;

            } else if (bean.getWebPageType() == 19) {
                openBusinessItem(bean);
                send = true;

            } else if (bean.getWebPageType() == 15) {
                // Shop cart pages (type 15) go through openTmallStore, which reads tmallShopId and
                // storeId from the filter URL.
                openTmallStore(bean);
                send = true;

            } else if (bean.getWebPageType() == 27) {
                openModifyPayPassword();
                send = true;

            } else if (bean.getWebPageType() == 30) { //打电话特殊处理
                String pageUrl = bean.getFilterPageUrl();
                StoreUtils.openUri(activity, Uri.parse(pageUrl));
                send = true;

            } else if (bean.getWebPageType() == 7){  //跳转订单详情
                String pageUrl = bean.getFilterPageUrl();

                CenterNavigator.openTradeDetail(activity,  pageUrl, "0");
                activity.finishAnimation();
                send = true;
            }
        }
        return send;
    }

    /**
     * 跳转支付密码
     */
    private void openModifyPayPassword(){
        Intent intent = new Intent(activity, ModifyPayPwdActivity.class);
        activity.startActivity(intent,false);
        // Sets the same REFRESH_WEB_VIEW preference flag that the two item openers and
        // AndroidClickJsHandler's code 10 set.
        SharedPrefUtil.put(activity, "REFRESH_WEB_VIEW", true);

    }

    public boolean isNormalBackPage(WebPageBean bean) {

        // Types 4, 6, 10, 16, 17, 18, 28 and 31 (order check, payment, failure, gateway, customs
        // pay, tip and gift receiver) return false, which sends handleBackPressed to its
        // confirmation branch.
        int pageType = bean.getWebPageType();
        if (pageType == 6
                || pageType == 10
                || pageType == 16
                || pageType == 17
                || pageType == 4
                || pageType == 18
                || pageType == 28
                || pageType == 31) {
            return false;
        }
        return true;
    }

    public void handleBackPressed(final WebPageBean bean) {

        int pageType = bean.getWebPageType();
        if (isNormalBackPage(bean)) {
            // A payment-success page opens main tab 2 with the task cleared instead of returning
            // into the payment flow.
            if (pageType == 9 || pageType == 6) {
                CenterNavigator.openMainTab(activity, 2);
                ActivityNavigator.openTabAndClear(activity,2);
                activity.finishAnimation();
            } else {
                // The listener can consume Back by returning true; otherwise the activity ends
                // with result code 5.
                if (goBackListener != null && goBackListener.onGoBack()) {
                } else {
                    Intent intent = new Intent();
                    activity.setResult(5, intent);
                    activity.finishAnimation();
                }
            }
        } else {
            // Without a listener, Back on these pages does nothing.
            if (goBackListener != null) {
                if (pageType == 28) {
                    handleOrderPayment(bean);
                } else if (pageType == 4) {
                    goBackListener.onShowCancelOrder();
                } else if (pageType == 31) {
                    goBackListener.onShowCancelSendToOther();
                } else if (pageType == 17
                        || pageType == 18) {
                    try {
                        // Bank and customs-pay pages ask the server for the trade status first.
                        // orderStatus 1 shows the cancel-payment prompt. Any other status retypes
                        // the bean as 28, so handleOrderPayment opens order detail instead of
                        // relaunching payment. A failed request, or an exception while building
                        // it, just closes the page.
                        String tradeId = Uri.parse(bean.getFilterPageUrl()).getQueryParameter("tradeId");
                        ApiManager.getInstance().queryTradeStatus(AppSession.getCustomerId(), NumberParser.parse(tradeId), new HttpCallback(activity) {
                            @Override
                            public void onSuccess(ApiResponse response) throws Exception {

                                if (response.getInt("orderStatus") == 1) {
                                    goBackListener.onShowCancelPay();
                                } else {
                                    bean.setWebPageType(28);
                                    handleOrderPayment(bean);
                                }
                            }

                            @Override
                            public void onFailure(int failureCode) {
                                activity.finishAnimation();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.finishAnimation();
                    }
                } else {
                    // The remaining types 6, 10 and 16 show the cancel-payment prompt.
                    goBackListener.onShowCancelPay();
                }
            }
        }
    }

    private void openTmallStore(final WebPageBean bean) {
        String pageUrl = bean.getFilterPageUrl();
        String businessId = "";
        String storeId = "";
        try {
            // If parsing throws, both ids stay empty and the item detail page is still opened with
            // them.
            businessId = Uri.parse(pageUrl).getQueryParameter("tmallShopId");
            storeId = Uri.parse(pageUrl).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("webPageUrl-filter:" + pageUrl + " -- businessId:" + businessId + " -- storeId:" + storeId);
        CenterNavigator.openItemDetail(activity, businessId, storeId);
        SharedPrefUtil.put(activity, "REFRESH_WEB_VIEW", true);
    }

    private void openBusinessItem(final WebPageBean bean) {
        String pageUrl = bean.getFilterPageUrl();
        String businessId = "";
        String storeId = "";
        try {
            businessId = Uri.parse(pageUrl).getQueryParameter("businessItemId");
            storeId = Uri.parse(pageUrl).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("webPageUrl-filter:" + pageUrl + " -- itemId:" + businessId + " -- storeId:" + storeId);
        CenterNavigator.openItemDetail(activity, businessId, storeId);
        SharedPrefUtil.put(activity, "REFRESH_WEB_VIEW", true);
    }

    private void handleOrderPayment(final WebPageBean bean) {
        if (clickGuard.isFastClick()) return;
        String orderId = "";
        String orderNo = "";
        try {
            // The ids come from the tradeId and tradeNo query parameters of the filter URL, and
            // both stay empty if parsing throws.
            orderId = Uri.parse(bean.getFilterPageUrl()).getQueryParameter("tradeId");
            orderNo = Uri.parse(bean.getFilterPageUrl()).getQueryParameter("tradeNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("webPageUrl-filter:" + bean.getFilterPageUrl() + " -- orderId:" + orderId + "-- orderNo:" + orderNo);
        OrderBean orderBean = new OrderBean();
        orderBean.setTid(orderId);
        orderBean.setTaobaoTradeId(orderNo);
        // The web page is closed before either screen opens. Types 9 and 28 open order detail by
        // trade number; the other callers (types 10, 16, 17 and 18) relaunch payment with the
        // OrderBean.
        activity.finishAnimation();
        if (bean.getWebPageType() == 9
                || bean.getWebPageType() == 28) {
            CenterNavigator.openDetailPage(activity, orderNo, 0, true);
        } else {
            PayLauncher.launch(activity, orderBean);
        }
    }


    public void handlePayResult(final WebPageBean bean) {

        // Gateway pages 16, 17 and 18 go through handleOrderPayment, which relaunches payment for
        // them. Any other type closes the page, opens main tab 1, then switches to tab 0 and then
        // tab 1.
        if (bean.getWebPageType() == 16) {
            handleOrderPayment(bean);
        } else if (bean.getWebPageType() == 17) {
            handleOrderPayment(bean);
        } else if (bean.getWebPageType() == 18) {
            handleOrderPayment(bean);
        } else {
            activity.finishAnimation();
            CenterNavigator.openMainTab(activity,1);
            ActivityNavigator.openTab(activity,0);
            ActivityNavigator.openTab(activity,1);
        }
    }

    public interface OnGoBackListener {
        /**
         * 返回时回调，返回 true 表示已处理
         */
        boolean onGoBack();

        void onShowCancelOrder();

        void onShowCancelSendToOther();

        void onShowCancelPay();
    }

    public boolean isSharePage(WebPageBean bean) {
        // This is a separate test from the sharePage flag set by classifyWebPage. Type 27 counts
        // here though classifyWebPage never marks it shareable, and type 14 is shareable there but
        // not here.
        return bean.getWebPageType() == 3
                || bean.getWebPageType() == 1
                || bean.getWebPageType() == 5
                || bean.getWebPageType() == 27;
    }
}
