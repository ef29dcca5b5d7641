/*
 * Builds a tip or a confirm dialog from one class. The type passed in only decides the button
 * texts.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

/**
 * 提示或确认弹框。TIP：标题"提示"、内容和一个"我知道了"按钮；CONFIRM：内容、"取消"和"确定"，
 * "确定"时回调 OnConfirmListener。
 */
public class ConfirmOrTipDialog extends BaseTipDialog {

    /**
     * TIP gives one button; CONFIRM gives a cancel button and a confirm button.
     */
    public enum EnumDialogType {
        TIP, CONFIRM
    }

    private OnConfirmListener onConfirmListener;

    public ConfirmOrTipDialog(Context context, EnumDialogType type) {
        super(context);
        if (type == EnumDialogType.CONFIRM) {
            setTexts("提示", "", "取消", "确定");
        } else {
            setTexts("提示", "", null, "我知道了");
        }
        // This is registered for both types, so in TIP mode "我知道了" also calls the listener. The
        // field is read at click time, so the listener can be set after construction.
        setOnSure(() -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    public void setTipContent(String content) {
        tvContent.setText(content);
    }

    public void setTipTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
