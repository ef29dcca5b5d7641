/*
 * Binds twelve views of an OrderDetailsReachActivity by id and nulls all of them in unbind. These
 * are the same seven as on the express detail screen, plus a header frame, a linear layout, two
 * payment-time labels and a sale label. Lookups run in the order written, so the first missing id
 * aborts construction after the earlier fields are already assigned.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.OrderDetailBottomLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailsReachActivity_ViewBinding implements Unbinder {
  private OrderDetailsReachActivity target;

  public OrderDetailsReachActivity_ViewBinding(OrderDetailsReachActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsReachActivity_ViewBinding(OrderDetailsReachActivity target, View source) {
    this.target = target;

    // Only this id resolves through the imported draleria R class. The title id comes from
    // io.rong.imkit.R and the rest from app.zalletix.R.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", RelativeLayout.class);
    target.rv_order_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_order_details, "field 'rv_order_details'", RecyclerView.class);
    target.layout_details_status = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_details_status, "field 'layout_details_status'", OrderDetailBottomLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
    target.iv_move = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_move, "field 'iv_move'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivLottery, "field 'ivLottery'", ImageView.class);
    target.fl_head = Utils.findRequiredViewAsType(source, app.zalletix.R.id.fl_head, "field 'fl_head'", FrameLayout.class);
    target.layout_red = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_red, "field 'layout_red'", LinearLayout.class);
    // Both the pay time and the deposit pay time labels are required, so the layout must contain
    // each of them.
    target.tv_pay_time = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_deposit_pay_time = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_deposit_pay_time, "field 'tv_deposit_pay_time'", TextView.class);
    target.tv_isSale = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_isSale, "field 'tv_isSale'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsReachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the view fields, so if unbind is called again it fails at
    // the check above.
    this.target = null;

    target.top_bar = null;
    target.rv_order_details = null;
    target.layout_details_status = null;
    target.tv_title = null;
    target.tv_call = null;
    target.iv_move = null;
    target.ivLottery = null;
    target.fl_head = null;
    target.layout_red = null;
    target.tv_pay_time = null;
    target.tv_deposit_pay_time = null;
    target.tv_isSale = null;
  }
}
