/*
 * Builds request maps for a product page and sends four independent calls through ApiManager, each
 * with its own HttpCallback tied to the Activity. The detail call has a dedicated ApiManager
 * method. Live info, evaluation and coupons go through the generic get, using the method names in
 * the constants. Every callback reads detailContract when the reply arrives, so setDetailContract
 * may be called after a request starts, and a null contract means the result is dropped. Empty
 * JSON is turned into null or an empty list before any callback.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页的数据：详情（getProductDetail）、关联直播、评价概况、可领优惠券。
 * 结果交给 setDetailContract 的 ProductDetailContract；只有详情请求的失败交给 error，
 * 其余请求失败时页面保持原样。
 */
public class ProDetailPresenter {

    /** 商品关联的直播：Result.liveList */
    static final String METHOD_LIVE_INFO = "getProductLiveInfo";
    /** 商品评价概况：Result 为 ProEvaluationInfoBean */
    static final String METHOD_EVALUATION_INFO = "getProductEvaluationInfo";
    /** 商品可领的优惠券：Result.availableList、Result.inAvailableList */
    static final String METHOD_COUPON_LIST = "getProductCouponList";

    private final Activity activity;
    /**
     * Set through setDetailContract and read only inside the callbacks. If it stays null, every
     * reply is parsed and then dropped.
     */
    private ProductDetailContract detailContract;

    public ProDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setDetailContract(ProductDetailContract detailContract) {
        this.detailContract = detailContract;
    }

    /**
     * 商品详情
     *
     * @param extraParams 附加的请求参数（可为空）
     */
    public void requestProDetail(String customerId, String proId, String proType, String storeId, String longitude,
                                 String latitude, String stockType, Map<String, String> extraParams) {
        // extraParams go in first, so the fixed keys below overwrite any clash. For example,
        // extraParams {ItemId: 9, Foo: x} with proId "12" sends ItemId 12 and Foo x.
        Map<String, String> params = new HashMap<>();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // CustomerId and ItemId are put as given, while the five fields after them turn null into
        // an empty string.
        params.put("CustomerId", customerId);
        params.put("ItemId", proId);
        params.put("ItemType", proType == null ? "" : proType);
        params.put("StoreId", storeId == null ? "" : storeId);
        params.put("Longitude", longitude == null ? "" : longitude);
        params.put("Latitude", latitude == null ? "" : latitude);
        params.put("StockType", stockType == null ? "" : stockType);
        ApiManager.getInstance().getProductDetail(params, new HttpCallback(activity, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                // An empty result string is not parsed and counts as no bean.
                ProDetailBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<ProDetailBean>().parseObject(result, ProDetailBean.class);
                if (detailContract == null) {
                    return;
                }
                if (bean != null) {
                    detailContract.getProductDetailBean(bean);
                } else {
                    // A reply that succeeds but has an empty result, or parses to null, goes to
                    // error with that same response, so the page handles it like a failed request.
                    detailContract.error(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // The base failure handling runs first, and only then is the contract told.
                super.onFailure(response);
                if (detailContract != null) {
                    detailContract.error(response);
                }
            }
        });
    }

    /** 商品关联的直播 */
    public void requestLiveInfo(int customerId, String proId) {
        Map<String, String> params = new HashMap<>();
        // customerId is an int here, unlike the String in requestProDetail, and String.valueOf
        // sends 0 as "0".
        params.put("CustomerId", String.valueOf(customerId));
        params.put("ItemId", proId);
        ApiManager.getInstance().get(METHOD_LIVE_INFO, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Only the liveList field of the reply is read, and a missing or empty field
                // yields an empty list instead of null.
                String json = response.optString("liveList");
                List<LiveInfoBean> list = StringUtils2.isEmpty(json) ? new ArrayList<LiveInfoBean>()
                        : new JsonParser<LiveInfoBean>().parseList(json, LiveInfoBean.class);
                if (detailContract != null) {
                    // parseList may still return null, so it is replaced by an empty list before
                    // itemLiveInfo is called.
                    detailContract.itemLiveInfo(list == null ? new ArrayList<LiveInfoBean>() : list);
                }
            }
        });
    }

    /** 商品评价概况 */
    public void requestEvaluationInfo(int customerId, String proId) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(customerId));
        params.put("ItemId", proId);
        ApiManager.getInstance().get(METHOD_EVALUATION_INFO, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                ProEvaluationInfoBean bean = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<ProEvaluationInfoBean>().parseObject(result, ProEvaluationInfoBean.class);
                // An empty result produces no callback, so the page keeps whatever evaluation
                // display it had.
                if (bean != null && detailContract != null) {
                    detailContract.itemEvaluationInfo(bean);
                }
            }
        });
    }

    /** 商品可领 / 不可领的优惠券 */
    public void requestCouponList(String customerId, String proId, String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", customerId);
        params.put("ItemId", proId);
        params.put("StoreId", storeId == null ? "" : storeId);
        ApiManager.getInstance().get(METHOD_COUPON_LIST, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (detailContract != null) {
                    // Both lists come from the same response, and each falls back to an empty list
                    // on its own. A reply with only availableList still delivers an empty
                    // inAvailableList.
                    detailContract.itemCouponList(coupons(response, "availableList"), coupons(response, "inAvailableList"));
                }
            }
        });
    }

    /**
     * Reads one JSON array field by key and never returns null: an empty field and a null parse
     * both give a new ArrayList.
     */
    private static List<CashCouponBean> coupons(ApiResponse response, String key) {
        String json = response.optString(key);
        List<CashCouponBean> list = StringUtils2.isEmpty(json) ? null
                : new JsonParser<CashCouponBean>().parseList(json, CashCouponBean.class);
        return list == null ? new ArrayList<CashCouponBean>() : list;
    }
}
