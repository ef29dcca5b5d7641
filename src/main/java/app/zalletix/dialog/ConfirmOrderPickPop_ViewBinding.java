// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ConfirmOrderPickPop to its views: four view fields are set on the target, and three
 * views get listeners that all call target.onClick, which must tell them apart by the View passed
 * in.
 */
public class ConfirmOrderPickPop_ViewBinding implements Unbinder {
  private ConfirmOrderPickPop target;

  /**
   * Held only so unbind can remove this view's listener; the two fields below serve the same end.
   */
  private View view7f0a02b7;

  private View view7f0a016c;

  private View view7f0a01df;

  @UiThread
  public ConfirmOrderPickPop_ViewBinding(final ConfirmOrderPickPop target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, if no view with this id exists or it
    // is not a ConstraintLayout; this id comes from app.zalletix.R, the rest from
    // app.zalletix.draleria.R.
    target.dialogParent = Utils.findRequiredViewAsType(source, R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);
    target.pickName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.pickName, "field 'pickName'", TextView.class);
    target.pickAddress = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.pickAddress, "field 'pickAddress'", TextView.class);
    target.pickTime = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.pickTime, "field 'pickTime'", TextView.class);
    // No field is set for disBt, so only its presence is checked before the listener is attached.
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.disBt, "method 'onClick'");
    view7f0a02b7 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.cancel, "method 'onClick'");
    view7f0a016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.confirm, "method 'onClick'");
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderPickPop target = this.target;
    // Target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogParent = null;
    target.pickName = null;
    target.pickAddress = null;
    target.pickTime = null;

    // The listeners capture target, so removing them keeps the views from holding the dialog after
    // unbind.
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a016c.setOnClickListener(null);
    view7f0a016c = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
  }
}
