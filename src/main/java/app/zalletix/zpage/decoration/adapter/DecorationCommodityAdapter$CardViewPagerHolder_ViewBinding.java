/*
 * Finds the card pager of a commodity cell by id, assigns it to the holder's mViewPager field, and
 * clears that field in unbind, which may run only once.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;
import app.zalletix.cardviewpager.OverlayViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of DecorationCommodityAdapter.CardViewPagerHolder (written by hand in the form ButterKnife 10 generates).
 */
public class DecorationCommodityAdapter$CardViewPagerHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.CardViewPagerHolder target;

  @UiThread
  public DecorationCommodityAdapter$CardViewPagerHolder_ViewBinding(DecorationCommodityAdapter.CardViewPagerHolder target, View source) {
    this.target = target;

    // The view with id view_pager goes into mViewPager and must be an OverlayViewPager, or the
    // lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OverlayViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationCommodityAdapter.CardViewPagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
