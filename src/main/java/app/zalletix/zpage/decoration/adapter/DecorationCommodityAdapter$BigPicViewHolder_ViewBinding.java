/*
 * Connects each view field of DecorationCommodityAdapter.BigPicViewHolder to a view found by id
 * under a given root view, and later clears those fields. The constructor does every lookup at
 * once, so the holder's fields can be used as soon as it returns. unbind undoes them and may run
 * only once per instance. Each lookup is required: ButterKnife's Utils throws
 * IllegalStateException when the id is absent or the view has another type, and the message names
 * the field.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecorationCommodityAdapter$BigPicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind resets it to null, which is how a
   * second unbind is detected.
   */
  private DecorationCommodityAdapter.BigPicViewHolder target;

  /**
   * source is the root searched for every id. It must contain all fifteen views listed below.
   * Otherwise construction stops at the first missing one, and the fields assigned before it stay
   * set.
   */
  public DecorationCommodityAdapter$BigPicViewHolder_ViewBinding(
      DecorationCommodityAdapter.BigPicViewHolder target, View source) {
    this.target = target;

    // Ids come from two R classes, app.zalletix.R and app.zalletix.draleria.R. A moved or
    // renamed resource needs the matching class on its line.
    target.bigPic = Utils.findRequiredViewAsType(source, R.id.bigPic, "field 'bigPic'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    // Here addCommodityToCart is bound as a TextView, so the layout's view with this id must be a
    // TextView or a subclass. The staggered and vertical holders expect an ImageView under the
    // same field name.
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.addCommodityToCart, "field 'addCommodityToCart'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
    target.earnMoney = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.earnMoney, "field 'earnMoney'", TextView.class);
    target.goTogether = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.goTogether, "field 'goTogether'", TextView.class);
    target.extraPromotionData = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.extraPromotionData, "field 'extraPromotionData'", TextView.class);
    // limitCount must be a StockView or a subclass for the typed lookup to pass.
    target.limitCount = Utils.findRequiredViewAsType(source, R.id.limitCount, "field 'limitCount'", StockView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.startShop = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.startShop, "field 'startShop'", TextView.class);
    target.salePoint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.salePoint, "field 'salePoint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below keep using the holder after
    // this.target is reset.
    DecorationCommodityAdapter.BigPicViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, matching the fifteen
    // assignments in the constructor. A view added there needs a line here too.
    target.bigPic = null;
    target.commodityName = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.parent = null;
    target.earnLayout = null;
    target.earnMoney = null;
    target.goTogether = null;
    target.extraPromotionData = null;
    target.limitCount = null;
    target.tag = null;
    target.commodityPicSub = null;
    target.startShop = null;
    target.salePoint = null;
  }
}
