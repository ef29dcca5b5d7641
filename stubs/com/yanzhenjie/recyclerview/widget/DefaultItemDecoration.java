/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.widget.DefaultItemDecoration):
 * divider lines of one colour between the items of a list or grid, dividerWidth px between columns
 * and dividerHeight px between rows (none after the last column or row). Items of the view types
 * given as excluded get no dividers.
 */
package com.yanzhenjie.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final int mDividerHeight;
    private final List<Integer> mExcludeViewTypes = new ArrayList<>();
    private final Paint mPaint;

    public DefaultItemDecoration(@ColorInt int color) {
        this(color, 4, 4);
    }

    /**
     * @param dividerWidth  px between two columns
     * @param dividerHeight px between two rows
     */
    public DefaultItemDecoration(@ColorInt int color, int dividerWidth, int dividerHeight, int... excludeViewType) {
        mDividerWidth = Math.max(0, dividerWidth);
        mDividerHeight = Math.max(0, dividerHeight);
        for (int viewType : excludeViewType) {
            mExcludeViewTypes.add(viewType);
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || isExcluded(adapter, position)) {
            return;
        }
        int[] offsets = offsets(parent.getLayoutManager(), position, state.getItemCount());
        outRect.set(0, 0, offsets[0], offsets[1]);
    }

    /** Right and bottom space of the item at position. */
    private int[] offsets(RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            boolean lastColumn = lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
            boolean lastRow = lookup.getSpanGroupIndex(position, spanCount) >= lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            return place(grid.getOrientation() == RecyclerView.VERTICAL, lastColumn, lastRow);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggered.getSpanCount();
            int lastRowSize = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
            return place(staggered.getOrientation() == RecyclerView.VERTICAL,
                    position % spanCount == spanCount - 1, position >= itemCount - lastRowSize);
        }
        // a plain list: one column (vertical) or one row (horizontal)
        boolean vertical = !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        return place(vertical, true, position >= itemCount - 1);
    }

    /** For a horizontal layout the "columns" run down and the "rows" across. */
    private int[] place(boolean vertical, boolean lastInLine, boolean inLastLine) {
        if (vertical) {
            return new int[]{lastInLine ? 0 : mDividerWidth, inLastLine ? 0 : mDividerHeight};
        }
        return new int[]{inLastLine ? 0 : mDividerWidth, lastInLine ? 0 : mDividerHeight};
    }

    private boolean isExcluded(RecyclerView.Adapter<?> adapter, int position) {
        return !mExcludeViewTypes.isEmpty() && mExcludeViewTypes.contains(adapter.getItemViewType(position));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (layoutManager == null || adapter == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isExcluded(adapter, position)) {
                continue;
            }
            int left = child.getLeft() + (int) child.getTranslationX();
            int top = child.getTop() + (int) child.getTranslationY();
            int right = child.getRight() + (int) child.getTranslationX();
            int bottom = child.getBottom() + (int) child.getTranslationY();
            int[] space = offsets(layoutManager, position, state.getItemCount());
            if (space[0] > 0) {
                // the column gap to the right, down to the bottom of the row gap
                canvas.drawRect(right, top, right + space[0], bottom + space[1], mPaint);
            }
            if (space[1] > 0) {
                // the row gap below
                canvas.drawRect(left, bottom, right, bottom + space[1], mPaint);
            }
        }
    }
}
