/*
 * Shows the after-sales detail of a points order that the merchant cancelled. The static start
 * method packs a store id and a return-order id into the Intent, and onCreate reads them back.
 * initView sends both ids to the refund-details request, whose success callback hands the response
 * to bindData. bindData keeps the response in mData and fills in the status, the refunded points
 * and the first returned commodity. The click handler reads mData to open the matching
 * order-detail screen, copy the return number or reach customer service, and it does nothing until
 * a response has arrived.
 */
package app.zalletix.zpage.integral;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.draleria.bussinessutils.utils.PicassoUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class IntegralRefundActivity extends BaseActivity {
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.iv_commodityUrl)
    ImageView ivCommodityUrl;
    @BindView(R.id.tv_commodityName)
    DecorationTextView tvCommodityName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_orderBackOrder)
    TextView tvOrderBackOrder;
    @BindView(R.id.tv_orderBackNo)
    TextView tvOrderBackNo;
    @BindView(R.id.backType)
    TextView backType;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_orderNum)
    LinearLayout llOrderNum;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.rcrl_goods)
    RCRelativeLayout rcrlGoods;
    @BindView(R.id.copy)
    TextView      copy;
    @BindView(R.id.tv_call)
    TextView      tv_call;
    @BindView(R.id.tv_status)
    TextView      tvStatus;
    @BindView(R.id.tv_create_time)
    TextView      tv_create_time;
    @BindView(R.id.tv_back_integral)
    TextView      tvBackIntegral;

    /**
     * Both ids come only from the extras written by start, so an Activity launched any other way
     * gets null for either one.
     */
    private String storeId;
    private String orderBackId;

    /**
     * The extra keys "storeId" and "orderBackId" must match the keys read in onCreate.
     */
    public static void start(Context context, String storeId, String orderBackId) {
        Intent intent = new Intent(context, IntegralRefundActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("orderBackId", orderBackId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read before the three-argument onCreate, so they are already set for any
        // setup that call runs.
        storeId = getIntent().getStringExtra("storeId");
        orderBackId = getIntent().getStringExtra("orderBackId");
        onCreate(savedInstanceState, R.layout.activity_refund_integral, R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("售后详情");
        // The return-order id goes first and the store id second. The observer is created with
        // this Activity, and on success the response goes straight to bindData.
        NetFactory.SERVICE_API.getRefundsDetails(orderBackId, storeId)
                .subscribe(new DialogObserver<OrderRefundsDetailRequest>(this) {
                    @Override
                    public void onSuccess(OrderRefundsDetailRequest result) {
                        bindData(result);
                    }
                });

    }

    /**
     * Stays null until the first successful response, and every click branch returns early while
     * it is null, so taps made before loading finishes are ignored.
     */
    private OrderRefundsDetailRequest mData;

    private void bindData(OrderRefundsDetailRequest data) {
        this.mData = data;
        // Only status 2 shows the finish time; any other status value shows the other status text
        // and clears the time field.
        if (data.getStatus() == 2) {
            tvStatus.setText("商家已取消订单,积分已返还");
            tv_create_time.setText(data.getFinishRefundTime());
        } else {
            tvStatus.setText("商家已取消订单,积分退回中");
            tv_create_time.setText("");
        }
        // Shows the refunded points followed by the points suffix, so an integral of 300 gives
        // "300" and then the suffix.
        tvBackIntegral.setText(data.getIntegral() + "积分");

        // Only the first commodity is shown. With an empty list, the goods block and the
        // return-number, time, type and linked-number rows keep their layout defaults.
        if (data.getOrderBackCommodityList().size() >= 1) {
            OrderRefundsDetailRequest.OrderBackCommodity commodity = data.getOrderBackCommodityList().get(0);
            PicassoUtils.loadImage(this, commodity.getCommodityUrl(), ivCommodityUrl);
            // The style setters can be chained because each one returns the view, and they are
            // applied before setContent.
            tvCommodityName.setTextSize(14f, 11f)
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .setMaxLines(2);
            tvCommodityName.setContent("", commodity.getCommodityName());
            tvNum.setText("数量x" + commodity.getNum());
            // The price row shows the order's total refunded points, not a figure for each item.
            tvPrice.setText(data.getIntegral() + "积分");
            if (StringUtils.isEmpty(commodity.getSpecDesc())) {
                // INVISIBLE rather than GONE keeps the space of the spec line, so the rows below
                // it do not move up.
                tvDesc.setVisibility(View.INVISIBLE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(commodity.getSpecDesc());
            }

            tvOrderBackNo.setText("退货单号: " + data.getOrderBackNo());
            tvTime.setText("取消时间: " + data.getCreateTime());
            backType.setText("退款类型: 退积分");
            tvTeam.setVisibility(View.GONE);
            tvOrderBackOrder.setText("关联单号: " + data.getOrderNo());
            tvMark.setVisibility(View.GONE);

        }
    }


    @OnClick({R.id.ll_order, R.id.copy, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                if (mData == null) {
                    return;
                }
                Intent intent = new Intent();
                // The delivery type picks the detail screen: 3 opens OrderDetailsReachActivity, 2
                // opens OrderDetailsStoreDeliveryActivity and 1 opens OrderDetailsExpressActivity.
                if (mData.getDeliveryType() == 3) {
                    intent.setClass(this, OrderDetailsReachActivity.class);
                } else if (mData.getDeliveryType() == 2) {
                    intent.setClass(this, OrderDetailsStoreDeliveryActivity.class);
                } else if (mData.getDeliveryType() == 1) {
                    intent.setClass(this, OrderDetailsExpressActivity.class);
                }
                // Each detail screen receives the linked order number under the key "orderNo".
                intent.putExtra("orderNo", mData.getOrderNo());
                startActivity(intent, false);
                break;
            case R.id.copy:
                if (mData == null) {
                    return;
                }
                // Copies the return-order number, not the linked order number, to the clipboard
                // and then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mData.getOrderBackNo());
                ToastUtils.init().show("复制成功!");
                break;
            case R.id.tv_call:
                if (mData == null) {
                    return;
                }
                // The service call uses nothing from mData, but it is still held back until the
                // details have loaded.
                CallServiceUtils.getInstance().startService(this);
                break;
        }
    }
}
