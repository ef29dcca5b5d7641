/*
 * Fires a "load more" callback for a home-page XRecyclerView along two paths. onScrollIdle covers
 * content shorter than the view. onScrolled covers a scroll offset that has passed a third of the
 * scroll range. Both paths require the view's current direction to be 1, hasMore to be true and
 * the refresh header state to be below 2. loadMore sets the loading flag, which blocks any further
 * trigger until finishLoading, finishLoadingWithCounts, cancelLoading or reset clears it. attach
 * must run before any call that reads the view, and setCounts is what sets hasMore.
 */
package app.zalletix.view.homepage.tradeHome.utils;

import com.widget.xrecyclerview.XRecyclerView;

/**
 * 首页专用的加载更多辅助类
 */
public class HomeLoadMoreHelper implements XRecyclerView.OnScrollIdleListenter {

    public interface HomeLoadMoreListener {
        void onLoadMore();
    }

    private XRecyclerView recyclerView;
    private boolean loading;
    private boolean hasMore;
    private HomeLoadMoreListener loadMoreListener;
    private int loadedCount;  // 已加载数量
    private int totalCount;   // 期望总数
    private int scrolledDistance = 0;
    /**
     * Measured height of the view, filled in by a runnable that attach posts; it stays 0 until
     * that runnable runs.
     */
    private int recyclerHeight;
    private int scrollDirection;

    public HomeLoadMoreHelper() {
        this.hasMore = true;
    }

    /**
     * 绑定到 XRecyclerView
     */
    public void attach(XRecyclerView recyclerView) {
        if (recyclerView == null) return;
        this.recyclerView = recyclerView;
        // Subtracts two from the layout manager's item count, so 10 items give a loaded count of
        // 8.
        if (this.recyclerView.getLayoutManager() != null)
            this.loadedCount = this.recyclerView.getLayoutManager().getItemCount() - 2;
        this.recyclerView.setIsHomeSpecial(true);
        this.recyclerView.setOnScrollIdleListener(this);
        // The height is read in a posted runnable rather than at once, so it is taken after the
        // view has been laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight = HomeLoadMoreHelper.this.recyclerView.getMeasuredHeight();
            }
        });
    }

    /**
     * 设置数量信息
     *
     * @param totalCount  期望总数
     * @param loadedCount 已加载数量
     */
    public void setCounts(int totalCount, int loadedCount) {
        // Counts passed before attach are dropped. Once attached, a total of 20 with 20 loaded
        // gives hasMore false, and 12 loaded gives true.
        if (recyclerView == null) return;
        this.totalCount = totalCount;
        this.loadedCount = loadedCount;
        this.hasMore = this.loadedCount < totalCount;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The flag is set before the listener runs, so a scroll event raised during the callback
        // cannot start a second load.
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 完成加载
     */
    public void finishLoading() {
        loading = false;
    }

    /**
     * 完成加载并更新数量
     *
     * @param totalCount  期望总数
     * @param loadedCount 已加载数量
     */
    public void finishLoadingWithCounts(int totalCount, int loadedCount) {
        loading = false;
        setCounts(totalCount, loadedCount);
        // The hook receives 1 after the counts change; it does nothing in this class.
        onStateChanged(1);
    }

    /**
     * 取消加载
     */
    public void cancelLoading() {
        loading = false;
    }

    public void onStateChanged(int state) {
    }

    /**
     * 检查并执行加载更多
     */
    public void checkAndLoadMore() {
        boolean isScroll = isScrolledPastThird();
        if (isScroll) {
            loadMore();
        }
    }

    /**
     * 检查是否滚动过1/3
     */
    private boolean isScrolledPastThird() {
        int contentHeight = recyclerView.computeVerticalScrollRange();
        // Uses integer division, so a range of 3000 gives 1000: an offset of 999 does not trigger
        // and 1000 does.
        int thirdHeight = contentHeight / 3;
        return recyclerView.computeVerticalScrollOffset() >= thirdHeight;
    }

    /**
     * 设置加载更多监听器
     */
    public void setLoadMoreListener(HomeLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 是否正在加载
     */
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrollIdle() {
        if (loading) return;
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0)
            return;
        final int totalScrollRange = recyclerView.computeVerticalScrollRange();
        // Continues only when all content fits inside the view, where the offset check in
        // onScrolled could never pass. While recyclerHeight is still 0, any positive range returns
        // here.
        if (totalScrollRange > recyclerHeight) return;
        scrollDirection = recyclerView.getmCurrentDirection();
        if (scrollDirection == 1 && hasMore && recyclerView.getmRefreshHeader().getState() < 2) {
            loadMore();
        }
    }


    /**
     * 重置状态
     */
    public void reset(int totalCount, int loadedCount) {
        this.totalCount = totalCount;
        this.loadedCount = loadedCount;
        this.scrolledDistance = 0;
        this.hasMore = true;
        this.loading = false;
    }

    /**
     * 滚动时更新状态，并检查是否需要加载更多
     */
    public void onScrolled(int dy, int totalCount, int scrolledY) {
        recyclerView.getScrollY();
        scrollDirection = scrolledY;
        scrolledDistance += dy;
        this.totalCount = totalCount;
        // Direction, distance and total are recorded even when the adapter is empty; only the
        // trigger is skipped.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0)
            return;
        scrollDirection = recyclerView.getmCurrentDirection();
        if (!loading && scrollDirection == 1 && hasMore && recyclerView.getmRefreshHeader().getState() < 2) {
            checkAndLoadMore();
        }
    }


}
