/*
 * Shows one order's details as a RecyclerView of items between an express header and a common
 * footer, with a bottom bar that offers refund-cancel, cancel, receipt, delete and share actions.
 * The order number and coupon id come from the Intent, and every resume asks OrderDetailsPresenter
 * for the order again. onOrderDetailsSuccess stores the result in orderDetails, which the click
 * handlers read later, so those handlers need a load to have succeeded first. Type 10 orders take
 * an extra request: the deposit info is fetched, and the header, bottom bar and footer are bound
 * in onDepositInfoBeanSuccess instead. A third-party trade number kept in tradeNo lets a dialog
 * query the payment result when a payment was left unfinished.
 */
package app.zalletix.zpage.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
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
import app.zalletix.presenter.order.OrderReceiptGoodsPresenter;
import app.zalletix.presenter.order.OrderReceiptGoodsView;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.presenter.order.presenter.OrderCancelOrderPresenter;
import app.zalletix.presenter.order.presenter.OrderCancelRefundsPresenter;
import app.zalletix.presenter.orderpay.PayPresenter;
import app.zalletix.presenter.orderpay.PaySuccessView;
import app.zalletix.view.controls.OrderDetailBottomLayout;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.order.CallServiceUtils;
import app.zalletix.zpage.order.adapter.OrderDetailsAdapter;
import app.zalletix.zpage.order.widget.CancelOrderDialog;
import app.zalletix.zpage.order.widget.DeleteSureDialog;
import app.zalletix.zpage.order.widget.Footer_CommonLayout;
import app.zalletix.zpage.order.widget.Header_ExpressLayout;
import app.zalletix.zpage.pay.PaySuccessActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements five presenter view interfaces, so each presenter reports back to this activity
 * through the callbacks below.
 */
public class OrderDetailsExpressActivity extends BaseActivity implements OrderDetailContact.View, CancelRefundContact.View, PaySuccessView, OrderReceiptGoodsView, OrderCancelContact.View {
    /**
     * Read once from the Intent and used for every reload of the order.
     */
    private String orderNo;
    /**
     * Passed through to the bottom bar each time it is bound.
     */
    private String couponId;

    @BindView(R.id.ivLottery)
    ImageView ivLottery;

    @BindView(R.id.iv_move)
    ImageView iv_move;
    /**
     * Bound to the list and the two image views, and handed every order that loads.
     */
    private FloatFrameDealController floatFrameDealController;
    private ThirdPayExceptionDialog mThirdPayExceptionDialog;
    private OrderDetailsPresenter orderDetailsPresenter;
    private PayPresenter payPresenter;
    private OrderCancelRefundsPresenter orderCancelRefundsPresenter;
    private OrderCancelOrderPresenter orderCancelOrderPresenter;
    private OrderReceiptGoodsPresenter receiptGoodsPresenter;
    /**
     * Stays null until the first successful load; the click handlers, the item click and onPause
     * all read it.
     */
    private OrderDetailsBeanRequest orderDetails;
    /**
     * Set by dealTradeNo and cleared on pay success, third-party failure, error and destroy; the
     * exception dialog only opens while it is non-empty.
     */
    private String tradeNo;
    private OrderDetailsAdapter adapter;
    private Header_ExpressLayout headLayout;
    private Footer_CommonLayout footer_commonLayout;

    @BindView(R.id.rv_order_details)
    RecyclerView rv_order_details;

    @BindView(R.id.layout_details_status)
    OrderDetailBottomLayout layout_details_status;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_call)
    TextView tv_call;

    @BindView(R.id.top_bar)
    RelativeLayout top_bar;

    /**
     * Replaced on each load by the processed items of the order, and passed to the cancel dialog.
     */
    private List<OrderItem> orderItems = new ArrayList<>();
    /**
     * One instance is reused across loads; for type 10 orders it is refilled with the deposit info
     * and the order.
     */
    private OrderDetailsDepositBean orderDetailsDepositBean=new OrderDetailsDepositBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the layout overload of onCreate runs.
        orderNo = getIntent().getStringExtra("orderNo");
        couponId = getIntent().getStringExtra("couponId");
        onCreate(savedInstanceState, R.layout.activity_express, R.layout.title_orderdetail);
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
        // Starts with no data; items arrive only through setNewData once the order loads.
        adapter = new OrderDetailsAdapter(null);
        rv_order_details.setAdapter(adapter);
        headLayout = new Header_ExpressLayout(this);
        footer_commonLayout = new Footer_CommonLayout(this);
        adapter.addHeaderView(headLayout);
        adapter.addFooterView(footer_commonLayout);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderItem orderItem = (OrderItem) adapter.getData().get(position);
            // Item positions come from the adapter's data. Type 7 orders don't open product
            // details.
            if (orderDetails.getOrderType() != 7)
                ProDetailsActivity.startWithCommodityId(OrderDetailsExpressActivity.this, orderItem.getCommodityId());
        });

        initPresenter();
        layout_details_status.setOnClickStatusListener(new OrderDetailBottomLayout.OnClickStatusListener() {
            @Override
            public void onCancelAfterSale() {
                // Cancels the after-sale request by the id from the order's back info.
                orderCancelRefundsPresenter.cancelRefunds(orderDetails.getOrderBackVo().getOrderBackId(), OrderDetailsExpressActivity.this);
            }

            @Override
            public void onCancelOrder(String orderNo) {
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
                // A null store id is passed when the order has no store.
                cancelOrderDialog.bindItemData(orderItems,orderDetails.getStore() == null ? null : orderDetails.getStore().getStoreId(),orderDetails.isHelp);
                cancelOrderDialog.show(getSupportFragmentManager(), null);
                cancelOrderDialog.setOnSureClickListener(new CancelOrderDialog.OnSureClickListener() {
                    @Override
                    public void onClick(boolean text) {
                        // The boolean from the dialog is ignored; any confirm sends the cancel
                        // request, and a success reloads the order.
                        orderCancelOrderPresenter.cancerOrder(orderNo, OrderDetailsExpressActivity.this);
                    }
                });
            }

            @Override
            public void receiptGoods(String orderNo) {
                receiptGoodsPresenter.requestGoods(orderNo, OrderDetailsExpressActivity.this);
            }

            @Override
            public void onDeleteClick(OrderDetailsBeanRequest orderDetails) {
                DeleteSureDialog deleteSureDialog = new DeleteSureDialog(OrderDetailsExpressActivity.this);
                deleteSureDialog.show();
                // Deletion runs only after the confirm dialog, and a success finishes this
                // activity.
                deleteSureDialog.setonDeleteClickListener(() -> orderDetailsPresenter.deleteOrder(orderDetails.getOrderNo(), OrderDetailsExpressActivity.this));
            }

            @Override
            public void onShareClick(OrderDetailsBeanRequest orderDetails) {
                orderDetailsPresenter.shareClick(OrderDetailsExpressActivity.this, layout_details_status,orderDetails.getOrderNo());

            }
        });
        tv_call.setOnClickListener(v -> {
            CallServiceUtils.toService(OrderDetailsExpressActivity.this,orderDetails.getOrderNo(),orderDetails);
        });
        floatFrameDealController=new FloatFrameDealController(this);
        floatFrameDealController.bindView(rv_order_details,iv_move,ivLottery);
    }

    private void initPresenter() {
        orderDetailsPresenter = new OrderDetailsPresenter(this);
        orderCancelRefundsPresenter = new OrderCancelRefundsPresenter(this);
        orderCancelOrderPresenter = new OrderCancelOrderPresenter(this);
        receiptGoodsPresenter = new OrderReceiptGoodsPresenter(this);
        payPresenter = new PayPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the page is refreshed after coming back from other screens.
        orderDetailsPresenter.getOrderDetails(orderNo, this);
        BPSDK.getInstance().startTrack("order_unpaid");
        //支付过程中，状态未返回或者未完成，重新打开页面弹出提示窗口
        startCountDownDialog();
    }

    @Override
    public void onPayFail() {
        startCountDownDialog();
    }

    private void startCountDownDialog() {
        // The dialog opens only for a UnionPay payment with a stored trade number that the
        // customer did not cancel. An open dialog is dismissed first, so only one is ever shown.
        if (payPresenter.getIsYinLianPay() && !StringUtils.isEmpty(tradeNo) && !payPresenter.isCustomerCancel()) {
            // The trade number is captured now, so clearing tradeNo later does not change what the
            // dialog's retry queries.
            final String currentTradeNo = tradeNo;
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(this);
            mThirdPayExceptionDialog.setListener(() -> payPresenter.queryThirdPayResult(currentTradeNo)).show();
        }
    }

    /**
     * Shared by dealExtend and the footer's collapse action. It is cleared and refilled each time,
     * so the adapter keeps getting this same instance.
     */
    List<OrderItem> shortList= new ArrayList<>();

    //如果多余3个才展开
    private List<OrderItem> dealExtend(List<OrderItem> orderItems){
        shortList.clear();
        if (orderItems.size() > 3) {
            for (int i = 0; i < 3; i++) {
                shortList.add(orderItems.get(i));
            }
            return shortList;
        } else {
            return orderItems;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // With no order loaded, endTrack is skipped for this pause.
        if(orderDetails==null){
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // The puts run in order, so a failure while reading the stored customer info also
            // skips the order status. The exception is only printed, and endTrack still runs with
            // whatever was put.
            properties.put("会员属性", new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class).getVipType().getVipName());
            properties.put("订单状态", orderDetails.getOrderStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BPSDK.getInstance().endTrack("order_unpaid", properties);
    }

    private void bindHeadData() {
        if (headLayout == null) {
            return;
        }
        headLayout.bindHeaderData(tv_title,orderDetails);
        // The header's delivery action reloads the whole order.
        headLayout.setOnHeaderDeliveryListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, this));
    }

    private void bindFootData(int orderType) {
        if (footer_commonLayout == null) {
            return;
        }
        // Type 10 orders bind the footer from the deposit bean. All other types bind it from the
        // order.
        if(orderType== 10){
            footer_commonLayout.bindFootData(orderDetailsDepositBean);
        }else{
            footer_commonLayout.bindFootData(orderDetails);
        }
        footer_commonLayout.hideOutOfStock();
        footer_commonLayout.setOnFooterClickListener(isShowAll -> {
            // Collapsed (false) appends items from index 3 on: with 5 items, items 3 and 4 follow
            // the 3 already shown. Otherwise the list shrinks back to indices 0 to 2 through
            // shortList.
            if (isShowAll == false) {
                List<OrderItem> list = new ArrayList<>();
                for (int i = 3; i < orderDetails.getOrderItems().size(); i++) {
                    list.add(orderDetails.getOrderItems().get(i));
                }
                adapter.addData(list);
            } else {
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
        // Any presenter error drops the stored trade number and closes the pay dialog.
        dismissThirdPayYinLianDialog();
    }

    @Override
    public void cancelRefundsSuccess(String result) {
        ToastUtils.init().show(result);
        orderDetailsPresenter.getOrderDetails(orderNo, this);
    }

    @Override
    public void cancelOrderSuccess(OrderCancleBeanRequest result) {
        orderDetailsPresenter.getOrderDetails(orderNo, this);

    }

    @Override
    public void onGetPayTime(String payTime) {
        if (headLayout == null) {
            return;
        }
        // The header's pay-time view shows the time that payPresenter fetched for an unpaid order.
        headLayout.getPayTimeLayout().setPayTime(payTime);
    }

    @Override
    public void paySuccess() {
        dismissThirdPayYinLianDialog();
        tradeNo = null;
    }

    private void dismissThirdPayYinLianDialog() {
        tradeNo = null;
        dismissThirdPayDialog();
    }

    private void dismissThirdPayDialog() {
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
        }
    }

    @Override
    public void onThirdPayFailed() {
        // Only forgets the trade number; an open dialog stays on screen.
        tradeNo = null;
    }


    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onIntegralPaySuccess() {

    }

    @Override
    public void onPickBackTimeSuccess(SelfPickBackTimeVo selfPickBackTimeVo) {

    }

    @Override
    public void onThirdDeliveryInfoSuccess(ThirdDeliveryInfoBean deliveryInfoBean) {

    }

    @Override
    public void onThirdPhoneSuccess(String phoneNumber) {

    }

    @Override
    public void receiptGoodsSuccess(String s) {
        ToastUtils.init().show("收货成功");
        orderDetailsPresenter.getOrderDetails(orderNo, this);
    }


    @Override
    public void onOrderDetailsSuccess(OrderDetailsBeanRequest orderDetails) {
        // The controller gets every loaded order, even when the adapter is not set.
        floatFrameDealController.request(orderDetails);
        if (adapter != null) {
            this.orderDetails = orderDetails;
            // The items are replaced by the adapter's processed list before they are stored in
            // orderItems.
            orderDetails.setOrderItems(adapter.dealData(orderDetails.getOrderItems()));
            // For type 10 the bottom bar waits for the deposit info, which binds it from the
            // combined bean.
            if(!(orderDetails.getOrderType()==10)){
                layout_details_status.setData(this.orderDetails, couponId,layout_details_status);
            }
            orderItems=this.orderDetails.getOrderItems();
            if (orderDetails.getGroupInfo() != null) {
                adapter.setGroupNumber(orderDetails.getGroupInfo().getGroupNumber());
            }
            adapter.setOrderType(orderDetails.getOrderType());
            if(orderDetails.getOrderType()==10){
                orderDetailsPresenter.getDepositInfo(orderNo,this);
            }else{
                adapter.setNewData(dealExtend(orderItems));
                bindHeadData();
                bindFootData(orderDetails.getOrderType());
            }
            // Status 1 asks for the pay time, which comes back through onGetPayTime.
            if (this.orderDetails.getOrderStatus() == 1) {
                payPresenter.getPayTime(this.orderDetails.getOrderNo());
            }

            if(this.orderDetails.getOtherType()==1) {
                footer_commonLayout.bindFootDiffIndustryInfo(this.orderDetails);
                // For otherType 1 the write list is requested for the first item's commodity, page
                // 1, with Integer.MAX_VALUE as the size, so one page holds every entry. The reply
                // goes to onWriteListSuccess.
                orderDetailsPresenter.getWriteList(getString(R.string.easy_channel_id), this.orderDetails.getDifStoreNo(), this.orderDetails.getDifChannelId() + "", this.orderDetails.getOrderItems().get(0).getCommodityId(), this, 1, Integer.MAX_VALUE);
            }
        }
        // The call button is shown only for a loaded order whose otherType is not 1 and that is
        // commodity type 0 or platform C2M. Nothing here hides it again.
        if(this.orderDetails!=null&&this.orderDetails.getOtherType()!=1&&(this.orderDetails.getCommodityType()==0||this.orderDetails.isPlatFormC2m())){
            tv_call.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDepositInfoBeanSuccess(DepositInfoBean depositInfoBean) {
        // Binding needs both a loaded order and the header. Otherwise the deposit reply is
        // dropped, and a type 10 page keeps its old or empty content.
        if (depositInfoBean != null &&orderDetails!=null&& headLayout != null) {
            orderDetailsDepositBean.setDepositInfoBean(depositInfoBean);
            orderDetailsDepositBean.setDetailsBean(orderDetails);
            layout_details_status.setData(orderDetailsDepositBean, couponId,layout_details_status);
            headLayout.bindHeaderData(tv_title,orderDetailsDepositBean);
            headLayout.setOnHeaderDeliveryListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, this));
            adapter.setNewData(dealExtend(orderItems));
            bindFootData(orderDetails.getOrderType());
        }
    }

    @Override
    public void onWriteListSuccess(List<WriteStoreVo.ListBean> writeStoreVos) {
        if(writeStoreVos!=null){
            headLayout.bindWriteData(writeStoreVos);
        }
    }

    @Override
    public void onDeleteOrderSuccess() {
        finishAnimation();
    }


    @Override
    public void dealTradeNo(String tradeNo) {
        // Stored so that a later resume or pay failure can query this trade's result.
        this.tradeNo = tradeNo;
    }

    @Override
    public void onThirdPayKnown(ThirdPayResultBean thirdPayResultBean) {
        // A known result opens the pay success screen and closes this page.
        PaySuccessActivity.start(this, thirdPayResultBean.getTradeStatus(), thirdPayResultBean.getTradeNo(), null);
        dismissThirdPayYinLianDialog();
        finishAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the page drops the trade number, closes the pay dialog and stops the header's
        // pay-time view.
        dismissThirdPayYinLianDialog();
        if (headLayout != null) {
            headLayout.getPayTimeLayout().onDestroy();
        }
    }
}
