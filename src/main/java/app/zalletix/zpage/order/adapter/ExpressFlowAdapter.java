/*
 * Draws a parcel's tracking events as a vertical timeline, one row per DetailsBean, in the order
 * the list gives them. The first data row is treated as the latest event: dark text, the
 * main-colour dot and no connector above it; the last row has no connector below.
 */
package app.zalletix.zpage.order.adapter;

import android.view.View;

import app.zalletix.R;
import app.zalletix.entity.resulte.ExpressDataBean;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物流轨迹时间线（最新的在最上面，高亮）
 */
public class ExpressFlowAdapter extends BaseQuickAdapter<ExpressDataBean.DetailsBean, BaseViewHolder> {

    public ExpressFlowAdapter(List<ExpressDataBean.DetailsBean> data) {
        super(R.layout.item_express_flow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressDataBean.DetailsBean item) {
        // Header rows are subtracted so position indexes getData(); with one header, layout
        // position 1 is event 0.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean latest = position == 0;
        // The accept station is preferred; when it is empty the bean's message is shown instead.
        String station = StringUtils.isEmpty(item.getAcceptStation()) ? item.getMessage() : item.getAcceptStation();
        helper.setText(R.id.tv_flow_station, station == null ? "" : station);
        helper.setText(R.id.tv_flow_time, item.getAcceptTime() == null ? "" : item.getAcceptTime());
        int color = mContext.getResources().getColor(latest ? R.color.tv_color_222 : R.color.tv_color_999);
        helper.setTextColor(R.id.tv_flow_station, color);
        helper.setTextColor(R.id.tv_flow_time, color);
        helper.setBackgroundRes(R.id.view_flow_dot, latest ? R.drawable.bg_main_color_8p : R.drawable.bg_e0_color_8p);
        // The line above the first dot and below the last one is left out.
        helper.getView(R.id.view_flow_line_top).setVisibility(latest ? View.INVISIBLE : View.VISIBLE);
        // With three events only position 2 hides its lower line, so the timeline ends at the
        // oldest dot.
        helper.getView(R.id.view_flow_line_bottom).setVisibility(position == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
