/*
 * Binds the twelve extra views of the remark coupon row on top of the base row's nine. The super
 * constructor fills the shared fields first, then this constructor fills the remark-only ones.
 * unbind reverses the order, clearing its own fields before handing over to the base unbind. It
 * keeps its own target, typed as the remark holder, apart from the private one in the base
 * binding.
 */
package app.zalletix.zpage.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.internal.Utils;

public class CouponNewAdapter$CouponNewRemarkViewHolder_ViewBinding extends CouponNewAdapter$BaseCouponViewHolder_ViewBinding {
  private CouponNewAdapter.CouponNewRemarkViewHolder target;

  public CouponNewAdapter$CouponNewRemarkViewHolder_ViewBinding(CouponNewAdapter.CouponNewRemarkViewHolder target,
      View source) {
    // Must run first, so a missing base view throws before any remark lookup is tried.
    super(target, source);

    this.target = target;

    target.remarkItem = Utils.findRequiredViewAsType(source, R.id.remarkItem, "field 'remarkItem'", ConstraintLayout.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", ConstraintLayout.class);
    // The layout id couponRemark is stored in the field named remark, which the adapter uses for
    // the remark or coupon-number line.
    target.remark = Utils.findRequiredViewAsType(source, R.id.couponRemark, "field 'remark'", TextView.class);
    target.openIcon = Utils.findRequiredViewAsType(source, R.id.openIcon, "field 'openIcon'", ImageView.class);
    // These three ids come from app.zalletix.R, matching the @BindView annotations on these
    // fields; the rest use this file's R.
    target.CommodityRule = Utils.findRequiredViewAsType(source, app.zalletix.R.id.CommodityRule, "field 'CommodityRule'", TextView.class);
    target.storeRuleItem = Utils.findRequiredViewAsType(source, R.id.storeRuleItem, "field 'storeRuleItem'", ConstraintLayout.class);
    target.storeDelivery = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_title_storeDelivery, "field 'storeDelivery'", TextView.class);
    target.storeRule = Utils.findRequiredViewAsType(source, R.id.storeRule, "field 'storeRule'", TextView.class);
    target.storeRuleIcon = Utils.findRequiredViewAsType(source, R.id.storeRuleIcon, "field 'storeRuleIcon'", ImageView.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", TextView.class);
    target.commodityRuleItem = Utils.findRequiredViewAsType(source, R.id.commodityRuleItem, "field 'commodityRuleItem'", ConstraintLayout.class);
    target.CommodityRuleIcon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.CommodityRuleIcon, "field 'CommodityRuleIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponNewAdapter.CouponNewRemarkViewHolder target = this.target;
    // The first unbind clears this target and the base one, so a second call throws here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkItem = null;
    target.other = null;
    target.remark = null;
    target.openIcon = null;
    target.CommodityRule = null;
    target.storeRuleItem = null;
    target.storeDelivery = null;
    target.storeRule = null;
    target.storeRuleIcon = null;
    target.couponNum = null;
    target.commodityRuleItem = null;
    target.CommodityRuleIcon = null;

    // Runs last so the base class clears its nine shared fields and its own target.
    super.unbind();
  }
}
