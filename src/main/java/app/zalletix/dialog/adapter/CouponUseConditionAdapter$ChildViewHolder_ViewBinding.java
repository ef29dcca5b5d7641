/*
 * Connects a child row's views to the fields of CouponUseConditionAdapter.ChildViewHolder. The
 * constructor looks up the row container, the icon and the text by id in the given view, and
 * unbind clears them again so the holder no longer holds the views.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponUseConditionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CouponUseConditionAdapter.ChildViewHolder target;

  public CouponUseConditionAdapter$ChildViewHolder_ViewBinding(
      CouponUseConditionAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    target.preIcon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.preIcon, "field 'preIcon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, app.zalletix.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponUseConditionAdapter.ChildViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.preIcon = null;
    target.content = null;
  }
}
