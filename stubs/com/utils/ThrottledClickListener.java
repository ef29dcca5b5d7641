/*
 * Stand-in for the maker's com.utils utility library (old generation of the app).
 */
package com.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval (default 800 ms); the others are
 * dropped.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL = 800;

    private final long interval;
    private long lastClickTime;
    private boolean clicked;

    public ThrottledClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public ThrottledClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < interval) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        onThrottledClick(v);
    }

    protected abstract void onThrottledClick(View v);
}
