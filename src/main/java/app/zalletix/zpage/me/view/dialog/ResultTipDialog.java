/*
 * A package-private abstract base whose constructor sets up a centred, dimmed dialog from
 * dialog_me_result_tip. It fills the title, line and button from the arguments, and the subclasses
 * here pass their texts to it.
 */
package app.zalletix.zpage.me.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.draleria.bussinessutils.base.BaseDialog;
import app.zalletix.R;

/**
 * 居中的结果提示（dialog_me_result_tip）：对勾、标题、一行说明；有按钮文字时显示按钮，点按钮关闭
 */
abstract class ResultTipDialog extends BaseDialog {

    ResultTipDialog(Context context, String title, String content, String buttonText) {
        super(context);
        // The width is three quarters of the screen: a screen 1080 pixels wide gives 810.
        contentView(R.layout.dialog_me_result_tip)
                .layoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 3 / 4,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
                .canceledOnTouchOutside(true)
                .dimAmount(0.6f)
                .animType(AnimInType.CENTER);
        TextView tvTitle = findViewById(R.id.tv_result_title);
        TextView tvContent = findViewById(R.id.tv_result_content);
        TextView tvButton = findViewById(R.id.tv_result_button);
        tvTitle.setText(title);
        tvContent.setText(content);
        // The content line is hidden when it is null or empty, as in PayDialog.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // An empty or null button text hides the button and attaches no click listener.
        if (TextUtils.isEmpty(buttonText)) {
            tvButton.setVisibility(View.GONE);
        } else {
            tvButton.setText(buttonText);
            tvButton.setOnClickListener(v -> dismiss());
        }
    }
}
