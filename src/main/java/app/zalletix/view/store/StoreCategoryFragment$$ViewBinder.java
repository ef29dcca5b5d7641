/*
 * Binds StoreCategoryFragment's mIRecyclerView field to the required view with that id, failing
 * with the quoted description if it is absent; unbind clears the field.
 */
package app.zalletix.view.store;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class StoreCategoryFragment$$ViewBinder<T extends StoreCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIRecyclerView, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.mIRecyclerView, "field 'mIRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
  }
}
