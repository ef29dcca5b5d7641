/*
 * Small outlined tag for one coupon in the product's coupon row: 11sp single-line text cut off
 * with an ellipsis at the end, shown in the main color, with a border in that color and 2dp
 * corners. The constructor already sets LinearLayout params with an 8dp right margin, so a
 * LinearLayout parent needs no extra setup.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 商品详情"领券"一行里的一张券的小标签（如"10元代金券"）：主色描边、主色文字、单行。
 * 构造时已带好 LinearLayout 的布局参数（右边留 8dp），调用方可直接改宽度。
 */
public class ProCouponItemView extends AppCompatTextView {

    public ProCouponItemView(Context context) {
        this(context, null);
    }

    public ProCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int mainColor = context.getResources().getColor(app.zalletix.R.color.main_color);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) (8 * density);
        // The params are set here, so adding the view without its own params keeps the 8dp right
        // margin.
        setLayoutParams(lp);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(mainColor);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        int padH = (int) (4 * density);
        int padV = (int) (2 * density);
        setPadding(padH, padV, padH, padV);
        GradientDrawable border = new GradientDrawable();
        // The transparent fill lets only the border show over whatever is behind the tag.
        border.setColor(Color.TRANSPARENT);
        // The stroke is the density truncated to whole pixels and never under 1px, e.g. 2px at
        // density 2.75 and 1px at density 0.75.
        border.setStroke(Math.max(1, (int) density), mainColor);
        border.setCornerRadius(2 * density);
        setBackground(border);
    }
}
