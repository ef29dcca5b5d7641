/*
 * Stand-in for ViewPagerIndicator (com.viewpagerindicator.PageIndicator): an indicator bound to a
 * ViewPager (the library is served only as an apklib; AndroidX ViewPager here).
 */
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
