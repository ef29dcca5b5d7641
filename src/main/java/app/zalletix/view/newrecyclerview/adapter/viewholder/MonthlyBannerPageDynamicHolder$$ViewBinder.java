/*
 * Looks up the four views a MonthlyBannerPageDynamicHolder needs inside its item view and assigns
 * them to the holder's fields. It clears those fields again on unbind. The holder's constructor
 * uses these fields right after binding, so they must be set first.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;
import com.u1city.androidframe.customView.BannerViewPager;

public class MonthlyBannerPageDynamicHolder$$ViewBinder<T extends MonthlyBannerPageDynamicHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when an id is absent from the layout,
        // so every field is non-null once bind returns. castView converts each view to the field's
        // declared type, here a BannerViewPager.
        target.mBannerViewpager = finder.castView(finder.findRequiredView(source, R.id.bvp_trading_area_banner, "field 'mBannerViewpager'"), R.id.bvp_trading_area_banner, "field 'mBannerViewpager'");
        target.mTvRecommendSalerTitle = finder.castView(finder.findRequiredView(source, R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'"), R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'");
        target.mTvMoreSaler = finder.castView(finder.findRequiredView(source, R.id.mTvMoreSaler, "field 'mTvMoreSaler'"), R.id.mTvMoreSaler, "field 'mTvMoreSaler'");
        target.mLinePageIndicator = finder.castView(finder.findRequiredView(source, R.id.monthly_recommend_pageindeicator, "field 'mLinePageIndicator'"), R.id.monthly_recommend_pageindeicator, "field 'mLinePageIndicator'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references into the item view hierarchy. Any later
        // use of them meets null until bind runs again.
        target.mBannerViewpager = null;
        target.mTvRecommendSalerTitle = null;
        target.mTvMoreSaler = null;
        target.mLinePageIndicator = null;
    }
}
