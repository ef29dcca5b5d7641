/*
 * ButterKnife binder for SubbranchInfoActivity. bind looks up iv_share as a required view, which
 * fails if the view is absent, and stores it in mRightBtn. unbind clears that field so the view is
 * no longer held.
 */
package app.zalletix.view.found;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

/**
 * Binds the share button of SubbranchInfoActivity's title.
 */
public class SubbranchInfoActivity$$ViewBinder<T extends SubbranchInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mRightBtn'");
        target.mRightBtn = finder.castView(view, R.id.iv_share, "field 'mRightBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mRightBtn = null;
    }
}
