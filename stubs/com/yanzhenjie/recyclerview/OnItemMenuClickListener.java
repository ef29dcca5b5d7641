/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.OnItemMenuClickListener): told
 * of a tap on a menu item of an open row; the bridge says which item and side, and can close the row.
 */
package com.yanzhenjie.recyclerview;

public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
