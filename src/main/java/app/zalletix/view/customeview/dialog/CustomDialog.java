/*
 * Builds a centred, code-only progress dialog with a spinner over a "please wait" label. Touches
 * outside it do not close it.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 请求进行中的等待框：转圈和"请稍候..."，点外面不消失。
 */
public class CustomDialog extends BaseDialog {

    /**
     * Returns a new dialog on every call; it does not reuse a shared instance.
     */
    public static CustomDialog getInstance(Context context) {
        return new CustomDialog(context);
    }

    public CustomDialog(Context context) {
        super(context, R.style.dialog_common);
        // Converts dp to pixels: with density 3, the 20dp padding becomes 60px and the 36dp
        // spinner becomes 108px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundResource(R.drawable.bg_circle_white_radius8);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        TextView text = new TextView(context);
        text.setText("请稍候...");
        text.setTextColor(ContextCompat.getColor(context, R.color.tv_color_666));
        // A bare setTextSize value is in sp, so the label scales with the user's font size.
        text.setTextSize(13);
        text.setPadding(0, (int) (10 * density), 0, 0);
        content.addView(text);
        contentView(content);
        canceledOnTouchOutside(false);
    }
}
