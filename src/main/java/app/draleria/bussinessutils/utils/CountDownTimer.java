/*
 * Wraps android.os.CountDownTimer so a countdown can be restarted and each tick broken into day,
 * hour, minute and second strings. start builds a new platform timer whose callbacks forward into
 * this class's overridable onTick and onFinish, and those in turn feed the optional listener.
 * cancel drops the current platform timer. start and cancel are synchronized on the instance, so
 * concurrent calls replace the timer field one at a time.
 */
package app.draleria.bussinessutils.utils;

/**
 * 倒计时：每秒回调一次剩余时间，结束时回调 onFinish。
 * 可以重写 onTick/onFinish（记得调用 super，监听器由它们驱动），
 * 或者通过 setOnCountDownTimeListener 拿到格式化好的两位数“天、时、分、秒”。
 * 回调在创建计时器的线程的 Looper 上执行（通常是主线程）。
 */
public class CountDownTimer {

    private static final long INTERVAL = 1000;

    private final long millisInFuture;
    private android.os.CountDownTimer timer;
    /**
     * Read on every tick without locking; it may be set or replaced at any time, and null simply
     * suppresses the callbacks.
     */
    private OnCountDownTimeListener listener;

    /**
     * @param millisInFuture 倒计时总毫秒数
     */
    public CountDownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setOnCountDownTimeListener(OnCountDownTimeListener listener) {
        this.listener = listener;
    }

    /**
     * 从头开始计时；已在计时则重新开始。时长不大于 0 时直接结束。
     */
    public synchronized void start() {
        // Cancelling first makes start a restart; without it, a second call would leave the
        // earlier timer ticking alongside the new one.
        cancel();
        // A zero or negative duration calls onFinish right away on the caller's thread, with no
        // tick at all.
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        timer = new android.os.CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onTick(long millisUntilFinished) {
        if (listener == null) {
            return;
        }
        // Partial seconds are dropped, so 59999 ms counts as 59 s. Example: 90061000 ms is 90061
        // s, giving days 1, hoursOfDay 1, totalHours 25, minutes 1 and seconds 1.
        long totalSeconds = millisUntilFinished / 1000;
        long days = totalSeconds / 86400;
        long hoursOfDay = (totalSeconds % 86400) / 3600;
        long totalHours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        listener.onGetDayTime(twoDigits(days), twoDigits(hoursOfDay), twoDigits(minutes), twoDigits(seconds));
        listener.onGetTime(twoDigits(totalHours), twoDigits(minutes), twoDigits(seconds));
    }

    public void onFinish() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    private static String twoDigits(long value) {
        // Only values below 10 are padded; larger totals keep all their digits, so 120 hours stays
        // "120".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnCountDownTimeListener {
        /**
         * 天、当天剩余的时、分、秒，均为两位数字，如 "01","05","09","30"
         */
        void onGetDayTime(String dayStr, String hourStr, String minuteStr, String secondStr);

        /**
         * 总小时数（含天数折算）、分、秒，如 "29","09","30"
         */
        void onGetTime(String hourStr, String minuteStr, String secondStr);

        void onFinished();
    }
}
