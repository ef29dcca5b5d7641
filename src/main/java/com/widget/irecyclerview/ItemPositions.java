/*
 * Converts a child view's adapter position into its position in the user's adapter for the item
 * decorations.
 */
package com.widget.irecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.xrecyclerview.XRecyclerView;

/**
 * 列表项在使用者 Adapter 里的位置（去掉 XRecyclerView 加在前面的刷新头和头部视图）
 */
final class ItemPositions {

    private ItemPositions() {
    }

    /**
     * 头部视图返回 -1
     */
    static int itemPosition(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        // The header count includes the refresh header when pull refresh is enabled. With that and
        // one header view, adapter position 2 becomes item 0, and positions 0 and 1 become -1.
        int headers = parent instanceof XRecyclerView ? ((XRecyclerView) parent).getHeaderCount() : 0;
        int itemPosition = position - headers;
        return itemPosition < 0 ? -1 : itemPosition;
    }
}
