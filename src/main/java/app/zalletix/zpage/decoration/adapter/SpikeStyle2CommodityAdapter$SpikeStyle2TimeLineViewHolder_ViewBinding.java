/*
 * Sets the time-line holder's timeTip text view from the item view and clears it again on unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of SpikeStyle2CommodityAdapter.SpikeStyle2TimeLineViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class SpikeStyle2CommodityAdapter$SpikeStyle2TimeLineViewHolder_ViewBinding implements Unbinder {
  private SpikeStyle2CommodityAdapter.SpikeStyle2TimeLineViewHolder target;

  @UiThread
  public SpikeStyle2CommodityAdapter$SpikeStyle2TimeLineViewHolder_ViewBinding(SpikeStyle2CommodityAdapter.SpikeStyle2TimeLineViewHolder target, View source) {
    this.target = target;

    // Fails with an exception that names timeTip when the view is missing or is not a TextView.
    target.timeTip = Utils.findRequiredViewAsType(source, R.id.timeTip, "field 'timeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikeStyle2CommodityAdapter.SpikeStyle2TimeLineViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder no longer keeps a reference to the view after this.
    target.timeTip = null;
  }
}
