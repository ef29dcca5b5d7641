/*
 * Binds ProPeopleBuyLayout's RecyclerView and ConstraintLayout fields by looking up their ids in a
 * source view. It throws IllegalStateException if either view is missing or has another class.
 * unbind clears both fields once.
 */
package app.zalletix.zpage.prodetails.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProPeopleBuyLayout_ViewBinding implements Unbinder {
  private ProPeopleBuyLayout target;

  /**
   * Searches the layout itself, so both ids must belong to views already inflated into it.
   */
  public ProPeopleBuyLayout_ViewBinding(ProPeopleBuyLayout target) {
    this(target, target);
  }

  public ProPeopleBuyLayout_ViewBinding(ProPeopleBuyLayout target, View source) {
    this.target = target;

    target.recyclerViewBus = Utils.findRequiredViewAsType(source, R.id.buys, "field 'recyclerViewBus'", RecyclerView.class);
    // The constraint id comes from app.zalletix.draleria.R while buys comes from
    // app.zalletix.R, matching the ids in the @BindView annotations.
    target.constraint = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.constraint, "field 'constraint'", ConstraintLayout.class);
  }

  /**
   * Nulls the stored target first, so a repeated call throws rather than running again, and then
   * drops both view references.
   */
  @Override
  public void unbind() {
    ProPeopleBuyLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBus = null;
    target.constraint = null;
  }
}
