/*
 * Binds the views of the store-delivery order details screen to the activity's fields, and clears
 * them again later. The constructor looks up each view by id under a root view and stores it in
 * the matching field of the target activity. unbind then nulls those same fields. The two steps
 * run in that order, once each, and every field set in the constructor is cleared in unbind.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.OrderDetailBottomLayout;
import app.zalletix.view.customeview.MapRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailsStoreDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; a null value marks the bindings as already cleared.
   */
  private OrderDetailsStoreDeliveryActivity target;

  public OrderDetailsStoreDeliveryActivity_ViewBinding(OrderDetailsStoreDeliveryActivity target) {
    // With only the activity given, lookups search the window's decor view, so a view anywhere in
    // the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsStoreDeliveryActivity_ViewBinding(OrderDetailsStoreDeliveryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class;
    // the quoted field name is used in that error. Ids come from more than one resource class
    // here, so the layout must hold views with ids from each of them.
    target.rl_map_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_map_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title_map = Utils.findRequiredViewAsType(source, R.id.tv_title_map, "field 'tv_title_map'", TextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.delivery_titlebar = Utils.findRequiredViewAsType(source, R.id.delivery_titlebar, "field 'delivery_titlebar'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ibt_back_normal = Utils.findRequiredViewAsType(source, R.id.ibt_back_normal, "field 'ibt_back_normal'", ImageView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.rv_order_details = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rv_order_details'", MapRecyclerView.class);
    target.layout_details_status = Utils.findRequiredViewAsType(source, R.id.layout_details_status, "field 'layout_details_status'", OrderDetailBottomLayout.class);
    target.iv_move = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'iv_move'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.ivLottery, "field 'ivLottery'", ImageView.class);
    target.fl_head = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    target.layout_red = Utils.findRequiredViewAsType(source, R.id.layout_red, "field 'layout_red'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_deposit_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_deposit_pay_time, "field 'tv_deposit_pay_time'", TextView.class);
    target.tv_isSale = Utils.findRequiredViewAsType(source, R.id.tv_isSale, "field 'tv_isSale'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsStoreDeliveryActivity target = this.target;
    // A second unbind call ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to views after teardown; a field
    // added to the constructor needs a matching line here.
    target.rl_map_title = null;
    target.iv_back = null;
    target.tv_title_map = null;
    target.iv_call = null;
    target.delivery_titlebar = null;
    target.tv_title = null;
    target.ibt_back_normal = null;
    target.tv_call = null;
    target.rv_order_details = null;
    target.layout_details_status = null;
    target.iv_move = null;
    target.ivLottery = null;
    target.fl_head = null;
    target.layout_red = null;
    target.tv_pay_time = null;
    target.tv_deposit_pay_time = null;
    target.tv_isSale = null;
  }
}
