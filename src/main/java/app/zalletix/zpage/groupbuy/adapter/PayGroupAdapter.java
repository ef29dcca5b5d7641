/*
 * Binds each group-buy commodity bean to a single card layout in a multi-item list. The
 * constructor registers that one layout and fixes a square picture size from the screen width.
 * convert fills in the sold count and the coupon notice itself, then hands price, picture,
 * sell-out, share-earn, promotion tags and click handling to one CommodityDealProxy chain. The
 * Glide options and the promotion text config are built on the first bind and reused for every
 * later card.
 */
package app.zalletix.zpage.groupbuy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class PayGroupAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
    private HashMap<String, Object> map;
    private RequestOptions requestOptions;
    private PromotionTextConfig config;
    /**
     * Side of the square picture in pixels, computed once in the constructor and applied to every
     * card.
     */
    private int picHeight = 0;

    public PayGroupAdapter(List<CategoryCommoditiesResult.ListBean> list) {
        super(list);
        // Only type 0 is registered, so every bean is expected to report that item type to get
        // this layout.
        addItemType(0, R.layout.view_pay_group);
        // This is the screen width minus two 15dp and two 5dp gaps, halved for two columns; for
        // example, 1080 px with gaps of 45 px and 15 px gives (1080 - 90 - 30) / 2 = 480.
        picHeight = (Decoration.screenWidth() - Decoration.getDp15() * 2 - Decoration.getDp5() * 2) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean item) {
        ImageView picImg = helper.getView(app.zalletix.draleria.R.id.commodityPic);
        DecorationTextView name = helper.getView(app.zalletix.draleria.R.id.commodityName);
        TAGFlowLayout tag = helper.getView(app.zalletix.draleria.R.id.commodityTag);
        PriceTagsView price = helper.getView(app.zalletix.draleria.R.id.commodityPrice);
        TextView tvSale = helper.getView(R.id.tvSale);
        LinearLayout earnLayout = helper.getView(app.zalletix.draleria.R.id.earnLayout);
        TextView earnMoney = helper.getView(app.zalletix.draleria.R.id.earnMoney);
        TextView discountTag = helper.getView(R.id.discountTag);
        ImageView ivSellOut = helper.getView(app.zalletix.draleria.R.id.sellOut);
        TextView tvCoupon = helper.getView(app.zalletix.draleria.R.id.coupon);
        ConstraintLayout parentLayout = helper.getView(app.zalletix.draleria.R.id.commodityParent);
        TextView tvTogetherCount = helper.getView(app.zalletix.draleria.R.id.togetherCount);//人拼
        TextView tvGoTogether = helper.getView(app.zalletix.draleria.R.id.goTogether);//去拼单
        // An empty sold count hides the label instead of showing a blank number.
        if (!StringUtils.isEmpty(item.getSoldNum())) {
            tvSale.setVisibility(View.VISIBLE);
            tvSale.setText("已拼" + item.getSoldNum() + "件");
        } else {
            tvSale.setVisibility(View.GONE);
        }
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = item.getPromotionSummaryInfos();
        // The coupon notice shows as soon as any promotion is not multiply-coupon, and the loop
        // stops there; if every promotion is multiply-coupon, or the list is empty, the notice
        // stays hidden.
        if (!ListUtils.isEmpty(promotionSummaryInfos)) {
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                if (!promotionSummaryInfos.get(i).isMultiplyCoupon()) {
                    tvCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText("不可用券");
                    break;
                } else {
                    tvCoupon.setVisibility(View.GONE);
                }
            }

        } else {
            tvCoupon.setVisibility(View.GONE);
        }
        // Built lazily on the first bind and shared by all cards, since the rounding radius does
        // not vary per item.
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }
        // The layout params are replaced on each bind, so the picture is picHeight square whatever
        // the layout file sets.
        picImg.setLayoutParams(new ConstraintLayout.LayoutParams(picHeight, picHeight));

        Context context = helper.itemView.getContext();

        name.setMaxLines(2)
                .setTextColor(R.color.tv_color_black, R.color.white)
                .setTextSize(15, 11)
                .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                .create();

        // One config object serves every card; its size values are set again on each bind, so
        // values left by an earlier bind are reset.
        if (config == null) {
            config = new PromotionTextConfig();
        }
        config.setMaxEms(8);
        config.setContentTextSize(12);
        tvCoupon.setTextSize(12);

        if (item != null) {
            // The proxy is loaded with the item first, and each later deal call works on it; the
            // click tag is "peopleBuy" only when the adapter has a header view, and empty
            // otherwise.
            CommodityDealProxy.getDefault().with(context)
                    .loadData(item)
                    .settingPrice(price, 14, 12, 16, 20, 16)
                    .settingPromotionText(config)
                    .dealCommodityPic(picImg, requestOptions, null, 336)
                    .dealSellout(ivSellOut)
                    .dealShareEarn(earnLayout, earnMoney)
                    .dealPromotion(tag, null, name, false, false, 100, true)
                    .addSearchCommodityClick(parentLayout, item, getHeaderLayout() != null ? "peopleBuy" : "")
                    .dealPrice(price, false, 1);

        }


    }
}
