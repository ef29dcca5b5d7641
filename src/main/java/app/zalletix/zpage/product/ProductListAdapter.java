/*
 * Turns a ConfirmShopBean into one flat list of GiftBean rows for a RecyclerView. setData makes a
 * row with prices and spec for each valid partition, followed by that partition's gift rows, and
 * then adds one row per invalid partition marked not effective. Each call rebuilds the list from
 * scratch and refreshes the whole view. onBindViewHolder fills each row's picture, name, spec and
 * quantity, and shows prices only for effective rows. The source price is struck through when it
 * differs from the final price.
 */
package app.zalletix.zpage.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.BuriedCommon;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {

    /**
     * Null until setData gets a non-null bean; while it is null, getItemCount reports 0 and
     * binding does nothing.
     */
    private List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> list;

    public void setData(ConfirmShopBean bean) {
        // A null bean leaves the current list in place and skips the refresh.
        if (null == bean) {
            return;
        }
        list = new ArrayList<>();
        List<ConfirmShopBean.ValidPartitionBean> validPartition = bean.getValidPartition();
        BuriedCommon.getDefault().getUserInfo();

        if (!ListUtils.isEmpty(validPartition)) {
            for (ConfirmShopBean.ValidPartitionBean partitionBean : validPartition) {
                ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean giftBean = new ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean();
                // The quantity is stored as a string, so 3 becomes "3" and is shown as "数量 x3"
                // when bound.
                giftBean.setAmount(partitionBean.getQuantity() + "");
                giftBean.setGiftName(partitionBean.getCommodityName());
                giftBean.setPictureUrl(partitionBean.getPicUrl());

                ConfirmShopBean.ValidPartitionBean.PriceMapBean priceMap = partitionBean.getPriceMap();
                giftBean.setSourcePrice(priceMap.getPostedPrice());// 原价
                giftBean.setFinalPrice(priceMap.getSalesPrice());//销售价格
                giftBean.setSkuSpec(partitionBean.getSpecDesc());//sku
                list.add(giftBean);
                // Gift rows directly follow their parent. For example, valid item A with two
                // gifts, valid item B and one invalid item give the rows A, gift, gift, B,
                // invalid: five in all.
                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> giftDetailVos = partitionBean.getGiftDetailVos();
                if (!ListUtils.isEmpty(giftDetailVos)) {

                    list.addAll(giftDetailVos);
                }

            }

        }
        List<ConfirmShopBean.InvalidPartitionBean> invalidPartition = bean.getInvalidPartition();
        if (!ListUtils.isEmpty(invalidPartition)) {
            for (ConfirmShopBean.InvalidPartitionBean partitionBean : invalidPartition) {
                // Invalid rows get no prices or spec, and setEffective(false) makes binding hide
                // their price view.
                ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean giftBean = new ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean();
                giftBean.setAmount(partitionBean.getQuantity() + "");
                giftBean.setGiftName(partitionBean.getCommodityName());
                giftBean.setPictureUrl(partitionBean.getPicUrl());
                giftBean.setEffective(false);
                list.add(giftBean);
            }
        }

        // The list object was replaced, so the whole view is refreshed rather than single items.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = Decoration.createView(parent.getContext(), R.layout.item_product_list, parent, false);
        return new ProductListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListViewHolder holder, int position) {
        if (null == list) {
            return;
        }
        ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean giftBean = list.get(position);
        Context context = holder.itemView.getContext();
        if (giftBean == null) {
            return;
        }

        // The picture is requested at 160 by 160.
        Decoration.dealPic(context, giftBean.getPictureUrl(), holder.commodityParentPic, 160, 160, null, null);

        CommodityDealProxy.getDefault().hookDealDecorationText(holder.commodityParentName, giftBean.getLabel());
        holder.commodityParentName.create().setContent(giftBean.getLabel(), giftBean.getGiftName());
        holder.skuDetail.setText(giftBean.getSkuSpec());
        holder.num.setText("数量 x" + giftBean.getAmount());
        // Views are recycled, so both branches set the price visibility; a view hidden earlier for
        // an invalid row is shown again here.
        if (giftBean.isEffective()) {
            holder.commodityParentPrice.setVisibility(View.VISIBLE);
            holder.commodityParentPrice.setTextSize(13, 12, 16, 15);
            holder.commodityParentPrice.getTv_price().setTextColor(context.getResources().getColor(R.color.tv_color_black));
            holder.commodityParentPrice.getSourceText().setTextColor(context.getResources().getColor(R.color.tv_color_b2));
            holder.commodityParentPrice.setText(giftBean.getFinalPrice());
            // Prices are compared as strings, so "9.9" and "9.90" count as different and both
            // would be shown.
            if (giftBean.getFinalPrice().equals(giftBean.getSourcePrice())) {
                //如果当前促销价格等于原价格时,不显示原价格
                holder.commodityParentPrice.getSourceText().setVisibility(View.GONE);
            } else {
                holder.commodityParentPrice.getSourceText().setVisibility(View.VISIBLE);

                holder.commodityParentPrice.setSourceText(giftBean.getSourcePrice());

                // The strike-through flag is ORed into the existing paint flags, so the other
                // flags stay set. It remains set on a recycled view, but the branch above hides
                // this text whenever the prices match.
                holder.commodityParentPrice.getSourceText().getPaint().setAntiAlias(true);
                //中划线
                holder.commodityParentPrice.getSourceText().getPaint().setFlags(
                        holder.commodityParentPrice.getSourceText().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            //失效
            holder.commodityParentPrice.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * The holder is an inner class, and ButterKnife.bind fills its fields in the constructor, so
     * they are ready before onBindViewHolder runs.
     */
    class ProductListViewHolder extends RecyclerView.ViewHolder {

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @BindView(R.id.commodityParentLayout)
        ConstraintLayout commodityParentLayout;
        @BindView(R.id.commodityParentPic)
        ImageView commodityParentPic;
        @BindView(R.id.commodityParentName)
        DecorationTextView commodityParentName;
        @BindView(R.id.skuDetail)
        TextView skuDetail;
        /**
         * num takes its id from app.zalletix.draleria.R, unlike the other fields, and the binding
         * class looks it up the same way.
         */
        @BindView(app.zalletix.draleria.R.id.num)
        TextView num;
        @BindView(R.id.commodityParentPrice)
        PriceTagsView commodityParentPrice;
    }
}
