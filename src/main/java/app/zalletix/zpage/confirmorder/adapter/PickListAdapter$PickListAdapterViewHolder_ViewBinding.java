/*
 * Fills a pick-list row holder's seven view fields from its item view and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor reaches this class through its name, which
 * is the holder's binary class name plus the _ViewBinding suffix. Each lookup is required, so a
 * row layout missing any of these ids throws during binding. No click listeners are set here. The
 * adapter attaches all of a row's listeners itself.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickListAdapter$PickListAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws instead of running twice.
   */
  private PickListAdapter.PickListAdapterViewHolder target;

  public PickListAdapter$PickListAdapterViewHolder_ViewBinding(
      PickListAdapter.PickListAdapterViewHolder target, View source) {
    this.target = target;

    // Every row layout must contain all seven ids; the string names the field in the exception if
    // one is missing.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, app.zalletix.R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, app.zalletix.R.id.distance, "field 'distance'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.mark, "field 'mark'", TextView.class);
    target.item_check = Utils.findRequiredViewAsType(source, app.zalletix.R.id.item_check, "field 'item_check'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root, "field 'root'", RelativeLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    PickListAdapter.PickListAdapterViewHolder target = this.target;
    // After this check the holder's fields are nulled, so the holder must not be bound to data
    // afterward.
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
