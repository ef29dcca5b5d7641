/*
 * Shows one page of goods in a two-column grid for one category tab, filtered by up to three
 * category ids. A pull-down or the first load resets to page 1 and replaces the list. A pull-up
 * appends the next page, but only while fewer items are shown than the server total. Each
 * successful response moves pageIndex forward, updates total, fills GoodsRcyAdapter and toggles
 * the empty hint. setStoreId and setIsAgeCategory must run before the request they should affect.
 * The store id must also be set before initView, because the adapter copies it there.
 */
package app.zalletix.view.productList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.GoodsBean;

/**
 * 分类商品页的一个页签：按一、二、三级分类 id（"0" 表示不限）分页列出商品（两列网格），下拉刷新、上拉加载。
 * fromCategory 为 true（从分类、年龄段、快捷入口进入）时只查当前门店（setStoreId）的商品，否则不限门店；
 * 年龄段分类（setIsAgeCategory）按年龄段查询。
 */
public class GoodsCategoryLevelFragment extends BaseFragment {

    /**
     * Argument keys; newInstance writes them and arg and load read them back.
     */
    private static final String ARG_FROM_CATEGORY = "fromCategory";
    private static final String ARG_FIRST = "firstLevelId";
    private static final String ARG_SECOND = "secondLevelId";
    private static final String ARG_THIRD = "threeLevelId";

    /**
     * Sent as the store filter only when the fromCategory argument is true; otherwise "0" is sent.
     */
    private int storeId;
    private boolean isAgeCategory;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response.
     */
    private int pageIndex = 1;
    /**
     * Item count reported by the last response, used to decide whether a pull-up may fetch more.
     */
    private int total;
    private PullToRefreshRecyclerView ptrRv;
    private GoodsRcyAdapter goodsAdapter;
    private TextView emptyTv;

    public static GoodsCategoryLevelFragment newInstance(boolean fromCategory, String firstLevelId, String secondLevelId, String threeLevelId) {
        GoodsCategoryLevelFragment fragment = new GoodsCategoryLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_CATEGORY, fromCategory);
        args.putString(ARG_FIRST, firstLevelId);
        args.putString(ARG_SECOND, secondLevelId);
        args.putString(ARG_THIRD, threeLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setIsAgeCategory(boolean isAgeCategory) {
        this.isAgeCategory = isAgeCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_goods_category_level, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        ptrRv = (PullToRefreshRecyclerView) findViewById(R.id.goods_category_level_ptr);
        emptyTv = (TextView) findViewById(R.id.goods_category_level_empty_tv);
        RecyclerView recyclerView = ptrRv.getRefreshableView();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter keeps storeId as it is now, so a later setStoreId does not change its click
        // fallback.
        goodsAdapter = new GoodsRcyAdapter(getContext(), storeId);
        recyclerView.setAdapter(goodsAdapter);
        ptrRv.setMode(PullToRefreshBase.Mode.BOTH);
        ptrRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                load(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with total 25 and 20 items shown, page 3 (pageIndex after two loads) is
                // requested; with 25 shown, the spinner is simply stopped.
                if (goodsAdapter.getItemCount() < total) {
                    load(false);
                } else {
                    ptrRv.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        load(true);
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    /**
     * Returns "0" for a missing bundle or key. Every level id therefore always has a value, and
     * "0" means no filter at that level.
     */
    private String arg(String key) {
        String value = getArguments() == null ? null : getArguments().getString(key);
        return value == null ? "0" : value;
    }

    /**
     * With refresh true, the list restarts from page 1 and the response replaces the adapter
     * contents instead of being appended.
     */
    private void load(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        boolean fromCategory = getArguments() != null && getArguments().getBoolean(ARG_FROM_CATEGORY);
        Map<String, String> query = new HashMap<>();
        // The third level id and the age flag go in the extra query map, while the first and
        // second level ids are passed as separate arguments.
        query.put("ThirdTypeId", arg(ARG_THIRD));
        query.put("IsAgeCategory", isAgeCategory ? "1" : "0");
        ApiManager.getInstance().getGoodsList(fromCategory ? String.valueOf(storeId) : "0", String.valueOf(AppSession.getUserId()),
                pageIndex, arg(ARG_FIRST), arg(ARG_SECOND), query, 0, new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // If the response arrives after the view is gone, nothing is touched.
                        if (view == null) {
                            return;
                        }
                        List<GoodsBean> goods = new JsonParser<GoodsBean>().parseList(response.optString("items"), GoodsBean.class);
                        total = response.getTotal();
                        // The list is cleared only now, on success, so a failed refresh keeps the
                        // old items on screen.
                        if (refresh) {
                            goodsAdapter.clearData();
                        }
                        goodsAdapter.addData(goods);
                        pageIndex++;
                        // The empty hint depends on the adapter's total count, not on this page,
                        // so an empty later page keeps the hint hidden.
                        emptyTv.setVisibility(goodsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        getActivity().findViewById(R.id.pb_loading).setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete(int code) {
                        // ptrRv is null until initView has run.
                        if (ptrRv != null) {
                            ptrRv.onRefreshComplete();
                        }
                    }
                });
    }
}
