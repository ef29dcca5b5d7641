/*
 * The package-private constructor sets up the shared layout once: 80% of screen width and a
 * centred animation. It also wires each button to dismiss the dialog and then run its stored
 * callback. Subclasses in this package fill the dialog with setTexts and set callbacks with
 * setOnCancel and setOnSure. The click handlers read the callback fields when tapped, so a
 * callback can be changed at any time before the tap.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * The centred tip / confirm dialog the small dialogs of this package share (layout
 * dialog_base_tip): a title, a message, a left (cancel) and a right (sure) button. With no left
 * text only the right button shows. Each button closes the dialog after its action.
 */
public class BaseTipDialog extends BaseDialog {

    /**
     * Protected so that subclasses can restyle these views beyond what setTexts does.
     */
    protected final TextView tvTitle;
    protected final TextView tvContent;
    protected final TextView tvCancel;
    protected final TextView tvSure;
    /**
     * Line between the two buttons, shown and hidden together with the cancel button.
     */
    private final View divider;
    private Runnable onCancel;
    private Runnable onSure;

    BaseTipDialog(Context context) {
        super(context, R.style.dialog_common);
        contentView(R.layout.dialog_base_tip);
        // Integer maths multiplies before dividing: a 1080px-wide screen gives an 864px dialog.
        layoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(AnimInType.CENTER);
        tvTitle = findViewById(R.id.tv_tip_title);
        tvContent = findViewById(R.id.tv_tip_content);
        tvCancel = findViewById(R.id.tv_tip_cancel);
        tvSure = findViewById(R.id.tv_tip_sure);
        divider = findViewById(R.id.v_tip_divider);
        tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs; with no callback set, the tap only
            // closes it.
            dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (onSure != null) {
                onSure.run();
            }
        });
    }

    void setTexts(String title, String content, String cancelText, String sureText) {
        tvTitle.setText(title);
        // The title hides when empty, but the message view always stays visible, even with no
        // text.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        // A null or empty cancel text gives the single-button form.
        boolean twoButtons = !TextUtils.isEmpty(cancelText);
        tvCancel.setText(cancelText);
        tvCancel.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        divider.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        tvSure.setText(sureText);
    }

    void setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    void setOnSure(Runnable onSure) {
        this.onSure = onSure;
    }
}
