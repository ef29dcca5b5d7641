/*
 * Fills the six views of NewUserCouponAdapter.ViewHolder from a coupon row. Four TextViews hold
 * the name, tip, validity time and amount, a fifth TextView holds the freight label, and a
 * FrameLayout holds the offline tag. Each lookup fails at once if an id is missing or belongs to
 * another view type, and unbind sets all six back to null.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewUserCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewUserCouponAdapter.ViewHolder target;

  public NewUserCouponAdapter$ViewHolder_ViewBinding(NewUserCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'couponName'", TextView.class);
    target.couponTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponTip, "field 'couponTip'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponTime, "field 'couponTime'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.freightCoupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.freightCoupon, "field 'freightCoupon'", TextView.class);
    target.offLineCouponTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.offLineCouponTag, "field 'offLineCouponTag'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewUserCouponAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponName = null;
    target.couponTip = null;
    target.couponTime = null;
    target.tvCouponMoney = null;
    target.freightCoupon = null;
    target.offLineCouponTag = null;
  }
}
