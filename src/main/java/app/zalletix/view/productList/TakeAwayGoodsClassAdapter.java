/*
 * Drives a category menu in an ExpandableListView: first-level categories are groups and their
 * second-level categories are children. The adapter implements the list's group and child click
 * callbacks. Clicks update groupSelected and childSelected, which getGroupView and getChildView
 * read to pick the selected or the plain layout. They then call OnClassSelectedListener to load
 * first- or second-level goods and to pass on third-level lists. Children are reported only when
 * some first-level item says isShowThree; otherwise every group has zero children and selecting a
 * group loads its goods directly.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ViewStyler;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.util.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayGoodsClassAdapter extends BaseExpandableListAdapter implements OnChildClickListener,
        OnGroupClickListener {
    /**
     * Items are cast to GoodsClassBean.FirstLevelList wherever they are read, so only that type
     * may be added.
     */
    private List<IGoodsLevelModel> firstLevelLists = new ArrayList<>();
    /**
     * Index of the selected child within groupSelected's group; -1 means none, which lets
     * setChildSelected treat any index as a change.
     */
    private int childSelected = 0;
    private int groupSelected = 0;
    private Context context;

    /**
     * Set once any loaded first-level item reports isShowThree and never reset, not even by
     * setData with needClear.
     */
    private boolean isHasThirdLevel = false;

    public interface OnClassSelectedListener {
        void onLoadFirstClassGoods(IGoodsLevelModel model, String firstLevelId);

        void onLoadSecondClassGoods(String firstLevelId, String secondLevelId);

        void showThirdClass(String firstLevelId, String secondLevelId, List<? extends IGoodsLevelModel> showThreeLevelLists);
    }

    private OnClassSelectedListener onClassSelectedListener;

    public TakeAwayGoodsClassAdapter(Context context) {
        this.context = context;
    }

    public void setOnClassSelectedListener(OnClassSelectedListener onClassSelectedListener) {
        this.onClassSelectedListener = onClassSelectedListener;
    }

    /**
     * With needClear false the new groups are appended to the existing ones. A null bean leaves
     * the list unchanged, but onGroupExpanded(0) and the refresh still run.
     */
    public void setData(GoodsClassBean firstLevelLists, boolean needClear) {
        if (firstLevelLists != null) {
            if (needClear) {
                this.firstLevelLists.clear();
            }
            this.firstLevelLists.addAll(firstLevelLists.getLeftBeen());
            for (IGoodsLevelModel lists : this.firstLevelLists) {
                if (lists.isShowThree()) {
                    isHasThirdLevel = true;
                    break;
                }
            }
        }

        onGroupExpanded(0);
        notifyDataSetChanged();
    }

    public boolean isHasThirdLevel() {
        return isHasThirdLevel;
    }

    @Override
    public int getGroupCount() {
        return firstLevelLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gated by isHasThirdLevel: without it every group reports zero children, so no child rows
        // are drawn and setGroupSelected takes the first-level load path.
        return isHasThirdLevel ? firstLevelLists.get(groupPosition).getChildrenCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstLevelLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return firstLevelLists.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Level ids must be numeric strings or Long.parseLong throws NumberFormatException;
        // hasStableIds returning true relies on these ids.
        return Long.parseLong(firstLevelLists.get(groupPosition).getLevelId());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return Long.parseLong(firstLevelLists.get(groupPosition).getChildren().get(childPosition).getLevelId());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_take_away_goods_class, null);
        }

        GoodsClassBean.FirstLevelList item = (GoodsClassBean.FirstLevelList) getGroup(groupPosition);

        RelativeLayout firstClassRlyt = ViewHolderUtil.get(convertView, R.id.take_away_goods_first_class_rl);

        RelativeLayout selectedOnlyFirstClassRlyt = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_only_first_class_rl);

        RelativeLayout selectedFirstClassRlyt = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_first_class_rl);

        // The selected group uses one of two selected layouts, chosen by whether it has children,
        // and unselected groups use the plain layout. All three visibilities are set on every bind
        // because convertView is reused.
        if (groupPosition == groupSelected) {
            firstClassRlyt.setVisibility(View.GONE);
            if(getChildrenCount(groupPosition) > 0) {
                //已经显示下级列表
                selectedFirstClassRlyt.setVisibility(View.VISIBLE);
                selectedOnlyFirstClassRlyt.setVisibility(View.GONE);
                //一级分类名称
                TextView selectedFirstClassNameTv = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_first_class_name_tv);
                StringUtils2.setText(selectedFirstClassNameTv, item.getFirstLevelName());
                //和第一个分类项的分隔
                View selectedBorderView = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_border_view);
                // The border under the selected group is 2 when its first child is selected and 1
                // otherwise; layout params heights are raw pixels, not dp.
                if (childSelected == 0) {
                    selectedBorderView.getLayoutParams().height = 2;
                } else {
                    selectedBorderView.getLayoutParams().height = 1;
                }
            } else {
                //没有下级列表
                selectedFirstClassRlyt.setVisibility(View.GONE);
                selectedOnlyFirstClassRlyt.setVisibility(View.VISIBLE);
                //一级分类名称
                TextView selectedFirstClassNameTv = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_only_first_class_name_tv);
                StringUtils2.setText(selectedFirstClassNameTv, item.getFirstLevelName());
                //选中标记
                View selectedFirstClassMarkImage = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_only_first_class_mark_view);
                ViewStyler.getInstance().setMarkStyle(selectedFirstClassMarkImage);
            }

        } else {
            firstClassRlyt.setVisibility(View.VISIBLE);
            selectedFirstClassRlyt.setVisibility(View.GONE);
            selectedOnlyFirstClassRlyt.setVisibility(View.GONE);
            //一级分类名称
            TextView firstClassNameTv = ViewHolderUtil.get(convertView, R.id.take_away_goods_first_class_name_tv);
            StringUtils2.setText(firstClassNameTv, item.getFirstLevelName());
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_take_away_goods_second_class, null);
        }

        GoodsClassBean.SecondLevelList item = (GoodsClassBean.SecondLevelList) getChild(groupPosition, childPosition);

        RelativeLayout secondClassRlyt = ViewHolderUtil.get(convertView, R.id.take_away_goods_second_class_rl);
        RelativeLayout selectedSecondClassRlyt = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_second_class_rl);

        // Only the child at childSelected in groupSelected's group gets the selected layout and
        // mark.
        if (groupPosition == groupSelected && childPosition == childSelected) {
            //隐藏正常显示的二级分类列表,显示选中的二级分类列表
            selectedSecondClassRlyt.setVisibility(View.VISIBLE);
            secondClassRlyt.setVisibility(View.GONE);
            //二级分类名称
            TextView selectedlClassNameTv = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_second_class_name_tv);
            StringUtils2.setText(selectedlClassNameTv, item.getSecondLevelName());
            View selectedBorderView = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_second_border_view);
            //和最后一项的分隔
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                selectedBorderView.setVisibility(View.GONE);
            } else {
                selectedBorderView.setVisibility(View.VISIBLE);
            }
            //选中标记
            View selectedSecondClassMarkImage = ViewHolderUtil.get(convertView, R.id.take_away_goods_selected_second_class_mark_view);
            ViewStyler.getInstance().setMarkStyle(selectedSecondClassMarkImage);
        } else {
            //显示正常显示的二级分类列表,隐藏选中的二级分类列表
            secondClassRlyt.setVisibility(View.VISIBLE);
            selectedSecondClassRlyt.setVisibility(View.GONE);
            //二级分类名称
            TextView firstClassNameTv = ViewHolderUtil.get(convertView, R.id.take_away_goods_second_class_name_tv);
            StringUtils2.setText(firstClassNameTv, item.getSecondLevelName());
            //分隔线,选中项的上一项铺满宽度
            View firstClassBorderView = ViewHolderUtil.get(convertView, R.id.take_away_goods_second_border_view);
            // The row just above the selected child gets a full-width divider (-1 is
            // MATCH_PARENT); with childSelected 2, child 1's divider is widened. Otherwise the
            // last child has no divider and the rest get a 50dp one. The check does not look at
            // groupPosition, so it applies to that index in any expanded group.
            if (childSelected != -1 && childPosition == childSelected - 1) {
                firstClassBorderView.setVisibility(View.VISIBLE);
                firstClassBorderView.getLayoutParams().width = -1;
            } else {
                //和最后一项的分隔
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    firstClassBorderView.setVisibility(View.GONE);
                } else {
                    firstClassBorderView.setVisibility(View.VISIBLE);
                    firstClassBorderView.getLayoutParams().width = ScreenUtils.dp2px(context, 50);
                }
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Only a collapsed group reacts: the previously selected group is collapsed, the new one
        // is expanded without animation, selected with isExped false, and made the list's selected
        // group. Returning true consumes the click, so tapping an expanded group neither collapses
        // it nor reloads.
        boolean isExpanded = parent.isGroupExpanded(groupPosition);
        if (!isExpanded) {
            if (groupSelected != groupPosition) {
                parent.collapseGroup(groupSelected);
            }
            parent.expandGroup(groupPosition, false);
            setGroupSelected(groupPosition, isExpanded);
            parent.setSelectedGroup(groupPosition);
        }

        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Switching groups first resets childSelected to -1 so that setChildSelected sees a change
        // even for the same index. For example, child 1 in group 0 followed by child 1 in group 2
        // still loads. Returning false leaves the click to the list's default handling.
        if (groupPosition != groupSelected) {
            groupSelected = groupPosition;
            childSelected = -1;
        }
        setChildSelected(childPosition);
        return false;
    }

    /**
     * Records the group and clears the child selection. With no children, the first-level goods
     * load. With children and isExped false, child 0 is selected, which loads its goods, so
     * getSecondLevelList must not be empty. Nothing loads when isExped is true or no listener is
     * set.
     */
    public void setGroupSelected(int selectedPosition, boolean isExped) {
        groupSelected = selectedPosition;
        int childCount = getChildrenCount(selectedPosition);
        GoodsClassBean.FirstLevelList firstItem = (GoodsClassBean.FirstLevelList) getGroup(selectedPosition);
        String firstLevelId = firstItem.getFirstLevelId();
        childSelected = -1;
        if (childCount == 0) {
            //没有二级分类,加载一级分类的商品
            if (onClassSelectedListener != null) {
                onClassSelectedListener.onLoadFirstClassGoods(firstItem, firstLevelId);
            }
        } else {
            //有二级分类
            if (!isExped) {
                //当前不是展开状态
                if (onClassSelectedListener != null) {
                    //加载默认的二级分类的商品
                    IGoodsLevelModel secondLevelItem = firstItem.getSecondLevelList().get(0);
                    if (secondLevelItem != null) {
                        setChildSelected(0);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the index is unchanged. Otherwise the listener gets the first- and
     * second-level ids to load goods, then the second-level item's children for the third-level
     * view, and the list redraws with the new selection. The index is read from
     * getSecondLevelList, so it must be in range there.
     */
    public void setChildSelected(int selectedPosition) {
        if (childSelected != selectedPosition) {
            childSelected = selectedPosition;
            GoodsClassBean.FirstLevelList firstItem = (GoodsClassBean.FirstLevelList) getGroup(groupSelected);
            String firstLevelId = firstItem.getFirstLevelId();
            IGoodsLevelModel secondLevelItem = firstItem.getSecondLevelList().get(selectedPosition);
            if (onClassSelectedListener != null && secondLevelItem != null) {
                String secondLevelId = secondLevelItem.getLevelId();
                onClassSelectedListener.onLoadSecondClassGoods(firstLevelId, secondLevelId);
                onClassSelectedListener.showThirdClass(firstLevelId, secondLevelId, secondLevelItem.getChildren());
            }
            notifyDataSetChanged();
        }
    }
}
