/*
 * Finds the validity text and the offline tag by id in the cell view and assigns them to the
 * holder's fields. findRequiredViewAsType throws when either id is missing or holds another view
 * type, so the layout of every coupon style must contain both views.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the part common to the coupon cells of every style: the validity line and the offline
 * tag. The style bindings extend it.
 */
public class CouponSecondAdapter$BaseCouponStyleViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only record that the bindings were cleared.
   */
  private CouponSecondAdapter.BaseCouponStyleViewHolder target;

  @UiThread
  public CouponSecondAdapter$BaseCouponStyleViewHolder_ViewBinding(
      CouponSecondAdapter.BaseCouponStyleViewHolder target, View source) {
    this.target = target;

    target.canUseTime = Utils.findRequiredViewAsType(source, R.id.canUseTime, "field 'canUseTime'", TextView.class);
    target.offLineCouponTag = Utils.findRequiredViewAsType(source, R.id.offLineCouponTag, "field 'offLineCouponTag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSecondAdapter.BaseCouponStyleViewHolder target = this.target;
    // Repeating unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canUseTime = null;
    target.offLineCouponTag = null;
  }
}
