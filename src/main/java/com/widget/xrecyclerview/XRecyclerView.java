/*
 * RecyclerView that wraps the user's adapter in WrapAdapter, which places the refresh header (when
 * pull refresh is enabled) and added header views before the items. An observer forwards the user
 * adapter's change notifications, shifted by the header count, and updates the empty view. Touch
 * moves at the top grow ArrowRefreshHeader, and a release past its threshold calls
 * LoadingListener.onRefresh. When scrolling stops with the last row visible, onLoadMore is called.
 * isLoadingData blocks repeats until refreshComplete, loadMoreComplete or setNoMore. getAdapter
 * returns the user's adapter, not the wrapper.
 */
package com.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新、上拉加载更多、头部视图和空视图的 RecyclerView。
 * <ul>
 * <li>setLoadingListener：下拉松手或 onRefresh() 时回调 onRefresh；滚到底时回调 onLoadMore；</li>
 * <li>refreshComplete / loadMoreComplete：数据回来后收起刷新头 / 允许再次加载；</li>
 * <li>addHeaderView：在列表项之前加入固定的头部（在刷新头之后）；</li>
 * <li>setEmptyView：没有列表项时显示该视图（并隐藏列表；视图还没有父视图时放到列表所在的父视图里、列表之前），
 * 也可用 showEmptyView / hideEmptyView 手动切换；</li>
 * <li>setIsHomeSpecial(true)：关闭内置的加载更多，由外部在 OnScrollIdleListenter 里自行判断。</li>
 * </ul>
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Finger travel is divided by this, so a 90px drag grows the header by 30px.
     */
    private static final float DRAG_RATE = 3f;
    /**
     * Header view types are MIN_VALUE for the refresh header and MIN_VALUE+1+index for header
     * views. The user adapter must not return types in that range, or onCreateViewHolder treats
     * them as headers.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;

    /** 刷新 / 加载更多的回调 */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 每次滚动的回调 */
    public interface OnScrolledListener {
        void onScrolled(View recyclerView, int dx, int dy);
    }

    /** 滚动停下时的回调 */
    public interface OnScrollIdleListenter {
        void onScrollIdle();
    }

    private final ArrowRefreshHeader mRefreshHeader;
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private Adapter<?> innerAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private OnScrolledListener mOnScrolledListener;
    private OnScrollIdleListenter onScrollIdleListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isHomeSpecial;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float lastY = -1;
    /** 1：内容向上滚（手指上滑）；-1：向下滚；0：还没滚动过 */
    private int mCurrentDirection;

    /**
     * Positions in the wrapper include the headers. With pull refresh and one header view, an
     * insert at inner position 0 is reported at wrapper position 2.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The observer is registered only on an adapter that has a wrapper, and it is
            // unregistered when that adapter is replaced, so wrapAdapter is set here.
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.headerCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.headerCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.headerCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.headerCount(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = wrapAdapter.headerCount();
            wrapAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A single refresh header for the life of the view; WrapAdapter reuses this one instance
        // as its view.
        mRefreshHeader = new ArrowRefreshHeader(context);
    }

    public ArrowRefreshHeader getmRefreshHeader() {
        return mRefreshHeader;
    }

    public int getmCurrentDirection() {
        return mCurrentDirection;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setmOnScrolledListener(OnScrolledListener listener) {
        this.mOnScrolledListener = listener;
    }

    public void setOnScrollIdleListener(OnScrollIdleListenter listener) {
        this.onScrollIdleListener = listener;
    }

    public void setIsHomeSpecial(boolean isHomeSpecial) {
        this.isHomeSpecial = isHomeSpecial;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        // Turning pull refresh on or off adds or removes position 0 and shifts every row, so a
        // full refresh is needed.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    /**
     * 没有更多数据时为 true，之后不再回调 onLoadMore，直到刷新
     */
    public void setNoMore(boolean noMore) {
        // Also clears the loading flag, so finishing a load that found nothing more needs only
        // this call.
        this.isLoadingData = false;
        this.isNoMore = noMore;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A new header shifts every item, so the whole wrapper is refreshed.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表项之前的视图数（刷新头加头部视图）
     */
    public int getHeaderCount() {
        // For example, two header views with pull refresh enabled give 3, and item 0 is at wrapper
        // position 3.
        return headerViews.size() + (pullRefreshEnabled ? 1 : 0);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * 是否已在最顶部
     */
    public boolean isOnTop() {
        // True when the list cannot scroll further toward its start.
        return !canScrollVertically(-1);
    }

    /**
     * 用代码触发一次刷新：回到顶部、显示刷新头并回调 onRefresh
     */
    public void onRefresh() {
        // Resets isNoMore so load more can resume. The header is shown only when pull refresh is
        // enabled, but the listener is called either way.
        scrollToPosition(0);
        isNoMore = false;
        if (pullRefreshEnabled) {
            mRefreshHeader.startRefreshing();
        }
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        // Clears the loading flag as well, so load more can fire again after a refresh.
        mRefreshHeader.refreshComplete();
        isLoadingData = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the old adapter, so its changes no longer reach the new
        // wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // Registered after the wrapper exists, so forwarded notifications always find a wrapper.
        adapter.registerAdapterDataObserver(dataObserver);
        updateEmptyView();
    }

    @Override
    public Adapter getAdapter() {
        return innerAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup in place at this moment is captured. Set any custom SpanSizeLookup before
            // calling setLayoutManager, because one set later replaces this wrapper and headers
            // lose their full width.
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrapAdapter != null && wrapAdapter.isHeader(position)) {
                        return grid.getSpanCount();
                    }
                    int offset = wrapAdapter == null ? 0 : wrapAdapter.headerCount();
                    // Headers span the full row; items ask the original lookup with their position
                    // in the user's adapter.
                    return original.getSpanSize(position - offset);
                }
            });
        }
    }

    private void updateEmptyView() {
        if (emptyView == null || innerAdapter == null) {
            return;
        }
        if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
            // an empty view handed over unattached goes where the list is, just before it
            ViewGroup parent = (ViewGroup) getParent();
            parent.addView(emptyView, parent.indexOfChild(this));
        }
        // Only the user adapter's items count; headers alone still count as empty.
        boolean empty = innerAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // The list is hidden only when it is empty and has no header views. With headers it stays
        // visible next to the empty view.
        setVisibility(empty && headerViews.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A zero dy leaves the last direction unchanged.
        if (dy > 0) {
            mCurrentDirection = 1;
        } else if (dy < 0) {
            mCurrentDirection = -1;
        }
        if (mOnScrolledListener != null) {
            mOnScrolledListener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        if (onScrollIdleListener != null) {
            // The idle callback runs on every stop, before any load-more check, even when
            // isHomeSpecial is set.
            onScrollIdleListener.onScrollIdle();
        }
        // Load more is skipped while a load is pending, after setNoMore(true), when it is
        // disabled, and while the header is refreshing or showing done.
        if (isHomeSpecial || loadingListener == null || isLoadingData || isNoMore || !loadingMoreEnabled
                || mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || wrapAdapter == null) {
            return;
        }
        int lastVisible = lastVisiblePosition(layoutManager);
        // Fires when the last wrapper position is visible. With a refresh header and 20 items the
        // wrapper has 21, so position 20 must be shown. An empty user adapter never triggers it.
        if (layoutManager.getChildCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 1
                && innerAdapter.getItemCount() > 0) {
            // The flag is set before the callback, so later idle events do nothing until a
            // complete or no-more call clears it.
            isLoadingData = true;
            loadingListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Staggered grids report one position per span; the largest is the furthest row shown.
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        // Other layout managers are treated as showing the last position, so load more fires on
        // every stop unless a flag blocks it.
        return layoutManager.getItemCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // -1 marks that no reference point exists yet. If ACTION_DOWN never reached this view, the
        // first event seeds lastY so deltaY starts at 0.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Pulling needs a LoadingListener, and is ignored while the header is refreshing
                // or showing done.
                if (pullRefreshEnabled && isOnTop() && loadingListener != null
                        && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // While the header is showing, the move is used for the header and not
                        // passed on to scroll the list.
                        return false;
                    }
                }
                break;
            default:
                // Any other action, such as UP or CANCEL, ends the gesture and clears lastY for
                // the next one.
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && mRefreshHeader.getVisibleHeight() > 0) {
                    // releaseAction animates in either case; only a true return starts a refresh,
                    // which also clears isNoMore.
                    if (mRefreshHeader.releaseAction()) {
                        isNoMore = false;
                        if (loadingListener != null) {
                            loadingListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 在使用者的 Adapter 前面加上刷新头和头部视图
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            // Stable ids follow the user adapter's choice; headers report NO_ID.
            setHasStableIds(adapter.hasStableIds());
        }

        int headerCount() {
            return getHeaderCount();
        }

        boolean isHeader(int position) {
            return position < headerCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // With pull refresh on, position 1 is the first header view and gets
                // TYPE_HEADER_BASE + 0, which onCreateViewHolder turns back into index 0.
                return TYPE_HEADER_BASE + position - (pullRefreshEnabled ? 1 : 0);
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - headerCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            int headerIndex = viewType - TYPE_HEADER_BASE;
            if (headerIndex >= 0 && headerIndex < headerViews.size()) {
                return new SimpleViewHolder(detach(headerViews.get(headerIndex)));
            }
            // Any other type is created by the user adapter with the wrapper's parent.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header views are ready-made, so they are not bound; items are bound at their
            // position in the user adapter.
            if (!isHeader(position)) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isHeader(position)) {
                adapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        private View detach(View view) {
            // A view can have only one parent. It is removed from any previous parent first,
            // because RecyclerView throws when adding a child that already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                // Headers without their own layout params fill the list's width and wrap their
                // height.
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // Each header holder wraps the single shared instance of its view, so it is kept out
            // of the recycled pool.
            setIsRecyclable(false);
        }
    }
}
