/*
 * Leaves space pixels (converted from dp) under every item and above the first row. With several
 * columns the horizontal gap is split between neighbouring cells, so the outer sides get none.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间留 space（dp）的间隔；列数大于 1 时左右也按列分摊。
 * 列表的头部视图不参与计算。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView recyclerView;
    private final int space;
    private final int spanCount;

    public SpacesItemDecoration(Context context, RecyclerView recyclerView, int spaceDp, int spanCount) {
        this.recyclerView = recyclerView;
        this.space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
        // Clamped to at least 1, so the modulo and divisions below never use zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Header views get no offset, and positions count from the first real item.
        int position = ItemPositions.itemPosition(parent, view);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        // With space 12 and 2 columns: column 0 gets left 0 and right 6, column 1 gets left 6 and
        // right 0, giving a 12px gap between them.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
        // Top only on the first row; every row has a bottom gap, so each row still ends up
        // separated by space.
        if (position < spanCount) {
            outRect.top = space;
        }
    }
}
