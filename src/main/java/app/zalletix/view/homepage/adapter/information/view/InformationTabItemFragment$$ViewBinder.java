/*
 * Binds InformationTabItemFragment's recycler view field to the view with id mIRecyclerView in
 * bind, failing with the field name if it is missing, and nulls the field in unbind.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class InformationTabItemFragment$$ViewBinder<T extends app.zalletix.view.homepage.adapter.information.view.InformationTabItemFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iRecycleView = finder.castView(finder.<View>findRequiredView(source, R.id.mIRecyclerView, "field 'iRecycleView'"), R.id.mIRecyclerView, "field 'iRecycleView'");
  }

  @Override
  public void unbind(T target) {
    target.iRecycleView = null;
  }
}
