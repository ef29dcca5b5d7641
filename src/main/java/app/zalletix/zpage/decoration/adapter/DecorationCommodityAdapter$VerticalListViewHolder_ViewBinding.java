/*
 * Binds seventeen views from a root view to DecorationCommodityAdapter.VerticalListViewHolder and
 * frees them in unbind. It combines the field sets of the other commodity holders: commodityPic,
 * commodityParent, sellOut and togetherCount as in the staggered holder, plus goTogether and
 * limitCount as in the big-picture holder. Lookups happen once in the constructor and fail fast
 * through ButterKnife's Utils when an id is missing or its view has a different type. After that,
 * unbind may be called once.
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

public class DecorationCommodityAdapter$VerticalListViewHolder_ViewBinding implements Unbinder {
  private DecorationCommodityAdapter.VerticalListViewHolder target;

  /**
   * If any of the seventeen lookups throws, the holder keeps the fields assigned before it. The
   * constructor never returns, so no unbind can follow.
   */
  public DecorationCommodityAdapter$VerticalListViewHolder_ViewBinding(
      DecorationCommodityAdapter.VerticalListViewHolder target, View source) {
    this.target = target;

    target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
    target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
    // An ImageView, as in the staggered holder, not the TextView of the big-picture holder.
    target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
    target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
    target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
    target.earnMoney = Utils.findRequiredViewAsType(source, R.id.earnMoney, "field 'earnMoney'", TextView.class);
    // togetherCount and limitCount are both StockView fields here, so the layout carries two views
    // of that class under different ids.
    target.togetherCount = Utils.findRequiredViewAsType(source, R.id.togetherCount, "field 'togetherCount'", StockView.class);
    target.goTogether = Utils.findRequiredViewAsType(source, R.id.goTogether, "field 'goTogether'", TextView.class);
    target.extraPromotionData = Utils.findRequiredViewAsType(source, R.id.extraPromotionData, "field 'extraPromotionData'", TextView.class);
    // limitCount and tag resolve through app.zalletix.R. The other ids here use the imported
    // draleria R.
    target.limitCount = Utils.findRequiredViewAsType(source, app.zalletix.R.id.limitCount, "field 'limitCount'", StockView.class);
    target.tag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
    target.commodityPicSub = Utils.findRequiredViewAsType(source, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    target.startShop = Utils.findRequiredViewAsType(source, R.id.startShop, "field 'startShop'", TextView.class);
    target.salePoint = Utils.findRequiredViewAsType(source, R.id.salePoint, "field 'salePoint'", TextView.class);
  }

  @Override
  public void unbind() {
    DecorationCommodityAdapter.VerticalListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes the check above fail on a repeat call.
    this.target = null;

    // Seventeen fields are cleared, mirroring the constructor. A view bound there but not nulled
    // here would stay referenced by the holder.
    target.commodityPic = null;
    target.commodityName = null;
    target.commodityTag = null;
    target.commodityPrice = null;
    target.addCommodityToCart = null;
    target.commodityParent = null;
    target.sellOut = null;
    target.earnLayout = null;
    target.earnMoney = null;
    target.togetherCount = null;
    target.goTogether = null;
    target.extraPromotionData = null;
    target.limitCount = null;
    target.tag = null;
    target.commodityPicSub = null;
    target.startShop = null;
    target.salePoint = null;
  }
}
