/*
 * Base for an expandable list of store classification groups: group count, group lookup and ids
 * come from the protected totalList, while child counts, row views and the group and child click
 * handling promised by the two listener interfaces are left to subclasses. The constructor caches
 * the context, an inflater and three paddings converted from dp to pixels, so subclasses can reuse
 * them on every bind. Subclasses report the user's picks through OnClassSelectedListener. The two
 * holder classes look up a group row's normal, selected and select-only layouts, and a child row's
 * selected and normal layouts, once per inflated view.
 */
package app.zalletix.zpage.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;

import java.util.List;

/**
 * 超市二级分类合并
 */
public abstract class BaseStoreClassifyExpandableAdapter<T> extends BaseExpandableListAdapter implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {
    /**
     * Obtained once in the constructor from the context passed in, and shared by every row the
     * subclasses inflate.
     */
    protected LayoutInflater inflater;
    protected Context mContext;
    /**
     * Group data, assigned by subclasses; while it is null the list shows no groups and getGroup
     * returns null.
     */
    protected List<T> totalList;
    protected OnClassSelectedListener onClassSelectedListener;
    /**
     * These pixel sizes come from 10dp, 15dp and 7.5dp through DisplayUtils.dp2px in the
     * constructor, so they are computed once per adapter.
     */
    protected int paddingNormal;
    protected int paddFifteen;

    protected int paddingHalf;

    public BaseStoreClassifyExpandableAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        paddingNormal = DisplayUtils.dp2px(10.0F);
        paddFifteen = DisplayUtils.dp2px(15.0F);
        paddingHalf = DisplayUtils.dp2px(7.5f);
    }


    @Override
    public int getGroupCount() {
        // Returning 0 for a null list lets the widget bind before subclasses have supplied any
        // data.
        return totalList == null ? 0 : totalList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Only a missing list yields null; a position past the end of a non-null list still throws
        // from List.get.
        return totalList == null ? null : totalList.get(groupPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's index within its group serves as its id, so the same id appears in different
        // groups.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group's index in totalList serves as its id.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach onChildClick.
        return true;
    }


    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnClassSelectedListener(OnClassSelectedListener listener) {
        this.onClassSelectedListener = listener;
    }

    /**
     * 设置一级是否选中
     */
    public void setGroupSelected(int groupPosition, boolean isSelected) {

    }

    /**
     * Callbacks raised when the user picks a class: the first-class callback gets both the bean
     * and its code, and the second-class callback gets the codes of all three levels plus the
     * isShowPop flag.
     */
    public interface OnClassSelectedListener {
        /**
         * 展示三级分类
         */
        void showThirdClass(int groupPosition, StoreThirdClassificationBean thirdClassificationBean);

        /**
         * 加载一级分类商品
         */
        void onLoadFirstClassGoods(StorePrimaryClassificationBean primaryClassificationBean, String firstClassCode);

        /**
         * 加载二级级分类商品
         */
        void onLoadSecondClassGoods(String firstClassCode, String secondClassCode, String thirdClassCode, boolean
                isShowPop);
    }

    /**
     * Holds a group row's views; the row has three alternative layouts (normal, selected,
     * select-only), each with its own picture and name view.
     */
    class ViewHolder {
        public View contentView;
        public RelativeLayout rl_normal;
        public ImageView pic_normal;
        public TextView name_normal;

        public RelativeLayout rl_select_only;
        public ImageView pic_only;
        public TextView name_select_only;

        public RelativeLayout rl_select;
        public ImageView pic_select;
        public TextView name_select;
        public TextView icon_select_only;
        public ImageView icon_select;

        /**
         * Lookups run once, when the row view is first inflated; an id missing from the layout
         * leaves its field null.
         */
        public ViewHolder(View contentView) {
            this.contentView = contentView;
            rl_normal = contentView.findViewById(R.id.rl_item_platform_classify_activity_primary_normal);
            pic_normal =  contentView.findViewById(R.id.img_pick_tag_normal);
            name_normal =  contentView.findViewById(R.id.tv_item_platform_classify_activity_primary_name_normal);

            rl_select =  contentView.findViewById(R.id.rl_item_platform_classify_activity_primary_select);
            pic_select =  contentView.findViewById(R.id.img_pick_tag_select);
            name_select =  contentView.findViewById(R.id.tv_item_platform_classify_activity_primary_name_select);
            icon_select =  contentView.findViewById(R.id.tv_item_platform_classify_activity_primary_tag_select);

            rl_select_only =  contentView.findViewById(R.id.rl_item_platform_classify_activity_primary_select_only);
            pic_only =  contentView.findViewById(R.id.img_pick_tag_select_only);
            name_select_only =  contentView.findViewById(R.id.tv_item_platform_classify_activity_primary_name_select_only);
        }
    }


    /**
     * Holds a child row's views: a selected layout with name and icon, a normal layout with a
     * name, and the view with the line id.
     */
    class ChildViewHolder {
        public View contentView;
        public TextView name_select;
        public ImageView icon_select;
        public  TextView name_normal;
        public  LinearLayout llSelecrt;
        public  LinearLayout llNormal;
        public TextView tvLine;

        /**
         * Same one-time lookup as ViewHolder, for the secondary row layout.
         */
        public ChildViewHolder(View contentView) {
            this.contentView = contentView;
            name_select =  contentView.findViewById(R.id.tv_item_platform_classify_activity_secondary_tagName_select);
            icon_select =  contentView.findViewById(R.id.tv_item_platform_classify_activity_secondary_tagIcon_select);

            name_normal =  contentView.findViewById(R.id.tv_item_platform_classify_activity_secondary_tagName_normal);
            llSelecrt =  contentView.findViewById(R.id.ll_item_platform_classify_activity_secondary_select);
            llNormal =  contentView.findViewById(R.id.ll_item_platform_classify_activity_secondary_normal);
            tvLine = contentView.findViewById(R.id.tv_item_platform_classify_line);
        }
    }

}
