/*
 * Uses the same layout, loading id and failure id as CustomLoadMoreView. The class shares its
 * simple name with the library base class, so the base must be written fully qualified.
 */
package app.zalletix.view.newrecyclerview.view;

import app.zalletix.R;

/**
 * 加载更多行（同 CustomLoadMoreView 的样子），但没有更多时整行去掉，不显示"没有更多了"。
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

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

    @Override
    protected int getLoadEndViewId() {
        // 0: at the end the row is removed
        return 0;
    }
}
