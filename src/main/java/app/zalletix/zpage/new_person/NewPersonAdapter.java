/*
 * Binds each commodity row of a single layout, handing picture, price, name, tags, sell-out mark
 * and row click to the CommodityDealProxy chain. The image transform and placeholder are built on
 * the first bind and reused for every later row. The add-to-cart button is wired only when the row
 * is not sold out and its last promotion status is 2. A successful add plays a card animation when
 * the screen is a SpecialCommodityActivity, then sends a tracking event.
 */
package app.zalletix.zpage.new_person;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.commodity.SpecialCommodityActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.spike.SpikeCommodityAdapter;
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

public class NewPersonAdapter extends BaseMultiItemQuickAdapter<CategoryCommoditiesResult.ListBean, BaseViewHolder> {
    /**
     * Built once, on the first bind that has a bean, as center crop followed by dp_6 rounded
     * corners, then shared by all later image loads.
     */
    private RequestOptions requestOptions;
    private PlaceholderDrawable placeholderDrawable;
    private List<CategoryCommoditiesResult.ListBean> list;
    /**
     * Status of the row being bound. Each convert call with a bean writes it before reading it, so
     * no row sees another row's value; -1 means the row has no promotions.
     */
    private int status=0;
    /**
     * Only view type 0 is mapped to a layout, so every row inflates view_new_person.
     */
    public NewPersonAdapter(List<CategoryCommoditiesResult.ListBean> list) {
        super(list);
        addItemType(0, R.layout.view_new_person);


    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommoditiesResult.ListBean bean) {
        ImageView commodityPic = helper.getView(R.id.commodityPic);
        ImageView sellOut = helper.getView(R.id.sellOut);
        DecorationTextView commodityName = helper.getView(R.id.commodityName);
        TAGFlowLayout commodityTag = helper.getView(R.id.commodityTag);
        PriceTagsView commodityPrice = helper.getView(R.id.commodityPrice);
        TextView addCommodityToCart = helper.getView(R.id.addCommodityToCart);
        ConstraintLayout commodityParent = helper.getView(R.id.commodityParent);

        if (bean != null) {

            final Context context = helper.itemView.getContext();

            if (requestOptions == null) {
                int dimension = Decoration.getDistance(R.dimen.dp_6);
                requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dimension));
            }

            // Like requestOptions, created from the first row's context and reused for all rows.
            if (placeholderDrawable == null)
                placeholderDrawable = Decoration.createPlaceholderDrawable(context);

            // The builder's settings take effect only when create() closes the chain.
            commodityName.setMaxLines(2).setTextColor(R.color.tv_color_black, R.color.white).setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .create();


            // loadData(bean) comes first in the chain, ahead of the calls that set price, picture,
            // sell-out mark, promotion tags, row click and price display.
            CommodityDealProxy.getDefault()
                    .with(context)
                    .loadData(bean)
                    .settingPrice(commodityPrice, 14f, 12f, 16, 20, 16)
                    .dealCommodityPic(commodityPic, requestOptions, placeholderDrawable)
                    .dealSellout(sellOut)
                    .dealPromotion(commodityTag, null, commodityName, false, true, 8, false)
                    .addDefaultCommodityClick(commodityParent, bean)
                    .dealPrice(commodityPrice, false, 1);

            // Read after dealSellout has run on this row's sellOut view, so the flag belongs to
            // this row.
            boolean isSell = CommodityDealProxy.getDefault().dealSelloutByReturn(sellOut);

            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = bean.getPromotionSummaryInfos();
            //status==2正在秒杀
            if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                    status = promotionSummaryInfos.get(i).getStatus();
                }
            } else {
                 status = -1;

                // Button text is set here only on the no-promotion path, with status -1.
                SpikeCommodityAdapter.changeText(status, context, addCommodityToCart);
            }



            //  增加到购物车
            if (!isSell && status == 2) {


                // The observer receives the sold-out flag after the add-to-cart call and reacts to
                // it.
                CommodityDealProxy.getDefault().addDefaultAddCartClick(addCommodityToCart, commodityPic, bean, null, false, new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSoldout) {
                        super.onNext(isSoldout);

                        // The fly-to-cart animation needs the activity's new-user shop view as its
                        // target, so it runs only inside SpecialCommodityActivity and only when
                        // the item is not sold out.
                        if (context instanceof SpecialCommodityActivity && !isSoldout) {
                            SpecialCommodityActivity activity = (SpecialCommodityActivity) context;
                            CardAnim.addPicCard(activity, commodityPic, activity.getNewUserShop());
                        }
                        // The tracking event carries the commodity name and ID whatever the
                        // sold-out flag was.
                        HashMap<String, Object> map = MapFactory.ofObjectMap();
                        map.put("商品名称", bean.getCommodityName());
                        map.put("商品ID", bean.getCommodityId());
                        BPSDK.getInstance().track(context,"sale_price_add-to-cart",map);
                       }
                });


            } else {
                // The empty listener replaces any add-to-cart listener left on this recycled row
                // by an earlier item, so taps do nothing.
                addCommodityToCart.setOnClickListener(v -> {
                         });
            }

        }

    }

}
