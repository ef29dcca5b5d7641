/*
 * Looks up the DecorationOnePlusNView of an advert cell by id, assigns it to the holder's
 * advertOnePiusN field, and clears that field again in unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;
import app.zalletix.view.customeview.DecorationOnePlusNView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationAdvertAdapter.advertOnePiusNViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationAdvertAdapter$advertOnePiusNViewHolder_ViewBinding implements Unbinder {
  private DecorationAdvertAdapter.advertOnePiusNViewHolder target;

  @UiThread
  public DecorationAdvertAdapter$advertOnePiusNViewHolder_ViewBinding(DecorationAdvertAdapter.advertOnePiusNViewHolder target, View source) {
    this.target = target;

    // Throws when the layout has no view with id advertOnePiusN or that view is not a
    // DecorationOnePlusNView.
    target.advertOnePiusN = Utils.findRequiredViewAsType(source, R.id.advertOnePiusN, "field 'advertOnePiusN'", DecorationOnePlusNView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationAdvertAdapter.advertOnePiusNViewHolder target = this.target;
    // Guards against a double unbind; target is nulled before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertOnePiusN = null;
  }
}
