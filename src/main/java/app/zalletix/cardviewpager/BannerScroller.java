/*
 * Scroller that forces one fixed duration on every scroll it starts, so page flips driven by it
 * always take mDuration milliseconds, whatever duration the caller asks for.
 */
package app.zalletix.cardviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager 翻页用的 Scroller：翻页动画使用固定时长（setDuration，默认 800 毫秒）
 */
public class BannerScroller extends Scroller {

    private int mDuration = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded, and a later setDuration affects only scrolls started
        // after it.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
