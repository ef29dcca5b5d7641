/*
 * Binds InformationTabFragment's tab layout, view pager and title fields to the views with
 * matching ids in source, and nulls them again in unbind. findRequiredView takes the field
 * description so that a missing view fails with that field named. castView casts the found view to
 * the field's type. bind has to run before the fields are used.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class InformationTabFragment$$ViewBinder<T extends app.zalletix.view.homepage.adapter.information.view.InformationTabFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mInformationTablayout = finder.castView(finder.<View>findRequiredView(source,
                R.id.mInformationTablayout, "field 'mInformationTablayout'"), R.id.mInformationTablayout,
                "field 'mInformationTablayout'");
        target.mInformationViewPager = finder.castView(finder.<View>findRequiredView(source,
                R.id.mInformationViewPager, "field 'mInformationViewPager'"), R.id.mInformationViewPager,
                "field 'mInformationViewPager'");
        target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTitle'"),
                R.id.tv_title, "field 'mTitle'");

    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the fragment no longer holds them once unbind is called.
        target.mInformationTablayout = null;
        target.mInformationViewPager = null;
        target.mTitle=null;
    }
}
