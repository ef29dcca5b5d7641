/*
 * Wraps a dialog whose window width is fixed in pixels at construction and applied again in three
 * places: in the constructor, after a View is swapped in through setContentView, and after each
 * show. Callers reach the title and both buttons through the getters to change their text, and
 * replace click handlers through the two setters.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 通用确认框：一行标题（提示文字）和左右两个按钮（默认"取消"/"确定"），宽度由构造时给出（像素）。
 * 左按钮默认关闭对话框，两个按钮的动作都可由 setLeftButtonListener / setRightButtonListener 替换；
 * 需要别的样式时调用方也可以直接 setContentView 换成自己的布局，宽度不变。
 */
public class ConfirmDialog extends Dialog {

    /**
     * Zero or a negative value leaves the window width from the dialog style untouched.
     */
    private final int width;
    private TextView titleTv;
    private TextView leftBtn;
    private TextView rightBtn;

    public ConfirmDialog(Context context, int width) {
        super(context, R.style.dialog_common);
        this.width = width;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleTv = (TextView) findViewById(R.id.dialog_confirm_title_tv);
        leftBtn = (TextView) findViewById(R.id.dialog_confirm_left_tv);
        // The right button gets no listener here, so it does nothing until setRightButtonListener
        // is called.
        rightBtn = (TextView) findViewById(R.id.dialog_confirm_right_tv);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        applyWidth();
    }

    private void applyWidth() {
        Window window = getWindow();
        if (window != null && width > 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    /**
     * Only the View overload applies the width again; the resource-id and LayoutParams overloads
     * do not, though the next show() does.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyWidth();
    }

    @Override
    public void show() {
        super.show();
        applyWidth();
    }

    public TextView getTitleView() {
        return titleTv;
    }

    public TextView getLeftButton() {
        return leftBtn;
    }

    public TextView getRightButton() {
        return rightBtn;
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}
