/*
 * A ViewPager whose two touch entry points catch IllegalArgumentException from the superclass and
 * report the event as not handled, leaving all other behaviour to ViewPager.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager：图片缩放时多点触控会让 ViewPager 抛出 IllegalArgumentException
 * (pointerIndex out of range)，这里把它吞掉，不让页面崩溃。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
