/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeMenuCreator): builds the
 * left and right menus of one row of a SwipeRecyclerView; called each time the row is bound, with the
 * row's adapter position.
 */
package com.yanzhenjie.recyclerview;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
