/*
 * ViewPager that advances one page every INTERVAL milliseconds through a Runnable that reposts
 * itself on a main-thread Handler. The started flag is the single switch: start sets it and
 * schedules the first flip, stop clears it and removes pending flips, and the Runnable checks it
 * before each flip. A touch postpones the next flip until INTERVAL after release. Detaching pauses
 * flips but keeps the flag, so reattaching resumes them.
 */
package app.zalletix.cardviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 叠放卡片的轮播：start 后（多于一张时）从中间位置开始，每 3 秒翻到下一张；按住时暂停，
 * 离开窗口时停止。
 */
public class OverlayViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // The chain ends without rescheduling when stopped or when there are fewer than two
            // pages.
            if (!started || adapter == null || adapter.getCount() <= 1) return;
            setCurrentItem(getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public OverlayViewPager(Context context) {
        super(context);
    }

    public OverlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始自动轮播；只有一张时不轮播
     */
    public void start() {
        // Clearing first keeps repeated start calls from running two chains of flips at once.
        stop();
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) return;
        if (getCurrentItem() == 0) {
            // 循环列表的数量很大，从中间开始才能向两边滑；720720 可被 1~16 整除，起始位置对应第一张
            int middle = adapter.getCount() / 2;
            // With a count of Integer.MAX_VALUE, middle is 1073741823 and the start item becomes
            // 1073152080.
            setCurrentItem(middle - middle % 720720, false);
        }
        started = true;
        handler.postDelayed(nextRunnable, INTERVAL);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(nextRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pending flip is dropped while a finger is down, and only UP or CANCEL
                // schedules it again.
                handler.removeCallbacks(nextRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (started) {
                    handler.removeCallbacks(nextRunnable);
                    handler.postDelayed(nextRunnable, INTERVAL);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean wasStarted = started;
        stop();
        // stop clears started, so the flag is restored here for onAttachedToWindow to resume the
        // loop.
        started = wasStarted;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(nextRunnable);
            handler.postDelayed(nextRunnable, INTERVAL);
        }
    }
}
