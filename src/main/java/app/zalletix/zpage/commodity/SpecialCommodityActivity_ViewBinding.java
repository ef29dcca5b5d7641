/*
 * Finds the activity's views inside a source view, stores them in the activity's fields, and sends
 * clicks on the back button, the shop layout and the share icon to the activity's single onClick
 * through debouncing listeners. The clicked views are also kept here so that unbind can later
 * remove their listeners. unbind may run only once: it nulls the activity's fields, detaches the
 * three listeners and throws on any later call.
 */
package app.zalletix.zpage.commodity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.draleria.R;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.but_gifts.BuyGiftsFragment;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.new_person.NewPersonFragment;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SpecialCommodityActivity's views and click handlers (ButterKnife); unbind clears them.
 */
public class SpecialCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and unbind reads that null as "already
   * cleared".
   */
  private SpecialCommodityActivity target;
  /**
   * The three clickable views are held only so unbind can remove their listeners; the shop layout
   * has no field on the activity.
   */
  private View viewibt_back0;
  private View viewshopLayout1;
  private View viewiv_share2;

  public SpecialCommodityActivity_ViewBinding(SpecialCommodityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialCommodityActivity_ViewBinding(final SpecialCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested type;
    // the quoted text only names the field in that error.
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", ImageView.class);
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.shopNum, "field 'shopNum'", TextView.class);
    target.titleICon = Utils.findRequiredViewAsType(source, R.id.titleICon, "field 'titleICon'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // This lookup serves both a field and a click handler, so one view is cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ibtBack' and method 'onClick'");
    target.ibtBack = Utils.castView(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
    viewibt_back0 = view;
    // All three listeners call the same target.onClick, which must tell the views apart by the
    // clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop layout is looked up only to receive clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.shopLayout, "method 'onClick'");
    viewshopLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewiv_share2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCommodityActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.shop = null;
    target.shopNum = null;
    target.titleICon = null;
    target.parent = null;
    target.titleText = null;
    target.iv_share = null;
    // Removing the listeners drops their captured reference to the activity, so a view that
    // outlives the page no longer holds it.
    viewibt_back0.setOnClickListener(null);
    viewibt_back0 = null;
    viewshopLayout1.setOnClickListener(null);
    viewshopLayout1 = null;
    viewiv_share2.setOnClickListener(null);
    viewiv_share2 = null;
  }
}
