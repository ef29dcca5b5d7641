// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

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
 * Binds CommissionActivity's title views and sends clicks on three views to its single onClick. It
 * keeps the target and the clicked views so that unbind can detach them.
 */
public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  /**
   * The three view fields exist only so unbind can clear each listener; tv_rightBtn is also stored
   * on the target.
   */
  private View view7f0a0f08;

  private View view7f0a06ea;

  private View view7f0a0156;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'onClick'");
    target.tv_rightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    view7f0a0f08 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the withdraw button get no field on the target; only their listeners are set,
    // and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_details, "method 'onClick'");
    view7f0a06ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onClick'");
    view7f0a0156 = view;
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
    CommissionActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rightBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view7f0a0f08.setOnClickListener(null);
    view7f0a0f08 = null;
    view7f0a06ea.setOnClickListener(null);
    view7f0a06ea = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
  }
}
