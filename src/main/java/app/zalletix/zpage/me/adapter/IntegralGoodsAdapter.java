/*
 * Binds each points record from PointsResult.ListBean into the item_integral_goods layout. It sets
 * remark, time and points text, changing only the points value when it is empty.
 */
package app.zalletix.zpage.me.adapter;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.PointsResult;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分明细列表：一行一条收支记录（说明、时间、变动积分）。
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<PointsResult.ListBean, BaseViewHolder> {

    public IntegralGoodsAdapter(List<PointsResult.ListBean> data) {
        super(R.layout.item_integral_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsResult.ListBean item) {
        TextView tvRemark = helper.getView(R.id.tv_integral_goods_remark);
        TextView tvTime = helper.getView(R.id.tv_integral_goods_time);
        TextView tvIntegral = helper.getView(R.id.tv_integral_goods_integral);
        // Remark and time are shown as the server sent them.
        tvRemark.setText(item.getRemark());
        tvTime.setText(item.getCreateTime());
        // An empty or null value shows "0"; anything else, signed or not, is shown as-is, with no
        // sign added.
        tvIntegral.setText(StringUtils.isEmpty(item.getIntegral()) ? "0" : item.getIntegral());
    }
}
