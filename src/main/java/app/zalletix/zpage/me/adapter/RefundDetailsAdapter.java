/*
 * Shows returned after-sale goods in the same row layout as the refund application.
 * setCommodityData flattens each commodity and its giftDto into consecutive rows, marks each gift,
 * and then replaces the adapter data. convert takes the gift tag from that mark and always hides
 * the price. ServiceCenterAdapter builds an equally flattened list itself and passes it to the
 * constructor instead.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
 * 退款/售后 商品明细（图片、名称、规格、数量；赠品带“赠品”标签）
 * */
public class RefundDetailsAdapter extends BaseQuickAdapter<OrderRefundsDetailRequest.OrderBackCommodity, BaseViewHolder> {

    /**
     * The list is shown as given: callers that pass the detail list flatten the gifts themselves.
     */
    public RefundDetailsAdapter(List<OrderRefundsDetailRequest.OrderBackCommodity> data) {
        // Rows are displayed in the order given, one per list entry.
        super(R.layout.item_refund_details, data);
    }

    /**
     * 设置退货商品：每个商品后面紧跟它的赠品（giftDto），赠品标记为 gift。
     * A null list clears the rows.
     */
    public void setCommodityData(List<OrderRefundsDetailRequest.OrderBackCommodity> commodities) {
        // A new list is built, so the caller's list keeps its size and order; only the gift beans
        // get their flag set.
        List<OrderRefundsDetailRequest.OrderBackCommodity> rows = new ArrayList<>();
        if (commodities != null) {
            for (OrderRefundsDetailRequest.OrderBackCommodity item : commodities) {
                rows.add(item);
                if (item.getGiftDto() != null) {
                    // convert reads this flag to show the gift tag on that row.
                    item.getGiftDto().setGift(true);
                    // For example, [A with gift g, B without a gift] becomes [A, g, B].
                    rows.add(item.getGiftDto());
                }
            }
        }
        // setNewData replaces the existing rows, so a second call does not append to the first.
        setNewData(rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsDetailRequest.OrderBackCommodity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvGiftTag = helper.getView(R.id.tv_gift_tag);
        TextView tvSpecDesc = helper.getView(R.id.commodityDescription);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // The image is loaded from commodityUrl into the shared picture view.
        PicassoUtils.loadImage(mContext, item.getCommodityUrl(), helper.getView(R.id.iv_picUrl));

        // 赠品在名称前带“赠品”标签
        tvGiftTag.setVisibility(item.isGift() ? View.VISIBLE : View.GONE);
        tv_name.setText(item.getCommodityName());

        if (StringUtils.isEmpty(item.getSpecDesc())) {
            tvSpecDesc.setVisibility(View.GONE);
        } else {
            tvSpecDesc.setVisibility(View.VISIBLE);
            tvSpecDesc.setText(item.getSpecDesc());
        }
        // 售后商品明细不带单价
        tvPrice.setVisibility(View.GONE);
        // num is a string; empty or null shows "x0", and "3" shows "x3".
        tvCount.setText("x" + (StringUtils.isEmpty(item.getNum()) ? "0" : item.getNum()));
    }
}
