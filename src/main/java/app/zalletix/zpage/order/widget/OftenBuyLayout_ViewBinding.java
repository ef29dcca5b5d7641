/*
 * Looks up the four views OftenBuyLayout uses by id inside a source view, stores them in the
 * layout's fields, and clears them again on unbind. Every lookup is required: a missing id or a
 * view of another type throws during binding, and the error names the field.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.PriceTagsView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OftenBuyLayout_ViewBinding implements Unbinder {
  private OftenBuyLayout target;

  /**
   * Uses the layout itself as the root to search for the views.
   */
  public OftenBuyLayout_ViewBinding(OftenBuyLayout target) {
    this(target, target);
  }

  public OftenBuyLayout_ViewBinding(OftenBuyLayout target, View source) {
    this.target = target;

    target.iv_pro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    // This id comes from app.zalletix.draleria.R, not from app.zalletix.R.
    target.tv_tag = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.priceTagsView = Utils.findRequiredViewAsType(source, R.id.tv_oftenbuy_price, "field 'priceTagsView'", PriceTagsView.class);
    target.iv_cart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'iv_cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    OftenBuyLayout target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pro = null;
    target.tv_tag = null;
    target.priceTagsView = null;
    target.iv_cart = null;
  }
}
