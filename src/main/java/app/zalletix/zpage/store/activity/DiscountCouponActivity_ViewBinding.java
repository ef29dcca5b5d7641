// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.store.activity;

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
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the coupon activity's banner, indicator, pager and title to its fields, and routes taps on
 * the back and share views to its OnClick method. unbind clears all six fields and removes both
 * listeners.
 */
public class DiscountCouponActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DiscountCouponActivity target;

  /**
   * The back view is kept only so that unbind can remove its listener; the share view below is
   * kept for the same reason.
   */
  private View view7f0a0418;

  private View view7f0a059a;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // Looks the ids up in the activity's whole window decor view, so they must be present in its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.banner_title = Utils.findRequiredViewAsType(source, R.id.banner_discount_coupon_title, "field 'banner_title'", Banner.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_discount_coupon_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_discount_coupon_details = Utils.findRequiredViewAsType(source, R.id.vp_discount_coupon_details, "field 'vp_discount_coupon_details'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f0a0418 = view;
    // Debounced: further clicks are ignored until the main thread has moved past this one, so a
    // fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, which must tell them apart by the view passed in.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'OnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0a059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_title = null;
    target.magic_indicator = null;
    target.vp_discount_coupon_details = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.iv_share = null;

    // Listeners are removed so the views no longer reach the activity through the handler.
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a059a.setOnClickListener(null);
    view7f0a059a = null;
  }
}
