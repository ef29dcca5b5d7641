/*
 * Looks up the order screen's pager, tab indicator and title text view and stores them in
 * OrderActivity's fields; unbind clears them again. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content is set. findRequiredViewAsType
 * stops with an exception when an id is missing or the view has another class, so no field is left
 * silently null.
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
 * Binds the three-tab order screen's pager, tabs and title (activity_order under title_default).
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Target is nulled on the first unbind, so a second call finds it null and throws instead of
    // passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_order = null;
    target.magic_indicator = null;
    target.tv_title = null;
  }
}
