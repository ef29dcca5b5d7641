/*
 * Runs a paged list for subclasses. The subclass's hooks fill mRecyclerView and mAdapter, and the
 * refresh and load-more listener only moves pageIndex and calls getData. The subclass hands each
 * page's outcome to executeOnLoadDataSuccess or executeOnLoadDataFailure, which fill the adapter,
 * stop the spinner and step pageIndex back after a failed load-more. pageIndex is the one state
 * all three share, so getData must read it rather than keep its own page count.
 */
package com.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.widget.irecyclerview.RecycleBaseAdapter;
import com.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 分页列表页的基类：子类在 onCreateView 里调 onCreateView(inflater, container, layoutId)，
 * 之后调 initView()，它依次调用 setRecyclerView、setLayoutManager、initHeader、setEmptyView、initAdapter，
 * 并把下拉刷新（pageIndex 回到 1）和加载更多（pageIndex 加 1）接到 getData。
 * 数据回来后调 executeOnLoadDataSuccess 填充列表。
 */
public abstract class BaseRecycleFragment<T extends XRecyclerView> extends BaseFragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    protected View mView;
    protected XRecyclerView mRecyclerView;
    @SuppressWarnings("rawtypes")
    protected RecycleBaseAdapter mAdapter;
    protected View mEmptyView;
    protected View mTopBarView;
    /**
     * Counts from 1. getData reads it after the listener has already changed it.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        mView = inflater.inflate(layoutId, container, false);
        return mView;
    }

    /**
     * 页面布局里的视图
     */
    protected View getView(int id) {
        // Returns null until onCreateView has stored mView.
        return mView == null ? null : mView.findViewById(id);
    }

    /**
     * Order matters: setRecyclerView must assign mRecyclerView before the listener below is
     * attached, or paging is never wired up.
     */
    protected void initView() {
        setRecyclerView();
        setLayoutManager();
        initHeader();
        setEmptyView();
        initAdapter();
        mTopBarView = getTopBarView(mView);
        if (mRecyclerView != null) {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 1;
                    getData();
                }

                @Override
                public void onLoadMore() {
                    pageIndex++;
                    getData();
                }
            });
        }
    }

    /**
     * 顶部栏（可为 null）
     */
    protected View getTopBarView(View view) {
        return null;
    }

    protected abstract void setRecyclerView();

    protected abstract void setLayoutManager();

    protected abstract void initHeader();

    protected abstract void setEmptyView();

    protected abstract void initAdapter();

    protected abstract void getData();

    /**
     * 一页数据回来：第 1 页替换列表，之后的页追加；不足一页时不再加载更多。
     *
     * @param total 服务端给的总数（条数或页数，各接口不同；是否还有下一页按本页条数判断）
     */
    @SuppressWarnings("unchecked")
    protected void executeOnLoadDataSuccess(List<?> data, int total) {
        if (mAdapter != null) {
            // Page 1, for example after a refresh, replaces the list; later pages are appended.
            if (pageIndex <= 1) {
                mAdapter.setData(data);
            } else {
                mAdapter.addData(data);
            }
        }
        if (mRecyclerView != null) {
            if (pageIndex <= 1) {
                mRecyclerView.refreshComplete();
            } else {
                mRecyclerView.loadMoreComplete();
            }
            // With pageSize 10, a page of 7 ends paging. A full page of 10 allows another load,
            // and if that one returns 0 items, paging ends then.
            mRecyclerView.setNoMore(data == null || data.size() < pageSize);
        }
    }

    /**
     * 一页数据没回来：下拉刷新或加载更多停下；加载更多时页码退回，下次再要同一页。
     * 没网时请求当场失败，列表可能还没接上，这时什么也不做。
     */
    protected void executeOnLoadDataFailure() {
        if (mRecyclerView != null) {
            // After a failed load-more, page 3 falls back to 2, so the next load-more asks for 3
            // again. A failed refresh leaves pageIndex at 1.
            if (pageIndex > 1) {
                pageIndex--;
                mRecyclerView.loadMoreComplete();
            } else {
                mRecyclerView.refreshComplete();
            }
        }
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is created and reused for the fragment's whole life.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoding() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed along with the view, so it does not stay on screen after the
        // view is gone.
        hideLoding();
        super.onDestroyView();
    }
}
