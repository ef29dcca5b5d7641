/*
 * Binds the name text, check box and row layout of a refund reason item to
 * RefundReasonAdapter.RefundViewHoer fields, and nulls them in unbind. unbind clears the stored
 * target first, so a second call throws IllegalStateException instead of touching a released
 * holder.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundReasonAdapter$RefundViewHoer_ViewBinding implements Unbinder {
  private RefundReasonAdapter.RefundViewHoer target;

  public RefundReasonAdapter$RefundViewHoer_ViewBinding(RefundReasonAdapter.RefundViewHoer target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw while the holder is being
    // created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, app.zalletix.R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.rlReason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rlReason, "field 'rlReason'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefundReasonAdapter.RefundViewHoer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.checkBox = null;
    target.rlReason = null;
  }
}
