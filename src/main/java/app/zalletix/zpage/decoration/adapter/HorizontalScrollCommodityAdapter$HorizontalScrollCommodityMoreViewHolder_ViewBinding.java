/*
 * Looks up the holder's commodityMore view in the item view when constructed and stores it in the
 * holder's field; unbind clears that field and the binding's own reference. Construct it once per
 * item view, and call unbind at most once, because a second call throws.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of HorizontalScrollCommodityAdapter.HorizontalScrollCommodityMoreViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class HorizontalScrollCommodityAdapter$HorizontalScrollCommodityMoreViewHolder_ViewBinding implements Unbinder {
  private HorizontalScrollCommodityAdapter.HorizontalScrollCommodityMoreViewHolder target;

  @UiThread
  public HorizontalScrollCommodityAdapter$HorizontalScrollCommodityMoreViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.HorizontalScrollCommodityMoreViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
    // mismatched layout fails when the holder is created rather than later.
    target.commodityMore = Utils.findRequiredViewAsType(source, R.id.commodityMore, "field 'commodityMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalScrollCommodityAdapter.HorizontalScrollCommodityMoreViewHolder target = this.target;
    // A second unbind counts as a usage error and is reported by exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityMore = null;
  }
}
