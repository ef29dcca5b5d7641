/*
 * Shows one in-store-payment order: its status, header, item list, footer and bottom action bar,
 * plus customer service, cancel, delete and share. On resume it asks OrderDetailsPresenter for the
 * order. onOrderDetailsSuccess stores the result and hands off to setData. For orderType 10,
 * binding waits for onDepositInfoBeanSuccess; other types are bound at once. The list shows at
 * most three items until the footer expands it. PayPresenter reports a pending trade through
 * dealTradeNo, and startCountDownDialog then offers a result query. Success, failure, error and
 * destroy all clear that trade.
 */
package app.zalletix.zpage.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.order.OrderDetailContact;
import app.zalletix.presenter.order.OrderDetailsPresenter;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.presenter.order.presenter.OrderCancelOrderPresenter;
import app.zalletix.presenter.order.presenter.OrderCancelRefundsPresenter;
import app.zalletix.presenter.orderpay.PayPresenter;
import app.zalletix.presenter.orderpay.PaySuccessView;
import app.zalletix.view.controls.OrderDetailBottomLayout;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.order.adapter.OrderDetailsAdapter;
import app.zalletix.zpage.order.widget.CancelOrderDialog;
import app.zalletix.zpage.order.widget.DeleteSureDialog;
import app.zalletix.zpage.order.widget.Footer_CommonLayout;
import app.zalletix.zpage.order.widget.Header_ReachLayout;
import app.zalletix.zpage.pay.PaySuccessActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four presenter view contracts, so the order detail, cancel, refund-cancel and pay
 * presenters all report back into this activity.
 */
public class OrderDetailsReachActivity extends BaseActivity implements OrderDetailContact.View, CancelRefundContact.View, PaySuccessView, OrderCancelContact.View {


    @BindView(R.id.layout_details_status)
    OrderDetailBottomLayout layout_details_status;
    @BindView(R.id.rv_order_details)
    RecyclerView rv_order_details;
    @BindView(R.id.tv_isSale)
    TextView tv_isSale;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.layout_red)
    LinearLayout layout_red;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    private OrderDetailsAdapter adapter;
    private Header_ReachLayout header_reachLayout;
    private Footer_CommonLayout footer_commonLayout;
    private OrderDetailsPresenter orderDetailsPresenter;
    private OrderCancelOrderPresenter orderCancelOrderPresenter;
    /**
     * Set only in onOrderDetailsSuccess and null until the first response arrives; toService,
     * onPause and setData return early while it is null.
     */
    private OrderDetailsBeanRequest orderDetails;
    private String orderNo;
    private String couponId;
    @BindView(R.id.tv_deposit_pay_time)
    TextView tv_deposit_pay_time;
    /**
     * Created once and reused on every reload; for orderType 10 it pairs the deposit info with the
     * current details before header, bottom bar and footer are bound.
     */
    private OrderDetailsDepositBean orderDetailsDepositBean = new OrderDetailsDepositBean();
    @BindView(R.id.ivLottery)
    ImageView ivLottery;
    @BindView(R.id.iv_move)
    ImageView iv_move;
    @BindView(R.id.top_bar)
    RelativeLayout top_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private FloatFrameDealController floatFrameDealController;
    /**
     * Replaced by the order's items on each setData; the cancel dialog receives this list to
     * display.
     */
    private List<OrderItem> data = new ArrayList<>();
    private PayPresenter payPresenter;
    private ThirdPayExceptionDialog mThirdPayExceptionDialog;
    /**
     * Filled by dealTradeNo and cleared by pay success, pay failure, error, known result and
     * destroy; a non-empty value is one of the conditions for showing the third-party pay dialog.
     */
    private String tradeNo;
    /**
     * Becomes true once a store comes back through onActivityResult and stays true afterwards, so
     * later resumes stop reloading the order and the header keeps the chosen store.
     */
    private boolean isChooseStore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order number is the key for every details reload, cancel and customer-service call
        // in this activity.
        orderNo = getIntent().getStringExtra("orderNo");
        couponId = getIntent().getStringExtra("couponId");
        onCreate(savedInstanceState, R.layout.activity_reach, R.layout.title_orderdetail);

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.background_color));
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("订单详情");
        top_bar.setBackgroundColor(getResources().getColor(R.color.background_color));
        rv_order_details.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; items arrive through setNewData once the details load.
        adapter = new OrderDetailsAdapter(null);
        rv_order_details.setAdapter(adapter);
        header_reachLayout = new Header_ReachLayout(this);
        // The header writes into title-area views from the activity layout that sit outside the
        // recycler view.
        header_reachLayout.setTitleViews(fl_head, layout_red, tv_pay_time, tv_deposit_pay_time, tv_isSale);
        footer_commonLayout = new Footer_CommonLayout(this);
        adapter.addHeaderView(header_reachLayout);
        adapter.addFooterView(footer_commonLayout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItem orderItem = (OrderItem) adapter.getData().get(position);

                //跳转商品详情
                if (orderDetails.getOrderType() != 7) {
                    ProDetailsActivity.startWithCommodityId(OrderDetailsReachActivity.this, orderItem.getCommodityId());
                }

            }
        });
        initPresenter();
        layout_details_status.setOnClickStatusListener(new OrderDetailBottomLayout.OnClickStatusListener() {

            @Override
            public void receiptGoods(String orderNo) {

            }

            @Override
            public void onDeleteClick(OrderDetailsBeanRequest orderDetails) {
                final DeleteSureDialog dialog = new DeleteSureDialog(OrderDetailsReachActivity.this);
                dialog.show();
                // Deletion runs only after the user confirms; on success onDeleteOrderSuccess
                // closes the activity.
                dialog.setonDeleteClickListener(() -> orderDetailsPresenter.deleteOrder(orderDetails.getOrderNo(), OrderDetailsReachActivity.this));
            }

            @Override
            public void onCancelOrder(final String orderNo) {

                CancelOrderDialog dialog = new CancelOrderDialog();
                // The store id passed is null when the order has no store.
                dialog.bindItemData(data, orderDetails.getStore() == null ? null : orderDetails.getStore().getStoreId(), orderDetails.isHelp);
                dialog.show(getSupportFragmentManager(), null);
                dialog.setOnSureClickListener(new CancelOrderDialog.OnSureClickListener() {
                    @Override
                    public void onClick(boolean isManual) {
                        // The isManual flag is not used; a successful cancel triggers
                        // cancelOrderSuccess, which reloads the order.
                        orderCancelOrderPresenter.cancerOrder(orderNo, OrderDetailsReachActivity.this);
                    }
                });
            }

            @Override
            public void onCancelAfterSale() {
                //取消售后
                orderCancelRefundsPresenter.cancelRefunds(orderDetails.getOrderBackVo().getOrderBackId(), OrderDetailsReachActivity.this);

            }

            @Override
            public void onShareClick(OrderDetailsBeanRequest d) {
                //分享活动
                orderDetailsPresenter.shareClick(OrderDetailsReachActivity.this, layout_details_status, orderDetails.getOrderNo());
            }
        });
        tv_call.setOnClickListener(v -> toService());
        floatFrameDealController = new FloatFrameDealController(this);
        // The floating-frame controller tracks the list and two image views; each details response
        // is passed to its request method.
        floatFrameDealController.bindView(rv_order_details, iv_move, ivLottery);
    }

    private OrderCancelRefundsPresenter orderCancelRefundsPresenter;

    private void initPresenter() {
        orderDetailsPresenter = new OrderDetailsPresenter(this);
        orderCancelOrderPresenter = new OrderCancelOrderPresenter(this);
        orderCancelRefundsPresenter = new OrderCancelRefundsPresenter(this);
        // PayPresenter gets this activity twice, once as the context and once as its
        // PaySuccessView callback.
        payPresenter = new PayPresenter(this, this);
    }



    @Override
    public void initData() {
        super.initData();

    }

    private void toService() {
        // The checks run in a fixed order: C2m orders go to the supplier's service, then in-app
        // service if allowed, otherwise a phone call.
        if (orderDetails == null)
            return;
        //C2m订单跳转供应链客服
        if (orderDetails.isPlatFormC2m()) {
            if (orderDetails.getStore() == null) return;
            //c2m订单取第一个拆单的供应商
            CallServiceUtils.getInstance().startOrderCustomerService(this, orderDetails.isPlatFormC2m(), orderDetails.getOrderSplits().get(0).getExpressInfo().getSupplierId(), orderNo);
            return;
        }
        //可以使用客服
        if (UIHelper.isShowService(this)) {
            if (orderDetails.getStore() == null) return;
            CallServiceUtils.getInstance().startOrderCustomerService(this, orderDetails.isPlatFormC2m(), null, orderNo);
        }
        //不允许使用客服，使用电话
        else {
            String callNumber;
            // The channel phone string is the fallback when there is no store or the store has no
            // contact number.
            if (orderDetails.getStore() == null || orderDetails.getStore().getStoreContact() == null) {
                callNumber = getResources().getString(R.string.channel_phone);
            } else {
                callNumber = orderDetails.getStore().getStoreContact();
            }

            CallServiceUtils.getInstance().startCallPhone(this, callNumber);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after a store has been picked, so the picked store shown in the header is not
        // replaced by reloaded data.
        if (!isChooseStore) {
            orderDetailsPresenter.getOrderDetails(orderNo, this);
        }
        BPSDK.getInstance().startTrack("order_unpaid");
        // Runs on every resume, so a pay flow still pending after returning from a payment app
        // shows the query dialog again.
        startCountDownDialog();
    }

    @Override
    public void onPayFail() {
        startCountDownDialog();
    }

    private void startCountDownDialog() {
        // All three must hold: getIsYinLianPay() is true, a trade number is known, and the
        // customer did not cancel.
        if (payPresenter.getIsYinLianPay() && !StringUtils.isEmpty(tradeNo) && !payPresenter.isCustomerCancel()) {
            // Copied to a local because dismissThirdPayYinLianDialog nulls the field, while the
            // dialog must still query the trade it was opened for.
            String lastTradeNo = tradeNo;
            // Any dialog already showing is dismissed first, so repeated resumes or failures leave
            // a single dialog on screen.
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(this);
            // The query result comes back through onThirdPayKnown, or through onError or
            // onThirdPayFailed, and each of these closes the dialog.
            mThirdPayExceptionDialog.setListener(() -> payPresenter.queryThirdPayResult(lastTradeNo)).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The end-track event needs the order status, so nothing is sent if the details never
        // loaded.
        if (orderDetails == null) return;

        JSONObject params = new JSONObject();

        try {
            // The member attribute is read by parsing the stored customer info JSON with Gson and
            // taking the VIP type's name.
            params.put("会员属性", new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class).getVipType().getVipName());
            params.put("订单状态", orderDetails.getOrderStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BPSDK.getInstance().endTrack("order_unpaid", params);
    }

    private void initHeadView() {
        header_reachLayout.bindData(tv_title, orderDetails);
        // The header's callback reloads the whole order, which passes through
        // onOrderDetailsSuccess again.
        header_reachLayout.setOnHeaderReachListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, OrderDetailsReachActivity.this));
    }

    private void initFootView(int orderType) {
        // Type 10 binds the footer from the combined deposit bean; other types bind it from the
        // plain details.
        if (orderType == 10) {//到店支付(有到店优惠)

            footer_commonLayout.bindReachData(orderDetailsDepositBean);

        } else {//到店支付(无优惠到店付)
            footer_commonLayout.bindReachData(orderDetails);
        }
        footer_commonLayout.setOnFooterClickListener(isExpanded -> {
            // isExpanded false means the list is collapsed, so items from index 3 onward are
            // appended; with 5 items the list grows from 0–2 to 0–4.
            if (!isExpanded) {//展开
                List<OrderItem> dd = new ArrayList<>();
                for (int i = 3; i < orderDetails.getOrderItems().size(); i++) {
                    dd.add(orderDetails.getOrderItems().get(i));
                }
                adapter.addData(dd);
            } else {//关闭
                // Collapsing rebuilds shortList from the first three items and sets it as the
                // adapter's data again.
                shortList.clear();
                for (int i = 0; i < 3; i++) {
                    shortList.add(orderDetails.getOrderItems().get(i));
                }
                adapter.setNewData(shortList);
            }
        });
    }

    @Override
    public void onError(String msg) {
        // Any presenter error also ends the pending third-party pay state and closes its dialog.
        dismissThirdPayYinLianDialog();
    }

    private void setData() {
        if (orderDetails == null) return;
        // These items have already been through adapter.dealData in onOrderDetailsSuccess.
        data = orderDetails.getOrderItems();
        // For otherType 1 the footer shows the cross-industry info, and a write list is requested
        // for the first item's commodity; the result arrives in onWriteListSuccess.
        if (this.orderDetails.getOtherType() == 1) {
            footer_commonLayout.bindFootDiffIndustryInfo(orderDetails);
            orderDetailsPresenter.getWriteList(getString(R.string.easy_channel_id), orderDetails.getDifStoreNo(), orderDetails.getDifChannelId() + "", data.get(0).getCommodityId(), OrderDetailsReachActivity.this, 1, Integer.MAX_VALUE);
        }

        if (orderDetails.getGroupInfo() != null) {
            adapter.setGroupNumber(orderDetails.getGroupInfo().getGroupNumber());
        }
        adapter.setOrderType(orderDetails.getOrderType());
        int orderType = orderDetails.getOrderType();
        //到店支付(有到店优惠)
        if (orderType == 10) {
            orderDetailsPresenter.getDepositInfo(orderDetails.getOrderNo(), OrderDetailsReachActivity.this);
        } else {//到店支付(无优惠到店付)

            adapter.setNewData(dealExtend(data));
            layout_details_status.setData(orderDetails, couponId, layout_details_status);
            initHeadView();
            initFootView(orderType);

        }

        // For status 1 the pay time is fetched, and onGetPayTime passes it to the header.
        if (orderDetails.getOrderStatus() == 1)
            payPresenter.getPayTime(orderDetails.getOrderNo());
    }

    /**
     * A shared buffer used by both dealExtend and the footer's collapse branch; each of them
     * clears it before refilling.
     */
    List<OrderItem> shortList = new ArrayList<>();

    /**
     * Lists of three or fewer items are returned unchanged. Longer lists return shortList holding
     * the first three, so 5 items give items 0, 1 and 2.
     */
    private List<OrderItem> dealExtend(List<OrderItem> orderItems) {
        shortList.clear();
        if (orderItems.size() > 3) {
            for (int i = 0; i < 3; i++) {
                shortList.add(orderItems.get(i));
            }
            orderItems = shortList;
        }
        return orderItems;
    }

    @Override
    public void cancelRefundsSuccess(String msg) {
        ToastUtils.init().show(msg);
        orderDetailsPresenter.getOrderDetails(orderNo, OrderDetailsReachActivity.this);
    }

    @Override
    public void cancelOrderSuccess(OrderCancleBeanRequest orderCancleBean) {
        orderDetailsPresenter.getOrderDetails(orderNo, this);
    }

    @Override
    public void onGetPayTime(String opTime) {
        header_reachLayout.setPayTime(opTime);
    }

    @Override
    public void paySuccess() {
        tradeNo = null;
        dismissThirdPayYinLianDialog();
    }

    private void dismissThirdPayYinLianDialog() {
        // With the trade number cleared, startCountDownDialog does nothing until dealTradeNo
        // supplies a new one.
        tradeNo = null;
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
        }
    }

    @Override
    public void onThirdPayFailed() {
        tradeNo = null;
        dismissThirdPayYinLianDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any pay dialog before the activity goes away, then releases the header.
        dismissThirdPayYinLianDialog();
        if (header_reachLayout != null) {
            header_reachLayout.onDestroy();
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsBeanRequest info) {
        // A null info is stored as well; setData then returns at once, and the controller's
        // request receives null.
        this.orderDetails = info;
        // 跨行业订单不能拨打电话
        if (info != null) {
            // The call entry is never shown for otherType 1; it is shown only for commodityType 0
            // or C2m orders, and nothing here hides it again.
            if (info.getOtherType() != 1) {
                // 配送订单或者c2m订单显示联系入口
                if (orderDetails.getCommodityType() == 0 || orderDetails.isPlatFormC2m()) {
                    tv_call.setVisibility(View.VISIBLE);
                }
            }
        }

        // The self-pick return time is requested only when the stored flag is on, the status is 3
        // and the first split's outbound status is 6.
        if (info != null && SpManager.getInstance().getIsSelfPickOrderCancelDays()
                && info.getOrderStatus() == 3
                && info.getOrderSplits().get(0).getOutboundStatus() == 6) {
            orderDetailsPresenter.getSelfPickBackTime(orderNo);
        }

        if (adapter != null && info != null) {
            // Items are normalised by the adapter before setData reads them and before they are
            // shown.
            this.orderDetails.setOrderItems(adapter.dealData(info.getOrderItems()));
        }
        setData();
        //活动浮窗处理
        floatFrameDealController.request(this.orderDetails);
    }

    @Override
    public void onPickBackTimeSuccess(SelfPickBackTimeVo pickBackTimeVo) {
        if (header_reachLayout != null) {
            header_reachLayout.bindPickBackTimeData(pickBackTimeVo);
        }
    }

    @Override
    public void onDepositInfoBeanSuccess(DepositInfoBean depositInfoBean) {

        // Both the deposit info and the loaded order are required; without either, the type 10
        // screen stays unbound.
        if (depositInfoBean != null && orderDetails != null) {
            orderDetailsDepositBean.setDepositInfoBean(depositInfoBean);
            orderDetailsDepositBean.setDetailsBean(orderDetails);
            //头部到店支付布局处理
            header_reachLayout.bindData(tv_title, orderDetailsDepositBean);
            layout_details_status.setData(orderDetailsDepositBean, couponId, layout_details_status);
            // This is the same reload callback that initHeadView sets for other order types.
            header_reachLayout.setOnHeaderReachListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, OrderDetailsReachActivity.this));
            //设置数据源
            adapter.setNewData(dealExtend(data));
            //尾部	处理
            initFootView(orderDetails.getOrderType());
        }
    }

    @Override
    public void onWriteListSuccess(List<WriteStoreVo.ListBean> list) {
        if (list != null) {
            // The header receives the store list for cross-industry orders.
            header_reachLayout.bindWriteData(list);
        }

    }

    @Override
    public void onDeleteOrderSuccess() {
        finish();
    }

    @Override
    public void dealTradeNo(String tradeNo) {
        // PayPresenter supplies the trade number here, which arms the pay dialog for the next
        // resume or pay failure.
        this.tradeNo = tradeNo;
    }

    @Override
    public void onIntegralPaySuccess() {

    }

    @Override
    public void onThirdPhoneSuccess(String phone) {

    }

    @Override
    public void onThirdDeliveryInfoSuccess(ThirdDeliveryInfoBean thirdDeliveryInfoBean) {

    }

    @Override
    public void onThirdPayKnown(ThirdPayResultBean thirdPayResultBean) {
        // Opens the pay result screen with the known status and trade number, clears the pending
        // trade, then closes this activity.
        PaySuccessActivity.start(OrderDetailsReachActivity.this, thirdPayResultBean.getTradeStatus(), thirdPayResultBean.getTradeNo(), null);
        dismissThirdPayYinLianDialog();
        finishAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 90/91 request and result pair carries a chosen store; its Serializable
        // "listBean" extra is shown in the header.
        if (requestCode == 90 && resultCode == 91) {
            isChooseStore = true;
            WriteStoreVo.ListBean listBean = (WriteStoreVo.ListBean) data.getExtras().getSerializable("listBean");
            header_reachLayout.bindWriteData(listBean);
        }
    }
}
