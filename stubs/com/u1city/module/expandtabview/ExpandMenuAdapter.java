/*
 * Stand-in for the maker's u1city module library (not served): the adapter of one menu list of a
 * DefaultExpandPopWindow. It holds the items and the selected position (the "selected id"); the
 * text of a row comes from the pop window.
 */
package com.u1city.module.expandtabview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ExpandMenuAdapter extends BaseAdapter {

    /** Gives the text of a row. */
    interface TextProvider {
        String textOf(int position);
    }

    private final TextProvider textProvider;
    private final List<Object> items = new ArrayList<>();
    // a menu starts on its first entry (GoodsFragment indexes its orders with it before any choice)
    private int selectedId = 0;
    private boolean itemOnClick;

    ExpandMenuAdapter(TextProvider textProvider) {
        this.textProvider = textProvider;
    }

    void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        if (selectedId >= items.size()) selectedId = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The selected position, -1 when nothing is selected. */
    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /** Selects a position (as setSelectedId). */
    public void setSelection(int position) {
        setSelectedId(position);
    }

    public Object getSelectedItem() {
        return getItem(selectedId);
    }

    /** True while the selection comes from a tap of the user (until the screen clears it). */
    public boolean getIsItemOnClick() {
        return itemOnClick;
    }

    public void setIsItemOnClick(boolean itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : null;
        if (row == null) {
            row = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            row.setPadding(pad * 2, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        String text = textProvider.textOf(position);
        row.setText(text == null ? "" : text);
        boolean selected = position == selectedId;
        row.setTextColor(selected ? 0xFFF5463F : 0xFF333333);
        row.setBackgroundColor(selected ? 0xFFF5F5F5 : Color.WHITE);
        return row;
    }
}
