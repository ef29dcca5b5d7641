/*
 * Supplies the linear-list layout, its more-button id and its holder to the monthly recommendation
 * base, whose setModel drives binding through bindHolder.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import android.content.Context;
import android.view.View;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.adapter.viewholder.MonthlyLinearDynamicViewHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 本月推荐门店，样式 1：每行一家门店的列表，最多 6 家（MonthlyLinearDynamicViewHolder 绑定）。
 */
public class MonthlyRecommendThreeView extends MonthlyRecommendBaseView {

    /**
     * Created in createHolder on first inflation; the base's setModel calls getItemView before
     * bindHolder, so it is set when used.
     */
    private MonthlyLinearDynamicViewHolder holder;

    public MonthlyRecommendThreeView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.monthly_linear_layout;
    }

    @Override
    protected int getMoreViewId() {
        // Same more-button id as the banner style.
        return R.id.mTvMoreSaler;
    }

    @Override
    protected void createHolder(View rootView) {
        holder = new MonthlyLinearDynamicViewHolder(rootView);
    }

    @Override
    protected void bindHolder(BaseDataBean<MonthlyRecommendModel> data) {
        holder.bindData(data);
    }
}
