/*
 * Finds the holder's commodityMore container in the item view and stores it into the holder;
 * unbind clears it once and throws if called again.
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
 * Binds the views of HorizontalScrollCommodityAdapter.MoreViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class HorizontalScrollCommodityAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private HorizontalScrollCommodityAdapter.MoreViewHolder target;

  @UiThread
  public HorizontalScrollCommodityAdapter$MoreViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // The same id, commodityMore, is read as a ConstraintLayout here but as an ImageView in the
    // other more-holder binding, so each holder's layout must put the matching view type under
    // that id.
    target.commodityMore = Utils.findRequiredViewAsType(source, R.id.commodityMore, "field 'commodityMore'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalScrollCommodityAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, which makes any later unbind call throw.
    this.target = null;

    target.commodityMore = null;
  }
}
