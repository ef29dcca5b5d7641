/*
 * Binds an OrderRefundableActivity's select-all checkbox, refundable list and title, and routes
 * clicks on the next button to the activity's onClick. The button itself is not stored on the
 * activity. The binding keeps it so unbind can detach the listener.
 */
package app.zalletix.zpage.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderRefundableActivity_ViewBinding implements Unbinder {
  private OrderRefundableActivity target;

  /**
   * Held only so unbind can remove the click listener, which captures the target.
   */
  private View tvNextView;

  public OrderRefundableActivity_ViewBinding(OrderRefundableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundableActivity_ViewBinding(final OrderRefundableActivity target, View source) {
    this.target = target;

    View view;
    target.ck_all = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ck_all'", CheckBox.class);
    target.rc_refundable = Utils.findRequiredViewAsType(source, R.id.rc_refundable, "field 'rc_refundable'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView returns a plain View with no cast, since this id only gets a click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    // The debouncing listener drops further clicks until its re-enable runs on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ck_all = null;
    target.rc_refundable = null;
    target.tv_title = null;

    // Removing the listener cuts the button's link to the activity held by the anonymous class.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
