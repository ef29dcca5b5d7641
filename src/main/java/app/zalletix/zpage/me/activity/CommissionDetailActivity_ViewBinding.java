// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CommissionDetailActivity's title views, indicator and pager; only tv_rightBtn gets a click
 * handler.
 */
public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  private View view7f0a0f08;

  @UiThread
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    // Uses the decor view as the root, so the content view must be set first; a missing required
    // view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_rightBtn is both a field and a click source, so its view is also kept in view7f0a0f08 for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tv_rightBtn' and method 'onClick'");
    target.tv_rightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    view7f0a0f08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // magic_indicator and vp_commission_details are only assigned; no listener or adapter is set
    // on them here.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_commission_details = Utils.findRequiredViewAsType(source, R.id.vp_commission_details, "field 'vp_commission_details'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views once bindings are cleared.
    target.tv_title = null;
    target.tv_rightBtn = null;
    target.magic_indicator = null;
    target.vp_commission_details = null;

    view7f0a0f08.setOnClickListener(null);
    view7f0a0f08 = null;
  }
}
