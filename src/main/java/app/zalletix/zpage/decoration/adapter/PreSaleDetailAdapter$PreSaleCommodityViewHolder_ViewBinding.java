/*
 * Connects a PreSaleCommodityViewHolder to the views of its item layout, and ButterKnife.bind in
 * the holder's constructor is what reaches it. The constructor looks up each required child of the
 * source view by id, casts it to the field's type and stores it in the holder. unbind later clears
 * those same five fields.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreSaleDetailAdapter$PreSaleCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private PreSaleDetailAdapter.PreSaleCommodityViewHolder target;

  @UiThread
  public PreSaleDetailAdapter$PreSaleCommodityViewHolder_ViewBinding(
      PreSaleDetailAdapter.PreSaleCommodityViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the error Utils raises when the id is absent or
    // the view has another type, so a layout missing a view fails here at construction rather than
    // later.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    // This id comes from app.zalletix.R while the others come from app.zalletix.draleria.R,
    // matching the holder's annotations.
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSaleDetailAdapter.PreSaleCommodityViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityPic = null;
    target.addCommodityToCart = null;
    target.commodityPrice = null;
    target.commodityName = null;
    target.parent = null;
  }
}
