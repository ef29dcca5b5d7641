/*
 * Feeds a two-level expandable list of store categories: each NewStoreClassificationEntity is a
 * group, and the entries of its getChildCategory list are its children. The adapter keeps one
 * selected group index and one selected child index. dealSelectGroup and dealSelectChild change
 * these and redraw the whole list, and getGroupView and getChildView read them to pick colours,
 * bold text and the leading icon. Rows are reused through convertView, with a view holder stored
 * in the view's tag.
 */
package app.zalletix.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.entity.resulte.NewStoreClassificationEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CouponUseConditionAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<NewStoreClassificationEntity> list = new ArrayList<>();
    /**
     * -1 means nothing is selected, so no group or child is highlighted until one of the deal
     * methods is called.
     */
    private int selectGroupPosition = -1;
    private int selectChildPosition = -1;

    public CouponUseConditionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without copying it, so later outside edits to the same list show up on
     * the next redraw.
     */
    public void setList(List<NewStoreClassificationEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<NewStoreClassificationEntity> getList() {
        return list;
    }

    /**
     * Selecting a group also marks its first child: dealSelectGroup(2) highlights group 2 and
     * child 0 under it, even if that group has no children.
     */
    public void dealSelectGroup(int position) {
        this.selectGroupPosition = position;
        this.selectChildPosition = 0;
        notifyDataSetChanged();
    }

    public void dealSelectChild(int groupPosition, int childPosition) {
        this.selectGroupPosition = groupPosition;
        this.selectChildPosition = childPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so getChildView is not
        // asked for rows under it.
        if (list.get(groupPosition).getChildCategory() != null) {
            return list.get(groupPosition).getChildCategory().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (list.get(groupPosition).getChildCategory() != null) {
            return list.get(groupPosition).getChildCategory().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated only when there is no view to reuse; the holder goes into the tag
        // so a reused view gets it back without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_use_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.content.setText(list.get(groupPosition).getName());

        // Both branches set background, text colour and bold, so a reused view never keeps the
        // look of the row it showed before.
        if (groupPosition == selectGroupPosition) {
            holder.item.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.content.setTextColor(context.getResources().getColor(R.color.black_333333));
            holder.content.getPaint().setFakeBoldText(true);
        } else {
            holder.item.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
            holder.content.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.content.getPaint().setFakeBoldText(false);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_use_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Assumes the child list is non-null, which holds because getChildrenCount returns 0 for a
        // null list.
        holder.content.setText(list.get(groupPosition).getChildCategory().get(childPosition).getName());

        // Only the selected child of the selected group shows the icon and highlight colour.
        if (groupPosition == selectGroupPosition) {

            if (childPosition == selectChildPosition) {
                holder.preIcon.setVisibility(View.VISIBLE);
                holder.content.setTextColor(context.getResources().getColor(R.color.support_color));
            } else {
                holder.preIcon.setVisibility(View.GONE);
                holder.content.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        } else {
            holder.preIcon.setVisibility(View.GONE);
            holder.content.setTextColor(context.getResources().getColor(R.color.color_666666));
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Filled by ButterKnife.bind, which uses the matching _ViewBinding class to set content and
     * item.
     */
    class GroupViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(app.zalletix.draleria.R.id.item)
        ConstraintLayout item;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.preIcon)
        ImageView preIcon;
        @BindView(R.id.content)
        TextView content;
        @BindView(app.zalletix.draleria.R.id.item)
        ConstraintLayout item;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
