/*
 * Builds each commodity cell in code as a fixed-width column with a square picture above a
 * single-line price, then binds it from a ListBean. setList replaces the items and redraws them.
 * The module is only held for callers through getModule and plays no part in binding. The picture
 * is loaded through CommodityDealProxy, and a tap goes to DecorationClickProxy.jumpProDetail with
 * the store commodity id.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import java.util.List;

/**
 * The commodities a coupon of a coupon module applies to, in a horizontal row under the coupon:
 * picture and price of each; a tap opens the commodity.
 */
public class CouponCommodityAdapter extends RecyclerView.Adapter<CouponCommodityAdapter.CommodityViewHolder> {

    /**
     * Null until setList is called, and the count is then zero.
     */
    private List<CategoryCommoditiesResult.ListBean> list;
    private DecorationEntity.DecorationModule module;

    public void setModule(DecorationEntity.DecorationModule module) {
        this.module = module;
    }

    public DecorationEntity.DecorationModule getModule() {
        return module;
    }

    public void setList(List<CategoryCommoditiesResult.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One dimension sets both the cell width and each side of the picture, so every picture is
        // square and exactly as wide as its cell.
        int size = Decoration.getDistance(R.dimen.dp_75);
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pic = new ImageView(parent.getContext());
        // A picture of other proportions is cropped to fill the square rather than letterboxed.
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(pic, new LinearLayout.LayoutParams(size, size));
        TextView price = new TextView(parent.getContext());
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        price.setTextColor(Color.parseColor("#FF5400"));
        // A long price stays on one line instead of wrapping under the fixed cell width.
        price.setSingleLine(true);
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceParams.topMargin = Decoration.getDp5();
        root.addView(price, priceParams);
        return new CommodityViewHolder(root, pic, price);
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder holder, int position) {
        CategoryCommoditiesResult.ListBean bean = list.get(position);
        CommodityDealProxy.getDefault().with(holder.itemView.getContext())
                .loadData(bean)
                .dealCommodityPic(holder.pic, Decoration.createRequestOptions(), Decoration.createPlaceholderDrawable(holder.itemView.getContext()));
        // Prefixes the price with ¥, so "19.90" shows as "¥19.90". An empty or null price shows
        // nothing rather than a lone sign.
        holder.price.setText(TextUtils.isEmpty(bean.getFinalPrice()) ? "" : "¥" + bean.getFinalPrice());
        // The bean is captured at bind time. Each rebind sets a new listener, so a recycled cell
        // opens its current commodity.
        holder.itemView.setOnClickListener(v -> DecorationClickProxy.getInstance().jumpProDetail(v.getContext(), bean.getStoreCommodityId()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class CommodityViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView price;

        CommodityViewHolder(@NonNull LinearLayout itemView, ImageView pic, TextView price) {
            super(itemView);
            this.pic = pic;
            this.price = price;
        }
    }
}
