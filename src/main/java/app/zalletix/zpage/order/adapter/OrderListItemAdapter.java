/*
 * Binds the commodity rows of an order confirmation into one of two layouts, chosen by each item's
 * view type. Type 1 shows a full row: picture, name, final and original price, an adapter-wide
 * spec description, total count and tag badges. Type 2 shows only the picture, a gift marker and
 * tag badges. In both types the tag badges come from a JSON string on the item, parsed by a Gson
 * instance that is created when first needed and kept for later binds.
 */
package app.zalletix.zpage.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.CommodityTag;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.StringUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 确认订单条目
 */
public class OrderListItemAdapter extends BaseMultiItemQuickAdapter<OrderBeanRequest.CommodityInfo, BaseViewHolder> {

    /**
     * These are view-type keys registered in the constructor, but convert switches on the literal
     * values 1 and 2.
     */
    public static int NUMBER_ONE = 1;

    public static int NUMBER_ONE_PIC = 2;

    private RequestOptions requestOptions = Decoration.createRequestOptions();
    private int picW = 160;

    /**
     * A single spec description, given at construction, is shown on every type 1 row and hidden
     * when empty.
     */
    private String mSpecDesc;
    private Gson gson;

    public OrderListItemAdapter(List<OrderBeanRequest.CommodityInfo> data, String specDesc) {
        super(data);
        this.mSpecDesc = specDesc;
        addItemType(NUMBER_ONE, R.layout.item_confirm_order_activity_shop);
        addItemType(NUMBER_ONE_PIC, R.layout.item_confirm_order_activity_item_shop_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBeanRequest.CommodityInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_pic_url = helper.getView(R.id.iv_icon);
                DecorationTextView tv_name = helper.getView(R.id.iv_item_confirm_order_activity_shop_name);
                TextView commodityDescription = helper.getView(R.id.commodityDescription);

                PriceTagsView priceTagsView = helper.getView(R.id.ptv_item_confirm_order_activity_shop_price);
                TextView tv_number = helper.getView(R.id.ptv_item_confirm_order_activity_shop_num);
                SubscriptView commoditySub = helper.getView(R.id.commodityPicSub);

                int vipType = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class).getVipType().getVipType();
                priceTagsView.hideOnlyLeft();
                priceTagsView.setText(item.getFinalPrice());
                priceTagsView.setSourceText(StringUtils.isEmpty(item.getPrice()) ? "" : item.getPrice());
                if (StringUtils.isEmpty(mSpecDesc)) {
                    commodityDescription.setVisibility(View.GONE);
                } else {
                    commodityDescription.setVisibility(View.VISIBLE);
                    commodityDescription.setText(mSpecDesc);
                }
                // Pictures are requested at a fixed 160 by 160 size with the adapter's shared
                // request options.
                Decoration.dealPic(mContext, item.getPicUrl(), iv_pic_url, picW, picW, requestOptions, null);
                tv_name.setContent("", item.getName());
                // The count is shown as a total of pieces; for example, a count of 3 gives 共3件.
                tv_number.setText("共" + item.getCount() + "件");

                if (null == gson) {
                    gson = new Gson();
                }
                // An empty tag string yields a null list, which is passed to dealSubscript as is;
                // otherwise the JSON is read as a list of CommodityTag.
                List<CommodityTag> commodityTagList = !TextUtils.isEmpty(item.getCommodityTags()) ? gson.fromJson(item.getCommodityTags(), new TypeToken<List<CommodityTag>>() {
                }.getType()) : null;
                CommodityDealProxy.getDefault().dealSubscript(commoditySub, commodityTagList);
                break;
            case 2:
                ImageView iv_pic_urls = helper.getView(R.id.iv_icon);
                ImageView gift = helper.getView(R.id.gift);
                SubscriptView commoditySubs = helper.getView(R.id.commodityPicSub);
                // The gift marker is shown only for gift items and hidden otherwise, since a
                // rebound row may have shown it before.
                gift.setVisibility(item.isGift() ? View.VISIBLE : View.GONE);

                Decoration.dealPic(mContext, item.getPicUrl(), iv_pic_urls, picW, picW, requestOptions, null);

                if (null == gson) {
                    gson = new Gson();
                }
                // Same tag parsing as the full row, so both layouts show identical badges for an
                // item.
                List<CommodityTag> commodityTagList1 = !TextUtils.isEmpty(item.getCommodityTags()) ? gson.fromJson(item.getCommodityTags(), new TypeToken<List<CommodityTag>>() {
                }.getType()) : null;
                CommodityDealProxy.getDefault().dealSubscript(commoditySubs, commodityTagList1);

                break;
        }
    }
}
