/*
 * Binds and releases the views of the third coupon item style on a
 * CouponSecondAdapter.CouponStyleThreeViewHolder. It follows the same order as the other styles:
 * base bindings first on creation, and this style's fields first on unbind. Unlike the first
 * style, it binds a description text in place of the name and has no price or progress views.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.internal.Utils;

public class CouponSecondAdapter$CouponStyleThreeViewHolder_ViewBinding extends CouponSecondAdapter$BaseCouponStyleViewHolder_ViewBinding {
  private CouponSecondAdapter.CouponStyleThreeViewHolder target;

  public CouponSecondAdapter$CouponStyleThreeViewHolder_ViewBinding(
      CouponSecondAdapter.CouponStyleThreeViewHolder target, View source) {
    // Fills the shared base-class fields before this style's own fields are looked up in the same
    // source view.
    super(target, source);
    this.target = target;

    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    // commodityDes stands where the other styles bind commodityName; a layout for this style needs
    // a view with this id or the binding fails.
    target.commodityDes = Utils.findRequiredViewAsType(source, app.zalletix.R.id.commodityDes, "field 'commodityDes'", TextView.class);
    target.couponMoneyPre = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponMoneyPre, "field 'couponMoneyPre'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, app.zalletix.R.id.bt, "field 'bt'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.couponReceiveLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponReceiveLayout, "field 'couponReceiveLayout'", ConstraintLayout.class);
    target.hasReceive = Utils.findRequiredViewAsType(source, app.zalletix.R.id.hasReceive, "field 'hasReceive'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponSecondAdapter.CouponStyleThreeViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityPic = null;
    target.sellOut = null;
    target.commodityDes = null;
    target.couponMoneyPre = null;
    target.couponMoney = null;
    target.bt = null;
    target.parent = null;
    target.couponReceiveLayout = null;
    target.hasReceive = null;

    // The base fields are cleared after this style's own ones.
    super.unbind();
  }
}
