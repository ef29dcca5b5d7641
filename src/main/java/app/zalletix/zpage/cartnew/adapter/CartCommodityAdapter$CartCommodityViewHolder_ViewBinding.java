/*
 * Binds every view a cart commodity row holder uses and releases them in unbind. The views cover
 * selection, picture and name, price and coupon, the subtract and add quantity controls, a gift
 * sub-row, a buying count and two divider lines. The constructor fills the holder's fields from
 * the given item view in one pass. Each required lookup throws if the id is missing from the
 * inflated layout or the view has another type, so the row layout must contain all of these ids.
 * Unbind nulls the same fields in the same groups, and a second call throws.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartCommodityAdapter$CartCommodityViewHolder_ViewBinding implements Unbinder {
  private CartCommodityAdapter.CartCommodityViewHolder target;

  /**
   * Called with the holder and its item view, usually once when the holder is created. The source
   * must be the row's root or an ancestor of every bound id.
   */
  @UiThread
  public CartCommodityAdapter$CartCommodityViewHolder_ViewBinding(
      CartCommodityAdapter.CartCommodityViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field for the exception message if the view is missing or has the
    // wrong type.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.commodityPic = Utils
        .findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.commodityName = Utils
        .findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityDescription = Utils
        .findRequiredViewAsType(source, R.id.commodityDescription, "field 'commodityDescription'",
            TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.giftTag = Utils.findRequiredViewAsType(source, R.id.giftTag, "field 'giftTag'", TextView.class);
    target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
    target.startPurchase = Utils
        .findRequiredViewAsType(source, R.id.startPurchase, "field 'startPurchase'", TextView.class);
    target.tv_only_left = Utils.findRequiredViewAsType(source, R.id.tv_only_left, "field 'tv_only_left'", TextView.class);
    // This id and the barrier id are taken from app.zalletix.R, while the rest use the imported
    // R.
    target.purchaseLayout = Utils.findRequiredViewAsType(source,app.zalletix.R.id.purchaseLayout, "field 'purchaseLayout'", RelativeLayout.class);
    target.userCoupon = Utils.findRequiredViewAsType(source, R.id.userCoupon, "field 'userCoupon'", TextView.class);
    target.commodityPrice = Utils
        .findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    // The field names for the quantity controls differ from their ids: subtract reads
    // iv_item_subtract, shopItemNum reads tv_item_num and shopItemAdd reads iv_item_add.
    target.subtract = Utils.findRequiredViewAsType(source, R.id.iv_item_subtract, "field 'subtract'", ImageView.class);
    target.shopItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'shopItemNum'", TextView.class);
    target.shopItemAdd = Utils.findRequiredViewAsType(source, R.id.iv_item_add, "field 'shopItemAdd'", ImageView.class);
    target.addSubLayout = Utils
        .findRequiredViewAsType(source, R.id.addSubLayout, "field 'addSubLayout'", LinearLayout.class);

    target.barrier = Utils.findRequiredViewAsType(source,app.zalletix.R.id.barrier, "field 'barrier'", Barrier.class);
    // The gift fields read ids with a commodityGif prefix, and giftLayout reads buyGifItem, so a
    // search by field name will not find the ids.
    target.giftIcon = Utils
        .findRequiredViewAsType(source, R.id.commodityGifPic, "field 'giftIcon'", ImageView.class);
    target.giftName = Utils
        .findRequiredViewAsType(source, R.id.commodityGifName, "field 'giftName'", DecorationTextView.class);
    target.giftPrice = Utils
        .findRequiredViewAsType(source, R.id.commodityGifPrice, "field 'giftPrice'", PriceTagsView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.buyGifItem, "field 'giftLayout'", ConstraintLayout.class);

    // The row root is also bound as a ConstraintLayout, so the layout's top-level item must be
    // that type or the cast check fails.
    target.item = Utils.findRequiredViewAsType(source,R.id.item, "field 'item'", ConstraintLayout.class);
    target.commodityPicSub = Utils
        .findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);


    target.tvBuyingNum = Utils.findRequiredViewAsType(source, R.id.tvBuyingNum, "field 'tvBuyingNum'", TextView.class);
    // The two line views are kept as plain View with no type check, so any widget with these ids
    // is accepted.
    target.parentBottomLine = Utils.findRequiredView(source,R.id.parentBottomLine, "field 'parentBottomLine'");
    target.buyingNumLine = Utils.findRequiredView(source,R.id.buyingNumLine, "field 'buyingNumLine'");
  }

  /**
   * Nulls every field the constructor set, in the same order and groups. Any field added to the
   * constructor must also be cleared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartCommodityAdapter.CartCommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind throw instead of clearing
    // an already cleared holder.
    this.target = null;

    target.check = null;
    target.commodityPic = null;
    target.commodityName = null;
    target.commodityDescription = null;
    target.discount = null;
    target.giftTag = null;
    target.purchase = null;
    target.startPurchase = null;
    target.tv_only_left = null;
    target.purchaseLayout = null;
    target.userCoupon = null;
    target.commodityPrice = null;
    target.subtract = null;
    target.shopItemNum = null;
    target.shopItemAdd = null;
    target.addSubLayout = null;

    target.barrier = null;
    target.giftIcon = null;
    target.giftName = null;
    target.giftPrice = null;
    target.quantity = null;
    target.giftLayout = null;

    target.item = null;
    target.commodityPicSub = null;

    target.tvBuyingNum = null;
    target.parentBottomLine = null;
    target.buyingNumLine = null;
  }
}
