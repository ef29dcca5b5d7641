/*
 * Fetches three kinds of category data for one attached GoodsView: the product category tree, the
 * age-based tree, and a page of brands grouped by category. Each public loader calls start, builds
 * its parameters and passes a callback made by callback(), which parses the result into the
 * requested bean class and calls setData with the TYPE_* constant, or setEmptyView when the result
 * is empty or the request errs. When the view is a Fragment, withFragment wraps that callback so
 * the request is tied to the page. The view field is read when each response arrives, so
 * detachView silences pending requests.
 */
package app.zalletix.presenter.productList;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.AgeGoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBrandBean;
import app.zalletix.utils.StoreUtils;

import com.ixsavo.RequestParams;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类页的数据：商品分类树、按年龄的分类树、按分类分组的品牌（分页）。
 * 结果交给 attachView 的 GoodsView.setData（附请求种类），失败时 setEmptyView。
 */
public class GoodsPresenter {

    /** setData 的请求种类：商品分类 */
    public static final int TYPE_CATEGORY = 1;
    /** setData 的请求种类：年龄分类 */
    public static final int TYPE_AGE_CATEGORY = 2;
    /** setData 的请求种类：品牌 */
    public static final int TYPE_BRAND = 3;

    /** 年龄分类树：Result 同 getGoodsCategoryLevel，一级为年龄段 */
    static final String METHOD_AGE_CATEGORY = "getAgeCategoryLevel";
    /** 按分类分组的品牌：Result.brandClassList、total、isShowBrandName */
    static final String METHOD_BRAND_CLASS_LIST = "getGoodsBrandClassList";

    /**
     * Shared by every callback; null before attachView and after detachView.
     */
    private GoodsView view;

    public void attachView(GoodsView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * 商品分类树
     *
     * @param categoryLevelId 从哪个分类开始（0 为全部）
     * @param categoryType    分类层级类型（1 从一级分类开始）
     * @param isStore         true 时只取当前门店的分类
     */
    public void getItemCategoryList(int categoryLevelId, int categoryType, boolean isStore) {
        // start shows progress only when a view is attached.
        start(TYPE_CATEGORY);
        ApiManager.getInstance().requestGoodsCategoryLevel(AppSession.getCustomerId(), String.valueOf(categoryType),
                String.valueOf(categoryLevelId), storeId(isStore), callback(TYPE_CATEGORY, GoodsClassBean.class));
    }

    /**
     * 按年龄的分类树；params 是保存的年龄分类参数（AppSession.getCategoryParam）
     */
    public void getItemCategoryAgeList(int categoryLevelId, RequestParams params, boolean isStore) {
        start(TYPE_AGE_CATEGORY);
        Map<String, String> map = new HashMap<>();
        // The saved parameters are copied first, so the three puts below replace any CustomerId,
        // CategoryLevelId or StoreId they hold; a null params or a null map adds nothing.
        if (params != null && params.getParams() != null) {
            map.putAll(params.getParams());
        }
        map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        map.put("CategoryLevelId", String.valueOf(categoryLevelId));
        map.put("StoreId", storeId(isStore));
        ApiManager.getInstance().get(METHOD_AGE_CATEGORY, map, callback(TYPE_AGE_CATEGORY, AgeGoodsClassBean.class));
    }

    /**
     * 一页按分类分组的品牌
     */
    public void getBrandItemList(int storeId, int pageIndex, int pageSize, int type) {
        start(TYPE_BRAND);
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        // The store id is sent as given, with no StoreUtils lookup of the kind storeId(isStore)
        // performs.
        map.put("StoreId", String.valueOf(storeId));
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("PageSize", String.valueOf(pageSize));
        map.put("Type", String.valueOf(type));
        ApiManager.getInstance().get(METHOD_BRAND_CLASS_LIST, map, callback(TYPE_BRAND, GoodsClassBrandBean.class));
    }

    private void start(int type) {
        if (view != null) {
            view.showProgress(type);
        }
    }

    /**
     * Example: false gives "0"; true gives the current store id from StoreUtils as a string.
     */
    private static String storeId(boolean isStore) {
        return isStore ? String.valueOf(StoreUtils.getStoreId(App.getContext())) : "0";
    }

    /**
     * The type and class are fixed per request, so one factory serves all three loaders;
     * JsonParser parses into clazz, which decides the bean type setData receives.
     */
    private <T> HttpCallback callback(final int type, final Class<T> clazz) {
        HttpCallback callback = new HttpCallback((Context) null, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                if (view == null) {
                    return;
                }
                // hideProgress takes no kind, unlike showProgress, so the view cannot tell from it
                // which request ended.
                view.hideProgress();
                String result = response.getResult();
                // An empty result string becomes null without being parsed.
                T data = StringUtils2.isEmpty(result) ? null : new JsonParser<T>().parseObject(result, clazz);
                // A null bean, whether from an empty result or from parsing, shows the empty page
                // instead of calling setData.
                if (data == null) {
                    view.setEmptyView();
                } else {
                    view.setData(data, type);
                }
            }

            // A network error hides progress and shows the empty page, the same outcome as an
            // empty result.
            @Override
            public void onError(int errorCode) {
                if (view != null) {
                    view.hideProgress();
                    view.setEmptyView();
                }
            }
        };
        // The view is checked when the request is built, so a Fragment that detaches later still
        // has its callback wrapped.
        if (view instanceof Fragment) {
            callback = withFragment(callback, (Fragment) view);
        }
        return callback;
    }

    /** 以页面为请求的标签（页面销毁时取消），并在页面上提示失败 */
    private static HttpCallback withFragment(final HttpCallback inner, Fragment fragment) {
        // Only onSuccess and onError are forwarded, so the inner callback's null-view checks still
        // decide what reaches the page; the wrapper is built with the fragment and a true flag
        // instead of a null context and false.
        return new HttpCallback(fragment, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                inner.onSuccess(response);
            }

            @Override
            public void onError(int errorCode) {
                inner.onError(errorCode);
            }
        };
    }
}
