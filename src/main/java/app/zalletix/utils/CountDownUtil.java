/*
 * Drives a countdown and turns the remaining milliseconds into text in one of three layouts.
 * getRemainingMillis turns a server time and an end time into a duration. start hands that
 * duration to an Android CountDownTimer. The timer passes each tick through the static format to
 * the registered listener. The listener field is read on every tick, so replacing it while a
 * countdown runs redirects the later ticks. start and cancel share the single timer field, so only
 * one countdown per instance is active.
 */
package app.zalletix.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 倒计时：start 之后每隔 interval 毫秒把剩余时间（按 mode 排好的文字）交给监听器，结束时调用 onFinish。
 * mode 1：促销、预售（"2天 03:04:05"，不足一天时 "03:04:05"）；
 * mode 2：待付款（"04分05秒"，超过一小时 "01时04分05秒"）；
 * mode 3：拼团（"27:04:05"，小时不按天折算）。
 */
public class CountDownUtil {

    public static final int MODE_PROMOTION = 1;
    public static final int MODE_PAY = 2;
    public static final int MODE_GROUP = 3;

    /**
     * Tried in order, and the first pattern that parses wins: text without seconds fails the first
     * two patterns and is read by the third.
     */
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm"};

    private CountDownTimer timer;
    private CountdownListener listener;

    public interface CountdownListener {
        void onTick(CharSequence time);

        void onFinish();
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setCountdownListener.
     */
    public void setListener(CountdownListener listener) {
        setCountdownListener(listener);
    }

    /**
     * 从 serverTime 到 endTime 还剩的毫秒数（两者都是 "yyyy-MM-dd HH:mm:ss"），已过或不可解析时为 0
     */
    public long getRemainingMillis(String serverTime, String endTime) {
        Date server = parse(serverTime);
        Date end = parse(endTime);
        if (server == null || end == null) {
            return 0;
        }
        // An end time at or before the server time gives 0 rather than a negative duration.
        return Math.max(0, end.getTime() - server.getTime());
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : TIME_PATTERNS) {
            try {
                // A new formatter is built for each attempt, so no formatter state is shared
                // between calls.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
                // 试下一种格式
            }
        }
        return null;
    }

    /** 开始倒计时（先取消正在进行的）；millis 不大于 0 时立即结束 */
    public void start(long millis, long interval, final int mode) {
        // Cancelling first keeps two timers from ticking into the same listener.
        cancel();
        if (millis <= 0) {
            if (listener != null) {
                // With nothing left, the zero text and onFinish are delivered at once on the
                // calling thread, and no timer is created.
                listener.onTick(format(0, mode));
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(format(millisUntilFinished, mode));
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the callbacks, so a later cancel does nothing and the listener
                // may call start again from onFinish.
                timer = null;
                if (listener != null) {
                    // A last tick with 0 makes the display end on zeros, because the timer's own
                    // ticks stop short of zero.
                    listener.onTick(format(0, mode));
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** 按 mode 排剩余时间 */
    public static String format(long millis, int mode) {
        // Worked example: 183845000 ms gives 183845 s, 2 days, 51 hours in total (3 after taking
        // the days out), 4 minutes and 5 seconds. Mode 1 shows "2天 03:04:05", mode 2 "51时04分05秒"
        // and mode 3 "51:04:05". Negative input counts as 0.
        long totalSeconds = Math.max(0, millis) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        switch (mode) {
            case MODE_PROMOTION:
                String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, minutes, seconds);
                return days > 0 ? days + "天 " + time : time;
            case MODE_PAY:
                if (hours > 0) {
                    return String.format(Locale.CHINA, "%02d时%02d分%02d秒", hours, minutes, seconds);
                }
                return String.format(Locale.CHINA, "%02d分%02d秒", minutes, seconds);
            // Covers MODE_GROUP and every unknown mode; hours are not folded into days here.
            default:
                return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
    }
}
