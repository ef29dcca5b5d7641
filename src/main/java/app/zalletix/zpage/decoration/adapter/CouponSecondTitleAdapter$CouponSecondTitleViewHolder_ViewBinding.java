/*
 * Binds the title, subtitle and all text views of the coupon section's header holder, and clears
 * them on unbind. It implements Unbinder directly, so there is no base binding to call before or
 * after.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponSecondTitleAdapter$CouponSecondTitleViewHolder_ViewBinding implements Unbinder {
  private CouponSecondTitleAdapter.CouponSecondTitleViewHolder target;

  public CouponSecondTitleAdapter$CouponSecondTitleViewHolder_ViewBinding(
      CouponSecondTitleAdapter.CouponSecondTitleViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped view with any of these ids makes the constructor fail, naming the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, app.zalletix.R.id.subTitle, "field 'subTitle'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, app.zalletix.R.id.all, "field 'all'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponSecondTitleAdapter.CouponSecondTitleViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.all = null;
  }
}
