/*
 * Binds the fragment's header field to the view with id mHomeStoreHeader when the layout is bound,
 * and clears the field again on unbind.
 */
package app.zalletix.view.homepage.tradeHome;

import android.view.View;

import app.zalletix.R;
import app.zalletix.view.homepage.HomeHeadView;

import butterknife.ButterKnife;

public class TradingAreaRecycleFragment$$ViewBinder<T extends TradingAreaRecycleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks this id.
    target.mHomeStoreHeader = (HomeHeadView) finder.castView((View) finder.findRequiredView(source, R.id.mHomeStoreHeader, "field 'mHomeStoreHeader'"), R.id.mHomeStoreHeader, "field 'mHomeStoreHeader'");
  }

  @Override public void unbind(T target) {
    target.mHomeStoreHeader = null;
  }
}
