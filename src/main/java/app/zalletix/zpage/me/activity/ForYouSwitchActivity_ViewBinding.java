/*
 * Binds the title, the content text and the checkbox of ForYouSwitchActivity into its fields, and
 * clears them again on unbind.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ForYouSwitchActivity_ViewBinding implements Unbinder {
  private ForYouSwitchActivity target;

  public ForYouSwitchActivity_ViewBinding(ForYouSwitchActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so ButterKnife throws if an id is absent from the layout or the view
   * has a different type.
   */
  public ForYouSwitchActivity_ViewBinding(ForYouSwitchActivity target, View source) {
    this.target = target;

    // R here is io.rong.imkit.R, so the other two ids are written with the full app.zalletix.R
    // name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvContent, "field 'tvContent'", TextView.class);
    target.cb_member_wake_up = Utils.findRequiredViewAsType(source, app.zalletix.R.id.cb_member_wake_up, "field 'cb_member_wake_up'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ForYouSwitchActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.tvContent = null;
    target.cb_member_wake_up = null;
  }
}
