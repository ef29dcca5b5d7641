/*
 * Shows the products of an order detail page in a single row layout, each product optionally
 * followed by its gifts. A caller first flattens the raw items with dealData, which records the
 * flattened size, and then hands the list to the adapter. isShowBottomItem compares the current
 * data size with that recorded size to decide whether the last row gets rounded bottom corners.
 * setOrderType and setGroupNumber set state that every bind reads: the order type chooses between
 * a points line and a price, and the group number adds a group-buy label to names that are not
 * gifts.
 */
package app.zalletix.zpage.order.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.CommodityTag;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.OrderDetailPriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderDetailsAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> {

    private int mGroupNumber = 0;
    /**
     * -1 means the order type was never set; convert then leaves the price and points visibility
     * as the layout defines them.
     */
    private int mOrderType = -1;

    /**
     * Created on the first bind and reused for every later row.
     */
    private Gson gson;
    private RequestOptions requestOptions = Decoration.createRequestOptions();
    private int picW = 220;
    //商品与赠品合计的条目数量
    private int originItemSize;

    public OrderDetailsAdapter(List<OrderItem> data) {
        super(data);
        addItemType(0, R.layout.item_order_details_list);
    }

    /**
     * Returns false when there is no data, and otherwise true once the shown rows reach the size
     * recorded by dealData. For example, two products where one has one gift record 3: with 2 rows
     * shown the result is false, and with 3 it is true. Before dealData runs the recorded size is
     * 0, so any non-null data gives true.
     */
    public boolean isShowBottomItem() {
        return getData() != null ? getData().size() >= originItemSize : false;
    }

    /**
     * Returns a new list in which each item is followed by its gifts, with each gift flagged, and
     * records the list size for isShowBottomItem. It does not replace the adapter's data. Null
     * input returns null and leaves the recorded size unchanged.
     */
    public List<OrderItem> dealData(final Collection<? extends OrderItem> newData) {
        if (newData != null) {
            List<OrderItem> itemList = new ArrayList<>();
            for (OrderItem data : newData) {
                itemList.add(data);
                if (!ListUtils.isEmpty(data.getGifts())) {
                    for (OrderItem gift : data.getGifts()) {
                        gift.setGift(true);
                        itemList.add(gift);
                    }
                }
            }
            originItemSize = itemList.size();
            return itemList;
        }
        return null;
    }


    public void setOrderType(int orderType) {
        this.mOrderType = orderType;
    }

    /**
     * setGroupNumber 大于0 是团购
     */
    public void setGroupNumber(int number) {
        this.mGroupNumber = number;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        LinearLayout rootParent = helper.getView(R.id.rootParent);
        OrderDetailPriceTagsView priceTagsView = helper.getView(R.id.price_view);
        DecorationTextView tv_name = helper.getView(R.id.tv_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvSpecDesc = helper.getView(R.id.commodityDescription);
        TextView tvIntegral = helper.getView(R.id.tv_integral);
        SubscriptView commoditySub = helper.getView(R.id.commodityPicSub);

        Decoration.dealPic(mContext, item.getPicUrl(), helper.getView(R.id.iv_picUrl), picW, picW, requestOptions, null);

        priceTagsView.hideOnlyLeft();
        priceTagsView.setText(item.getFinalPrice());
        priceTagsView.setOrderDetailPrice();
        if (mOrderType != -1) {
            // Order type 7 shows the points consumed in place of the price.
            if (mOrderType == 7) {
                tvIntegral.setVisibility(View.VISIBLE);
                priceTagsView.setVisibility(View.GONE);
                tvIntegral.setText("消耗: " + item.getIntegral() + "积分");
            } else {
                tvIntegral.setVisibility(View.GONE);
                priceTagsView.setVisibility(View.VISIBLE);
                priceTagsView.getTv_price().setTextColor(Color.parseColor("#333333"));

                LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                if (null != userInfo) {
                    int vipType = userInfo.getVipType().getVipType();
                    // A VIP type of 2 switches the price view to its VIP style; missing user info,
                    // or any other type, keeps the default style.
                    if (vipType == 2) {
                        priceTagsView.setVipBJ();
                    }
                }

            }
        }

        //厂商赠品
        String groupStr;
        // The gift label takes precedence over the group-buy label, so a gift row in a group order
        // is still shown as a gift; any nonzero group number produces the group label.
        if (item.isGift()) {
            groupStr = "赠品";
            CommodityDealProxy.getDefault().hookDealDecorationText(tv_name, "赠品");
        } else if (mGroupNumber != 0) {
            groupStr = mGroupNumber + "人团";
            CommodityDealProxy.getDefault().hookDealDecorationText(tv_name, "团");
        } else {
            groupStr = "";
        }
        tv_name.setMaxLines(2).setTextSize(15, 10)
                .setTextColor(R.color.tv_color_black, R.color.white)
                .create().setContent(groupStr, item.getName());

        tvCount.setText("数量:" + item.getCount());
        if (StringUtils.isEmpty(item.getSpecDesc())) {
            tvSpecDesc.setVisibility(View.GONE);
        } else {
            tvSpecDesc.setVisibility(View.VISIBLE);
            tvSpecDesc.setText(item.getSpecDesc());
        }

        if (null == gson) {
            gson = new Gson();
        }
        //商品多标签
        List<CommodityTag> commodityTagList = !TextUtils.isEmpty(item.getCommodityTags()) ? gson.fromJson(item.getCommodityTags(), new TypeToken<List<CommodityTag>>() {
        }.getType()) : null;
        CommodityDealProxy.getDefault().dealSubscript(commoditySub, commodityTagList);

        // Layout position minus one is compared with the last data index. For example, with 3
        // items the rounded bottom goes to the row at layout position 3, and only while
        // isShowBottomItem holds.
        int itemPosition = helper.getLayoutPosition() - 1;
        int lastItemPosition = getData().size() - 1;
        if (itemPosition == lastItemPosition && isShowBottomItem()) {
            rootParent.setBackgroundResource(R.drawable.bg_ffffff_bottom_radius15);
        } else {
            // Every other row clears any rounded background left from an earlier bind and paints
            // plain white, because a holder can be rebound to a different position.
            rootParent.setBackground(null);
            rootParent.setBackgroundColor(rootParent.getContext().getResources().getColor(R.color.white));
        }
    }
}
