/*
 * Connects CustomerPageActivity's title and share-icon fields to views in its layout. Taps on the
 * share icon and the back button go to the activity's onClick, each through a ButterKnife
 * debouncing listener. unbind only clears the two fields.
 */
package app.zalletix.view.customerPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomerPageActivity$$ViewBinder<T extends CustomerPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = finder.castView(view, R.id.iv_share, "field 'mShareIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The back button gets only a click listener and no field.
    view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mShareIv = null;
  }
}
