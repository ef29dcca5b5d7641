/*
 * Binds the two views of the trailing "more" item in the person strip, item and moreTip, by id
 * from the inflated view. unbind clears both fields. The first unbind nulls target, so a second
 * call throws.
 */
package app.zalletix.zpage.spike_new;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpikePersonAdapter$MorePersonViewHolder_ViewBinding implements Unbinder {
  private SpikePersonAdapter.MorePersonViewHolder target;

  @UiThread
  public SpikePersonAdapter$MorePersonViewHolder_ViewBinding(
      SpikePersonAdapter.MorePersonViewHolder target, View source) {
    this.target = target;

    // The quoted text identifies the field in the error raised when the layout lacks this id or
    // the view is not a ConstraintLayout.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    // moreTip resolves through app.zalletix.R, while item uses app.zalletix.draleria.R, as in
    // the @BindView annotations.
    target.moreTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.moreTip, "field 'moreTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikePersonAdapter.MorePersonViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.moreTip = null;
  }
}
