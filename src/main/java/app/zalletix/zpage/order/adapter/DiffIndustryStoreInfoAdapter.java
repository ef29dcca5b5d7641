/*
 * Lists the write-off records of a cross-industry order, one row per ReceiveInfosBean showing
 * store, time and quantity. The adapter starts with an empty list; setShowLeastData replaces the
 * whole list, and convert fills each row from its bean.
 */
package app.zalletix.zpage.order.adapter;

import android.app.Activity;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 异业订单的核销记录：核销门店、时间、数量
 */
public class DiffIndustryStoreInfoAdapter extends BaseQuickAdapter<OrderDetailsBeanRequest.ReceiveInfosBean, BaseViewHolder> {

    private final Activity mActivity;

    public DiffIndustryStoreInfoAdapter(Activity activity) {
        super(R.layout.item_diff_industry_store_info, new ArrayList<>());
        this.mActivity = activity;
    }

    /**
     * 显示全部核销记录（替换已有的）
     */
    public void setShowLeastData(List<OrderDetailsBeanRequest.ReceiveInfosBean> receiveInfos) {
        // The list is copied, so later changes by the caller do not reach the adapter; null
        // becomes an empty list and clears the rows.
        setNewData(receiveInfos == null ? new ArrayList<>() : new ArrayList<>(receiveInfos));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBeanRequest.ReceiveInfosBean item) {
        // Empty store names and times fall back to blank text.
        helper.setText(R.id.tv_write_off_store, StringUtils.isEmpty(item.getStoreName()) ? "" : item.getStoreName());
        helper.setText(R.id.tv_write_off_time, StringUtils.isEmpty(item.getReceiveTime()) ? "" : item.getReceiveTime());
        // The quantity is wrapped in the label, e.g. 3 becomes 核销3件.
        helper.setText(R.id.tv_write_off_num, "核销" + item.getReceiveNum() + "件");
    }
}
