/*
 * Binds each after-sale record into a card showing the record number, a type name from
 * ServiceCenterActivity.typeMap, a status label from statusText and an optional refund fee. The
 * card also has an action button whose text depends on status. Below that is a nested list of the
 * returned goods. convert flattens each commodity and its gift into consecutive rows and gives
 * them to a new RefundDetailsAdapter on every bind. Goods taps are passed on to this adapter's own
 * item-click listener with the card's position.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.entity.resulte.OrderRefundsRequest;
import app.zalletix.zpage.me.activity.ServiceCenterActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后中心列表：售后单号、售后类型、状态、退货商品、退款金额，以及“撤销申请”/“查看详情”按钮。
 * The button is an item child: ServiceCenterActivity tells the two apart by its text.
 */
public class ServiceCenterAdapter extends BaseMultiItemQuickAdapter<OrderRefundsRequest.Refunds, BaseViewHolder> {

    public ServiceCenterAdapter(List<OrderRefundsRequest.Refunds> data) {
        super(data);
        // Only type 0 is registered, so the layout depends on each Refunds item reporting that
        // type.
        addItemType(0, R.layout.item_service_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsRequest.Refunds item) {
        TextView tvNo = helper.getView(R.id.tv_service_center_no);
        TextView tvType = helper.getView(R.id.tv_service_center_type);
        TextView tvStatus = helper.getView(R.id.tv_service_center_status);
        TextView tvFee = helper.getView(R.id.tv_service_center_fee);
        TextView tvAction = helper.getView(R.id.tv_service_center_action);
        RecyclerView rvCommodity = helper.getView(R.id.rv_service_center_commodity);

        // A null number shows only the label.
        tvNo.setText("售后单号：" + (item.getOrderBackNo() == null ? "" : item.getOrderBackNo()));
        // A backType missing from typeMap gives an empty type text.
        String type = ServiceCenterActivity.typeMap.get(item.getBackType());
        tvType.setText(type == null ? "" : type);
        // Status drives both the label and the button. For example, 8 shows 等待商家处理 with 撤销申请,
        // while 22 shows the same label but only 查看详情.
        tvStatus.setText(statusText(item.getStatus()));
        // The fee line is hidden when empty and shown with the RMB prefix otherwise; both branches
        // run so recycled cards stay correct.
        if (StringUtils.isEmpty(item.getRefundFee())) {
            tvFee.setVisibility(View.GONE);
        } else {
            tvFee.setVisibility(View.VISIBLE);
            tvFee.setText("退款金额：" + mContext.getResources().getString(R.string.RMB) + item.getRefundFee());
        }

        // 与售后单详情一致：状态 8、10 可以撤销申请，其余只能查看详情
        tvAction.setText(item.getStatus() == 8 || item.getStatus() == 10 ? "撤销申请" : "查看详情");
        // Registered again on every bind; the screen receives the tap through its item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_service_center_action);

        // 退货商品：每个商品后面紧跟它的赠品
        List<OrderRefundsDetailRequest.OrderBackCommodity> commodities = new ArrayList<>();
        // A null or empty goods list leaves the list empty, which hides the nested view below.
        if (!ListUtils.isEmpty(item.getOrderBackCommodityList())) {
            for (OrderRefundsDetailRequest.OrderBackCommodity commodity : item.getOrderBackCommodityList()) {
                commodities.add(commodity);
                if (commodity.getGiftDto() != null) {
                    // The flag is set on the gift bean so RefundDetailsAdapter shows its gift tag;
                    // for example, [A with gift g] becomes [A, g].
                    commodity.getGiftDto().setGift(true);
                    commodities.add(commodity.getGiftDto());
                }
            }
        }
        // A record with no goods hides the nested list entirely rather than showing an empty area.
        if (commodities.isEmpty()) {
            rvCommodity.setVisibility(View.GONE);
        } else {
            rvCommodity.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is turned off, so drags over the goods scroll the outer
                    // list rather than the nested one.
                    return false;
                }
            };
            rvCommodity.setLayoutManager(manager);
            // A new layout manager and adapter are created on each bind, so the nested list always
            // holds exactly this record's goods.
            RefundDetailsAdapter commodityAdapter = new RefundDetailsAdapter(commodities);
            // A tap on the goods opens the after-sale like a tap on the row does.
            commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (getOnItemClickListener() != null) {
                    // The position is read at tap time and the header count is subtracted to give
                    // an index into this adapter's data; for example, with one header, adapter
                    // position 3 reports item 2.
                    getOnItemClickListener().onItemClick(ServiceCenterAdapter.this, helper.itemView, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            });
            rvCommodity.setAdapter(commodityAdapter);
        }
    }

    /**
     * 售后状态文字，状态码同售后单详情页。
     */
    private static String statusText(int status) {
        // Several codes share a label: 8 and 22 wait for the merchant; 9, 11 and 15 wait for the
        // platform. Any code not listed, including 0, reads 处理中.
        switch (status) {
            case 2:
                return "退款成功";
            case 3:
                return "商家拒绝申请";
            case 8:
            case 22:
                return "等待商家处理";
            case 9:
            case 11:
            case 15:
                return "等待平台退款";
            case 12:
                return "已取消申请";
            default:
                return "处理中";
        }
    }
}
