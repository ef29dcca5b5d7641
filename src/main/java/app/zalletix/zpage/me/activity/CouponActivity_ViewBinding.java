/*
 * Binds CouponActivity's back button, title, save text, tab indicator and coupon pager into its
 * fields, and sends clicks on the back button and on the tv_add view to the activity's OnClick.
 * Each clickable view is also kept in a field here, so unbind can detach its listener after the
 * activity's fields are cleared. Both click paths share one handler, and the clicked view passed
 * as its argument is what tells the two sources apart.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ibtBackView;

  private View tvAddView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    ibtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tv_add view is stored in the activity's tvSave field, and the description uses the field
    // name, so an error for a missing view names tvSave rather than the id.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tv_add, "field 'tvSave' and method 'OnClick'");
    target.tvSave = Utils.castView(view, app.zalletix.R.id.tv_add, "field 'tvSave'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The indicator and the pager get no listeners, so unbind only nulls these fields.
    target.magic_indicator = Utils.findRequiredViewAsType(source, app.zalletix.R.id.magic_my_coupon_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_my_coupon_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.vp_my_coupon_details, "field 'vp_my_coupon_details'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Throws IllegalStateException when unbind has already run, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.magic_indicator = null;
    target.vp_my_coupon_details = null;

    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
