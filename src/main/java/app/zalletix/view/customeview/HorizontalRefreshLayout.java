/*
 * Lets a horizontally scrolling child be pulled past either end. onInterceptTouchEvent watches for
 * a mostly horizontal move that the content can no longer scroll, then claims the gesture and
 * records the side in dragSide. onTouchEvent turns finger travel into distance, moves the content
 * and header together through applyDistance and placeHeaders, and reports progress to the header.
 * A release past the header width fires the callback for that side, and springBack animates
 * distance to zero and clears dragSide. distance, dragSide and readyToRelease are shared across
 * these steps and reset at each new drag.
 */
package app.zalletix.view.customeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 横向列表的“拉到头查看更多”：内容（通常是横向 RecyclerView）滑到尽头后继续拖动，列表跟着手指移开，
 * 露出旁边的 RefreshHeader；拖过头部宽度再松手就回调 RefreshCallBack，然后列表弹回。
 * Holds one content child; headers are added with setRefreshHeader for the START (left) or END
 * (right) side. The drag moves half as far as the finger.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    public static final int START = 0;
    public static final int END = 1;

    private static final float DRAG_RATE = 0.5f;

    private View content;
    private RefreshHeader startHeader;
    private RefreshHeader endHeader;
    private View startHeaderView;
    private View endHeaderView;
    private RefreshCallBack refreshCallBack;

    /**
     * Minimum finger travel, in pixels, before a move counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * START or END while a drag past that end is in progress, otherwise -1.
     */
    private int dragSide = -1;
    /**
     * Current pull in pixels after DRAG_RATE, never negative; onLayout applies it again.
     */
    private float distance;
    /**
     * Set once the pull reaches the header's width; only then does an ACTION_UP trigger a refresh.
     */
    private boolean readyToRelease;
    /**
     * Kept so that a new touch can cancel a running spring-back.
     */
    private ValueAnimator backAnimator;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (content != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content is the first child that is not a header. setRefreshHeader calls findContent
            // before adding its header, so a header is never taken as content.
            if (child != startHeaderView && child != endHeaderView) {
                content = child;
                return;
            }
        }
    }

    public void setRefreshCallback(RefreshCallBack callBack) {
        this.refreshCallBack = callBack;
    }

    /**
     * @param position START or END
     */
    public void setRefreshHeader(RefreshHeader header, int position) {
        findContent();
        View view = header.getView(this);
        if (position == START) {
            if (startHeaderView != null) {
                removeView(startHeaderView);
            }
            startHeader = header;
            startHeaderView = view;
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        } else {
            if (endHeaderView != null) {
                removeView(endHeaderView);
            }
            endHeader = header;
            endHeaderView = view;
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        placeHeaders(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Header widths are known only after layout, so the headers are placed again here with the
        // current pull.
        placeHeaders(distance);
    }

    /**
     * Headers wait just outside the edge and slide in with the content.
     */
    private void placeHeaders(float moved) {
        if (startHeaderView != null) {
            float d = dragSide == START ? moved : 0;
            // With a 120 px header and no pull, the start header sits at -120, just outside the
            // left edge; a 60 px pull brings it to -60, half visible.
            startHeaderView.setTranslationX(-startHeaderView.getWidth() + d);
        }
        if (endHeaderView != null) {
            float d = dragSide == END ? moved : 0;
            endHeaderView.setTranslationX(endHeaderView.getWidth() - d);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        findContent();
        // Without content or any header, touches pass through unchanged.
        if (content == null || (startHeader == null && endHeader == null)) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A touch during the spring-back stops it and snaps the content and headers home,
                // so the new gesture starts from rest.
                if (backAnimator != null && backAnimator.isRunning()) {
                    backAnimator.cancel();
                    distance = 0;
                    applyDistance(0);
                    dragSide = -1;
                    placeHeaders(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move beyond the slop that is more horizontal than vertical may start a
                // pull.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A finger moving left while the content cannot scroll further right pulls
                    // past the end side. The next check is the mirror case for the start side.
                    if (dx < 0 && endHeader != null && !content.canScrollHorizontally(1)) {
                        startDrag(END, ev.getX());
                        // Returning true takes the rest of the gesture from the content; later
                        // events go to onTouchEvent.
                        return true;
                    }
                    if (dx > 0 && startHeader != null && !content.canScrollHorizontally(-1)) {
                        startDrag(START, ev.getX());
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startDrag(int side, float x) {
        dragSide = side;
        // Distance is measured from this point rather than from the down, so the slop already
        // travelled is not counted.
        downX = x;
        distance = 0;
        readyToRelease = false;
        if (getParent() != null) {
            // Keeps parents, such as a vertical list, from taking the gesture mid-pull.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        RefreshHeader header = side == START ? startHeader : endHeader;
        header.onStart(side, side == START ? startHeaderView : endHeaderView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragSide == -1) {
            return super.onTouchEvent(event);
        }
        RefreshHeader header = dragSide == START ? startHeader : endHeader;
        View headerView = dragSide == START ? startHeaderView : endHeaderView;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float raw = dragSide == END ? downX - event.getX() : event.getX() - downX;
                // A finger 300 px past the start point gives a distance of 150. With a 120 px
                // header that is a percent of 1.25, so the header is told it is ready.
                distance = Math.max(0, raw * DRAG_RATE);
                applyDistance(distance);
                int width = Math.max(1, headerView.getWidth());
                float percent = distance / width;
                header.onDragging(distance, percent, headerView);
                // onReadyToRelease fires once per crossing; dropping back under the width arms it
                // again.
                if (percent >= 1 && !readyToRelease) {
                    readyToRelease = true;
                    header.onReadyToRelease(headerView);
                } else if (percent < 1) {
                    readyToRelease = false;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int side = dragSide;
                // A cancel never refreshes; both up and cancel spring back.
                if (readyToRelease && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    header.onRefreshing(headerView);
                    if (refreshCallBack != null) {
                        if (side == START) {
                            refreshCallBack.onLeftRefreshing();
                        } else {
                            refreshCallBack.onRightRefreshing();
                        }
                    }
                }
                readyToRelease = false;
                springBack();
                return true;
            }
            default:
                return true;
        }
    }

    private void applyDistance(float d) {
        if (content != null) {
            // An end pull moves the content left, a start pull moves it right.
            content.setTranslationX(dragSide == END ? -d : d);
        }
        placeHeaders(d);
    }

    private void springBack() {
        final float from = distance;
        backAnimator = ValueAnimator.ofFloat(from, 0f);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(animation -> {
            distance = (float) animation.getAnimatedValue();
            applyDistance(distance);
            // The last frame reports 0, which ends the pull and parks the headers off-screen
            // again.
            if (distance == 0f) {
                dragSide = -1;
                placeHeaders(0);
            }
        });
        backAnimator.start();
    }

    /**
     * Told when a drag past an end is released far enough.
     */
    public interface RefreshCallBack {
        void onLeftRefreshing();

        void onRightRefreshing();
    }
}
