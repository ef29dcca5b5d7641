/*
 * Lists commodity cards for a product-detail section, and commodityStyle chooses the card shape.
 * onCreateViewHolder inflates the commodity3 layout in a grid holder for style "3" and the
 * standard layout otherwise. onBindViewHolder then sizes the card root by style, sets up the name
 * text and hands the bean and views to the CommodityDealProxy chain. The style must be set before
 * holders are created, since the layout is chosen only at creation. setListBeans is the call that
 * refreshes the list.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ProdetailCommodityAdapter extends RecyclerView.Adapter<ProdetailCommodityAdapter.ProdetailCommodityViewHolder> {
    private List<CategoryCommoditiesResult.ListBean> listBeans;
    /**
     * Defaults to "2", which takes the fixed-size branch in onBindViewHolder. A null style is
     * handled the same way.
     */
    private String commodityStyle = "2";


    public void setListBeans(List<CategoryCommoditiesResult.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the layout for the new style. The bind-time sizing
     * and text settings pick it up on the next bind.
     */
    public void setCommodityStyle(String commodityStyle) {
        this.commodityStyle = commodityStyle;
    }


    @NonNull
    @Override
    public ProdetailCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (commodityStyle != null && commodityStyle.equals("3")) {
            return new ProdetailCommodityGridViewHolder(Decoration.createView(parent.getContext(), R.layout.view_prodetail_commodity3, parent, false));
        } else {
            return new ProdetailCommodityViewHolder(Decoration.createView(parent.getContext(), R.layout.view_prodetail_commodity, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ProdetailCommodityViewHolder holder, int position) {
        // Style "1" gives a full-width row 100dp high. Style "3" keeps the params from its own
        // layout. Anything else becomes a fixed card 295dp wide and 100dp high.
        if (commodityStyle != null && commodityStyle.equals("1")) {
            holder.parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(100f)));
        } else if (commodityStyle != null && commodityStyle.equals("3")) {
            //占满剩余空间
        } else {
            holder.parent.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(295f), DisplayUtils.dp2px(100f)));
        }

        if (listBeans != null) {
            CategoryCommoditiesResult.ListBean item = listBeans.get(position);
            // Style "3" reserves exactly two lines for the name, so every grid card gives the name
            // the same height. Other styles hold it to one line.
            holder.commodityName.setTextColor(R.color.tv_color_black, R.color.white).setTextSize(14f, 10f)
                    .setMaxLines(commodityStyle != null && commodityStyle.equals("3") ? 2 : 1)
                    .setMinLines(commodityStyle != null && commodityStyle.equals("3") ? 2 : 1)
                    .create();

            // The proxy gets this row's bean. The cart button depends on both isAllowedAddCart and
            // isAllowedPurchase. The final dealPrice argument is 1 for style "3" and 0 otherwise.
            CommodityDealProxy.getDefault().with(holder.itemView.getContext()).loadData(item).dealAddCommodityToCart(holder.addCommodityToCart, item.isAllowedAddCart(), item.isAllowedPurchase())
                    .dealCommodityPic(holder.commodityPic, null, null, 170).dealSellout(holder.sellOut)
                    .dealPromotion(holder.commodityTag, null, holder.commodityName, false, true, 6, false)
                    .addDefaultAddCartClick(holder.addCommodityToCart, holder.commodityPic, item, null, false, null)
                    .addDefaultCommodityClick(holder.parent, item)
                    .dealPrice(holder.commodityPrice, false, commodityStyle != null && commodityStyle.equals("3") ? 1 : 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (listBeans != null) {
            return listBeans.size();
        }
        return 0;
    }


    class ProdetailCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(app.zalletix.draleria.R.id.commodityTag)
        TAGFlowLayout commodityTag;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ProdetailCommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Has the same fields as the parent holder. It is used only for style "3", so that layout's
     * views fill the same fields.
     */
    class ProdetailCommodityGridViewHolder extends ProdetailCommodityViewHolder {
        public ProdetailCommodityGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
