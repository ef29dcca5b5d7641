/*
 * Shows one order's detail screen. It loads the order by id through ApiManager into the order
 * field, then prepareData derives a set of show/hide flags and setDataToView paints every section
 * from the order and those flags: header, countdowns, receiver, goods, costs, contact, footer and
 * the bottom action rows. The two calls run as a pair, prepareData first, whenever the order is
 * loaded, refreshed or changed locally, for example after a payment timeout, a failed group order
 * or a cancel. Broadcasts, activity results and the confirm-receive callback either start a fresh
 * server load or change the status locally and then run that pair. Every button click goes through
 * one onClick switch to another screen, a dialog or an API call.
 */
package app.zalletix.view.order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ActivityNavigator;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.presenter.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.MultiPackageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.order.OrderStatusHelper;
import app.zalletix.sdk.IM.IMChatTarget;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.OrderRefundUtil;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customer.CustomsClearanceMsgActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.pay.PayActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.collection.ArrayUtil;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.common.permission.PermissionRequest;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.util.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页
 *
 */
public class OrderDetailActivity extends RealBaseActivity implements OnClickListener, OrderConfirmReceiveShower.OnConfirmListener {
    // 是否有需要取消的显示
    private boolean showCancelAction = false;
    // 是否显示退货
    private boolean showRejectAction = false;
    // 是否显示退款
    private boolean showRefundAction = false;
    // 是否显示退货记录
    private boolean showRejectRecord = false;
    // 是否显示退款记录
    private boolean showRefundRecord = false;
    // 是否显示取消的记录
    private boolean showCancelRecord = false;
    // 是否显示多次退货记录
    private boolean showMultiReturnGoodsRecord = false;
    /**
     * Current order, null until the first load reply arrives. Most view code reads it without a
     * check, so prepareData, setDataToView, refreshOrderDetail and most click handlers need it to
     * be set.
     */
    private OrderBean order = null;
    /**
     * Two-decimal money formatter built in the constructor; for example 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    private DecimalFormat df;
    /**
     * Shared by the refund, return, cancel, pay and fail-pay buttons, so a tap that isFastClick
     * reports as too quick is dropped on any of them.
     */
    private FastClickGuard fastClickAvoider;
    /**
     * Read from the IS_FROM_REFUND_ORDER extra in initData. When true it suppresses the refund and
     * reject actions and records, the excess-payment notice, confirm receive and the
     * mix-pay-failed tips.
     */
    private boolean isFromReFundOrder = false;
    /**
     * Set to true when the payment countdown finishes and reset to false each time setCountDown
     * runs. onResume and the cancel and pay buttons read it to treat the order as timed out.
     */
    private boolean payTimeOut = false;
    /**
     * Set in onDestroy; showPayTimeOutDialog checks it so that no dialog is shown for a destroyed
     * activity.
     */
    private boolean isFinished = false;
    /**
     * True between onPause and onResume. setOrderCancelByTimeOut returns early while it is set,
     * and onResume replays the timeout.
     */
    private boolean isPause = false;
    /**
     * Copied from the loaded order in OrderLoadCallback before prepareData runs. It drives the
     * cancel-record flag, the refund button label, the pay button and price visibility, and the
     * cost tip.
     */
    private boolean isCashOnDelivery;
    /**
     * Whether the content needs bottom padding for an action row. It is only ever OR-ed with new
     * results, so once true it stays true for the life of the activity.
     */
    private boolean showPadding = false;


    /**
     * countDownTv is assigned in setCountDown and later read by onResume. groupCountDownTv and
     * cancelRemarkTv are reassigned on each header render, and deliverTipTv in setSentOrderAction.
     */
    private TextView countDownTv, deliverTipTv,groupCountDownTv,cancelRemarkTv;
    /**
     * Assigned in setOrderHeader and used by setToSendOrderAction, so the header must be rendered
     * before the to-send actions.
     */
    private TextView deliverTimeTv;
    /**
     * Created on first use and reused for both timeout messages; onResume checks whether it is
     * showing before replaying a timeout.
     */
    private AlertDialog payTimeOutDialog;
    /**
     * Scrolled back to the top 200 ms after each render in setDataToView.
     */
    private ScrollView orderDetailSv;
    /**
     * Last account returned by refundAccountCallback. It is kept across refreshes and read by
     * showCanceledFailed.
     */
    private RefundAccountBean refundAccountBean;
    /**
     * Built on the first cancel tap and reused afterwards; cancelOrderCallBack dismisses it.
     */
    private ConfirmDialog cancelOrderDialog;
    /**
     * Created in initView with this activity as its confirm listener, so a confirmed receipt comes
     * back through onConfirm.
     */
    private OrderConfirmReceiveShower orderConfirmReceiveShower;
    /**
     * Built on the first store call and reused, so its title and the number it dials stay those of
     * that first call.
     */
    private CallConfirmDialog confirmDialog;
    /**
     * The only countdown kept in a field. setCountDown cancels the previous one before starting a
     * new one, and onDestroy cancels the last one.
     */
    private CountDownUtil payCountDownUtil;

    /**
     * 获取快递信息
     */
    private HttpCallback getExpressCallback = new HttpCallback(this) {
        // Parses the expressList array of the reply and, when it is non-empty, lets
        // initExpressView make the logistics row clickable. An empty data string or an empty list
        // leaves the row as setExpress left it.
        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            JsonParser jsonParser = new JsonParser();
            if (!StringUtils2.isEmpty(response.getData())) {
                List<ExpressInfoBean> expressList = new ArrayList<>();
                expressList = jsonParser.parseList(response.getString("expressList"), ExpressInfoBean.class);
                if (!ListUtils.isEmpty(expressList)) {
                    initExpressView(expressList);
                }
            }
        }

        // Errors are ignored, so the logistics row keeps its current state.
        @Override
        public void onError(int errorType) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes both the content layout and the default title layout to the RealBaseActivity
        // overload.
        super.onCreate(savedInstanceState, R.layout.activity_old_order_detail, R.layout.title_default);
    }

    public OrderDetailActivity() {
        // Set up in the constructor, so they exist before any lifecycle callback uses them.
        df = new DecimalFormat("0.00");
        fastClickAvoider = new FastClickGuard();
    }

    /**
     * 结束页面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the activity finished and stops the stored payment countdown once the base class
        // has torn down.
        isFinished = true;
        if (payCountDownUtil != null) {
            payCountDownUtil.cancel();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // The refund-success and state-change actions reload the order from the server.
        if ("ACTION_ORDER_STATE_CHANGE_REFRESH".equals(action) || "ORDER_REFUND_APPLY_SUCCESS".equals(action)) {
            refreshOrderDetail();
        } else if ("ACTION_CHANGE_ORDER_TO_SEND".equals(action)) {
            // Only sets the local status to "3" (to send) and re-renders, with no request. It
            // assumes order is already loaded, and prepareData runs before setDataToView so the
            // action flags match the new status.
            order.setOrderStatus("3");
            prepareData();
            setDataToView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "订单详情");
        isPause = false;
        // Captured now, before the delay, so the check reflects whether the dialog was showing at
        // the moment the activity resumed.
        final boolean dialogNotShowing = (payTimeOutDialog == null) || (!payTimeOutDialog.isShowing());
        // After 200 ms, replays a timeout that happened while the activity was paused: onFinish
        // set payTimeOut, but setOrderCancelByTimeOut returned early because isPause was true.
        // payTimeOut is tested first, so order is not touched before a load, and the status 1 test
        // stops a second replay once the order has been switched to 2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (payTimeOut && order.getOrderStatus() == 1 && dialogNotShowing) {
                    setOrderCancelByTimeOut(countDownTv);
                }
            }
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "订单详情");
        isPause = true;
    }

    /**
     * 支付时间超时
     *
     * @param textView 显示时间文字
     */
    private void setOrderCancelByTimeOut(TextView textView) {
        // Skipped while paused; onResume calls it again.
        if (order == null || isPause) {
            return;
        }
        // Hides the countdown, marks the order cancelled locally (status "2" with the cancelled
        // text) without a server call, re-renders and then explains the timeout in a dialog.
        textView.setVisibility(View.GONE);
        order.setOrderStatus("2");
        order.setStatus("已取消");
        prepareData();
        setDataToView();
        showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
    }


    /**
     * 拼团失败
     *
     * @param textView 显示时间文字
     */
    private void setGroupOnFail(TextView textView) {
        // Runs when the group countdown ends. It makes the same local cancel as a payment timeout,
        // but with no dialog and no pause check.
        if (order != null) {
            textView.setVisibility(View.GONE);
            order.setOrderStatus("2");
            order.setStatus("已取消");
            prepareData();
            setDataToView();
        }

    }

    /**
     * 显示支付超时对话框
     *
     * @param message 提示语
     * @param finish  执行finish操作
     */
    private void showPayTimeOutDialog(String message, final boolean finish) {
        if (!isFinished) {
            // Uses the parent activity as the dialog context when this page is embedded in another
            // activity.
            Activity activity = getParent() != null ? getParent() : this;
            if (payTimeOutDialog == null) {
                payTimeOutDialog = new AlertDialog.Builder(activity).create();
            }


            // show() comes before the window content is replaced, since showing the AlertDialog
            // sets up its own content first.
            payTimeOutDialog.show();
            Window window = payTimeOutDialog.getWindow();
            window.setContentView(R.layout.dialog_refund_apply_success);
            TextView refundTv = (TextView) window.findViewById(R.id.tv_refund_apply_title);
            refundTv.setText(message);
            window.findViewById(R.id.refund_apply_head_tv).setVisibility(View.VISIBLE);
            TextView okBut = (TextView) window.findViewById(R.id.tv_apply_ok);
            okBut.setText("我知道了");
            // Each show re-binds this listener with the current finish flag. Dismissing may finish
            // this page, then opens tab 0 and then tab 1 through ActivityNavigator.
            okBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payTimeOutDialog.dismiss();
                    if (finish) {
                        finishAnimation();
                    }
                    ActivityNavigator.openTab(OrderDetailActivity.this, 0);
                    ActivityNavigator.openTab(OrderDetailActivity.this, 1);
                }
            });
        }
    }

    /**
     * 未完善退款账户提示
     *
     * @param hasRefundAccount 退款账户是否有效
     */
    private void showImproveAccount(boolean hasRefundAccount) {
        // The mix-pay-failed row needs a valid refund account, a page not opened from a refund
        // order, and a non-empty failure tip.
        boolean isMixPayFailedVisibility = hasRefundAccount && !isFromReFundOrder && !StringUtils2.isEmpty(order.getIsOrderCancleByPayAccountFailTips());
        boolean groupOnVisiable = order.getGroupDetailId() > 0;
        findViewById(R.id.activity_order_detail_mix_pay_failed_ll).setVisibility(isMixPayFailedVisibility ? View.VISIBLE : View.GONE);
        // The fail-pay row shows for a valid account whose money cannot go back the original way,
        // or for any group order (group detail id above 0).
        findViewById(R.id.activity_order_detail_fail_pay_rl).setVisibility((hasRefundAccount && !order.isEnabledReturnBack()) || groupOnVisiable ? View.VISIBLE : View.GONE);
        TextView actionTv = (TextView) findViewById(R.id.activity_order_detail_fail_pay_action_tv);
        actionTv.setOnClickListener(this);
        // The group cancel button follows the group condition alone. The action button below also
        // needs the account case and excludes cash-on-delivery orders.
        setAction(groupOnVisiable, R.id.order_detail_group_on_cancel_tv);
        actionTv.setVisibility(hasRefundAccount && !order.isEnabledReturnBack() && !order.isCashOnDelivery() ? View.VISIBLE : View.GONE);
        // && binds tighter than ||, so this reads group OR (valid account AND not returnable). The
        // result can only raise showPadding.
        boolean hasAction = groupOnVisiable || hasRefundAccount && !order.isEnabledReturnBack();
        showPadding = showPadding || hasAction;
        setActionPadding(showPadding);
    }

    /**
     * 线下商品提货信息
     */
    private void initOffLineGoodsMessage(OrderBean order) {
        if (order != null) {
            // Pick-up store block. It is shown, with name, address, a tappable phone and a map
            // icon, only for store pick-up orders.
            LinearLayout offLineGoodsLl = (LinearLayout) findViewById(R.id.off_line_goods_address_rl);
            if (order.isStorePicked()) {
                offLineGoodsLl.setVisibility(View.VISIBLE);
                StringUtils2.setText((TextView) findViewById(R.id.off_line_goods_store_name_tv), order.getStoreName());
                StringUtils2.setText((TextView) findViewById(R.id.off_line_goods_address_tv), order.getStoreAddress());
                TextView phoneTv = (TextView) findViewById(R.id.off_line_goods_store_phone_tv);
                StringUtils2.setText(phoneTv, order.getStoreTelephone());
                phoneTv.setOnClickListener(this);

                findViewById(R.id.off_line_goods_address_location_iv).setOnClickListener(this);
            } else {
                offLineGoodsLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新订单详情
     */
    private void refreshOrderDetail() {
        // Shows loading and requests the current order id again; the OrderLoadCallback reply runs
        // prepareData and setDataToView. order must be non-null for its tid.
        startLoading();

        if (AppSession.loginUser != null) {
            Logger.debug(TAG, "test:refreshOrderDetail");
            OrderLoadCallback callback = new OrderLoadCallback(this);
            ApiManager.getInstance().orderRequest(AppSession.getCustomerId() + "", order.getTid(),
                    callback);
        }
        // Called right away with false, before the reply. Unless the stored account allows
        // return-back for a pay-account-fail cancel, this hides the mix-pay row and the fail-pay
        // action until a new account lookup reports; the fail-pay row stays only for group orders.
        showCanceledFailed(false);
    }

    /**
     * @param hasRefundAccount 退款账户是否有效
     */
    private void showCanceledFailed(boolean hasRefundAccount) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.activity_order_detail_mix_pay_failed_ll);
        TextView contentTv = (TextView) findViewById(R.id.activity_order_detail_mix_pay_failed_tv);
        // If a refund account allows return-back and the order was cancelled for a pay-account
        // failure, only the tip row is toggled, on whether the tip text is empty. Otherwise the
        // tip text is set and showImproveAccount decides visibility from hasRefundAccount.
        if (refundAccountBean != null && refundAccountBean.isEnableReturnBack()&& order.isOrderCancleByPayAccountFail()) {//可原金额退回
            if (StringUtils2.isEmpty(order.getIsOrderCancleByPayAccountFailTips())) {
                ll.setVisibility(View.GONE);
            } else {
                ll.setVisibility(View.VISIBLE);
                contentTv.setText(order.getIsOrderCancleByPayAccountFailTips());
            }
        }else{
            contentTv.setText(order.getIsOrderCancleByPayAccountFailTips());
            showImproveAccount(hasRefundAccount);
        }
    }

    @Override
    public void onConfirm(String orderId) {
        // Reached from OrderConfirmReceiveShower once the user confirms receipt.
        confirmReceive(orderId);
    }

    @Override
    public void initView() {
        super.initView();

        // The three actions handled in onReceiveBroadCast, registered through the base class.
        IntentFilter filter = new IntentFilter("ORDER_REFUND_APPLY_SUCCESS");
        filter.addAction("ACTION_CHANGE_ORDER_TO_SEND");
        filter.addAction("ACTION_ORDER_STATE_CHANGE_REFRESH");
        setIntentFilter(filter);

        initTitle();

        orderDetailSv = (ScrollView) findViewById(R.id.activity_order_detail_sv);
        // Created here so it exists before any shipped-order action can be tapped.
        orderConfirmReceiveShower = new OrderConfirmReceiveShower(this);
        orderConfirmReceiveShower.setOnConfirmListener(this);
    }

    /**
     * 初始化取消订单的记录
     */
    private void initCancelView() {
        // The cancel record row shows only when prepareData set showCancelRecord: cash on
        // delivery, refund status 3 and not a multi-return order. Tapping it opens the cancel
        // record for the money id.
        RelativeLayout cancelRl = (RelativeLayout) findViewById(R.id.activity_order_detail_cancel_ll);
        if (showCancelRecord) {
            TextView cancelScheduleTv = (TextView) findViewById(R.id.activity_order_detail_cancel_schedule_tv);
            TextView cancelTitleTv = (TextView) findViewById(R.id.activity_order_detail_cancel_title_tv);
            SpannableStringBuilder
                    builder =
                    SpanUtils.colorize("最近取消订单记录", getResources().getColor(R.color.main_color), 2, 6);
            cancelScheduleTv.setText(OrderStatusHelper.getRefundStatusText(order.getRefundStatus()));
            cancelTitleTv.setText(builder);

            cancelRl.setVisibility(View.VISIBLE);
            cancelRl.setOnClickListener(this);
        } else {
            cancelRl.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化售后的记录
     */
    private void initSaleRecordView() {
        // One after-sale row covers the multi-return, refund and reject records; onClick decides
        // which screen it opens.
        RelativeLayout serviceRl = (RelativeLayout) findViewById(R.id.activity_order_detail_service_ll);
        Logger.error("-----showMultiReturnGoodsRecord:" + showMultiReturnGoodsRecord + "-----showRefundRecord:"
                + showRefundRecord + "-----showRejectRecord:" + showRejectRecord);
        if (showMultiReturnGoodsRecord || showRefundRecord || showRejectRecord) {
            serviceRl.setVisibility(View.VISIBLE);
            serviceRl.setOnClickListener(this);
        } else {
            serviceRl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前订单完成后可获得的内容
     */
    private void setGainView() {
        // The expected gift line shows only when the order has one.
        if (order != null) {
            TextView gainTv = (TextView) findViewById(R.id.activity_order_detail_gain_notice_tv);
            if (!StringUtils2.isEmpty(order.getExpectGift())) {
                gainTv.setVisibility(View.VISIBLE);
                gainTv.setText("订单完成后可获：" + order.getExpectGift());
            } else {
                gainTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置待发货需要的操作
     */
    private boolean setToSendOrderAction() {
        // Builds the to-send action row and returns whether any of its three actions is shown. It
        // also sets the refund button label and the deliver time line.
        boolean hasAction = false;
        RelativeLayout wsLl = (RelativeLayout) findViewById(R.id.activity_order_detail_to_send_action_rl);

        // Refund is never offered on integral orders. Gift orders ignore the flag and use the
        // gift's own return-or-refund permission; for example, a gift order with
        // getGiftOrderCanReturnOrRefund() true shows the button even when showRefundAction is
        // false.
        boolean showRefundAction2Order = showRefundAction && !order.isIntegralOrder();
        boolean isShowRefundAction = order.getIsGift() ? order.getGiftOrderCanReturnOrRefund() : showRefundAction2Order;
        // Status 3 together with store pick-up shows the pick-up check-code button.
        boolean showCheckCode = order.getOrderStatus() == 3 && order.isStorePicked();//门店自提订单
        // The group button needs the to-send status text, a group order, and no cancel caused by a
        // pay-account failure.
        boolean showGroupOn = "待发货".equals(OrderStatusHelper.getStatusText(order)) && order.getGroupDetailId() > 0 && !order.isOrderCancleByPayAccountFail();
        boolean showMenu = showGroupOn || isShowRefundAction || showCheckCode;
        wsLl.setVisibility(showMenu ? View.VISIBLE : View.GONE);
        // The deliver time line is hidden when there is no expected time or the order is cancelled
        // (status 2). Otherwise a pre-sale order shows the expected ship date, a to-send city
        // delivery shows the expected delivery time, and any other order hides it.
        if(!StringUtils2.isEmpty(order.getExpectDeliverGoodsTime())){
            if(order.getOrderStatus() == 2){//已取消不显示任何信息
                deliverTimeTv.setVisibility(View.GONE);
            }else if(order.isPreSaleOrder()){//预售商品，显示预计发货日期
                deliverTimeTv.setText("预计发货日期：" + order.getExpectDeliverGoodsTime());
                deliverTimeTv.setVisibility(View.VISIBLE);
            }else if("待发货".equals(OrderStatusHelper.getStatusText(order)) && order.isCityOnDelivery()){//城市配送待发货，显示预计配送时间
                deliverTimeTv.setText("预计配送时间：" + order.getExpectDeliverGoodsTime());
                deliverTimeTv.setVisibility(View.VISIBLE);
            }else{
                deliverTimeTv.setVisibility(View.GONE);
            }
        }else{
            deliverTimeTv.setVisibility(View.GONE);
        }

        // For cash on delivery the same refund button is labelled as cancel order; onClick sends
        // such orders to the refund-apply flow.
        if(isCashOnDelivery){
            ((TextView)findViewById(R.id.activity_order_detail_refund_action_tv)).setText("取消订单");
        }else{
            ((TextView)findViewById(R.id.activity_order_detail_refund_action_tv)).setText("申请退款");
        }
        setAction(isShowRefundAction, R.id.activity_order_detail_refund_action_tv);
        setAction(showCheckCode, R.id.order_detail_check_code_tv);//自提验证码

        setAction(showGroupOn, R.id.order_detail_group_on_to_send_tv);
        hasAction = showGroupOn || isShowRefundAction || showCheckCode;
        return hasAction;
    }

    /**
     * 需要时关闭本页并打开订单列表
     * @return 是否打开了订单列表
     */
    private boolean openOrderListIfNeeded() {
        // When the page was opened with ACTION_OPEN_ORDER_LIST, back closes it and opens
        // OrdersActivity instead. It returns true so callers skip their normal back handling.
        boolean isUpData = getIntent().getBooleanExtra("ACTION_OPEN_ORDER_LIST", false);
        if (isUpData) {
            finish();
            startActivity(new Intent(this, OrdersActivity.class));
        }
        return isUpData;
    }

    @Override
    public void onBackPressed() {
        // Same redirect as the title back button.
        if(!openOrderListIfNeeded()){
            super.onBackPressed();
        }
    }

    /**
     * 设置已发货需要的操作
     */
    private boolean setSentOrderAction() {
        // Builds the shipped-order action row. It returns whether any of its actions applies, even
        // when city delivery hides the row.
        boolean hasAction = false;
        RelativeLayout sentRl = (RelativeLayout) findViewById(R.id.activity_order_detail_sent_rl);
        // Reject is withheld from integral and takeaway orders. Gift orders use the gift
        // permission instead.
        boolean showRejectAction2Order = showRejectAction && !order.isIntegralOrder()  && !order.getIsTakeAwayOrder();
        boolean showRejectActionByOrder = order.getIsGift() ? order.getGiftOrderCanReturnOrRefund() : showRejectAction2Order;
        // Confirm receive needs OrderStatusHelper to allow it and a page not opened from a refund
        // order.
        boolean showConfirmReceive = !isFromReFundOrder && OrderStatusHelper.canConfirmReceive(order);
        boolean showGroupOn = "已发货".equals(OrderStatusHelper.getStatusText(order)) && order.getGroupDetailId() > 0;
        // City delivery with city delivery status 1 hides the whole row below, while the buttons
        // inside still get their own visibility.
        boolean isCityDelivering = order.isCityOnDelivery() && order.getCityDeliveryStatus() == 1;

        deliverTipTv = ((TextView) findViewById(R.id.activity_order_detail_deliver_tip_tv));
        // The contact tip shows for city delivery status 1 on an order with status 5.
        if(order.getCityDeliveryStatus() == 1 && order.getOrderStatus() == 5){
            deliverTipTv.setVisibility(View.VISIBLE);
            deliverTipTv.setText("请保持手机通畅以便配送员联系您");
        }else{
            deliverTipTv.setVisibility(View.GONE);
        }

        boolean showMenu = showGroupOn || showRejectActionByOrder || showConfirmReceive;
        sentRl.setVisibility(showMenu ? View.VISIBLE : View.GONE);
        if (isCityDelivering) {
            sentRl.setVisibility(View.GONE);
        }

        setAction(showRejectActionByOrder, R.id.activity_order_detail_return_action_tv);
        setAction(showConfirmReceive, R.id.order_detail_confirm_receive_tv);

        setAction(showGroupOn, R.id.order_detail_group_on_sent_tv);
        // The returned value does not consider isCityDelivering, so padding is still reserved when
        // the row is hidden but an action applies.
        hasAction = showGroupOn || showRejectActionByOrder || showConfirmReceive;
        return hasAction;
    }

    /**
     * 设置待成团操作
     */
    private boolean setWaitGroupAction() {
        boolean waitGroup;//是否待成团
        RelativeLayout waitGroupRl = (RelativeLayout) findViewById(R.id.activity_order_detail_wait_group_rl);
        // Status 11 (waiting for the group) shows the wait row and its group button; the result
        // feeds the padding.
        waitGroup = order.getOrderStatus() == 11;
        if (waitGroup) {
            waitGroupRl.setVisibility(View.VISIBLE);
        } else {
            waitGroupRl.setVisibility(View.GONE);
        }
        setAction(waitGroup, R.id.order_detail_group_on_wait_tv);

        return waitGroup;
    }

    /**
     * 设置操作内容
     *
     * @param showAction 是否显示此操作项
     * @param actionRid  按钮的Rid
     */
    private void setAction(boolean showAction, int actionRid) {
        // Looks up the button by id, attaches this activity as its click listener in every case,
        // and shows or hides it. Hidden buttons keep the listener.
        TextView actionBut = (TextView) findViewById(actionRid);
        actionBut.setOnClickListener(this);
        if (showAction) {
            actionBut.setVisibility(View.VISIBLE);
        } else {
            actionBut.setVisibility(View.GONE);
        }
    }

    private void setActionPadding(boolean hasAction) {
        // Reserves 65 dp, converted by ScreenUtils, at the bottom of the main content when true;
        // otherwise it removes the padding.
        if (hasAction) {
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, ScreenUtils.dpToPx(this, 65));
        } else {
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 设置待支付订单的操作
     */
    private boolean setToPayOrderAction() {
        // The to-pay row shows when showCancelAction (status 1) holds. The amount is coloured from
        // index 4, where ¥ follows the four-character prefix.
        RelativeLayout payActionRl = (RelativeLayout) findViewById(R.id.activity_order_detail_pay_action_rl);
        TextView cancelActionBut = (TextView) findViewById(R.id.activity_order_detail_cancel_tv);
        TextView payActionBut = (TextView) findViewById(R.id.activity_order_detail_pay_tv);
        TextView priceTv = (TextView) findViewById(R.id.activity_order_detail_price_tv);
        boolean hasAction = true;
        if (showCancelAction) {
            payActionRl.setVisibility(View.VISIBLE);
            String str = "待付款：¥" + order.getPayment();
            priceTv.setText(SpanUtils.applyStyle(SpanUtils.colorizeFrom(str, getResources().getColor(R.color.main_color), 4), 4, str.length()));
        } else {
            payActionRl.setVisibility(View.GONE);
        }


        // Cash-on-delivery orders hide the pay button and the price label. Other orders show the
        // price label here even if the row itself is hidden.
        setAction(!isCashOnDelivery, R.id.activity_order_detail_pay_tv);
        setAction(isCashOnDelivery ? false : hasAction, R.id.activity_order_detail_price_tv);
        payActionBut.setOnClickListener(this);
        // The returned result is only showCancelAction, so padding follows whether the to-pay row
        // is visible.
        hasAction = showCancelAction;
        cancelActionBut.setOnClickListener(this);

        return hasAction;
    }



    /**
     * 设置订单的头部内容
     */
    private void setOrderHeader() {
        // Renders the notices, header colour, both countdowns, cancel reason, express block and
        // status text. It also assigns deliverTimeTv, so it must run before setToSendOrderAction.
        if (order != null) {
            setPayMoreNotice();// 设置需要补差额的显示
            setClearanceNotice();
            setOrderExplain();
            RelativeLayout headRl = (RelativeLayout) findViewById(R.id.activity_order_detail_head_rl);
            deliverTimeTv =  ((TextView)findViewById(R.id.activity_expect_deliver_goods_time_tv));
            // Cancelled orders (status 2) get the grey header.
            if (order.getOrderStatus() == 2) {
                headRl.setBackgroundColor(Color.parseColor("#b9b9b9"));

            } else {
                headRl.setBackgroundColor(Color.parseColor("#6e7486"));
            }
            setCountDown();
            setGroupCountDown();
            setOrderCancelRemark();
            setExpress();
            // 状态
            TextView statusTv = (TextView) findViewById(R.id.activity_order_detail_status_tv);
            //订单状态
            String status=OrderStatusHelper.getStatusText(order);
            // OrderStatusHelper may ask for the server's raw status text instead of its own label.
            if(OrderStatusHelper.shouldUseRawStatus(order)) status=order.getStatus();

            // Picked-up orders show a two-line status with the pick-up time cut to 20 characters.
            // The first style range, 5 to 8, covers the three characters after the five-character
            // prefix.
            if(OrderStatusHelper.isPickedUp(order)){
                String t=order.getPickedUpTime();
                if(t.length()>20)t=t.substring(0,20);
                String sta="订单状态：已发货\n (该订单于"+t+"完成提货)";
                statusTv.setText(SpanUtils.applyStyle(SpanUtils.applyStyle(new SpannableStringBuilder(sta),5,8),13,14+t.length()));
            }else {
                // Styles everything after the five-character prefix, from index 5 to the end.
                String str = "订单状态：" + status;
                statusTv.setText(SpanUtils.applyStyle(new SpannableStringBuilder(str), 5, str.length()));
            }

            // Only group orders still waiting (status 11) make the header tappable and show its
            // arrow; onClick opens the group detail for it.
            if(order.getGroupDetailId() > 0 && order.getOrderStatus() == 11){
                findViewById(R.id.group_on_arrow_iv).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_order_detail_head_rl).setOnClickListener(this);
            }else{
                findViewById(R.id.group_on_arrow_iv).setVisibility(View.GONE);
                findViewById(R.id.activity_order_detail_head_rl).setClickable(false);
            }
        }
    }

    /**
     * 设置订单提示语
     */
    private void setOrderExplain() {
        TextView explainTv = (TextView) findViewById(R.id.activity_order_detail_explain_notice_tv);
        // The explanation line shows only when the order carries explain text.
        if (!StringUtils2.isEmpty(order.getOrderExplain())) {
            explainTv.setText(order.getOrderExplain());
            explainTv.setVisibility(View.VISIBLE);
        } else {
            explainTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置订单取消原因
     */
    private void setOrderCancelRemark() {
        cancelRemarkTv = (TextView)findViewById(R.id.activity_order_detail_cancel_remark_tv);
        // The cancel reason appears only for cancelled orders (status 2) with a non-empty remark.
        boolean show = !StringUtils2.isEmpty(order.getCancleRemark()) && order.getOrderStatus() == 2;
        if(show){
            cancelRemarkTv.setVisibility(View.VISIBLE);
            cancelRemarkTv.setText("取消原因：" + order.getCancleRemark());
        }else {
            cancelRemarkTv.setVisibility(View.GONE);
        }
    }

    /**
     * 拼团倒计时
     */
    private void setGroupCountDown() {
        if (order != null) {
            // Group countdown: the remaining time runs from the order's server time to the group
            // end time. It stays 0 if either is empty, and then nothing shows.
            groupCountDownTv = (TextView) findViewById(R.id.activity_order_detail_group_count_down_tv);
            CountDownUtil countDownUtil = new CountDownUtil();
            long count = 0;
            if (!StringUtils2.isEmpty(order.getServerTime()) && !StringUtils2.isEmpty(order.getGroupEndTime())) {
                count = countDownUtil.getRemainingMillis(order.getServerTime(), order.getGroupEndTime());
            }
            boolean showCountDown = order.getOrderStatus() == 11 && count > 0;
            if (showCountDown) {
                groupCountDownTv.setVisibility(View.VISIBLE);
                countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                    @Override
                    public void onTick(CharSequence text) {
                        // The text before it is six characters plus a space, so indexes 7 to 7 +
                        // text length style exactly the remaining time.
                        String str = "拼团订单需在 " + text + " 内邀请"+order.getSurplusNum()+"位好友参团";
                        SpannableStringBuilder builder = SpanUtils.applyStyle(new SpannableStringBuilder(str), 7, 7 + text.length());
                        groupCountDownTv.setText(builder);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the order is cancelled locally through
                        // setGroupOnFail.
                        setGroupOnFail(groupCountDownTv);
                    }
                });
                countDownUtil.start(count, 1000, 3);
            } else {
                groupCountDownTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置支付时间倒计时
     *
     */
    private void setCountDown() {
        if (order != null) {
            // Reset before deciding again, so each render starts from not timed out.
            payTimeOut = false;
            countDownTv = (TextView) findViewById(R.id.activity_order_detail_count_down_tv);
            // Cancels the earlier payment countdown before replacing it, so only the newest one
            // stays referenced.
            if (payCountDownUtil != null) {
                payCountDownUtil.cancel();
            }
            CountDownUtil countDownUtil = new CountDownUtil();
            payCountDownUtil = countDownUtil;
            long count = 0;
            if (!StringUtils2.isEmpty(order.getServerTime()) && !StringUtils2.isEmpty(order.getEndPayTime())) {
                // Remaining milliseconds from the server's time to the pay deadline, 0 when either
                // is empty; for example, a server time one minute before the deadline gives 60000.
                count = countDownUtil.getRemainingMillis(order.getServerTime(), order.getEndPayTime());
            }
            // Shown only for unpaid orders (status 1) with time left.
            boolean showCountDown = order.getOrderStatus() == 1 && count > 0;
            if (showCountDown) {
                countDownTv.setVisibility(View.VISIBLE);
                countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                    @Override
                    public void onTick(CharSequence text) {
                        // The prefix before the time is three characters, so the range 3 to 3 +
                        // text length styles the remaining time.
                        String str = "请在 " + text + " 内完成支付，超时订单自动取消。";
                        SpannableStringBuilder builder = SpanUtils.applyStyle(new SpannableStringBuilder(str), 3, 3 + text.length());
                        countDownTv.setText(builder);
                    }

                    @Override
                    public void onFinish() {
                        // Set before the call so that, if the page is paused and the call returns
                        // early, onResume can replay the timeout.
                        payTimeOut = true;
                        setOrderCancelByTimeOut(countDownTv);
                    }
                });
                countDownUtil.start(count, 1000, 2);
            } else {
                countDownTv.setVisibility(View.GONE);
            }

        }
    }

    private void setClearanceNotice() {
        TextView clearanceTv = (TextView) findViewById(R.id.activity_order_detail_clearance_notice_tv);
        // The clearance notice shows only for status 10.
        clearanceTv.setVisibility(order.getOrderStatus() == 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置订单的尾部内容
     */
    private void setOrderFooter() {
        if (order != null) {
            // 订单编号
            TextView numTv = (TextView) findViewById(R.id.activity_order_detail_num_tv);
            // The order number shown is the taobao trade id, or empty text when it is null.
            String orderNo = "订单编号：" + StringUtils2.emptyIfNull(order.getTaobaoTradeId());
            numTv.setText(orderNo);

            String time = StringUtils2.emptyIfNull(order.getCreateDate());
            TextView timeTv = (TextView) findViewById(R.id.activity_order_detail_time_tv);
            TextView fromTv = (TextView) findViewById(R.id.activity_order_detail_from_tv);
            TextView orderNoClick = (TextView) findViewById(R.id.activity_order_detail_copy_orderno_tv);
            // Copies the trade id to the clipboard only when it is non-empty, then shows a success
            // toast. The listener reads order at tap time, so it follows reloads.
            orderNoClick.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils2.isEmpty(order.getTaobaoTradeId())) {
                        //获得剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 设置内容到剪贴板
                        cmb.setText(order.getTaobaoTradeId());
                        ToastUtils.showToast(OrderDetailActivity.this, "复制订单编号成功");
                    }
                }
            });

            // The source label is shown only for platform type 2.
            if (2 == order.getOrderPlatformType()) {
                fromTv.setVisibility(View.VISIBLE);
            } else {
                fromTv.setVisibility(View.GONE);
            }
            // Integral orders label the date as exchange time, others as order time.
            if (order.isIntegralOrder()) {
                timeTv.setText("兑换时间：" + time);
            } else {

                timeTv.setText("下单时间：" + time);
            }

        }
    }

    /**
     * 是否显示需要补差额
     */
    private void setPayMoreNotice() {
        TextView payMoreTv = (TextView) findViewById(R.id.activity_order_detail_paymore_notice_tv);
        // The excess-payment notice is hidden when the page was opened from a refund order.
        if (!isFromReFundOrder && order.isExcessPayment()) {
            payMoreTv.setVisibility(View.VISIBLE);
        } else {
            payMoreTv.setVisibility(View.GONE);
        }
    }

    /**
     * 收货人信息
     */
    private void initReceiverMessage() {
        if (order != null) {
            // The receiver block is hidden for store pick-up and gift orders, though its texts are
            // still filled in.
            if (order.isStorePicked() || order.getIsGift()) {
                findViewById(R.id.activity_order_detail_receiver_rl).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_order_detail_receiver_rl).setVisibility(View.VISIBLE);
            }
            TextView receiverTv = (TextView) findViewById(R.id.activity_order_detail_receiver_tv);
            TextView phoneTv = (TextView) findViewById(R.id.activity_order_detail_receiver_phone_tv);
            TextView addressTv = (TextView) findViewById(R.id.activity_order_detail_receiver_address_tv);
            StringUtils2.setText(receiverTv, order.getReceiverName());
            StringUtils2.setText(phoneTv, order.getReceiverMobile());
            StringUtils2.setText(addressTv, order.getReceiverAddress());
        }
    }

    /**
     * 商品信息
     */
    private void initGoodsView() {
        if (order != null) {
            // 数量
            TextView goodsNumTv = (TextView) findViewById(R.id.activity_order_detail_goods_num_tv);
            // Item count line; for example, 3 items gives "共3件商品".
            String num = "共" + order.getTotalItemNum() + "件商品";
            goodsNumTv.setText(num);

            TextView goodsMessageTv = (TextView) findViewById(R.id.activity_order_detail_goods_message_name_tv);
            TextView totalTv = (TextView) findViewById(R.id.activity_order_detail_total_tv);
            TextView descriptionTv = (TextView) findViewById(R.id.activity_order_detail_total_description_tv);
            // Integral orders hide the money total. Other orders show the product amount with two
            // decimals, for example "12.5" as ¥12.50.
            if (order.isIntegralOrder()) {
                goodsMessageTv.setText("积分商品");
                totalTv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.GONE);
            } else {
                goodsMessageTv.setText("商品信息");
                totalTv.setText("¥" + df.format(NumberParser.toDouble(order.getProductAmount())));
                totalTv.setVisibility(View.VISIBLE);
                descriptionTv.setVisibility(View.VISIBLE);
            }

            ExactlyListView listView = (ExactlyListView) findViewById(R.id.activity_order_detail_goods_message_elv);
            // A new adapter is built on every render from the item list, the integral count and
            // the integral and pre-sale flags.
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(this);
            adapter.setOrderGoodsModels(order.getItemList(), 0);
            adapter.setGoodsIntegration(order.getIntegralOrderNum());
            adapter.setIntegrationGoods(order.isIntegralOrder());
            adapter.setPreSaleGoods(order.isPreSaleOrder());
            listView.setAdapter(adapter);
        }
    }

    /**
     * 初始化快递信息
     */
    protected void initExpressView(List<ExpressInfoBean> expressInfoList) {
        ExpressInfoBean express;
        // Only the first entry decides; the caller passes a non-empty list. A null first entry
        // disables the row and hides its arrow.
        express = expressInfoList.get(0);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.activity_order_detail_logistics_rl);
        ImageView iv = (ImageView) findViewById(R.id.activity_order_detail_logistics_arrow_iv);
        if (express != null) {
            rl.setOnClickListener(this);
            iv.setVisibility(View.VISIBLE);

        } else {
            rl.setClickable(false);
            iv.setVisibility(View.GONE);

        }
    }

    /**
     * 设置当前快递信息
     */
    private void setExpress() {
        if (order != null) {
            // The company and tracking number lines fall back to empty text when the fields are
            // null.
            String express = order.getExpressName();
            TextView expressFromTv = (TextView) findViewById(R.id.activity_order_detail_express_from_tv);
            expressFromTv.setText("快递公司：" + StringUtils2.emptyIfNull(express));
            String expressNumber = order.getExpressNo();
            TextView expressNumberTv = (TextView) findViewById(R.id.activity_order_detail_express_num_tv);
            TextView mutilTv = (TextView) findViewById(R.id.activity_order_detail_multi_logic_tv);
            expressNumberTv.setText("快递单号：" + StringUtils2.emptyIfNull(expressNumber));
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.activity_order_detail_logistics_rl);
            ImageView iv = (ImageView) findViewById(R.id.activity_order_detail_logistics_arrow_iv);
            View vv = findViewById(R.id.activity_order_detail_receiver_line);
            // No tracking number hides the row and its separator; the multi-package branch below
            // shows the row again in every case.
            if(StringUtils2.isEmpty(expressNumber)){
                vv.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
            }else {
                vv.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
            }

            // Single package: the row is tappable only when both company and number are present.
            // Multi-package: the row is tappable and shows the multi tag, and onClick opens the
            // package list.
            if (order.getMultiPackageList() == null || order.getMultiPackageList().size() == 0) {
                mutilTv.setVisibility(View.GONE);
                if (StringUtils2.isEmpty(order.getExpressName()) || StringUtils2.isEmpty(order.getExpressNo())) {
                    rl.setClickable(false);
                    iv.setVisibility(View.GONE);
                } else {
                    rl.setOnClickListener(this);
                    iv.setVisibility(View.VISIBLE);
                }
            } else {
                // The tips text is split on a full-width comma. The first part replaces the
                // company line, and the second, coloured at indexes 3 to 4, replaces the number
                // line, so the tips need at least two parts.
                if (order.getMultiPackageTips() != null) {
                    String multiTips = order.getMultiPackageTips();
                    String[] split = multiTips.split("，");
                    expressFromTv.setText(split[0]);
                    SpannableStringBuilder style = SpanUtils.colorizeSpan(new SpannableStringBuilder(split[1]), getResources().getColor(R.color.main_color), 3, 4);
                    expressNumberTv.setText(style);
                }
                rl.setOnClickListener(this);
                rl.setVisibility(View.VISIBLE);
                mutilTv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        // Sets the screen title at 20 sp and routes the back button through onClick.
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("订单详情");
        titleTv.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Read before the load starts, so prepareData sees it when the reply arrives.
        isFromReFundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);

        getExpressCallback.setShowLoading(false);
        String orderId = getIntent().getStringExtra("order_id");
        // Loads only when a user is logged in and an order id was passed. confirmReceive also
        // calls this method to reload the order.
        if (AppSession.loginUser != null && !StringUtils2.isEmpty(orderId)) {
            OrderLoadCallback callback = new OrderLoadCallback(this);
            ApiManager.getInstance().orderRequest(AppSession.getCustomerId() + "", orderId,
                    callback);
        }
    }

    private boolean hasNothingToReject() {
        // Returns true only when the order has items and every item has num minus returnNum of 0
        // or less. For example, items (2 bought, 2 returned) and (1 bought, 0 returned) give false
        // because the second still has 1 left. A missing or empty item list also gives false.
        boolean orderGoodsCanReject = false;
        if (order != null && order.getItemList() != null && order.getItemList().length > 0) {
            orderGoodsCanReject = true;
            OrderGoodsBean[] orderGoodsBeans = order.getItemList();
            for (int i = 0; i < orderGoodsBeans.length; i++) {
                OrderGoodsBean orderGoodsBean = orderGoodsBeans[i];
                int canReturnNum = orderGoodsBean.getNum() - orderGoodsBean.getReturnNum();
                if (canReturnNum > 0) {
                    orderGoodsCanReject = false;
                }
            }
        }
        return orderGoodsCanReject;
    }

    /**
     * 准备显示数据
     */
    private void prepareData() {
        // Derives every flag from order, isCashOnDelivery and isFromReFundOrder; setDataToView
        // reads them, so this runs first. Multi-return orders get only the multi-return record.
        // The refund record gives way to the reject record, the cancel record and a cancelled COD
        // order (status 2). Cancel shows for status 1, and reject for status 5 with returnable
        // items.
        showMultiReturnGoodsRecord = order.isMultiReturnGoodsOrder();

        // 显示的取消记录
        showCancelRecord = isCashOnDelivery && order.getRefundStatus() == 3 && !order.isMultiReturnGoodsOrder();
        // 显示退货记录
        showRejectRecord = OrderStatusHelper.isRejectRecord(order) && !isFromReFundOrder && !order.isMultiReturnGoodsOrder();
        // 货到付款，已取消订单
        boolean isCodCancel = (isCashOnDelivery && order.getOrderStatus() == 2);
        // 显示退款记录
        showRefundRecord = OrderStatusHelper.isRefundRecord(order) && !showRejectRecord && !isFromReFundOrder && !showCancelRecord && !isCodCancel && !order.isMultiReturnGoodsOrder();
        // 是否有需要取消的显示
        showCancelAction = order.getOrderStatus() == 1;
        // 是否显示退货
        showRejectAction = order.getOrderStatus() == 5
                && !hasNothingToReject()
                && !isFromReFundOrder;
        // 是否显示退款
        boolean showReFundSent = order.getOrderStatus() == 3 && !order.isExcessPayment();
        // getNumberFormat turns the money id into an int, with null or "NaN" read as 0.
        boolean showReFundFinish = order.getOrderStatus() == 3
                && (getNumberFormat(order.getMoneyId()) == 0 || getNumberFormat(order.getMoneyId()) > 0 && order.getRefundStatus() == 1);
        boolean showReturnPreSale = order.isPreSaleOrder() && order.getOrderStatus() == 3;
        // Refund needs one of these three cases plus refund status -1 and a page not opened from a
        // refund order. Example: status 3, no excess payment and refund status -1 gives true
        // through showReFundSent.
        showRefundAction = (showReFundSent|| showReFundFinish || showReturnPreSale)  && !isFromReFundOrder && order.getRefundStatus() == -1;
        // Group orders with refund status 3 whose money cannot go back the original way need a
        // refund account; onClick repeats this test for the fail-pay button.
        boolean iNeedRefundaccount =  order.getGroupDetailId() > 0 && order.getRefundStatus() == 3 && !order.isEnabledReturnBack();
        //查找用户收款帐号
        if( order.isOrderCancleByPayAccountFail() || iNeedRefundaccount){
            // Starts an async account lookup. Its reply calls showCanceledFailed, which changes
            // account rows that the following setDataToView also paints.
            getNewCustomerRefundAccount(order.getMoneyId());
        }

    }

    public static int getNumberFormat(String number) {
        // Returns 0 for null or the text "NaN" (String.valueOf(Float.NaN)); otherwise returns
        // NumberParser.toInt of the text.
        if (number == null || String.valueOf(Float.NaN).equals(number))
            return 0;
        else
            return NumberParser.toInt(number);
    }

    /*获取退款帐号*/
    private void getNewCustomerRefundAccount(String moneyId) {
        // Looks up the account for the order's customer with type 2 and this money id, without a
        // loading indicator.
        refundAccountCallback.setShowLoading(false);
        ApiManager.getInstance().getRefundAccount(order.getCustomerId(), 2, moneyId, "", refundAccountCallback);
    }

    /**
     * 设置界面内容
     */
    private void setDataToView() {
        // Renders every section from order and the flags. Order matters where a later step reads a
        // view set earlier, such as deliverTimeTv from the header and the tip visibilities in
        // initCosts.
        findViewById(R.id.activity_order_detail_ll).setVisibility(View.VISIBLE);
        setOrderHeader();
        initOffLineGoodsMessage(order);
        initReceiverMessage();
        initIdCardView();
        initCancelView();
        initSaleRecordView();
        initGoodsView();
        initCosts();
        initBuyerMessage();// 买家留言

        initCustomService();
        setGainView();
        setOrderFooter();

        // The non-short-circuit | makes all four action setters run, so every row gets its
        // visibility even after an earlier one returned true. With || a true to-pay result would
        // leave the other rows untouched.
        showPadding |= setToPayOrderAction()
                | setToSendOrderAction()
                | setSentOrderAction()
                | setWaitGroupAction();
        setActionPadding(showPadding);
        // Scrolls back to the top 200 ms after the render.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderDetailSv.scrollTo(0, 0);
            }
        }, 200);
    }

    /**
     * 显示买家留言
     */
    private void initBuyerMessage() {
        boolean hasMessage = !StringUtils2.isEmpty(order.getBuyerMessage());
        TextView messageTv = (TextView) findViewById(R.id.activity_order_detail_buyer_message_tv);
        View messageBorderView = findViewById(R.id.activity_order_detail_buyer_message_border_view);
        // Without a message the border becomes INVISIBLE rather than GONE, so it still takes its
        // space.
        if (hasMessage) {
            messageTv.setVisibility(View.VISIBLE);
            messageBorderView.setVisibility(View.VISIBLE);
            messageTv.setText("买家留言：" + order.getBuyerMessage());
        } else {
            messageTv.setVisibility(View.GONE);
            messageBorderView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 联系客服
     */
    private void initCustomService() {
        // The phone is offered when either the customer service phone or the store phone exists.
        boolean hasPhone = !StringUtils2.isEmpty(order.getCustomerSevicePhone()) || !StringUtils2.isEmpty(order.getStoreTelephone());
        boolean hasGuider = !StringUtils2.isEmpty(order.getGuiderId());
        boolean hasCustomerService = IMStatus.hasCustomerService();
        boolean isOnline = IMStatus.isServiceOnline();
        LinearLayout servicePhoneLl = (LinearLayout) findViewById(R.id.activity_order_detail_custom_service_ll);
        View servicePhoneBorderView = findViewById(R.id.activity_order_detail_custom_service_border_view);
        servicePhoneLl.setVisibility(hasPhone || hasCustomerService || hasGuider ? View.VISIBLE : View.GONE);
        // The divider appears only when the phone button and a chat button are both shown.
        servicePhoneBorderView.setVisibility(hasPhone && (hasGuider || hasCustomerService) ? View.VISIBLE : View.GONE);
        //拨打电话
        LinearLayout phoneLl = (LinearLayout) findViewById(R.id.order_detail_contact_phone_tv);
        if (hasPhone) {
            phoneLl.setVisibility(View.VISIBLE);
            phoneLl.setOnClickListener(this);
        } else {
            phoneLl.setVisibility(View.GONE);
        }
        //联系客服或导购
        LinearLayout serviceLl = (LinearLayout) findViewById(R.id.order_detail_contact_service_tv);
        TextView serviceTv = (TextView) findViewById(R.id.mOrderConcatIMTv);
        // Customer service wins when it exists and is online or there is no guider; otherwise a
        // guider is offered. The tag records the choice, true for customer service and false for
        // the guider, and onClick reads it. These three branches cover every case, so the button
        // always gets a visibility.
        if (hasCustomerService && (isOnline || !hasGuider)) {
            serviceTv.setText("联系客服");
            serviceLl.setTag(true);
            serviceLl.setVisibility(View.VISIBLE);
            serviceLl.setOnClickListener(this);
        } else if (hasGuider) {
            serviceTv.setText("联系导购");
            serviceLl.setTag(false);
            serviceLl.setVisibility(View.VISIBLE);
            serviceLl.setOnClickListener(this);
        } else if (!hasGuider && !hasCustomerService) {
            serviceLl.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化费用
     */
    private void initCosts() {
        if (order != null) {
            //优惠券
            TextView couponDescTv = (TextView) findViewById(R.id.activity_order_detail_coupon_reduce_description_tv);
            TextView couponTv = (TextView) findViewById(R.id.activity_order_detail_coupon_reduce_tv);

            // Coupon lines need a used coupon with a positive value.
            if (order.hasUseCoupon() && NumberParser.toDouble(order.getCouponValue()) > 0) {
                couponDescTv.setVisibility(View.VISIBLE);
                couponTv.setVisibility(View.VISIBLE);
                StringUtils2.setText(couponDescTv, OrderStatusHelper.getCouponTypeText(order.getCouponType()));
                couponTv.setText("¥-" + order.getCouponValue());

            } else {
                couponDescTv.setVisibility(View.GONE);
                couponTv.setVisibility(View.GONE);
            }

            TextView fullReduceDescTv = (TextView) findViewById(R.id.activity_order_detail_full_reduce_description_tv);
            TextView fullReduceTv = (TextView) findViewById(R.id.activity_order_detail_full_reduce_tv);
            // Full-reduce lines show only for a positive amount.
            if (order.getFullReduceMoneyInDouble() > 0) {
                fullReduceDescTv.setVisibility(View.VISIBLE);
                fullReduceTv.setVisibility(View.VISIBLE);
                fullReduceTv.setText("¥-" + order.getFullReduceMoney());
            } else {
                fullReduceDescTv.setVisibility(View.GONE);
                fullReduceTv.setVisibility(View.GONE);
            }

            // 邮费
            TextView carriageTv = (TextView) findViewById(R.id.activity_order_detail_carriage_tv);
            // Carriage shows the store pick-up label first, then a positive transport amount, else
            // free shipping. Takeaway orders change the label to delivery fee.
            TextView carriageDescTv = (TextView) findViewById(R.id.activity_order_detail_carriage_description_tv);
            // 门店自提
            if (order.isStorePicked()) {
                carriageTv.setText("门店自提");
            } else if (NumberParser.toDouble(order.getTransportAmount()) > 0) {
                carriageTv.setText("¥" + order.getTransportAmount());
            } else {
                carriageTv.setText("免运费");
            }
            if (order.getIsTakeAwayOrder()) {
                carriageDescTv.setText("配送费");
            } else {
                carriageDescTv.setText("运费");
            }

            // 税费
            TextView tariffDescriptionTv = (TextView) findViewById(R.id.activity_order_detail_tariff_description_tv);
            TextView tariffTv = (TextView) findViewById(R.id.activity_order_detail_tariff_tv);
            // Tariff is shown with two decimals and only when positive.
            if (order.getTotalTariffAmount() > 0) {
                tariffDescriptionTv.setVisibility(View.VISIBLE);
                tariffTv.setVisibility(View.VISIBLE);
                tariffTv.setText("¥" + df.format(order.getTotalTariffAmount()));
            } else {
                tariffDescriptionTv.setVisibility(View.GONE);
                tariffTv.setVisibility(View.GONE);
            }

            // 订单金额
            TextView paymentTv = (TextView) findViewById(R.id.activity_order_detail_payment_tv);
            String paymentText;

            // Collects cash-on-delivery city orders in status 3, 1 or 11, in status 4 but not city
            // delivery status 2, isPreProduct (goods id 0 with a positive money id), or city
            // delivery status 1.
            boolean isSending = (order.getOrderStatus() == 4
                    && order.getCityDeliveryStatus() != 2);
            boolean isPreProduct = NumberParser.toInt(order.getGoodsId()) == 0 && NumberParser.toInt(order.getMoneyId()) > 0;
            boolean isCityOnDelivery = (order.isCityOnDelivery() && order.isCashOnDelivery())//货到付款的城市配送订单
                    && (order.getOrderStatus() == 3//待发货
                    || order.getOrderStatus() == 1//待付款
                    || order.getOrderStatus() == 11//待成团
                    || isSending || isPreProduct
                    || order.getCityDeliveryStatus() == 1
            );
            if (!isCityOnDelivery && order.getOrderStatus() != 1) {
                paymentText = "订单金额：¥" + order.getPayment();
            } else {
                paymentText = "订单金额：¥" + order.getPayment();
            }
            // Colours and styles from index 5, where ¥ follows the five-character prefix, to the
            // end.
            SpannableStringBuilder paymentSpan = SpanUtils.colorizeFrom(paymentText, getResources().getColor(R.color.main_color), 5);
            SpanUtils.applyStyle(paymentSpan, 5, paymentText.length());
            paymentTv.setText(paymentSpan);

            TextView accountAmountTv = (TextView) findViewById(R.id.activity_order_detail_account_amount_tv);
            if (!StringUtils2.isEmpty(order.getAccountAmountTips())) {
                accountAmountTv.setVisibility(View.VISIBLE);
                accountAmountTv.setText(order.getAccountAmountTips());
            } else {
                accountAmountTv.setVisibility(View.GONE);
            }

            TextView extraAmountTv = (TextView) findViewById(R.id.activity_order_detail_extra_amount_tv);
            if (!StringUtils2.isEmpty(order.getExtraAmountTips())) {
                extraAmountTv.setVisibility(View.VISIBLE);
                extraAmountTv.setText(order.getExtraAmountTips());
            } else {
                extraAmountTv.setVisibility(View.GONE);
            }

            TextView integralTv = (TextView) findViewById(R.id.activity_order_detail_integral_tv);
            if (!StringUtils2.isEmpty(order.getIntegralReduceAmountTips())) {
                integralTv.setText(order.getIntegralReduceAmountTips());
                integralTv.setVisibility(View.VISIBLE);
            } else {
                integralTv.setVisibility(View.GONE);
            }

            //货到付款提示
            TextView codTv = (TextView) findViewById(R.id.activity_order_detail_cash_on_deliver_tip_tv);
            // The cash-on-delivery tip is wrapped in parentheses.
            if (isCashOnDelivery) {
                codTv.setVisibility(View.VISIBLE);
                StringUtils2.setText(codTv, "(" + order.getCashOnDeliveryTips() + ")");
            } else {
                codTv.setVisibility(View.GONE);
            }
            // Checked after the four tip views got their visibility above. The payment line gets
            // 10 dp bottom padding only when none of them is visible.
            boolean paymentPadding = hasOneShow(extraAmountTv, accountAmountTv, integralTv, codTv);
            if (paymentPadding) {
                paymentTv.setPadding(0, 0, 0, 0);
            } else {
                paymentTv.setPadding(0, 0, 0, ScreenUtils.dpToPx(this, 10));
            }

        }
    }

    private boolean hasOneShow(View... views) {
        // Returns true at the first VISIBLE view; an empty argument list gives false, and
        // INVISIBLE and GONE both count as not shown.
        boolean hasOneShow = false;
        if (!ArrayUtil.isEmpty(views)) {
            for (int i = 0; i < views.length; i++) {
                if (views[i].getVisibility() == View.VISIBLE) {
                    hasOneShow = true;
                    break;
                }
            }
        }
        return hasOneShow;
    }

    /**
     * 设置身份证入口
     */
    private void initIdCardView() {
        if (order != null) {
            // The customs clearance entry shows only when the order has a card number; the
            // listener is attached either way.
            LinearLayout clearanceLl = (LinearLayout) findViewById(R.id.activity_order_detail_custom_cleanrance_ll);
            clearanceLl.setOnClickListener(this);
            if (!StringUtils2.isEmpty(order.getCardNo())) {
                clearanceLl.setVisibility(View.VISIBLE);
            } else {
                clearanceLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取账户信息
     */
    private HttpCallback refundAccountCallback = new HttpCallback(OrderDetailActivity.this, false, false) {
        // Parses the account, checks it with OrderRefundUtil and passes the result to
        // showCanceledFailed. Errors leave the views unchanged.
        @Override
        public void onSuccess(ApiResponse response) {
            JsonParser jsonParser = new JsonParser();
            refundAccountBean = (RefundAccountBean) jsonParser.parseObject(response.getData(), RefundAccountBean.class);
            boolean isValid = OrderRefundUtil.isRefundAccountValid(refundAccountBean);
            showCanceledFailed(isValid);

        }

        @Override
        public void onError(int errorType) {
        }
    };
    public void handleReturnGoodsAction() {
        // Single-package orders pass the whole order to goods selection; multi-package orders pass
        // only the trade id. Both use request code 0, and onActivityResult reloads on result code
        // 1 or 9.
        if (!order.isMultiPackage()) {
            Intent intent = new Intent(OrderDetailActivity.this, RefundGoodsSelectionActivity.class);
            intent.putExtra("model_order", order);
            startActivityForResult(intent, 0, false);
        } else {
            Intent intent = new Intent(OrderDetailActivity.this, RefundMultiGoodsSelectionActivity.class);
            intent.putExtra("order_id", order.getTid());
            startActivityForResult(intent, 0, false);
        }
    }

    @Override
    public void onClick(View view) {
        // Single dispatch for every view that has this activity as its click listener.
        switch (view.getId()) {
            case R.id.ibt_back:
                if (!openOrderListIfNeeded()) {
                    finishAnimation();
                }
                break;
            // Five group entry points all open the group detail with the group id and group
            // status.
            case R.id.activity_order_detail_head_rl://头部
            case R.id.order_detail_group_on_to_send_tv://待发货 去拼团按钮
            case R.id.order_detail_group_on_sent_tv://已发货 去拼团按钮
            case R.id.order_detail_group_on_wait_tv://待拼团 去拼团按钮
            case R.id.order_detail_group_on_cancel_tv://取消后 去拼团按钮
                //打开拼团详情
                if (order != null) {
                    CenterNavigator.openGroupDetail(this, order.getGroupDetailId() + "", order.getGroupStatus());
                }
                break;
            case R.id.off_line_goods_store_phone_tv:
                callOffLineStore(order.getStoreTelephone());//拨打门店电话
                break;
            // Builds a branch info bean from the order's store address, shop name and coordinates
            // for the map screen.
            case R.id.off_line_goods_address_location_iv:
                //进入门店地图
                SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
                subbranchInfoBean.setAddress(order.getStoreAddress());
                subbranchInfoBean.setStoreName(order.getTmallShopName());
                subbranchInfoBean.setLat(order.getLatitude() + "");
                subbranchInfoBean.setLng(order.getLongitude() + "");
                Intent intent = new Intent();
                intent.setClass(this, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", subbranchInfoBean);
                intent.putExtras(bundle);
                startActivity(intent, false);
                break;
            // Opens the refund detail for this money id with request code 0, so a result code of 1
            // or 9 reloads the order.
            case R.id.activity_order_detail_refund_ll://退款
                intent = new Intent(this, RefundOrderDetailActivity.class);
                intent.putExtra("money_id", order.getMoneyId());
                startActivityForResult(intent, 0, false);
                break;
            case R.id.activity_order_detail_reject_ll:
                intent = new Intent(this, RefundGoodsOrderDetailsActivity.class);
                intent.putExtra("return_goods_id", order.getGoodsId());
                startActivityForResult(intent, 0, false);
                break;
            case R.id.activity_order_detail_cancel_ll:
                CenterNavigator.openCancelRecord(this,order.getMoneyId());
                break;

            // After-sale type 1 opens the refund list, with OPEN_REFUND_LIST false when the status
            // text reads shipped or completed. Other types open the refund detail when
            // showRefundRecord is set, else the return-goods detail.
            case R.id.activity_order_detail_service_ll://退货、退款或多次退货、退款的记录
                if (order.getAfterSaleOrderType() == 1) {
                    //订单已发货或已完成时为false
                    boolean isAfterSale = true;
                    if (order.getStatus().equals("已发货") || order.getStatus().equals("已完成")) {
                        isAfterSale = false;
                    }
                    intent = new Intent(this, RefundListActivity.class);
                    intent.putExtra("order_id", order.getTid());
                    intent.putExtra("OPEN_REFUND_LIST", isAfterSale);
                    startActivity(intent);
                } else {
                    if (showRefundRecord) {
                        intent = new Intent(this, RefundOrderDetailActivity.class);
                        intent.putExtra("money_id", order.getMoneyId());
                        startActivityForResult(intent, 0, false);
                    } else {
                        intent = new Intent(this, RefundGoodsOrderDetailsActivity.class);
                        intent.putExtra("return_goods_id", order.getGoodsId());
                        intent.putExtra("FROM_ORDER_DETAIL", true);
                        startActivityForResult(intent, 0, false);
                    }
                }
                break;
            case R.id.activity_order_detail_logistics_rl:
                MobclickAgent.onEvent(this, "memberWatchLogisticsEvent");//单次统计
                // Multi-package orders pass every package id, in list order, with the trade id;
                // otherwise the single logistics screen gets the trade id.
                if (order.getMultiPackageList() != null && order.getMultiPackageList().size() != 0) {
                    String[] ids = new String[order.getMultiPackageList().size()];
                    for (int i = 0; i < order.getMultiPackageList().size(); i++) {
                        ids[i] = ((MultiPackageBean) order.getMultiPackageList().get(i)).getPackageId();
                    }
                    startMultiLogisticsActivity(ids, order.getTid());

                } else {
                    startLogisticsActivity(order.getTid());
                }
                break;
            case R.id.activity_order_detail_custom_cleanrance_ll:
                startActivity(new Intent(this, CustomsClearanceMsgActivity.class).putExtra("OrderBean",order),
                        false);
                break;
            case R.id.order_detail_contact_service_tv://联系客服或导购
                // The tag was set in initCustomService. False saves this order's guider into
                // AppSession and starts a chat; true starts the guide chat only when the IM
                // service is ready or online.
                boolean isGuider = (boolean) view.getTag();
                if (!isGuider) {
                    GuideBean guideBean = new GuideBean();
                    guideBean.setGuiderId(order.getGuiderId());
                    guideBean.setGuiderPhone(order.getGuiderMobile());
                    guideBean.setGuiderNick(order.getGuiderName());
                    guideBean.setStoreId(order.getStoreId()) ;
                    AppSession.saveGuider(guideBean);
                    ImManager.getInstance().startChat(this, new IMChatTarget(findViewById(R.id.mOrderConcatIMTv)));
                } else if (IMStatus.isServiceReady() || IMStatus.isServiceOnline()) {
                    ImManager.getInstance().startGuideChat(this);
                }
                break;
            case R.id.order_detail_contact_phone_tv://联系客服(电话)
                showPhoneCallDialog();
                break;
            // When refund is enabled, platform types 2 and 3 get a toast and go no further. When
            // it is disabled, cash-on-delivery orders open the refund-apply flow with 0 and others
            // the refund flow with 1.
            case R.id.activity_order_detail_refund_action_tv://需要退款
                if (fastClickAvoider.isFastClick()) {
                    break;
                }
                MobclickAgent.onEvent(this, "memberApplyRefundEvent");
                if(order.getIsEnableRefund()) {
                    if(2 == order.getOrderPlatformType() || 3 == order.getOrderPlatformType()) {
                        ToastUtils.showToast(this, "该订单暂不支持线上退款，相关售后问题请联系客服处理~");
                        break;
                    }
                }else {
                    //货到付款--申请退款
                    if(isCashOnDelivery){
                        CenterNavigator.openRefundApply(this,0,order);
                        break;
                    }else{
                        CenterNavigator.openRefund(this,1,order);
                    }
                }
                break;

            case R.id.order_detail_check_code_tv://自提验证码
                new OrderCheckCodeDialog(this).show(order);
                break;
            case R.id.activity_order_detail_return_action_tv:// 退货按钮
                if (fastClickAvoider.isFastClick()) {
                    break;
                }
                // If return goods is enabled, the tap ends in a toast: platform type 1 is told
                // some goods are unshipped, others that online return is unsupported.
                // handleReturnGoodsAction runs only when it is disabled.
                if (order.getIsEnableReturnGoods()) {
                    if (order.getOrderPlatformType() == 1) {
                        ToastUtils.showToast(this, "该订单有部分商品未发货，暂不可申请退货~");
                        break;
                    }
                    ToastUtils.showToast(this, "该订单暂不支持线上退货，相关售后问题请联系客服处理~");
                    break;
                }
                handleReturnGoodsAction();
                break;
            case R.id.order_detail_confirm_receive_tv://确认收货
                // The helper shows the confirm prompt; a confirmation comes back through
                // onConfirm.
                orderConfirmReceiveShower.show(order);
                break;
            case R.id.activity_order_detail_cancel_tv://取消订单
                if (fastClickAvoider.isFastClick()) {
                    break;
                }
                // A timed-out order with a pay deadline gets the timeout dialog instead of the
                // cancel prompt.
                if (!StringUtils2.isEmpty(order.getEndPayTime()) && payTimeOut) {
                    //支付超时提示
                    showPayTimeOutDialog("支付超时，订单已取消。", false);

                } else {
                    showCancelDialog();
                }
                break;
            case R.id.activity_order_detail_pay_tv://立即支付
                if (fastClickAvoider.isFastClick()) {
                    break;
                }
                if (!StringUtils2.isEmpty(order.getEndPayTime()) && payTimeOut) {
                    //支付超时提示
                    showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);

                } else {
                    MobclickAgent.onEvent(this, "memberPayNowEvent");//单次统计
                    // Stores isDetailToPay = 1 before opening PayActivity with the order.
                    SharedPrefUtil.putInt(this, "isDetailToPay", 1);
                    Intent intent2PayNow = new Intent();
                    intent2PayNow.putExtra("model_order", order);
                    intent2PayNow.setClass(this, PayActivity.class);
                    startActivity(intent2PayNow, false);
                }
                break;

            case R.id.activity_order_detail_fail_pay_action_tv:
                if (fastClickAvoider.isFastClick()) {
                    break;
                }

                // Same test as in prepareData: a group refund that needs an account opens the
                // refund flow with 3, otherwise the refund detail opens with 4 for this money id.
                boolean iNeedRefundaccount = order.getGroupDetailId() > 0 && order.getRefundStatus() == 3 && !order.isEnabledReturnBack();
                if(iNeedRefundaccount){
                    CenterNavigator.openRefund(this,3,order);
                }else{
                    CenterNavigator.openRefundDetail(this,4,order.getMoneyId(),false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 打电话(取货门店)
     */
    private void showPhoneCallDialog() {
        // Prefers the store phone and falls back to the customer service phone, with a dialog
        // title to match.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_callphone);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView phoneTv = (TextView) dialog.getWindow().findViewById(R.id.tv_phone);
        final boolean noStorePhone = StringUtils2.isEmpty(order.getStoreTelephone());
        final String phone = noStorePhone ? order.getCustomerSevicePhone() : order.getStoreTelephone();
        titleTv.setText(noStorePhone ? "拨打客服电话" : "拨打" + order.getStoreName() + "电话");
        StringUtils2.setText(phoneTv, phone);
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only after CALL_PHONE is granted; the dialog is dismissed either way.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                PermissionRequest.getInstance().request(OrderDetailActivity.this, new PermissionCallBack() {
                    @Override
                    public void onSuccess(String permission) {
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onfail(String permission) {
                        dialog.dismiss();
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });
    }


    /**
     * 拨打线下门店电话
     *
     * @param number 门店电话
     */
    private void callOffLineStore(final String number) {
        // An empty number shows nothing.
        if (!StringUtils2.isEmpty(number)) {
            if (confirmDialog == null) {
                confirmDialog = new CallConfirmDialog(this);
                confirmDialog.setCustomTitle("是否拨打" + number);
                // The keep listener dials, and the confirm listener only dismisses.
                confirmDialog.setKeepListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        PermissionRequest.getInstance().request(OrderDetailActivity.this, new PermissionCallBack() {
                            @Override
                            public void onSuccess(String permission) {
                                startActivity(intent);
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onfail(String permission) {
                                confirmDialog.dismiss();
                            }
                        }, Manifest.permission.CALL_PHONE);
                    }
                });
                confirmDialog.setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
            confirmDialog.show();
        }
    }

    /**
     * 确认收货
     *
     * @param orderId 订单号
     */
    private void confirmReceive(String orderId) {
        // Skipped when no user is logged in.
        if (AppSession.isLogin()) {
            ApiManager.getInstance().confirmReceipt(AppSession.getCustomerId() + "", orderId, new HttpCallback(
                    this, true) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    // On success it shows a toast, opens tab 0 then tab 3, reloads this order
                    // through initData and opens the evaluation center.
                    ToastUtils.showTipToast(OrderDetailActivity.this, "确认收货成功");
                    ActivityNavigator.openTab(OrderDetailActivity.this, 0);
                    ActivityNavigator.openTab(OrderDetailActivity.this, 3);
                    initData();
                    startActivity(new Intent(OrderDetailActivity.this, EvaluatsCenterActivity.class), false);

                }



                @Override
                public void onError(int errorType) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Children started with request code 0 return 9 or 1 to ask for a reload; other codes
        // change nothing. super is not called.
        if (resultCode == 9) {
            refreshOrderDetail();
        } else if (resultCode == 1) {
            refreshOrderDetail();
        }
    }

    private void startLogisticsActivity(String tradeId) {
        Intent logisticsIntent = new Intent(this, OrderLogisticsDetailActivity.class);
        // The single logistics screen takes the trade id under order_id.
        logisticsIntent.putExtra("order_id", tradeId);
        startActivity(logisticsIntent, false);
    }

    private void startMultiLogisticsActivity(String[] packageIds, String tradeId) {
        Intent logisticsIntent = new Intent(this, MultiLogisticsDetailActivity.class);
        // The multi logistics screen takes the package ids and the trade id under their own keys.
        logisticsIntent.putExtra("key_logistic_ids", packageIds);
        logisticsIntent.putExtra("key_order_id", tradeId);
        startActivity(logisticsIntent, false);
    }

    /**
     * 取消订单的提示框
     */
    private void showCancelDialog() {
        if (cancelOrderDialog == null) {
            // The dialog width is five sixths of the screen; for example, 1080 px gives 900.
            int width = ScreenUtils.getScreenWidth(this) * 5 / 6;
            cancelOrderDialog = new ConfirmDialog(this, width);

            TextView titleTv = cancelOrderDialog.getTitleView();
            TextView cancel = cancelOrderDialog.getLeftButton();
            TextView ok = cancelOrderDialog.getRightButton();
            titleTv.setText("取消订单后，该笔订单将作废。确认取消？");

            // One listener serves both buttons and tells them apart by identity. The right button
            // sends the cancel request, whose result arrives in cancelOrderCallBack.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == cancel) {
                        MobclickAgent.onEvent(OrderDetailActivity.this, "memberCancelOrdeCancalEvent");
                        cancelOrderDialog.dismiss();
                    } else if (v == ok) {
                        int customerId = AppSession.getCustomerId();
                        String tradeId = order.getTid();
                        MobclickAgent.onEvent(OrderDetailActivity.this, "memberCancelOrderSureEvent");
                        ApiManager.getInstance().cancelOrder(customerId, tradeId,
                                cancelOrderCallBack);
                    }
                }
            };
            cancelOrderDialog.setLeftButtonListener(onClickListener);
            cancelOrderDialog.setRightButtonListener(onClickListener);
        }

        cancelOrderDialog.show();
    }

    //取消订单回调
    private final HttpCallback cancelOrderCallBack = new HttpCallback(this, true) {
        @Override
        public void onSuccess(ApiResponse response) {
            // Success marks the order cancelled locally, opens tab 0 then tab 1 and re-renders.
            cancelOrderDialog.dismiss();
            ToastUtils.showTipToast(OrderDetailActivity.this, "订单取消成功");
            ActivityNavigator.openTab(OrderDetailActivity.this, 0);
            ActivityNavigator.openTab(OrderDetailActivity.this, 1);
            order.setOrderStatus("2");
            order.setStatus("已取消");
            prepareData();
            setDataToView();

        }

        @Override
        public void onFailure(ApiResponse response) {
            // A timeout is handled exactly like success, treating the order as cancelled. Other
            // failures use the default handling and close the dialog.
            if (response.isTimeout()) {
                cancelOrderDialog.dismiss();
                ActivityNavigator.openTab(OrderDetailActivity.this, 0);
                ActivityNavigator.openTab(OrderDetailActivity.this, 1);
                order.setOrderStatus("2");
                order.setStatus("已取消");
                prepareData();
                setDataToView();
            } else {
                super.onFailure(response);
                cancelOrderDialog.dismiss();
            }
        }

        @Override
        public void onError(int errorType) {
        }
    };

    private class OrderLoadCallback extends HttpCallback {
        public OrderLoadCallback(Activity context) {
            // The base callback shows no toast and no loading indicator.
            super(context);
            setShowToast(false);
            setShowLoading(false);
        }
        @Override
        public void onSuccess(ApiResponse response) {
            // order is replaced by an empty bean before parsing, so an empty or unparsable reply
            // still renders with that empty bean.
            order = new OrderBean();
            List<OrderBean> orders;
            try {
                JsonParser jsonParser = new JsonParser();
                if (!StringUtils2.isEmpty(response.getData())) {
                    orders = jsonParser.parseList(response.getString("orderList"),OrderBean.class);

                    if (!ListUtils.isEmpty(orders)) {
                        order = orders.get(0);
                        // Must be set before prepareData, which reads it.
                        isCashOnDelivery = order.isCashOnDelivery();
                        Logger.debug(BaseActivity.TAG, "test:onResult");
                    }
                }
            } catch (Exception exception) {
                // A parse failure goes through onError(1), which shows nothing; only error type 2
                // shows the network toast.
                onError(1);
                exception.printStackTrace();
            }
            if (order != null) {
                prepareData();
                setDataToView();
            }
        }

        @Override
        public void onFailure(ApiResponse response) {
            super.onFailure(response);
            // A timeout while loading shows the pay-timeout message, and dismissing it finishes
            // the page.
            if (response.isTimeout()) {
                showPayTimeOutDialog("支付期限过了，下次要早点哦。", true);
            }
        }

        @Override
        public void onError(int errorType) {
            if (errorType == 2) {
                ToastUtils.showNetError(OrderDetailActivity.this);
            }
        }
    }
}
