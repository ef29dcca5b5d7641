/*
 * Drives a two-level expandable menu whose selection state is two indices, groupSelected and
 * childSelected. setData swaps the list and resets both indices to 0 without calling the listener;
 * the caller then loads through setGroupSelected. A group click expands that group and, if it is a
 * new group, goes through setGroupSelected, which resets the child to 0 and calls
 * onLoadSecondClassGoods. A child click inside the selected group updates childSelected and calls
 * showThirdClass. Both row views redraw from those indices, highlighting the selected group and
 * hiding child rows when a group has one child or none.
 */
package app.zalletix.zpage.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import app.zalletix.R;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoreSecondaryClassificationBean;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu of the second category style: the first-level category is chosen in the row of
 * icons above, so the groups here are its second-level categories and the children their
 * third-level ones ("全部" first when there are several). Selecting a group loads its goods
 * (onLoadSecondClassGoods); selecting a child shows that third-level category (showThirdClass).
 * A group whose name is blank is the spacer that ClassifyHelper.dealStoreCategory appends: it is
 * drawn empty and cannot be tapped. It carries the first-level category's code, so as the only
 * group (a first-level category with no second level) it is what setGroupSelected loads.
 */
public class StoreSecondClassifyAdapter extends BaseStoreClassifyExpandableAdapter<StoreSecondaryClassificationBean> {

    /**
     * Owner of the current groups. Its code is sent as the first-level code with each load, and
     * its type fills in when a group has none.
     */
    private StorePrimaryClassificationBean primaryItem;
    /**
     * Index into totalList. It is 0 after setData even for an empty list, which is why children()
     * checks bounds.
     */
    private int groupSelected = 0;
    private int childSelected = 0;

    public StoreSecondClassifyAdapter(Context context, List<StoreSecondaryClassificationBean> list) {
        super(context);
        // A null list becomes an empty one, so counts and lookups here work on an empty list.
        this.totalList = list == null ? new ArrayList<>() : list;
    }

    /**
     * Shows the second-level categories of primaryItem; the first group is selected (without
     * loading: the caller selects it through setGroupSelected).
     */
    public void setData(List<StoreSecondaryClassificationBean> list, StorePrimaryClassificationBean primaryItem) {
        this.primaryItem = primaryItem;
        this.totalList = list == null ? new ArrayList<>() : list;
        groupSelected = 0;
        childSelected = 0;
        notifyDataSetChanged();
    }

    private boolean isSpacer(int groupPosition) {
        StoreSecondaryClassificationBean bean = totalList.get(groupPosition);
        // A null entry and a blank or whitespace-only name both count as a spacer; for example a
        // name of "  " trims to empty.
        return bean == null || TextUtils.isEmpty(bean.getName()) || TextUtils.isEmpty(bean.getName().trim());
    }

    private List<StoreThirdClassificationBean> children(int groupPosition) {
        // Out-of-range positions give null instead of throwing. getChildrenCount turns that into
        // 0, and getChildTab into an empty list.
        if (totalList == null || groupPosition < 0 || groupPosition >= totalList.size()) {
            return null;
        }
        return totalList.get(groupPosition).getChildCategory();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<StoreThirdClassificationBean> children = children(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<StoreThirdClassificationBean> children = children(groupPosition);
        // Returns null when the group has no child list.
        return children == null ? null : children.get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_platform_classify_activity_primary, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        StoreSecondaryClassificationBean groupData = totalList.get(groupPosition);
        // The three pictures are never shown in this menu. They are hidden on each bind because
        // rows are recycled.
        holder.pic_normal.setVisibility(View.GONE);
        holder.pic_select.setVisibility(View.GONE);
        holder.pic_only.setVisibility(View.GONE);
        // A spacer in the selected slot, such as position 0 of a first-level category with no
        // second level, is drawn like an unselected row with its blank name.
        if (groupPosition == groupSelected && !isSpacer(groupPosition)) {
            holder.rl_normal.setVisibility(View.GONE);
            // With more than one child, the selected row uses the layout with the icon and half
            // bottom padding, so the child rows follow closely. With one child or none, it uses
            // the single layout padded evenly.
            if (getChildrenCount(groupPosition) > 1) {
                holder.rl_select_only.setVisibility(View.GONE);
                holder.rl_select.setVisibility(View.VISIBLE);
                holder.name_select.setText(groupData.getName());
                holder.name_select.setTextColor(mContext.getResources().getColor(R.color.classification_bt));
                holder.icon_select.setVisibility(View.VISIBLE);
                holder.rl_select.setPadding(0, paddingNormal, 0, paddingHalf);
            } else {
                holder.rl_select.setVisibility(View.GONE);
                holder.rl_select_only.setVisibility(View.VISIBLE);
                holder.name_select_only.setText(groupData.getName());
                holder.rl_select_only.setPadding(0, paddingNormal, 0, paddingNormal);
            }
        } else {
            holder.rl_select.setVisibility(View.GONE);
            holder.rl_select_only.setVisibility(View.GONE);
            holder.rl_normal.setVisibility(View.VISIBLE);
            holder.rl_normal.setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
            holder.name_normal.setText(groupData.getName());
            holder.rl_normal.setPadding(0, paddFifteen, 0, paddFifteen);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_platform_classify_activity_secondary, parent, false);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        holder.tvLine.setVisibility(View.GONE);
        // A group with a single third-level category shows no child row.
        if (getChildrenCount(groupPosition) <= 1) {
            holder.llSelecrt.setVisibility(View.GONE);
            holder.llNormal.setVisibility(View.GONE);
            return view;
        }
        StoreThirdClassificationBean childData = (StoreThirdClassificationBean) getChild(groupPosition, childPosition);
        // The last child gets full bottom padding to separate it from the next group; the other
        // children get half.
        int bottom = isLastChild ? paddingNormal : paddingHalf;
        // Only the selected child of the selected group is highlighted; children of every other
        // group draw as normal.
        if (groupPosition == groupSelected && childPosition == childSelected) {
            holder.llSelecrt.setVisibility(View.VISIBLE);
            holder.llNormal.setVisibility(View.GONE);
            holder.name_select.setText(childData.getName());
            holder.llSelecrt.setPadding(0, paddingHalf, 0, bottom);
        } else {
            holder.llSelecrt.setVisibility(View.GONE);
            holder.llNormal.setVisibility(View.VISIBLE);
            holder.name_normal.setText(childData.getName());
            holder.llNormal.setPadding(0, paddingHalf, 0, bottom);
        }
        return view;
    }

    /**
     * The third-level categories of the selected group (empty when it has none).
     */
    public List<StoreThirdClassificationBean> getChildTab() {
        // Follows groupSelected, so right after setData this is group 0's children.
        List<StoreThirdClassificationBean> children = children(groupSelected);
        return children == null ? new ArrayList<>() : children;
    }

    public int getGroupSelected() {
        return groupSelected;
    }

    public int getChildSelected() {
        return childSelected;
    }

    /**
     * Selects a second-level category and loads its goods ("全部" of its third-level ones), or, for
     * a lone spacer, the first-level category's goods.
     */
    @Override
    public void setGroupSelected(int groupPosition, boolean isDefaultSelect) {
        // Out-of-range positions and spacers other than position 0 are ignored. Position 0 is let
        // through so that a lone spacer can still load the first-level goods. For example, with
        // groups [A, B, spacer], selecting 2 does nothing.
        if (totalList == null || groupPosition < 0 || groupPosition >= totalList.size() || (groupPosition > 0 && isSpacer(groupPosition))) {
            return;
        }
        groupSelected = groupPosition;
        // A newly selected group always starts on its first child, which is the "全部" entry when
        // there are several.
        childSelected = 0;
        StoreSecondaryClassificationBean group = totalList.get(groupPosition);
        if (onClassSelectedListener != null) {
            // The first-level code comes from primaryItem when it is set, otherwise from the
            // group. The type prefers the group's own, then primaryItem's, otherwise null.
            String firstCode = primaryItem != null ? primaryItem.getCategoryCode() : group.getCategoryCode();
            String categoryType = group.getCategoryType() != null ? group.getCategoryType()
                    : primaryItem != null ? primaryItem.getCategoryType() : null;
            // The last argument is true for user clicks and false for the default selection made
            // after setData.
            onClassSelectedListener.onLoadSecondClassGoods(categoryType, group.getCategoryCode(), firstCode, !isDefaultSelect);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so a spacer neither expands nor collapses.
        if (isSpacer(groupPosition)) {
            return true;
        }
        // This only ever expands: a tap on an open group leaves it open, because the click is
        // consumed and the list's own toggle never runs.
        if (!parent.isGroupExpanded(groupPosition)) {
            parent.expandGroup(groupPosition, false);
        }
        // Tapping the group that is already selected does not reload its goods, but the event
        // below is still recorded.
        if (groupPosition != groupSelected) {
            setGroupSelected(groupPosition, false);
        }
        StoreSecondaryClassificationBean group = totalList.get(groupPosition);
        StoreClassifyFragment.trackEvent(group.getCategoryCode(), group.getName());
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Children of an unselected group cannot be selected; returning false leaves the click to
        // the list's default handling.
        if (groupPosition != groupSelected) {
            return false;
        }
        // childSelected is set even when no listener is attached, so the highlight moves anyway.
        childSelected = childPosition;
        StoreThirdClassificationBean child = (StoreThirdClassificationBean) getChild(groupPosition, childPosition);
        if (onClassSelectedListener != null) {
            onClassSelectedListener.showThirdClass(childPosition, child);
        }
        notifyDataSetChanged();
        return true;
    }
}
