/*
 * Binds each view field of a CouponListAdapter.ShopViewHolder to its view in an inflated coupon
 * row, and clears those fields again on unbind. The constructor looks up every field under source
 * by resource id. unbind nulls the same fields and drops the holder, so a second unbind call
 * throws instead of passing silently.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponListAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private CouponListAdapter.ShopViewHolder target;

  public CouponListAdapter$ShopViewHolder_ViewBinding(CouponListAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils fails with an exception that names the field
    // given here when the id is absent under source or the view has another type.
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.newMark = Utils.findRequiredViewAsType(source, R.id.tv_new_mark, "field 'newMark'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRequiredMoney = Utils.findRequiredViewAsType(source, R.id.tvRequiredMoney, "field 'tvRequiredMoney'", TextView.class);
    // tvName is looked up through app.zalletix.draleria.R, as in ShopViewHolder's annotation.
    // The two must change together.
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tvCouponNumber, "field 'tvCouponNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tvScope, "field 'tvScope'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btnUse, "field 'btnUse'", Button.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvGiu = Utils.findRequiredViewAsType(source, R.id.tvGiu, "field 'tvGiu'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ShopViewHolder target = this.target;
    // A second call finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same nineteen fields the constructor sets, so a field added to one list must
    // be added to the other.
    target.tvDetails = null;
    target.newMark = null;
    target.llHint = null;
    target.tvPrice = null;
    target.tvRequiredMoney = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvCouponNumber = null;
    target.tvRemark = null;
    target.tvScope = null;
    target.tvMoney = null;
    target.btnUse = null;
    target.tvLabel = null;
    target.tvGiu = null;
    target.tvRange = null;
    target.llLeft = null;
    target.llRight = null;
    target.line = null;
    target.itemView = null;
  }
}
