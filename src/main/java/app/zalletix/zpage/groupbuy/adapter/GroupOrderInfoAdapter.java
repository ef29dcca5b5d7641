/*
 * Shows one row per member of an order's group, with the member's avatar, name and join time,
 * using the item_grouporderinfo layout.
 */
package app.zalletix.zpage.groupbuy.adapter;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupOrderInfoAdapter extends BaseQuickAdapter<OrderDetailsBeanRequest.GroupInfoBean.GroupDetailVoList, BaseViewHolder> {

    public GroupOrderInfoAdapter(List<OrderDetailsBeanRequest.GroupInfoBean.GroupDetailVoList> data) {
        super(R.layout.item_grouporderinfo, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBeanRequest.GroupInfoBean.GroupDetailVoList item) {
        GlideNUtils.loadIcon((ImageView) helper.getView(R.id.iv_head), item.getCustomerLogo());
        helper.setText(app.zalletix.draleria.R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_time, item.getJoinTime());

    }
}
