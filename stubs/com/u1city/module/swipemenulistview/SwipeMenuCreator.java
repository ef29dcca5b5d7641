/*
 * Stand-in for the maker's u1city module library (not served): fills the swipe menu of a row.
 */
package com.u1city.module.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
