/*
 * Wires StoreDialog's annotated fields to views found under a root view and routes the clicks of
 * four of them to the dialog's single onClick. The constructor must run before any of those fields
 * is read. unbind reverses the work by clearing the fields and detaching the listeners, and it can
 * succeed only once.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDialog_ViewBinding implements Unbinder {
  private StoreDialog target;

  /**
   * The four click views are kept so unbind can remove their listeners after the dialog's fields
   * are cleared.
   */
  private View changeAddressClickTarget;

  private View moreClickTarget;

  private View storeSureClickTarget;

  private View parentClickTarget;

  @UiThread
  public StoreDialog_ViewBinding(StoreDialog target) {
    // Without a given root, the dialog window's decor view is searched, so the content view must
    // already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDialog_ViewBinding(final StoreDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing under the
    // root or the view has the wrong type.
    target.currentAddress = Utils.findRequiredViewAsType(source, R.id.currentAddress, "field 'currentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeAddress, "field 'changeAddress' and method 'onClick'");
    target.changeAddress = Utils.castView(view, R.id.changeAddress, "field 'changeAddress'", TextView.class);
    changeAddressClickTarget = view;
    // Debouncing drops a tap that arrives too soon after a handled one, so a quick double tap on
    // confirm is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeInformation = Utils.findRequiredViewAsType(source, R.id.storeInformation, "field 'storeInformation'", TextView.class);
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storeRecyclerView, "field 'storeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeSure, "field 'storeSure' and method 'onClick'");
    target.storeSure = Utils.castView(view, R.id.storeSure, "field 'storeSure'", TextView.class);
    storeSureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onClick'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", ConstraintLayout.class);
    parentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disCheck = Utils.findRequiredViewAsType(source, R.id.disCheck, "field 'disCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDialog target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentAddress = null;
    target.changeAddress = null;
    target.storeInformation = null;
    target.storeRecyclerView = null;
    target.more = null;
    target.storeSure = null;
    target.parent = null;
    target.disCheck = null;

    // Listeners are detached so the views no longer reach the dialog through the anonymous
    // listener classes.
    changeAddressClickTarget.setOnClickListener(null);
    changeAddressClickTarget = null;
    moreClickTarget.setOnClickListener(null);
    moreClickTarget = null;
    storeSureClickTarget.setOnClickListener(null);
    storeSureClickTarget = null;
    parentClickTarget.setOnClickListener(null);
    parentClickTarget = null;
  }
}
