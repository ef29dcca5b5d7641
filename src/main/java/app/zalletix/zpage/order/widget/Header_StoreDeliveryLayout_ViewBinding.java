/*
 * Fills the five view fields of a store-delivery order header with ButterKnife and sets them back
 * to null on unbind. Lookups are required: a missing id or a wrong view type throws during
 * construction, and a second unbind throws IllegalStateException.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.OrderDetailsTopO2OLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the store-delivery order header's views (header_store_delivery).
 */
public class Header_StoreDeliveryLayout_ViewBinding implements Unbinder {
  private Header_StoreDeliveryLayout target;

  public Header_StoreDeliveryLayout_ViewBinding(Header_StoreDeliveryLayout target) {
    // The header is both the target and the view searched.
    this(target, target);
  }

  public Header_StoreDeliveryLayout_ViewBinding(Header_StoreDeliveryLayout target, View source) {
    this.target = target;

    // The store name id is taken from app.zalletix.draleria.R, not app.zalletix.R.
    target.tvStoreName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.layoutDetailsStatusMdps = Utils.findRequiredViewAsType(source, R.id.layout_details_status_mdps, "field 'layoutDetailsStatusMdps'", OrderDetailsTopO2OLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Header_StoreDeliveryLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.layoutDetailsStatusMdps = null;
    target.tvHint = null;
    target.tvNotice = null;
    target.layoutHint = null;
  }
}
