/*
 * Supplies the load-more footer layout and the ids of its loading, failed and end views to the
 * adapter library's LoadMoreView base class.
 */
package app.zalletix.view.newrecyclerview.view;

import app.zalletix.R;

/**
 * 列表底部的加载更多行：加载中显示转圈和"正在加载..."，失败时"加载失败，点击重试"，没有更多时"没有更多了"。
 */
public class CustomLoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_custom_load_more_fail;
    }

    /**
     * A non-zero id is returned here, unlike LoadMoreView in this package, so the end state keeps
     * its footer row.
     */
    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_custom_load_more_end;
    }
}
