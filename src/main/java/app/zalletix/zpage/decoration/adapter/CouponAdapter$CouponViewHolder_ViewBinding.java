/*
 * Wires the views of a CouponAdapter.CouponViewHolder to its fields and later releases them. The
 * constructor looks up each of the thirteen views under the given source view by id, checks its
 * type and stores it on the holder. unbind sets the same fields to null and forgets the holder.
 * The holder's constructor calls ButterKnife.bind, which works with this binding.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customeview.TimeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in. unbind clears it, and a null value here marks the binding
   * as already released.
   */
  private CouponAdapter.CouponViewHolder target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks it against the given class.
    // ButterKnife's Utils throws if the view is missing or has another type, and puts the quoted
    // field description in the message.
    target.rightBg = Utils.findRequiredViewAsType(source, R.id.rightBg, "field 'rightBg'", ImageView.class);
    target.couponReceive = Utils.findRequiredViewAsType(source, R.id.couponReceive, "field 'couponReceive'", ImageView.class);
    target.couponTip = Utils.findRequiredViewAsType(source, R.id.couponTip, "field 'couponTip'", TextView.class);
    target.commodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodityRecyclerView, "field 'commodityRecyclerView'", RecyclerView.class);
    // The id for couponMoney comes from app.zalletix.draleria.R, which matches the annotation on
    // the holder.
    target.couponMoney = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.couponCondition = Utils.findRequiredViewAsType(source, R.id.couponCondition, "field 'couponCondition'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TimeView.class);
    target.timeGroup = Utils.findRequiredViewAsType(source, R.id.timeGroup, "field 'timeGroup'", Group.class);
    target.couponMoneyPre = Utils.findRequiredViewAsType(source, R.id.couponMoneyPre, "field 'couponMoneyPre'", TextView.class);
    target.offLineCouponTag = Utils.findRequiredViewAsType(source, R.id.offLineCouponTag, "field 'offLineCouponTag'", FrameLayout.class);
    target.canUseTime = Utils.findRequiredViewAsType(source, R.id.canUseTime, "field 'canUseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    // A second call throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps references to these views.
    target.rightBg = null;
    target.couponReceive = null;
    target.couponTip = null;
    target.commodityRecyclerView = null;
    target.couponMoney = null;
    target.couponCondition = null;
    target.bt = null;
    target.parent = null;
    target.timer = null;
    target.timeGroup = null;
    target.couponMoneyPre = null;
    target.offLineCouponTag = null;
    target.canUseTime = null;
  }
}
