/*
 * Loads the points-mall goods page by page and shows them in a two-column grid. initView wires the
 * grid, the tap handler and the refresh listener. initData and pull-down set pageIndex to 1,
 * pull-up increments it, and all three go through loadPage. Replies go into the shared commodities
 * list, which is also the adapter's data: page 1 replaces it and later pages append to it. A page
 * shorter than PAGE_SIZE stops further load-more, and a failed later page rolls pageIndex back.
 */
package app.zalletix.zpage.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城的一页: the goods that can be bought with points (api/balances/app/integral/mall), two
 * per row, pulled down to reload and up for the next page. A tap opens the goods' detail page.
 */
public class ShopFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Sent as the page size and used to spot the last page: a reply with fewer than 20 items ends
     * load-more.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private ShopCommodityAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is the one store of loaded goods. It is
     * cleared only when a page-1 reply arrives.
     */
    private final List<IntegralCommodityEntity> commodities = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_shop, true, false);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = view.findViewById(R.id.srl_shop);
        RecyclerView recyclerView = view.findViewById(R.id.rv_shop);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ShopCommodityAdapter(commodities);
        adapter.setOnItemClickListener((a, v, position) -> {
            IntegralCommodityEntity entity = adapter.getItem(position);
            // Skips a tap whose position yields no item.
            if (entity != null) {
                DecorationClickProxy.getInstance().jumpProDetail(v.getContext(), entity.getStoreCommodityId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageIndex = 1;
        loadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", Constants.getChannelId());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        // Captures the requested page, because pageIndex may have moved by the time the reply
        // arrives. The reply is judged by the page it asked for.
        final int page = pageIndex;
        NetFactory.SERVICE_API.getIntegralMall(map)
                .subscribe(new SuccessObserver<ProductEntity<IntegralCommodityEntity>>() {
                    @Override
                    public void onSuccess(ProductEntity<IntegralCommodityEntity> entity) {
                        // Drops the reply if the fragment is no longer attached, since its views
                        // may be gone.
                        if (!isAdded()) return;
                        // A null entity or null list counts as an empty page, which also ends
                        // load-more.
                        List<IntegralCommodityEntity> list = entity == null || entity.getList() == null
                                ? new ArrayList<>() : entity.getList();
                        if (page == 1) {
                            commodities.clear();
                        }
                        commodities.addAll(list);
                        // Re-sets the same list so the grid redraws with the new items.
                        adapter.setNewData(commodities);
                        refreshLayout.finishRefresh();
                        // For example, page 3 returns 7 items; since 7 < 20, no more pages are
                        // asked. Exactly 20 keeps load-more on, so a total that is a multiple of
                        // 20 costs one extra empty request.
                        if (list.size() < PAGE_SIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (isAdded()) {
                            // The page that failed is asked again on the next load-more.
                            if (page > 1) pageIndex--;
                            // Both gestures are finished as failed, since either one may have
                            // started this request.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                        // Leaves the return value and any further failure handling to the base
                        // observer.
                        return super.onFail(code, message);
                    }
                });
    }

    /**
     * One points good: picture, name and its price in points.
     */
    static class ShopCommodityAdapter extends BaseQuickAdapter<IntegralCommodityEntity, BaseViewHolder> {
        ShopCommodityAdapter(List<IntegralCommodityEntity> data) {
            super(R.layout.item_shop_commodity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralCommodityEntity item) {
            // A null name is shown as empty text.
            helper.setText(R.id.tv_shop_commodity_name, item.getCommodityName() == null ? "" : item.getCommodityName());
            // For example, an integral of 500 is shown as "500积分".
            helper.setText(R.id.tv_shop_commodity_integral, item.getIntegral() + "积分");
            ImageView pic = helper.getView(R.id.iv_shop_commodity_pic);
            GlideNUtils.loadImage(mContext, item.getPicUrl(), pic);
        }
    }
}
