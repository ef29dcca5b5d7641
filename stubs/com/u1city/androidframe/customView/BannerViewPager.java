/*
 * Stand-in for the maker's u1city androidframe library (not served): the ViewPager of picture
 * banners. It keeps its horizontal drags from the scrolling list or page around it and turns to
 * the next page every few seconds while it is on screen, has more than one page and is not
 * being touched.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    private static final long INTERVAL = 4000L;

    private boolean touching;
    private boolean attached;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (attached && !touching && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void schedule() {
        removeCallbacks(turn);
        if (attached) postDelayed(turn, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                schedule();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
