/*
 * Styles a text view in code as one promotion row: fixed text size and color, one line ending in
 * an ellipsis, vertically centered, with the icon gap and vertical padding converted from dp to
 * pixels.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 商品详情促销区的一行标签（满减、包邮、送券）：左边是促销图标，后面单行文字，超长时末尾省略。
 */
public class PromotionLabelTextView extends AppCompatTextView {

    public PromotionLabelTextView(Context context) {
        this(context, null);
    }

    public PromotionLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.parseColor("#666666"));
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        // Pixel values are dp times density, truncated by the int cast; at density 1.5 the icon
        // gap is 9 px and the padding 6 px.
        setCompoundDrawablePadding((int) (6 * density));
        int pad = (int) (4 * density);
        setPadding(0, pad, 0, pad);
    }
}
