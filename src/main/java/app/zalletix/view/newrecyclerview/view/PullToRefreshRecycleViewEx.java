/*
 * Wraps a pull-to-refresh RecyclerView and configures it once, from either constructor. It sets
 * pull-from-start mode, a vertical LinearLayoutManager and an empty BaseRecyclerAdapter. Callers
 * reach the adapter and layout manager through the getters, pass modules in through setData, and
 * start the first refresh with firstRefreshing.
 */
package app.zalletix.view.newrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 自定义页面（首页模板、发现页）用的下拉刷新列表：里面的 RecyclerView 竖向排列，
 * 已经挂好一个多样式的 BaseRecyclerAdapter（getAdapter 取到），setData 把模块追加到列表末尾。
 * 只能下拉刷新，加载更多由适配器的 load more 完成。
 */
public class PullToRefreshRecycleViewEx extends PullToRefreshRecyclerView {

    /**
     * Created in init and never replaced; setData forwards to this instance, so it must remain the
     * adapter installed on the inner RecyclerView.
     */
    private BaseRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;

    public PullToRefreshRecycleViewEx(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshRecycleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors, so an instance built in code and one inflated from XML get the
     * same mode, layout manager and adapter.
     */
    private void init(Context context) {
        setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView recyclerView = getRefreshableView();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(new ArrayList<BaseDataBean>(), context);
        recyclerView.setAdapter(adapter);
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** 把模块追加到列表末尾（刷新前由调用方清空） */
    public void setData(List<? extends BaseDataBean> data) {
        // A null list is ignored and the current items stay; an empty list is still passed to the
        // adapter.
        if (data != null) {
            adapter.setData(data);
        }
    }

    /** 进入页面时的第一次刷新：显示顶部的加载行并通知刷新监听，和手动下拉一样 */
    public void firstRefreshing() {
        setRefreshing(true);
    }
}
