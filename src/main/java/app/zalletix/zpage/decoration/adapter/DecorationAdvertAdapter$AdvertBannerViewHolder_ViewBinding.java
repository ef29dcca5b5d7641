/*
 * Looks up the Banner and the CustomerIndicator of a banner advert cell by id and assigns them to
 * the holder. unbind clears both fields and the stored target, and it works only once.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;
import app.zalletix.view.customeview.CustomerIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

/**
 * Binds the views of DecorationAdvertAdapter.AdvertBannerViewHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationAdvertAdapter$AdvertBannerViewHolder_ViewBinding implements Unbinder {
  private DecorationAdvertAdapter.AdvertBannerViewHolder target;

  @UiThread
  public DecorationAdvertAdapter$AdvertBannerViewHolder_ViewBinding(DecorationAdvertAdapter.AdvertBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type there, and names
    // the field in its message.
    target.advertBanner = Utils.findRequiredViewAsType(source, R.id.advertBanner, "field 'advertBanner'", Banner.class);
    target.advertIndicator = Utils.findRequiredViewAsType(source, R.id.advertIndicator, "field 'advertIndicator'", CustomerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationAdvertAdapter.AdvertBannerViewHolder target = this.target;
    // Nulling target first makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertBanner = null;
    target.advertIndicator = null;
  }
}
