/*
 * Binds the tvMore text view of the "more" holder from its item view and clears it on unbind. A
 * second unbind throws IllegalStateException, because target is already null.
 */
package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponNewAdapter$ViewHolderMore_ViewBinding implements Unbinder {
  private CouponNewAdapter.ViewHolderMore target;

  public CouponNewAdapter$ViewHolderMore_ViewBinding(CouponNewAdapter.ViewHolderMore target, View source) {
    this.target = target;

    // Throws if source has no R.id.tvMore view or the view is not a TextView.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.ViewHolderMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
  }
}
