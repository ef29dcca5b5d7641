/*
 * Attaches sixteen views under a root view to the fields of
 * DecorationCommodityAdapter.StaggeredGridViewHolder and releases them in unbind. The constructor
 * records the holder and performs every lookup in order. unbind clears that record before nulling
 * each field, so it works only once per binding. A missing id or a view of the wrong class makes
 * ButterKnife's Utils throw IllegalStateException with the quoted field description.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecorationCommodityAdapter$StaggeredGridViewHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.StaggeredGridViewHolder target;

  /**
   * source must hold all sixteen ids. Lookups run from top to bottom, so a failure leaves the
   * fields before it assigned and the rest untouched.
   */
  public DecorationCommodityAdapter$StaggeredGridViewHolder_ViewBinding(
      DecorationCommodityAdapter.StaggeredGridViewHolder target, View source) {
    this.target = target;

    // Most ids resolve through the imported draleria R. discountTag and tag use app.zalletix.R,
    // so a resource moved between them needs the matching class here.
    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    // Here addCommodityToCart is an ImageView, unlike the TextView the big-picture holder expects.
    // One layout cannot satisfy both holders for this id.
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    target.discountTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.discountTag, "field 'discountTag'", TextView.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
    target.earnMoney = Utils.findRequiredViewAsType(source, R.id.earnMoney, "field 'earnMoney'", TextView.class);
    // togetherCount is typed as StockView, the same class the big-picture holder uses for
    // limitCount.
    target.togetherCount = Utils.findRequiredViewAsType(source, R.id.togetherCount, "field 'togetherCount'", StockView.class);
    target.tag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.startShop = Utils.findRequiredViewAsType(source, R.id.startShop, "field 'startShop'", TextView.class);
    target.salePoint = Utils.findRequiredViewAsType(source, R.id.salePoint, "field 'salePoint'", TextView.class);
    target.extraPromotionData = Utils.findRequiredViewAsType(source, R.id.extraPromotionData, "field 'extraPromotionData'", TextView.class);
  }

  @Override
  public void unbind() {
    DecorationCommodityAdapter.StaggeredGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is reset here, in the same order. Keep the two lists
    // matched when adding a view.
    target.commodityPic = null;
    target.commodityName = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
    target.discountTag = null;
    target.sellOut = null;
    target.earnLayout = null;
    target.earnMoney = null;
    target.togetherCount = null;
    target.tag = null;
    target.commodityPicSub = null;
    target.startShop = null;
    target.salePoint = null;
    target.extraPromotionData = null;
  }
}
