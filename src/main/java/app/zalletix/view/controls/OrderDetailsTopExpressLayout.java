/*
 * Shows the status header of an order-detail page. The view inflates its own layout and writes the
 * status text and icon into a TextView supplied by the host. Each setData overload first switches
 * on the order status to pick which blocks are visible (red header, progress strip, content,
 * after-sale link) and what text and icon appear. It then switches on the outbound status of the
 * order split at the given position, and that second switch can override both. One overload takes
 * a plain order; the other takes a presale bean whose deposit info adds the deposit and
 * final-payment states. A single payment countdown, fed from the time field or setPayTime,
 * rewrites tv_pay_time on each tick, reports expiry through OnTimeOverListener, and is stopped by
 * onDestroy.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.zpage.integral.IntegralRefundActivity;
import app.zalletix.zpage.me.activity.RefundDetailsActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsExpressActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsStoreActivity;
import app.zalletix.zpage.me.activity.ServiceCenterActivity;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.SpanUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Holds no order until setData runs: tv_orderstatus and orderDetails are null before that. The
 * host must call setData before the after-sale link can be clicked, because the click handler
 * reads orderDetails without a null check.
 */
public class OrderDetailsTopExpressLayout extends RelativeLayout {
    /**
     * Context given to the constructor. The after-sale click handler uses it to start activities.
     */
    private Context mContext;
    /**
     * At most one timer is kept here. setCountDownTime always cancels and replaces it, and
     * cancelCountDown sets it back to null.
     */
    private ProCountTimeDown countTimeDown;
    /**
     * Every branch in this class switches layout_red and flHead together, to the same visibility.
     * The red header is therefore either fully shown or fully hidden.
     */
    private LinearLayout layout_red, layout_progress,ll_layout_content;
    private FrameLayout flHead;
    /**
     * tv_orderstatus is not part of the inflated layout; it is whatever TextView the host passes
     * to setData. tv_pay_time shows either the live countdown text or a fixed label.
     */
    private TextView tv_orderstatus, tv_sendTime,tv_fahuo,tv_over,tv_pay_time,tv_deposit_pay_time;
    /**
     * After-sale entry. Its click handler uses the order stored by the most recent setData call.
     */
    private TextView tvSale;
    /**
     * Replaced on every setData call, so the click handler always acts on the latest order shown.
     */
    private OrderDetailsBeanRequest orderDetails;
    /**
     * Countdown source for status 1. It stays "0" until setPayTime stores a real value.
     */
    private String time="0";

    /**
     * Each of the three constructors keeps the context and inflates immediately, so the child
     * views exist as soon as the view is constructed.
     */
    public OrderDetailsTopExpressLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopExpressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated views as children of this RelativeLayout.
        // The findViewById calls below rely on that to find them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_details_status_kd, this);
        layout_red = view.findViewById(R.id.layout_red);
        flHead = view.findViewById(R.id.fl_head);
        tv_deposit_pay_time = view.findViewById(R.id.tv_deposit_pay_time);
        layout_progress = view.findViewById(R.id.layout_progress);
        tv_fahuo=view.findViewById(R.id.tv_fahuo);
        tv_over=view.findViewById(R.id.tv_over);
        tvSale = view.findViewById(R.id.tv_isSale);
        tv_pay_time=view.findViewById(R.id.tv_pay_time);
        tv_sendTime = view.findViewById(R.id.tv_sendTime);
        ll_layout_content = view.findViewById(R.id.ll_layout_content);
        tvSale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value of getHaveOrderBack other than "1" makes the click do nothing.
                if (!StringUtils.isEquals("1",orderDetails.getHaveOrderBack())){
                    return;
                }
                // A refund-type after-sale (backType 1) on an order of type 7 opens the dedicated
                // refund screen with the store id and after-sale id. Every other case builds an
                // explicit Intent below.
                if (orderDetails.getOrderBackVo().getBackType()==1 && orderDetails.getOrderType()==7){
                    IntegralRefundActivity.start(mContext,orderDetails.getStore().getStoreId(),orderDetails.getOrderBackVo().getOrderBackId());
                }else {
                    Intent intent = new Intent();
                    // A totalNum of 1 opens that single after-sale record with storeId and
                    // orderBackId extras. Any other count, such as 2, opens the service center
                    // keyed only by order number.
                    if (orderDetails.getOrderBackVo().getTotalNum() == 1) {
                        intent.putExtra("storeId", orderDetails.getStore().getStoreId());
                        intent.putExtra("orderBackId", orderDetails.getOrderBackVo().getOrderBackId());
                        // backType 1 opens the refund details screen. Any other back type opens a
                        // return-goods screen chosen by the order's delivery type.
                        if (orderDetails.getOrderBackVo().getBackType() == 1) {
                            intent.setClass(mContext, RefundDetailsActivity.class);
                        } else {
                            //配送方式
                            Integer deliveryType = Integer.valueOf(orderDetails.getDeliveryType());
                            // deliveryType 1 selects the express return screen; any other value,
                            // such as 2, selects the store return screen.
                            if (deliveryType == 1)
                                intent.setClass(mContext, ReturnedGoodsDetailsExpressActivity.class);
                            else
                                intent.setClass(mContext, ReturnedGoodsDetailsStoreActivity.class);
                        }
                    } else {
                        intent.setClass(mContext, ServiceCenterActivity.class);
                        intent.putExtra("orderNo", orderDetails.getOrderNo());
                    }
                    // The intent has no FLAG_ACTIVITY_NEW_TASK, so this click relies on mContext
                    // being an Activity context.
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the host's status TextView and the order for later use by this class. position
     * indexes getOrderSplits() and must be a valid index there, because the outbound switch at the
     * end reads that entry.
     */
    public void setData(TextView tv_orderstatus, OrderDetailsBeanRequest orderDetails, int position) {
        this.tv_orderstatus = tv_orderstatus;
        this.orderDetails = orderDetails;
        // Hides the countdown line and stops any running timer first. Only the status 1 branch
        // below shows it again and restarts it.
        tv_pay_time.setVisibility(GONE);
        cancelCountDown();
        // Statuses with no case here leave every visibility, text and icon as the previous call or
        // the layout left them.
        switch (orderDetails.getOrderStatus()) {
            case 1:
                //等待付款
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                ll_layout_content.setVisibility(GONE);
                layout_progress.setVisibility(GONE);
                tvSale.setVisibility(GONE);
                tv_orderstatus.setText("等待支付");
                tv_pay_time.setVisibility(View.VISIBLE);
                // Restarts the countdown from the stored time. Every setData call with status 1
                // starts it again from that full value, not from where it stopped.
                setCountDownTime(time);
                Drawable dw_wait_pay = getResources().getDrawable(R.drawable.icon_wait_indent_black);// 得到一个Drawable对象
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum size first. Every icon below repeats this
                // pattern.
                dw_wait_pay.setBounds(0, 0, dw_wait_pay.getMinimumWidth(), dw_wait_pay.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_wait_pay, null, null, null);
                break;
            case 2:
                //已取消
                tvSale.setVisibility(GONE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(GONE);
                layout_progress.setVisibility(View.GONE);
                tv_orderstatus.setText("已取消");
                Drawable dw_cancel = getResources().getDrawable(R.drawable.icon_cancel_indent_black);// 得到一个Drawable对象
                dw_cancel.setBounds(0, 0, dw_cancel.getMinimumWidth(), dw_cancel.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_cancel, null, null, null);
                break;
            case 3:
                //待发货
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                //拼团
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 0) {
                        flHead.setVisibility(View.VISIBLE);
                        layout_red.setVisibility(View.VISIBLE);
                        layout_progress.setVisibility(View.GONE);
                        tv_orderstatus.setText("待分享(还差 " + orderDetails.getGroupInfo().getNeedPeopleNum() + " 人" + ")");
                        Drawable dw_cancel1 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);// 得到一个Drawable对象
                        dw_cancel1.setBounds(0, 0, dw_cancel1.getMinimumWidth(), dw_cancel1.getMinimumHeight());//给他设置一个宽和高
                        tv_orderstatus.setCompoundDrawables(dw_cancel1, null, null, null);
                    }
                }
                // Only a finished group (isGroupFinish 1) with getIsShowSendTime true shows the
                // shared send date. Nothing in this class sets tv_sendTime back to hidden.
                if (orderDetails.isGroupFinish() == 1 && orderDetails.getOrderType() == 8 && orderDetails.getGroupInfo().getIsShowSendTime()) {
                    tv_sendTime.setVisibility(View.VISIBLE);
                    tv_sendTime.setText("预计" + orderDetails.getGroupInfo().getSendTime() + "，统一发货");
                }
                break;
            // Statuses 4 and 7 share one display, and both show the after-sale link.
            case 4:
            case 7:
                //等待商家处理
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待商家处理");
                Drawable dw_dispose = getResources().getDrawable(R.drawable.icon_dispose_indent);// 得到一个Drawable对象
                dw_dispose.setBounds(0, 0, dw_dispose.getMinimumWidth(), dw_dispose.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_dispose, null, null, null);
                break;
            case 5:
                //已发货
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                Drawable dw_shelf = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_shelf.setBounds(0, 0, dw_shelf.getMinimumWidth(), dw_shelf.getMinimumHeight());//给他设置一个宽和高
                // The shipped icon goes on top of tv_fahuo in the progress strip, not on the
                // host's status view.
                tv_fahuo.setCompoundDrawables(null, dw_shelf, null, null);
                tv_orderstatus.setText("已发货");
                break;
            case 6:
                //已完成
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                Drawable dw_success = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_success.setBounds(0, 0, dw_success.getMinimumWidth(), dw_success.getMinimumHeight());//给他设置一个宽和高
                tv_fahuo.setCompoundDrawables(null, dw_success, null, null);
                Drawable dw_success2 = getResources().getDrawable(R.drawable.icon_receive_indent);// 得到一个Drawable对象
                dw_success2.setBounds(0, 0, dw_success2.getMinimumWidth(), dw_success2.getMinimumHeight());//给他设置一个宽和高
                // A completed order marks both steps of the progress strip: shipped on tv_fahuo
                // and received on tv_over.
                tv_over.setCompoundDrawables(null, dw_success2, null, null);

                //拼团
                if (orderDetails.getOrderType() == 8) {
                    flHead.setVisibility(View.VISIBLE);
                    layout_red.setVisibility(View.VISIBLE);
                    layout_progress.setVisibility(View.GONE);
                    ll_layout_content.setVisibility(GONE);
                    // isGroupFinish 0 sets no text here, so the previous status text stays unless
                    // the outbound switch below replaces it.
                    if (orderDetails.isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (orderDetails.isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                }
                // On a completed order the after-sale link appears only when an after-sale record
                // exists and has an id.
                if (orderDetails.getOrderBackVo()==null || orderDetails.getOrderBackVo().getOrderBackId() == null){
                    tvSale.setVisibility(GONE);
                }else {
                    tvSale.setVisibility(VISIBLE);
                }
                break;
            case 8:
                //等待退回商品
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待退回商品");
                Drawable dw_return = getResources().getDrawable(R.drawable.icon_return_indent);// 得到一个Drawable对象
                dw_return.setBounds(0, 0, dw_return.getMinimumWidth(), dw_return.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_return, null, null, null);
                break;
            case 9:
                //等待商家退款
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待商家退款");
                Drawable dw_return1 = getResources().getDrawable(R.drawable.icon_platform_indent);// 得到一个Drawable对象
                dw_return1.setBounds(0, 0, dw_return1.getMinimumWidth(), dw_return1.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_return1, null, null, null);
                break;
            // After-sale in progress. Group orders get text by group outcome, other orders a
            // generic after-sale text. A group order with isGroupFinish 0 gets no new text.
            case 13:
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (orderDetails.isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款中)");
                    }
                }else {
                    tv_orderstatus.setText("订单售后中");
                }
                tvSale.setVisibility(View.VISIBLE);
                Drawable dw_sale = getResources().getDrawable(R.drawable.icon_wait_sale_black);// 得到一个Drawable对象
                dw_sale.setBounds(0, 0, dw_sale.getMinimumWidth(), dw_sale.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_sale, null, null, null);
                break;
        }

        //出库状态
        int outboundStatus = orderDetails.getOrderSplits().get(position).getOutboundStatus();
        switch (outboundStatus) {
            // Outbound status 1 changes only the text and keeps the blocks chosen above.
            case 1:
                tv_orderstatus.setText("待出库");
                break;
            case 2:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                tv_orderstatus.setText("待出库");
                break;
            // Outbound status 3 forces the shipped layout and icon whatever the order status
            // chose.
            case 3:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                Drawable dw_shelf = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_shelf.setBounds(0, 0, dw_shelf.getMinimumWidth(), dw_shelf.getMinimumHeight());//给他设置一个宽和高
                tv_fahuo.setCompoundDrawables(null, dw_shelf, null, null);
                tv_orderstatus.setText("已发货");
                break;
            // Outbound status 5 is ignored for cancelled orders (status 2). Otherwise it shows the
            // red header with the finished icon and sets "已完成", except on group-buy orders, which
            // keep the group result text set above.
            case 5:
                if (orderDetails.getOrderStatus() != 2) {
                    flHead.setVisibility(VISIBLE);
                    layout_red.setVisibility(View.VISIBLE);
                    layout_progress.setVisibility(View.GONE);
                    ll_layout_content.setVisibility(View.GONE);
                    Drawable dw_cancel = getResources().getDrawable(R.drawable.icon_finish_indent_black);// 得到一个Drawable对象
                    dw_cancel.setBounds(0, 0, dw_cancel.getMinimumWidth(), dw_cancel.getMinimumHeight());//给他设置一个宽和高
                    tv_orderstatus.setCompoundDrawables(dw_cancel, null, null, null);
                    if (orderDetails.getOrderType() != 8) {
                        tv_orderstatus.setText("已完成");
                    }
                }
                break;
            // Outbound status 6 gets the same display as outbound status 2.
            case 6:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                tv_orderstatus.setText("待出库");
                break;
        }
    }

    /**
     * Presale variant: the bean bundles deposit info with the order. A null bean, or a null part
     * of it, returns after only storing tv_status, and the previous display stays. This overload
     * does not cancel the timer on entry. Only the status 1 branch (through setCountDownTime) and
     * the status 14 branch stop a running countdown.
     */
    public void setData(TextView tv_status, OrderDetailsDepositBean pickupTimeBean, int position) {
        this.tv_orderstatus = tv_status;
        if (pickupTimeBean == null || pickupTimeBean.getDepositInfoBean() == null || pickupTimeBean.getDetailsBean() == null) {
            return;
        }
        DepositInfoBean bean = pickupTimeBean.getDepositInfoBean();
        // Replaces the stored order, so the after-sale click handler then works on the presale
        // order.
        orderDetails = pickupTimeBean.getDetailsBean();
        // Both payment lines start hidden. Only statuses 1, 2 and 14 show one of them again.
        tv_deposit_pay_time.setVisibility(View.GONE);
        tv_pay_time.setVisibility(GONE);
        switch (orderDetails.getOrderStatus()) {
            case 1:
                //等待支付定金
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tvSale.setVisibility(GONE);
                tv_orderstatus.setText("等待支付定金");
                tv_pay_time.setVisibility(View.VISIBLE);
                // Deposit countdown uses the same stored time as a plain order's payment
                // countdown.
                setCountDownTime(time);
                Drawable dw_wait_pay = getResources().getDrawable(R.drawable.icon_wait_indent_black);// 得到一个Drawable对象
                dw_wait_pay.setBounds(0, 0, dw_wait_pay.getMinimumWidth(), dw_wait_pay.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_wait_pay, null, null, null);
                break;
            // Waiting for the final payment. This branch leaves the progress strip, content and
            // after-sale link as they were.
            case 14:
                //等待支付尾款
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);

                // mRun is DateUtils.isDateOneBigger applied to the formatted current time from
                // TimeCenter and the final-payment start time. true shows "等待支付尾款"; false shows
                // "等待尾款支付开始".
                boolean mRun = DateUtils.isDateOneBigger(DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), bean.getFinalPayStartTime());
                Drawable dw_cancel = getResources().getDrawable(R.drawable.icon_wait_indent_black);// 得到一个Drawable对象
                dw_cancel.setBounds(0, 0, dw_cancel.getMinimumWidth(), dw_cancel.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_cancel, null, null, null);
                if (mRun) {
                    tv_orderstatus.setText("等待支付尾款");
                } else {
                    tv_orderstatus.setText("等待尾款支付开始");
                }

                tv_deposit_pay_time.setVisibility(View.VISIBLE);
                // Shows the payment window as the start time and end time joined by "~".
                String payTime = bean.getFinalPayStartTime() + "~" + bean.getFinalPayEndTime();
                tv_deposit_pay_time.setText(payTime);
                // No countdown runs in this state. tv_pay_time is reused as a fixed label in front
                // of the payment window.
                cancelCountDown();
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_pay_time.setText("尾款支付时间:");
                break;
            case 2:
                //已取消
                tvSale.setVisibility(GONE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(View.GONE);
                ll_layout_content.setVisibility(View.GONE);
                tv_orderstatus.setText("已取消");
                tv_deposit_pay_time.setVisibility(View.VISIBLE);
                // isDepositPay true selects "尾款" for the cancellation text, and false selects
                // "定金". For example, false gives "预售商品，未按时支付定金，订单已取消。".
                String payType = bean.isDepositPay() ? "尾款" : "定金";
                tv_deposit_pay_time.setText("预售商品，未按时支付" + payType + "，订单已取消。");
                Drawable dw_cancel1 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);// 得到一个Drawable对象
                dw_cancel1.setBounds(0, 0, dw_cancel1.getMinimumWidth(), dw_cancel1.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_cancel1, null, null, null);
                break;
            case 3:
                //待发货
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                //拼团
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 0) {
                        flHead.setVisibility(View.VISIBLE);
                        layout_red.setVisibility(View.VISIBLE);
                        layout_progress.setVisibility(View.GONE);
                        tv_orderstatus.setText("待分享(还差 " + orderDetails.getGroupInfo().getNeedPeopleNum() + " 人" + ")");
                        Drawable dw_cancel2 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);// 得到一个Drawable对象
                        dw_cancel2.setBounds(0, 0, dw_cancel2.getMinimumWidth(), dw_cancel2.getMinimumHeight());//给他设置一个宽和高
                        tv_orderstatus.setCompoundDrawables(dw_cancel2, null, null, null);
                    }
                }
                if (orderDetails.isGroupFinish() == 1 && orderDetails.getOrderType() == 8 && orderDetails.getGroupInfo().getIsShowSendTime()) {
                    tv_sendTime.setVisibility(View.VISIBLE);
                    tv_sendTime.setText("预计" + orderDetails.getGroupInfo().getSendTime() + "，统一发货");
                }
                break;
            case 4:
            case 7:
                //等待商家处理
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待商家处理");
                Drawable dw_dispose = getResources().getDrawable(R.drawable.icon_dispose_indent);// 得到一个Drawable对象
                dw_dispose.setBounds(0, 0, dw_dispose.getMinimumWidth(), dw_dispose.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_dispose, null, null, null);
                break;
            case 5:
                //已发货
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                ll_layout_content.setVisibility(VISIBLE);
                Drawable dw_shelf = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_shelf.setBounds(0, 0, dw_shelf.getMinimumWidth(), dw_shelf.getMinimumHeight());//给他设置一个宽和高
                tv_fahuo.setCompoundDrawables(null, dw_shelf, null, null);
                tv_orderstatus.setText("已发货");
                break;
            case 6:
                //已完成
                tvSale.setVisibility(GONE);
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(View.VISIBLE);
                ll_layout_content.setVisibility(View.VISIBLE);
                Drawable dw_success = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_success.setBounds(0, 0, dw_success.getMinimumWidth(), dw_success.getMinimumHeight());//给他设置一个宽和高
                tv_fahuo.setCompoundDrawables(null, dw_success, null, null);
                Drawable dw_success2 = getResources().getDrawable(R.drawable.icon_receive_indent);// 得到一个Drawable对象
                dw_success2.setBounds(0, 0, dw_success.getMinimumWidth(), dw_success.getMinimumHeight());//给他设置一个宽和高
                tv_over.setCompoundDrawables(null, dw_success2, null, null);

                //拼团
                if (orderDetails.getOrderType() == 8) {
                    flHead.setVisibility(View.VISIBLE);
                    layout_red.setVisibility(View.VISIBLE);
                    layout_progress.setVisibility(View.GONE);
                    ll_layout_content.setVisibility(GONE);
                    if (orderDetails.isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (orderDetails.isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                }
                // After-sale link rule, same as in the plain overload.
                if (orderDetails.getOrderBackVo()==null || orderDetails.getOrderBackVo().getOrderBackId() == null){
                    tvSale.setVisibility(GONE);
                }else {
                    tvSale.setVisibility(VISIBLE);
                }
                break;
            case 8:
                //等待退回商品
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待退回商品");
                Drawable dw_return = getResources().getDrawable(R.drawable.icon_return_indent);// 得到一个Drawable对象
                dw_return.setBounds(0, 0, dw_return.getMinimumWidth(), dw_return.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_return, null, null, null);
                break;
            case 9:
                //等待商家退款
                tvSale.setVisibility(VISIBLE);
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                tv_orderstatus.setText("等待商家退款");
                Drawable dw_return1 = getResources().getDrawable(R.drawable.icon_platform_indent);// 得到一个Drawable对象
                dw_return1.setBounds(0, 0, dw_return1.getMinimumWidth(), dw_return1.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_return1, null, null, null);
                break;
            case 13:
                flHead.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                ll_layout_content.setVisibility(GONE);
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (orderDetails.isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款中)");
                    }
                }else {
                    tv_orderstatus.setText("订单售后中");
                }
                tvSale.setVisibility(View.VISIBLE);
                Drawable dw_sale = getResources().getDrawable(R.drawable.icon_wait_sale_black);// 得到一个Drawable对象
                dw_sale.setBounds(0, 0, dw_sale.getMinimumWidth(), dw_sale.getMinimumHeight());//给他设置一个宽和高
                tv_orderstatus.setCompoundDrawables(dw_sale, null, null, null);
                break;
        }

        //出库状态
        int outboundStatus = orderDetails.getOrderSplits().get(position).getOutboundStatus();
        switch (outboundStatus) {
            case 1:
                tv_orderstatus.setText("待出库");
                break;
            case 2:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                tv_orderstatus.setText("待出库");
                break;
            case 3:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                Drawable dw_shelf = getResources().getDrawable(R.drawable.icon_shipments_indent);// 得到一个Drawable对象
                dw_shelf.setBounds(0, 0, dw_shelf.getMinimumWidth(), dw_shelf.getMinimumHeight());//给他设置一个宽和高
                tv_fahuo.setCompoundDrawables(null, dw_shelf, null, null);
                tv_orderstatus.setText("已发货");
                break;
            case 5:
                // Cancelled orders (status 2) keep their cancellation display even when outbound
                // status is 5.
                if (orderDetails.getOrderStatus() != 2) {
                    flHead.setVisibility(VISIBLE);
                    layout_red.setVisibility(View.VISIBLE);
                    layout_progress.setVisibility(View.GONE);
                    Drawable dw_cancel = getResources().getDrawable(R.drawable.icon_finish_indent_black);// 得到一个Drawable对象
                    dw_cancel.setBounds(0, 0, dw_cancel.getMinimumWidth(), dw_cancel.getMinimumHeight());//给他设置一个宽和高
                    tv_orderstatus.setCompoundDrawables(dw_cancel, null, null, null);
                    if (orderDetails.getOrderType() != 8) {
                        tv_orderstatus.setText("已完成");
                    }
                }
                break;
            case 6:
                flHead.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                tv_orderstatus.setText("待出库");
                break;
        }
    }

    //更新时间
    public void setPayTime(String payTime){
        // Stored so a later setData call with status 1 restarts the countdown from this value
        // instead of "0".
        this.time = payTime;
        // Shown here directly, because setCountDownTime itself never changes the visibility of
        // tv_pay_time.
        tv_pay_time.setVisibility(View.VISIBLE);
        setCountDownTime(payTime);
    }
    /**
     * 设置倒计时
     *
     * @param countDownTime
     */
    public void setCountDownTime(String countDownTime) {
        // Cancels any running timer first, so at most one countdown writes into tv_pay_time.
        cancelCountDown();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // The string goes through BaseParser.parseLong with 0L as the first argument. The
            // result becomes the timer's mMillisInFuture, so the initial "0" gives a zero
            // duration.
            long countDown = BaseParser.parseLong(0L, countDownTime);
            countTimeDown = new ProCountTimeDown(countDown);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached after construction and before start, so the first tick and the
        // finish both reach it.
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetDayTime(String day, String hour, String minute, String second) {

            }

            @Override
            public void onGetTime(String hour, String minute, String second) {
                // The hour argument is not shown; only minutes and seconds appear. For example,
                // minute "14" and second "30" give "请在14分30秒内完成支付，超时订单自动取消". A setForegroundColor
                // call follows each of the two number appends.
                SpanUtils.with(tv_pay_time)
                        .append("请在").append(minute).setForegroundColor(getContext().getResources().getColor(R.color.support_color))
                        .append("分").append(second).setForegroundColor(getContext().getResources().getColor(R.color.support_color))
                        .append("秒内完成支付，超时订单自动取消").create();
            }

            @Override
            public void onFinished() {
                // The listener is optional. With none set, the end of the countdown leaves the
                // last text in place and notifies no one.
                if (mlistener != null) {
                    mlistener.onTimeOver();
                }
            }
        });
        // The timer starts at once; the first text appears only when the timer delivers its first
        // tick.
        countTimeDown.start();
    }

    /**
     * Setting the field to null after cancel marks that no timer is running. Repeated calls then
     * do nothing.
     */
    private void cancelCountDown() {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
    }

    /**
     * Stops the countdown. Call when the host page closes.
     */
    public void onDestroy() {
        // Repeated calls, or a call when no countdown was ever started, do nothing further.
        cancelCountDown();
    }

    /**
     * 内部类
     */
    class ProCountTimeDown extends CountDownTimer {
        /**
         * Passes the duration straight to CountDownTimer. All ticking and listener callbacks come
         * from that base class.
         */
        public ProCountTimeDown(long mMillisInFuture) {
            super(mMillisInFuture);
        }
    }

    //头部回调
    private OnTimeOverListener mlistener;

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null stops the end of
     * the countdown from notifying anyone.
     */
    public void setOnTimeOverListener(OnTimeOverListener listener) {
        this.mlistener = listener;
    }

    /**
     * 倒计时结束
     */
    public interface OnTimeOverListener {

        /**
         * Called from the countdown's onFinished callback when a listener is set.
         */
        void onTimeOver();
    }
}
