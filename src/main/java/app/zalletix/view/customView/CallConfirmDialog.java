/*
 * Builds a two-button call confirmation dialog whose click handlers are wired once in the
 * constructor. The handlers read the listener fields at click time, so listeners may be set or
 * replaced any time before a tap. A listener that is set replaces the default dismiss entirely, so
 * that listener must close the dialog itself. onCreate then widens the window to five sixths of
 * the screen.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 拨打电话前的确认框：标题（如"是否拨打xxx"），左边"取消"按钮走 setConfirmListener 的监听，
 * 右边"呼叫"按钮走 setKeepListener 的监听（由调用方去拨号）。没有设置监听的按钮点击后直接关闭。
 */
public class CallConfirmDialog extends Dialog {

    private TextView titleTv;
    private TextView cancelTv;
    private TextView callTv;
    /**
     * Kept only so getCustomTitle can hand back the last title set; the text view is updated in
     * the same call.
     */
    private CharSequence customTitle;
    private View.OnClickListener keepListener;
    private View.OnClickListener confirmListener;

    public CallConfirmDialog(Context context) {
        // The views are looked up right after setContentView, so the setters can reach them before
        // the dialog is shown.
        super(context, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_confirm);
        titleTv = (TextView) findViewById(R.id.dialog_call_confirm_title_tv);
        cancelTv = (TextView) findViewById(R.id.dialog_call_confirm_cancel_tv);
        callTv = (TextView) findViewById(R.id.dialog_call_confirm_call_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        callTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keepListener != null) {
                    keepListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a screen 1080 pixels wide gives 1080 * 5 / 6 = 900 pixels; integer division
            // rounds down.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 5 / 6;
            window.setAttributes(lp);
        }
    }

    /** 设置标题文字 */
    public void setCustomTitle(CharSequence title) {
        this.customTitle = title;
        titleTv.setText(title);
    }

    public CharSequence getCustomTitle() {
        return customTitle;
    }

    /** "呼叫"按钮的监听 */
    public void setKeepListener(View.OnClickListener listener) {
        this.keepListener = listener;
    }

    /** "取消"按钮的监听 */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
