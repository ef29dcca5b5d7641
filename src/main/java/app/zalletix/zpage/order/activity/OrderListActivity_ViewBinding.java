/*
 * Fills OrderListActivity's tab indicator, pager, call text view and title fields from the given
 * view tree, and unbind sets all four back to null. Lookups go through findRequiredViewAsType, so
 * a missing id or a view of the wrong class stops the binding with an exception rather than
 * leaving a null field.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the order list's status tabs, pager and title bar views (activity_order under
 * title_orderdetail).
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is searched so that both the content layout and the title bar are covered;
    // call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_order = null;
    target.tv_call = null;
    target.tv_title = null;
  }
}
