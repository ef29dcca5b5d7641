/*
 * Renders order line items into recycled list rows. The caller sets the goods array together with
 * a display type, and the points and presale flags apply to every row. Each getView sets every
 * field again, including whether the return label is visible, so a recycled row keeps nothing from
 * its previous item.
 */
package app.zalletix.view.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderGoodsBean;

/**
 * 订单详情里的商品行：图片、标题（预售订单前加"预售"）、规格、单价（积分订单显示所需积分）和数量，
 * 有退货的显示已退数量。
 */
public class OrderGoodsAdapter extends U1CityAdapter<OrderGoodsBean> {

    private int type;
    private String goodsIntegration;
    private boolean integrationGoods;
    private boolean preSaleGoods;

    public OrderGoodsAdapter(Context context) {
        super(context);
    }

    /** 订单商品；type 为显示方式（0 订单详情） */
    public void setOrderGoodsModels(OrderGoodsBean[] goods, int type) {
        this.type = type;
        // A null array becomes an empty list. Otherwise the items are copied into a new ArrayList,
        // so later writes to the caller's array do not reach the adapter.
        setModels(goods == null ? new ArrayList<OrderGoodsBean>() : new ArrayList<>(Arrays.asList(goods)));
    }

    /** 积分订单所需的积分 */
    public void setGoodsIntegration(String goodsIntegration) {
        this.goodsIntegration = goodsIntegration;
    }

    public void setIntegrationGoods(boolean integrationGoods) {
        this.integrationGoods = integrationGoods;
    }

    public void setPreSaleGoods(boolean preSaleGoods) {
        this.preSaleGoods = preSaleGoods;
    }

    public int getType() {
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the parent supplies layout params, and
        // the row is not attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_goods, parent, false);
        }
        OrderGoodsBean goods = getItem(position);
        ImageLoader.getInstance().displayImage(goods.getPicUrl(), R.drawable.list_loading_goods2,
                (ImageView) convertView.findViewById(R.id.item_order_goods_pic_iv));
        String title = goods.getTitle() == null ? "" : goods.getTitle();
        ((TextView) convertView.findViewById(R.id.item_order_goods_title_tv)).setText(preSaleGoods ? "【预售】" + title : title);
        ((TextView) convertView.findViewById(R.id.item_order_goods_sku_tv)).setText(goods.getSku() == null ? "" : goods.getSku());
        // Points are shown only when the points flag is on and goodsIntegration is non-empty. Flag
        // on with "200" gives 200积分; flag off with price "59.00" gives ¥59.00; a null price gives
        // ¥0.00.
        String price = integrationGoods && !StringUtils2.isEmpty(goodsIntegration)
                ? goodsIntegration + "积分" : "¥" + (goods.getPrice() == null ? "0.00" : goods.getPrice());
        ((TextView) convertView.findViewById(R.id.item_order_goods_price_tv)).setText(price);
        ((TextView) convertView.findViewById(R.id.item_order_goods_num_tv)).setText("x" + goods.getNum());
        TextView returnTv = (TextView) convertView.findViewById(R.id.item_order_goods_return_tv);
        // Visibility and text are both reset on every bind: a returnNum of 0 hides the label, and
        // 2 shows 已退2件.
        returnTv.setVisibility(goods.getReturnNum() > 0 ? View.VISIBLE : View.GONE);
        returnTv.setText("已退" + goods.getReturnNum() + "件");
        return convertView;
    }
}
