/*
 * Shows a non-cancellable loading dialog whose message can be changed later through setMessage.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 登录进行中的等待框（转圈加提示文字），第三方授权和登录请求期间显示，不能点外面取消。
 * 提示文字为空时显示"正在登录..."。
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context, String message) {
        super(context, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    public void setMessage(String message) {
        // The view is looked up on every call, so setMessage also works while the dialog is
        // showing; null and empty both give the default text.
        TextView messageTv = (TextView) findViewById(R.id.dialog_login_loading_tv);
        messageTv.setText(TextUtils.isEmpty(message) ? "正在登录..." : message);
    }
}
