// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hold the bound activity until unbind, which sets it to null so that a second unbind call is
 * detected.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name goes into that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_withdraw = Utils.findRequiredViewAsType(source, R.id.vp_withdraw, "field 'vp_withdraw'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated unbind stops at the null check above.
    this.target = null;

    target.tv_title = null;
    target.magic_indicator = null;
    target.vp_withdraw = null;
  }
}
