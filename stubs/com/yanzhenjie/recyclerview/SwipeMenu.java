/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeMenu): the items of one
 * side's menu of a row, laid out side by side (HORIZONTAL, the default) or one above the other.
 */
package com.yanzhenjie.recyclerview;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final SwipeMenuLayout mSwipeMenuLayout;
    private int mOrientation = HORIZONTAL;
    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>(2);

    public SwipeMenu(SwipeMenuLayout swipeMenuLayout) {
        this.mSwipeMenuLayout = swipeMenuLayout;
    }

    /** HORIZONTAL or VERTICAL. */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Use SwipeMenu#HORIZONTAL or SwipeMenu#VERTICAL.");
        }
        this.mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public SwipeMenuLayout getSwipeMenuLayout() {
        return mSwipeMenuLayout;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return mSwipeMenuItems.get(index);
    }

    public boolean hasMenuItems() {
        return !mSwipeMenuItems.isEmpty();
    }
}
