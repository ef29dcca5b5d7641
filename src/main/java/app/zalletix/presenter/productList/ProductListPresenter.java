/*
 * Sends three store-product requests for a list page and hands the results to callbacks passed
 * with each call: a page of in-store products as a list plus a total, the products a coupon
 * applies to as one ProductListModel, and a favorite toggle reported as success or failure. The
 * only state is the context given at construction, which is passed into every HttpCallback.
 * Callers may pass null callbacks; every success and error path checks for that before reporting.
 */
package app.zalletix.presenter.productList;

import android.content.Context;

import app.zalletix.api.ApiManager;
import app.zalletix.product.model.ProductListModel;
import app.zalletix.product.model.ProductModel;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 门店商品列表（ProductListFragment）：店内搜索 / 分类商品，和优惠券适用的商品。
 * context 可以为空（页面在附加到界面前就创建了 presenter），这时请求不显示提示。
 */
public class ProductListPresenter implements ProductContract.ProBasePresenter {

    /** 优惠券适用的商品：Result.couponTip、productList、total */
    static final String METHOD_COUPON_ITEMS = "getCouponApplyItems";
    /** 收藏 / 取消收藏（参数 CustomerId、FavorId、FavorType 1 收藏 0 取消、Type 0 商品、StoreId） */
    static final String METHOD_SET_FAVOR = "setFavor";

    /**
     * May be null; handed unchanged to every HttpCallback.
     */
    private final Context context;

    public ProductListPresenter(Context context) {
        this.context = context;
    }

    /**
     * 店内商品（参数 CustomerId、StoreId、KeyWord、JsonItemCategoryId、OrderTypeIndex、PageIndex、PageSize）：
     * Result.localItems 解析成 ProductModel 列表，与 Result.total 一起交给回调；失败时不回调
     */
    public void getData(RequestParams params, final BaseCallBack.LoadListCallback loadListCallback) {
        // Only onSuccess is overridden here, so errors are left to HttpCallback's own handling.
        ApiManager.getInstance().get(ApiManager.METHOD_SEARCH_SHOP_GOODS, params, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // A missing or empty localItems gives an empty list instead of being parsed.
                String items = response.optString("localItems");
                List<ProductModel> list = StringUtils2.isEmpty(items) ? new ArrayList<ProductModel>()
                        : new JsonParser<ProductModel>().parseList(items, ProductModel.class);
                // With a null callback the request and the parsing still run; only the report is
                // skipped.
                if (loadListCallback != null) {
                    loadListCallback.onLoadedList(list, response.getTotal());
                }
            }
        });
    }

    /**
     * 优惠券（CouponId）或领券记录（RecordId）适用的商品，一页解析成 ProductListModel；
     * 失败时 onLoadedFail(null)
     */
    public void getProductListByCouponRecordId(Map<String, String> map,
                                               final BaseCallBack.LoadCallback<ProductListModel> pageCallback) {
        // The map is passed through unchanged; this method adds no keys of its own.
        ApiManager.getInstance().get(METHOD_COUPON_ITEMS, map, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String result = response.getResult();
                ProductListModel model = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<ProductListModel>().parseObject(result, ProductListModel.class);
                // Checked only after parsing, so with no callback the parsed model is simply
                // discarded.
                if (pageCallback == null) {
                    return;
                }
                // An empty result and a failed parse both end in onLoadedFail(null), the same call
                // used for network errors below.
                if (model != null) {
                    pageCallback.onLoadedSuccess(model);
                } else {
                    pageCallback.onLoadedFail(null);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (pageCallback != null) {
                    pageCallback.onLoadedFail(null);
                }
            }
        });
    }

    /**
     * 商品的喜欢 / 取消喜欢：成功时 onSuccess，失败（含网络）时 onFail
     */
    @Override
    public void setProductLikeStatus(RequestParams param, final BaseCallBack.SubmitCallback submitCallback) {
        // Sent with post, unlike the two reads above, which use get.
        ApiManager.getInstance().post(METHOD_SET_FAVOR, param, new HttpCallback(context, true, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                // No body is read; reaching onSuccess is enough to report success.
                if (submitCallback != null) {
                    submitCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode) {
                // onFail carries no error code, so the page cannot tell a network error from any
                // other failure.
                if (submitCallback != null) {
                    submitCallback.onFail();
                }
            }
        });
    }
}
