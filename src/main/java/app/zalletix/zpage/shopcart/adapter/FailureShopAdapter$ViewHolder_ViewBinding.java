/*
 * Fills the view fields of the FailureShopAdapter row holder from a row view in the constructor
 * and releases them again in unbind.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds all seven item views by id. Each view is required, so the layout must contain every id
 * with a matching view type. The failure view is resolved through app.zalletix.R, while the
 * others use app.zalletix.draleria.R.
 */
public class FailureShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FailureShopAdapter.ViewHolder target;

  public FailureShopAdapter$ViewHolder_ViewBinding(FailureShopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.failure = Utils.findRequiredViewAsType(source, R.id.failure, "field 'failure'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_item_shop_cart_fragment_item_exception_icon, "field 'icon'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityName, "field 'commodityName'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.cev_item_shop_cart_fragment_item_exception_reason, "field 'reason'", TextView.class);
    target.subtract = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.subtract, "field 'subtract'", ImageView.class);
    target.commodityNum = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityNum, "field 'commodityNum'", TextView.class);
    target.addSubLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.addSubLayout, "field 'addSubLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FailureShopAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once it is unbound.
    target.failure = null;
    target.icon = null;
    target.commodityName = null;
    target.reason = null;
    target.subtract = null;
    target.commodityNum = null;
    target.addSubLayout = null;
  }
}
