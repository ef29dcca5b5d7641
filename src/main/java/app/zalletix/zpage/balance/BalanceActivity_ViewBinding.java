// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.balance;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up BalanceActivity's views and wires their clicks to the activity. Each clicked view is
 * kept in a field so that unbind can detach exactly the listeners it set here.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind checks it to reject a second call.
   */
  private BalanceActivity target;

  private View view7f0a0c99;

  private View view7f0a00cf;

  private View view7f0a00ca;

  private View view7f0a00fd;

  private View view7f0a089c;

  private View view7f0a0cd1;

  private View view7f0a0cd2;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The search root is the window's decor view, so views anywhere in the window, title bar
    // included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type. The layout must therefore contain every bound id.
    target.mBalanceDetail = Utils.findRequiredViewAsType(source, R.id.balanceDetail, "field 'mBalanceDetail'", TextView.class);
    // This id comes from another package's R class, not the app's, so the title view is found by
    // that package's id.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    // tvUnit is both a field and a click source. The view is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    view7f0a0c99 = view;
    // Every listener forwards to the same target.onClick, so onClick has to tell the buttons apart
    // by the view passed in. DebouncingOnClickListener drops a repeat click that arrives before
    // the previous one has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceReCharge, "field 'balanceReCharge' and method 'onClick'");
    target.balanceReCharge = Utils.castView(view, R.id.balanceReCharge, "field 'balanceReCharge'", TextView.class);
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // balanceExplain and the views after it have click handling only, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.balanceExplain, "method 'onClick'");
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_balance_code, "method 'onClick'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPassword, "method 'onClick'");
    view7f0a089c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_activity_detail, "method 'onClick'");
    view7f0a0cd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_activity_setting, "method 'onClick'");
    view7f0a0cd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // target is cleared first. A second unbind then finds null and throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer references the bound views.
    target.mBalanceDetail = null;
    target.tv_title = null;
    target.tvUnit = null;
    target.balanceReCharge = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call back into the activity.
    view7f0a0c99.setOnClickListener(null);
    view7f0a0c99 = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a089c.setOnClickListener(null);
    view7f0a089c = null;
    view7f0a0cd1.setOnClickListener(null);
    view7f0a0cd1 = null;
    view7f0a0cd2.setOnClickListener(null);
    view7f0a0cd2 = null;
  }
}
