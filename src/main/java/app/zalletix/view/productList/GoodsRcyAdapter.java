/*
 * Holds a list of GoodsBean and binds each one to a grid cell. The cell shows the image, title,
 * pre-sale tag, member price and, when it is higher, the struck-through original price. clearData
 * and addData change the list and notify both this adapter and any WrapAdapter given through
 * addWrapAdapter, so a wrapping adapter also redraws. A click opens the goods detail, using the
 * first non-zero store id among the item's, the adapter's and the current store's.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.utils.StoreUtils;

/**
 * 商品列表（RecyclerView 两列网格）的适配器：商品图、标题（预售前有标签）、会员价和划线原价。
 * 点一格打开商品详情（商品没有门店时用 storeId，为 0 时用当前门店）。外面包了 WrapAdapter 时，
 * 数据变化也通知它。goodsType 表示列表的来源（5 分类商品）。
 */
public class GoodsRcyAdapter extends RecyclerView.Adapter<GoodsRcyAdapter.GoodsHolder> {

    private final Context context;
    private final int storeId;
    /**
     * Backing list; getData hands out this same list, so changes made through it skip the
     * notifications.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    /**
     * Always two decimals: 12.5 becomes "12.50", 0 becomes "0.00".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    private WrapAdapter wrapAdapter;
    /**
     * Stored and returned only; binding does not read it.
     */
    private int goodsType;

    public GoodsRcyAdapter(Context context, int storeId) {
        this.context = context;
        this.storeId = storeId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void addWrapAdapter(WrapAdapter wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    public void clearData() {
        goods.clear();
        changed();
    }

    /**
     * A null list adds nothing, but the change is still announced.
     */
    public void addData(List<GoodsBean> list) {
        if (list != null) {
            goods.addAll(list);
        }
        changed();
    }

    public List<GoodsBean> getData() {
        return goods;
    }

    /**
     * The wrapping adapter is notified as well, so both adapters redraw after a change.
     */
    private void changed() {
        notifyDataSetChanged();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
        final GoodsBean item = goods.get(position);
        // The width hint 400 goes to ImageUrlBuilder, and list_loading_goods2 shows until the
        // image loads.
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(context, item.getPicUrl(), 400),
                R.drawable.list_loading_goods2, holder.picIv);
        holder.titleTv.setText(item.getTitle() == null ? "" : item.getTitle());
        holder.preSaleTv.setVisibility(item.getIsPreSale() == 1 ? View.VISIBLE : View.GONE);
        holder.memberPriceTv.setText("¥" + priceFormat.format(item.getMemberPrice()));
        // Example: price 99 and member price 79 show "¥79.00" and a struck "¥99.00". Equal prices
        // hide the original.
        if (item.getPrice() > item.getMemberPrice()) {
            holder.priceTv.setVisibility(View.VISIBLE);
            holder.priceTv.setText("¥" + priceFormat.format(item.getPrice()));
            // setFlags replaces every paint flag with strike-through plus anti-alias.
            holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.priceTv.setVisibility(View.GONE);
        }
        // Hidden on every bind.
        holder.attributeIv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item store 0 and adapter store 12 give 12; both 0 fall back to
                // StoreUtils.getStoreId.
                int id = item.getStoreId() != 0 ? item.getStoreId() : storeId != 0 ? storeId : StoreUtils.getStoreId(context);
                CenterNavigator.startGoodsDetail(context, item.getLocalItemId(), String.valueOf(id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView picIv;
        final TextView titleTv;
        final TextView preSaleTv;
        final TextView memberPriceTv;
        final TextView priceTv;
        final ImageView attributeIv;

        GoodsHolder(View view) {
            super(view);
            picIv = (ImageView) view.findViewById(R.id.item_goods_pic_iv);
            titleTv = (TextView) view.findViewById(R.id.item_goods_title_tv);
            preSaleTv = (TextView) view.findViewById(R.id.item_goods_pre_sale_tv);
            memberPriceTv = (TextView) view.findViewById(R.id.item_goods_member_price_tv);
            priceTv = (TextView) view.findViewById(R.id.item_goods_price_tv);
            attributeIv = (ImageView) view.findViewById(R.id.item_goods_attribute_iv);
        }
    }
}
