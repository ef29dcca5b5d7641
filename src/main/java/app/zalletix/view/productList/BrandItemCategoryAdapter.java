/*
 * Feeds an expandable list with a two-level category tree. Each GoodsTypeModel in the list is a
 * group labelled by its name, and its sub goods types are the group's children. Group and child
 * rows are inflated fresh on each call and filled through getGroup and getChild. The group arrow
 * reflects whether that group has children and is expanded. The list is held by reference, so the
 * adapter reads its current contents whenever the list view queries it.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.module.model.GoodsTypeModel;

import java.util.ArrayList;
import java.util.List;

public class BrandItemCategoryAdapter extends BaseExpandableListAdapter {

    private Context mContext = null;
    private List<GoodsTypeModel> lst = null;

    public BrandItemCategoryAdapter(Context mContext, List<GoodsTypeModel> lst) {
        this.mContext = mContext;
        this.lst = lst;
    }

    @Override
    public int getGroupCount() {
        // The list passed to the constructor must be non-null, since every count and lookup starts
        // from it.
        return lst.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry or a null sub-type list counts as zero children, which also leaves
        // that group without an arrow in getGroupView.
        int count = 0;
        GoodsTypeModel goodsTypeModel = lst.get(groupPosition);
        if (goodsTypeModel != null) {
            ArrayList<GoodsTypeModel.SubGoodsTypeModel> subGoodsTypes = goodsTypeModel.getSubGoodsTypes();
            if (subGoodsTypes != null) {
                count = subGoodsTypes.size();
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        GoodsTypeModel goodsTypeModel = lst.get(groupPosition);
        // getGroupView calls toString on this result, so a group that is displayed needs a
        // non-null entry with a non-null name.
        return goodsTypeModel != null ? goodsTypeModel.getName() : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This method has no null checks. The list view asks only for positions below
        // getChildrenCount, and that count is zero when the sub-type list is missing.
        GoodsTypeModel.SubGoodsTypeModel subGoodsTypeModel = lst.get(groupPosition).getSubGoodsTypes().get(childPosition);
        return subGoodsTypeModel.getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the plain positions, so a group's id follows its index rather than its content.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated every time; inflating with a null
        // parent means the root's XML layout params are not applied.
        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_brand_category_parent, null);
        int count = getChildrenCount(groupPosition);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.ic_parent_go);
        if (count > 0) {
            if (isExpanded) {
                imageView.setImageResource(R.drawable.ic_arrow_up);
            } else {
                imageView.setImageResource(R.drawable.ic_arrow_down);
            }
        } else {
            // Resource 0 clears the image, so a group with no children shows no arrow.
            imageView.setImageResource(0);
        }

        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_parent_name);
        textView.setText(getGroup(groupPosition).toString());

        return linearLayout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_brand_category_child, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_child_name);
        textView.setText(getChild(groupPosition, childPosition).toString());
        View line = linearLayout.findViewById(R.id.line);
        return linearLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
