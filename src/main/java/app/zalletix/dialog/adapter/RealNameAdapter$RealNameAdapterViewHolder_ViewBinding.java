/*
 * Binds each view field of a RealNameAdapter.RealNameAdapterViewHolder by looking its id up in the
 * item view, and clears those fields again on unbind. The constructor stores the holder, then
 * resolves eight views with Utils.findRequiredViewAsType, which throws if an id is missing or the
 * view has another class. unbind works only once: the first call clears the target, so a second
 * call throws IllegalStateException.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RealNameAdapter$RealNameAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private RealNameAdapter.RealNameAdapterViewHolder target;

  @UiThread
  public RealNameAdapter$RealNameAdapterViewHolder_ViewBinding(
      RealNameAdapter.RealNameAdapterViewHolder target, View source) {
    this.target = target;

    target.constraintAll = Utils.findRequiredViewAsType(source, R.id.constraintAll, "field 'constraintAll'", ConstraintLayout.class);
    // This id comes from app.zalletix.draleria.R and must match the holder's @BindView.
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvName, "field 'tvName'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", CheckBox.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.constraintLack = Utils.findRequiredViewAsType(source, R.id.constraintLack, "field 'constraintLack'", ConstraintLayout.class);
    target.tvFillName = Utils.findRequiredViewAsType(source, R.id.tvFillName, "field 'tvFillName'", TextView.class);
    target.fillCheckView = Utils.findRequiredViewAsType(source, R.id.fillCheckView, "field 'fillCheckView'", CheckBox.class);
    target.tvArrows = Utils.findRequiredViewAsType(source, R.id.tvArrows, "field 'tvArrows'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAdapter.RealNameAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later unbind hits the check above
    // and throws instead of running twice.
    this.target = null;

    // Dropping every view reference means the holder no longer points at the item's views after
    // unbinding.
    target.constraintAll = null;
    target.tvName = null;
    target.checkView = null;
    target.parent = null;
    target.constraintLack = null;
    target.tvFillName = null;
    target.fillCheckView = null;
    target.tvArrows = null;
  }
}
