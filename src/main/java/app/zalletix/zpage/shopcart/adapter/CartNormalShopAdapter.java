/*
 * Binds each valid shopping-cart item into a row: check box, picture, name with promotion
 * decoration, spec text, coupon and promotion labels, price by the customer's VIP type, quantity
 * stepper and an optional first gift. convert sets every conditionally shown view on each call,
 * since rows are recycled. Quantity changes are not applied here. The minus and plus buttons, and
 * the check box after updating its item, post ShoppingCartEvent objects on RxBus carrying the
 * item's store and activity positions for a subscriber to act on. storeId must be set before a
 * stepper is tapped, because the listeners read the field at click time.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.zalletix.center.ShopPriceCenter;
import app.zalletix.common.CommodityConfig;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.ShoppingCartBean.ValidPartitionBean.CartItemsBean;
import app.zalletix.entity.resulte.ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean;
import app.zalletix.entity.resulte.TempBean;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.Kv;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class CartNormalShopAdapter extends BaseQuickAdapter<ShoppingCartBean.ValidPartitionBean.CartItemsBean, BaseViewHolder> {


    /**
     * Sent in every quantity-change event; it is read when a button is tapped, not when the row is
     * bound.
     */
    private int storeId;
    private TempBean mTempBean;
    /**
     * Created on the first bind and then shared by all rows; its text sizes are set again on each
     * bind before it is passed to ShopPriceCenter.
     */
    private PriceConfig priceConfig;
    private Fragment fragment;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }


    public void setmTempBean(TempBean mTempBean) {
        this.mTempBean = mTempBean;
    }


    /**
     * Same effect as setmTempBean: both write mTempBean.
     */
    public void setTempBean(TempBean mTempBean) {
        this.mTempBean = mTempBean;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * layoutResId is the row layout BaseQuickAdapter inflates for each item; data may be null.
     */
    public CartNormalShopAdapter(int layoutResId, @Nullable List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> data) {
        super(layoutResId, data);

    }

    /**
     * Runs for every bind, including rebinds of recycled views, which is why giftTag, discount,
     * userCoupon and buyGifItem are given a visibility on every call.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartBean.ValidPartitionBean.CartItemsBean item) {
        CheckBox check = helper.getView(R.id.check);
        ImageView commodityPic = helper.getView(R.id.commodityPic);
        DecorationTextView commodityName = helper.getView(R.id.commodityName);
        TextView commodityDescription = helper.getView(R.id.commodityDescription);
        PriceTagsView commodityPrice = helper.getView(R.id.commodityPrice);
        ImageView iv_item_subtract = helper.getView(R.id.iv_item_subtract);
        TextView tv_item_num = helper.getView(R.id.tv_item_num);
        ImageView iv_item_add = helper.getView(R.id.iv_item_add);
        TextView purchase = helper.getView(R.id.purchase);
        TextView userCoupon = helper.getView(R.id.userCoupon);
        TextView discount = helper.getView(R.id.discount);

        TextView giftTag = helper.getView(R.id.giftTag);

        ImageView commodityGifPic = helper.getView(R.id.commodityGifPic);
        DecorationTextView commodityGifName =  helper.getView(R.id.commodityGifName);
        PriceTagsView commodityGifPrice =  helper.getView(R.id.commodityGifPrice);
        TextView quantity = helper.getView(R.id.quantity);
        ConstraintLayout buyGifItem = helper.getView(R.id.buyGifItem);
        List<PromotionInfosBean> promotionInfos = item.getPromotionInfos();
        // userCoupon ends visible with its label as soon as one promotion is not multiply-coupon,
        // and the loop stops there; multiply-coupon promotions hide it and the loop continues.
        // Example: [true, false] hides and then shows it; [true, true] leaves it hidden; a null or
        // empty list hides it.
        if (!ListUtils.isEmpty( promotionInfos)){

            for (int i = 0; i < promotionInfos.size(); i++) {
                PromotionInfosBean promotionInfosBean = promotionInfos.get(i);
                if (promotionInfosBean.isMultiplyCoupon()) {
                    userCoupon.setVisibility(View.GONE);
                }else {
                    userCoupon.setText("不可用券");
                    userCoupon.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }else {
            userCoupon.setVisibility(View.GONE);
        }

        // The name style is applied on each bind, before any setContent call below.
        commodityName.setMaxLines(2)
                .setTextSize(15, 11)
                .setTextColor(app.zalletix.R.color.dk_color_333333, app.zalletix.R.color.white)
                .boldContent()
                .create();

        // isRealName records whether a promotion of type 5, 6 or 4 has already set a decorated
        // name. giftTag and discount are hidden first so that a recycled row does not keep the
        // previous item's tags.
        boolean isRealName = false;
        giftTag.setVisibility(View.GONE);
        discount.setVisibility(View.GONE);

        if (item.getPromotionInfos() != null){
            // Each promotion is checked against every rule, so one bean may set several views;
            // when several beans match the same rule, the last one wins.
            for (PromotionInfosBean bean : item.getPromotionInfos()) {
                int limitBuyNum = bean.getLimitBuyNum();
                int promotionType = bean.getPromotionType();
                boolean overLimitAvailable = bean.isOverLimitAvailable();
                if (bean.getPromotionType() == 7){
                    giftTag.setVisibility(View.VISIBLE);
                    giftTag.setText(bean.getPromotionTag());
                }
                if (bean.getPromotionType() == 1) {
                    if (TextUtils.isEmpty(bean.getCornerLabel())){
                        discount.setVisibility(View.GONE);
                    }else {
                        discount.setVisibility(View.VISIBLE);
                        discount.setText(bean.getCornerLabel());
                    }
                }
                // Only a positive purchase limit is passed to dealPurchase, which fills the
                // purchase view; a zero limit leaves that view as it was.
                if (limitBuyNum > 0) {
                    ShopPriceCenter.getInstance().dealPurchase(limitBuyNum,promotionType,overLimitAvailable,purchase);
                }

                if (bean.getPromotionType() == 5 || bean.getPromotionType() == 6 || bean.getPromotionType() == 4) {
                    bean.getStatus();
                    // The result of hookDealDecorationText for the corner label is passed as the
                    // decoration, with the item name as the content.
                    commodityName.setContent(CommodityDealProxy.getDefault()
                            .hookDealDecorationText(commodityName, bean.getCornerLabel()), item.getCommodityName());
                    isRealName = true;
                }

            }
        }else {
            isRealName = false;
        }

        // With no type 5, 6 or 4 promotion, the name gets an empty decoration.
        if (!isRealName) {
            commodityName.setContent("", item.getCommodityName());
        }

        if (StringUtils.isEmpty(item.getSpecDesc())) {
            commodityDescription.setVisibility(View.GONE);
        } else {
            commodityDescription.setVisibility(View.VISIBLE);
            commodityDescription.setText(item.getSpecDesc());
        }

        // The old listener is removed before setChecked; otherwise restoring a recycled row's
        // state would fire the previous item's listener and post a check event.
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.isCheck());

        Decoration.dealPic(mContext, item.getPicUrl(), commodityPic, 200, 200, null, null);

        // The count shown here is what the minus and plus buttons read and step from.
        tv_item_num.setText(String.valueOf(item.getQuantity()));
        if (priceConfig ==null){
            priceConfig = new PriceConfig();
        }
        priceConfig.setOriginalPriceUnderlineTextSize(13);
        priceConfig.setOriginalPriceTextSize(12);
        commodityPrice.setPriceSize(14,19,14);



        // Customer info is parsed from the JSON in Constants.getInfo() on every bind; its VIP type
        // chooses the price branch below.
        LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        int vipTypeValue = customerInfoBean.getVipType().getVipType();
        // Sales price as the main text and posted price as the source text are the defaults; a VIP
        // type other than 1, 2 or 3 keeps only these.
        commodityPrice.setText(item.getPriceMap().getSalesPrice());
        commodityPrice.setSourceText(item.getPriceMap().getPostedPrice());
        switch (vipTypeValue) {
            case 1:

                // hasPromotionTag is true when any promotion is type 1 or is listed in
                // CommodityConfig.SPECIAL_TYPE; a null list leaves it false through the loop
                // condition.
                boolean hasPromotionTag = false;
                for (int i = 0; item.getPromotionInfos() != null && i < item.getPromotionInfos().size(); i++) {
                    PromotionInfosBean bean = item.getPromotionInfos().get(i);
                    if (bean.getPromotionType() == 1
                            || CommodityConfig.SPECIAL_TYPE.contains(bean.getPromotionType())) {
                        hasPromotionTag = true;
                    }
                }
                ShopPriceCenter.getInstance().dealOrdinary(item.isIsPromotion(),
                        item.getPriceMap().getSalesPrice(), item.getPriceMap().getPostedPrice(), item.getPriceMap().getPlatinumVipPrice(),
                        commodityPrice, hasPromotionTag,priceConfig);
                break;
            case 2:
                ShopPriceCenter.getInstance().dealBJ(item.getPriceMap().getSalesPrice(), item.getPriceMap().getPostedPrice(), commodityPrice,priceConfig);
                break;
            case 3:
                ShopPriceCenter.getInstance().dealHJ(item.getPriceMap().getSalesPrice(), item.getPriceMap().getPostedPrice(), commodityPrice,priceConfig);
                break;
            default:
                break;

        }

        // Toggling updates the item and the StatusHelper entry keyed by item id, then posts
        // eventType 1 with the store and activity positions.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {

            item.setCheck(isChecked);
            StatusHelper.getInstance().put(item.getItemId(), item.isCheck());
            StatusHelper.getInstance().put(item.getItemId(), item.isCheck());
            Log.e("zs", "-------setOnCheckedChangeListener------");
            RxBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 1)
                    .set("storePosition",item.getParentPosition())
                    .set("activePosition",item.getActivePosition())));


        });
        final TextView finalTvItemNum = tv_item_num;
        // The new count is the displayed text minus one. Example: a row showing 1 gives 0, which
        // posts eventType 2 with the item id and store position and returns; a row showing 3 posts
        // eventType 3 with goodsNum 2 and edit type subtract.
        iv_item_subtract.setOnClickListener(v -> {
            int goodsNum = BaseParser.parseInt(finalTvItemNum.getText().toString()) - 1;

            if (goodsNum == 0) {

                RxBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 2)
                        .set("itemCartIds", item.getItemId())
                        .set("storePosition",item.getParentPosition())));
                return;
            }

            // helper.getLayoutPosition() is read at click time, so it gives the row's current
            // position.
            RxBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 3)
                    .set("shopModel", item)
                    .set("storeId",storeId)
                    .set("goodsNum", goodsNum)
                    .set("shopPosition", helper.getLayoutPosition())
                    .set("storePosition",item.getParentPosition())
                    .set("activePosition",item.getActivePosition())
                    .set("goodsNumEditType", "subtract")));


        });


        // Example: with maxStock 5 and 5 shown, 6 exceeds the stock, so only a toast is shown and
        // no event is posted; with 4 shown, eventType 3 carries goodsNum 5 and edit type add.
        iv_item_add.setOnClickListener(v -> {
            int goodsNum = BaseParser.parseInt(finalTvItemNum.getText().toString()) + 1;


            if (goodsNum > item.getMaxStock()) {
                ToastUtils.init().show("库存不足");
                return;
            }

            Log.e("add", "add");
            RxBus.getDefault().post(new ShoppingCartEvent(Kv.create("eventType", 3)
                    .set("shopModel", item)
                    .set("storeId",storeId)
                    .set("goodsNum", goodsNum)
                    .set("shopPosition", helper.getLayoutPosition())
                    .set("storePosition",item.getParentPosition())
                    .set("activePosition",item.getActivePosition())
                    .set("goodsNumEditType", "add")));

        });

        // Only the first gift is shown; the gift block stays hidden when the list is empty or its
        // first entry is null.
        List<CartItemsBean.GiftBean> giftDetailVos = item.getGiftDetailVos();
        buyGifItem.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(giftDetailVos)){
            ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean giftBean = giftDetailVos.get(0);
            if (giftBean!=null){
                buyGifItem.setVisibility(View.VISIBLE);
                // Tapping the gift opens its product detail only when it has a store commodity id.
                buyGifItem.setOnClickListener(v ->{
                    if (!TextUtils.isEmpty(giftBean.getStoreCommodityId())){
                        DecorationClickProxy.getInstance().jumpProDetail(mContext,giftBean.getStoreCommodityId());
                    }
                });

                commodityGifName.setMaxLines(2)
                        .setTextSize(15, 11)
                        .setTextColor(app.zalletix.R.color.dk_color_333333, app.zalletix.R.color.white)
                        .boldContent()
                        .create();
                // Example: an amount of 2 shows x2.
                quantity.setText("x"+ giftBean.getAmount());
                CommodityDealProxy.getDefault()
                        .hookDealDecorationText(commodityGifName, giftBean.getLabel());
                commodityGifName.setContent(giftBean.getLabel(), giftBean.getGiftName());
                Decoration.dealPic(mContext, giftBean.getPictureUrl(), commodityGifPic, 200, 200, null, null);

                commodityGifPrice.setTextSize(14,14,19,14);
                commodityGifPrice.setOrientation(LinearLayout.HORIZONTAL);
                commodityGifPrice.setOriginalPriceMargin(0,0,0,0);
                commodityGifPrice.setText(giftBean.getFinalPrice());
                commodityGifPrice.setVipNormal();
                commodityGifPrice.setSourceText(giftBean.getSourcePrice());
                commodityGifPrice.getSourceText().getPaint().setAntiAlias(true);
                // The strike-through flag is OR-ed onto the existing paint flags, so flags already
                // set, such as anti-alias, are kept.
                commodityGifPrice.getSourceText().getPaint().setFlags(commodityGifPrice.getSourceText().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
        }




    }

}
