/*
 * Holds the choices in its own list and the checked position as an int, with -1 meaning none.
 * Every adapter method that changes either one calls notifyDataSetChanged. getView decides each
 * row's look from that position alone.
 */
package app.zalletix.zpage.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of one search filter in a grid (FilterPop); one of them may be checked.
 */
public class ConstellationAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FilterBean.ListBean> mList = new ArrayList<>();
    /**
     * A position, not an item, so it does not move when the list changes. After setData with a
     * shorter list it may match no row.
     */
    private int mCheckItem = -1;

    public ConstellationAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the choices; the check stays on the same position.
     */
    public void setData(List<FilterBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing choices; the check keeps its position.
     */
    public void addData(List<FilterBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        mCheckItem = position;
        notifyDataSetChanged();
    }

    public List<FilterBean.ListBean> getDataList() {
        // Returns the adapter's own list, not a copy; changes to it show only after the next
        // notify.
        return mList;
    }

    /**
     * Clears the check.
     */
    public void reset() {
        mCheckItem = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FilterBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_constellation, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(position).getName());
        // Selected state, background and text colour are all set both ways, so a recycled row
        // never keeps another row's check.
        boolean checked = position == mCheckItem;
        tvName.setSelected(checked);
        tvName.setBackgroundResource(checked ? R.drawable.bg_20dp_selected_sku : R.drawable.bg_20dp_unselected_sku);
        tvName.setTextColor(mContext.getResources().getColor(checked ? R.color.main_color : R.color.tv_color_666));
        return convertView;
    }
}
