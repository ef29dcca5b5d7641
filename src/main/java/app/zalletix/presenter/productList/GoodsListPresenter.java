/*
 * Loads the category tree and paged brand groups for a view that is attached and detached around
 * its lifecycle, and reports each result tagged with its STATE_* kind. Both loaders show progress,
 * send a request and hand the parsed bean to the view through the shared inner Callback, which
 * hides progress first. Callback reads the outer view field when the response arrives, so after
 * detachView any late response or failure does nothing.
 */
package app.zalletix.presenter.productList;

import androidx.fragment.app.Fragment;

import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBrandBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.productList.IGoodsView;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 综合分类页（GoodsClassFragment）的数据：商品分类树和按分类分组的品牌（分页）。
 * 结果交给 IGoodsView 的 loadCategoryData / loadBrandData，state 是请求的种类（STATE_*）。
 */
public class GoodsListPresenter {

    /** 请求种类：分类 */
    public static final int STATE_CATEGORY = 0;
    /** 请求种类：品牌 */
    public static final int STATE_BRAND = 1;

    /**
     * Null until attachView and again after detachView; every callback checks it before touching
     * the page.
     */
    private IGoodsView<GoodsClassBean, GoodsClassBrandBean> view;

    public void attachView(IGoodsView<GoodsClassBean, GoodsClassBrandBean> view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * 商品分类树（categoryLevelId 0 为全部，categoryType 1 从一级分类开始；isStore 时只取当前门店的）
     */
    public void loadCategoryList(int categoryLevelId, int categoryType, boolean isStore) {
        // Progress is skipped when nothing is attached, but the request is still sent.
        if (view != null) {
            view.showProgress(STATE_CATEGORY);
        }
        // Without the store flag the request uses "0" as the store id; with it, the id comes from
        // StoreUtils for the app context.
        String storeId = isStore ? String.valueOf(StoreUtils.getStoreId(App.getContext())) : "0";
        ApiManager.getInstance().requestGoodsCategoryLevel(AppSession.getCustomerId(), String.valueOf(categoryType),
                String.valueOf(categoryLevelId), storeId, new Callback(STATE_CATEGORY) {
                    @Override
                    void deliver(String result) {
                        // An empty result reaches loadCategoryData as null, so the view must
                        // handle a null bean.
                        GoodsClassBean data = StringUtils2.isEmpty(result) ? null
                                : new JsonParser<GoodsClassBean>().parseObject(result, GoodsClassBean.class);
                        view.loadCategoryData(data, STATE_CATEGORY);
                    }
                });
    }

    /**
     * 一页按分类分组的品牌（同 GoodsPresenter.getBrandItemList 的接口）
     */
    public void loadBrandList(String storeId, int pageIndex, int pageSize, int type) {
        if (view != null) {
            view.showProgress(STATE_BRAND);
        }
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        // A null store id is sent as "0"; for example loadBrandList(null, 1, 20, 0) sends StoreId
        // "0", PageIndex "1", PageSize "20" and Type "0".
        map.put("StoreId", storeId == null ? "0" : storeId);
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("PageSize", String.valueOf(pageSize));
        map.put("Type", String.valueOf(type));
        // Uses the brand-class method name declared in GoodsPresenter, which is visible here
        // because both classes share the package.
        ApiManager.getInstance().get(GoodsPresenter.METHOD_BRAND_CLASS_LIST, map, new Callback(STATE_BRAND) {
            @Override
            void deliver(String result) {
                // As with categories, an empty result is delivered as a null bean.
                GoodsClassBrandBean data = StringUtils2.isEmpty(result) ? null
                        : new JsonParser<GoodsClassBrandBean>().parseObject(result, GoodsClassBrandBean.class);
                view.loadBrandData(data, STATE_BRAND);
            }
        });
    }

    /** 以页面 Fragment 为请求的标签；结束时 hideProgress，失败时 toast 服务端信息并 loadDataError */
    private abstract class Callback extends HttpCallback {
        /**
         * The STATE_* value passed back to hideProgress, toast and loadDataError so the view can
         * tell which request ended.
         */
        private final int state;

        Callback(int state) {
            // The view is read once, when the callback is built: a Fragment view supplies its host
            // activity, which is null if the fragment is not attached, and any other view supplies
            // null.
            super(view instanceof Fragment ? ((Fragment) view).getActivity() : null, false, false);
            this.state = state;
        }

        /**
         * Parses the result string and passes it to the view; called only after onSuccess has
         * confirmed that a view is attached.
         */
        abstract void deliver(String result);

        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            if (view == null) {
                return;
            }
            // Progress is hidden before delivering, so it ends even if parsing throws.
            view.hideProgress(state);
            deliver(response.getResult());
        }

        @Override
        public void onFailure(ApiResponse response) {
            if (view == null) {
                return;
            }
            view.hideProgress(state);
            // A null response gives an empty message, so no toast is shown, yet loadDataError is
            // still called with an Exception carrying that empty message.
            String message = response == null ? "" : response.getMessage();
            if (!StringUtils2.isEmpty(message)) {
                view.toast(message, state);
            }
            view.loadDataError(new Exception(message), state);
        }
    }
}
