/*
 * Binds the leftTip text view of the left-tip holder from its item view and clears it on unbind. A
 * second unbind throws IllegalStateException, because target is already null.
 */
package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponNewAdapter$ViewHolderLeftTip_ViewBinding implements Unbinder {
  private CouponNewAdapter.ViewHolderLeftTip target;

  public CouponNewAdapter$ViewHolderLeftTip_ViewBinding(CouponNewAdapter.ViewHolderLeftTip target, View source) {
    this.target = target;

    // Throws if source has no R.id.leftTip view or the view is not a TextView.
    target.leftTip = Utils.findRequiredViewAsType(source, R.id.leftTip, "field 'leftTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.ViewHolderLeftTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTip = null;
  }
}
