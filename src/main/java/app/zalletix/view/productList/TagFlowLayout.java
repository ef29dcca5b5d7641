/*
 * Fills a FlowLayout with one child view per TagAdapter item and rebuilds all of them whenever the
 * adapter reports a change. The adapter's selected positions are shared state. On each build every
 * tag's selected flag is seeded from them, and a click on a selectable item toggles both that
 * state and the view before the optional OnTagClickListener is told.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：标签由 TagAdapter 提供（getView），数据变化时重新生成；点标签时交给 OnTagClickListener，
 * 可选的标签（TagAdapter.isSelectable）点击时切换选中状态（View 的 selected）。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * The boolean result is not read by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // The adapter must not be null; it is told to call onChanged on this layout for every data
        // change.
        adapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Drops every old tag first, so a rebuild never leaves stale views behind.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // Final copy of the index, so the click listener below can capture it.
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Seeds each view's selected flag from the adapter's selected positions, so a rebuild
            // keeps earlier selections.
            tagView.setSelected(tagAdapter.getSelected().contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only selectable items toggle; the listener below is called for every click
                    // either way.
                    if (tagAdapter.isSelectable(position, tagAdapter.getItem(position))) {
                        if (tagAdapter.getSelected().contains(position)) {
                            tagAdapter.getSelected().remove(position);
                            tagView.setSelected(false);
                        } else {
                            tagAdapter.getSelected().add(position);
                            tagView.setSelected(true);
                        }
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
