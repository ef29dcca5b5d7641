/*
 * Binds each commodity of the promotion list into the item_subtract_list row, the only item type
 * registered. convert looks up the row's views, shortens a five-character commission string, shows
 * a "不可用券" label when any promotion summary forbids stacking coupons, and then hands pricing,
 * picture, tags, sold-out state, share earnings, the cart button, clicks, stock and special
 * promotions to one CommodityDealProxy chain. The image options and the text config are created on
 * the first bind and reused for every later row.
 */
package app.zalletix.zpage.active.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SubtractAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
    /**
     * Built once: centre crop with dp_6 rounded corners, shared by all rows.
     */
    private RequestOptions requestOptions;
    /**
     * Shared by all rows, and its content text size is set back to 13 on every bind.
     */
    private PromotionTextConfig config;

    public SubtractAdapter(List<CategoryCommoditiesResult.ListBean> data) {
        super(data);
        // Only type 0 has a layout, so every bean in the list has to report item type 0.
        addItemType(0, R.layout.item_subtract_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean mData) {


        ImageView commodityPic = helper.getView(R.id.commodityPic);
        DecorationTextView commodityName = helper.getView(R.id.commodityName);
        ImageView sellOut = helper.getView(R.id.sellOut);
        TAGFlowLayout commodityTag = helper.getView(R.id.commodityTag);
        StockView togetherCount = helper.getView(R.id.togetherCount);
        TextView goTogether = helper.getView(R.id.goTogether);
        LinearLayout earnLayout = helper.getView(R.id.earnLayout);
        TextView earnMoney=helper.getView(R.id.earnMoney);
        SubscriptView subscriptView = helper.getView(R.id.commodityPicSub);
        TextView startShop = helper.getView(R.id.startShop);
        TextView extraPromotionData = helper.getView(R.id.extraPromotionData);
        TextView userCoupon=helper.getView(R.id.userCoupon);
        PriceTagsView commodityPrice = helper.getView(R.id.commodityPrice);
        ImageView addCommodityToCart = helper.getView(R.id.addCommodityToCart);


        commodityName.setMaxLines(2).setTextSize(15, 12f)
                .setTextColor(R.color.dk_color_333333,R.color.white).create();
        if (config == null) {
            config = new PromotionTextConfig();
        }
        config.setContentTextSize(13);

        // A commission of exactly five characters is cut to four, for example "12.50" becomes
        // "12.5". The bean itself is changed, so a later rebind sees four characters and skips
        // this step.
        if(mData.getMembersCommission().length()==5){
            mData.setMembersCommission(mData.getMembersCommission().substring(0,4));
        }
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(),
                    new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }


        // The label shows as soon as one summary is not multiply-coupon and the loop stops there:
        // [true, false] shows it, and [true, true] hides it. Visibility is set on every path
        // because recycled rows keep their old state.
        if(!ListUtils.isEmpty(mData.getPromotionSummaryInfos())){
            for (int i = 0; i <mData.getPromotionSummaryInfos().size() ; i++) {
                if(!mData.getPromotionSummaryInfos().get(i).isMultiplyCoupon()){
                    userCoupon.setVisibility(View.VISIBLE);
                    userCoupon.setText("不可用券");
                    break;
                }else{
                    userCoupon.setVisibility(View.GONE);
                }
            }
        }else {
            userCoupon.setVisibility(View.GONE);
        }

        // loadData comes first because every later step works on the bean it loads;
        // showWithPriority follows dealSubscript and dealShareEarn, which set up the two views it
        // receives.
        CommodityDealProxy.getDefault().with(helper.itemView.getContext())
                .loadData(mData)
                .settingPrice(commodityPrice, 14, 12, 16, 20, 14)
                .settingPromotionText(config)
                .dealCommodityPic(commodityPic, requestOptions, null, 236, 236)
                .dealSubscript(subscriptView)
                .isShowNearlyBuy(true)
                .dealPromotion(commodityTag, null, commodityName, false, true, 8, false)
                .dealSellout(sellOut)
         .dealShareEarn(earnLayout,earnMoney)
         .showWithPriority(subscriptView,earnLayout,null)

                .dealAddCommodityToCart(addCommodityToCart, mData.isAllowedAddCart(), mData.isAllowedPurchase())
                .addDefaultCommodityClick(helper.itemView, mData)
                .addDefaultAddCartClick(addCommodityToCart, commodityPic, mData,null,true,new BaseObserver<Boolean>() {
                    // Runs after the add-to-cart flow reports a result, whatever the Boolean value
                    // is.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        //加入购物车埋点
                        HashMap<String, Object> objectHashMap = MapFactory.ofObjectMap();
                        objectHashMap.put("商品名称",mData.getCommodityName());
                        objectHashMap.put("商品ID",mData.getCommodityId());
                        // Sends the add-cart event with the commodity name and id, using the
                        // adapter's context.
                        BPSDK.getInstance().track(mContext,"cat_commodity_add-cart_click",objectHashMap);
                    }
                })
                .settingStockAndSale(true, false)
                .dealSpecialByPromotion(goTogether, togetherCount, addCommodityToCart, extraPromotionData, null)
                .dealStartShop(mData, startShop, addCommodityToCart, commodityPic)
                .dealPrice(commodityPrice,true,1,8);

    }


}
