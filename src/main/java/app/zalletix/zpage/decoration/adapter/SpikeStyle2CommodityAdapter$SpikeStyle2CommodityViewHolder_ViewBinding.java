/*
 * Finds each view of a commodity row by id in the row's view and stores it in the matching field
 * of the holder, and unbind sets every one of those fields back to null. The constructor must run
 * before the holder's views are used. After unbind the object holds no holder, so a second unbind
 * call throws.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.SubscriptView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpikeStyle2CommodityAdapter$SpikeStyle2CommodityViewHolder_ViewBinding implements Unbinder {
  private SpikeStyle2CommodityAdapter.SpikeStyle2CommodityViewHolder target;

  /**
   * Each lookup checks both the id and the expected view class, and fails with an exception naming
   * the field if the row's layout lacks either, so a layout change that drops one of these ids
   * breaks row creation at once.
   */
  public SpikeStyle2CommodityAdapter$SpikeStyle2CommodityViewHolder_ViewBinding(
      SpikeStyle2CommodityAdapter.SpikeStyle2CommodityViewHolder target, View source) {
    this.target = target;

    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", TextView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    // These two ids come from app.zalletix.R, as in the holder's annotations; the rest come from
    // app.zalletix.draleria.R.
    target.timer = Utils.findRequiredViewAsType(source, app.zalletix.R.id.spikeTimer, "field 'timer'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpikeStyle2CommodityAdapter.SpikeStyle2CommodityViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is released even
    // though its fields are cleared through the local copy.
    this.target = null;

    target.commodityPic = null;
    target.commodityPicSub = null;
    target.commodityName = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
    target.sellOut = null;
    target.timer = null;
    target.timeLayout = null;
  }
}
