/*
 * Binds the views of the first coupon item style to the fields of a
 * CouponSecondAdapter.CouponStyleOneViewHolder, and releases them again. The constructor lets the
 * base binding fill the shared fields first, then looks up each of this style's views by id in the
 * same source view and stores it, typed, in the holder. unbind may run only once: it nulls this
 * style's fields and then hands over to the base class, so the holder keeps no view references
 * afterwards.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.zalletix.draleria.R;

import butterknife.internal.Utils;

public class CouponSecondAdapter$CouponStyleOneViewHolder_ViewBinding extends CouponSecondAdapter$BaseCouponStyleViewHolder_ViewBinding {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private CouponSecondAdapter.CouponStyleOneViewHolder target;

  public CouponSecondAdapter$CouponStyleOneViewHolder_ViewBinding(
      CouponSecondAdapter.CouponStyleOneViewHolder target, View source) {
    // The base binding runs first, so the fields shared by every coupon style are filled before
    // this layout's own ones.
    super(target, source);
    this.target = target;

    // Each lookup needs the view to be present and of the given class; the quoted field name is
    // what a failure message reports, so it should match the holder field.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.couponMoneyPre = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponMoneyPre, "field 'couponMoneyPre'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.userCouponPrice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.userCouponPrice, "field 'userCouponPrice'", TextView.class);
    target.userCouponPriceLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.userCouponPriceLayout, "field 'userCouponPriceLayout'", LinearLayout.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.buyPrice, "field 'buyPrice'", TextView.class);
    target.saveMoney = Utils.findRequiredViewAsType(source, app.zalletix.R.id.saveMoney, "field 'saveMoney'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, app.zalletix.R.id.bt, "field 'bt'", TextView.class);
    // The id and the field name differ here: layout id progress_bar fills field progressBar, so
    // renaming one does not rename the other.
    target.progressBar = Utils.findRequiredViewAsType(source, app.zalletix.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.progressContent, "field 'progressContent'", TextView.class);
    target.progressGroup = Utils.findRequiredViewAsType(source, app.zalletix.R.id.progressGroup, "field 'progressGroup'", Group.class);
    target.priceGroup = Utils.findRequiredViewAsType(source, app.zalletix.R.id.priceGroup, "field 'priceGroup'", Group.class);
    target.parent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.couponReceiveLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponReceiveLayout, "field 'couponReceiveLayout'", ConstraintLayout.class);
    target.hasReceive = Utils.findRequiredViewAsType(source, app.zalletix.R.id.hasReceive, "field 'hasReceive'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponSecondAdapter.CouponStyleOneViewHolder target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding counts as spent even while the
    // nulling below runs.
    this.target = null;

    target.commodityPic = null;
    target.sellOut = null;
    target.commodityName = null;
    target.couponMoneyPre = null;
    target.couponMoney = null;
    target.userCouponPrice = null;
    target.userCouponPriceLayout = null;
    target.buyPrice = null;
    target.saveMoney = null;
    target.bt = null;
    target.progressBar = null;
    target.progressContent = null;
    target.progressGroup = null;
    target.priceGroup = null;
    target.parent = null;
    target.couponReceiveLayout = null;
    target.hasReceive = null;

    // Called last, so the base class clears the shared fields only after this subclass has
    // released its own.
    super.unbind();
  }
}
