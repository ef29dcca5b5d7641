/*
 * A ViewPager that lets swipes through only while slide is true; paging from code is untouched.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager：setSlide(false) 后只能用 setCurrentItem 翻页。
 */
public class ViewPagerSlide extends ViewPager {

    /**
     * 是否可以滑动
     */
    private boolean slide = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    public boolean isSlide() {
        return slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When slide is false, the short-circuit skips super, so ViewPager never intercepts and
        // child views still get their touches.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super leaves the drag unconsumed.
        return slide && super.onTouchEvent(ev);
    }
}
