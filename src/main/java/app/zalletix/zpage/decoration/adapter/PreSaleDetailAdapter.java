/*
 * Shows pre-sale promotion groups as one flat RecyclerView list in which a divider row heads each
 * group's commodities. setList flattens the entities into list and inserts a header bean with
 * extra type 1 before each non-empty group. getItemViewType reads that type back,
 * onCreateViewHolder inflates the divider layout for 1 and the commodity layout otherwise, and
 * onBindViewHolder fills each row according to its holder class. The header's text and status
 * travel inside one comma-joined string that the divider bind splits again.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 分组适配器
 */
public class PreSaleDetailAdapter extends RecyclerView.Adapter {


    /**
     * Flattened rows: header beans mixed with the groups' own commodity beans. It stays null until
     * setList gets a non-null list, and while it is null the adapter reports no items.
     */
    private List<CategoryCommoditiesResult.ListBean> list;
    private boolean showShoppingCart;
    private DecorationEntity.DecorationModule decorationModule;

    public PreSaleDetailAdapter(boolean showShoppingCart) {
        this.showShoppingCart = showShoppingCart;
    }

    /**
     * A null argument keeps the previous list. Each non-null call builds a fresh list, so earlier
     * rows are dropped rather than appended to.
     */
    public void setList(List<PromotionCommodityEntity> originalList) {
        if (originalList != null) {
            list = new ArrayList<>();
            for (int i = 0; i < originalList.size(); i++) {
                PromotionCommodityEntity entity = originalList.get(i);
                // Groups without commodities get no header either, so no divider ever stands
                // alone.
                if (ListUtils.isEmpty(entity.getPromotionCommodities())) {
                    continue;
                }
                CategoryCommoditiesResult.ListBean group = new CategoryCommoditiesResult.ListBean();
                // The conditional covers the whole concatenation. Info "Starts soon" with status 2
                // gives "Starts soon,2", while a null info gives "" and drops the status as well.
                group.setExtraStr(entity.getPresaleInfoStr() == null ? "" : entity.getPresaleInfoStr() + "," + entity.getStatus());
                group.setExtraType(1);
                list.add(group);
                list.addAll(entity.getPromotionCommodities());
            }
        }
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the header mark set in setList. Every other type, including whatever the
        // commodity beans carry, gets the commodity layout.
        if (viewType == 1) {
            return new PreSaleDivideViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_pre_sale_divide, parent, false));
        }
        return new PreSaleCommodityViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_pre_sale_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof PreSaleCommodityViewHolder) {
            PreSaleCommodityViewHolder infoHolder = (PreSaleCommodityViewHolder) holder;
            CategoryCommoditiesResult.ListBean item = list.get(position);

            infoHolder.commodityName.setTextSize(15f, 10f).setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1).setMaxLines(2).create();


            // All item-specific work goes to the proxy chain, which receives this row's bean and
            // views. decorationModule is null here unless setDecorationModule was called first,
            // and showShoppingCart comes from the constructor.
            CommodityDealProxy.getDefault().with(context).loadData(item)
                    .settingPrice(infoHolder.commodityPrice, 13f, 18f, 14, 18, 14)
                    .dealAddCommodityToCart(infoHolder.addCommodityToCart, item.isAllowedAddCart(), showShoppingCart)
                    .dealCommodityPic(infoHolder.commodityPic, null, null, 0, 0)
                    .dealCommodityPrice(infoHolder.commodityPrice, false)
                    .dealPromotion(null, null, infoHolder.commodityName, false, false, 8, false)
                    .addDefaultCommodityClick(infoHolder.parent, item, decorationModule, null)
                    .addDefaultAddCartClick(infoHolder.addCommodityToCart, infoHolder.commodityPic, item, decorationModule, true, null);
        } else if (holder instanceof PreSaleDivideViewHolder) {
            PreSaleDivideViewHolder divideViewHolder = (PreSaleDivideViewHolder) holder;
            String extra = list.get(position).getExtraStr();
            // Splitting at the last comma keeps commas inside the info text, so "A,B,2" shows
            // "A,B" with status "2". Without a comma (the "" case) the whole string is the text
            // and the colour is not touched.
            int comma = extra.lastIndexOf(',');
            String[] s = comma < 0 ? new String[]{extra} : new String[]{extra.substring(0, comma), extra.substring(comma + 1)};
            divideViewHolder.divideContent.setText(s[0]);
            if (s.length > 1) {
                // Status "2" selects color_copy. Any other status selects tv_color_999.
                if (s[1].equals("2")) {
                    divideViewHolder.divideContent.setTextColor(context.getResources().getColor(R.color.color_copy));
                } else {
                    divideViewHolder.divideContent.setTextColor(context.getResources().getColor(R.color.tv_color_999));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        if (list != null) {
            // Read straight from the bean, so the bean's extra type alone decides which holder
            // class the row gets.
            return list.get(position).getExtraType();
        }
        return super.getItemViewType(position);
    }

    class PreSaleCommodityViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public PreSaleCommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PreSaleDivideViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.divideContent)
        TextView divideContent;

        public PreSaleDivideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
