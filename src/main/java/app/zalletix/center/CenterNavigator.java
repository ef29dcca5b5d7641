/*
 * Static navigation helpers for the older screens. Each method checks its inputs, fills an Intent
 * with the extras the target activity reads, and launches it through the private start, which
 * ignores a null context and adds NEW_TASK outside an Activity. Screens without a native page open
 * as H5 URLs built by openH5 from AppSession.getBaseUrl() plus a path and query, with string
 * values percent-encoded by encode. navigate maps an ad or quick-entry BaseModel onto these
 * targets. The baby methods launch for result with REQUEST_BABY, and the scroll helpers toggle
 * back-to-top and floating-title views as a list scrolls.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.MainActivity;
import app.zalletix.view.baby.BabySettingActivity;
import app.zalletix.view.baby.PregnanSettingActivity;
import app.zalletix.view.baby.model.BabyListInfoModel;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customerPager.CustomerPageActivity;
import app.zalletix.view.found.SubbranchInfoActivity;
import app.zalletix.view.guiderStation.ShopGuideDynamicDetailActivity;
import app.zalletix.view.guiderStation.WayStationActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.order.OrdersActivity;
import app.zalletix.view.order.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.order.RefundOrderDetailActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.productList.BrandPrefectureRcyActivity;
import app.zalletix.view.productList.ProListBySearchActivity;
import app.zalletix.view.productList.ProSearchActivity;
import app.zalletix.view.shoppingcart.ShoppingCartActivity;
import app.zalletix.view.store.SearchActivity;
import app.zalletix.view.store.StorePreferentialActivity;
import app.zalletix.view.store.StoreSearchActivity;
import app.zalletix.zpage.imcenter.IMListActivity;

import com.u1city.businessframe.Component.wheelview.DateOrCityChooseLdy;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;

import java.util.Calendar;
import java.util.Locale;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

/**
 * 旧版页面之间的跳转：打开旧版页面并带上目标页面读取的 extra。
 * 没有原生页面的（拼团、文章、评价、供应商、申请退款、下单）打开对应的 H5 页面
 * （AppSession.getBaseUrl() 下的路径，用应用内的网页页面打开）。
 */
public class CenterNavigator {

    /** 广告（BaseModel.type）：1 自定义页面，2 商品，3 促销，4 品牌，5 分类，6 文章 */
    public static final int AD_TYPE_PAGE = 1;
    public static final int AD_TYPE_GOODS = 2;
    public static final int AD_TYPE_PROMOTION = 3;
    public static final int AD_TYPE_BRAND = 4;
    public static final int AD_TYPE_CATEGORY = 5;
    public static final int AD_TYPE_ARTICLE = 6;
    /** 快捷入口（QuickItemView、QuickDefaultView）：10 导购动态，14 签到，15 优惠券 */
    public static final int AD_TYPE_GUIDE_DYNAMIC = 10;
    /**
     * Quick-entry types share BaseModel.type with the ad types, and navigate handles them before
     * it looks at linkId.
     */
    public static final int AD_TYPE_SIGN_IN = 14;
    public static final int AD_TYPE_COUPON = 15;

    /** 旧版订单列表的页签 extra */
    public static final String EXTRA_ORDER_TAB = "ORDER_TAB";
    /** 宝宝页面的请求码 */
    public static final int REQUEST_BABY = 100;
    /** 列表滚过这么多项后显示“回到顶部” */
    public static final int SCROLL_TOP_ITEMS = 6;

    /**
     * Not instantiable, since every member is static.
     */
    private CenterNavigator() {
    }

    // ---- 通用 ----

    private static void start(Context context, Intent intent) {
        // A null context is ignored, so the caller gets neither a launch nor an error.
        if (context == null) {
            return;
        }
        // Starting from a non-Activity context such as the Application requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void start(Context context, Class<?> target) {
        if (context != null) {
            // Launches the target with no extras.
            start(context, new Intent(context, target));
        }
    }

    /** 在应用内的网页页面打开 H5 页面（路径相对于 AppSession.getBaseUrl()） */
    private static void openH5(Context context, String path) {
        if (context != null) {
            // A path such as itemEvaluation?localItemId=12 is joined to the base URL with one
            // slash, so a path starting with a slash would produce two.
            new WebPageHandlePresenter(context).startPage(AppSession.getBaseUrl() + "/" + path);
        }
    }

    private static String encode(String value) {
        // Null becomes an empty value, and reserved characters are percent-encoded, so a&b becomes
        // a%26b and cannot split the query.
        return Uri.encode(value == null ? "" : value);
    }

    // ---- 主页 ----

    /** 打开旧版主页并切到第 tab 个页签（已打开时回到它） */
    public static void openMainTab(Context context, int tab) {
        // Written even when context is null. No tab extra is put on the intent, so the tab reaches
        // MainActivity only through this static field.
        MainActivity.lastTabCurrent = tab;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing MainActivity and
        // delivers the intent to it rather than creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /** 完善资料之后回到主页首页 */
    public static void goToCenter(Context context) {
        openMainTab(context, 0);
    }

    // ---- 商品 ----

    /** 商品详情（ProDetailActivity 读 itemId、storeId） */
    public static void startGoodsDetail(Context context, String itemId, String storeId) {
        // An empty itemId launches nothing, while storeId is passed as given and may be null.
        if (context == null || TextUtils.isEmpty(itemId)) {
            return;
        }
        Intent intent = new Intent(context, ProDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("storeId", storeId);
        start(context, intent);
    }

    /**
     * This and the next five methods forward unchanged to startGoodsDetail, including its
     * empty-itemId check.
     */
    public static void openGoodsDetail(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    public static void toGoodsDetail(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    public static void startProductDetail(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    public static void openProduct(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    public static void openGoods(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    /** H5 页面中的商家商品（businessItemId / tmallShopId） */
    public static void openItemDetail(Context context, String itemId, String storeId) {
        startGoodsDetail(context, itemId, storeId);
    }

    /** 品牌的商品（BrandPrefectureRcyActivity 读 isBrand、CURRENT_BRAND_ID、CURRENT_BRAND_STOREID） */
    public static void startBrand(Context context, int brandId, int storeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BrandPrefectureRcyActivity.class);
        // isBrand is a string marker while both ids travel as int extras, so the reader must use
        // getIntExtra for them.
        intent.putExtra("isBrand", "brand");
        intent.putExtra("CURRENT_BRAND_ID", brandId);
        intent.putExtra("CURRENT_BRAND_STOREID", storeId);
        start(context, intent);
    }

    /** 供应商的店铺（H5） */
    public static void startSupplierShop(Context context, String supplierId, String storeId) {
        // Both ids are percent-encoded, and a null id becomes an empty parameter.
        openH5(context, "supplierShop?supplierId=" + encode(supplierId) + "&storeId=" + encode(storeId));
    }

    public static void openSupplierDetail(Context context, String supplierId, String storeId) {
        startSupplierShop(context, supplierId, storeId);
    }

    /** 商品的评价（H5） */
    public static void startEvaluationList(Context context, int localItemId) {
        // The int id is appended directly and needs no encoding.
        openH5(context, "itemEvaluation?localItemId=" + localItemId);
    }

    /** 分类下的商品（ProListBySearchActivity） */
    public static void openGoodsList(Context context, String categoryId, String categoryName, int searchFromBusinessType,
                                     int storeId, String categoryType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProListBySearchActivity.class);
        // The keys come from ProListBySearchActivity's own constants, so renaming them there keeps
        // both sides in step.
        intent.putExtra(ProListBySearchActivity.INTENTPARAMS_CATEGORYID, categoryId);
        intent.putExtra(ProListBySearchActivity.INTENTPARAMS_CATEGORYNAME, categoryName);
        intent.putExtra(ProListBySearchActivity.INTENTPARAMS_SEARCHFROMBUSINESSTYPE, searchFromBusinessType);
        intent.putExtra(ProListBySearchActivity.INTENTPARAMS_STOREID, storeId);
        intent.putExtra(ProListBySearchActivity.QUICKENTRY_TYPE, categoryType);
        start(context, intent);
    }

    // ---- 促销、拼团 ----

    /** 促销活动的商品（ProFullCutActivity 读 fullReduceId、storeId） */
    public static void startPromotion(Context context, String promotionId, String storeId) {
        // An empty promotionId launches nothing, and the id is sent under the fullReduceId key.
        if (context == null || TextUtils.isEmpty(promotionId)) {
            return;
        }
        Intent intent = new Intent(context, ProFullCutActivity.class);
        intent.putExtra("fullReduceId", promotionId);
        intent.putExtra("storeId", storeId);
        start(context, intent);
    }

    public static void startPromotionDetail(Context context, String promotionId, String storeId) {
        startPromotion(context, promotionId, storeId);
    }

    /** 拼团详情（H5） */
    public static void startGroupDetail(Context context, String groupDetailId, int groupStatus) {
        // groupStatus is appended as a raw number.
        openH5(context, "groupDetail?groupDetailId=" + encode(groupDetailId) + "&groupStatus=" + groupStatus);
    }

    public static void openGroupDetail(Context context, String groupDetailId, int groupStatus) {
        startGroupDetail(context, groupDetailId, groupStatus);
    }

    /** 某个团的信息（H5） */
    public static void startGroupInfo(Context context, String groupId, boolean isJoined, boolean isOwner) {
        // Booleans are sent as 1 or 0, so joined but not owner gives isJoined=1&isOwner=0.
        openH5(context, "groupInfo?groupId=" + encode(groupId) + "&isJoined=" + (isJoined ? 1 : 0)
                + "&isOwner=" + (isOwner ? 1 : 0));
    }

    /**
     * 分享拼团：邀请好友参团的链接（拼团详情 H5 页面）。分享由 ShareManager 进行。
     */
    public static void startGroupShare(Context context, String groupDetailId, String surplusNum, String roleLabel,
                                       String storeId, String title, String picUrl) {
        if (context == null) {
            return;
        }
        ShareContent content = new ShareContent();
        // surplusNum is placed inside the fixed invitation title, and a null value appears as the
        // word null.
        content.setTitle("还差" + surplusNum + "人成团，快来参团吧！");
        content.setText(title);
        content.setImageUrl(picUrl);
        // The share link points at the H5 group detail page and carries the group id, the store id
        // and the share agent id from AppSession, each percent-encoded.
        content.setUrl(AppSession.getBaseUrl() + "/groupDetail?groupDetailId=" + encode(groupDetailId)
                + "&storeId=" + encode(storeId) + "&shareAgentId=" + encode(AppSession.getShareAgentId()));
        // Platforms come from ShareHelper.getPlatforms for this content, and the two trailing
        // arguments are passed as null.
        ShareManager.getInstance().showShare(context, content, ShareHelper.getPlatforms(content), null, null);
    }

    public static void openShareGroup(Context context, String groupDetailId, String surplusNum, String roleLabel,
                                      String storeId, String title, String picUrl) {
        startGroupShare(context, groupDetailId, surplusNum, roleLabel, storeId, title, picUrl);
    }

    // ---- 下单 ----

    /** 确认订单（H5 pay/orderCheck，参数为购物车项的查询串） */
    public static void startConfirmOrder(Context context, String params) {
        // params is appended unencoded, so it must already be a valid query string, and null
        // leaves the URL ending in a bare question mark.
        openH5(context, "pay/orderCheck?" + (params == null ? "" : params));
    }

    public static void startBuyPage(Context context, String params) {
        startConfirmOrder(context, params);
    }

    /** 礼品订单：先选择收礼人数（H5 chooseGiftReceiverNum） */
    public static void startGiftOrder(Context context, String params) {
        // Query handling is the same as in startConfirmOrder.
        openH5(context, "chooseGiftReceiverNum?" + (params == null ? "" : params));
    }

    /** 购物车（ShoppingCartActivity 读 businessId、storeId、sortType） */
    public static void openShoppingCart(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        intent.putExtra("businessId", AppSession.getBusinessId());
        // The store id is converted to a string extra, and sortType 0 is sent on every call.
        intent.putExtra("storeId", String.valueOf(StoreUtils.getStoreId(context)));
        intent.putExtra("sortType", 0);
        start(context, intent);
    }

    // ---- 订单 ----

    /** 订单详情（OrderDetailActivity 读 order_id、IS_FROM_REFUND_ORDER） */
    public static void openOrderDetail(Context context, String orderId, String fromRefund) {
        // An empty orderId launches nothing.
        if (context == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        // Only the exact string "1" sets the flag, and null or any other value gives false.
        intent.putExtra("IS_FROM_REFUND_ORDER", "1".equals(fromRefund));
        start(context, intent);
    }

    /** H5 订单详情链接中的订单 */
    public static void openTradeDetail(Context context, String tradeId, String fromRefund) {
        openOrderDetail(context, tradeId, fromRefund);
    }

    /**
     * 支付之后的订单详情；openOrderList 为 true 时，返回时关闭详情并打开订单列表（ACTION_OPEN_ORDER_LIST）
     */
    public static void openDetailPage(Context context, String orderNo, int type, boolean openOrderList) {
        if (context == null || TextUtils.isEmpty(orderNo)) {
            return;
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderNo);
        // Here the boolean goes under ACTION_OPEN_ORDER_LIST, and no refund flag is sent.
        intent.putExtra("ACTION_OPEN_ORDER_LIST", openOrderList);
        start(context, intent);
    }

    /** 订单列表的第 tab 个页签 */
    public static void openOrderList(Context context, int tab) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra(EXTRA_ORDER_TAB, tab);
        start(context, intent);
    }

    public static void openOrderTab(Context context, int tab) {
        openOrderList(context, tab);
    }

    /** 某个订单所在的订单列表（支付失败后返回）：待付款页签 */
    public static void openOrderList(Context context, String orderId, boolean unpaid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OrdersActivity.class);
        // unpaid selects tab 1, otherwise tab 0, and the order id rides along under order_id.
        intent.putExtra(EXTRA_ORDER_TAB, unpaid ? 1 : 0);
        intent.putExtra("order_id", orderId);
        start(context, intent);
    }

    // ---- 售后 ----

    /** 申请退款（H5 requestRefend）：type 0 货到付款，1 退款，3 拼团失败退款 */
    public static void openRefund(Context context, int type, OrderBean order) {
        // A null order opens nothing, and the context is checked for null later by openH5.
        if (order == null) {
            return;
        }
        // refundType takes type as given, and the numeric store id is turned into a string before
        // encoding.
        openH5(context, "requestRefend?tradeId=" + encode(order.getTid()) + "&refundType=" + type
                + "&storeId=" + encode(String.valueOf(order.getStoreId())));
    }

    public static void openRefundApply(Context context, int type, OrderBean order) {
        openRefund(context, type, order);
    }

    /** 退款单详情（RefundOrderDetailActivity 读 money_id） */
    public static void openRefundMoneyDetail(Context context, String moneyId, boolean fromPay) {
        // An empty moneyId launches nothing.
        if (context == null || TextUtils.isEmpty(moneyId)) {
            return;
        }
        Intent intent = new Intent(context, RefundOrderDetailActivity.class);
        intent.putExtra("money_id", moneyId);
        start(context, intent);
    }

    /**
     * 售后详情：type 4 为退款单（id 为退款 id），其他为退货单（id 为退货 id，RefundGoodsOrderDetailsActivity 读
     * return_goods_id）
     */
    public static void openRefundDetail(Context context, int type, String id, boolean fromPay) {
        // Type 4 is handed off before the checks below because openRefundMoneyDetail makes its own
        // null and empty checks.
        if (type == 4) {
            openRefundMoneyDetail(context, id, fromPay);
            return;
        }
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        // Any type other than 4, for example 3, opens the return-goods page with id as the return
        // id.
        Intent intent = new Intent(context, RefundGoodsOrderDetailsActivity.class);
        intent.putExtra("return_goods_id", id);
        start(context, intent);
    }

    public static void openRefundDetail(Context context, int type, String id, boolean fromPay, boolean fromNewCustomer) {
        openRefundDetail(context, type, id, fromPay);
    }

    /** 取消订单的退款记录 */
    public static void openCancelRecord(Context context, String moneyId) {
        openRefundMoneyDetail(context, moneyId, false);
    }

    // ---- 搜索、门店 ----

    /** 门店内的商品搜索（ProSearchActivity 读 storeId） */
    public static void openSearch(Context context, int storeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProSearchActivity.class);
        intent.putExtra("storeId", storeId);
        start(context, intent);
    }

    /** 首页的搜索：type 0 搜商品和门店（SearchActivity），其他在当前门店内搜商品 */
    public static void startSearchActivity(Context context, int type) {
        // Type 0 opens the combined search, and every other value searches within the current
        // store from StoreUtils.
        if (type == 0) {
            start(context, SearchActivity.class);
        } else {
            openSearch(context, StoreUtils.getStoreId(context));
        }
    }

    /** 搜索商品和门店的结果（SearchActivity 读 keyWords） */
    public static void startSearchResult(Context context, String keyword) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        // A null keyword is put as it is, so the extra is present even then.
        intent.putExtra("keyWords", keyword);
        start(context, intent);
    }

    /** 搜索门店（StoreSearchActivity 读 TYPE_STORE_LIST） */
    public static void openStoreList(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StoreSearchActivity.class);
        // type selects the list mode, and openAttentionStores passes 2.
        intent.putExtra("TYPE_STORE_LIST", type);
        start(context, intent);
    }

    public static void startSearch(Context context, int type) {
        openStoreList(context, type);
    }

    /** 还没有关注的门店时：查找门店 */
    public static void openAttentionStores(Context context) {
        openStoreList(context, 2);
    }

    /** 门店首页（SubbranchInfoActivity 读 storeId） */
    public static void startShop(Context context, String businessId, String storeId, boolean fromDetail) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SubbranchInfoActivity.class);
        intent.putExtra("storeId", storeId);
        start(context, intent);
    }

    /** 模块推荐的门店（StorePreferentialActivity） */
    public static void startModularMore(Context context, int modularId, String modularTitle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StorePreferentialActivity.class);
        // The keys come from StorePreferentialActivity's constants, spelled as they are declared
        // there.
        intent.putExtra(StorePreferentialActivity.ITENTPARAMS_MODULARID, modularId);
        intent.putExtra(StorePreferentialActivity.ITENTPARAMS_MODULAR_TITLE, modularTitle);
        start(context, intent);
    }

    public static void openMoreSalers(Context context, int modularId, String modularTitle) {
        startModularMore(context, modularId, modularTitle);
    }

    // ---- 资讯、动态、消息 ----

    /** 文章（百科）详情（H5 articleDetail） */
    public static void startWikipediaDetail(Context context, String itemWikipediaId, String guiderId) {
        // storeId is the current store from StoreUtils, appended as a plain number, while the two
        // ids are encoded.
        openH5(context, "articleDetail?itemWikipediaId=" + encode(itemWikipediaId)
                + "&storeId=" + StoreUtils.getStoreId(context) + "&guideId=" + encode(guiderId));
    }

    public static void openWikipediaDetail(Context context, String itemWikipediaId, int guiderId) {
        // The int guider id is turned into a string, so 15 becomes "15", before encoding.
        startWikipediaDetail(context, itemWikipediaId, String.valueOf(guiderId));
    }

    /** 门店资讯详情（H5 articleDetail） */
    public static void startInfoDetail(Context context, String itemWikipediaId, int storeId) {
        // Same articleDetail page as the wiki detail, but with an explicit numeric storeId and no
        // guideId.
        openH5(context, "articleDetail?itemWikipediaId=" + encode(itemWikipediaId) + "&storeId=" + storeId);
    }

    /** 门店的促销活动详情（H5 articleDetail） */
    public static void openSaleDetail(Context context, String itemWikipediaId, String storeId) {
        // Here storeId is a string and is therefore encoded.
        openH5(context, "articleDetail?itemWikipediaId=" + encode(itemWikipediaId) + "&storeId=" + encode(storeId));
    }

    /** 导购动态详情（ShopGuideDynamicDetailActivity 读 dynamicId、actionType：0 查看，1 评论） */
    public static void openDynamicDetail(Context context, String themeId, int actionType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ShopGuideDynamicDetailActivity.class);
        // themeId is sent under the dynamicId key.
        intent.putExtra("dynamicId", themeId);
        intent.putExtra("actionType", actionType);
        start(context, intent);
    }

    /** 消息中心 */
    public static void openMessageCenter(Context context) {
        start(context, IMListActivity.class);
    }

    // ---- 宝宝 ----

    /** 修改宝宝（或孕期）资料（BabySettingActivity） */
    public static void openBabyDetail(Activity activity, BabyListInfoModel model) {
        // Both arguments are required because the result comes back to this activity's
        // onActivityResult with REQUEST_BABY.
        if (activity == null || model == null) {
            return;
        }
        Intent intent = new Intent(activity, BabySettingActivity.class);
        intent.putExtra(BabySettingActivity.BABY_ID_EXTRA, model.getEasyAgentBabyId());
        intent.putExtra(BabySettingActivity.BORN_STATUS_EXTRA, model.getBornStatus());
        intent.putExtra(BabySettingActivity.NAME_EXTRA, model.getBabyName());
        intent.putExtra(BabySettingActivity.SEX_EXTRA, model.getBabySex());
        intent.putExtra(BabySettingActivity.BIRTHDAY_EXTRA, model.getBirthday());
        intent.putExtra(BabySettingActivity.PRE_BORN_DATE_EXTRA, model.getPreBornDate());
        activity.startActivityForResult(intent, REQUEST_BABY);
    }

    /** 选择孕育状态（PregnanSettingActivity 读 from、easyAgentBabyId；id "0" 为新增） */
    public static void openBabyPage(Activity activity, int from, String easyAgentBabyId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PregnanSettingActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("easyAgentBabyId", easyAgentBabyId);
        // The result returns to the calling activity's onActivityResult with REQUEST_BABY.
        activity.startActivityForResult(intent, REQUEST_BABY);
    }

    /** 选好孕育状态后设置宝宝资料；结果（保存成功 103）回到 PregnanSettingActivity 的请求 100 */
    public static void startBabyInfoSetting(Activity activity, BabyListInfoModel model) {
        if (activity == null || model == null) {
            return;
        }
        Intent intent = new Intent(activity, BabySettingActivity.class);
        // Only the id and born status are sent, whereas openBabyDetail copies every field.
        intent.putExtra(BabySettingActivity.BABY_ID_EXTRA, model.getEasyAgentBabyId());
        intent.putExtra(BabySettingActivity.BORN_STATUS_EXTRA, model.getBornStatus());
        activity.startActivityForResult(intent, REQUEST_BABY);
    }

    /**
     * 选择日期的底部弹窗：date 为 "yyyy-MM-dd"（空时为今天）；range 0 可选到今年，1 可选到明年
     */
    public static void showDateChooser(Activity activity, String date, int range,
                                       DateOrCityChooseLdy.DateOrCityChooseListener listener) {
        // A finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(activity, R.style.FullScreenDialog, range, true);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to match the 1-based month parsed from date.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(date)) {
            // Only a value that splits into exactly three parts on '-' is read, and any other
            // keeps today's values. Parts are assigned one by one, so when a later part fails to
            // parse, the parts already read stay.
            String[] parts = date.trim().split("-");
            if (parts.length == 3) {
                try {
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]);
                    day = Integer.parseInt(parts[2]);
                } catch (NumberFormatException ignored) {
                    // 不可读的日期从今天开始选
                }
            }
        }
        dialog.setYear(year);
        dialog.setMonth(month);
        dialog.setDay(day);
        dialog.setDateOrCityChooseListener(listener);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, wrap-content height, no decor padding and bottom gravity together make
            // the chooser a full-width sheet at the bottom of the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    // ---- 广告 ----

    /**
     * 打开广告（横幅、快捷入口）指向的内容：有 http 地址时打开网页；否则按类型：1 自定义页面（linkId 为模板 id），
     * 2 商品，3 促销，4 品牌，5 分类，6 文章（linkId 为各自的 id）；快捷入口 10 专属导购的动态，14 签到，
     * 15 我的优惠券（同 QuickDefaultView，不用 linkId）
     */
    public static void navigate(Context context, BaseModel model) {
        if (context == null || model == null) {
            return;
        }
        String url = model.getUrl();
        // Case-insensitive prefix test, so http and https addresses in any letter case open in the
        // web page.
        if (!TextUtils.isEmpty(url) && url.toLowerCase(Locale.ROOT).startsWith("http")) {
            new WebPageHandlePresenter(context).startPage(url);
            return;
        }
        // Quick-entry types need no linkId, so they are handled here and return before the linkId
        // check.
        switch (model.getType()) {
            case AD_TYPE_GUIDE_DYNAMIC: {
                Intent intent = new Intent(context, WayStationActivity.class);
                // The guider id comes from the customer held by AppSession.
                intent.putExtra("guiderId", AppSession.getCustomer().getGuiderId());
                intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                start(context, intent);
                return;
            }
            case AD_TYPE_SIGN_IN:
                start(context, SignInActivity.class);
                return;
            case AD_TYPE_COUPON:
                start(context, NewCouponActivity.class);
                return;
            default:
                break;
        }
        String linkId = model.getLinkId();
        if (TextUtils.isEmpty(linkId)) {
            // A non-http url stands in for a missing linkId, so url "123" with no linkId acts as
            // id 123.
            linkId = url;
        }
        if (TextUtils.isEmpty(linkId)) {
            return;
        }
        // A model store id of 0 falls back to the current store from StoreUtils.
        int storeId = model.getStoreId() != 0 ? model.getStoreId() : StoreUtils.getStoreId(context);
        switch (model.getType()) {
            case AD_TYPE_PAGE: {
                Intent intent = new Intent(context, CustomerPageActivity.class);
                // A non-numeric template id becomes 0 through parseInt.
                intent.putExtra("TemplateId", parseInt(linkId));
                intent.putExtra("storeId", storeId);
                intent.putExtra("title", model.getTitle());
                start(context, intent);
                break;
            }
            case AD_TYPE_GOODS:
                startGoodsDetail(context, linkId, String.valueOf(storeId));
                break;
            case AD_TYPE_PROMOTION:
                startPromotion(context, linkId, String.valueOf(storeId));
                break;
            case AD_TYPE_BRAND:
                startBrand(context, parseInt(linkId), storeId);
                break;
            case AD_TYPE_CATEGORY:
                // Category ads always use business type 0 and an empty quick-entry type.
                openGoodsList(context, linkId, model.getTitle(), 0, storeId, "");
                break;
            case AD_TYPE_ARTICLE:
                startInfoDetail(context, linkId, storeId);
                break;
            // An unknown type does nothing, even when it has a linkId.
            default:
                break;
        }
    }

    public static void openModel(Context context, BaseModel model) {
        navigate(context, model);
    }

    private static int parseInt(String value) {
        try {
            // value is never null here because navigate rejects an empty linkId first. Surrounding
            // spaces are trimmed, so " 7 " gives 7, and "7a" gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- 回到顶部 ----

    /**
     * 列表滚过 SCROLL_TOP_ITEMS 项后显示“回到顶部”按钮，回到前面时隐藏；title（可为 null）在列表头部
     * 滚出屏幕后显示为悬浮标题。按钮的点击由页面自己处理。
     */
    public static void setupScrollTop(PullToRefreshAdapterViewBase<?> list, final View title, final View scrollTop) {
        if (list == null) {
            return;
        }
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollTop != null) {
                    // Threshold example: firstVisibleItem 6 shows the button, and 5 hides it.
                    scrollTop.setVisibility(firstVisibleItem >= SCROLL_TOP_ITEMS ? View.VISIBLE : View.GONE);
                }
                if (title != null) {
                    // The title appears once row 0 is no longer the first visible row.
                    title.setVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public static void bindScrollTop(PullToRefreshAdapterViewBase<?> list, View scrollTop) {
        // Same behavior, without a floating title.
        setupScrollTop(list, null, scrollTop);
    }

    /** 同 setupScrollTop，用于 RecyclerView（按 layoutManager 的第一个可见项） */
    public static void bindScrollTopButton(RecyclerView recyclerView, final View scrollTop,
                                           final GridLayoutManager layoutManager) {
        // A null button makes this a no-op.
        if (recyclerView == null || scrollTop == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Without a layout manager the position counts as 0 and the button stays hidden.
                // Visibility is updated only on scroll events, not when the listener is bound.
                int first = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() : 0;
                scrollTop.setVisibility(first >= SCROLL_TOP_ITEMS ? View.VISIBLE : View.GONE);
            }
        });
    }
}
