/*
 * Looks up the search activity's title bar and product-list container by id when the activity is
 * bound, assigns them to its fields, and clears both fields on unbind.
 */
package app.zalletix.view.productList;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

public class ProListBySearchActivity$$ViewBinder<T extends app.zalletix.view.productList.ProListBySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and uses the quoted field name in its message;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.mSearchTitle, "field 'mSearchTitle'");
    target.mSearchTitle = finder.castView(view, R.id.mSearchTitle, "field 'mSearchTitle'");
    view = finder.findRequiredView(source, R.id.mLlytSearchProductList, "field 'mLlytSearchProductList'");
    target.mLlytSearchProductList = finder.castView(view, R.id.mLlytSearchProductList, "field 'mLlytSearchProductList'");
  }

  @Override
  public void unbind(T target) {
    target.mSearchTitle = null;
    target.mLlytSearchProductList = null;
  }
}
