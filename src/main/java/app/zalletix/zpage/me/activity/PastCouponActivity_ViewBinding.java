// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageView;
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

public class PastCouponActivity_ViewBinding implements Unbinder {
  private PastCouponActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the activity's own field for
   * the same view is cleared separately.
   */
  private View view7f0a0418;

  @UiThread
  public PastCouponActivity_ViewBinding(PastCouponActivity target) {
    // Searches the whole window from its decor view, so the activity must have set its content
    // view first; each required lookup below throws IllegalStateException if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastCouponActivity_ViewBinding(final PastCouponActivity target, View source) {
    this.target = target;

    View view;
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_my_coupon_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, app.zalletix.draleria.R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f0a0418 = view;
    // Clicks are debounced and then passed to the activity's single OnClick(View), so that method
    // receives the clicked view and must tell sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp_my_coupon_details = Utils.findRequiredViewAsType(source, R.id.vp_my_coupon_details, "field 'vp_my_coupon_details'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a second call finds null above and throws.
    this.target = null;

    target.magic_indicator = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vp_my_coupon_details = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // unbound activity reachable.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
