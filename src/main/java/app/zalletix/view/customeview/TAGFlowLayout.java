/*
 * Places visible children in rows, using each child's measured size plus its margins. A child
 * starts a new row when it would overflow the width inside the padding, unless it is the first
 * child in its row. onMeasure and onLayout apply the same wrapping rule, so the measured height
 * matches what is placed. In single-line mode, measuring stops at the first overflow and layout
 * collapses every later child to an empty rectangle. The LayoutParams overrides ensure each child
 * has MarginLayoutParams, which both passes cast to.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签流式布局：子 View（促销标签等）从左到右排列，一行放不下就换行；单行模式下放不下的标签不显示。
 * Children's margins are honoured (MarginLayoutParams).
 */
public class TAGFlowLayout extends ViewGroup {

    /**
     * Defaults to multi-line.
     */
    private boolean singleLine;

    public TAGFlowLayout(Context context) {
        this(context, null);
    }

    public TAGFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TAGFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With true only the first line is laid out; the tags that do not fit on it are left out.
     */
    public void setSingleLine(boolean singleLine) {
        // Requests layout only on an actual change, avoiding needless passes.
        if (this.singleLine != singleLine) {
            this.singleLine = singleLine;
            requestLayout();
        }
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every child fits on the first row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is 0, so each child may be as wide as the full row inside padding and its
            // own margins, not only what remains on the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check puts a child wider than the row on a row of its own instead
            // of leaving an empty row before it. For example, with a row width of 100 and children
            // of 60 and 50, the second child wraps: the used width is 60 and the height is both
            // rows added.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Later children are neither measured nor counted, matching onLayout, which
                // collapses them.
                if (singleLine) {
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row, which the loop never closes.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // Under EXACTLY the given width is used. Otherwise the width is the widest row plus
        // padding, capped at the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the layout's own coordinates, since children are placed relative to this
        // view.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure: the first child of a row never wraps, and once the single
            // line is full no further checks are made.
            if (!full && x > getPaddingLeft() && x + childWidth > maxRight) {
                if (singleLine) {
                    full = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
            }
            // Every child after the first overflow is collapsed, even a narrow one that would
            // still fit in the space left.
            if (full) {
                // left out of the single line: no room to draw it
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins offset the child inside a slot whose width and height include them. The
            // sizes come from the last onMeasure.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content MarginLayoutParams, so the casts in both
        // passes hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies margins when the params have them; plain params get zero margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting any other type makes addView convert the params through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
