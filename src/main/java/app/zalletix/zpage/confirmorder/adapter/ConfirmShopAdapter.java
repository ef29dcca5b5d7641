/*
 * Renders the valid items of a confirmed order in one of two layouts, chosen by each item's view
 * type. Type 1 is a full row with picture, title with an optional promotion corner label, spec
 * text, prices and a total piece count. Type 2 is a picture thumbnail with a gift badge. For type
 * 1 the price display depends on the customer's VIP tier, read from the JSON in
 * Constants.getInfo() on every bind, and the work goes to the matching ShopPriceCenter routine. A
 * tap on the row's ll_s area is passed to the ConfirmShopLookAllListener given at construction.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

/**
 * function: 确认订单 -- 商店信息
 */

public class ConfirmShopAdapter extends BaseMultiItemQuickAdapter<ConfirmShopBean.ValidPartitionBean,BaseViewHolder> {
    /**
     * These values are matched against each item's view type, but convert switches on the literals
     * 1 and 2. Changing these fields without changing those cases would leave rows unbound.
     */
    public static int NUMBER_ONE = 1;
    public static int NUMBER_ONE_PIC = 2;
    /**
     * It may be null, in which case taps on the summary area do nothing.
     */
    private ConfirmShopLookAllListener listener;
    public ConfirmShopAdapter(List<ConfirmShopBean.ValidPartitionBean> data,ConfirmShopLookAllListener lookAllListener) {
        super(data);
        listener = lookAllListener;
        addItemType(NUMBER_ONE,R.layout.item_confirm_order_activity_shop);
        addItemType(NUMBER_ONE_PIC,R.layout.item_confirm_order_activity_item_shop_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmShopBean.ValidPartitionBean item) {
        // This becomes true once any promotion has set a corner label on the title. It decides
        // whether the plain title without a label is applied after the loop.
        boolean label =false;
        switch (helper.getItemViewType()){
            case 1:
                ImageView img  = helper.getView(app.zalletix.draleria.R.id.iv_icon);
                DecorationTextView title = helper.getView(R.id.iv_item_confirm_order_activity_shop_name);
                TextView commodityDescription = helper.getView(app.zalletix.draleria.R.id.commodityDescription);
                PriceTagsView priceMap = helper.getView(R.id.ptv_item_confirm_order_activity_shop_price);
                TextView num = helper.getView(R.id.ptv_item_confirm_order_activity_shop_num);
                // The customer's stored JSON is parsed anew on every type 1 bind. Its VIP tier
                // picks one of three pricing routines below, and any other tier leaves the base
                // prices set just after this.
                LoginResult.CustomerInfoBean customerInfo = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
                int vip = customerInfo.getVipType().getVipType();
                // The base prices go on first, with an empty posted price shown as blank text. The
                // tier routines below may then override what the price view shows.
                priceMap.hideOnlyLeft();
                priceMap.setText(item.getPriceMap().getSalesPrice());
                priceMap.setSourceText(StringUtils.isEmpty(item.getPriceMap().getPostedPrice()) ? "" : item.getPriceMap().getPostedPrice());
                if (StringUtils.isEmpty(item.getSpecDesc())) {
                    commodityDescription.setVisibility(View.GONE);
                } else {
                    commodityDescription.setVisibility(View.VISIBLE);
                    commodityDescription.setText(item.getSpecDesc());
                }
                // For tier 1 the promotions are scanned for any of type 1. A null list ends the
                // loop at once, so hasPromo stays false. For example, promotion types [4, 1] give
                // hasPromo true.
                if(vip == 1){
                    boolean hasPromo = false;
                    for(int i =0;item.getPromotionInfos() != null && i<item.getPromotionInfos().size();i++){
                        ConfirmShopBean.ValidPartitionBean.PromotionInfosBean mBean = item.getPromotionInfos().get(i);
                        if(mBean.getPromotionType() == 1){
                            hasPromo = true;
                        }
                    }
                    // The pricing routine gets both the item's own isIsPromotion flag and the
                    // result of the scan above. It also gets the platinum VIP price, which the
                    // other two tiers do not receive.
                    ShopPriceCenter.getInstance().dealOrdinary(item.isIsPromotion(),
                            item.getPriceMap().getSalesPrice(),
                            item.getPriceMap().getPostedPrice(),
                            item.getPriceMap().getPlatinumVipPrice(),
                            priceMap,
                            hasPromo,
                                    null);
                }else if(vip == 2){
                    ShopPriceCenter.getInstance().dealBJ(item.getPriceMap().getSalesPrice(),
                            item.getPriceMap().getPostedPrice(),
                            priceMap,
                            null);
                }else if(vip ==3){
                    ShopPriceCenter.getInstance().dealHJ(item.getPriceMap().getSalesPrice(),
                            item.getPriceMap().getPostedPrice(),
                            priceMap,
                            null);
                }
                PicassoUtils.loadImage(mContext,item.getPicUrl(),img);
                // Promotion types 4, 5, 6 and 8 each set the title with their corner label. When
                // several match, each one overwrites the last, so the final match in list order is
                // the label shown.
                if(item.getPromotionInfos() != null){
                    for(ConfirmShopBean.ValidPartitionBean.PromotionInfosBean info: item.getPromotionInfos()){
                        if(info.getPromotionType() == 5||info.getPromotionType() == 6||info.getPromotionType() == 4||info.getPromotionType() == 8){
                            title.setContent(CommodityDealProxy.getDefault().hookDealDecorationText(title,info.getCornerLabel()),item.getCommodityName());
                            label = true;
                        }
                    }
                }
                if(!label){
                    title.setContent("",item.getCommodityName());
                }
                // The count comes from allTotal, so gift pieces are included next to the item's
                // own quantity.
                num.setText("\u5171"+allTotal(item)+"\u4ef6");
                // The click handler is replaced on every bind. The listener is checked at click
                // time rather than at bind time.
                helper.getView(R.id.ll_s).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onLookAll();
                        }
                    }
                });
                break;
            case 2:
                ImageView pic = helper.getView(app.zalletix.draleria.R.id.iv_icon);
                ImageView giftTag  = helper.getView(R.id.gift);
                // The type 2 layout shows only the picture and the gift badge. Price, name and
                // count are not bound for these rows.
                giftTag.setVisibility(item.isGift()?View.VISIBLE:View.GONE);
                PicassoUtils.loadImage(mContext,item.getPicUrl(),pic);

                break;
            default:
                break;
        }
    }

    /**
     * 得到所有的件数，包括赠品
     * @return
     */
    private int allTotal(ConfirmShopBean.ValidPartitionBean bean){
        // Adds the item's quantity to the quantity of each gift. For example, an item quantity of
        // 2 with gifts of 1 and 3 gives 6. When ListUtils.isEmpty reports the gift list empty,
        // only the item's own quantity counts.
        int total = 0;
        List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> gifts = bean.getGiftDetailVos();
        total += bean.getQuantity();
        if(!ListUtils.isEmpty(gifts)){
            for(int i =0;i<gifts.size();i++){
                total+=gifts.get(i).getQuantity();
            }
        }
        return total;
    }

    /**
     * Called without arguments when the summary area of a type 1 row is tapped, so the host
     * decides what to show.
     */
    public interface ConfirmShopLookAllListener{
        void onLookAll();
    }
}
