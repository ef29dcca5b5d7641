package app.zalletix.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.dialog.adapter.CouponUseConditionAdapter;
import app.zalletix.dialog.adapter.CouponUseThirdAdapter;
import app.zalletix.entity.resulte.NewStoreClassificationEntity;
import app.zalletix.listener.OnClassificationCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券可用商品页的分类筛选：左侧为一、二级分类（可展开的列表），右侧为所选二级分类下的三级分类。
 * 选中没有下级的分类时把名称和分类编码交给回调并关闭。
 */
public class CouponUseConditionPop extends PopupWindow {

    private final CouponUseConditionAdapter conditionAdapter;
    private final CouponUseThirdAdapter thirdAdapter;
    private final RecyclerView thirdList;
    private OnClassificationCallBack onClassificationCallBack;

    public CouponUseConditionPop(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);

        ExpandableListView conditionList = new ExpandableListView(activity);
        conditionList.setGroupIndicator(null);
        conditionList.setDivider(null);
        conditionList.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        conditionAdapter = new CouponUseConditionAdapter(activity);
        conditionList.setAdapter(conditionAdapter);
        content.addView(conditionList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        thirdList = new RecyclerView(activity);
        thirdList.setLayoutManager(new LinearLayoutManager(activity));
        thirdAdapter = new CouponUseThirdAdapter();
        thirdList.setAdapter(thirdAdapter);
        content.addView(thirdList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        conditionList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            NewStoreClassificationEntity group = conditionAdapter.getList().get(groupPosition);
            if (group.getChildCategory() == null || group.getChildCategory().isEmpty()) {
                conditionAdapter.dealSelectGroup(groupPosition);
                select(group);
                return true;
            }
            // 展开 / 收起由列表处理
            return false;
        });
        conditionList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            NewStoreClassificationEntity child = conditionAdapter.getList().get(groupPosition).getChildCategory().get(childPosition);
            conditionAdapter.dealSelectChild(groupPosition, childPosition);
            List<NewStoreClassificationEntity> third = child.getChildCategory();
            if (third == null || third.isEmpty()) {
                thirdAdapter.setList(new ArrayList<>());
                select(child);
            } else {
                thirdAdapter.setList(new ArrayList<>(third));
            }
            return true;
        });
        thirdAdapter.setOnClassificationCallBack((name, categoryCode) -> {
            dismiss();
            if (onClassificationCallBack != null) {
                onClassificationCallBack.onSelect(name, categoryCode);
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtils.dip2px(360));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setOnClassificationCallBack(OnClassificationCallBack callBack) {
        this.onClassificationCallBack = callBack;
    }

    /**
     * 设置分类数据（一级分类列表，下级放在 childCategory 中）
     */
    public void bindData(List<NewStoreClassificationEntity> list) {
        conditionAdapter.setList(list == null ? new ArrayList<>() : list);
        thirdAdapter.setList(new ArrayList<>());
    }

    private void select(NewStoreClassificationEntity entity) {
        dismiss();
        if (onClassificationCallBack != null) {
            onClassificationCallBack.onSelect(entity.getName(), entity.getCategoryCode());
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        thirdList.scrollToPosition(0);
        super.showAsDropDown(anchor);
    }
}
