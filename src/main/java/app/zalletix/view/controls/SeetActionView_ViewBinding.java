/*
 * Binds six TextViews of a SeetActionView to its fields and sends taps on each one to
 * target.onClick through debounced listeners. The views are also kept in view0 to view5 so that
 * unbind can remove those listeners. unbind clears the target's fields and listeners, and throws
 * IllegalStateException if called again.
 */
package app.zalletix.view.controls;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeetActionView_ViewBinding implements Unbinder {
  private SeetActionView target;

  /**
   * The numbering differs from bind order: view0 is come-again, view1 evaluate, view2 examine,
   * view3 pay, view4 confirm and view5 the second come-again.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public SeetActionView_ViewBinding(final SeetActionView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent from source. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_come_again, "field 'tv_come_again' and method 'onClick'");
    target.tv_come_again = Utils.castView(view, R.id.tv_come_again, "field 'tv_come_again'", TextView.class);
    view0 = view;
    // A repeat tap that arrives before the previous debounced click has been delivered is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_action_pay, "field 'tv_order_action_pay' and method 'onClick'");
    target.tv_order_action_pay = Utils.castView(view, R.id.tv_order_action_pay, "field 'tv_order_action_pay'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_action_examine, "field 'tv_order_action_examine' and method 'onClick'");
    target.tv_order_action_examine = Utils.castView(view, R.id.tv_order_action_examine, "field 'tv_order_action_examine'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_action_evaluate, "field 'tv_order_action_evaluate' and method 'onClick'");
    target.tv_order_action_evaluate = Utils.castView(view, R.id.tv_order_action_evaluate, "field 'tv_order_action_evaluate'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike in OrderActionView_ViewBinding, the view with id tv_order_action_confirm is clickable
    // here and is stored as tv_order_action_affirm.
    view = Utils.findRequiredView(source, R.id.tv_order_action_confirm, "field 'tv_order_action_affirm' and method 'onClick'");
    target.tv_order_action_affirm = Utils.castView(view, R.id.tv_order_action_confirm, "field 'tv_order_action_affirm'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_come_again2, "field 'tv_come_again2' and method 'onClick'");
    target.tv_come_again2 = Utils.castView(view, R.id.tv_come_again2, "field 'tv_come_again2'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeetActionView target = this.target;
    // A null target means unbind already ran, and this guard keeps a second call from touching the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_come_again = null;
    target.tv_order_action_pay = null;
    target.tv_order_action_examine = null;
    target.tv_order_action_evaluate = null;
    target.tv_order_action_affirm = null;
    target.tv_come_again2 = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
