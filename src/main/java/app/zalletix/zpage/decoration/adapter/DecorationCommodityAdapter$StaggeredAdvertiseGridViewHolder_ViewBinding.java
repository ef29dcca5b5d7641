/*
 * Fills the banner and indicator fields of
 * DecorationCommodityAdapter.StaggeredAdvertiseGridViewHolder from a root view and clears them
 * again in unbind, which throws if run twice. Both ids resolve through app.zalletix.R, and the
 * view under advertBanner must be a com.youth.banner Banner.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import app.zalletix.R;
import app.zalletix.view.customeview.CustomerIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class DecorationCommodityAdapter$StaggeredAdvertiseGridViewHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.StaggeredAdvertiseGridViewHolder target;

  public DecorationCommodityAdapter$StaggeredAdvertiseGridViewHolder_ViewBinding(
      DecorationCommodityAdapter.StaggeredAdvertiseGridViewHolder target, View source) {
    this.target = target;

    target.advertBanner = Utils.findRequiredViewAsType(source, R.id.advertBanner, "field 'advertBanner'", Banner.class);
    target.advertIndicator = Utils.findRequiredViewAsType(source, R.id.advertIndicator, "field 'advertIndicator'", CustomerIndicator.class);
  }

  @Override
  public void unbind() {
    DecorationCommodityAdapter.StaggeredAdvertiseGridViewHolder target = this.target;
    // Throws on a repeat call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertBanner = null;
    target.advertIndicator = null;
  }
}
