/*
 * Drives a two-level expandable category list: each group row is a primary category and each child
 * row is one of its secondary categories, with one group index and one child index marked as
 * selected. Clicks arrive through onGroupClick and onChildClick, which move the selection through
 * setGroupSelected and setChildSelected. Those methods notify onClassSelectedListener to load
 * goods, either for a group with no children or for the chosen child, and then redraw the list.
 * getGroupView and getChildView read the two indices to pick the visible layout block, the
 * backgrounds of the rows next to the selection, and the padding. getChildTab reads the
 * third-level list under the current pair, so it needs a valid child index.
 */
package app.zalletix.zpage.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoreSecondaryClassificationBean;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.store.fragment.StoreClassifyFragment;
import app.draleria.bussinessutils.utils.StringUtils;

import java.util.List;

public class StorePrimaryClassifyAdapter extends BaseStoreClassifyExpandableAdapter<StorePrimaryClassificationBean> {
    //当前选中分类,0表示正选中第一个tab的索引,依此类推
    private int childSelected = 0;

    //当前选中一级分类
    private int groupSelected = 0;

    /**
     * Keeps a reference to the given list rather than a copy; setData later clears and refills
     * that same list in place.
     */
    public StorePrimaryClassifyAdapter(Context context, List<StorePrimaryClassificationBean> list) {
        super(context);
        this.totalList = list;
    }

    public int getChildSelected() {
        return childSelected;
    }

    public int getGroupSelected() {
        return groupSelected;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there is no list or the group's child list is null, so such a group shows
        // no child rows; groupPosition must still be in range.
        return (totalList == null || totalList.get(groupPosition).getChildCategory() == null) ? 0 : totalList.get(groupPosition).getChildCategory().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (totalList == null) {
            return null;
        } else {
            return (totalList.get(groupPosition).getChildCategory() == null) ? 0 : totalList.get(groupPosition).getChildCategory().get(childPosition);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup parent) {

        ViewHolder holder;
        // Reuses a recycled row and reads its ViewHolder from the tag; otherwise inflates the
        // primary layout and attaches a new holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_platform_classify_activity_primary, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        StorePrimaryClassificationBean groupData = (StorePrimaryClassificationBean) getGroup(groupPosition);

        // The selected group uses one of two layouts: with children, rl_select shows an icon and
        // only half padding at the bottom because its child rows follow it; with no children,
        // rl_select_only gets equal padding at top and bottom.
        if (groupPosition == groupSelected) {
            holder.rl_normal.setVisibility(View.GONE);
            if (getChildrenCount(groupPosition) > 0) {
                holder.rl_select_only.setVisibility(View.GONE);
                holder.rl_select.setVisibility(View.VISIBLE);
                showTagPic(holder.pic_select, groupData.getTagPicUrl());
                holder.name_select.setText(groupData.getName());
                holder.name_select.setTextColor(mContext.getResources().getColor(R.color.classification_bt));
                holder.icon_select.setVisibility(View.VISIBLE);
                holder.rl_select.setPadding(0, paddingNormal, 0, paddingHalf);
            } else {
                holder.rl_select_only.setVisibility(View.VISIBLE);
                showTagPic(holder.pic_only, groupData.getTagPicUrl());
                holder.rl_select.setVisibility(View.GONE);
                holder.name_select.setTextColor(Color.parseColor("#666666"));
                holder.name_select_only.setText(groupData.getName());
                holder.rl_select_only.setPadding(0, paddingNormal, 0, paddingNormal);
            }

        } else {
            holder.rl_normal.setVisibility(View.VISIBLE);
            showTagPic(holder.pic_normal, groupData.getTagPicUrl());
            // Rows next to the selection get shaped backgrounds: with groupSelected 3, row 2 gets
            // the right-bottom drawable and row 4 the right-top one, and all other rows get flat
            // color_f5f5f5. Every branch sets a background, so a recycled row never keeps an old
            // one.
            if (groupPosition < groupSelected) {
                if (groupSelected - groupPosition == 1) {
                    holder.rl_normal.setBackground(mContext.getResources().getDrawable(R.drawable.classify_item_right_bottom));
                } else {
                    holder.rl_normal.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
                }
            } else {
                if (groupPosition - groupSelected == 1) {
                    holder.rl_normal.setBackground(mContext.getResources().getDrawable(R.drawable.classify_item_right_top));
                } else {
                    holder.rl_normal.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
                }
            }
            // Both selected layouts are hidden here because the row may be a recycled view that
            // was last drawn as selected.
            holder.rl_select_only.setVisibility(View.GONE);
            holder.rl_select.setVisibility(View.GONE);
            holder.name_normal.setText(groupData.getName());
            holder.rl_normal.setPadding(0, paddFifteen, 0, paddFifteen);
        }
        return view;
    }

    /**
     * Sets visibility in both branches because the ImageView may come from a recycled row; loading
     * the non-empty URL is handed to Decoration.dealPic.
     */
    private void showTagPic(ImageView pic, String tagPicUrl) {
        if (StringUtils.isEmpty(tagPicUrl)) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
            Decoration.dealPic(mContext, tagPicUrl, pic, 0, 0, null, null);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {

        ChildViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_platform_classify_activity_secondary, viewGroup, false);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // Assumes the group's child list is non-null. When a group has exactly one child, both
        // name blocks and the line are hidden.
        StoreSecondaryClassificationBean childData = (StoreSecondaryClassificationBean) totalList.get(groupPosition).getChildCategory().get(childPosition);
        if (totalList.get(groupPosition).getChildCategory().size() == 1) {
            holder.llSelecrt.setVisibility(View.GONE);
            holder.llNormal.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
        } else {
            holder.tvLine.setVisibility(View.GONE);
            // The highlighted block shows only when both the group and the child match the
            // selection. The last child gets paddingNormal at the bottom instead of paddingHalf;
            // with 4 children, that is only childPosition 3.
            if (groupPosition == groupSelected && childPosition == childSelected) {
                holder.llSelecrt.setVisibility(View.VISIBLE);
                holder.llNormal.setVisibility(View.GONE);
                holder.name_select.setText(childData.getName());
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.llSelecrt.setPadding(0, paddingHalf, 0, paddingNormal);
                } else {
                    holder.llSelecrt.setPadding(0, paddingHalf, 0, paddingHalf);
                }
            } else {
                holder.llSelecrt.setVisibility(View.GONE);
                holder.llNormal.setVisibility(View.VISIBLE);
                holder.name_normal.setText(childData.getName());
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.llNormal.setPadding(0, paddingHalf, 0, paddingNormal);
                } else {
                    holder.llNormal.setPadding(0, paddingHalf, 0, paddingHalf);
                }
            }
        }
        return view;
    }

    /**
     * Refills the shared list in place and redraws; groupSelected and childSelected are not reset
     * here.
     */
    public void setData(List<StorePrimaryClassificationBean> one) {
        totalList.clear();
        totalList.addAll(one);
        notifyDataSetChanged();
    }

    public List<StoreThirdClassificationBean> getChildTab() {
        // Needs a chosen child: setGroupSelected sets childSelected to -1, so calling this before
        // a child is selected throws IndexOutOfBoundsException.
        return ((StoreSecondaryClassificationBean) totalList.get(groupSelected).getChildCategory().get(childSelected)).getChildCategory();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // setChildSelected looks the index up in the group at groupSelected, while the tracking
        // event below uses the clicked groupPosition. Returning false leaves the click to the
        // list's default handling.
        setChildSelected(childPosition, true);
        childSelected = childPosition;
        StoreClassifyFragment.trackEvent(((StoreSecondaryClassificationBean) totalList.get(groupPosition).getChildCategory().get(childPosition)).getCategoryCode(), ((StoreSecondaryClassificationBean) totalList.get(groupPosition).getChildCategory().get(childPosition)).getName());
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Toggles expansion without animation. Only expanding changes the selection, and it passes
        // isDefaultSelect false so that a group with children selects its first child. Returning
        // true marks the click as handled, so the list does not toggle the group again.
        if (!parent.isGroupExpanded(groupPosition)) {
            parent.expandGroup(groupPosition, false);
            setGroupSelected(groupPosition, false);
        } else {
            parent.collapseGroup(groupPosition);
        }
        StoreClassifyFragment.trackEvent(totalList.get(groupPosition).getCategoryCode(), totalList.get(groupPosition).getName());
        return true;
    }

    @Override
    public void setGroupSelected(int groupPosition, boolean isDefaultSelect) {
        groupSelected = groupPosition;
        int lastChildCount = getChildrenCount(groupPosition);
        StorePrimaryClassificationBean currentGroup = (StorePrimaryClassificationBean) getGroup(groupPosition);
        String categoryType = currentGroup.getCategoryType();
        // Reset to -1 so that the later setChildSelected(0, true) is not skipped by its same-index
        // check; for example, moving from group 1 child 0 to group 2 child 0 would otherwise load
        // nothing.
        childSelected = -1;
        // With no children the primary category itself is the leaf, so the listener gets the group
        // and its category type directly and no redraw is triggered here.
        if (lastChildCount == 0) {//当前只有一个级别
            if (onClassSelectedListener != null) {
                onClassSelectedListener.onLoadFirstClassGoods(currentGroup, categoryType);
            }
        } else {
            // With children, the first child is selected only for a non-default selection with a
            // listener present; a default selection leaves childSelected at -1 and loads nothing.
            if (!isDefaultSelect
                    && onClassSelectedListener != null
                    && currentGroup.getChildCategory().get(0) != null) {

                setChildSelected(0, true);

            }
        }
    }

    public void setChildSelected(int childSelected, boolean isUserClick) {
        // Selecting the same index again returns early, with no reload and no redraw.
        if (this.childSelected == childSelected) {
            return;
        }
        this.childSelected = childSelected;
        StorePrimaryClassificationBean currentGroup = (StorePrimaryClassificationBean) getGroup(groupSelected);
        String categoryType = currentGroup.getCategoryType();
        String firstCategoryCode = currentGroup.getCategoryCode();

        // The listener receives the group's category type and code together with the child's code
        // and isUserClick. notifyDataSetChanged runs even without a listener, so the highlight
        // still moves.
        StoreSecondaryClassificationBean currentChild = (StoreSecondaryClassificationBean) currentGroup.getChildCategory().get(childSelected);

        if (onClassSelectedListener != null && currentChild != null) {
            String secondCategoryCode = currentChild.getCategoryCode();
            onClassSelectedListener.onLoadSecondClassGoods(categoryType, secondCategoryCode, firstCategoryCode, isUserClick);
        }
        notifyDataSetChanged();
    }
}
