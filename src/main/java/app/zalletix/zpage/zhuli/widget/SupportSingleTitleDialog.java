package app.zalletix.zpage.zhuli.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;

/**
 * A one-line question of the boost pages ("活动在…后结束，确定发起助力吗？", out of stock …) with
 * 取消 and 确定. The number given at construction names the question (1 the boost time warning,
 * 2 out of stock, 0 others) and is handed back as text to the observer of the button tapped, so
 * the caller knows which question was answered. The title is laid out 0 centred, 1 at the start,
 * 2 at the end.
 */
public class SupportSingleTitleDialog extends Dialog {

    private final int style;
    private final String title;
    private final BaseObserver<String> cancelObserver;
    private final BaseObserver<String> confirmObserver;

    /**
     * @param cancelObserver  told when 取消 is tapped
     * @param confirmObserver told when 确定 is tapped
     */
    public SupportSingleTitleDialog(@NonNull Context context, int style, String title,
                                    BaseObserver<String> cancelObserver, BaseObserver<String> confirmObserver) {
        super(context, R.style.Dialog);
        this.style = style;
        this.title = title;
        this.cancelObserver = cancelObserver;
        this.confirmObserver = confirmObserver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_support_single_title);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        if (style == 1) {
            tvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (style == 2) {
            tvTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            tvTitle.setGravity(Gravity.CENTER);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (cancelObserver != null) {
                cancelObserver.onNext(String.valueOf(style));
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmObserver != null) {
                confirmObserver.onNext(String.valueOf(style));
            }
        });
    }
}
