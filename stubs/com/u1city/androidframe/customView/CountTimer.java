/*
 * Stand-in for the maker's u1city androidframe library (not served): the 60-second count-down of
 * a "send code" button. While it runs the TextView is disabled and shows "<n>秒后重发"; at the end
 * it shows "重新获取" again. The listener is told at start and end (to recolour the text); with
 * auto-restart the count starts over by itself.
 */
package com.u1city.androidframe.customView;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountTimer {

    /** Told when the count starts and when it ends. */
    public interface OnBacllkCountTimer {
        void startTimerTvColor();

        void endTimerTvColor();
    }

    private static final long TOTAL = 60_000L;
    private static final long STEP = 1_000L;

    private final TextView textView;
    private boolean autoRestart;
    private OnBacllkCountTimer listener;
    private CountDownTimer timer;

    public CountTimer(TextView textView) {
        this.textView = textView;
    }

    public void setAutoRestart(boolean autoRestart) {
        this.autoRestart = autoRestart;
    }

    public void setOnCountTimerListener(OnBacllkCountTimer listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        textView.setEnabled(false);
        if (listener != null) listener.startTimerTvColor();
        timer = new CountDownTimer(TOTAL, STEP) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + STEP - 1) / STEP + "秒后重发");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
                if (listener != null) listener.endTimerTvColor();
                if (autoRestart) start();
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
}
