/*
 * Fills one cell of a goods grid from a GoodsBean: picture, title, pre-sale mark, member price, a
 * struck-through original price and a trade-type badge, and opens the goods detail on tap. Cells
 * are recycled, so every view in a cell is set on each call, including hiding whatever the goods
 * does not need. goodsType is only stored and read back here; nothing in getView uses it.
 */
package app.zalletix.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.U1CityAdapter;

import java.text.DecimalFormat;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.modelWork.scan.GoodsTagModelWork;

/**
 * 旧版商品列表（热卖、新品、国家馆、搜索结果等）的两列商品格子：图片、标题（预售商品前有"预售"标签）、
 * 会员价、原价（与会员价相同时不显示）、跨境/保税标签。点格子打开商品详情。
 * goodsType 表示列表的来源（1 热卖，2 国家馆，3 新品，6 搜索），打开详情时没有门店的商品用当前门店。
 */
public class GoodsAdapter extends U1CityAdapter<GoodsBean> {

    /**
     * Always two decimals, so 12.5 shows as ¥12.50 and 3 as ¥3.00.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    private final LayoutInflater inflater;
    /**
     * Supplies the badge icons and their layout sizes for trade types 1 and 2.
     */
    private final GoodsTagModelWork goodsTagModelWork;
    private int goodsType;

    public GoodsAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.goodsTagModelWork = GoodsTagModelWork.getInstance(context);
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no recycled cell is passed in; the views are looked up again on every
        // call because no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_adapter, parent, false);
        }
        final GoodsBean goods = getItem(position);
        ImageView picIv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
        TextView titleTv = (TextView) convertView.findViewById(R.id.item_goods_title_tv);
        TextView preSaleTv = (TextView) convertView.findViewById(R.id.item_goods_pre_sale_tv);
        TextView memberPriceTv = (TextView) convertView.findViewById(R.id.item_goods_member_price_tv);
        TextView priceTv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
        ImageView attributeIv = (ImageView) convertView.findViewById(R.id.item_goods_attribute_iv);

        // The loading drawable shows in the cell until the picture arrives.
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(getContext(), goods.getPicUrl(), 400),
                R.drawable.list_loading_goods2, picIv);
        titleTv.setText(StringUtils2.isEmpty(goods.getTitle()) ? "" : goods.getTitle());
        preSaleTv.setVisibility(goods.getIsPreSale() == 1 ? View.VISIBLE : View.GONE);
        memberPriceTv.setText("¥" + priceFormat.format(goods.getMemberPrice()));
        // The original price shows only when it is higher than the member price, e.g. 99 against
        // 79 shows a struck-through ¥99.00, while an equal or lower price hides it. The flags are
        // set rather than added, so anti-alias is set again together with strike-through.
        if (goods.getPrice() > goods.getMemberPrice()) {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText("¥" + priceFormat.format(goods.getPrice()));
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            priceTv.setVisibility(View.GONE);
        }

        // Trade types other than 1 and 2 hide the badge; for 1 and 2 the badge's layout params are
        // sized by the tag helper before the icon loads.
        if (goods.getItemTradeType() == 1) {
            attributeIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.setTypeOneParams(attributeIv.getLayoutParams());
            ImageLoader.getInstance().displayImage(goodsTagModelWork.getTypeOneIcon(), attributeIv);
        } else if (goods.getItemTradeType() == 2) {
            attributeIv.setVisibility(View.VISIBLE);
            goodsTagModelWork.setTypeTwoParams(attributeIv.getLayoutParams());
            ImageLoader.getInstance().displayImage(goodsTagModelWork.getTypeTwoIcon(), attributeIv);
        } else {
            attributeIv.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A store id of 0 is sent as null, so the detail opens with no store given.
                String storeId = goods.getStoreId() != 0 ? String.valueOf(goods.getStoreId()) : null;
                CenterNavigator.startGoodsDetail(getContext(), goods.getLocalItemId(), storeId);
            }
        });
        return convertView;
    }
}
