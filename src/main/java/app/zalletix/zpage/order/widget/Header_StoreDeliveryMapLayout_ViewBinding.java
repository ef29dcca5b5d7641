/*
 * Fills the view fields of the store-delivery map header with ButterKnife, including the MapView
 * and the courier and delivery text, and sets all ten back to null on unbind. Every lookup is
 * required, so a missing id or a view of another type fails when the binding is made, and a second
 * unbind throws IllegalStateException.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * Binds the store-delivery map header's views (item_map): the courier map and the delivery
 * information over it.
 */
public class Header_StoreDeliveryMapLayout_ViewBinding implements Unbinder {
  private Header_StoreDeliveryMapLayout target;

  public Header_StoreDeliveryMapLayout_ViewBinding(Header_StoreDeliveryMapLayout target) {
    // Searches inside the header itself.
    this(target, target);
  }

  public Header_StoreDeliveryMapLayout_ViewBinding(Header_StoreDeliveryMapLayout target, View source) {
    this.target = target;

    target.tvCourierPhone = Utils.findRequiredViewAsType(source, R.id.tv_courier_phone, "field 'tvCourierPhone'", TextView.class);
    target.rlDelivery = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    target.activityOrderRl = Utils.findRequiredViewAsType(source, R.id.activity_order_rl, "field 'activityOrderRl'", RelativeLayout.class);
    target.ivRefreshMap = Utils.findRequiredViewAsType(source, R.id.iv_refresh_map, "field 'ivRefreshMap'", ImageView.class);
    // The field mapView is bound from mv_activity_map, so the layout must hold a MapView under
    // that id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_activity_map, "field 'mapView'", MapView.class);
    target.tvDeliveryDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_deadline_time, "field 'tvDeliveryDeadlineTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tv_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    // Only this id is taken from app.zalletix.draleria.R.
    target.tv_store_name = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
  }

  @Override
  public void unbind() {
    Header_StoreDeliveryMapLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields, so the check above stops a second unbind.
    this.target = null;

    target.tvCourierPhone = null;
    target.rlDelivery = null;
    target.activityOrderRl = null;
    target.ivRefreshMap = null;
    target.mapView = null;
    target.tvDeliveryDeadlineTime = null;
    target.tvInfo = null;
    target.tvDiscount = null;
    target.tv_delivery_time = null;
    target.tv_store_name = null;
  }
}
