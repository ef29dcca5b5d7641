/*
 * Binds the adapter's annotated view fields to views found inside a given card view, and clears
 * them again on unbind.
 */
package app.zalletix.cardviewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseOverlayPageAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BaseOverlayPageAdapter target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type. The card
   * layout must therefore contain all eleven bound views.
   */
  public BaseOverlayPageAdapter_ViewBinding(BaseOverlayPageAdapter target, View source) {
    this.target = target;

    // Ids come from both app.zalletix.draleria.R and app.zalletix.R, matching the @BindView
    // annotations. Changing one side alone breaks lookup.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.earnMoney = Utils.findRequiredViewAsType(source, R.id.earnMoney, "field 'earnMoney'", TextView.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
    target.commodityName = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_product_name, "field 'commodityName'", DecorationTextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", CardView.class);
    target.extraPromotionData = Utils.findRequiredViewAsType(source, R.id.extraPromotionData, "field 'extraPromotionData'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseOverlayPageAdapter target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so any later unbind sees null and throws.
    this.target = null;

    // Nulls every field that the constructor set, releasing the card's views from the adapter.
    target.commodityPic = null;
    target.tag = null;
    target.commodityPicSub = null;
    target.sellOut = null;
    target.earnMoney = null;
    target.earnLayout = null;
    target.commodityName = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.commodityParent = null;
    target.extraPromotionData = null;
  }
}
