/*
 * Looks up eleven views of a VipCadDetailActivity layout, stores them in the activity's fields,
 * and sets them back to null on unbind. The view ids come from three R classes: io.rong.imkit.R
 * for tv_title, app.zalletix.draleria.R for tv_name, and app.zalletix.R for the rest. The binding
 * holds the activity until unbind, which may run once.
 */
package app.zalletix.zpage.integral;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class VipCadDetailActivity_ViewBinding implements Unbinder {
  private VipCadDetailActivity target;

  public VipCadDetailActivity_ViewBinding(VipCadDetailActivity target) {
    // The decor view is the search root, so setContentView must already have run before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public VipCadDetailActivity_ViewBinding(VipCadDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from source or the view found is not of
    // the given class. A layout change therefore fails here rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tv_converttime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_converttime, "field 'tv_converttime'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_myIntegral, "field 'tvMyIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_stock, "field 'tvStock'", TextView.class);
    // tv_name is read from app.zalletix.draleria.R, not app.zalletix.R like its neighbours.
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_yes, "field 'btnYes'", Button.class);
    target.mExchangeUseTitle = Utils.findRequiredViewAsType(source, app.zalletix.R.id.exchange_use_title, "field 'mExchangeUseTitle'", TextView.class);
    target.mTvExchangeUse = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_exchange_use, "field 'mTvExchangeUse'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCadDetailActivity target = this.target;
    // The guard makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eleven fields set in the constructor are cleared in the same order.
    target.tv_title = null;
    target.tvPurchase = null;
    target.tv_converttime = null;
    target.tvIntegral = null;
    target.tvMyIntegral = null;
    target.tvStock = null;
    target.tvName = null;
    target.llDetails = null;
    target.btnYes = null;
    target.mExchangeUseTitle = null;
    target.mTvExchangeUse = null;
  }
}
