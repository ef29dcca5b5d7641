package app.zalletix.zpage.zhuli.widget;

import android.os.CountDownTimer;

/**
 * Counts down a span of time on the main thread, ticking every 100 ms, and hands each tick to
 * its listener as two-digit texts: days, hours, minutes and seconds with the tenth of a second
 * (onGetDayTime), and the whole hours, minutes and seconds (onGetTime). onFinished runs once at
 * the end; cancel() stops it without calling onFinished.
 */
public class CountDownTimerHelper {

    private static final long TICK = 100L;

    private final long millisInFuture;
    private CountDownTimer timer;
    private OnCountDownTimeListener listener;

    public CountDownTimerHelper(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnCountDownTimeListener(OnCountDownTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) the count from the full span.
     */
    public void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                dispatch(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                dispatch(0);
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        dispatch(millisInFuture);
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void dispatch(long millis) {
        if (listener == null) {
            return;
        }
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds / 3600;
        long hourOfDay = hours % 24;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        long tenths = (millis % 1000) / 100;
        listener.onGetDayTime(twoDigits(days), twoDigits(hourOfDay), twoDigits(minutes), twoDigits(seconds),
                String.valueOf(tenths));
        listener.onGetTime(twoDigits(hours), twoDigits(minutes), twoDigits(seconds));
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnCountDownTimeListener {
        /**
         * Whole hours (may pass 24), minutes and seconds.
         */
        void onGetTime(String hourStr, String minuteStr, String secondStr);

        /**
         * Days, hour of the day, minutes, seconds and the tenth of a second.
         */
        void onGetDayTime(String dayStr, String hourStr, String minuteStr, String secondStr, String millisecondStr);

        void onFinished();
    }
}
