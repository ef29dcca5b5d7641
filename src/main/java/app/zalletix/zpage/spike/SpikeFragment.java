/*
 * Shows one session's goods in a list that supports pull-to-refresh and load-more. newInstance
 * puts the session and its index into the arguments, and onCreate reads them back. initData
 * creates a SpikeFragmentPresenter and asks for page 1. load records the page in pageIndex before
 * each request. dealResult and onError then read pageIndex to decide whether to replace or append
 * the list, or to step the page back. onDestroyView detaches and drops the presenter, after which
 * load returns without asking for anything.
 */
package app.zalletix.zpage.spike;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseNFragment;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionEntity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * One flash-sale session: its count-down and goods, page by page. A session that starts or ends
 * while shown tells the session strip of SpikeActivity (through SpikeCommodityAdapter).
 */
public class SpikeFragment extends BaseNFragment implements SpikeContract.FragmentView {

    /**
     * Argument keys written by newInstance and read by onCreate. The two methods must use the same
     * keys.
     */
    private static final String ENTITY = "entity";
    private static final String INDEX = "index";

    private PromotionEntity entity;
    private int index;
    /**
     * Page last asked for, counting from 1. It is written before each request so the reply can be
     * matched to it.
     */
    private int pageIndex = 1;
    /**
     * Count of goods across all pages, as last reported by the server. load-more compares the list
     * size against it.
     */
    private int total;
    private SmartRefreshLayout smartRefresh;
    private SpikeCommodityAdapter adapter;
    private SpikeFragmentPresenter presenter;

    /**
     * Arguments survive the fragment being recreated by the system, so the session and index are
     * passed here rather than through a constructor.
     */
    public static SpikeFragment newInstance(PromotionEntity entity, int index) {
        Bundle args = new Bundle();
        args.putSerializable(ENTITY, entity);
        args.putInt(INDEX, index);
        SpikeFragment fragment = new SpikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (PromotionEntity) getArguments().getSerializable(ENTITY);
            index = getArguments().getInt(INDEX);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spike;
    }

    @Override
    protected void initWidget(View view) {
        smartRefresh = view.findViewById(R.id.smartRefresh);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SpikeCommodityAdapter(index);
        adapter.setEntity(entity);
        recyclerView.setAdapter(adapter);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setOnRefreshListener(refreshLayout -> load(1));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: with total 25, once the adapter holds 26 or more items (26 - 1 >= 25)
            // load-more ends with no more data; with 21 items it asks for pageIndex + 1.
            if (adapter.getItemCount() - 1 >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                load(pageIndex + 1);
            }
        });
    }

    @Override
    protected void initData() {
        // If the host is not an RxAppCompatActivity, no presenter is made, every load returns at
        // once, and the list stays empty.
        if (getActivity() instanceof RxAppCompatActivity) {
            presenter = new SpikeFragmentPresenter(this, (RxAppCompatActivity) getActivity());
        }
        load(1);
    }

    private void load(int page) {
        if (presenter == null || entity == null) {
            return;
        }
        // Must be set before the request, because the reply handlers read it to tell a first page
        // from a later one.
        pageIndex = page;
        // Only page 1, from the first load or a refresh, asks the presenter to show its loading
        // dialog.
        presenter.getPromotionCommodity(String.valueOf(entity.getPromotionId()), page, page == 1);
    }

    @Override
    public void dealResult(int total, List<CategoryCommoditiesResult.ListBean> list) {
        this.total = total;
        // Both indicators are stopped because the reply does not say whether a refresh or a
        // load-more asked for it.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        if (adapter == null) {
            return;
        }
        // Later pages are appended. Page 1 replaces the list and clears any no-more-data state
        // left by an earlier load-more.
        if (pageIndex > 1) {
            adapter.addList(list);
        } else {
            adapter.setList(list);
            if (smartRefresh != null) {
                smartRefresh.resetNoMoreData();
            }
        }
    }

    /**
     * Kept empty so no dialog appears. The refresh layout's own indicators are the only progress
     * shown.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hintLoadingDialog() {
    }

    @Override
    public void onError(String msg) {
        // A failed page is asked for again by the next load-more.
        if (pageIndex > 1) {
            // Example: if page 3 fails, pageIndex goes back to 2, so the next load-more asks for 3
            // again. A failed page 1 leaves pageIndex at 1.
            pageIndex--;
        }
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching stops late replies from reaching this fragment after its views are gone.
        // Clearing the field makes any later load return early.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }
}
