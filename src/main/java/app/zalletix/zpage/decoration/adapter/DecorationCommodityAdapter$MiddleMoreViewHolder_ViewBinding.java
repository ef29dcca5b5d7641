/*
 * Stores the ConstraintLayout with id commodityMiddleMore from a commodity cell on the holder's
 * field of the same name, and unbind sets it back to null.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationCommodityAdapter.MiddleMoreViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationCommodityAdapter$MiddleMoreViewHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.MiddleMoreViewHolder target;

  @UiThread
  public DecorationCommodityAdapter$MiddleMoreViewHolder_ViewBinding(DecorationCommodityAdapter.MiddleMoreViewHolder target, View source) {
    this.target = target;

    // Throws at holder creation if the layout lacks this id or the view there is not a
    // ConstraintLayout.
    target.commodityMiddleMore = Utils.findRequiredViewAsType(source, R.id.commodityMiddleMore, "field 'commodityMiddleMore'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationCommodityAdapter.MiddleMoreViewHolder target = this.target;
    // Clearing target marks the binding as used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityMiddleMore = null;
  }
}
