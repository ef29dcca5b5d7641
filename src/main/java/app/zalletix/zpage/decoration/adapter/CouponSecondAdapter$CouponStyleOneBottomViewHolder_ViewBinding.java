/*
 * Stores the ConstraintLayout with id parent, found in the cell view, on the holder's parent field
 * and clears it again in unbind. The lookup throws if the layout lacks that id or the view there
 * is not a ConstraintLayout.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of CouponSecondAdapter.CouponStyleOneBottomViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class CouponSecondAdapter$CouponStyleOneBottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private CouponSecondAdapter.CouponStyleOneBottomViewHolder target;

  @UiThread
  public CouponSecondAdapter$CouponStyleOneBottomViewHolder_ViewBinding(CouponSecondAdapter.CouponStyleOneBottomViewHolder target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSecondAdapter.CouponStyleOneBottomViewHolder target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
  }
}
