/*
 * Binds PromotionActivity's annotated view fields and click handlers to views found under a root
 * view, and clears them again in unbind. Each lookup is required, so a missing id or a wrong view
 * type fails in the constructor instead of leaving a null field. Both buttons call the activity's
 * onClick through debouncing listeners.
 */
package app.zalletix.zpage.active.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  private View ibtBackView;

  private View ivShareView;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    target.ll_toot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'll_toot'", RelativeLayout.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", ConstraintLayout.class);
    target.shopping_cart_num = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num, "field 'shopping_cart_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_active_rule = Utils.findRequiredViewAsType(source, R.id.fl_active_rule, "field 'fl_active_rule'", FrameLayout.class);
    target.magic_indicator_container = Utils.findRequiredViewAsType(source, R.id.magic_indicator_container, "field 'magic_indicator_container'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerSlide.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    ibtBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity's own null checks, such as in onResult and
    // initTitleBar, skip work after unbinding.
    target.ll_toot = null;
    target.shopTitle = null;
    target.shopping_cart_num = null;
    target.tv_title = null;
    target.fl_active_rule = null;
    target.magic_indicator_container = null;
    target.indicator = null;
    target.viewpager = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
