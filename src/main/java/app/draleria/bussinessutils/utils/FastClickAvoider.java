/*
 * A per-instance click throttle: isFastClick remembers when it last let a click through and
 * reports any click within the interval as too fast.
 */
package app.draleria.bussinessutils.utils;

import android.os.SystemClock;

/**
 * 防重复点击：距上次放行的点击不足间隔时间的点击视为过快
 */
public class FastClickAvoider {

    private static final long DEFAULT_INTERVAL = 500;

    private final long interval;
    private long lastClickTime;
    /**
     * A separate flag, so the very first click is let through whatever the clock reads.
     */
    private boolean clicked;

    public FastClickAvoider() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * @param interval 毫秒
     */
    public FastClickAvoider(long interval) {
        this.interval = interval;
    }

    /**
     * true：这次点击离上次放行的点击太近，应忽略；false：放行，并从此刻重新计时
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not move lastClickTime. With 500 ms, a click at +400 ms is blocked
        // and one at +520 ms passes.
        if (clicked && now - lastClickTime < interval) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
