/*
 * Adds room to the right of and below each grid cell and paints the divider drawable into it. The
 * line thickness comes from the drawable's larger intrinsic side, or 1 pixel when there is none.
 * getItemOffsets reserves the space and onDraw fills it with the same rules, so they must change
 * together. The last cell in a row and, when drawLastRow is false, the last row get no line on
 * that side. The span count comes from a GridLayoutManager, or is 1 otherwise.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格商品列表的分隔线：每格的右边和下边画一条分隔线（drawable 的宽/高为线的粗细，没有尺寸时 1 像素）。
 * drawLastRow 为 false 时最后一行下面不画。
 */
public class GoodsRcyDevideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean drawLastRow;
    private final int size;

    public GoodsRcyDevideDecoration(Context context, int drawableRes, boolean drawLastRow) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.drawLastRow = drawLastRow;
        // Example: a 2x0 drawable gives 2; a shape with no size reports -1 on both sides, which
        // becomes 1.
        int h = divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), divider.getIntrinsicWidth());
        this.size = h > 0 ? h : 1;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /**
     * Example with 2 spans: 7 items give 7 % 2 = 1, so the last row starts at 6; 8 items give 8 -
     * 2 = 6, so items 6 and 7 form it.
     */
    private boolean isLastRow(int position, int count, int spans) {
        int lastRowStart = count - (count % spans == 0 ? spans : count % spans);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // During a removal this can be -1; -1 % spans never equals spans - 1, so the cell keeps
        // its right offset.
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        int count = state.getItemCount();
        // The last column gets no right gap. Position % spans assumes each item takes one span.
        int right = (position % spans == spans - 1) ? 0 : size;
        int bottom = (!drawLastRow && position >= 0 && isLastRow(position, count, spans)) ? 0 : size;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int spans = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            int left = child.getLeft() - lp.leftMargin;
            // The horizontal line is extended by size so it also covers the corner where it meets
            // the vertical line.
            int right = child.getRight() + lp.rightMargin + size;
            int top = child.getBottom() + lp.bottomMargin;
            // A child with no adapter position still gets its bottom line.
            if (drawLastRow || position < 0 || !isLastRow(position, count, spans)) {
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
            if (position % spans != spans - 1) {
                int vLeft = child.getRight() + lp.rightMargin;
                divider.setBounds(vLeft, child.getTop() - lp.topMargin, vLeft + size, child.getBottom() + lp.bottomMargin);
                divider.draw(c);
            }
        }
    }
}
