/*
 * Wires the gift-promotion row holder's seven text views to an inflated row, and clears them
 * again. The constructor looks each view up by ID in the source view and stores it in the holder.
 * unbind nulls the same fields and drops the holder reference, so it can run only once per
 * binding; a second call throws.
 */
package app.zalletix.view.customeview.pop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailsSelaPopWindow$SelaAdapter$BuyGiftViewHolder_ViewBinding<T extends ProDetailsSelaPopWindow.SelaAdapter.BuyGiftViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProDetailsSelaPopWindow$SelaAdapter$BuyGiftViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row layout or the view is not a TextView,
    // so the gift row layout must contain all seven IDs.
    target.activeTag = Utils.findRequiredViewAsType(source, R.id.activeTag, "field 'activeTag'", TextView.class);
    target.activeDesc = Utils.findRequiredViewAsType(source, R.id.activeDesc, "field 'activeDesc'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.giftTag = Utils.findRequiredViewAsType(source, R.id.giftTag, "field 'giftTag'", TextView.class);
    target.giftDesc = Utils.findRequiredViewAsType(source, R.id.giftDesc, "field 'giftDesc'", TextView.class);
    target.giftDetails = Utils.findRequiredViewAsType(source, R.id.giftDetails, "field 'giftDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activeTag = null;
    target.activeDesc = null;
    target.coupon = null;
    target.details = null;
    target.giftTag = null;
    target.giftDesc = null;
    target.giftDetails = null;

    this.target = null;
  }
}
