/*
 * Finds the holder's title text, inner RecyclerView and root container in the item view and stores
 * them into the holder's fields; unbind clears all three and the binding's reference. unbind works
 * only once, and a second call throws.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of ProdetailHorizontalScrollAdapter.ProdetailHorizontalScrollViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class ProdetailHorizontalScrollAdapter$ProdetailHorizontalScrollViewHolder_ViewBinding implements Unbinder {
  private ProdetailHorizontalScrollAdapter.ProdetailHorizontalScrollViewHolder target;

  @UiThread
  public ProdetailHorizontalScrollAdapter$ProdetailHorizontalScrollViewHolder_ViewBinding(ProdetailHorizontalScrollAdapter.ProdetailHorizontalScrollViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, so the holder's layout
    // must provide all three ids with these exact types.
    target.itemTitleName = Utils.findRequiredViewAsType(source, R.id.itemTitleName, "field 'itemTitleName'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdetailHorizontalScrollAdapter.ProdetailHorizontalScrollViewHolder target = this.target;
    // Throwing here makes a second unbind visible instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's views are nulled after unbinding, so the holder must not touch them again.
    target.itemTitleName = null;
    target.itemRecyclerView = null;
    target.root = null;
  }
}
