/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.SwipeMenuBridge): the tapped
 * menu item as its click listener sees it: its index in the menu, the side of the menu
 * (SwipeRecyclerView.LEFT_DIRECTION / RIGHT_DIRECTION) and the row's adapter position.
 */
package com.yanzhenjie.recyclerview;

public final class SwipeMenuBridge {

    private final Controller mController;
    private final int mDirection;
    private final int mPosition;
    int mAdapterPosition = -1;

    public SwipeMenuBridge(Controller controller, int direction, int position) {
        this.mController = controller;
        this.mDirection = direction;
        this.mPosition = position;
    }

    /** SwipeRecyclerView.LEFT_DIRECTION or SwipeRecyclerView.RIGHT_DIRECTION. */
    public int getDirection() {
        return mDirection;
    }

    /** The item's index in its menu. */
    public int getPosition() {
        return mPosition;
    }

    /** The adapter position of the row whose menu was tapped. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    /** Slides the row's menu back in. */
    public void closeMenu() {
        mController.smoothCloseMenu();
    }
}
