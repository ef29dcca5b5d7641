/*
 * Resolves each view of a StoreAdapter.StoreViewHolder from its item view by id and type, and
 * nulls them all on unbind. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another class. The constructor fills eight fields; unbind empties the same eight. A second
 * unbind throws IllegalStateException because the first one cleared the target.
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

public class StoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Setting it to null in unbind marks the bindings as cleared.
   */
  private StoreAdapter.StoreViewHolder target;

  @UiThread
  public StoreAdapter$StoreViewHolder_ViewBinding(StoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.nearest = Utils.findRequiredViewAsType(source, R.id.nearest, "field 'nearest'", TextView.class);
    target.storeCheck = Utils.findRequiredViewAsType(source, R.id.storeCheck, "field 'storeCheck'", CheckBox.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.storeDistance, "field 'storeDistance'", TextView.class);
    target.storeTip = Utils.findRequiredViewAsType(source, R.id.storeTip, "field 'storeTip'", TextView.class);
    // This id comes from app.zalletix.draleria.R and must match the holder's @BindView.
    target.item = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.item, "field 'item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above instead of
    // running again.
    this.target = null;

    // Nulls every field the constructor set, so the holder keeps no view references after
    // unbinding.
    target.storeName = null;
    target.way = null;
    target.nearest = null;
    target.storeCheck = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.storeTip = null;
    target.item = null;
  }
}
