/*
 * Flow layout that places labels left to right and starts a new line when the next label would
 * pass the available width. addAll builds one horizontal child per SparseArray entry, made of an
 * optional 14dp icon and a grey 12sp text, and then requests layout. onMeasure and onLayout both
 * walk the visible children with the same wrapping rule, so the height measured matches where
 * children are placed. items only records the entries; the child views have to be removed
 * separately.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行排列的小标签（商品标签、服务说明）：每个标签是一个图标（可无）加文字，一行放不下时换行。
 * addAll 的每一项是 SparseArray：键 0 为图标地址（null 为没有图标），键 1 为文字。
 */
public class MultiLineTextView extends ViewGroup {

    /**
     * Raw entries as passed to addAll; measuring and layout work only from the child views, never
     * from this list.
     */
    private final List<SparseArray> items = new ArrayList<>();
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public MultiLineTextView(Context context) {
        this(context, null);
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Gaps are fixed in dp: 12dp between labels on a line and 6dp between lines, e.g. 36px and
        // 18px at density 3.
        horizontalSpacing = (int) (12 * density);
        verticalSpacing = (int) (6 * density);
    }

    /** 清掉记录的标签（子 View 由 removeAllViews 清掉） */
    public void cleanAll() {
        items.clear();
    }

    public void addAll(List<SparseArray> labels) {
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (SparseArray label : labels) {
            items.add(label);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            // Key 0 holds the icon URL. If the key is absent or its value is null, no icon view is
            // added and the text starts at the left edge.
            Object icon = label.get(0);
            if (icon != null) {
                ImageView iconIv = new ImageView(getContext());
                int size = (int) (14 * density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = (int) (4 * density);
                ImageLoader.getInstance().displayImage(String.valueOf(icon), iconIv);
                item.addView(iconIv, lp);
            }
            TextView textTv = new TextView(getContext());
            Object text = label.get(1);
            // String.valueOf lets non-string values display; if key 1 is missing the label shows
            // empty text.
            textTv.setText(text == null ? "" : String.valueOf(text));
            textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textTv.setTextColor(Color.parseColor("#666666"));
            item.addView(textTv);
            // WRAP_CONTENT params let measureChild size each label to its own content.
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every label stays on the first line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check keeps a label wider than the line on the current line instead of
            // leaving an empty line before it. Example: maxWidth 300, labels 200 and 150 wide with
            // 12 spacing; the second would start at x = 212, and 212 + 150 = 362 > 300, so it
            // wraps.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            // x carries a trailing gap after each label, and widest subtracts that gap so the last
            // spacing on a line does not count toward the width.
            x += w + horizontalSpacing;
            widest = Math.max(widest, x - horizontalSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        // In EXACTLY mode the parent's width is kept; otherwise the widest line plus padding is
        // requested, and resolveSize clamps it to any AT_MOST limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Works from the final bounds and applies the same wrap test as onMeasure, so positions
        // follow the measured line breaks.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
