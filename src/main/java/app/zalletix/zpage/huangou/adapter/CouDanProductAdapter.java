/*
 * Binds a grid of commodities with two item layouts: ordinary product cards and advertisement
 * banners, chosen by whether the item carries an advertise bean. Each card is filled through one
 * chained CommodityDealProxy call that loads the item and sets the price, picture, tags, cart
 * button, stock and sale texts, and click handling. The adapter registers itself with the proxy's
 * data-change listeners when constructed and redraws every row when notified; removeListener()
 * undoes that registration. setCanNotClick() turns off card clicks for all rows, and nothing turns
 * them back on.
 */
package app.zalletix.zpage.huangou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class CouDanProductAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> implements OnDataChangeListener {


  /**
   * Shared by every bind and created lazily; its fields are reset on each bind.
   */
  private PromotionTextConfig config;
  private int picHeight = 0;
  private HashMap<String, Object> map;
  /**
   * Starts true and is only ever set to false by setCanNotClick.
   */
  private boolean isCanClick = true;
  /**
   * Built once on the first bind (center crop plus rounded corners) and reused for all later
   * pictures.
   */
  private RequestOptions requestOptions;

  public CouDanProductAdapter(List<CategoryCommoditiesResult.ListBean> commoditiesResults) {
    super(commoditiesResults);
    addItemType(0, R.layout.view_decoration_stagger);
    addItemType(1, R.layout.view_decoration_stagger_advertise_banner);

    // Width of one of the two columns: screen width minus two outer margins and two inner gaps,
    // halved. E.g. with 1080 px, dp10 = 30 and dp5 = 15: (1080 − 60 − 30) / 2 = 495.
    picHeight = (Decoration.screenWidth() - Decoration.getDp10() * 2 - Decoration.getDp5() * 2) / 2;//整个屏幕宽度减去左右屏幕两边边剧再除二得到每个item宽度
    // Registering here means the proxy keeps a reference to this adapter until removeListener() is
    // called.
    CommodityDealProxy.getDefault().registDataChangeListener(this);
  }

  @Override
  protected int getDefItemViewType(int position) {
    // Any item with a non-null advertise bean uses type 1, the banner layout; all others use the
    // base class type.
    if (getData().get(position).getNewAdvertiseBean() != null) {
      return 1;
    } else {
      return super.getDefItemViewType(position);
    }
  }


  @Override
  protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean item) {
    ImageView commodityPic = helper.getView(app.zalletix.draleria.R.id.commodityPic);
    DecorationTextView commodityName = helper.getView(app.zalletix.draleria.R.id.commodityName);
    TAGFlowLayout commodityTag = helper.getView(app.zalletix.draleria.R.id.commodityTag);
    PriceTagsView commodityPrice = helper.getView(app.zalletix.draleria.R.id.commodityPrice);
    ImageView addCommodityToCart = helper.getView(app.zalletix.draleria.R.id.addCommodityToCart);
    ConstraintLayout commodityParent = helper.getView(app.zalletix.draleria.R.id.commodityParent);
    TextView discountTag = helper.getView(R.id.discountTag);
    ImageView sellOut = helper.getView(app.zalletix.draleria.R.id.sellOut);
    TextView couponData = helper.getView(app.zalletix.draleria.R.id.coupon);
    LinearLayout shareEarnLayout = helper.getView(app.zalletix.draleria.R.id.earnLayout);
    TextView shareEarnData = helper.getView(app.zalletix.draleria.R.id.earnMoney);
    StockView salesTv = helper.getView(app.zalletix.draleria.R.id.togetherCount);
    TextView specialButton = helper.getView(app.zalletix.draleria.R.id.goTogether);
    TextView specialTag = helper.getView(R.id.tag);
    SubscriptView subscriptView = helper.getView(app.zalletix.draleria.R.id.commodityPicSub);
    TextView startShop = helper.getView(app.zalletix.draleria.R.id.startShop);
    TextView commoditySalePoint = helper.getView(app.zalletix.draleria.R.id.salePoint);
    TextView moreTextViews = helper.getView(app.zalletix.draleria.R.id.extraPromotionData);

    final List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean>
        promotionInfos = item.getPromotionSummaryInfos();
    // The "不可用券" label shows as soon as any promotion is not multiply-coupon, and the loop stops
    // there. E.g. flags [true, false] show it; if all are true, or the list is empty, it is
    // hidden.
    if (!ListUtils.isEmpty(promotionInfos)) {
      for (int i = 0; i < promotionInfos.size(); i++) {
        if (!promotionInfos.get(i).isMultiplyCoupon()) {
          couponData.setVisibility(View.VISIBLE);
          couponData.setText("不可用券");
          break;
        } else {
          couponData.setVisibility(View.GONE);
        }
      }
    } else {
      couponData.setVisibility(View.GONE);
    }

    if (requestOptions == null) {
      requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
    }

    // The picture is made square, picHeight on each side, by replacing its layout params on every
    // bind.
    commodityPic.setLayoutParams(new ConstraintLayout.LayoutParams(picHeight, picHeight));//设置内容图片的宽高
    Context mContext = helper.itemView.getContext();
    commodityName.setMaxLines(2).setTextColor(R.color.tv_color_black, R.color.white).setTextSize(15f, 11f).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).create();

    if (config == null) {
      config = new PromotionTextConfig();
    }
    // These values are set on every bind because the config object is shared across rows.
    config.setMaxEms(8);
    config.setContentTextSize(12f);
    couponData.setTextSize(12);

    // The source tag passed to addSearchCommodityClick is "peopleBuy" only when the adapter has a
    // header layout, otherwise an empty string.
    if (item != null) {
      CommodityDealProxy.getDefault()
          .with(mContext)
          .loadData(item)
          .settingPrice(commodityPrice, 14.0f, 12.0f, 16, 20, 16)
          .settingPromotionText(config)
          .dealCommodityPic(commodityPic,requestOptions, null, 336)
          .dealSubscript(subscriptView)
          .dealAddCommodityToCart(addCommodityToCart, item.isAllowedAddCart(), item.isAllowedPurchase())
          .dealSellout(sellOut)
          .dealShareEarn(shareEarnLayout, shareEarnData)
          .isShowNearlyBuy(true)
          .isNeedDealEstimatePrice(true)
          .dealPromotion(commodityTag, null, commodityName, false, false, 8, false)//处理商详标签
          .addSearchCommodityClick(commodityParent, item, getHeaderLayout() != null ? "peopleBuy" : "")
          .addDefaultAddCartClick(addCommodityToCart, commodityPic, item, null, false, new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
              super.onNext(success);

            }
          })
          .settingStockAndSale(true, false)
          .dealSpecialByPromotion(specialButton, salesTv, addCommodityToCart, moreTextViews, null)
          .dealSpecialTag(specialTag)
          .showWithPriority(subscriptView, shareEarnLayout, specialTag)
          .dealStartShop(item, startShop, addCommodityToCart, commodityPic)
          .dealCommoditySalePoint(commoditySalePoint)
          .dealPrice(commodityPrice, false, 1);

      // Clickable and enabled both follow isCanClick on every bind, so a full redraw is enough to
      // apply a change.
      commodityParent.setClickable(isCanClick);
      commodityParent.setEnabled(isCanClick);
    }


  }

  public void setCanNotClick() {
    // Repeat calls return early, so the full redraw happens only on the first switch to
    // non-clickable.
    if (!isCanClick) return;

    isCanClick = false;
    notifyDataSetChanged();
  }

  @Override
  public void onNeedfresh() {
    // Called by CommodityDealProxy through OnDataChangeListener; redraws all rows so cards pick up
    // the changed data.
    notifyDataSetChanged();
  }

  public void removeListener() {
    // Unregisters from the proxy so it stops calling onNeedfresh on this adapter.
    CommodityDealProxy.getDefault().removeDataChangeListener(this);
  }

}
