/*
 * Fills the item and content fields of CouponUseConditionAdapter.GroupViewHolder from a group
 * row's view, and unbind clears them; findRequiredViewAsType fails if either id is absent or
 * belongs to another view type.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponUseConditionAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CouponUseConditionAdapter.GroupViewHolder target;

  public CouponUseConditionAdapter$GroupViewHolder_ViewBinding(
      CouponUseConditionAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, app.zalletix.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponUseConditionAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call throw instead of
    // clearing a second time.
    this.target = null;

    target.item = null;
    target.content = null;
  }
}
