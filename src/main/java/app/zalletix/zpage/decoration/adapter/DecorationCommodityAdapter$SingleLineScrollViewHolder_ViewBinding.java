/*
 * Stores the horizontal RecyclerView with id horizontalRecycle from a single-line commodity cell
 * on its holder and clears it again in unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationCommodityAdapter.SingleLineScrollViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationCommodityAdapter$SingleLineScrollViewHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.SingleLineScrollViewHolder target;

  @UiThread
  public DecorationCommodityAdapter$SingleLineScrollViewHolder_ViewBinding(DecorationCommodityAdapter.SingleLineScrollViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a RecyclerView, with the field name in the
    // message.
    target.horizontalRecycle = Utils.findRequiredViewAsType(source, R.id.horizontalRecycle, "field 'horizontalRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationCommodityAdapter.SingleLineScrollViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalRecycle = null;
  }
}
