/*
 * Fills each bound view field of a LiveProductLayout by looking up its id under a source view, and
 * clears them on unbind; LiveProductLayout.init reaches it through ButterKnife.bind(this), so the
 * source is the layout itself.
 */
package app.zalletix.zpage.live.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveProductLayout_ViewBinding implements Unbinder {
  private LiveProductLayout target;

  @UiThread
  public LiveProductLayout_ViewBinding(LiveProductLayout target) {
    this(target, target);
  }

  @UiThread
  public LiveProductLayout_ViewBinding(LiveProductLayout target, View source) {
    this.target = target;

    // Every lookup is required, so the inflated layout must contain all nine ids, sellOut and
    // commodityDescription included; a missing id or a wrong view type throws with the quoted
    // field name.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    // discountTag is looked up with app.zalletix.R while the other ids use
    // app.zalletix.draleria.R.
    target.discountTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.discountTag, "field 'discountTag'", TextView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    // Custom view types are checked too, so commodityName must be a DecorationTextView,
    // commodityTag a TAGFlowLayout and commodityPrice a PriceTagsView in the layout.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityDescription = Utils.findRequiredViewAsType(source, R.id.commodityDescription, "field 'commodityDescription'", TextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProductLayout target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityPic = null;
    target.discountTag = null;
    target.sellOut = null;
    target.commodityName = null;
    target.commodityDescription = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
  }
}
