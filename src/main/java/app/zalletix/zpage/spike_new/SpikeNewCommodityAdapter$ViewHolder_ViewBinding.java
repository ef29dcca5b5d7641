/*
 * Binds each view field of the commodity row holder to the matching view in an inflated row, and
 * later clears those fields. The constructor looks up twelve views by id in the source view and
 * casts each one to the field's declared type. unbind nulls the same twelve fields. Each binding
 * can be unbound once: the first call clears target, so a second call throws.
 */
package app.zalletix.zpage.spike_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.SubscriptView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpikeNewCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private SpikeNewCommodityAdapter.ViewHolder target;

  @UiThread
  public SpikeNewCommodityAdapter$ViewHolder_ViewBinding(SpikeNewCommodityAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach the same fields it fills below.
    this.target = target;

    // The quoted text names the field in the error reported when the id is missing from the row or
    // the view has a different type, so a layout change fails at bind time and not later at first
    // use.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", TextView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    // pieces, normalPrice, sourcePrice, spikePrice and waitStart resolve through app.zalletix.R;
    // the others use the imported app.zalletix.draleria.R. This mirrors the @BindView
    // annotations.
    target.pieces = Utils.findRequiredViewAsType(source, app.zalletix.R.id.pieces, "field 'pieces'", TextView.class);
    target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.normalPrice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.normalPrice, "field 'normalPrice'", TextView.class);
    target.sourcePrice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.sourcePrice, "field 'sourcePrice'", TextView.class);
    target.spikePrice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.spikePrice, "field 'spikePrice'", TextView.class);
    target.waitStart = Utils.findRequiredViewAsType(source, app.zalletix.R.id.waitStart, "field 'waitStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikeNewCommodityAdapter.ViewHolder target = this.target;
    // The field is read into a local and cleared before the views are nulled, so a second call
    // fails at once instead of silently nulling an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views; any later use of these
    // fields on this holder will see null.
    target.commodityPic = null;
    target.commodityName = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
    target.pieces = null;
    target.purchase = null;
    target.commodityPicSub = null;
    target.sellOut = null;
    target.normalPrice = null;
    target.sourcePrice = null;
    target.spikePrice = null;
    target.waitStart = null;
  }
}
