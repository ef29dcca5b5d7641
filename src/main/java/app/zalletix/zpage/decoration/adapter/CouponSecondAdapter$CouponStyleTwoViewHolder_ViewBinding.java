/*
 * Binds the views of the second coupon item style on a
 * CouponSecondAdapter.CouponStyleTwoViewHolder. Base fields come through the superclass, then six
 * style fields are looked up by id, and unbind clears them again in the reverse order of layers.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.internal.Utils;

public class CouponSecondAdapter$CouponStyleTwoViewHolder_ViewBinding extends CouponSecondAdapter$BaseCouponStyleViewHolder_ViewBinding {
  private CouponSecondAdapter.CouponStyleTwoViewHolder target;

  public CouponSecondAdapter$CouponStyleTwoViewHolder_ViewBinding(
      CouponSecondAdapter.CouponStyleTwoViewHolder target, View source) {
    // The base binding runs before this style's own lookups.
    super(target, source);
    this.target = target;

    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    // This style shows a single price text instead of the coupon amount and buy price views of the
    // first style.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, app.zalletix.R.id.bt, "field 'bt'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CouponSecondAdapter.CouponStyleTwoViewHolder target = this.target;
    // Guards against unbinding twice; the target field doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityPic = null;
    target.sellOut = null;
    target.commodityName = null;
    target.price = null;
    target.bt = null;
    target.parent = null;

    // Base fields are released last.
    super.unbind();
  }
}
