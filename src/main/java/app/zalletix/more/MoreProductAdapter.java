/*
 * Binds a mixed product list into three row types: an image carousel when the item carries an
 * advertisement, a strip of buyer photos when it has comment image URLs, and a product card for
 * everything else. A product card looks up its views and hands nearly all of the binding to the
 * fluent chain of CommodityDealProxy. That chain also attaches the add-to-cart click, whose
 * callback runs the fly-to-cart animation, an optional toast and a tracking event. The constructor
 * registers the adapter as a cart-change listener on the shared proxy, and each change redraws the
 * whole list. removeListener has to be called to drop that registration.
 */
package app.zalletix.more;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.AdvertiseBean;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.product.coupon.CouponProductActivity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.GoodCommentView;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.CustomerIndicator;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.search.SearchResultActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * The proxy keeps a reference to each adapter through the constructor's registration, so the owner
 * must call removeListener when it is done with this adapter.
 */
public class MoreProductAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> implements OnDataChangeListener {
    private RequestOptions requestOptions;          //圆角
    private HashMap<String, Object> map;            //埋点
    private PromotionTextConfig config;             //扩展信息 优惠建议等
    /**
     * Despite the comment, this holds one column's width in the two-column grid, and product
     * images use it for both sides.
     */
    private int picHeight = 0;                      //图片宽高
    /**
     * Read only on the add-to-cart path, and only when the list has no header.
     */
    private boolean isCommon = false;               //是否是普通搜索or猜你喜欢or智能会员(true和智能会员同样的埋点)
    private boolean isFromMe = false;               //是否来自经常购买(加购成功时弹出提示)
    /**
     * Shared by all advertisement rows and recomputed at the start of each one.
     */
    private int bannerHeight = 0;                   //banner高度
    private PlaceholderDrawable placeholderDrawable;    //banner占位图

    public MoreProductAdapter(List<CategoryCommoditiesResult.ListBean> data) {
        super(data);
        addItemType(0, R.layout.view_decoration_stagger);
        addItemType(1, R.layout.view_decoration_stagger_advertise_banner);
        addItemType(2, R.layout.item_foru_good_comment);
        // Removes the side margins and the gaps between columns, then halves. For example, a
        // 1080px screen with dp10 = 30 and dp5 = 15 gives (1080 - 60 - 30) / 2 = 495px per column.
        picHeight = (Decoration.screenWidth() - 2 * Decoration.getDp10() - 2 * Decoration.getDp5()) / 2;
        placeholderDrawable = Decoration.createPlaceholderDrawable(App.getContext());
        //监听购物车变化
        CommodityDealProxy.getDefault().registDataChangeListener(this);
    }
    @Override
    protected int getDefItemViewType(int position) {
        // The advertisement check comes first, so an item with both an advertisement and comment
        // images is shown as a carousel.
        if(mData.get(position).getNewAdvertiseBean() != null){
            return 1;
        }
        // An empty comment list does not count, and the item falls through to the product card.
        if(mData.get(position).getGoodCommentUrl() != null && mData.get(position).getGoodCommentUrl().size() > 0){
            return 2;
        }
        // Falls back to the base adapter's type lookup, which picks the product layout.
        return super.getDefItemViewType(position);
    }

    public void setIsFromMeOftenBuy(boolean isFromMe) {
        this.isFromMe = isFromMe;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean item) {

        //banner 广告位
        if(helper.getItemViewType() == 1){
            // Advertisement row: sizes the carousel from the first image, then fills it with every
            // image URL.
            Banner banner = helper.getView(R.id.advertBanner);
            CustomerIndicator indicator = helper.getView(R.id.advertIndicator);
            NewAdvertiseBean newAdvertiseBean = item.getNewAdvertiseBean();
            // With no images the row is left unbound and keeps whatever the recycled view last
            // showed.
            if(ListUtils.isEmpty(newAdvertiseBean.getImgList()))    ///banner图无效
                return;
            AdvertiseBean advertiseBean = newAdvertiseBean.getImgList().get(0);
            //banner高度
            int imageHeight = advertiseBean.getHeight(), imageWidth = advertiseBean.getWidth();
            // Reset before each calculation so that a height left by the previous advertisement
            // row cannot leak into this one.
            bannerHeight = 0;
            if(imageHeight != 0 && imageWidth != 0) {
                // Scales the first image to the column width while keeping its ratio. For example,
                // a 750x375 image in a 495px column gives 495 / 750 * 375 = 247px.
                bannerHeight = (int) ((float) picHeight / (float) imageWidth * (float) imageHeight);
            }
            ConstraintLayout.LayoutParams layoutParams;
            // Zero when a dimension is missing or the ratio rounds down to nothing. The fallback
            // square plus 96dp leaves room for the title and description.
            if(bannerHeight == 0)   //无宽高时按正方形处理banner图 96dp为底部的标题及描述高度
                layoutParams = new ConstraintLayout.LayoutParams(picHeight, picHeight + DisplayUtils.dip2px(96));
            else
                layoutParams = new ConstraintLayout.LayoutParams(picHeight, bannerHeight);
            banner.setLayoutParams(layoutParams);
            //banner填充数据
            Observable.fromIterable(newAdvertiseBean.getImgList()).map(AdvertiseBean::getImgUrl).toList().subscribe(
                    strings -> {
                        // No scheduler is set, so this list callback runs on the binding thread
                        // right away, before the click listener below is attached.
                        banner.setDelayTime(2000);
                        banner.setBannerStyle(0);
                        DefaultImageLoader defaultImageLoader = new DefaultImageLoader(ImageView.ScaleType.FIT_XY, placeholderDrawable,Decoration.getDp10());
                        banner.setImageLoader(defaultImageLoader);
                        banner.isAutoPlay(true);
                        banner.setImages(strings);
                        // The indicator is only shown and attached when there is more than one
                        // image to page through.
                        if(strings.size() > 1){
                            defaultImageLoader.setHwArray(0, 0);        //默认
                            indicator.setVisibility(View.VISIBLE);
                            indicator.attachToBanner(banner, strings.size());
                        }else{
                            indicator.setVisibility(View.GONE);
                        }
                        banner.start();
                    });
            //banner点击
            banner.setOnBannerListener(position -> {
                // The click position indexes the same image list the URLs were taken from, so each
                // image opens its own link.
                DecorationEntity.DecorationDetail decorationDetail = new DecorationEntity.DecorationDetail();
                decorationDetail.setLinkType(newAdvertiseBean.getImgList().get(position).getLinkType());
                decorationDetail.setLinkValue(newAdvertiseBean.getImgList().get(position).getLinkValue());
                DecorationClickProxy.getInstance().jumpByLinkType(helper.itemView.getContext(), decorationDetail);
            });
            return;
        }

        //买家晒图
        if(helper.getItemViewType() == 2){
            // Photo row: the view gets the whole URL list and draws itself.
            GoodCommentView goodCommentView = helper.getView(app.zalletix.draleria.R.id.goodCommentView);
            goodCommentView.fillData(item.getGoodCommentUrl());
            return;
        }

        // Product card: every view is looked up on each bind, because recycled holders are reused
        // across items.
        ImageView pic = helper.getView(app.zalletix.draleria.R.id.commodityPic);
        DecorationTextView name = helper.getView(app.zalletix.draleria.R.id.commodityName);
        TAGFlowLayout tagFlowLayout = helper.getView(app.zalletix.draleria.R.id.commodityTag);
        PriceTagsView priceTag = helper.getView(app.zalletix.draleria.R.id.commodityPrice);
        ImageView addCard = helper.getView(app.zalletix.draleria.R.id.addCommodityToCart);
        ConstraintLayout constraintLayout = helper.getView(app.zalletix.draleria.R.id.commodityParent);
        //折扣标签
        TextView discountOrGiftView = helper.getView(R.id.discountTag);
        //售罄
        ImageView sellOut = helper.getView(app.zalletix.draleria.R.id.sellOut);
        //可用劵
        TextView couponView = helper.getView(app.zalletix.draleria.R.id.coupon);
        //赚
        LinearLayout earnLayout = helper.getView(app.zalletix.draleria.R.id.earnLayout);
        TextView earnTag = helper.getView(app.zalletix.draleria.R.id.earnMoney);
        // 一起购
        StockView progressView = helper.getView(app.zalletix.draleria.R.id.togetherCount);
        TextView togetherTag = helper.getView(app.zalletix.draleria.R.id.goTogether);
        //特殊标签
        TextView costomTag = helper.getView(R.id.tag);
        //角标
        SubscriptView subscriptView = helper.getView(app.zalletix.draleria.R.id.commodityPicSub);
        //开售
        TextView startShopWill = helper.getView(app.zalletix.draleria.R.id.startShop);
        //商品卖点
        TextView salePoint = helper.getView(app.zalletix.draleria.R.id.salePoint);
        //额外促销信息
        TextView buyerShow = helper.getView(app.zalletix.draleria.R.id.extraPromotionData);
        // Shows the label as soon as any promotion does not allow coupon stacking, and hides it
        // otherwise. For example, [stackable, not stackable] hides the label at index 0, then
        // shows it and stops at index 1.
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfosBeanList = item.getPromotionSummaryInfos();
        if(!ListUtils.isEmpty(promotionSummaryInfosBeanList)){
            for(int i = 0; i<promotionSummaryInfosBeanList.size(); i++){
                if(!promotionSummaryInfosBeanList.get(i).isMultiplyCoupon()){
                    couponView.setVisibility(View.VISIBLE);
                    couponView.setText("不可用券");
                    break;
                }
                couponView.setVisibility(View.GONE);
            }
        }else{
            couponView.setVisibility(View.GONE);
        }

        // Built once and shared by every card: center-crop first, then round the corners.
        if(requestOptions == null)
            requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        // Forces the image into a square of one column's width.
        pic.setLayoutParams(new ConstraintLayout.LayoutParams(picHeight, picHeight));    //正方形的view
        Context mContext = helper.itemView.getContext();
        //标题
        name.setMaxLines(2).setTextColor(R.color.tv_color_black, R.color.white).setTextSize(15, 11).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).create();
        // One config object serves every card, so its settings are written again on each bind.
        if(config == null)
            config = new PromotionTextConfig();
        config.setMaxEms(8);
        config.setContentTextSize(12);
        couponView.setTextSize(12);
       // The proxy loads the item first, and each later step then binds one part of the card in
       // the order written. A header on the list marks the click source as peopleBuy.
       if(item != null)
            CommodityDealProxy.getDefault().with(mContext)
                .loadData(item)
                .settingPrice(priceTag, 14, 12, 16, 20, 16)
                .settingPromotionText(config)
                .dealCommodityPic(pic, requestOptions, null, 336)   //商品图标签处理
                .dealSubscript(subscriptView)
                .dealAddCommodityToCart(addCard, item.isAllowedAddCart(), item.isAllowedPurchase())
                .dealSellout(sellOut)
                .dealShareEarn(earnLayout, earnTag)
                .isShowNearlyBuy(true)
                .isNeedDealEstimatePrice(true)
                .dealPromotion(tagFlowLayout, null, name, false, false, 8, false)
                .addSearchCommodityClick(constraintLayout, item, getHeaderLayout() != null ? "peopleBuy" : "")
                .addDefaultAddCartClick(addCard, pic, item, null, false, new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result is the case that plays the fly-to-cart animation toward
                        // the host screen's cart icon.
                        super.onNext(aBoolean);
                        //加入购物车动画
                        Context context = constraintLayout.getContext();
                        // Each host screen that has a cart target is checked by its concrete type,
                        // and any other host skips the animation.
                        if(context instanceof MoreProductActivity && !aBoolean){
                            MoreProductActivity activity = (MoreProductActivity)(context);
                            CardAnim.addPicCard(activity, pic, activity.getSpikeShop());
                        }
                        if(context instanceof CouponProductActivity && !aBoolean){
                            CouponProductActivity activity = (CouponProductActivity)(context);
                            CardAnim.addPicCard(activity, pic, activity.getSpikeShop());
                        }
                        if(context instanceof SearchResultActivity && !aBoolean){
                            SearchResultActivity activity = (SearchResultActivity)(context);
                            CardAnim.addPicCard(activity, pic, activity.getSpikeShop());
                        }
                        // Set through setIsFromMeOftenBuy.
                        if(isFromMe){
                            ToastCenter.init().showCenter("加入购物车成功");
                        }
                        //埋点
                        if(map == null)
                            map = MapFactory.ofObjectMap();
                        // One map is reused across clicks, and only the name entry is overwritten
                        // each time.
                        map.put("商品名称", item.getCommodityName());
                        // Event choice: no header and isCommon set sends the bought-list event, no
                        // header otherwise sends the search-result event, and a header sends the
                        // recommendation event.
                        if(getHeaderLayout() == null){
                            if(isCommon)
                                BPSDK.getInstance().track(mContext, "bought-list_add-cart", map);
                            else
                                //普通搜索or猜你喜欢or智能会员(true和智能会员同样的埋点)
                                BPSDK.getInstance().track(mContext, "searchResult_add-to-cart_click", map);
                        }else //智能推荐
                            BPSDK.getInstance().track(mContext, "searchResult_recmd-add-to-cart_click", map);
                    }
                })
                .settingStockAndSale(true, false)     //库存与销量处理
                .dealSpecialByPromotion(togetherTag, progressView, addCard, buyerShow, null)      //活动优先级判断
                .dealSpecialTag(costomTag)
                .showWithPriority(subscriptView, earnLayout, costomTag)
                .dealStartShop(item, startShopWill, addCard, pic)
                .dealCommoditySalePoint(salePoint)
                .dealPrice(priceTag, false, 1);

    }

    //设置是普通搜索or猜你喜欢or智能会员(true和智能会员同样的埋点)
    public void isCommon(boolean isCommon) {
        // Only changes which tracking event a later add-to-cart sends. Rows already bound read it
        // when they are clicked.
        this.isCommon = isCommon;
    }

    @Override
    public void onNeedfresh() {
        // Rebinds every row, so prices, stock and cart buttons follow the new cart state.
        notifyDataSetChanged();
    }

    public void removeListener(){
        // Undoes the constructor's registration with the shared proxy.
        CommodityDealProxy.getDefault().removeDataChangeListener(this);
    }
}
