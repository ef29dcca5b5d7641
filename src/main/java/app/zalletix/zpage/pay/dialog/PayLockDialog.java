/*
 * Dialog shown after a wrong payment password: four fifths of the screen wide, with a message and
 * two actions. Retry only closes the dialog. The other action closes it and opens
 * EditPayPasswordActivity.
 */
package app.zalletix.zpage.pay.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.zpage.me.activity.EditPayPasswordActivity;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 支付密码错误的提示：显示接口返回的原因（如剩余可输入次数、已锁定），
 * 可重新输入，或去找回支付密码。
 */
public class PayLockDialog extends BaseDialog {

    public PayLockDialog(Context context, String msg) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_pay_lock);
        // Width is 4/5 of the display width in pixels, so a 1080 px screen gives 864 px; height
        // wraps the content.
        layoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside does not close it, so the user has to pick one of the two actions.
        canceledOnTouchOutside(false);
        TextView content = findViewById(R.id.tvPayLockContent);
        // A null or empty message falls back to a fixed text.
        content.setText(msg == null || msg.isEmpty() ? "支付密码错误" : msg);
        findViewById(R.id.tvPayLockRetry).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvPayLockForget).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(context, EditPayPasswordActivity.class);
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }
}
