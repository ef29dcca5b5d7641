/*
 * Supplies the banner-pager layout, its more-button id and its holder to the monthly
 * recommendation base, which inflates once and rebinds through bindHolder.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import android.content.Context;
import android.view.View;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.adapter.viewholder.MonthlyBannerPageDynamicHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 本月推荐门店，样式 0：每页一家门店的轮播，最多 6 家（MonthlyBannerPageDynamicHolder 绑定）。
 */
public class MonthlyRecommendView extends MonthlyRecommendBaseView {

    /**
     * Built in createHolder on first inflation; the base's setModel calls getItemView before
     * bindHolder, so it is set when used.
     */
    private MonthlyBannerPageDynamicHolder holder;

    public MonthlyRecommendView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.monthly_bannerpager_layout;
    }

    @Override
    protected int getMoreViewId() {
        return R.id.mTvMoreSaler;
    }

    @Override
    protected void createHolder(View rootView) {
        holder = new MonthlyBannerPageDynamicHolder(rootView);
    }

    @Override
    protected void bindHolder(BaseDataBean<MonthlyRecommendModel> data) {
        holder.bindData(data);
    }
}
