package app.zalletix.center;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 结束 SmartRefreshLayout 的刷新 / 加载状态（控件为 null 时不处理）
 */
public class RefreshHelper {

    /**
     * 结束下拉刷新
     */
    public static void finishRefresh(SmartRefreshLayout layout) {
        if (layout == null) return;
        layout.finishRefresh();
    }

    /**
     * 同时结束下拉刷新和上拉加载
     */
    public static void finish(SmartRefreshLayout layout) {
        if (layout == null) return;
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /**
     * 结束加载并标记没有更多数据
     */
    public static void finishLoadMoreWithNoMore(SmartRefreshLayout layout) {
        if (layout == null) return;
        layout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 延迟 delayed 毫秒结束上拉加载
     */
    public static void finishLoadMoreWithDelay(SmartRefreshLayout layout, int delayed) {
        if (layout == null) return;
        layout.finishLoadMore(delayed);
    }
}
