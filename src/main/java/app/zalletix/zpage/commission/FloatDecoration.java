/*
 * Draws a copy of the current section header over the top of the list on every frame. onDrawOver
 * walks back from the first visible child's adapter position to the nearest header. It asks
 * headerView for a single cached view holder bound to that position, then looks ahead for the next
 * header on screen to work out an upward push. The holder is created once, from the adapter seen
 * on the first call. It is rebound only when the header position changes or that adapter reports a
 * data change.
 */
package app.zalletix.zpage.commission;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the section header of the rows on screen pinned to the top of the list: the items whose
 * view type is the one given are headers; the last header at or above the first visible row is
 * drawn over the top edge, and the next header pushes it up as it arrives.
 */
public class FloatDecoration extends RecyclerView.ItemDecoration {

    private final int floatViewType;
    /**
     * Created on first use and not replaced afterwards, even if the list is later given another
     * adapter.
     */
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    /**
     * Any data change can make the cached binding stale. Every callback therefore forgets the
     * bound position, and the next draw rebinds.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            headerPosition = RecyclerView.NO_POSITION;
        }
    };

    public FloatDecoration(int floatViewType) {
        this.floatViewType = floatViewType;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        // A child that has no adapter position yet stops the drawing for that frame.
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = firstPosition;
        // Example: the first visible row is 7 and headers sit at 0 and 5; positions 7 and 6 are
        // skipped and 5 is pinned. With no header at or above the first row, position falls to -1
        // and nothing is drawn.
        while (position >= 0 && adapter.getItemViewType(position) != floatViewType) {
            position--;
        }
        if (position < 0) {
            return;
        }
        View header = headerView(parent, adapter, position);
        if (header == null) {
            return;
        }
        // The next header pushes the pinned one up once it reaches the pinned header's bottom.
        int offset = 0;
        // Starts at child 1; children at or above the pinned position are ignored by the position
        // check.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // Only the first header below the pinned one matters, hence the break. Children
            // without an adapter position are skipped.
            if (childPosition != RecyclerView.NO_POSITION && childPosition > position
                    && adapter.getItemViewType(childPosition) == floatViewType) {
                // Example: the header is 60 px tall and the next header's top is at 40, so the
                // offset is -20 and the pinned header is drawn 20 px higher. Once that top is at
                // 60 or below, the offset stays 0.
                if (child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        // Save and restore keep the translation from affecting later drawing on this canvas. The
        // left shift matches the list's left padding, which is also what headerView subtracted
        // when measuring the width.
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        header.draw(c);
        c.restore();
    }

    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (headerHolder == null) {
            // The observer is registered together with the holder's creation, so it is registered
            // once, on that first adapter.
            headerHolder = adapter.createViewHolder(parent, floatViewType);
            adapter.registerAdapterDataObserver(dataObserver);
            headerPosition = RecyclerView.NO_POSITION;
        }
        // onDrawOver runs every frame, so the header is rebound only when its position changes.
        if (headerPosition != position) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
        }
        View view = headerHolder.itemView;
        // Inner width of the list. For example, a list 1080 px wide with 16 px padding on each
        // side gives 1048.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed layout height is used exactly. Wrap-content or match-parent falls back to an
        // unspecified height, so the header takes the height of its content.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // The view is never attached to the list, so it is measured and laid out by hand at 0,0
        // before it is drawn.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
