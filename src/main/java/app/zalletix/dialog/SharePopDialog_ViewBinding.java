package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ll_countainer and iv_close from the given source view. iv_close comes from the draleria R
 * class, matching SharePopDialog's own declaration.
 */
public class SharePopDialog_ViewBinding implements Unbinder {
  private SharePopDialog target;

  public SharePopDialog_ViewBinding(SharePopDialog target, View source) {
    this.target = target;

    target.ll_countainer = Utils.findRequiredViewAsType(source, R.id.ll_countainer, "field 'll_countainer'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePopDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_countainer = null;
    target.iv_close = null;
  }
}
