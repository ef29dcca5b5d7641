/*
 * Pull-to-refresh header whose visible height is the height of an inner container, starting at 0.
 * XRecyclerView feeds it drag distances through onMove, calls releaseAction when the finger lifts,
 * and calls startRefreshing and refreshComplete from code. While dragging, the state moves between
 * NORMAL and RELEASE_TO_REFRESH around a 56dp threshold. A release above that threshold moves to
 * REFRESHING and holds 56dp. refreshComplete shows DONE, then collapses the header and returns it
 * to NORMAL. The listener hears when the height leaves zero and when it returns to zero.
 */
package com.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头：高度随下拉变化，状态为 下拉刷新 → 释放刷新 → 正在刷新 → 刷新完成。
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /**
     * Milliseconds for each height animation. reset also waits this long before relabelling, so
     * the label changes only once the header has collapsed.
     */
    private static final int ANIM_DURATION = 250;

    /**
     * 刷新头的出现与收起
     */
    public interface RefreshStateListener {
        /** 开始被拉出 */
        void startPull();

        /** 收回到不可见 */
        void reset();
    }

    private final LinearLayout container;
    private final TextView statusView;
    private final ProgressBar progressBar;
    /**
     * 56dp is both the drag threshold for release-to-refresh and the height held while refreshing.
     */
    private final int refreshingHeight;
    private int state = STATE_NORMAL;
    private RefreshStateListener refreshListener;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        refreshingHeight = dp(56);

        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        container.addView(progressBar, new LayoutParams(dp(20), dp(20)));
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        statusView.setPadding(dp(8), 0, 0, 0);
        statusView.setText("下拉刷新");
        container.addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container starts at height 0, so the header takes no space until it is pulled.
        // Bottom gravity keeps the label at the bottom edge as it grows.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshListener(RefreshStateListener listener) {
        this.refreshListener = listener;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        // Setting the current state again changes nothing, so repeated calls during a drag do not
        // reset the label.
        if (newState == state) {
            return;
        }
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                progressBar.setVisibility(GONE);
                statusView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                progressBar.setVisibility(VISIBLE);
                statusView.setText("正在刷新...");
                break;
            case STATE_DONE:
                progressBar.setVisibility(GONE);
                statusView.setText("刷新完成");
                break;
            case STATE_NORMAL:
            default:
                progressBar.setVisibility(GONE);
                statusView.setText("下拉刷新");
                break;
        }
        state = newState;
    }

    public int getVisibleHeight() {
        return container.getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        int old = getVisibleHeight();
        // Negative heights are clamped to 0, so pushing up past the top simply hides the header.
        int value = Math.max(0, height);
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = value;
        container.setLayoutParams(lp);
        if (refreshListener != null) {
            // Fires only on a crossing: 0 to 5 calls startPull, 5 to 0 calls reset, and 5 to 20
            // calls neither.
            if (old == 0 && value > 0) {
                refreshListener.startPull();
            } else if (old > 0 && value == 0) {
                refreshListener.reset();
            }
        }
    }

    /**
     * 下拉/上推了 delta 像素
     */
    public void onMove(float delta) {
        // At height 0, only a downward pull (positive delta) is applied. An upward move with the
        // header hidden is ignored, so normal scrolling is not affected.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only NORMAL and RELEASE_TO_REFRESH follow the height. During REFRESHING or DONE the
            // label stays as it is while the height changes. For example, a 60dp height shows
            // release-to-refresh and 50dp shows the pull text.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshingHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * 手指抬起：拉得够高则进入刷新状态并返回 true
     */
    public boolean releaseAction() {
        boolean refreshing = false;
        // A release above the threshold while refreshing is already under way returns false, so no
        // second refresh is triggered.
        if (getVisibleHeight() > refreshingHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refreshing = true;
        }
        // The header settles at the refreshing height while refreshing, and otherwise collapses to
        // 0.
        int destHeight = state == STATE_REFRESHING ? refreshingHeight : 0;
        smoothScrollTo(destHeight);
        return refreshing;
    }

    /**
     * 直接进入刷新状态（不需要手势）
     */
    public void startRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(refreshingHeight);
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        // Shows the done text for 200ms before collapsing.
        postDelayed(this::reset, 200);
    }

    public void reset() {
        smoothScrollTo(0);
        // During the collapse the state is still DONE, so onMove leaves the label alone until
        // NORMAL is set.
        postDelayed(() -> setState(STATE_NORMAL), ANIM_DURATION);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates from the current height; each frame goes through setVisibleHeight, so the
        // listener sees the final return to 0.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> setVisibleHeight((int) a.getAnimatedValue()));
        animator.start();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
