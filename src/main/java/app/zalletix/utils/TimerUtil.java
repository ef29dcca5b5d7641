/*
 * Countdown whose ticks are styled text: each number is coloured with NUMBER_COLOR and the units
 * keep the default colour. start runs an Android CountDownTimer, and each tick goes through
 * format, which reads the mode field at that moment. setMode therefore changes the layout of a
 * countdown that is already running. start and cancel share the timer field, so only one countdown
 * per instance is active.
 */
package app.zalletix.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 活动倒计时，文字带样式：数字用醒目的颜色，单位保持原色。
 * mode 0："剩余 03:04:05"；mode 1："距结束 2天03时04分05秒"（不足一天时不显示天）。
 */
public class TimerUtil {

    /** 数字的颜色 */
    public static final int NUMBER_COLOR = Color.parseColor("#f94d4d");

    private CountDownTimer timer;
    private CountdownListener listener;
    /**
     * Defaults to 0; any value other than 1 uses the "剩余" layout.
     */
    private int mode;

    public interface CountdownListener {
        void onTick(SpannableStringBuilder time);

        void onFinish();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /** 开始倒计时（先取消正在进行的） */
    public void start(long millis, long interval) {
        // Cancelling first keeps two timers from feeding the same listener.
        cancel();
        if (millis <= 0) {
            if (listener != null) {
                listener.onTick(format(0));
                listener.onFinish();
            }
            return;
        }
        timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(format(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Cleared first, so cancel afterwards does nothing and the listener can call start
                // again.
                timer = null;
                if (listener != null) {
                    // A final zero tick lets the display end on zeros before onFinish.
                    listener.onTick(format(0));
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

    /** 按当前 mode 排剩余时间 */
    public SpannableStringBuilder format(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long days = totalSeconds / 86400;
        // Hours are folded into days only for mode 1; the other layout uses the total hours
        // computed inline below.
        long hours = totalSeconds / 3600 % 24;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Worked example for 183845000 ms: mode 1 gives "距结束 2天03时04分05秒" and the other modes give
        // "剩余 51:04:05". The numbers "2", "03", "04" and "05" are coloured.
        if (mode == 1) {
            builder.append("距结束 ");
            if (days > 0) {
                appendNumber(builder, String.valueOf(days));
                builder.append("天");
            }
            appendNumber(builder, two(hours));
            builder.append("时");
            appendNumber(builder, two(minutes));
            builder.append("分");
            appendNumber(builder, two(seconds));
            builder.append("秒");
        } else {
            builder.append("剩余 ");
            appendNumber(builder, two(totalSeconds / 3600));
            builder.append(":");
            appendNumber(builder, two(minutes));
            builder.append(":");
            appendNumber(builder, two(seconds));
        }
        return builder;
    }

    private static String two(long value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    private static void appendNumber(SpannableStringBuilder builder, String number) {
        // The span covers only the digits just added, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended later, such as units, out of the colour.
        int start = builder.length();
        builder.append(number);
        builder.setSpan(new ForegroundColorSpan(NUMBER_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
