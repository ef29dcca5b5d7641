/*
 * A grid layout manager that never scrolls vertically and measures all its rows, so a wrap_content
 * grid inside a scrolling page grows to the full height of its content.
 */
package app.zalletix.view.controls.picselector;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的网格：列表不自己滚动，高度随内容全部展开，由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical drags are left to the outer scrolling parent.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // measures every row, so a wrap_content list takes its full height
        return true;
    }
}
