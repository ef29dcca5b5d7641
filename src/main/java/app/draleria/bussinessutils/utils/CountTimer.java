/*
 * Subclasses the platform countdown directly, so start and cancel come from
 * android.os.CountDownTimer. Each tick disables the bound TextView and rewrites its text with the
 * seconds left, and onFinish re-enables it.
 */
package app.draleria.bussinessutils.utils;

import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中按钮显示剩余秒数且不可点，结束后恢复为“重新获取”。
 * setBackgroundColor(true) 时，开始与结束分别回调 OnBacllkCountTimer，由页面自己改按钮的颜色。
 */
public class CountTimer extends android.os.CountDownTimer {

    private static final long TOTAL = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView textView;
    private boolean changeBackground;
    private OnBacllkCountTimer callback;

    public CountTimer(TextView textView) {
        this(textView, TOTAL);
    }

    public CountTimer(TextView textView, long millisInFuture) {
        // Ticks every second; the one-argument constructor supplies the 60-second total.
        super(millisInFuture, INTERVAL);
        this.textView = textView;
    }

    public void setBackgroundColor(boolean changeBackground) {
        this.changeBackground = changeBackground;
    }

    public void setBacllkCountTimer(OnBacllkCountTimer callback) {
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) {
            return;
        }
        // Repeated on every tick, so the view stays disabled and unclickable for the whole
        // countdown.
        textView.setEnabled(false);
        textView.setClickable(false);
        // Remaining milliseconds are rounded up to whole seconds, so 59001 ms shows 60 and 1 ms
        // shows 1, never 0.
        textView.setText(((millisUntilFinished + 999) / 1000) + "s后重新获取");
        // This runs on every tick, once per second while counting, not only on the first.
        if (changeBackground && callback != null) {
            callback.startTimerTvColor();
        }
    }

    @Override
    public void onFinish() {
        if (textView == null) {
            return;
        }
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setEnabled(true);
        // Both the flag and a callback are required; if either is missing, the colour change is
        // skipped.
        if (changeBackground && callback != null) {
            callback.endTimerTvColor();
        }
    }

    public interface OnBacllkCountTimer {
        /** 倒计时进行中 */
        void startTimerTvColor();

        /** 倒计时结束 */
        void endTimerTvColor();
    }
}
