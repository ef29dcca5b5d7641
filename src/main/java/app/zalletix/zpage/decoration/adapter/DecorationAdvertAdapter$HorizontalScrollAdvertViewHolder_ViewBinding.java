/*
 * Stores the horizontal RecyclerView of a scrolling advert cell on its holder and clears it in
 * unbind. A second unbind throws IllegalStateException.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationAdvertAdapter.HorizontalScrollAdvertViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationAdvertAdapter$HorizontalScrollAdvertViewHolder_ViewBinding implements Unbinder {
  private DecorationAdvertAdapter.HorizontalScrollAdvertViewHolder target;

  @UiThread
  public DecorationAdvertAdapter$HorizontalScrollAdvertViewHolder_ViewBinding(DecorationAdvertAdapter.HorizontalScrollAdvertViewHolder target, View source) {
    this.target = target;

    // The view with id horizontalRecycle goes into the field horizontalAdvert. Because the id and
    // field names differ, renaming one side needs the other kept in step.
    target.horizontalAdvert = Utils.findRequiredViewAsType(source, R.id.horizontalRecycle, "field 'horizontalAdvert'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationAdvertAdapter.HorizontalScrollAdvertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalAdvert = null;
  }
}
