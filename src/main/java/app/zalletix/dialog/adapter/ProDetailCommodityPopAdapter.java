/*
 * Lists commodities in a RecyclerView for a pop-up, one CategoryCommoditiesResult.ListBean per
 * row. Row views come from Decoration.createView. onBindViewHolder styles the name, then passes
 * the entity and the row's views to one CommodityDealProxy chain that sets the picture, sold-out
 * mark, promotion tags, price, and the add-to-cart and row click handlers. getListBeans returns a
 * filtered new list rather than the stored one.
 */
package app.zalletix.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ProDetailCommodityPopAdapter extends RecyclerView.Adapter<ProDetailCommodityPopAdapter.ProDetailCommodityPopViewHolder> {

    private List<CategoryCommoditiesResult.ListBean> listBeans;

    public void setList(List<CategoryCommoditiesResult.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * 获取可加购的商品列表
     */
    public List<CategoryCommoditiesResult.ListBean> getListBeans() {
        // If no list is set this returns null; a set list with no addable items gives an empty new
        // list, and the filter never changes the stored list.
        if (listBeans != null) {
            List<CategoryCommoditiesResult.ListBean> list = new ArrayList<>();
            for (CategoryCommoditiesResult.ListBean bean : listBeans) {
                if (bean.isAllowedAddCart()) {
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public ProDetailCommodityPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProDetailCommodityPopViewHolder(Decoration.createView(parent.getContext(), R.layout.view_prodetail_commodity_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(ProDetailCommodityPopViewHolder holder, int position) {
        // Rows are bound only when a list is set; getItemCount reports 0 otherwise, so this
        // normally holds.
        if (listBeans != null) {
            final CategoryCommoditiesResult.ListBean entity = listBeans.get(position);

            // The name view is reset on each bind with fixed colours and sizes and a one-line
            // limit, before the proxy chain also receives it in dealPromotion.
            holder.commodityName
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .setTextSize(14, 10)
                    .setMaxLines(1)
                    .create();


            // Uses the row's own context. The add-to-cart image gets its state from the two
            // allowed flags plus a default click, and the parent layout gets the commodity click.
            CommodityDealProxy.getDefault().with(holder.itemView.getContext())
                    .loadData(entity)
                    .dealAddCommodityToCart(holder.addCommodityToCart, entity.isAllowedAddCart(), entity.isAllowedPurchase())
                    .dealCommodityPic(holder.commodityPic, null, null, 170)
                    .dealSellout(holder.sellOut)
                    .dealPromotion(holder.commodityTag, null, holder.commodityName, false, true, 6, false)
                    .addDefaultAddCartClick(holder.addCommodityToCart, holder.commodityPic, entity, null, false,null)
                    .addDefaultCommodityClick(holder.parent, entity)
                    .dealPrice(holder.commodityPrice, false, 1);

        }

    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class ProDetailCommodityPopViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        DecorationTextView commodityName;
        @BindView(app.zalletix.draleria.R.id.commodityTag)
        TAGFlowLayout commodityTag;
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        ImageView addCommodityToCart;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public ProDetailCommodityPopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
