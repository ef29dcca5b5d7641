/*
 * Binds OpenStoreDailog's three dot ImageViews by id. bind finds each required view and casts it
 * into its field, and unbind sets all three to null.
 */
package app.zalletix.view.dailog;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class OpenStoreDailog$$ViewBinder<T extends OpenStoreDailog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name in its message if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.mIvOne, "field 'mIvOne'");
    target.mIvOne = finder.castView(view, R.id.mIvOne, "field 'mIvOne'");
    view = finder.findRequiredView(source, R.id.mIvTwo, "field 'mIvTwo'");
    target.mIvTwo = finder.castView(view, R.id.mIvTwo, "field 'mIvTwo'");
    view = finder.findRequiredView(source, R.id.mIvThree, "field 'mIvThree'");
    target.mIvThree = finder.castView(view, R.id.mIvThree, "field 'mIvThree'");
  }

  @Override public void unbind(T target) {
    target.mIvOne = null;
    target.mIvTwo = null;
    target.mIvThree = null;
  }
}
