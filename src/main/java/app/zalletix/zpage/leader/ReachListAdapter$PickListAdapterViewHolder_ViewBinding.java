/*
 * Connects the seven view fields of a ReachListAdapter row holder to its item view. The
 * constructor, reached through ButterKnife.bind in the holder, finds each id under source and
 * casts it to the field's type, and unbind nulls the fields so the holder no longer refers to the
 * views.
 */
package app.zalletix.zpage.leader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReachListAdapter$PickListAdapterViewHolder_ViewBinding implements Unbinder {
  private ReachListAdapter.PickListAdapterViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent under source or names a view of another type,
   * so every id here must exist in item_pick_list with the type shown.
   */
  public ReachListAdapter$PickListAdapterViewHolder_ViewBinding(
      ReachListAdapter.PickListAdapterViewHolder target, View source) {
    this.target = target;

    // Here R is the draleria class; the other ids use app.zalletix.R.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, app.zalletix.R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, app.zalletix.R.id.distance, "field 'distance'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, app.zalletix.R.id.mark, "field 'mark'", TextView.class);
    target.item_check = Utils.findRequiredViewAsType(source, app.zalletix.R.id.item_check, "field 'item_check'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, app.zalletix.R.id.root, "field 'root'", RelativeLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReachListAdapter.PickListAdapterViewHolder target = this.target;
    // Clears only once: a second call sees a null target and throws.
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
