/*
 * Gives grid cells equal spacing between columns and rows, measured in pixels converted from dp.
 * With includeEdge the outer edges get the same spacing too. Each column's left and right insets
 * add up to the same total, so every cell keeps the same width.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等间距：列间距与行间距相同（dp），includeEdge 时四周也留同样的边距。
 * 列表的头部视图（XRecyclerView 的刷新头、头部）不参与计算。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerView recyclerView;
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(Context context, RecyclerView recyclerView, int spanCount, int spacingDp,
                                     boolean includeEdge) {
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
        // Converted once at construction time, using the density of the given context.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Header views get no offset, and positions are counted in the user's adapter so the first
        // real item is column 0.
        int position = ItemPositions.itemPosition(parent, view);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 12 and 3 columns: column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, column 2 gets 4 and 12. Neighbouring insets add to 12, for example 4+8
            // between columns 0 and 1.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, same example: left/right are 0/8, 4/4 and 8/0, so inner gaps are
            // still 12 and the outer sides are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the grid starts flush with the list's
            // top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
