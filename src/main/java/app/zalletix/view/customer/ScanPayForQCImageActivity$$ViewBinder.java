/*
 * Looks up the image view and the top layout by id and assigns them to ScanPayForQCImageActivity's
 * fields on bind, failing with the quoted description if either is missing; unbind clears both
 * fields.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ScanPayForQCImageActivity$$ViewBinder<T extends ScanPayForQCImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.rlTop = null;
  }
}
