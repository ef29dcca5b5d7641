/*
 * Fills the seven views of ProDetailCommodityPopAdapter.ProDetailCommodityPopViewHolder from a
 * commodity row: the picture and sold-out images, the name text, the tag flow layout, the price
 * view, the add-to-cart image and the parent ConstraintLayout. A missing id or a mismatched view
 * type makes the constructor fail at once rather than leave a null field. unbind clears all seven
 * fields and the target.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailCommodityPopAdapter$ProDetailCommodityPopViewHolder_ViewBinding implements Unbinder {
  private ProDetailCommodityPopAdapter.ProDetailCommodityPopViewHolder target;

  public ProDetailCommodityPopAdapter$ProDetailCommodityPopViewHolder_ViewBinding(
      ProDetailCommodityPopAdapter.ProDetailCommodityPopViewHolder target, View source) {
    this.target = target;

    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailCommodityPopAdapter.ProDetailCommodityPopViewHolder target = this.target;
    // Checking for a cleared target turns a repeated unbind into an IllegalStateException rather
    // than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.commodityPic = null;
    target.sellOut = null;
    target.commodityName = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.parent = null;
  }
}
