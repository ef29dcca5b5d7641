/*
 * Feeds a ListView with one row per primary category and draws each row in one of two variants
 * built into the row layout. The row whose position equals currentItem shows its selected variant
 * and hides the normal one, and every other row does the reverse. The selected index lives only
 * here. setCurrentItem stores it without telling the list, so the caller has to redraw the list
 * afterwards before the change shows. Rows are recycled through a ViewHolder kept in each row
 * view's tag.
 */
package app.zalletix.zpage.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.PlatformPrimaryClassificationBean;

import java.util.List;

/**
 * 一级分类: the category names of the left pane (a ListView). The row at currentItem is drawn
 * selected (white, main colour, bold), the others normal.
 */
public class PlatformPrimaryClassificationAdapter extends BaseAdapter {

    private final List<PlatformPrimaryClassificationBean> mList;
    private final Context mContext;
    /**
     * Position of the selected row. It starts at 0, so the first category is drawn selected before
     * any call to setCurrentItem. There is no bounds check: a value outside 0..getCount()-1 leaves
     * every row in its normal state.
     */
    private int currentItem = 0;

    public PlatformPrimaryClassificationAdapter(List<PlatformPrimaryClassificationBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PlatformPrimaryClassificationBean getItem(int position) {
        // Not null-guarded like getCount. The ListView only asks for positions below getCount, and
        // getCount is 0 for a null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent for its layout params but not attached, because the
            // ListView attaches the row itself. The holder goes into the tag so that recycled rows
            // skip the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_platform_classify_activity_primary, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = getItem(position).getName();
        // Both variants receive the name on every bind and only their visibility changes. A
        // recycled row that was selected at another position is therefore reset correctly.
        boolean selected = position == currentItem;
        holder.normal.setVisibility(selected ? View.GONE : View.VISIBLE);
        holder.selectOnly.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.nameNormal.setText(name);
        holder.nameSelect.setText(name);
        return convertView;
    }

    static class ViewHolder {
        final View normal;
        final View selectOnly;
        final TextView nameNormal;
        final TextView nameSelect;

        ViewHolder(View view) {
            normal = view.findViewById(R.id.rl_item_platform_classify_activity_primary_normal);
            selectOnly = view.findViewById(R.id.rl_item_platform_classify_activity_primary_select_only);
            nameNormal = view.findViewById(R.id.tv_item_platform_classify_activity_primary_name_normal);
            nameSelect = view.findViewById(R.id.tv_item_platform_classify_activity_primary_name_select_only);
        }
    }
}
