/*
 * Stand-in for the SwipeRecyclerView library (com.yanzhenjie.recyclerview.Controller), in the form of
 * the fork the app was built against, where this interface is public: what a menu (SwipeMenuView,
 * SwipeMenuBridge) may ask of the row that holds it.
 */
package com.yanzhenjie.recyclerview;

public interface Controller {

    /** The left or the right menu is (at least partly) out. */
    boolean isMenuOpen();

    boolean isLeftMenuOpen();

    boolean isRightMenuOpen();

    /** The left or the right menu is fully out. */
    boolean isCompleteOpen();

    void smoothOpenLeftMenu();

    void smoothOpenRightMenu();

    /** Slides whichever menu is out back in. */
    void smoothCloseMenu();

    void smoothCloseLeftMenu();

    void smoothCloseRightMenu();
}
