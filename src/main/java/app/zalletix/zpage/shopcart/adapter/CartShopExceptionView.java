package app.zalletix.zpage.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.entity.resulte.ShoppingCartBean;

/**
 * The failure line of an invalid cart item: the reason the server gives and, where the page asks
 * for it (setNumVisibility), the item's quantity. As in the cart lists, only invalid type 5 (the
 * item may be replaced by a similar one) is shown at full strength; every other reason is dimmed.
 */
public class CartShopExceptionView extends LinearLayout {

    private final TextView reasonView;
    private final TextView numView;

    public CartShopExceptionView(Context context) {
        this(context, null);
    }

    public CartShopExceptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartShopExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        reasonView = new TextView(context);
        reasonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        reasonView.setTextColor(ContextCompat.getColor(context, R.color.color_ff5400));
        reasonView.setSingleLine(true);
        reasonView.setEllipsize(TextUtils.TruncateAt.END);
        addView(reasonView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        numView = new TextView(context);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numView.setTextColor(ContextCompat.getColor(context, R.color.tv_color_999));
        numView.setVisibility(View.GONE);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        addView(numView, numParams);
    }

    /**
     * Shows the reason of the item's failure; an item without a reason shows nothing.
     */
    public void checkExceptionType(ShoppingCartBean.InvalidPartitionBean bean) {
        ShoppingCartBean.InvalidPartitionBean.InvalidDetailBean detail = bean == null ? null : bean.getInvalidDetail();
        if (detail == null || TextUtils.isEmpty(detail.getInvalidReason())) {
            reasonView.setText("");
            reasonView.setVisibility(View.GONE);
            return;
        }
        reasonView.setVisibility(View.VISIBLE);
        reasonView.setText(detail.getInvalidReason());
        reasonView.setAlpha(detail.getInvalidType() == 5 ? 1.0f : 0.5f);
    }

    /**
     * The quantity is shown beside the reason (pages that cannot change it).
     */
    public void setNumVisibility() {
        numView.setVisibility(View.VISIBLE);
    }

    public void setNum(int num) {
        numView.setText("x" + num);
    }
}
