/*
 * Fetches SKU data for ProSkuContract and turns the SKU dialog's choices into add-to-cart and
 * buy-now requests for ProSkuDialogContract. Both actions build their parameters with itemParams
 * and add their own fields. They then build the confirm-order query string with orderParams before
 * sending, so the same string reaches the success and failure callbacks. The stored live id and
 * type, the current ProDetailBean and both contracts are set through setters. They are read when a
 * request is built or answered, and they fill in values the caller leaves empty.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.net.Uri;
import android.widget.Button;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商品详情的规格与购买：取商品规格（getProductSkuInfo），加入购物车（addToCart），
 * 立即购买前的检查（checkItemBuy，通过后把确认订单页的参数交给 buyResult）。
 * 规格弹窗给出的 dataMap：PRONNUM 数量、SELECTSKUID 规格 id（0 为无规格）等。
 * 弹窗操作 3 为拼团购买：这时带上拼团活动 id，并请服务端检查是否已有未完成的拼团订单。
 */
public class ProSkuPresenter {

    /** 商品规格：Result 为 ProSkuInfoBean */
    static final String METHOD_SKU_INFO = "getProductSkuInfo";
    /** 弹窗操作：拼团购买 */
    static final int OPERATE_GROUP = 3;

    private final Activity activity;
    private ProSkuDialogContract skuDialogContract;
    private ProSkuContract skuContract;
    /**
     * Fallback live id and type, used by itemParams only when the values passed to addToCart or
     * buyNow are empty.
     */
    private String liveId;
    private String liveType;
    private ProDetailBean proDetail;

    public ProSkuPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setSkuDialogContract(ProSkuDialogContract skuDialogContract) {
        this.skuDialogContract = skuDialogContract;
    }

    public void setSkuContract(ProSkuContract skuContract) {
        this.skuContract = skuContract;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    /** 当前的商品详情（调用方没有给门店时，加购与购买用它的门店） */
    public void setProDetail(ProDetailBean proDetail) {
        this.proDetail = proDetail;
    }

    /**
     * 商品规格，交给 ProSkuContract.itemSkuInfo
     */
    public void requestSkuInfo(int storeId, int customerId, String proId, String stockType) {
        Map<String, String> params = new HashMap<>();
        // storeId and customerId are ints, so they are always sent as numbers. Only stockType is
        // mapped from null to an empty string.
        params.put("StoreId", String.valueOf(storeId));
        params.put("CustomerId", String.valueOf(customerId));
        params.put("ItemId", proId);
        params.put("StockType", stockType == null ? "" : stockType);
        ApiManager.getInstance().get(METHOD_SKU_INFO, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                ProSkuInfoBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<ProSkuInfoBean>().parseObject(result, ProSkuInfoBean.class);
                // An empty result or an unset skuContract ends the call without any callback.
                if (bean != null && skuContract != null) {
                    skuContract.itemSkuInfo(bean);
                }
            }
        });
    }

    /**
     * 加入购物车：成功时 addCartSuccess(operateType)，被拒绝或失败时 contractError(MODE_ADD_CART, …)
     */
    public void addToCart(Button btn, String customerId, String proId, String proType, Map<String, String> dataMap,
                          String storeId, final int operateType, String storeNo, String groupActivityId,
                          String guiderId, String liveId, String liveType, String extraParams) {
        Map<String, String> params = itemParams(customerId, proId, proType, dataMap, storeId, operateType,
                groupActivityId, guiderId, liveId, liveType);
        // StoreNo is added after the itemParams keys, so in insertion order it comes last, just
        // before any extra parameters in the confirm-order string.
        params.put("StoreNo", storeNo == null ? "" : storeNo);
        // result is built before sending and captured by the callbacks, so contractError sees the
        // exact parameters of this request. addCartSuccess gets only operateType.
        final String result = orderParams(params, extraParams);
        HttpCallback callback = new HttpCallback(activity, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (skuDialogContract != null) {
                    skuDialogContract.addCartSuccess(operateType);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // super.onFailure runs before contractError, so the base handling happens even
                // when no dialog contract is set.
                super.onFailure(response);
                if (skuDialogContract != null) {
                    skuDialogContract.contractError(ProSkuDialogContract.MODE_ADD_CART, response, result);
                }
            }
        };
        if (btn != null) {
            // When a button is given, it is handed to the callback with bindButton before the
            // request starts.
            callback.bindButton(btn);
        }
        ApiManager.getInstance().addToCart(params, callback);
    }

    /**
     * 立即购买：先由服务端检查库存、限购与拼团；通过时 buyResult(确认订单参数)，
     * 否则 contractError(MODE_BUY, 答复, 确认订单参数)
     */
    public void buyNow(Button btn, String customerId, String proId, String proType, Map<String, String> dataMap,
                       String storeId, int operateType, String groupActivityId, String guiderId, String liveId,
                       String liveType, int isGift, int isSendSelf, String extraParams) {
        Map<String, String> params = itemParams(customerId, proId, proType, dataMap, storeId, operateType,
                groupActivityId, guiderId, liveId, liveType);
        // IsGift and IsSendSelf are added after the shared fields, which places them after
        // LiveType in the confirm-order string.
        params.put("IsGift", String.valueOf(isGift));
        params.put("IsSendSelf", String.valueOf(isSendSelf));
        final String result = orderParams(params, extraParams);
        HttpCallback callback = new HttpCallback(activity, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (skuDialogContract != null) {
                    // buyResult receives only the prebuilt query string; the server reply itself
                    // is not passed on.
                    skuDialogContract.buyResult(result);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                super.onFailure(response);
                if (skuDialogContract != null) {
                    skuDialogContract.contractError(ProSkuDialogContract.MODE_BUY, response, result);
                }
            }
        };
        if (btn != null) {
            callback.bindButton(btn);
        }
        // The request posts the same params that built result, including CustomerId, which result
        // leaves out.
        ApiManager.getInstance().checkItemBuy(params, callback);
    }

    /** 加购与购买共用的参数 */
    private Map<String, String> itemParams(String customerId, String proId, String proType, Map<String, String> dataMap,
                                           String storeId, int operateType, String groupActivityId, String guiderId,
                                           String liveId, String liveType) {
        // Only operateType 3 counts as a group purchase. Any other value sends GroupActivityId "0"
        // and IsVerifyExistGroupOrder "0".
        boolean group = operateType == OPERATE_GROUP;
        // LinkedHashMap keeps insertion order, and that order fixes the order of keys in the
        // confirm-order string built from this map.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("CustomerId", customerId);
        params.put("ItemId", proId);
        params.put("ItemType", proType == null ? "" : proType);
        // A missing or empty PRONNUM means a count of "1", and a missing or empty SELECTSKUID
        // means SKU "0". A null dataMap gives both defaults.
        params.put("ItemCount", value(dataMap, "PRONNUM", "1"));
        params.put("SkuId", value(dataMap, "SELECTSKUID", "0"));
        // The store falls back to the detail's store only when storeId is empty and setProDetail
        // has been called. For example, storeId "" with a detail whose getStoreId is 15 sends
        // StoreId "15".
        if (StringUtils2.isEmpty(storeId) && proDetail != null) {
            storeId = String.valueOf(proDetail.getStoreId());
        }
        params.put("StoreId", storeId == null ? "" : storeId);
        // A group purchase with a null activity id still sends "0", the same as a normal purchase.
        params.put("GroupActivityId", group && groupActivityId != null ? groupActivityId : "0");
        params.put("IsVerifyExistGroupOrder", group ? "1" : "0");
        // A null guider becomes "0", while firstNonEmpty turns a missing live id or type into an
        // empty string.
        params.put("GuiderId", guiderId == null ? "0" : guiderId);
        params.put("LiveId", firstNonEmpty(liveId, this.liveId));
        params.put("LiveType", firstNonEmpty(liveType, this.liveType));
        return params;
    }

    /** 确认订单页的参数：请求参数（不含顾客 id）加上调用方给的附加参数 */
    private static String orderParams(Map<String, String> params, String extraParams) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // CustomerId is the only key left out of the confirm-order string.
            if (!"CustomerId".equals(entry.getKey())) {
                // appendQueryParameter percent-encodes each key and value, and getEncodedQuery
                // keeps that encoding.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String query = builder.build().getEncodedQuery();
        // getEncodedQuery gives null when no parameter was appended, and that null is turned into
        // an empty string.
        query = query == null ? "" : query;
        if (!StringUtils2.isEmpty(extraParams)) {
            // extraParams is appended unencoded. With query "ItemId=5" and extraParams "From=1"
            // the result is "ItemId=5&From=1", and with an empty query the result is just
            // "From=1".
            query = query.isEmpty() ? extraParams : query + "&" + extraParams;
        }
        return query;
    }

    private static String value(Map<String, String> map, String key, String fallback) {
        String v = map == null ? null : map.get(key);
        // Emptiness is judged by StringUtils2.isEmpty, so an empty value falls back the same way
        // as a missing key or a null map.
        return StringUtils2.isEmpty(v) ? fallback : v;
    }

    private static String firstNonEmpty(String a, String b) {
        // The argument wins over the stored field. For example, a = "" and b = "88" gives "88",
        // while an empty a with a null b gives an empty string.
        if (!StringUtils2.isEmpty(a)) {
            return a;
        }
        return b == null ? "" : b;
    }
}
