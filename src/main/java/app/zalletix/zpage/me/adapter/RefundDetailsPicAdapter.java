/*
 * Shows the commodity pictures of a refund or after-sales order, one cell per returned commodity.
 * Each cell is marked with a gift badge when the commodity is a gift.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.zpage.decoration.Decoration;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * 退款/售后 部分图片显示
 * */
public class RefundDetailsPicAdapter extends BaseMultiItemQuickAdapter<OrderRefundsDetailRequest.OrderBackCommodity, BaseViewHolder> {

    /**
     * Created once per adapter and shared by every cell's image load.
     */
    private RequestOptions requestOptions = Decoration.createRequestOptions();
    /**
     * Passed to Decoration.dealPic as both width and height, so each picture is requested as a 160
     * by 160 square.
     */
    private int picW = 160;

    public RefundDetailsPicAdapter(List<OrderRefundsDetailRequest.OrderBackCommodity> data) {
        super(data);
        addItemType(0, R.layout.item_confirm_order_activity_item_shop_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsDetailRequest.OrderBackCommodity item) {
        ImageView iv_icon = helper.getView(app.zalletix.draleria.R.id.iv_icon);
        ImageView gift = helper.getView(R.id.gift);
        // The badge is set on every bind, because the view may come from a recycled gift cell.
        gift.setVisibility(item.isGift() ? View.VISIBLE : View.GONE);
        Decoration.dealPic(mContext, item.getCommodityUrl(), iv_icon, picW, picW, requestOptions, null);
    }
}
