/*
 * Spacing and painting share one rule, hasOffset, so every strip that onDraw paints falls in a gap
 * that getItemOffsets reserved. Nothing is painted until setDrawColor creates the paint. Any type
 * outside 0..3 is treated as BOTTOM.
 */
package app.zalletix.common.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list: each item gets space pixels on one side, the side given by
 * the type (LEFT 0, RIGHT 1, TOP 2, BOTTOM 3; RIGHT suits horizontal lists, BOTTOM vertical ones).
 * The last item gets none unless setLastHaveOffsets(true). With setDrawColor the gaps are
 * painted in that colour (a divider); otherwise they are left transparent.
 */
public class BaseDecoration extends RecyclerView.ItemDecoration {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;

    private final int type;
    private final int space;
    private boolean lastHaveOffsets;
    private Paint paint;

    public BaseDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    /**
     * Whether the last item gets the space too (default false).
     */
    public void setLastHaveOffsets(boolean lastHaveOffsets) {
        this.lastHaveOffsets = lastHaveOffsets;
    }

    /**
     * Paints the gaps in color.
     */
    public void setDrawColor(int color) {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(color);
    }

    /**
     * Worked example: with 5 items, positions 0 to 3 get the space and position 4 does not, unless
     * lastHaveOffsets is set. A view with no adapter position (NO_POSITION) gets none. With no
     * adapter the count is 0, so only lastHaveOffsets gives an offset.
     */
    private boolean hasOffset(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return lastHaveOffsets || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The rect is zeroed first, so only the one side chosen below gets space and the other
        // three stay 0.
        outRect.set(0, 0, 0, 0);
        if (!hasOffset(view, parent)) {
            return;
        }
        switch (type) {
            case LEFT:
                outRect.left = space;
                break;
            case RIGHT:
                outRect.right = space;
                break;
            case TOP:
                outRect.top = space;
                break;
            case BOTTOM:
            default:
                outRect.bottom = space;
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without setDrawColor the gaps stay transparent; a space of 0 or less leaves nothing to
        // paint.
        if (paint == null || space <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasOffset(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The item's margins are added so each strip starts outside them, where the
            // decoration's space was reserved. For RIGHT, a child whose right edge is 300 with
            // rightMargin 8 and space 10 gets a strip from 308 to 318.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            switch (type) {
                case LEFT:
                    // Side strips span the item's height and the top and bottom strips span its
                    // width, margins included, so neighbouring strips do not overlap at the
                    // corners.
                    c.drawRect(left - space, top, left, bottom, paint);
                    break;
                case RIGHT:
                    c.drawRect(right, top, right + space, bottom, paint);
                    break;
                case TOP:
                    c.drawRect(left, top - space, right, top, paint);
                    break;
                case BOTTOM:
                default:
                    c.drawRect(left, bottom, right, bottom + space, paint);
                    break;
            }
        }
    }
}
