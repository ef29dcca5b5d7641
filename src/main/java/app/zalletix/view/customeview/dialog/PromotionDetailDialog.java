/*
 * Shows a titled explanation of a promotion or its rules. Long text scrolls inside a capped height
 * rather than growing the dialog past half the screen.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 活动说明 / 规则说明弹框：标题、可滚动的说明文字、"我知道了"。
 */
public class PromotionDetailDialog extends BaseDialog {

    public PromotionDetailDialog(Context context, String title, String content) {
        super(context, R.style.dialog_common);
        contentView(R.layout.dialog_promotion_detail);
        // The width is four fifths of the screen: 1080px gives 864px.
        layoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(AnimInType.CENTER);
        canceledOnTouchOutside(true);
        TextView tvTitle = findViewById(R.id.tv_promotion_detail_title);
        TextView tvContent = findViewById(R.id.tv_promotion_detail_content);
        // Caps the text at half the screen height, so a 2400px screen allows 1200px.
        tvContent.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Without a movement method, text past the cap would be cut off instead of scrolling.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        findViewById(R.id.tv_promotion_detail_close).setOnClickListener(v -> dismiss());
    }
}
