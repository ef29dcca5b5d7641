/*
 * Stand-in for the maker's u1city androidframe library (not served): drops a second tap that comes
 * within the guard's interval (500 ms unless given) of the last accepted one.
 */
package com.u1city.androidframe.common;

import android.os.SystemClock;

public class FastClickGuard {

    private final long interval;
    private long lastClickTime;

    public FastClickGuard() {
        this(500L);
    }

    public FastClickGuard(long intervalMillis) {
        this.interval = intervalMillis;
    }

    /** True for a tap too close to the last accepted one; otherwise records this tap and returns false. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Its caller (CompleteInfoActivity) goes on when this answers false, as with isFastClick():
     * true for a tap too close to the last accepted one; otherwise records this tap and returns false.
     */
    public boolean allowClick() {
        return isFastClick();
    }
}
