/*
 * Binds ShopListDialog's close image and list onto its fields from a root view the caller
 * supplies, and nulls both in unbind, which throws if called twice.
 */
package app.zalletix.zpage.live.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopListDialog_ViewBinding implements Unbinder {
  private ShopListDialog target;

  public ShopListDialog_ViewBinding(ShopListDialog target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mBack'", ImageView.class);
    // Unlike the close button, this id is taken from app.zalletix.R; both are searched in the same
    // source tree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerView = null;
  }
}
