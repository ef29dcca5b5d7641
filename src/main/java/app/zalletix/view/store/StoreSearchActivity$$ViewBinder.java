/*
 * Binds StoreSearchActivity's search title and content frame fields to their required views,
 * failing with the quoted description when either id is missing. unbind clears both, so the
 * activity no longer holds them.
 */
package app.zalletix.view.store;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSearchTitle, "field 'mSearchTitle'");
    target.mSearchTitle = finder.castView(view, R.id.mSearchTitle, "field 'mSearchTitle'");
    view = finder.findRequiredView(source, R.id.mContentFrame, "field 'mContentFrame'");
    target.mContentFrame = finder.castView(view, R.id.mContentFrame, "field 'mContentFrame'");
  }

  @Override public void unbind(T target) {
    target.mSearchTitle = null;
    target.mContentFrame = null;
  }
}
