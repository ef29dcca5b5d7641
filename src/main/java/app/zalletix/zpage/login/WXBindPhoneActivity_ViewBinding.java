/*
 * Connects WXBindPhoneActivity's back button, phone input and Next button to its fields, and
 * clears them again in unbind. No click listeners are attached here, because the activity sets its
 * own in initData.
 */
package app.zalletix.zpage.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.SeparatorPhoneEditView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WXBindPhoneActivity_ViewBinding implements Unbinder {
  private WXBindPhoneActivity target;

  public WXBindPhoneActivity_ViewBinding(WXBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXBindPhoneActivity_ViewBinding(WXBindPhoneActivity target, View source) {
    this.target = target;

    target.ibt_back = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SeparatorPhoneEditView.class);
    // bt_next comes from the app.zalletix R class, while the other two ids come from
    // app.zalletix.draleria.R.
    target.btNext = Utils.findRequiredViewAsType(source, app.zalletix.R.id.bt_next, "field 'btNext'", Button.class);
  }

  @Override
  public void unbind() {
    WXBindPhoneActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibt_back = null;
    target.etPhone = null;
    target.btNext = null;
  }
}
