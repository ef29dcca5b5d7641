/*
 * Builds a spinner dialog on the platform Dialog class directly, not on BaseDialog. Its optional
 * message stays hidden until setMessage is given non-empty text.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;

/**
 * The loading spinner the base screens show while a request runs: a spinning wheel with an
 * optional message, on a transparent background.
 */
public class LoadingDialog extends Dialog {

    /**
     * A white label under the spinner; it only shows once setMessage gets non-empty text.
     */
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_common);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Uses 16dp of padding, which is 48px at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Hidden by default, so a spinner with no message has no empty gap below it.
        messageView.setVisibility(TextView.GONE);
        content.addView(messageView);
        setContentView(content);
        // getWindow can be null, so it is checked before the window background is cleared.
        if (getWindow() != null) {
            // The transparent window background leaves only the spinner and the white text
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // Both null and empty text hide the label again, so a message can be cleared.
        messageView.setVisibility(message == null || message.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }
}
