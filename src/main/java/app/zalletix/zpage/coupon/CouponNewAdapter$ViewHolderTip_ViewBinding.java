/*
 * Binds the tvExpiry text view of the tip holder from its item view and clears it on unbind. A
 * second unbind throws IllegalStateException, because target is already null.
 */
package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponNewAdapter$ViewHolderTip_ViewBinding implements Unbinder {
  private CouponNewAdapter.ViewHolderTip target;

  public CouponNewAdapter$ViewHolderTip_ViewBinding(CouponNewAdapter.ViewHolderTip target, View source) {
    this.target = target;

    // Throws if source has no R.id.tvExpiry view or the view is not a TextView.
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tvExpiry, "field 'tvExpiry'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.ViewHolderTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpiry = null;
  }
}
