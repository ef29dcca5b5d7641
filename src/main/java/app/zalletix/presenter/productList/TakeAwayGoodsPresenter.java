/*
 * Loads a store's category tree and pages of take-away goods, reporting to a TakeAwayListView that
 * is held together with the Fragment that owns the requests. Each request is created with that
 * Fragment, and every failure, whether an error or unusable data, ends in setErrorView. Both
 * fields are final and set once in the constructor, so unlike the presenters with attachView there
 * is no null check before calling the view.
 */
package app.zalletix.presenter.productList;

import androidx.fragment.app.Fragment;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.view.productList.TakeAwayListView;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外卖商品页（TakeAwayGoodsFragment）：门店的商品分类树，和按分类 / 排序分页的外卖商品。
 * 请求以页面 Fragment 为标签，页面销毁时由它取消。
 */
public class TakeAwayGoodsPresenter {

    /** 外卖商品：Result.itemList、Result.total */
    static final String METHOD_TAKE_AWAY_GOODS = "getTakeAwayGoodsList";
    /** 分类树从一级分类开始（同 getGoodsClassInfo 的 CategoryType "1"） */
    static final String CATEGORY_TYPE_FIRST_LEVEL = "1";

    /**
     * Passed to every HttpCallback as the owner of the request.
     */
    private final Fragment fragment;
    /**
     * Never null-checked before use, so the constructor must receive a non-null view.
     */
    private final TakeAwayListView view;

    public TakeAwayGoodsPresenter(Fragment fragment, TakeAwayListView view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * 门店的分类树：至少有一个一级分类时 onClassLoad，否则（含失败）setErrorView
     */
    public void loadGoodsClass(int storeId) {
        // The category type is fixed at first level and the store id is sent as a decimal string;
        // for example 12 becomes "12".
        ApiManager.getInstance().getGoodsClassInfo(AppSession.getCustomerId(), CATEGORY_TYPE_FIRST_LEVEL, "0",
                String.valueOf(storeId), new HttpCallback(fragment, true, false) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        String result = response.getResult();
                        GoodsClassBean bean = StringUtils2.isEmpty(result) ? null
                                : new JsonParser<GoodsClassBean>().parseObject(result, GoodsClassBean.class);
                        // All three checks must pass: a parsed bean, a non-null getLeftBeen list,
                        // and at least one entry in it; an empty tree counts as a failure.
                        if (bean != null && bean.getLeftBeen() != null && !bean.getLeftBeen().isEmpty()) {
                            view.onClassLoad(bean);
                        } else {
                            view.setErrorView();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Network errors land on the same error view as an empty tree.
                        view.setErrorView();
                    }
                });
    }

    /**
     * 一页外卖商品（分类 JsonItemCategoryId、排序 OrderType / OrderTypeIndex、分页）：
     * onTakeAwayListLoad 收到这一页和总数；失败时 setErrorView
     */
    public void loadTakeAwayGoods(TakeAwayConfigBean config) {
        // config is dereferenced directly, so it must not be null.
        Map<String, String> params = new HashMap<>();
        // An empty customer id in config falls back to the session id; for example "" becomes the
        // session's customer id as a string.
        params.put("CustomerId", StringUtils2.isEmpty(config.getCustomerId()) ? "" + AppSession.getCustomerId() : config.getCustomerId());
        // A null store id is sent as "" here, not "0" as in the category presenters.
        params.put("StoreId", config.getStoreId() == null ? "" : config.getStoreId());
        params.put("PageIndex", String.valueOf(config.getPageIndex()));
        params.put("PageSize", String.valueOf(config.getPageSize()));
        params.put("OrderType", String.valueOf(config.getOrderType()));
        params.put("OrderTypeIndex", String.valueOf(config.getOrderTypeIndex()));
        // A null category id is likewise sent as "" instead of being left out.
        params.put("JsonItemCategoryId", config.getJsonItemCategoryId() == null ? "" : config.getJsonItemCategoryId());
        ApiManager.getInstance().get(METHOD_TAKE_AWAY_GOODS, params, new HttpCallback(fragment, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Only itemList and the total are read; a missing or empty itemList gives an empty
                // page.
                String items = response.optString("itemList");
                List<TakeAwayGoodsBean> list = StringUtils2.isEmpty(items) ? new ArrayList<TakeAwayGoodsBean>()
                        : new JsonParser<TakeAwayGoodsBean>().parseList(items, TakeAwayGoodsBean.class);
                // A null parse result is also replaced by an empty list, so onTakeAwayListLoad
                // always receives a non-null list.
                view.onTakeAwayListLoad(list == null ? new ArrayList<TakeAwayGoodsBean>() : list, response.getTotal());
            }

            @Override
            public void onError(int errorCode) {
                view.setErrorView();
            }
        });
    }
}
