/*
 * Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat), activity floats: the float's layout is
 * inflated into a frame that is really added to the activity's window (over its content view),
 * placed by gravity and offset, draggable with the finger and moved to an edge on release by its
 * side pattern. Floats are found again by tag for show, hide and dismiss.
 */
package com.lzf.easyfloat;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";

    private EasyFloat() {
    }

    /** App start-up. Activity floats live in their activity's window and need no set-up here. */
    public static void init(Context context, boolean isDebug) {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Shows the float with this tag again (after hide). */
    public static View show(Activity activity, String tag) {
        FloatFrame frame = find(activity, tag);
        if (frame != null) {
            frame.setVisibility(View.VISIBLE);
        }
        return frame;
    }

    /** Hides the float with this tag; it keeps its place and can be shown again. */
    public static View hide(Activity activity, String tag) {
        FloatFrame frame = find(activity, tag);
        if (frame != null) {
            frame.setVisibility(View.GONE);
        }
        return frame;
    }

    /** Removes every float of the activity. */
    public static void dismiss(Activity activity) {
        ViewGroup content = content(activity);
        if (content == null) {
            return;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof FloatFrame) {
                content.removeViewAt(i);
            }
        }
    }

    /** Removes the float with this tag. */
    public static void dismiss(Activity activity, String tag) {
        FloatFrame frame = find(activity, tag);
        if (frame != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
    }

    /** The float's own view (its inflated layout), or null. */
    public static View getFloatView(Activity activity, String tag) {
        FloatFrame frame = find(activity, tag);
        return frame == null || frame.getChildCount() == 0 ? null : frame.getChildAt(0);
    }

    private static ViewGroup content(Activity activity) {
        return activity.getWindow() == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private static FloatFrame find(Activity activity, String tag) {
        ViewGroup content = content(activity);
        if (content == null) {
            return null;
        }
        String wanted = tag == null ? DEFAULT_TAG : tag;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof FloatFrame && wanted.equals(((FloatFrame) child).floatTag)) {
                return (FloatFrame) child;
            }
        }
        return null;
    }

    public static final class Builder {
        private final Activity activity;
        private String tag = DEFAULT_TAG;
        private int layoutId;
        private OnInvokeView invokeView;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private boolean dragEnable = true;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Where the float starts: gravity in the content view, then moved by the offsets (px). */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Adds the float; a float with the same tag already there is left as it is. */
        public void show() {
            ViewGroup content = content(activity);
            if (content == null || find(activity, tag) != null) {
                return;
            }
            FloatFrame frame = new FloatFrame(activity, tag, sidePattern, dragEnable);
            View view = LayoutInflater.from(activity).inflate(layoutId, frame, false);
            frame.addView(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            frame.setTranslationX(offsetX);
            frame.setTranslationY(offsetY);
            content.addView(frame, params);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
        }
    }

    /** The frame of one float; drags move it, and a release moves it to an edge by its pattern. */
    @SuppressLint("ViewConstructor")
    static final class FloatFrame extends FrameLayout {
        final String floatTag;
        private final SidePattern sidePattern;
        private final boolean dragEnable;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float startTranslationX;
        private float startTranslationY;
        private boolean dragging;

        FloatFrame(Context context, String floatTag, SidePattern sidePattern, boolean dragEnable) {
            super(context);
            this.floatTag = floatTag;
            this.sidePattern = sidePattern;
            this.dragEnable = dragEnable;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = getTranslationX();
                    startTranslationY = getTranslationY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    dragging = Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragEnable) {
                return super.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = getTranslationX();
                    startTranslationY = getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(startTranslationX + event.getRawX() - downX);
                    setTranslationY(startTranslationY + event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    moveToSide();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        /** After a drag: to the nearest edge (RESULT_SIDE) or the nearest of left and right. */
        private void moveToSide() {
            if (sidePattern == SidePattern.DEFAULT || !(getParent() instanceof View)) {
                return;
            }
            View parent = (View) getParent();
            float left = getX();
            float top = getY();
            float right = parent.getWidth() - (left + getWidth());
            float bottom = parent.getHeight() - (top + getHeight());
            float horizontal = Math.min(left, right);
            // Of the side patterns, this stub treats only RESULT_HORIZONTAL specially. Every other
            // pattern except DEFAULT goes to whichever edge is nearest. In EasyFloat, patterns
            // such as RESULT_LEFT or RESULT_TOP always end on their own edge.
            boolean toHorizontalEdge = sidePattern == SidePattern.RESULT_HORIZONTAL || horizontal <= Math.min(top, bottom);
            final boolean moveX = toHorizontalEdge;
            final float from = moveX ? getTranslationX() : getTranslationY();
            final float to;
            if (moveX) {
                to = from + (left <= right ? -left : right);
            } else {
                to = from + (top <= bottom ? -top : bottom);
            }
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                float value = (float) a.getAnimatedValue();
                if (moveX) {
                    setTranslationX(value);
                } else {
                    setTranslationY(value);
                }
            });
            animator.start();
        }
    }
}
