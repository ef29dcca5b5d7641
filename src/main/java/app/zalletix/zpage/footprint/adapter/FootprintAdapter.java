/*
 * Renders each browsing-history date group as a date row plus one inflated child row per product.
 * It keeps the group checkbox and the child checkboxes in step through the model's select flags.
 * The checkboxes show only while FootprintActivity.mIsManage is false. Checking the group sets
 * every child. A child change works out whether all children are now selected and updates the
 * group; the group's listener then returns early because the model already matches.
 */
package app.zalletix.zpage.footprint.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.entity.resulte.FootprintBean;
import app.zalletix.zpage.footprint.FootprintActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 浏览足迹：按日期分组，每组一行日期和组内浏览过的商品。管理模式（FootprintActivity.mIsManage 为
 * false）时显示选择框：勾选日期即勾选整组，组内商品都勾选时日期也勾上。
 */
public class FootprintAdapter extends BaseQuickAdapter<FootprintBean, BaseViewHolder> {

    public FootprintAdapter(int layoutResId, @Nullable List<FootprintBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintBean item) {
        if (helper == null || item == null) {
            return;
        }
        boolean managing = !FootprintActivity.mIsManage;
        helper.setText(R.id.tv_footprint_date, TextUtils.isEmpty(item.getDate()) ? "" : item.getDate());
        CheckBox groupCheck = helper.getView(R.id.ck_footprint_group);
        groupCheck.setVisibility(managing ? View.VISIBLE : View.GONE);
        // A recycled holder may still carry the previous group's listener, so it is removed before
        // setChecked; otherwise setChecked would change the old item.
        groupCheck.setOnCheckedChangeListener(null);
        groupCheck.setChecked(item.isSelect());

        LinearLayout children = helper.getView(R.id.ll_footprint_children);
        // Child rows are rebuilt on every bind, so the views in children line up index for index
        // with list.
        children.removeAllViews();
        List<FootprintBean.FootShopBean> list = item.getList();
        // With no list, the group checkbox keeps no listener at all, because the null listener set
        // above is never replaced.
        if (list == null) {
            return;
        }
        for (FootprintBean.FootShopBean child : list) {
            View row = LayoutInflater.from(children.getContext()).inflate(R.layout.item_footprint_shop_child, children, false);
            CheckBox childCheck = row.findViewById(R.id.ck_footprint_child);
            childCheck.setVisibility(managing ? View.VISIBLE : View.GONE);
            childCheck.setChecked(child.isChildSelect());
            childCheck.setOnCheckedChangeListener((button, checked) -> {
                child.setChildSelect(checked);
                // Example: three children are all selected and one is unchecked. all becomes false
                // and the group is set false. The group listener then sees item already false and
                // leaves the other two checked.
                boolean all = true;
                for (FootprintBean.FootShopBean other : list) {
                    all &= other.isChildSelect();
                }
                if (item.isSelect() != all) {
                    item.setSelect(all);
                    groupCheck.setChecked(all);
                }
            });
            children.addView(row);
        }
        groupCheck.setOnCheckedChangeListener((button, checked) -> {
            // This early return stops a group change caused by a child from overwriting the state
            // of every child.
            if (item.isSelect() == checked) {
                return;
            }
            item.setSelect(checked);
            for (FootprintBean.FootShopBean child : list) {
                child.setChildSelect(checked);
            }
            // Setting each child checkbox fires that child's listener. It finds all children
            // already equal to checked, so it makes no further change.
            for (int i = 0; i < children.getChildCount(); i++) {
                CheckBox childCheck = children.getChildAt(i).findViewById(R.id.ck_footprint_child);
                childCheck.setChecked(checked);
            }
        });
    }
}
