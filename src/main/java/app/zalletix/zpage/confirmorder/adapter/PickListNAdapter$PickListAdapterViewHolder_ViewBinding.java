/*
 * Holds ButterKnife view bindings for a pick-point row. The constructor looks up each required
 * view in the row's root view and assigns it to the matching holder field. unbind clears those
 * fields and the stored holder, and it can run only once per binding.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickListNAdapter$PickListAdapterViewHolder_ViewBinding implements Unbinder {
  private PickListNAdapter.PickListAdapterViewHolder target;

  /**
   * Each lookup names the field in its message, so if an id is absent from source, or the view has
   * a different type, the failure points to the field involved.
   */
  public PickListNAdapter$PickListAdapterViewHolder_ViewBinding(PickListNAdapter.PickListAdapterViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The name view is looked up through the draleria R class, while every other view uses
    // app.zalletix.R. Both must resolve to ids present in the row layout.
    target.address = Utils.findRequiredViewAsType(source, app.zalletix.R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, app.zalletix.R.id.distance, "field 'distance'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.mark, "field 'mark'", TextView.class);
    target.item_check = Utils.findRequiredViewAsType(source, app.zalletix.R.id.item_check, "field 'item_check'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root, "field 'root'", RelativeLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    PickListNAdapter.PickListAdapterViewHolder target = this.target;
    // The stored holder is set to null before its fields are cleared. A second unbind therefore
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.distance = null;
    target.mark = null;
    target.item_check = null;
    target.root = null;
    target.tvCheck = null;
  }
}
