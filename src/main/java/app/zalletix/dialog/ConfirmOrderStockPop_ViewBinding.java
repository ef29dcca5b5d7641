// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.draleria.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a ConfirmOrderStockPop to its views: confirm and disBt are both stored as fields and
 * given click listeners that call target.onClick, while dialogParent and recyclerView are only
 * stored.
 */
public class ConfirmOrderStockPop_ViewBinding implements Unbinder {
  private ConfirmOrderStockPop target;

  private View view7f0a01df;

  private View view7f0a02b7;

  @UiThread
  public ConfirmOrderStockPop_ViewBinding(final ConfirmOrderStockPop target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then throws if the view found is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disBt, "field 'disBt' and method 'onClick'");
    target.disBt = Utils.castView(view, R.id.disBt, "field 'disBt'", ImageView.class);
    view7f0a02b7 = view;
    // Same debounced dispatch as for confirm, so onClick has to check which view p0 is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids here come from three R classes: app.zalletix.draleria.R through the import, and
    // app.zalletix.R and com.luck.picture.lib.R by full name.
    target.dialogParent = Utils.findRequiredViewAsType(source, app.zalletix.R.id.dialogParent, "field 'dialogParent'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderStockPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.disBt = null;
    target.dialogParent = null;
    target.recyclerView = null;

    // Removing the listeners, which capture target, stops the views from keeping the dialog
    // reachable.
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
  }
}
