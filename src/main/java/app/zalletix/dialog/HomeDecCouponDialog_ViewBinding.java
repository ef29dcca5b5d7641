/*
 * Looks up HomeDecCouponDialog's seven views under a root view and assigns them to its fields;
 * unbind sets them all to null and rejects a second call. Each lookup is required, so a layout
 * missing any of these ids throws at bind time. The ids come from three resource packages:
 * tv_title from the imported io.rong.imkit one, couponName from app.zalletix.draleria, and the
 * rest from app.zalletix.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class HomeDecCouponDialog_ViewBinding implements Unbinder {
  private HomeDecCouponDialog target;

  public HomeDecCouponDialog_ViewBinding(HomeDecCouponDialog target) {
    // Uses the dialog window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDecCouponDialog_ViewBinding(HomeDecCouponDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponName, "field 'couponName'", TextView.class);
    target.freightCoupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.freightCoupon, "field 'freightCoupon'", TextView.class);
    target.couponTime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponTime, "field 'couponTime'", TextView.class);
    target.useCouponButton = Utils.findRequiredViewAsType(source, app.zalletix.R.id.useCouponButton, "field 'useCouponButton'", Button.class);
    // No click listener is attached here; the dialog wires up ivClose and useCouponButton itself.
    target.ivClose = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeDecCouponDialog target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvCouponMoney = null;
    target.couponName = null;
    target.freightCoupon = null;
    target.couponTime = null;
    target.useCouponButton = null;
    target.ivClose = null;
  }
}
