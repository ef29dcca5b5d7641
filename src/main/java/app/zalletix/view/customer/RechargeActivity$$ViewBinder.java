/*
 * Butter Knife binder for RechargeActivity: bind finds the required title view and assigns it to
 * mTitleTv, and unbind sets that field back to null.
 */
package app.zalletix.view.customer;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Binds the title of RechargeActivity.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup, so a layout without tv_title fails at bind time; the string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
    }
}
