/*
 * Implements ButterKnife's Unbinder for the base coupon row holder. The constructor finds nine
 * views in the inflated row and stores them in the holder's fields, and unbind sets the same
 * fields back to null. The ids come from both app.zalletix.R and app.zalletix.draleria.R, matching
 * the @BindView annotations on the holder. Subclass bindings call this constructor first and this
 * unbind last.
 */
package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TimeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponNewAdapter$BaseCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is how a second unbind is detected.
   */
  private CouponNewAdapter.BaseCouponViewHolder target;

  public CouponNewAdapter$BaseCouponViewHolder_ViewBinding(CouponNewAdapter.BaseCouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field name goes into the exception thrown when source
    // lacks the id or the view is not of the given class, so a layout missing any of these views
    // fails at bind time.
    target.item_coupon = Utils.findRequiredViewAsType(source, R.id.couponLayoutView, "field 'item_coupon'", ConstraintLayout.class);
    target.iv_commodity = Utils.findRequiredViewAsType(source, R.id.commodity, "field 'iv_commodity'", ImageView.class);
    target.couponName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponName, "field 'couponName'", DecorationTextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TimeView.class);
    target.tip = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tip, "field 'tip'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.couponRule = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponRule, "field 'couponRule'", TextView.class);
    target.couponUse = Utils.findRequiredViewAsType(source, R.id.couponUse, "field 'couponUse'", TextView.class);
    target.offLineCouponTag = Utils.findRequiredViewAsType(source, R.id.offLineCouponTag, "field 'offLineCouponTag'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.BaseCouponViewHolder target = this.target;
    // A second call fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder referencing the views of a row it no longer binds.
    target.item_coupon = null;
    target.iv_commodity = null;
    target.couponName = null;
    target.timeView = null;
    target.tip = null;
    target.couponMoney = null;
    target.couponRule = null;
    target.couponUse = null;
    target.offLineCouponTag = null;
  }
}
