/*
 * Looks up the share screen's views by id and stores them in fields of ShareNewActivity, then
 * clears those fields on unbind, following the Butter Knife Unbinder contract. The one-argument
 * constructor searches from the window's decor view, so the activity's content view has to be set
 * before it runs. The two-argument constructor does all seventeen lookups in order and stops at
 * the first one that fails. unbind first nulls the stored target, so a second call throws instead
 * of clearing twice.
 */
package app.zalletix.zpage.sharenew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ShareNewActivity target;

  public ShareNewActivity_ViewBinding(ShareNewActivity target) {
    // The decor view holds the whole window content, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ShareNewActivity_ViewBinding(ShareNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class, so
    // one absent view aborts the binding. The ids come from three R classes (io.rong.imkit for
    // tv_title, app.zalletix.draleria for tv_rule, app.zalletix for the rest), and all of them
    // must resolve to views in the one inflated layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_discountMoney = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_discountMoney, "field 'tv_discountMoney'", TextView.class);
    target.tv_invite_r = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_invite_r, "field 'tv_invite_r'", TextView.class);
    target.tv_invited_r = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_invited_r, "field 'tv_invited_r'", TextView.class);
    target.tv_total_invite = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_total_invite, "field 'tv_total_invite'", TextView.class);
    target.tv_face2face = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_face2face, "field 'tv_face2face'", TextView.class);
    target.tv_mycoupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_mycoupon, "field 'tv_mycoupon'", TextView.class);
    target.tv_totle_money = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_totle_money, "field 'tv_totle_money'", TextView.class);
    target.ll_coupons = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.iv_share_wechat = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_share_wechat, "field 'iv_share_wechat'", ImageView.class);
    target.iv_share_moment = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_share_moment, "field 'iv_share_moment'", ImageView.class);
    target.vp_order = Utils.findRequiredViewAsType(source, app.zalletix.R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, app.zalletix.R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ShareNewActivity target = this.target;
    // The target is read into a local and checked before anything is cleared, so a second unbind
    // fails at once and touches no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds none of the bound views, and any later use of these fields
    // sees null.
    target.tv_title = null;
    target.tv_endtime = null;
    target.tv_rule = null;
    target.tv_discountMoney = null;
    target.tv_invite_r = null;
    target.tv_invited_r = null;
    target.tv_total_invite = null;
    target.tv_face2face = null;
    target.tv_mycoupon = null;
    target.tv_totle_money = null;
    target.ll_coupons = null;
    target.tv_coupon_title = null;
    target.recycler = null;
    target.iv_share_wechat = null;
    target.iv_share_moment = null;
    target.vp_order = null;
    target.magic_indicator = null;
  }
}
