/*
 * Binds each money-off product to a row. convert fills the picture, name, final price and
 * struck-through old price, and then sets two listeners. A row tap opens ProDetailsActivity for
 * the product's store commodity id. The cart button publishes an event on the default RxBus, so
 * the cart work is done by a subscriber and not by this adapter.
 */
package app.zalletix.zpage.active.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.PromotionListResult;
import app.zalletix.zpage.active.event.ActiveMoneyEvent;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.rxbus.RxBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The goods of a money-off promotion (满减): a tap opens the product; the cart button posts an
 * ActiveMoneyEvent.AddShopCartEvent, which the page turns into an add-to-cart.
 */
public class ActiveMoneyOffAdapter extends BaseQuickAdapter<PromotionListResult.ListBean, BaseViewHolder> {

    public ActiveMoneyOffAdapter(List<PromotionListResult.ListBean> data) {
        super(R.layout.item_active_money_off, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionListResult.ListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideNUtils.loadImage(mContext, item.getCommodityUrl(), ivPic);
        helper.setText(R.id.tv_name, item.getCommodityName());
        // A null final price shows just the ¥ sign rather than the text null.
        helper.setText(R.id.tv_price, "¥" + (item.getFinalPrice() == null ? "" : item.getFinalPrice()));
        TextView tvSourcePrice = helper.getView(R.id.tv_source_price);
        // An empty old price blanks the text instead of showing a lone ¥. A recycled row's
        // strike-through flag then has nothing to draw.
        if (TextUtils.isEmpty(item.getSourcePrice())) {
            tvSourcePrice.setText("");
        } else {
            tvSourcePrice.setText("¥" + item.getSourcePrice());
            tvSourcePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        helper.itemView.setOnClickListener(v -> {
            // Rows without a store commodity id ignore taps, as there is no product to open.
            if (!TextUtils.isEmpty(item.getStoreCommodityId())) {
                ProDetailsActivity.start(mContext, item.getStoreCommodityId());
            }
        });
        // The event always carries true together with the tapped item.
        helper.getView(R.id.iv_add_cart).setOnClickListener(v ->
                RxBus.getDefault().post(new ActiveMoneyEvent.AddShopCartEvent(true, item)));
    }
}
