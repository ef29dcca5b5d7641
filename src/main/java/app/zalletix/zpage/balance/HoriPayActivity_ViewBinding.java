/*
 * Binds the three views of HoriPayActivity's fields from its decor view or a given root, and
 * clears them again on unbind.
 */
package app.zalletix.zpage.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HoriPayActivity_ViewBinding implements Unbinder {
  private HoriPayActivity target;

  public HoriPayActivity_ViewBinding(HoriPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when a view is missing or has another type, so a layout without
   * any of these ids fails at bind time.
   */
  public HoriPayActivity_ViewBinding(HoriPayActivity target, View source) {
    this.target = target;

    // ll_parent resolves through the draleria R, and the other two through the app's R.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, app.zalletix.R.id.iv_code, "field 'ivQrCode'", ImageView.class);
    target.tv_see_num = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_see_num, "field 'tv_see_num'", TextView.class);
  }

  @Override
  public void unbind() {
    HoriPayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.ivQrCode = null;
    target.tv_see_num = null;
  }
}
