/*
 * Connects the holder's bannerGridView field to the view with id gridview inside the given source
 * view; unbind sets that field back to null.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.androidframe.customView.ExactlyGridView;

public class BannerByStyleFiveHolder$$ViewBinder<T extends BannerByStyleFiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when no view with that id exists.
    view = finder.findRequiredView(source, R.id.gridview, "field 'bannerGridView'");
    target.bannerGridView = finder.castView(view, R.id.gridview, "field 'bannerGridView'");
  }

  @Override public void unbind(T target) {
    target.bannerGridView = null;
  }
}
