/*
 * A single-line, end-ellipsized TextView whose leading dot is a 5dp oval drawn in code in the main
 * colour and set as the left compound drawable.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.zalletix.R;

/**
 * 满减规则的一行文案：单行显示，过长时末尾省略，文字前有一个主色圆点。
 */
public class FullReductionTextView extends AppCompatTextView {

    public FullReductionTextView(Context context) {
        this(context, null);
    }

    public FullReductionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FullReductionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, R.color.main_color));
        int size = dp(5);
        dot.setSize(size, size);
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set here
        // or the dot would not show.
        dot.setBounds(0, 0, size, size);
        setCompoundDrawables(dot, null, null, null);
        setCompoundDrawablePadding(dp(6));
    }

    /**
     * Converts dp to pixels for this screen; the cast drops the fraction, so 5dp at density 1.5
     * gives 7px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
