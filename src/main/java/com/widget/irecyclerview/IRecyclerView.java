/*
 * Adds nothing to XRecyclerView; it exposes the three standard view constructors so the widget can
 * be created from code or from XML under this name.
 */
package com.widget.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.xrecyclerview.XRecyclerView;

/**
 * 列表页用的刷新列表（下拉刷新、加载更多、头部与空视图，见 XRecyclerView）
 */
public class IRecyclerView extends XRecyclerView {

    public IRecyclerView(Context context) {
        super(context);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
