/*
 * Connects the NavigationScrollParentHolder's navigationGridView field to the view with id
 * navigationGridView in the item view, and clears it on unbind. unbind throws
 * IllegalStateException on a second call because target is nulled the first time.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.NavigationGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationScrollParentAdapter$NavigationScrollParentHolder_ViewBinding implements Unbinder {
  private NavigationScrollParentAdapter.NavigationScrollParentHolder target;

  public NavigationScrollParentAdapter$NavigationScrollParentHolder_ViewBinding(
      NavigationScrollParentAdapter.NavigationScrollParentHolder target, View source) {
    this.target = target;

    // This throws if the view is missing or is not a NavigationGridView, so the holder cannot be
    // built from a layout lacking it.
    target.navigationGridView = Utils.findRequiredViewAsType(source, R.id.navigationGridView, "field 'navigationGridView'", NavigationGridView.class);
  }

  @Override
  public void unbind() {
    NavigationScrollParentAdapter.NavigationScrollParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationGridView = null;
  }
}
