/*
 * Single entry point for the old server interface. Each public call turns its arguments into a
 * string map, names the interface method, and passes both through get or post to send. send hands
 * them to one shared RemoteClient together with the API address and a Relay that forwards results
 * to the caller's ResultCallback. A separate plain Volley queue serves only direct area-list
 * downloads. The client and the queue are both created on first use, and requests on both carry
 * the callback's tag, so cancelRequests stops a page's requests on either one.
 */
package app.zalletix.api;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.zalletix.BuildConfig;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.remote.NetFactory;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ixsavo.ErrorResult;
import com.ixsavo.RemoteClient;
import com.ixsavo.RequestParams;
import com.ixsavo.ResponseCallback;
import com.u1city.module.net.ResultCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * 旧版接口（Volley）。
 * <p>
 * 所有调用都发往同一个地址 {@code <BuildConfig.URL>/old-api}（服务器地址经 zalletix.server 设置替换，
 * 与 NetFactory.serverUrl 相同），由 RemoteClient 加上 method（接口名）、format、user、token 参数：
 * 查询用 GET（参数在地址中），提交用 POST（表单）。答复是 {Code, Message, Result} 的 JSON，
 * 原样交给调用方的 HttpCallback / ResultCallback（Code 为 "000" 表示成功）。
 * 请求以回调的 getTag()（页面或 Fragment）为标签，页面销毁时用 cancelRequests 取消。
 */
public class ApiManager {

    /** 旧接口在服务器上的路径 */
    public static final String API_PATH = "old-api";
    /** 列表默认每页条数 */
    public static final int PAGE_SIZE = 20;

    // ---- 接口名（method 参数） ----
    public static final String METHOD_AREA_LIST = "getAreaList";
    /**
     * These values are sent as the method parameter, so changing one changes which server
     * interface every call using it reaches.
     */
    public static final String METHOD_LOGIN = "dynamicLogin";
    public static final String METHOD_CHECK_CODE = "getVerificationCode";
    public static final String METHOD_THIRD_PARTY_LOGIN = "checkThirdPartyLogin";
    public static final String METHOD_STORE_CONFIG = "getStoreConfig";
    public static final String METHOD_UPDATE_CUSTOMER = "updateCustomerInfo";
    public static final String METHOD_UPDATE_LOGIN_TIME = "updateLoginTime";
    public static final String METHOD_NEW_COUPON = "getNewCoupon";
    public static final String METHOD_MEMBER_CARD = "getMemberCard";
    public static final String METHOD_UPGRADE_VIP = "upgradeVipLevel";
    public static final String METHOD_GUIDER_BY_ID = "getGuiderById";
    public static final String METHOD_GUIDER_BY_CODE = "getGuiderByCode";
    public static final String METHOD_GUIDER_INFO = "getGuiderInfo";
    public static final String METHOD_GUIDER_MOBILE = "getGuiderMobile";
    public static final String METHOD_GUIDER_AUTO_REPLY = "getGuiderAutoReply";
    public static final String METHOD_GUIDER_DYNAMICS = "getGuiderDynamics";
    public static final String METHOD_PRAISE_DYNAMIC = "praiseDynamic";
    public static final String METHOD_COMMENT_REPLY_LIST = "getCommentReplyList";
    public static final String METHOD_NEW_HOME = "getNewHomeData";
    public static final String METHOD_HOME_DATA = "getHomeData";
    public static final String METHOD_HOME_INDEX_TYPE = "getHomeIndexType";
    public static final String METHOD_HOME_TEMPLATE_DATA = "getHomeTemplateData";
    public static final String METHOD_OLD_HOME_DATA = "getOldHomeData";
    public static final String METHOD_LOCAL_ITEMS = "getLocalItems";
    public static final String METHOD_INFORMATION_LIST = "getInformationList";
    public static final String METHOD_STORE_LIST = "getStoreList";
    public static final String METHOD_STORE_LIST_BY_CATEGORY = "getStoreListByCategory";
    public static final String METHOD_SET_ATTENTION = "setAttentionStore";
    public static final String METHOD_STORE_DETAIL = "getStoreDetail";
    public static final String METHOD_NEARBY_STORES = "getNearByStores";
    public static final String METHOD_SUBBRANCH_LIST = "getSubbranchList";
    public static final String METHOD_SUPPLIER_LIST = "getSupplierList";
    public static final String METHOD_GOODS_LIST = "getGoodsList";
    public static final String METHOD_GOODS_TYPES = "getGoodsTypes";
    public static final String METHOD_GOODS_ALL_BRAND = "getGoodsAllBrand";
    public static final String METHOD_GOODS_CLASS_INFO = "getGoodsClassInfo";
    public static final String METHOD_GOODS_CATEGORY_LEVEL = "getGoodsCategoryLevel";
    public static final String METHOD_HOT_SEARCH_WORDS = "getHotSearchWords";
    public static final String METHOD_SEARCH_GOODS = "searchGoods";
    public static final String METHOD_SEARCH_SHOP_GOODS = "searchShopGoods";
    public static final String METHOD_PRODUCT_DETAIL = "getProductDetail";
    public static final String METHOD_LIKE_ITEM = "likeItem";
    public static final String METHOD_ADD_TO_CART = "addToCart";
    public static final String METHOD_CHECK_ITEM_BUY = "checkItemBuy";
    public static final String METHOD_FULL_REDUCE_GOODS = "getFullReduceGoods";
    public static final String METHOD_GIFT_PROMOTION_LIST = "getGiftPromotionList";
    public static final String METHOD_HOT_SALE = "getHotSaleProducts";
    public static final String METHOD_NEW_ARRIVAL = "getNewArrivalItems";
    public static final String METHOD_SPECIAL_SALES = "getSpecialSales";
    public static final String METHOD_MODULAR = "getModularItems";
    public static final String METHOD_COUNTRY = "getCountryItems";
    public static final String METHOD_ORDER_DETAIL = "getOrderDetail";
    public static final String METHOD_GIFT_ORDER_LIST = "getGiftOrderList";
    public static final String METHOD_GIFT_ORDER_DETAIL = "getGiftOrderDetail";
    public static final String METHOD_CANCEL_ORDER = "cancelOrder";
    public static final String METHOD_CONFIRM_RECEIPT = "confirmReceipt";
    public static final String METHOD_REFUND_ACCOUNT = "getRefundAccount";
    public static final String METHOD_PAY_RESULT = "getPayResult";
    public static final String METHOD_TRADE_STATUS = "queryTradeStatus";
    public static final String METHOD_COUPON_DETAIL = "getCouponDetail";
    public static final String METHOD_COUPON_QR_CODE = "getCouponQrCode";
    public static final String METHOD_VOUCHER_STORES = "getVoucherApplyStores";
    public static final String METHOD_BABY_LIST = "getBabyList";
    public static final String METHOD_SAVE_BABY = "saveBabyInfo";
    public static final String METHOD_DELETE_BABY = "deleteBaby";
    public static final String METHOD_SAVE_BORN_STATUS = "saveBornStatus";
    public static final String METHOD_SHARE_INTEGRAL = "shareSendIntegral";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ApiManager instance;

    /**
     * Created on first send; cancelRequests checks it for null because it may not exist yet.
     */
    private RemoteClient remoteClient;
    /**
     * Used only by requestAreaList for absolute addresses that bypass RemoteClient; created on the
     * first such download.
     */
    private RequestQueue plainQueue;

    /**
     * Private, so callers go through getInstance or the static ApiManager().
     */
    private ApiManager() {
    }

    public static ApiManager getInstance() {
        // The first check without the lock keeps later calls cheap; the second check inside the
        // lock stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /** 与 getInstance() 相同（两处旧页面用这个名字取实例） */
    public static ApiManager ApiManager() {
        // A static method with the class's own name: ApiManager.ApiManager() returns the same
        // shared instance as getInstance().
        return getInstance();
    }

    // ---- 发送 ----

    /** 旧接口的地址 */
    public String getApiUrl() {
        // Rebuilt on every call, so whatever NetFactory.serverUrl returns at that moment is the
        // address used.
        return NetFactory.serverUrl(BuildConfig.URL) + API_PATH;
    }

    /** 某个接口（GET）的完整地址，参数不签名；例如给地区列表这样可直接下载的接口 */
    public String getMethodUrl(String method, Map<String, String> params) {
        // Adds the caller's entries in the map's iteration order and then method and format, with
        // values percent-encoded by Uri.Builder; for example {AreaId=5} with getAreaList gives
        // <api url>?AreaId=5&method=getAreaList&format=json.
        Uri.Builder builder = Uri.parse(getApiUrl()).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value becomes an empty parameter (Key=) rather than being dropped.
                builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Appended after the caller's entries, so method and format always come last in the query.
        builder.appendQueryParameter("method", method);
        builder.appendQueryParameter("format", "json");
        return builder.build().toString();
    }

    /**
     * synchronized so that concurrent first calls create only one RemoteClient, built on
     * App.getContext().
     */
    private synchronized RemoteClient client() {
        if (remoteClient == null) {
            remoteClient = new RemoteClient(App.getContext());
        }
        return remoteClient;
    }

    /**
     * synchronized for the same reason as client(); this queue is created on the first direct
     * download.
     */
    private synchronized RequestQueue plainQueue() {
        if (plainQueue == null) {
            plainQueue = Volley.newRequestQueue(App.getContext());
        }
        return plainQueue;
    }

    /** 查询：GET 接口 method，参数在地址中 */
    public void get(String method, Map<String, String> params, ResultCallback callback) {
        // The four get and post overloads differ only in HTTP method and in whether the pairs come
        // as a Map or as RequestParams; all of them end in send.
        send(RemoteClient.Method.GET, method, new RequestParams(params), callback);
    }

    /** 提交：POST 接口 method，参数为表单 */
    public void post(String method, Map<String, String> params, ResultCallback callback) {
        // POST sends the pairs as a form body; everything else matches get.
        send(RemoteClient.Method.POST, method, new RequestParams(params), callback);
    }

    /** 以 RequestParams 查询（旧 presenter 的写法） */
    public void get(String method, RequestParams params, ResultCallback callback) {
        send(RemoteClient.Method.GET, method, params, callback);
    }

    /** 以 RequestParams 提交（旧 presenter 的写法） */
    public void post(String method, RequestParams params, ResultCallback callback) {
        send(RemoteClient.Method.POST, method, params, callback);
    }

    private void send(int httpMethod, String method, RequestParams params, ResultCallback callback) {
        // A null params becomes an empty RequestParams, and a null inner map becomes an empty
        // ArrayMap, so RemoteClient always receives a map to add its method, format, user and
        // token to.
        RequestParams requestParams = params != null ? params : new RequestParams();
        if (requestParams.getParams() == null) {
            requestParams.setParams(new ArrayMap<String, String>());
        }
        // A new Relay wraps the callback for each request, and the address is rebuilt each time
        // through getApiUrl.
        client().sendRequest(getApiUrl(), httpMethod, method, requestParams, new Relay(callback));
    }

    /** 取消标签为 tag（页面或 Fragment）的请求 */
    public void cancelRequests(Object tag) {
        // A null tag returns without touching either client.
        if (tag == null) {
            return;
        }
        // Only clients that already exist are asked to cancel; this method never creates one.
        if (remoteClient != null) {
            remoteClient.cancelRequests(tag);
        }
        if (plainQueue != null) {
            // cancelAll(Object) cancels each request in the queue whose tag equals this one, which
            // covers requestAreaList downloads tagged with callback.getTag().
            plainQueue.cancelAll(tag);
        }
    }

    /**
     * Same as cancelRequests.
     */
    public void cancelRequest(Object tag) {
        cancelRequests(tag);
    }

    /**
     * Same as cancelRequests.
     */
    public void cancel(Object tag) {
        cancelRequests(tag);
    }

    /** 把 RemoteClient 的回调转给 u1city 的 ResultCallback（HttpCallback） */
    private static final class Relay extends ResponseCallback {

        /**
         * May be null; each forwarding method checks it, so a request can be sent without anyone
         * listening.
         */
        private final ResultCallback target;

        Relay(ResultCallback target) {
            // Hands the caller's tag to ResponseCallback so the request is labelled for
            // cancelRequests; a null callback gives a null tag.
            super(target == null ? null : target.getTag());
            this.target = target;
        }

        @Override
        public void onStart() {
            // Forwards the start signal so the caller can, for example, show loading before the
            // answer arrives.
            if (target != null) {
                target.onStart();
            }
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (target != null) {
                // The whole JSON answer is passed on unchanged, whatever its Code; checking Code
                // is left to the caller.
                target.onResponse(response);
            }
        }

        @Override
        public void onFailure(ErrorResult errorResult) {
            if (target != null) {
                // A failure without an ErrorResult or without a VolleyError is reported as
                // NoConnectionError, so onErrorResponse never receives null.
                VolleyError error = errorResult == null ? null : errorResult.getError();
                target.onErrorResponse(error != null ? error : new NoConnectionError());
            }
        }
    }

    /**
     * Turns alternating keys and values into a map, with keys through String.valueOf and null
     * values as "": params("CustomerId", 12, "Mobile", null) gives {CustomerId=12, Mobile=}. The i
     * + 1 bound ignores an odd trailing key, and a repeated key keeps its later value.
     */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> map = new ArrayMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            // Numbers and booleans go as their String.valueOf text, so a double 120.5 is sent as
            // "120.5" and a long template id as its digits.
            map.put(String.valueOf(keyValues[i]), value == null ? "" : String.valueOf(value));
        }
        return map;
    }

    /**
     * Copies into a new map so later changes on either side do not reach the other; a null map
     * gives an empty one.
     */
    private static Map<String, String> copy(Map<String, String> params) {
        Map<String, String> map = new ArrayMap<>();
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }

    // ---- 顾客、登录 ----

    /** 地区列表（省市区）：Result.areaList */
    public void getAreaList(Map<String, String> params, ResultCallback callback) {
        get(METHOD_AREA_LIST, copy(params), callback);
    }

    /**
     * 按地址下载地区列表（AppSession.getAreaUrl 给出的地址，答复同 getAreaList）；地址为空时走 getAreaList
     */
    public void requestAreaList(String url, final ResultCallback callback) {
        // A null or empty address falls back to the RemoteClient path, with no parameters beyond
        // what send adds.
        if (TextUtils.isEmpty(url)) {
            getAreaList(null, callback);
            return;
        }
        // The callback serves as both the Volley listener and the error listener; the GET carries
        // no JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, callback, callback);
        if (callback != null) {
            // Tagged with the caller's tag so cancelRequests also stops this download; onStart is
            // called by hand here, as Relay does on the RemoteClient path.
            request.setTag(callback.getTag());
            callback.onStart();
        }
        // This queue adds nothing to the request, so unlike send no method, format, user or token
        // parameters are attached.
        plainQueue().add(request);
    }

    /**
     * 登录：type 1 账号密码（password 为加密后的密码），2 短信验证码（password 为用户输入的验证码，由服务端校验）。
     * Result：顾客资料、html5Url、isNewHome、homeRefreshMinutes、guiderAlias、isExistIMAccount、门店信息
     */
    public void dynamicLogin(String customerId, String mobile, int type, String password, String cityId, String areaId,
                             ResultCallback callback) {
        // LoginType is an int turned into text by params (type 2 sends LoginType=2); as a POST,
        // the password or code travels in the form body, not in the address.
        post(METHOD_LOGIN, params("CustomerId", customerId, "Mobile", mobile, "LoginType", type,
                "Password", password, "CityId", cityId, "AreaId", areaId), callback);
    }

    /** 短信验证码：验证码只发到手机，不在返回结果里 */
    public void getVerificationCode(String customerId, String mobile, int type, String cityId, String areaId,
                                    ResultCallback callback) {
        // CodeType is sent as the decimal text of type; null ids are sent as empty values.
        post(METHOD_CHECK_CODE, params("CustomerId", customerId, "Mobile", mobile, "CodeType", type,
                "CityId", cityId, "AreaId", areaId), callback);
    }

    /** 第三方（微信 type 1）登录检查：Result.checkResult（3 已绑定）、Result.customerInfo */
    public void checkThirdPartyLogin(String openId, String type, ResultCallback callback) {
        // type is already a string and is sent as it is, for example "1".
        post(METHOD_THIRD_PARTY_LOGIN, params("OpenId", openId, "ThirdPartyType", type), callback);
    }

    /** 门店的登录配置：Result.isOpenStoreScanCode、Result.isOpenWXLogin */
    public void getStoreConfig(String storeId, String cityId, String areaId, ResultCallback callback) {
        get(METHOD_STORE_CONFIG, params("StoreId", storeId, "CityId", cityId, "AreaId", areaId), callback);
    }

    /** 完善资料 */
    public void updateCustomerInfo(String customerId, String sex, String provinceCode, String cityCode, String areaCode,
                                   String mobile, String email, String qq, String name, String weixin, String birthday,
                                   String age, ResultCallback callback) {
        // Twelve fields go in one form; a null argument is sent as an empty value rather than left
        // out, so the server receives every key.
        post(METHOD_UPDATE_CUSTOMER, params("CustomerId", customerId, "Sex", sex, "ProvinceCode", provinceCode,
                "CityCode", cityCode, "AreaCode", areaCode, "Mobile", mobile, "Email", email, "QQ", qq,
                "Name", name, "Weixin", weixin, "Birthday", birthday, "Age", age), callback);
    }

    /** 记录登录时间：Result.serverTime */
    public void updateLoginTime(String customerId, ResultCallback callback) {
        // Sends only CustomerId; the server time comes back in the answer.
        post(METHOD_UPDATE_LOGIN_TIME, params("CustomerId", customerId), callback);
    }

    /** 新优惠券提醒：Result.title、Result.couponNum */
    public void getNewCoupon(int customerId, ResultCallback callback) {
        get(METHOD_NEW_COUPON, params("CustomerId", customerId), callback);
    }

    /** 会员卡：Result 为 MemberCardModel */
    public void getMemberCard(Map<String, String> params, ResultCallback callback) {
        get(METHOD_MEMBER_CARD, copy(params), callback);
    }

    /** 升级会员等级（领取特权） */
    public void upgradeVipLevel(int customerId, int vipLevel, ResultCallback callback) {
        // Both ids are ints sent as their decimal text.
        post(METHOD_UPGRADE_VIP, params("CustomerId", customerId, "VipLevel", vipLevel), callback);
    }

    // ---- 导购 ----

    /** 按导购 id 查导购：Result 为 GuideBean，另有 guiderAlias */
    public void getGuiderById(String customerId, String guiderId, ResultCallback callback) {
        get(METHOD_GUIDER_BY_ID, params("CustomerId", customerId, "GuiderId", guiderId), callback);
    }

    /** 按导购码（或扫码得到的链接）查导购：同 getGuiderById */
    public void getGuiderByCode(String guiderCode, String customerId, ResultCallback callback) {
        get(METHOD_GUIDER_BY_CODE, params("GuiderCode", guiderCode, "CustomerId", customerId), callback);
    }

    /** 导购资料：Result 为 GuideBean */
    public void getGuiderInfo(int guiderId, ResultCallback callback) {
        get(METHOD_GUIDER_INFO, params("GuiderId", guiderId), callback);
    }

    /** 导购电话：Result.mobile */
    public void getGuiderMobile(int guiderId, ResultCallback callback) {
        get(METHOD_GUIDER_MOBILE, params("GuiderId", guiderId), callback);
    }

    /** 导购离线自动回复：Result.isAutoReplyDuration（1 离线）、Result.autoReplyMessage */
    public void getGuiderAutoReply(int customerId, String guiderId, ResultCallback callback) {
        get(METHOD_GUIDER_AUTO_REPLY, params("CustomerId", customerId, "GuiderId", guiderId), callback);
    }

    /** 导购小站的动态（分页） */
    public void requestGuiderDynamics(int userId, int guiderId, int pageIndex, ResultCallback callback) {
        get(METHOD_GUIDER_DYNAMICS, params("UserId", userId, "GuiderId", guiderId, "PageIndex", pageIndex,
                "PageSize", PAGE_SIZE), callback);
    }

    /** 点赞（operate 1）/ 取消点赞（0） */
    public void praiseDynamic(String userId, String themeId, int operate, ResultCallback callback) {
        // operate is sent as its decimal text, for example Operate=1 to praise.
        post(METHOD_PRAISE_DYNAMIC, params("UserId", userId, "ThemeId", themeId, "Operate", operate), callback);
    }

    /** 评论回复：Result.commentReplyList、Result.total */
    public void getCommentReplyList(String customerId, int pageIndex, int pageSize, ResultCallback callback) {
        get(METHOD_COMMENT_REPLY_LIST, params("CustomerId", customerId, "PageIndex", pageIndex, "PageSize", pageSize),
                callback);
    }

    // ---- 首页、资讯 ----

    /** 商圈首页：Result 为 NewHomeModel */
    public void getNewHomeData(int customerId, int storeId, String isNew, ResultCallback callback) {
        get(METHOD_NEW_HOME, params("CustomerId", customerId, "StoreId", storeId, "IsNew", isNew), callback);
    }

    /** 发现页：Result.homeDataList、Result.total */
    public void getHomeData(String userId, String longitude, String latitude, int pageIndex, int pageSize,
                            String appVersion, ResultCallback callback) {
        get(METHOD_HOME_DATA, params("UserId", userId, "Longitude", longitude, "Latitude", latitude,
                "PageIndex", pageIndex, "PageSize", pageSize, "AppVersion", appVersion), callback);
    }

    /** 门店首页用哪一版：Result.isNewHome（1 为模板首页） */
    public void getHomeIndexType(int customerId, ResultCallback callback) {
        get(METHOD_HOME_INDEX_TYPE, params("CustomerId", customerId), callback);
    }

    /**
     * 模板首页的一页模块：Result.total、Result.distance、Result.homeDataList
     * （自定义页另有 pageTitle、pageIntroduction、pageLogoUrl）
     */
    public void getHomeTemplateData(boolean isCustomerPage, long templateId, int customerId, int storeId,
                                    double longitude, double latitude, String appVersion, int pageIndex,
                                    int pageSize, int templateType, ResultCallback callback) {
        get(METHOD_HOME_TEMPLATE_DATA, params("IsCustomerPage", isCustomerPage ? 1 : 0, "TemplateId", templateId,
                "CustomerId", customerId, "StoreId", storeId, "Longitude", longitude, "Latitude", latitude,
                "AppVersion", appVersion, "PageIndex", pageIndex, "PageSize", pageSize,
                "TemplateType", templateType), callback);
    }

    /** 旧版首页的固定模块：Result.total、Result.distance 与各模块 */
    public void getOldHomeData(int customerId, String businessId, int guiderId, double longitude, double latitude,
                               ResultCallback callback) {
        get(METHOD_OLD_HOME_DATA, params("CustomerId", customerId, "BusinessId", businessId, "GuiderId", guiderId,
                "Longitude", longitude, "Latitude", latitude), callback);
    }

    /** 旧版首页下方的本店商品：Result.localItemsTotal、Result.localItems */
    public void getLocalItems(int customerId, String businessId, int guiderId, int pageIndex, int pageSize,
                              ResultCallback callback) {
        get(METHOD_LOCAL_ITEMS, params("CustomerId", customerId, "BusinessId", businessId, "GuiderId", guiderId,
                "PageIndex", pageIndex, "PageSize", pageSize), callback);
    }

    /** 资讯列表（严选 / 专题） */
    public void getInformationList(int storeId, String cityId, int pageIndex, int pageSize, int type,
                                   ResultCallback callback) {
        get(METHOD_INFORMATION_LIST, params("StoreId", storeId, "CityId", cityId, "PageIndex", pageIndex,
                "PageSize", pageSize, "Type", type), callback);
    }

    // ---- 门店 ----

    /** 门店列表（关注的、类目专区、查找）：Result.storeList、Result.pageCount */
    public void getStoreList(Map<String, String> params, ResultCallback callback) {
        get(METHOD_STORE_LIST, copy(params), callback);
    }

    /** 某个门店分类下的门店：Result.storeList */
    public void getStoreListByCategory(String customerId, String isAttention, String categoryId, int pageIndex,
                                       int pageSize, ResultCallback callback) {
        get(METHOD_STORE_LIST_BY_CATEGORY, params("CustomerId", customerId, "IsAttention", isAttention,
                "CategoryId", categoryId, "PageIndex", pageIndex, "PageSize", pageSize), callback);
    }

    /** 关注（attentionStatus "1"）/ 取消关注（"0"）门店 */
    public void setAttention(String customerId, int storeId, String attentionStatus, String guiderId,
                             ResultCallback callback) {
        // attentionStatus is a string, so "1" or "0" is sent literally; a null guiderId goes as an
        // empty value.
        post(METHOD_SET_ATTENTION, params("CustomerId", customerId, "StoreId", storeId,
                "AttentionStatus", attentionStatus, "GuiderId", guiderId), callback);
    }

    /** 关注 / 取消关注门店（参数 CustomerId、StoreId、AttentionStatus） */
    public void setAttention(RequestParams params, ResultCallback callback) {
        // The RequestParams reach send unchanged, so the caller must already have filled in
        // CustomerId, StoreId and AttentionStatus; nothing is added here.
        post(METHOD_SET_ATTENTION, params, callback);
    }

    /** 门店详情与在售商品（分页） */
    public void getStoreDetail(String storeId, String pageIndex, double longitude, double latitude, String city,
                               ResultCallback callback) {
        get(METHOD_STORE_DETAIL, params("StoreId", storeId, "PageIndex", pageIndex, "PageSize", PAGE_SIZE,
                "Longitude", longitude, "Latitude", latitude, "City", city), callback);
    }

    /** 附近门店 */
    public void getNearByStores(int userId, String storeName, String businessId, String longitude, String latitude,
                                String city, int pageIndex, int pageSize, ResultCallback callback) {
        get(METHOD_NEARBY_STORES, params("UserId", userId, "StoreName", storeName, "BusinessId", businessId,
                "Longitude", longitude, "Latitude", latitude, "City", city, "PageIndex", pageIndex,
                "PageSize", pageSize), callback);
    }

    /** 分店列表 */
    public void getSubbranchList(int customerId, String easyChannelId, String businessId, String longitude,
                                 String latitude, String city, int pageIndex, int pageSize, ResultCallback callback) {
        get(METHOD_SUBBRANCH_LIST, params("CustomerId", customerId, "EasyChannelId", easyChannelId,
                "BusinessId", businessId, "Longitude", longitude, "Latitude", latitude, "City", city,
                "PageIndex", pageIndex, "PageSize", pageSize), callback);
    }

    /** 供应商列表 */
    public void requestSupplierList(String customerId, String storeId, ResultCallback callback) {
        get(METHOD_SUPPLIER_LIST, params("CustomerId", customerId, "StoreId", storeId), callback);
    }

    // ---- 商品 ----

    /** 商品列表：Result.items、Result.total */
    public void getGoodsList(String storeId, String userId, int pageIndex, String firstTypeId, String secondTypeId,
                             Map<String, String> queryParams, int orderType, ResultCallback callback) {
        // Copied first so the caller's map is left untouched.
        Map<String, String> map = copy(queryParams);
        // The fixed keys are written over the copy, so a queryParams entry with the same key, such
        // as PageSize, is replaced by the value here (PAGE_SIZE, 20).
        map.putAll(params("StoreId", storeId, "UserId", userId, "PageIndex", pageIndex, "PageSize", PAGE_SIZE,
                "ParentTypeId", firstTypeId, "ChildTypeId", secondTypeId, "OrderType", orderType));
        get(METHOD_GOODS_LIST, map, callback);
    }

    /** 商品分类 */
    public void getGoodsTypes(String storeId, String userId, String businessId, ResultCallback callback) {
        get(METHOD_GOODS_TYPES, params("StoreId", storeId, "UserId", userId, "BusinessId", businessId), callback);
    }

    /** 全部品牌 */
    public void getGoodsAllBrand(String customerId, String type, String storeId, ResultCallback callback) {
        get(METHOD_GOODS_ALL_BRAND, params("CustomerId", customerId, "Type", type, "StoreId", storeId), callback);
    }

    /** 分类下的商品 */
    public void getGoodsClassInfo(int customerId, String categoryType, String categoryId, String storeId,
                                  ResultCallback callback) {
        get(METHOD_GOODS_CLASS_INFO, params("CustomerId", customerId, "CategoryType", categoryType,
                "CategoryId", categoryId, "StoreId", storeId), callback);
    }

    /** 分类层级 */
    public void requestGoodsCategoryLevel(int customerId, String categoryType, String categoryLevelId, String storeId,
                                          ResultCallback callback) {
        get(METHOD_GOODS_CATEGORY_LEVEL, params("CustomerId", customerId, "CategoryType", categoryType,
                "CategoryLevelId", categoryLevelId, "StoreId", storeId), callback);
    }

    /** 热门搜索词：Result.hotSearchWordList */
    public void getHotSearchWords(int customerId, ResultCallback callback) {
        get(METHOD_HOT_SEARCH_WORDS, params("CustomerId", customerId), callback);
    }

    /** 搜索商品：Result.localItems、Result.total */
    public void searchGoods(String customerId, String areaCode, String keyword, int pageIndex, int pageSize,
                            int orderType, int orderTypeIndex, String brandIds, String categoryId, int isShop,
                            int storeId, ResultCallback callback) {
        get(METHOD_SEARCH_GOODS, params("CustomerId", customerId, "AreaCode", areaCode, "KeyWord", keyword,
                "PageIndex", pageIndex, "PageSize", pageSize, "OrderType", orderType,
                "OrderTypeIndex", orderTypeIndex, "BrandIds", brandIds, "CategoryId", categoryId,
                "IsShop", isShop, "StoreId", storeId), callback);
    }

    /** 在商家内搜索商品：同 searchGoods */
    public void searchShopGoods(String customerId, int businessId, String keyword, int pageIndex, int pageSize,
                                int orderType, int orderTypeIndex, int parentTypeId, int childTypeId,
                                ResultCallback callback) {
        get(METHOD_SEARCH_SHOP_GOODS, params("CustomerId", customerId, "BusinessId", businessId, "KeyWord", keyword,
                "PageIndex", pageIndex, "PageSize", pageSize, "OrderType", orderType,
                "OrderTypeIndex", orderTypeIndex, "ParentTypeId", parentTypeId, "ChildTypeId", childTypeId), callback);
    }

    /** 商品详情：Result 为 ProDetailBean */
    public void getProductDetail(Map<String, String> params, ResultCallback callback) {
        get(METHOD_PRODUCT_DETAIL, copy(params), callback);
    }

    /** 喜欢（isLike 1）/ 取消喜欢（0）商品 */
    public void likeItem(int itemType, String customerId, String itemId, int isLike, int storeId,
                         ResultCallback callback) {
        // ItemType, IsLike and StoreId are ints sent as text; itemId and customerId go as given.
        post(METHOD_LIKE_ITEM, params("ItemType", itemType, "CustomerId", customerId, "ItemId", itemId,
                "IsLike", isLike, "StoreId", storeId), callback);
    }

    /** 加入购物车 */
    public void addToCart(Map<String, String> params, ResultCallback callback) {
        // Sent as a copy, so anything added to the request's map afterwards stays out of the
        // caller's map.
        post(METHOD_ADD_TO_CART, copy(params), callback);
    }

    /** 购买前检查（库存、限购、拼团）：Code 001 / 004 提示，005–008 拼团提示 */
    public void checkItemBuy(Map<String, String> params, ResultCallback callback) {
        // Codes other than 000 are not failures here: they reach onResponse like any other answer,
        // and the caller decides what to show.
        post(METHOD_CHECK_ITEM_BUY, copy(params), callback);
    }

    // ---- 活动 ----

    /** 满减活动的商品 */
    public void getFullReduceGoods(String customerId, int pageIndex, int pageSize, String fullReduceId,
                                   String storeId, ResultCallback callback) {
        get(METHOD_FULL_REDUCE_GOODS, params("CustomerId", customerId, "PageIndex", pageIndex, "PageSize", pageSize,
                "FullReduceId", fullReduceId, "StoreId", storeId), callback);
    }

    /** 买赠活动列表 */
    public void getGiftPromotionList(int pageIndex, int pageSize, String storeId, ResultCallback callback) {
        get(METHOD_GIFT_PROMOTION_LIST, params("PageIndex", pageIndex, "PageSize", pageSize, "StoreId", storeId),
                callback);
    }

    /** 热卖商品 */
    public void getHotSaleProducts(int customerId, int pageIndex, ResultCallback callback) {
        get(METHOD_HOT_SALE, params("CustomerId", customerId, "PageIndex", pageIndex, "PageSize", PAGE_SIZE), callback);
    }

    /** 新品 */
    public void getNewArrivalItems(int customerId, int guiderId, int pageIndex, ResultCallback callback) {
        get(METHOD_NEW_ARRIVAL, params("CustomerId", customerId, "GuiderId", guiderId, "PageIndex", pageIndex,
                "PageSize", PAGE_SIZE), callback);
    }

    /** 特卖 */
    public void getSpecialSales(int customerId, int guiderId, int pageIndex, ResultCallback callback) {
        get(METHOD_SPECIAL_SALES, params("CustomerId", customerId, "GuiderId", guiderId, "PageIndex", pageIndex,
                "PageSize", PAGE_SIZE), callback);
    }

    /** 首页模块的更多商品 */
    public void requestModular(int modularType, String agentId, String modularId, String pageIndex, String pageSize,
                               int storeId, ResultCallback callback) {
        get(METHOD_MODULAR, params("ModularType", modularType, "AgentId", agentId, "ModularId", modularId,
                "PageIndex", pageIndex, "PageSize", pageSize, "StoreId", storeId, "CustomerId", AppSession.getCustomerId()),
                callback);
    }

    /** 国家馆的商品 */
    public void requestCountry(String agentId, String countryId, String storeId, String pageIndex, String pageSize,
                               ResultCallback callback) {
        get(METHOD_COUNTRY, params("AgentId", agentId, "CountryId", countryId, "StoreId", storeId,
                "PageIndex", pageIndex, "PageSize", pageSize, "CustomerId", AppSession.getCustomerId()), callback);
    }

    // ---- 订单、支付 ----

    /** 订单详情：Result 为 OrderBean */
    public void orderRequest(String customerId, String tradeId, ResultCallback callback) {
        get(METHOD_ORDER_DETAIL, params("CustomerId", customerId, "TradeId", tradeId), callback);
    }

    /** 送礼订单列表（GiftType：送给自己、送给朋友、朋友送我）：Result 为 {total, orderList} */
    public void getGiftOrderList(String customerId, String giftType, String pageIndex, String pageSize,
                                 ResultCallback callback) {
        get(METHOD_GIFT_ORDER_LIST, params("CustomerId", customerId, "GiftType", giftType, "PageIndex", pageIndex,
                "PageSize", pageSize), callback);
    }

    /** 送礼订单详情：Result 为 GiftOrderDetailModel */
    public void getGiftOrderDetail(String customerId, String giftType, String tradeId, ResultCallback callback) {
        get(METHOD_GIFT_ORDER_DETAIL, params("CustomerId", customerId, "GiftType", giftType, "TradeId", tradeId),
                callback);
    }

    /**
     * customerId is an int here but a String in confirmReceipt; both end up as the same decimal
     * text.
     */
    public void cancelOrder(int customerId, String tradeId, ResultCallback callback) {
        post(METHOD_CANCEL_ORDER, params("CustomerId", customerId, "TradeId", tradeId), callback);
    }

    /**
     * Same two keys as cancelOrder; only the interface name differs.
     */
    public void confirmReceipt(String customerId, String tradeId, ResultCallback callback) {
        post(METHOD_CONFIRM_RECEIPT, params("CustomerId", customerId, "TradeId", tradeId), callback);
    }

    /**
     * 退款账户：refundOrderTag 1 按退货单（goodsOrMoneyId 为退货 id），2 按退款单（为退款 id）。
     * Result 为 RefundAccountBean
     */
    public void getRefundAccount(String customerId, int refundOrderTag, String goodsOrMoneyId, String tradeId,
                                 ResultCallback callback) {
        get(METHOD_REFUND_ACCOUNT, params("CustomerId", customerId, "RefundOrderTag", refundOrderTag,
                "GoodsOrMoneyId", goodsOrMoneyId, "TradeId", tradeId), callback);
    }

    /**
     * Sends the same request as getRefundAccount.
     */
    public void fetchRefundAccount(String customerId, int refundOrderTag, String goodsOrMoneyId, String tradeId,
                                   ResultCallback callback) {
        getRefundAccount(customerId, refundOrderTag, goodsOrMoneyId, tradeId, callback);
    }

    /** 支付结果：Result 为 PaySuccessBean */
    public void queryPayResult(int customerId, String orderNo, ResultCallback callback) {
        get(METHOD_PAY_RESULT, params("CustomerId", customerId, "OrderNo", orderNo), callback);
    }

    /**
     * Sends the same request as queryPayResult.
     */
    public void fetchPaySucceedInfo(int customerId, String orderNo, ResultCallback callback) {
        queryPayResult(customerId, orderNo, callback);
    }

    /** 订单状态：Result.orderStatus（1 待付款） */
    public void queryTradeStatus(int customerId, int tradeId, ResultCallback callback) {
        get(METHOD_TRADE_STATUS, params("CustomerId", customerId, "TradeId", tradeId), callback);
    }

    // ---- 优惠券 ----

    /** 优惠券详情 */
    public void getCouponDetail(int customerId, int recordId, double longitude, double latitude,
                                ResultCallback callback) {
        get(METHOD_COUPON_DETAIL, params("CustomerId", customerId, "RecordId", recordId, "Longitude", longitude,
                "Latitude", latitude), callback);
    }

    /** 优惠券的二维码与条码 */
    public void getCouponQrCode(String customerId, String couponCode, ResultCallback callback) {
        get(METHOD_COUPON_QR_CODE, params("CustomerId", customerId, "CouponCode", couponCode), callback);
    }

    /** 可用门店：Result.storeList、Result.pages */
    public void getVoucherApplyStores(String couponId, String businessId, double longitude, double latitude,
                                      String customerId, ResultCallback callback) {
        get(METHOD_VOUCHER_STORES, params("CouponId", couponId, "BusinessId", businessId, "Longitude", longitude,
                "Latitude", latitude, "CustomerId", customerId), callback);
    }

    // ---- 宝宝 ----

    /** 宝宝列表：Result.status、Result.babyList */
    public void getBabyList(int customerId, ResultCallback callback) {
        get(METHOD_BABY_LIST, params("CustomerId", customerId), callback);
    }

    /** 保存宝宝（easyAgentBabyId 0 为新增） */
    public void saveBabyInfo(int easyAgentBabyId, int customerId, String babyName, int babySex, String birthday,
                             String preBornDate, int bornStatus, ResultCallback callback) {
        // Sends the same seven keys as saveBornStatus; only the interface name differs.
        post(METHOD_SAVE_BABY, params("EasyAgentBabyId", easyAgentBabyId, "CustomerId", customerId,
                "BabyName", babyName, "BabySex", babySex, "Birthday", birthday, "PreBornDate", preBornDate,
                "BornStatus", bornStatus), callback);
    }

    public void deleteBaby(int easyAgentBabyId, ResultCallback callback) {
        // CustomerId is read from AppSession.getCustomerId() at call time instead of being passed
        // in.
        post(METHOD_DELETE_BABY, params("EasyAgentBabyId", easyAgentBabyId, "CustomerId", AppSession.getCustomerId()), callback);
    }

    /** 保存孕育状态 */
    public void saveBornStatus(int easyAgentBabyId, int customerId, String babyName, int babySex, String birthday,
                               String preBornDate, int bornStatus, ResultCallback callback) {
        // Same seven keys as saveBabyInfo; only the interface name differs.
        post(METHOD_SAVE_BORN_STATUS, params("EasyAgentBabyId", easyAgentBabyId, "CustomerId", customerId,
                "BabyName", babyName, "BabySex", babySex, "Birthday", birthday, "PreBornDate", preBornDate,
                "BornStatus", bornStatus), callback);
    }

    // ---- 分享 ----

    /** 分享后送积分（shareType 1 商品）：Result.integral */
    public void shareSendIntegral(int customerId, int shareType, String itemId, ResultCallback callback) {
        // A null itemId is sent as ItemId with an empty value.
        post(METHOD_SHARE_INTEGRAL, params("CustomerId", customerId, "ShareType", shareType, "ItemId", itemId),
                callback);
    }
}
