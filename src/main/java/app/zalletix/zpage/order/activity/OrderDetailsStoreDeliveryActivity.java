/*
 * Shows the detail page of a store-delivery order. Each time the page returns to the foreground,
 * onResume asks OrderDetailsPresenter for the order, and onOrderDetailsSuccess stores the result
 * and calls bindData. bindData picks either a map header (status 3 or 5) or a plain header, and
 * shows at most three items until the footer expands the list. Deposit orders (type 10) first
 * fetch deposit info and finish the layout in onDepositInfoBeanSuccess. For third-party payment,
 * tradeNo comes from dealTradeNo and is cleared when a payment ends, and a pending trade reopens a
 * result-query dialog on resume or on pay failure.
 */
package app.zalletix.zpage.order.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.entity.resulte.PostionResulte;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.presenter.order.OrderDetailContact;
import app.zalletix.presenter.order.OrderDetailsPresenter;
import app.zalletix.presenter.order.PositionContract;
import app.zalletix.presenter.order.PositionPresenter;
import app.zalletix.presenter.order.contact.CancelRefundContact;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.presenter.order.presenter.OrderCancelOrderPresenter;
import app.zalletix.presenter.order.presenter.OrderCancelRefundsPresenter;
import app.zalletix.presenter.orderpay.PayPresenter;
import app.zalletix.presenter.orderpay.PaySuccessView;
import app.zalletix.view.controls.OrderDetailBottomLayout;
import app.zalletix.view.customeview.MapRecyclerView;
import app.zalletix.view.customeview.dialog.ThirdPayExceptionDialog;
import app.zalletix.zpage.order.adapter.OrderDetailsAdapter;
import app.zalletix.zpage.order.widget.CancelOrderDialog;
import app.zalletix.zpage.order.widget.DeleteSureDialog;
import app.zalletix.zpage.order.widget.Footer_CommonLayout;
import app.zalletix.zpage.order.widget.Header_StoreDeliveryLayout;
import app.zalletix.zpage.order.widget.Header_StoreDeliveryMapLayout;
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
 * 门店配送订单
 */
public class OrderDetailsStoreDeliveryActivity extends BaseActivity implements OrderDetailContact.View, CancelRefundContact.View,
        PaySuccessView, PositionContract.View,OrderCancelContact.View {

    /**
     * Order number read from the intent; every reload, delete and customer-service call uses it.
     */
    private String orderNo;
    /**
     * Read from the intent and only passed on to layout_details_status.setData.
     */
    private String couponId;
    /**
     * Built once in initView and reused on every reload; it is the header for every non-map state.
     */
    private Header_StoreDeliveryLayout headLayout;
    private Footer_CommonLayout footer_commonLayout;

    @BindView(R.id.rl_title)
    RelativeLayout rl_map_title;
    @BindView(R.id.delivery_titlebar)
    LinearLayout delivery_titlebar;
    @BindView(R.id.rv_order_details)
    MapRecyclerView rv_order_details;
    @BindView(app.zalletix.draleria.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ibt_back_normal)
    ImageView ibt_back_normal;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_map)
    TextView tv_title_map;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.iv_move)
    ImageView iv_move;
    @BindView(R.id.ivLottery)
    ImageView ivLottery;
    @BindView(R.id.layout_details_status)
    OrderDetailBottomLayout layout_details_status;
    @BindView(R.id.layout_red)
    LinearLayout layout_red;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_deposit_pay_time)
    TextView tv_deposit_pay_time;
    @BindView(R.id.tv_isSale)
    TextView tv_isSale;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;

    /**
     * Null until a status 3 or 5 order is bound. It is rebuilt by each initMapHead, and several
     * callbacks below dereference it without a null check.
     */
    private Header_StoreDeliveryMapLayout headerMapLayout;
    private OrderDetailsPresenter orderDetailsPresenter;
    private OrderCancelOrderPresenter orderCancelOrderPresenter;
    private OrderCancelRefundsPresenter orderCancelRefundsPresenter;
    /**
     * Null until the first onOrderDetailsSuccess and replaced on each reload; the click listeners
     * read it and assume it is already loaded.
     */
    private OrderDetailsBeanRequest orderDetails;
    /**
     * One shared instance that onDepositInfoBeanSuccess refills; the footer uses it instead of
     * orderDetails when the order type is 10.
     */
    private OrderDetailsDepositBean orderDetailsDepositBean = new OrderDetailsDepositBean();
    private OrderDetailsAdapter adapter;
    /**
     * Replaced by the loaded order's items in bindData; the cancel dialog receives this list.
     */
    private List<OrderItem> data = new ArrayList<>();
    private PayPresenter payPresenter;
    private ThirdPayExceptionDialog mThirdPayExceptionDialog;

    private PositionPresenter mPositionPresenter;

    /**
     * A non-empty value is one of the conditions for showing the payment-query dialog; it is set
     * by dealTradeNo and cleared when a payment succeeds, fails or errors.
     */
    private String tradeNo;
    private FloatFrameDealController floatFrameDealController;

    /**
     * Kept because the map header is built later, once details arrive, and its map view needs the
     * saved state.
     */
    private Bundle savedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.savedInstanceState = savedInstanceState;
        // Both extras are read before the three-argument base onCreate runs.
        orderNo = getIntent().getStringExtra("orderNo");
        couponId = getIntent().getStringExtra("couponId");
        onCreate(savedInstanceState, R.layout.activity_store_delivery, 0);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("订单详情");
        ibt_back_normal.setOnClickListener(v -> finish());
        iv_back.setOnClickListener(v -> finish());
        statusBarTransparent(this);

        rv_order_details.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; bindData and onDepositInfoBeanSuccess fill it with setNewData.
        adapter = new OrderDetailsAdapter(null);
        rv_order_details.setAdapter(adapter);

        headLayout = new Header_StoreDeliveryLayout(this);
        // Gives the header references to views that sit outside the list, such as the pay-time and
        // sale labels.
        headLayout.setTitleViews(fl_head,layout_red, tv_pay_time, tv_deposit_pay_time, tv_isSale);
        footer_commonLayout = new Footer_CommonLayout(this);
        // The footer is added once and stays; headers, by contrast, are removed and re-added on
        // every bind.
        adapter.addFooterView(footer_commonLayout);

        //商品点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderItem item = (OrderItem) adapter.getData().get(position);
            // Items of order type 7 do not open product details.
            if (orderDetails.getOrderType() != 7)
                ProDetailsActivity.startWithCommodityId(OrderDetailsStoreDeliveryActivity.this, item.getCommodityId());
        });

        initPresenter();
        //点击事件
        layout_details_status.setOnClickStatusListener(new OrderDetailBottomLayout.OnClickStatusListener() {
            @Override
            public void onCancelAfterSale() {
                // The refund is cancelled by the after-sale record's id; on success
                // cancelRefundsSuccess reloads the order.
                orderCancelRefundsPresenter.cancelRefunds(orderDetails.getOrderBackVo().getOrderBackId(), OrderDetailsStoreDeliveryActivity.this);
            }

            @Override
            public void receiptGoods(String order_no) {
            }

            @Override
            public void onCancelOrder(final String order_no) {
                //添加取消订单
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
                // The dialog gets the current item list, the store id and the help flag;
                // confirming cancels the order, and cancelOrderSuccess then reloads it.
                cancelOrderDialog.bindItemData(data, orderDetails.getStore().getStoreId(),orderDetails.isHelp);
                cancelOrderDialog.show(getSupportFragmentManager(), null);
                cancelOrderDialog.setOnSureClickListener(message -> orderCancelOrderPresenter.cancerOrder(order_no, OrderDetailsStoreDeliveryActivity.this));
            }

            @Override
            public void onDeleteClick(final OrderDetailsBeanRequest orderDetailsBeanRequest) {
                final DeleteSureDialog deleteSureDialog = new DeleteSureDialog(OrderDetailsStoreDeliveryActivity.this);
                deleteSureDialog.show();
                deleteSureDialog.setonDeleteClickListener(() -> orderDetailsPresenter.deleteOrder(orderDetailsBeanRequest.getOrderNo(), OrderDetailsStoreDeliveryActivity.this));
            }

            @Override
            public void onShareClick(OrderDetailsBeanRequest bean) {
                // Shares by the loaded order's number, not by the bean passed to the callback.
                orderDetailsPresenter.shareClick(OrderDetailsStoreDeliveryActivity.this, layout_details_status, orderDetails.getOrderNo());
            }
        });

        iv_call.setOnClickListener(v -> toService());
        tv_call.setOnClickListener(v -> toService());
        rv_order_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adds up the signed dy of every scroll event, so it tracks how far the list has moved
            // and falls again when the user scrolls back up.
            int distance = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                distance += dy;
                if (distance < 300) {
                    rl_map_title.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    // The title bar fades in over the first 300 px. For example, distance 150
                    // gives fraction = 0.5 and alpha (int)(255 * 0.5) = 127. From 300 px on, it is
                    // fully opaque white with the dark icons.
                    float fraction = distance * 1.0f / 300;
                    int alpha = (int) (255 * fraction);
                    rl_map_title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tv_title_map.setVisibility(View.INVISIBLE);
                    iv_back.setBackgroundResource(R.drawable.system_icon_back_white_blackbg);
                    iv_call.setBackgroundResource(R.drawable.service_white);
                } else {
                    rl_map_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    iv_back.setBackgroundResource(R.drawable.system_icon_back);
                    tv_title_map.setVisibility(View.VISIBLE);
                    iv_call.setBackgroundResource(R.drawable.system_icon_service);
                }
            }
        });
        // The controller is bound to the list and the two floating images, and it is fed each
        // loaded order in onOrderDetailsSuccess.
        floatFrameDealController = new FloatFrameDealController(this);
        floatFrameDealController.bindView(rv_order_details, iv_move, ivLottery);
    }

    /**
     * Must run before onResume, which uses orderDetailsPresenter; initView calls it before the
     * click listeners that need these presenters are attached.
     */
    private void initPresenter() {
        orderDetailsPresenter = new OrderDetailsPresenter(this);
        orderCancelRefundsPresenter = new OrderCancelRefundsPresenter(this);
        orderCancelOrderPresenter = new OrderCancelOrderPresenter(this);
        payPresenter = new PayPresenter(this, this);
        mPositionPresenter = new PositionPresenter(this);
    }

    /**
     * 联系客服
     */
    public void toService() {
        // Nothing happens until details have loaded.
        if (orderDetails == null) return;
        if (orderDetails.isPlatFormC2m()) {
            if(orderDetails.getStore() != null){
                // For C2M orders the supplier id comes from the first split's express info, so at
                // least one split with express info is expected.
                CallServiceUtils.getInstance().startOrderCustomerService(this, orderDetails.isPlatFormC2m(), orderDetails.getOrderSplits().get(0).getExpressInfo().getSupplierId(), orderNo);
            }
        } else {
            // If UIHelper allows online service, service opens without a supplier id; otherwise
            // the phone dialer is used.
            if (UIHelper.isShowService(this)) {
                if(orderDetails.getStore() != null){
                    CallServiceUtils.getInstance().startOrderCustomerService(this, orderDetails.isPlatFormC2m(), null, orderNo);
                }
            } else {
                String phone;
                // Falls back to the channel_phone string resource when there is no store or the
                // store has no contact number.
                if(orderDetails.getStore() == null || orderDetails.getStore().getStoreContact() == null){
                    phone = getResources().getString(R.string.channel_phone);
                }else {
                    phone = orderDetails.getStore().getStoreContact();
                }
                CallServiceUtils.getInstance().startCallPhone(this, phone);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made elsewhere, such as a payment finished in
        // another app, appear when the user returns.
        orderDetailsPresenter.getOrderDetails(orderNo, this);
        //订单未支付的页面埋点
        BPSDK.getInstance().startTrack("order_unpaid");
        // Runs on resume so that returning from an external payment with a trade still pending
        // brings up the query dialog.
        startCountDownDialog();
    }

    @Override
    public void onPayFail() {
        startCountDownDialog();
    }

    //启动倒计时弹窗
    private void startCountDownDialog() {
        // Requires all three: the pay presenter reports getIsYinLianPay, a trade number is
        // pending, and the customer did not cancel.
        if (payPresenter.getIsYinLianPay() && !StringUtils.isEmpty(tradeNo) && !payPresenter.isCustomerCancel()) {
            // Copied into a local so the dialog's listener queries this trade even after
            // dismissThirdPayYinLianDialog sets the field to null.
            String tradeNo = this.tradeNo;
            // Any dialog already showing is closed before the field is replaced, so only one is
            // ever referenced.
            if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
                mThirdPayExceptionDialog.dismiss();
            }
            mThirdPayExceptionDialog = DialogUtils.getInstance().getThirdPayExceptionDialog(this);
            mThirdPayExceptionDialog.setListener(() -> payPresenter.queryThirdPayResult(tradeNo))
                    .show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //订单未支付的页面埋点
        if (orderDetails == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // Customer info is parsed from the JSON that Constants.getInfo returns; any failure
            // here, including a missing VIP type, is caught, so endTrack is skipped for that
            // pause.
            LoginResult.CustomerInfoBean customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
            jsonObject.put("会员属性", customerInfoBean.getVipType().getVipName());
            jsonObject.put("订单状态", orderDetails.getOrderStatus());
            BPSDK.getInstance().endTrack("order_unpaid", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化地图布局
    private void initMapHead(){
        // Clears the old header and destroys the previous map before building a new one, so
        // repeated reloads do not keep old maps alive.
        adapter.removeAllHeaderView();
        if (headerMapLayout != null) {
            headerMapLayout.destroyMap();
        }
        headerMapLayout = new Header_StoreDeliveryMapLayout(this, orderDetails);
        headerMapLayout.bindData(orderDetails, mPositionPresenter);
        // Both callers call initMap("0", "0") right after this; dealPositionResult later calls
        // initMap again with the coordinates the position presenter returns.
        headerMapLayout.initMapView(savedInstanceState, rv_order_details, mPositionPresenter, orderDetailsPresenter);
        adapter.addHeaderView(headerMapLayout);
    }

    //初始化头部布局
    private void initHeadView(){
        adapter.removeAllHeaderView();
        // The header's delivery listener reloads the whole order.
        headLayout.bindDelivery(tv_title, orderDetails);
        headLayout.setOnHeaderDeliveryListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, this));
        adapter.addHeaderView(headLayout);
    }

    private void initFootView(int orderType) {
        // Deposit orders (type 10) bind the combined deposit bean, which onDepositInfoBeanSuccess
        // has filled.
        if (orderType == 10) {
            footer_commonLayout.bindFootData(orderDetailsDepositBean);
        } else {
            footer_commonLayout.bindFootData(orderDetails);
        }

        // A false flag expands the list and a true flag collapses it.
        footer_commonLayout.setOnFooterClickListener(flag -> {
            //true为收起
            if (!flag) {
                List<OrderItem> list = new ArrayList<>();
                // Expanding appends items from index 3 onward to the three already shown; for
                // example, with 5 items, indices 3 and 4 are added.
                for (int i = 3; i < orderDetails.getOrderItems().size(); i++) {
                    list.add(orderDetails.getOrderItems().get(i));
                }
                adapter.addData(list);
            } else {
                // Collapsing refills the shared shortList with the first three items, so the order
                // must have at least three.
                shortList.clear();
                for (int i = 0; i < 3; i++) {
                    shortList.add(orderDetails.getOrderItems().get(i));
                }
                adapter.setNewData(shortList);
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String message) {
        // Any error also drops the pending trade and closes the payment dialog.
        hintLoadingDialog();
        dismissThirdPayYinLianDialog();
        if (headerMapLayout != null && orderDetails != null) {
            // If a map header exists, it shows its error state at the store's coordinates; this
            // assumes the store is present.
            headerMapLayout.initMapError(orderDetails.getStore().getLatitude(),orderDetails.getStore().getLongitude());
        }
    }

    private void bindData() {
        if (orderDetails == null) return;
        // Status 1 fetches the pay time, which onGetPayTime writes into the header's pay-time
        // layout.
        if (orderDetails.getOrderStatus() == 1) {
            payPresenter.getPayTime(orderDetails.getOrderNo(),false);
        }
        // Deposit orders bind the bottom layout later, in onDepositInfoBeanSuccess, with the
        // deposit bean.
        if (orderDetails.getOrderType() != 10) {
            layout_details_status.setData(orderDetails, couponId, layout_details_status);
        }

        data = orderDetails.getOrderItems();

        if (orderDetails.getGroupInfo() != null) {
            adapter.setGroupNumber(orderDetails.getGroupInfo().getGroupNumber());
        }
        adapter.setOrderType(orderDetails.getOrderType());
        //拼团成功待发货
        if(orderDetails.getOrderType() == 8 && orderDetails.getOrderStatus() == 3 && orderDetails.isGroupFinish() == 0){
            rl_map_title.setVisibility(View.GONE);
            delivery_titlebar.setVisibility(View.VISIBLE);
            adapter.setNewData(dealExtend(data));
            initHeadView();
            initFootView(orderDetails.getOrderType());
        }
        //已发货、已收货
        else if(orderDetails.getOrderStatus() == 3 || orderDetails.getOrderStatus() == 5){
            rl_map_title.setVisibility(View.VISIBLE);
            delivery_titlebar.setVisibility(View.GONE);
            // Deposit orders stop here; getDepositInfo leads to onDepositInfoBeanSuccess, which
            // builds the header, items and footer.
            if (orderDetails.getOrderType() == 10) {//定金
                orderDetailsPresenter.getDepositInfo(orderNo, this);
            } else {
                adapter.setNewData(dealExtend(data));
                initMapHead();
                // initMapHead has just assigned headerMapLayout, so it is not null here.
                headerMapLayout.initMap("0", "0");
                initFootView(orderDetails.getOrderType());
            }
        }
        //未发货(除拼团成功待发货，不显示地图)
        else {
            delivery_titlebar.setVisibility(View.VISIBLE);
            rl_map_title.setVisibility(View.GONE);
            if (orderDetails.getOrderType() == 10) {//定金
                orderDetailsPresenter.getDepositInfo(orderNo, this);
            } else {
                adapter.setNewData(dealExtend(data));
                initHeadView();
                initFootView(orderDetails.getOrderType());
            }
        }
        //跨行业
        if (orderDetails.getOtherType() == 1) {
            footer_commonLayout.bindFootDiffIndustryInfo(orderDetails);
            orderDetailsPresenter.getWriteList(getString(R.string.easy_channel_id), orderDetails.getDifStoreNo(), orderDetails.getDifChannelId() + "", orderDetails.getOrderItems().get(0).getCommodityId(), this, 1, Integer.MAX_VALUE);
        }
    }

    /**
     * A reused buffer shared by dealExtend and the footer's collapse handler; each of them clears
     * it before refilling.
     */
    List<OrderItem> shortList = new ArrayList<>();

    /**
     * Lists longer than three come back as their first three items in shortList, and shorter ones
     * come back unchanged. For example, 5 items give 3, and 3 items return the same list.
     */
    private List<OrderItem> dealExtend(List<OrderItem> list) {
        shortList.clear();
        if (list.size() > 3) {
            for (int i = 0; i < 3; i++) {
                shortList.add(list.get(i));
            }
            return shortList;
        } else {
            return list;
        }
    }

    @Override
    public void cancelRefundsSuccess(String message) {
        ToastUtils.init().show(message);
        // Reloads so the page shows the status after the refund is cancelled.
        orderDetailsPresenter.getOrderDetails(orderNo, this);
    }

    @Override
    public void cancelOrderSuccess(OrderCancleBeanRequest cancleBeanRequest) {
        orderDetailsPresenter.getOrderDetails(orderNo, this);
    }

    @Override
    public void onGetPayTime(String payTime) {
        // Always goes to the plain header's pay-time layout, even when the map header is showing.
        headLayout.getPayTimeLayout().setPayTime(payTime);
    }


    //支付成功回调
    @Override
    public void paySuccess() {
        // Clearing the trade number stops startCountDownDialog from reopening the dialog on the
        // next resume.
        tradeNo = null;
        dismissThirdPayYinLianDialog();
    }

    @Override
    public void onThirdPayFailed() {
        tradeNo = null;
        dismissThirdPayYinLianDialog();
    }

    //关闭倒计时弹窗
    private void dismissThirdPayYinLianDialog() {
        // Every dismissal also clears the trade number, so the dialog reappears only after
        // dealTradeNo supplies a new one.
        tradeNo = null;
        if (mThirdPayExceptionDialog != null && mThirdPayExceptionDialog.isShowing()) {
            mThirdPayExceptionDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and frees the pay-time layout and the map when the page is destroyed.
        dismissThirdPayYinLianDialog();
        if (headLayout != null) {
            headLayout.getPayTimeLayout().onDestroy();
        }
        if (headerMapLayout != null) {
            headerMapLayout.destroyMap();
        }
    }

    @Override
    public void dealPositionResult(PostionResulte result) {
        // Ignored when there is no result or no map header; otherwise the map is re-initialised at
        // the returned latitude and longitude.
        if (result != null && headerMapLayout != null) {
            headerMapLayout.initMap(result.getLat(), result.getLng());
        }
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsBeanRequest orderDetails) {
        this.orderDetails = orderDetails;
        // Call buttons show only for orders that are not cross-industry and have commodityType 0
        // or are C2M; in every other case, including a null result, they are hidden but keep their
        // space.
        if(orderDetails != null && orderDetails.getOtherType() != 1){
            if (orderDetails.getCommodityType() == 0 || orderDetails.isPlatFormC2m()) {
                iv_call.setVisibility(View.VISIBLE);
                tv_call.setVisibility(View.VISIBLE);
            } else {
                iv_call.setVisibility(View.INVISIBLE);
                tv_call.setVisibility(View.INVISIBLE);
            }
        }else {
            iv_call.setVisibility(View.INVISIBLE);
            tv_call.setVisibility(View.INVISIBLE);
        }

        if(adapter != null && orderDetails != null){
            // Items go through the adapter's dealData before bindData uses them.
            orderDetails.setOrderItems(adapter.dealData(orderDetails.getOrderItems()));
        }
        // The controller receives the result even when it is null.
        floatFrameDealController.request(orderDetails);
        bindData();
    }

    @Override
    public void onDepositInfoBeanSuccess(DepositInfoBean bean) {
        // Ignored unless both the deposit info and the order are present.
        if (bean == null || orderDetails == null) return;
        orderDetailsDepositBean.setDepositInfoBean(bean);
        orderDetailsDepositBean.setDetailsBean(orderDetails);
        layout_details_status.setData(orderDetailsDepositBean, couponId, layout_details_status);

        int orderStatus = orderDetails.getOrderStatus();
        // Uses the same split as bindData: status 3 or 5 shows the map header, and every other
        // status shows the plain header bound with the deposit bean.
        if (orderStatus == 3 || orderStatus == 5) {
            initMapHead();
            headerMapLayout.initMap("0", "0");
        } else {
            adapter.removeAllHeaderView();
            headLayout.bindDelivery(tv_title, orderDetailsDepositBean);
            headLayout.setOnHeaderDeliveryListener(() -> orderDetailsPresenter.getOrderDetails(orderNo, OrderDetailsStoreDeliveryActivity.this));
            adapter.addHeaderView(headLayout);
        }
        // data still holds the items that bindData set before it requested the deposit info.
        adapter.setNewData(dealExtend(data));
        initFootView(orderDetails.getOrderType());
    }

    @Override
    public void onWriteListSuccess(List<WriteStoreVo.ListBean> list) {
        if (list != null) {
            headLayout.bindWriteData(list);
        }
    }

    @Override
    public void onIntegralPaySuccess() {
    }

    @Override
    public void onPickBackTimeSuccess(SelfPickBackTimeVo vo) {

    }

    @Override
    public void onThirdPhoneSuccess(String phoneNumber) {
        // Empty numbers are ignored; otherwise the map header must already exist.
        if(TextUtils.isEmpty(phoneNumber))return;

        headerMapLayout.dealThirdPhone(this, phoneNumber);
    }

    @Override
    public void onThirdDeliveryInfoSuccess(ThirdDeliveryInfoBean bean) {
        headerMapLayout.dealThirdDeliveryInfo(bean);
    }

    @Override
    public void onDeleteOrderSuccess() {
        // Closes the page once the order is deleted.
        finishAnimation();
    }

    @Override
    public void dealTradeNo(String tradeNo) {
        // Stored so a later resume or pay failure can show the result-query dialog for this trade.
        this.tradeNo = tradeNo;
    }

    @Override
    public void onThirdPayKnown(ThirdPayResultBean thirdPayResultBean) {
        // A known result opens the pay-success page with the trade status and number, then closes
        // the dialog and this page.
        PaySuccessActivity.start(this, thirdPayResultBean.getTradeStatus(), thirdPayResultBean.getTradeNo(),null);
        dismissThirdPayYinLianDialog();
        finishAnimation();
    }
}
