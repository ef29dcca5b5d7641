/*
 * Stand-in for the maker's u1city module library (not served): a GridView that takes header
 * views, each shown across the full width above the grid items (headers fill the first row
 * positions: the header itself and empty placeholders for the other columns).
 */
package com.u1city.module.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeadableGridView extends GridView {

    private static class FixedViewInfo {
        View view;
        ViewGroup container;
        Object data;
        boolean selectable;
    }

    private final List<FixedViewInfo> headers = new ArrayList<>();
    private HeaderAdapter wrapper;

    public HeadableGridView(Context context) {
        super(context);
    }

    public HeadableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        addHeaderView(view, null, true);
    }

    public void addHeaderView(View view, Object data, boolean selectable) {
        FixedViewInfo info = new FixedViewInfo();
        FrameLayout container = new FullWidthLayout(getContext());
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        info.view = view;
        info.container = container;
        info.data = data;
        info.selectable = selectable;
        headers.add(info);
        if (wrapper != null) wrapper.notifyChanged();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter == null) {
            wrapper = null;
            super.setAdapter(null);
            return;
        }
        wrapper = new HeaderAdapter(adapter);
        wrapper.columns = columns();
        super.setAdapter(wrapper);
    }

    private int columns() {
        int n = getNumColumns();
        return n > 0 ? n : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wrapper != null && wrapper.columns != columns()) {
            wrapper.columns = columns();
            wrapper.notifyChanged();
        }
    }

    /** Lays a header out over the whole width of the grid. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeadableGridView.this.getMeasuredWidth()
                    - HeadableGridView.this.getPaddingLeft() - HeadableGridView.this.getPaddingRight();
            if (width <= 0) width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    private class HeaderAdapter implements WrapperListAdapter {
        final ListAdapter inner;
        int columns = 1;
        private final DataSetObservable observable = new DataSetObservable();

        HeaderAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        void notifyChanged() {
            observable.notifyChanged();
        }

        private int headerSlots() {
            return headers.size() * columns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public int getCount() {
            return headerSlots() + inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            if (position < headerSlots()) {
                return position % columns == 0 ? headers.get(position / columns).data : null;
            }
            return inner.getItem(position - headerSlots());
        }

        @Override
        public long getItemId(int position) {
            if (position < headerSlots()) return -1;
            return inner.getItemId(position - headerSlots());
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerSlots()) {
                FixedViewInfo info = headers.get(position / columns);
                if (position % columns == 0) return info.container;
                View placeholder = new View(parent.getContext());
                placeholder.setVisibility(View.INVISIBLE);
                placeholder.setMinimumHeight(info.container.getHeight());
                return placeholder;
            }
            return inner.getView(position - headerSlots(), convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerSlots()) return AdapterView.ITEM_VIEW_TYPE_IGNORE;
            return inner.getItemViewType(position - headerSlots());
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerSlots()) {
                return position % columns == 0 && headers.get(position / columns).selectable;
            }
            return inner.isEnabled(position - headerSlots());
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
            inner.unregisterDataSetObserver(observer);
        }
    }
}
