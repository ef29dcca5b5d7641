/*
 * Sums the text and the left and right compound icons in onDraw. When that block is narrower than
 * the padded width, it pins the content to one side with gravity and shifts the canvas by half the
 * spare width so it lands in the middle.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字和左右图标一起居中的 TextView（例如排序按钮"价格 ↑"）：绘制时把内容整体平移到控件中间。
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        float textWidth = getPaint().measureText(getText().toString());
        float contentWidth = textWidth;
        // Index 0 is the left drawable and index 2 the right; each one present adds its own width
        // plus one icon gap.
        if (drawables[0] != null) {
            contentWidth += drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        if (drawables[2] != null) {
            contentWidth += drawables[2].getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no side icons, or content at least as wide as the space, drawing is left to the
        // normal TextView path.
        if (contentWidth < available && (drawables[0] != null || drawables[2] != null)) {
            canvas.save();
            // Example: 200 px available and 120 px content give a 40 px shift, rightward from the
            // start edge, or leftward from the end edge when only a right icon is present.
            float offset = (available - contentWidth) / 2f;
            if (drawables[0] == null) {
                // 只有右图标时内容靠右对齐，再向左平移到中间
                setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.END);
                offset = -offset;
            } else {
                setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.START);
            }
            canvas.translate(offset, 0);
            super.onDraw(canvas);
            // restore undoes the translate so later drawing on the same canvas is not shifted.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
