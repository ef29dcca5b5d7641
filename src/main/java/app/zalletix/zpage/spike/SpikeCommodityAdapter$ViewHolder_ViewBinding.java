/*
 * Fills each view field of a SpikeCommodityAdapter.ViewHolder from its item view and later clears
 * those fields. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType, which requires the view to exist and to have the stated type. It
 * keeps the target so that unbind can null the same fields. unbind may succeed only once per
 * binding, because a second call finds the target already cleared and throws.
 */
package app.zalletix.zpage.spike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpikeCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; a null value marks the binding as cleared.
   */
  private SpikeCommodityAdapter.ViewHolder target;

  public SpikeCommodityAdapter$ViewHolder_ViewBinding(SpikeCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has
    // another type.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    // discountTag and pieces use the app.zalletix R class, matching the ViewHolder annotations,
    // while the other ids use the imported R.
    target.discountTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.discountTag, "field 'discountTag'", TextView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.commodityDescription = Utils.findRequiredViewAsType(source, R.id.commodityDescription, "field 'commodityDescription'", TextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", TextView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    target.pieces = Utils.findRequiredViewAsType(source, app.zalletix.R.id.pieces, "field 'pieces'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before any views are cleared, so a
    // repeated unbind sees null and throws.
    SpikeCommodityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference is dropped so the holder no longer keeps the item's views once unbind has
    // run.
    target.commodityPic = null;
    target.discountTag = null;
    target.sellOut = null;
    target.commodityName = null;
    target.commodityDescription = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
    target.pieces = null;
    target.commodityPicSub = null;
  }
}
