/*
 * Connects GroupEndDialog's close icon and go button to views found under the given root, and
 * clears them again on unbind.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupEndDialog_ViewBinding implements Unbinder {
  private GroupEndDialog target;

  public GroupEndDialog_ViewBinding(GroupEndDialog target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_go, "field 'mBtnGo'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupEndDialog target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mBtnGo = null;
  }
}
