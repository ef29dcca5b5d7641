/*
 * Binds the seven views an OrderDetailsExpressActivity uses directly: top bar, details list,
 * title, call label, a custom OrderDetailBottomLayout for status, and two image views. The
 * two-argument constructor does the lookups, and the one-argument form passes the activity's decor
 * view. unbind drops the same seven references and refuses to run twice.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.OrderDetailBottomLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailsExpressActivity_ViewBinding implements Unbinder {
  private OrderDetailsExpressActivity target;

  public OrderDetailsExpressActivity_ViewBinding(OrderDetailsExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsExpressActivity_ViewBinding(OrderDetailsExpressActivity target, View source) {
    this.target = target;

    // top_bar resolves through the imported draleria R class, while the other ids name
    // app.zalletix.R or io.rong.imkit.R explicitly.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", RelativeLayout.class);
    target.rv_order_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rv_order_details, "field 'rv_order_details'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_call, "field 'tv_call'", TextView.class);
    // The cast target is the custom control type, so the view declared under this id must be that
    // class or a subclass, otherwise the lookup fails.
    target.layout_details_status = Utils.findRequiredViewAsType(source, app.zalletix.R.id.layout_details_status, "field 'layout_details_status'", OrderDetailBottomLayout.class);
    target.iv_move = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_move, "field 'iv_move'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ivLottery, "field 'ivLottery'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsExpressActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a second call visible
    // instead of letting it pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.rv_order_details = null;
    target.tv_title = null;
    target.tv_call = null;
    target.layout_details_status = null;
    target.iv_move = null;
    target.ivLottery = null;
  }
}
