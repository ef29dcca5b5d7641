/*
 * Stand-in for the maker's u1city androidframe library (not served): a full-screen notice layer
 * laid over a screen. While shown it takes every touch, so nothing below it reacts; its own
 * children (a close button and the like) still get their clicks.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoticeOverLayout extends FrameLayout {

    public NoticeOverLayout(Context context) {
        super(context);
    }

    public NoticeOverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeOverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return getVisibility() == VISIBLE;
    }
}
