package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.internal.Utils;

public class CouponNewAdapter$CouponNewViewHolder_ViewBinding extends CouponNewAdapter$BaseCouponViewHolder_ViewBinding {
  /**
   * Kept as the subclass type so unbind can clear remark; the base binds and clears the shared
   * coupon views.
   */
  private CouponNewAdapter.CouponNewViewHolder target;

  public CouponNewAdapter$CouponNewViewHolder_ViewBinding(CouponNewAdapter.CouponNewViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.CouponNewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;

    super.unbind();
  }
}
