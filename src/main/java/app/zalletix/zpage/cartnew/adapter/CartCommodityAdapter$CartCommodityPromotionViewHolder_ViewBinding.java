/*
 * Fills the view fields of a cart promotion row holder from its item view and nulls them again on
 * unbind. Each lookup goes through ButterKnife's required-view helpers, which throw if the id is
 * not found under the source view or the view has another type. The description string only serves
 * that error message. The binding holds the holder until unbind, which clears its own reference
 * first and then the five fields, so calling unbind twice throws.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartCommodityAdapter$CartCommodityPromotionViewHolder_ViewBinding implements
    Unbinder {
  private CartCommodityAdapter.CartCommodityPromotionViewHolder target;

  @UiThread
  public CartCommodityAdapter$CartCommodityPromotionViewHolder_ViewBinding(
      CartCommodityAdapter.CartCommodityPromotionViewHolder target, View source) {
    this.target = target;

    // The field is named tag but reads the view with id tv_tag, so renaming the layout id means
    // changing this lookup, not the field.
    target.tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tag'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.guangGuang = Utils
        .findRequiredViewAsType(source, R.id.guang_guang, "field 'guangGuang'", TextView.class);
    target.parent = Utils
        .findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", LinearLayout.class);
    // Kept as a plain View with no type check. Its id comes from app.zalletix.R rather than the
    // imported R.
    target.promotionDivide = Utils.findRequiredView(source, app.zalletix.R.id.promotionDivide, "field 'promotionDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartCommodityAdapter.CartCommodityPromotionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a second unbind call hits the
    // null check.
    this.target = null;

    target.tag = null;
    target.desc = null;
    target.guangGuang = null;
    target.parent = null;
    target.promotionDivide = null;
  }
}
