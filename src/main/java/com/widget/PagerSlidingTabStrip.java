/*
 * Builds one clickable tab per ViewPager page inside a horizontally scrolling row and draws an
 * indicator line under the current tab. setViewPager must get a pager that already has an adapter;
 * it registers a page listener and builds the tabs. While the pager scrolls, the listener updates
 * currentPosition and currentPositionOffset, which onDraw uses to slide the indicator between
 * tabs, and onPageSelected recolours the tab text. An external OnPageChangeListener, if set, is
 * called after the strip's own handling.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个标签（文字取 PagerAdapter.getPageTitle），点标签翻到该页，
 * 当前页标签下画指示线并跟随滑动，标签多时可横向滚动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tab TextViews; child index equals page position, which updateTabStyles,
     * scrollToChild and onDraw rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page whose tab the indicator starts from; onDraw reads the child at this index.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the swipe toward the next page, used to interpolate the indicator.
     */
    private float currentPositionOffset;
    /**
     * Indicator thickness in pixels, set to 2dp in the constructor.
     */
    private int indicatorHeight;
    private int textColor = Color.parseColor("#333333");
    private int selectedTextColor = Color.parseColor("#FF5400");
    /**
     * When true the tabs share the row width equally; when false each tab is as wide as its text
     * and padding.
     */
    private boolean shouldExpand = true;
    private ViewPager.OnPageChangeListener delegatePageListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the container to the strip's width, so expanded tabs fill the
        // row when they do not overflow.
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; turning drawing on is what lets the
        // indicator appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        // The indicator starts in the selected text colour; only setIndicatorColor changes it
        // afterwards.
        indicatorPaint.setColor(selectedTextColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // The listener drives indicator movement, tab colouring and auto-scrolling, and forwards
        // every event to delegatePageListener.
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        updateTabStyles();
    }

    /** The text colour of the tab of the page shown (same as setSelectedTextColor). */
    public void setCurrentTabTextColor(int color) {
        setSelectedTextColor(color);
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Rebuilding is needed because the width rule is fixed into each tab's layout params when
        // the tab is created.
        notifyDataSetChanged();
    }

    /**
     * 按 adapter 的当前内容重建标签
     */
    public void notifyDataSetChanged() {
        // Does nothing until setViewPager has run.
        if (pager == null) {
            return;
        }
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title gives an empty tab.
            addTab(i, title == null ? "" : title);
        }
        // Reads the pager's current page so the right tab is highlighted after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(16);
        tab.setPadding(padding, 0, padding, 0);
        tab.setFocusable(true);
        // The click listener captures the position, so tabs must be rebuilt when pages change.
        tab.setOnClickListener(v -> pager.setCurrentItem(position));
        // With expand on, width 0 and weight 1 split the row equally; three tabs on a 900px strip
        // get 300px each.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentPosition ? selectedTextColor : textColor);
            }
        }
        // Invalidating also redraws the indicator.
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Target is the tab's left edge plus the pixel offset of the current swipe.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Except at the very start, with the first tab and no offset, the strip leaves a third of
        // its width to the left of the target; a tab at left 600 on a 900px strip gives scrollX
        // 300, and HorizontalScrollView clamps out-of-range values.
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor and when there are no tabs.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While swiping toward a next tab, both edges interpolate linearly; offset 0.25 with the
        // current tab at 0 to 200 and the next at 200 to 500 gives a line from 50 to 275.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        int height = getHeight();
        // The line runs along the strip's bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; 2dp at density 2.75 gives 5.5, rounded to 6.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Guards against scroll events for a page that has no tab yet.
            if (position < tabsContainer.getChildCount()) {
                // The pixel offset is the swipe fraction of the current tab's width, so the strip
                // scrolls in step with the swipe.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a swipe settles, the strip snaps to the selected tab with no partial offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0f;
            // Only selection recolours the text; scrolling moves the indicator without changing
            // tab colours.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
