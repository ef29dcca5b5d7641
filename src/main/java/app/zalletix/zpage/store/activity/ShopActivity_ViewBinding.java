// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the shop screen's indicator, pager, title and back button to the activity's fields, and
 * routes back taps to its OnClick. unbind clears all four fields and the one listener.
 */
public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The back view is kept only so that unbind can detach its listener.
   */
  private View view7f0a0418;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.magic_shop_indicator = Utils.findRequiredViewAsType(source, R.id.magic_shop_indicator, "field 'magic_shop_indicator'", MagicIndicator.class);
    target.vp_shop_details = Utils.findRequiredViewAsType(source, R.id.vp_shop_details, "field 'vp_shop_details'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found once, then cast to ImageView for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageView.class);
    view7f0a0418 = view;
    // Debounced, so a fast double tap reaches OnClick once.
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
    ShopActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_shop_indicator = null;
    target.vp_shop_details = null;
    target.tvTitle = null;
    target.ivBack = null;

    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
