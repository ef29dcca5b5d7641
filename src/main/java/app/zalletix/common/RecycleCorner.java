/*
 * Clips each child of a horizontal list to a rounded outline of radius pixels, and shifts every
 * item after the first to the right by radius pixels.
 */
package app.zalletix.common;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的条目装饰：每个条目裁成 radius（像素）的圆角，条目之间留出 radius 的间距（第一个除外）。
 */
public class RecycleCorner extends RecyclerView.ItemDecoration {

    private final int radius;
    /**
     * One provider is shared by all children. It reads each view's current size whenever the
     * outline is requested.
     */
    private final ViewOutlineProvider outlineProvider;

    public RecycleCorner(int radius) {
        this.radius = radius;
        this.outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RecycleCorner.this.radius);
            }
        };
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The identity check sets the provider and clipping once per view, not on every layout
        // pass.
        if (view.getOutlineProvider() != outlineProvider) {
            view.setOutlineProvider(outlineProvider);
            view.setClipToOutline(true);
        }
        int position = parent.getChildAdapterPosition(view);
        // With radius 12, position 0 gets a left offset of 0 and position 1 gets 12. NO_POSITION
        // (-1) also gets 0.
        outRect.left = position > 0 ? radius : 0;
    }
}
