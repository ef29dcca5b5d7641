/*
 * Stand-in for the maker's u1city androidframe library (not served): a small modal "loading"
 * dialog (a spinning progress bar and a line of text) shown while a request runs.
 */
package com.u1city.androidframe.customView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        ProgressBar bar = new ProgressBar(context);
        box.addView(bar);

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setText(message);
        box.addView(messageView);

        setContentView(box);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
