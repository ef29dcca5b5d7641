/*
 * A horizontal scroll view with one LinearLayout row of text tabs, built from a ViewPager's
 * adapter when setViewPager is called. A tab click moves the pager, and the pager's page change
 * calls select. select colors the current tab and scrolls it toward the middle. Tabs are built
 * once; the row does not rebuild when the adapter's pages change later.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Color;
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
 * 可横向滚动的页签条：setViewPager 后按 ViewPager 适配器的页标题生成页签，点页签翻到那一页，
 * 翻页时当前页签变为主色并滚到可见处。
 */
public class GoodsTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsLl;
    private ViewPager viewPager;

    public GoodsTabLayout(Context context) {
        this(context, null);
    }

    public GoodsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The single child row holds all tabs and is as wide as its content, so the view scrolls
        // when tabs overflow.
        setHorizontalScrollBarEnabled(false);
        tabsLl = new LinearLayout(context);
        tabsLl.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must be called after the pager has an adapter, or no tabs are built. Each call adds another
     * page-change listener.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabsLl.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Tab i stays at child index i, which select relies on when it colors and scrolls.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (14 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsLl.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Shows the pager's current page as selected right away, since no page change fires for
        // it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        int mainColor = getResources().getColor(app.zalletix.R.color.main_color);
        for (int i = 0; i < tabsLl.getChildCount(); i++) {
            TextView tab = (TextView) tabsLl.getChildAt(i);
            tab.setTextColor(i == position ? mainColor : Color.parseColor("#333333"));
        }
        if (position >= 0 && position < tabsLl.getChildCount()) {
            final View tab = tabsLl.getChildAt(position);
            // Posted so the tab's left and width are read after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    // Example: a tab at left 300 with width 100 in a 400-wide view scrolls to 300
                    // - (400 - 100) / 2 = 150; the result is clamped at 0.
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }
}
