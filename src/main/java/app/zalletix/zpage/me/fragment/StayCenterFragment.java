/*
 * Pages through finished orders for the review centre, showing either unreviewed or reviewed ones
 * depending on type. initView wires the adapter and the pull layout, with this fragment as the
 * refresh and load-more listener, and initData calls refresh. refresh and onLoadMore both end in
 * loadPage, which captures the page number and refresh generation at request time, and a response
 * whose generation is no longer current is dropped. Page 1 replaces the list, later pages append,
 * and a page shorter than pageSize ends load-more; the empty text follows whether the adapter ends
 * up holding any rows.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.order.adapter.OrderListAdapter;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 评价中心的一页：type "1" 待评价，"2" 已评价。列出已完成订单（orderState 6），每单带“评价”/“查看评价”按钮
 * （订单列表的操作栏），点订单进入订单详情。宿主页在 onResume 时调用 refresh 重新拉取。
 */
public class StayCenterFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private static final String TYPE = "type";
    /**
     * 评价列表只取已完成的订单
     */
    private static final int ORDER_STATE_FINISH = 6;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private OrderListAdapter orderListAdapter;

    /**
     * Defaults to the unreviewed tab when the arguments carry no type; any value other than "1" is
     * treated as the reviewed tab, here and in initView.
     */
    private String type = "1";
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Raised by each refresh, so replies to requests sent before that refresh can be told apart
     * and ignored.
     */
    private int refreshGeneration;

    public static StayCenterFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        StayCenterFragment fragment = new StayCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString(TYPE) != null) {
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_stay_center, true, false);
    }

    @Override
    public void initView() {
        super.initView();
        smartRefreshLayout = view.findViewById(R.id.srl_stay_center);
        recyclerView = view.findViewById(R.id.rv_stay_center);
        tvEmpty = view.findViewById(R.id.tv_stay_center_empty);
        tvEmpty.setText("1".equals(type) ? "您没有待评价的订单~" : "您还没有评价过订单~");

        // Starts with no data; the first page arrives through setNewData in loadPage.
        orderListAdapter = new OrderListAdapter(null, getActivity());
        orderListAdapter.setType(OrderListAdapter.TYPE_ORDER);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderListAdapter);

        smartRefreshLayout.setRefreshHeader(new DecorationAnimHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        refresh();
    }

    /**
     * 重新拉取第一页；视图还没建好时什么也不做（建好时 initData 会拉取）。
     */
    public void refresh() {
        if (orderListAdapter == null) {
            return;
        }
        pageIndex = 1;
        // Example: a load-more for page 3 is in flight when the user pulls to refresh. The
        // generation goes from 4 to 5, so the page 3 reply, which carries 4, is discarded instead
        // of being appended to the new page 1.
        refreshGeneration++;
        loadPage();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onError steps it back if this page fails.
        pageIndex++;
        loadPage();
    }

    /**
     * isEvaluate：0 未评价（待评价页），1 已评价（已评价页）
     */
    private void loadPage() {
        // Copied into finals so the callbacks compare against the values of this request, not
        // against whatever the fields hold when the reply arrives.
        final int page = pageIndex;
        final int generation = refreshGeneration;
        int isEvaluate = "1".equals(type) ? 0 : 1;
        NetFactory.SERVICE_API.getCommentList(ORDER_STATE_FINISH, isEvaluate, page, pageSize)
                .subscribe(new BaseObserver<OrderBeanRequest>(getContext()) {
                    @Override
                    protected void onSuccess(OrderBeanRequest result) {
                        if (orderListAdapter == null || generation != refreshGeneration) {
                            return;
                        }
                        List<OrderBeanRequest.ListBean> list = result == null ? null : result.getList();
                        // A first page, including an empty or null one, replaces everything and
                        // clears any earlier no-more-data mark, so load-more works again.
                        if (page == 1) {
                            orderListAdapter.setNewData(list);
                            smartRefreshLayout.resetNoMoreData();
                        } else if (!ListUtils.isEmpty(list)) {
                            orderListAdapter.addData(list);
                        }
                        // Stops whichever indicator is running; the helpers below check the layout
                        // state, so calling them while idle does nothing.
                        finishRefresh();
                        // A short page is the last one: e.g. 7 of 10 turns load-more off.
                        if (list == null || list.size() < pageSize) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            finishLoadMore();
                        }
                        showEmpty(orderListAdapter.getData().isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stale failure changes neither pageIndex nor the indicators, which now
                        // belong to the newer request.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // The failed page is not counted, so the next load-more asks for it again.
                        if (page > 1) {
                            // Example: page 3 fails, pageIndex returns to 2, and the next
                            // onLoadMore raises it to 3 again.
                            pageIndex = page - 1;
                        }
                        finishRefresh();
                        finishLoadMore();
                        if (orderListAdapter != null) {
                            showEmpty(orderListAdapter.getData().isEmpty());
                        }
                    }
                });
    }

    private void showEmpty(boolean empty) {
        if (tvEmpty != null) {
            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void finishRefresh() {
        // The reset inside runs before onSuccess checks the page length, so a short first page
        // still ends up marked as having no more data.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.resetNoMoreData();
        }
    }

    private void finishLoadMore() {
        // Only acts while the footer is loading; onError calls both helpers because either
        // indicator may be running.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Loading) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
