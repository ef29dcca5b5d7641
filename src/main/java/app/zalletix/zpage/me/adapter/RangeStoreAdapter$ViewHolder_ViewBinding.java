/*
 * Binds the four views of a store list row to RangeStoreAdapter.ViewHolder fields by looking each
 * id up in the row view, and clears them in unbind. unbind nulls the stored target first, so a
 * second call throws IllegalStateException.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.round.RCImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RangeStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RangeStoreAdapter.ViewHolder target;

  public RangeStoreAdapter$ViewHolder_ViewBinding(RangeStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source has no view with the id or the view is not of the given
    // class, so a layout missing one of these views fails while the holder is built.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", RCImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    RangeStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
