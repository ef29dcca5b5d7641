/*
 * Supplies the two-column grid layout, its more-button id and its holder to the monthly
 * recommendation base, which inflates once and rebinds through bindHolder.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import android.content.Context;
import android.view.View;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.adapter.viewholder.MonthlyGridDynamicViewHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 本月推荐门店，样式 2：两列的门店宫格，最多 8 家（MonthlyGridDynamicViewHolder 绑定）。
 */
public class MonthlyRecommendTwoView extends MonthlyRecommendBaseView {

    /**
     * Built in createHolder on first inflation; the base's setModel calls getItemView before
     * bindHolder, so it is set when used.
     */
    private MonthlyGridDynamicViewHolder holder;

    public MonthlyRecommendTwoView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.monthly_grid_layout;
    }

    @Override
    protected int getMoreViewId() {
        // The grid layout has its own more-button id, unlike the other two styles.
        return R.id.mTvMore2;
    }

    @Override
    protected void createHolder(View rootView) {
        holder = new MonthlyGridDynamicViewHolder(rootView);
    }

    @Override
    protected void bindHolder(BaseDataBean<MonthlyRecommendModel> data) {
        holder.bindData(data);
    }
}
