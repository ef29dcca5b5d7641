/*
 * Shows one promotion's commodities in a two-column staggered grid and pages through them on
 * load-more. initPrepare builds the refresh layout, with pull-to-refresh off, and a vlayout
 * DelegateAdapter holding the commodity section and a no-more section. initData starts again at
 * page 1, and each onLoadMore moves to the next page. An answer for page 1 replaces the list and
 * any later page is appended. A short page ends paging, and a failed later page steps pageIndex
 * back so that the next load-more asks for it again.
 */
package app.zalletix.zpage.but_gifts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.RefreshHelper;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter;
import app.zalletix.zpage.decoration.adapter.NoMoreAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 一个买赠 / 拼购活动的商品（两列），按页加载（CommodityRequest.getPromotionCommodityById）。
 */
public class BuyGiftsListFragment extends BaseLazyFragment implements OnLoadMoreListener {

    private static final String KEY_PROMOTION_ID = "promotionId";
    private static final String KEY_PROMOTION_TYPE = "promotionType";
    /**
     * The key under which the request stores its result in the answered map; onNext reads
     * map.get(TAG) with the same value.
     */
    private static final int TAG = 0;

    private final CommodityRequest commodityRequest = new CommodityRequest();
    private SmartRefreshLayout smartRefresh;
    private DecorationCommodityAdapter commodityAdapter;
    private NoMoreAdapter noMoreAdapter;
    /**
     * The page last requested. It starts at 1, rises only in onLoadMore and falls only when a
     * later page fails.
     */
    private int pageIndex = 1;

    public static BuyGiftsListFragment newInstance(int promotionId, int promotionType) {
        Bundle args = new Bundle();
        // Stored as a string, and load reads it back with getString.
        args.putString(KEY_PROMOTION_ID, String.valueOf(promotionId));
        args.putInt(KEY_PROMOTION_TYPE, promotionType);
        BuyGiftsListFragment fragment = new BuyGiftsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_gifts_list, container, false);
    }

    @Override
    protected void initPrepare(View rootView) {
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        // Only load-more is used, so the list can never be pulled to refresh.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setRefreshFooter(new DecorationFooter(rootView.getContext()));
        smartRefresh.setOnLoadMoreListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        StaggeredGridLayoutHelper helper = new StaggeredGridLayoutHelper();
        helper.setBgColor(Color.parseColor("#f5f5f5"));
        helper.setPadding(Decoration.getDp10(), Decoration.getDp10(), Decoration.getDp10(), Decoration.getDp10());
        helper.setGap(Decoration.getDp10());
        // Two lanes give two columns. The outer padding and the gap between cards both use
        // Decoration.getDp10.
        helper.setLane(2);
        commodityAdapter = new DecorationCommodityAdapter(1, helper, true);
        noMoreAdapter = new NoMoreAdapter(true);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // The order of this list is the on-screen order: commodities first, then the no-more row
        // below them.
        delegateAdapter.setAdapters(Arrays.asList(commodityAdapter, noMoreAdapter));
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // Reset so that a repeated initData starts again from the first page and replaces the
        // list.
        pageIndex = 1;
        load();
    }

    /**
     * Nothing is paused or cleared when the fragment is hidden, so the loaded pages stay.
     */
    @Override
    protected void onInvisible() {
    }

    private void load() {
        Bundle args = getArguments();
        String promotionId = args == null ? null : args.getString(KEY_PROMOTION_ID);
        // -1 when there are no arguments or no type was stored; the request receives that value as
        // it is.
        int promotionType = args == null ? -1 : args.getInt(KEY_PROMOTION_TYPE, -1);
        // The page this request was made for. The callbacks compare against it rather than reading
        // pageIndex when the answer arrives.
        final int page = pageIndex;
        commodityRequest.getPromotionCommodityById(promotionId, promotionType, pageIndex, TAG,
                new BaseObserver<HashMap<Integer, CategoryCommoditiesResult>>() {
                    @Override
                    public void onNext(HashMap<Integer, CategoryCommoditiesResult> map) {
                        super.onNext(map);
                        CategoryCommoditiesResult result = map == null ? null : map.get(TAG);
                        List<CategoryCommoditiesResult.ListBean> list = result == null || result.getList() == null
                                ? new ArrayList<>() : result.getList();
                        // Ends the footer's loading state for every answer, including an empty or
                        // null one.
                        RefreshHelper.finish(smartRefresh);
                        if (page == 1) {
                            commodityAdapter.setDataList(list);
                        } else {
                            commodityAdapter.addDataList(list);
                        }
                        // A page with fewer items than CommodityRequest.pageSize, including an
                        // empty one, is taken as the last: the no-more row shows and load-more is
                        // switched off. A full page leaves load-more on, even if nothing follows
                        // it.
                        if (list.size() < CommodityRequest.pageSize) {
                            noMoreAdapter.showOrHide(true);
                            RefreshHelper.finishLoadMoreWithNoMore(smartRefresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RefreshHelper.finish(smartRefresh);
                        // Only later pages step back. Example: page 3 fails, so pageIndex goes
                        // from 3 to 2 and the next onLoadMore asks for 3 again. A failed first
                        // page leaves pageIndex at 1.
                        if (page > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increased before load, so load sends the new page number.
        pageIndex++;
        load();
    }
}
