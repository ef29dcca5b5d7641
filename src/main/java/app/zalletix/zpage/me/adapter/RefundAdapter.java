/*
 * Binds each OrderItem into the shared item_refund_details layout: image, name, an optional spec
 * line, an optional price and a count. The gift tag and price depend on isGift. Every optional
 * view has its visibility set in both directions, so a recycled row carries nothing over from its
 * previous item.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderItem;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * 申请退款 商品明细（图片、名称、规格、成交价、数量；赠品带“赠品”标签）
 * */
public class RefundAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    public RefundAdapter(List<OrderItem> data) {
        super(R.layout.item_refund_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvGiftTag = helper.getView(R.id.tv_gift_tag);
        TextView tvSpecDesc = helper.getView(R.id.commodityDescription);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // The image loads through the adapter's own mContext into the row's picture view.
        PicassoUtils.loadImage(mContext, item.getPicUrl(), helper.getView(R.id.iv_picUrl));

        // 赠品在名称前带“赠品”标签
        tvGiftTag.setVisibility(item.isGift() ? View.VISIBLE : View.GONE);
        tv_name.setText(item.getName());

        if (StringUtils.isEmpty(item.getSpecDesc())) {
            tvSpecDesc.setVisibility(View.GONE);
        } else {
            tvSpecDesc.setVisibility(View.VISIBLE);
            tvSpecDesc.setText(item.getSpecDesc());
        }
        // 赠品没有成交价
        if (item.isGift() || StringUtils.isEmpty(item.getFinalPrice())) {
            // The price is hidden for gifts and whenever finalPrice is empty.
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            // The currency prefix comes from the RMB string resource; for example, finalPrice
            // "39.90" shows that prefix followed by 39.90.
            tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getFinalPrice());
        }
        // count is a string; empty or null shows "x0", and "2" shows "x2".
        tvCount.setText("x" + (StringUtils.isEmpty(item.getCount()) ? "0" : item.getCount()));
    }
}
