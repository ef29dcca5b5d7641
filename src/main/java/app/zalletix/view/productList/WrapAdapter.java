/*
 * Wraps a RecyclerView adapter so fixed header and footer views appear before and after its items.
 * Positions fall into three ranges. The first headersCount positions are headers, the next inner
 * getItemCount positions are inner items shifted by headersCount, and the rest are footers. Header
 * and footer view types are offsets from two large negative bases, and onCreateViewHolder maps
 * them back to the stored views. An observer on the inner adapter forwards its change
 * notifications with the header count added.
 */
package app.zalletix.view.productList;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给 RecyclerView 的适配器加上头部和尾部 View：头部在最前、尾部在最后，中间的位置交给被包的适配器
 * （位置减去头部个数）。网格布局时 adjustSpanSize 让头部和尾部占满一整行。
 */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header type is MIN_VALUE plus the header's index, e.g. the second header gets MIN_VALUE + 1.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    /**
     * Footer type is MIN_VALUE / 2 plus the footer's index, leaving 2^30 header types before the
     * footer range starts.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final T adapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public WrapAdapter(T adapter) {
        this.adapter = adapter;
        // Keeps the wrapper in step with the inner adapter; each forwarded range is shifted by the
        // current header count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change of the inner data redraws headers and footers as well.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
            }
        });
    }

    public T getWrappedAdapter() {
        return adapter;
    }

    public void addHeaderView(View view) {
        // Adding the same view twice does nothing; each add redraws everything because every later
        // position shifts.
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        // Redraws only when the view was actually in the list.
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    private boolean isHeader(int position) {
        return position < headerViews.size();
    }

    private boolean isFooter(int position) {
        // E.g. with 2 headers and 10 items, positions 12 and up are footers.
        return position >= headerViews.size() + adapter.getItemCount();
    }

    /** 网格布局中头部和尾部占满一整行，其余位置沿用原来的跨度 */
    public void adjustSpanSize(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Must be called after the RecyclerView has its layout manager; any other manager type is
        // left alone.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The old lookup is kept so inner items keep their own span sizes, asked with
            // positions shifted back by the header count.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        // Headers and footers take a full row.
                        return grid.getSpanCount();
                    }
                    return old == null ? 1 : old.getSpanSize(position - headerViews.size());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position;
        }
        if (isFooter(position)) {
            // E.g. with 1 header and 10 items, position 12 is the second footer: MIN_VALUE/2 + 12
            // - 1 - 10 = MIN_VALUE/2 + 1.
            return TYPE_FOOTER_BASE + position - headerViews.size() - adapter.getItemCount();
        }
        return adapter.getItemViewType(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type in the header range picks the header at index type minus base; the footer check
        // below works the same way.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            // detach first removes the view from any earlier parent, because a View can have only
            // one parent and adding it to the RecyclerView would otherwise throw.
            return new FixedViewHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            // Fixed views are built once with their content, so they need no binding.
            return;
        }
        // Inner items are bound with their own position, without the header offset.
        adapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
