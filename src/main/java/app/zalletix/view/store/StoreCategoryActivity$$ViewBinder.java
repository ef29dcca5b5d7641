/*
 * Connects StoreCategoryActivity's bound fields to views in the inflated layout. bind looks up
 * each id and casts the view into the matching field. For the tab strip and the dropdown frame it
 * also installs click listeners that forward to the activity's onClick. unbind clears the same
 * five fields, so the activity stops holding these views.
 */
package app.zalletix.view.store;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreCategoryActivity$$ViewBinder<T extends StoreCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tab_linear_layout, "field 'tabLinearLayout'");
    target.tabLinearLayout = finder.castView(view, R.id.tab_linear_layout, "field 'tabLinearLayout'");
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout' and method 'onClick'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    // DebouncingOnClickListener drops repeat clicks that come before the main thread has run again
    // after the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mFlDown, "field 'mFlDown' and method 'onClick'");
    target.mFlDown = finder.castView(view, R.id.mFlDown, "field 'mFlDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mPageShop, "field 'mPageShop'");
    target.mPageShop = finder.castView(view, R.id.mPageShop, "field 'mPageShop'");
    view = finder.findRequiredView(source, R.id.mTvTab, "field 'mTvTab'");
    target.mTvTab = finder.castView(view, R.id.mTvTab, "field 'mTvTab'");
  }

  @Override public void unbind(T target) {
    target.tabLinearLayout = null;
    target.mTabLayout = null;
    target.mFlDown = null;
    target.mPageShop = null;
    target.mTvTab = null;
  }
}
