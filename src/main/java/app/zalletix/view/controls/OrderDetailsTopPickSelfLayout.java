/*
 * Shows the status header and the self-pickup progress steps of an order on an order detail page.
 * The constructors inflate the layout and look up the progress step views. The header views belong
 * to the host, so it must pass them in through setTitleViews before calling either setData
 * overload: one for a plain order, one for a deposit (presale) order. Each setData sets the header
 * from the order status, then from the outbound status of the first order split, then relabels the
 * steps when otherType is 1. setPayTime and setCountDownTime run a single ProCountTimeDown that
 * writes the remaining minutes and seconds into tv_pay_time and notifies an OnTimeOverListener
 * when it ends; onDestroy cancels it.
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
import app.draleria.bussinessutils.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 订单详情 自提
 */
public class OrderDetailsTopPickSelfLayout extends RelativeLayout {
    /**
     * Notified only from the countdown's onFinished callback; while it is null, the end of the
     * countdown does nothing.
     */
    private OnTimeOverListener mlistener;
    /**
     * Context from the constructor, used to start the after-sale detail screens from the tv_sale
     * click listener.
     */
    private Context mContext;
    /**
     * tv_orderstatus comes from setData; tv_pay_time, tv_deposit_pay_time and tv_sale come from
     * setTitleViews; tv_beihuo, tv_ziqu and tv_receive come from the inflated layout in initView.
     */
    private TextView tv_orderstatus, tv_pay_time,tv_deposit_pay_time, tv_sale,tv_beihuo, tv_ziqu,tv_receive;
    private FrameLayout fl_head;
    private LinearLayout layout_red,layout_progress;
    /**
     * The one running timer, or null when none runs; setCountDownTime replaces it and
     * cancelCountDown clears it.
     */
    private ProCountTimeDown countTimeDown;
    /**
     * Countdown length in milliseconds, kept as a string. A status-1 order restarts the countdown
     * from this value, so before setPayTime is called that countdown starts from "0".
     */
    private String time = "0";

    /**
     * The order last given to setData. The tv_sale click listener reads it when the click happens,
     * so a click always acts on the latest data.
     */
    private OrderDetailsBeanRequest orderDetails;

    /**
     * All three constructors keep the context and inflate the same layout, so an instance built in
     * code behaves the same as one built from XML.
     */
    public OrderDetailsTopPickSelfLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopPickSelfLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopPickSelfLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * The layout is attached to this view as its root, so the lookups below find children of this
     * view. Only the progress area and its three steps are here; the header views come from
     * setTitleViews.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_order_details_status_zt, this);

        layout_progress = (LinearLayout) v.findViewById(R.id.layout_progress);
        tv_beihuo = (TextView) v.findViewById(R.id.tv_beihuo);
        tv_ziqu = (TextView) v.findViewById(R.id.tv_ziqu);
        tv_receive = (TextView) v.findViewById(R.id.tv_receive);

    }

    /**
     * Must be called before either setData, because setData writes to fl_head, layout_red,
     * tv_pay_time and tv_sale directly.
     */
    public void setTitleViews(FrameLayout fl_head, LinearLayout layout_red,TextView tv_pay_time,TextView tv_deposit_pay_time, TextView tv_sale) {
        this.layout_red = layout_red;
        this.tv_pay_time = tv_pay_time;
        this.tv_deposit_pay_time = tv_deposit_pay_time;
        this.tv_sale = tv_sale;
        this.fl_head = fl_head;
        tv_sale.setOnClickListener((view) -> {
            // The click does nothing unless haveOrderBack is exactly "1".
            if (!StringUtils.isEquals("1", orderDetails.getHaveOrderBack())) {
                return;
            }
            // A back record of type 1 on an order of type 7 opens IntegralRefundActivity with the
            // store id and the back id. Every other case builds an Intent.
            if (orderDetails.getOrderBackVo().getBackType() == 1 && orderDetails.getOrderType() == 7) {
                // 积分兑换订单跳转积分兑换退款详情
                IntegralRefundActivity.start(mContext, orderDetails.getStore().getStoreId(), orderDetails.getOrderBackVo().getOrderBackId());
            } else {
                Intent intent = new Intent();
                // With exactly one back record, the detail screen is chosen in this order: back
                // type 1 opens the refund page, otherwise delivery type 1 opens the express return
                // page, otherwise the store return page. For example, back type 2 with delivery
                // type 1 opens ReturnedGoodsDetailsExpressActivity. Any other total opens the
                // service center, keyed by order number.
                if (orderDetails.getOrderBackVo().getTotalNum() == 1) {
                    intent.putExtra("storeId", orderDetails.getStore().getStoreId());
                    intent.putExtra("orderBackId", orderDetails.getOrderBackVo().getOrderBackId());
                    if (orderDetails.getOrderBackVo().getBackType() == 1) {
                        intent.setClass(mContext, RefundDetailsActivity.class);
                    } else if (Integer.valueOf(orderDetails.getDeliveryType()) == 1) {
                        intent.setClass(mContext, ReturnedGoodsDetailsExpressActivity.class);
                    } else {
                        intent.setClass(mContext, ReturnedGoodsDetailsStoreActivity.class);
                    }
                } else {
                    intent.setClass(mContext, ServiceCenterActivity.class);
                    intent.putExtra("orderNo", orderDetails.getOrderNo());
                }
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * Applies three passes in order, and a later pass can overwrite the text of an earlier one:
     * the order status, the first split's outbound status, then the otherType 1 relabelling.
     */
    public void setData(TextView tv_orderstatus, OrderDetailsBeanRequest s) {
        this.tv_orderstatus = tv_orderstatus;
        orderDetails = s;
        // Hidden first so that only the status-1 branch shows the payment countdown line. Statuses
        // not listed below leave every other view as the last call set it.
        tv_pay_time.setVisibility(GONE);
        //status 1下单未支付；2取消的订单; 3已支付 5已完成 13订单售后中
        switch (s.getOrderStatus()) {
            // An unpaid order shows the header and restarts the countdown from the stored time.
            case 1:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                tv_orderstatus.setText("等待支付");
                tv_pay_time.setVisibility(VISIBLE);
                setCountDownTime(time);
                // setCompoundDrawables draws a drawable only within bounds already set on it, so
                // each icon is sized to its intrinsic minimum before it is attached.
                Drawable waiting_indent = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                waiting_indent.setBounds(0, 0, waiting_indent.getMinimumWidth(), waiting_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(waiting_indent, null, null, null);
                break;
            case 2:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                tv_orderstatus.setText("已取消");
                Drawable cancel_indent = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                cancel_indent.setBounds(0, 0, cancel_indent.getMinimumWidth(), cancel_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(cancel_indent, null, null, null);
                break;
            // A paid order hides the header and shows the progress steps. A group-buy order (type
            // 8) whose group is not yet formed (isGroupFinish 0) shows the header again with the
            // count still needed; a need of 2 gives "待分享(还差 2 人)".
            case 3:
                //已支付
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                tv_orderstatus.setText("备货中");

                // 拼团 订单
                if (s.getOrderType() == 8 // 拼团
                        && s.isGroupFinish() == 0) { // 拼团isGroupFinish=0 , 说明还需要继续
                    fl_head.setVisibility(VISIBLE);
                    layout_red.setVisibility(VISIBLE);
                    layout_progress.setVisibility(GONE);
                    tv_orderstatus.setText("待分享(还差 " + s.getGroupInfo().getNeedPeopleNum() + " 人)");
                    Drawable cancel_indent_a = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                    cancel_indent_a.setBounds(0, 0, cancel_indent_a.getMinimumWidth(), cancel_indent_a.getMinimumHeight());
                    tv_orderstatus.setCompoundDrawables(cancel_indent_a, null, null, null);
                }


                break;
            // Statuses 5 and 6 are handled alike. For group-buy orders, only isGroupFinish 1 or 2
            // sets text; any other value keeps the text from an earlier call.
            case 5:
            case 6:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);

                // 拼团 订单
                if (s.getOrderType() == 8) { // 拼团
                    if (s.isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (s.isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                } else {
                    tv_orderstatus.setText("已完成");
                    Drawable finish_indent = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                    finish_indent.setBounds(0, 0, finish_indent.getMinimumWidth(), finish_indent.getMinimumHeight());
                    tv_orderstatus.setCompoundDrawables(finish_indent, null, null, null);

                }


                // The after-sale button appears only when an after-sale record with an id exists.
                if (s.getOrderBackVo() != null && s.getOrderBackVo().getOrderBackId() != null) {
                    tv_sale.setVisibility(VISIBLE);
                } else {
                    tv_sale.setVisibility(GONE);
                }
                // Runs for group-buy orders too, so every status 5 or 6 ends with the finish icon.
                Drawable finish_indent = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                finish_indent.setBounds(0, 0, finish_indent.getMinimumWidth(), finish_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(finish_indent, null, null, null);
                break;
            // During after-sale, the after-sale button is always shown, whether or not a back
            // record is present.
            case 13:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);

                // 拼团 订单
                if (s.getOrderType() == 8) { // 拼团
                    if (s.isGroupFinish() == 1 ) {
                        tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (s.isGroupFinish() == 2 ) {
                        tv_orderstatus.setText("拼团失败(退款中)");
                    }
                } else {
                    tv_orderstatus.setText("订单售后中");
                }


                Drawable order_after_sale_indent = getResources().getDrawable(R.drawable.icon_wait_sale_black);
                order_after_sale_indent.setBounds(0, 0, order_after_sale_indent.getMinimumWidth(), order_after_sale_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(order_after_sale_indent, null, null, null);
                tv_sale.setVisibility(VISIBLE);
                break;


        }

        // Reads element 0 of the order splits, so the order must have at least one split. Outbound
        // status 3 or 6 replaces the status text with "待自提", so a paid order showing "备货中" ends up
        // as "待自提". Status 5 lights both the pickup step and the received step.
        switch (s.getOrderSplits().get(0).getOutboundStatus()) {
            case 3:
            case 6:
                // An order with otherType 1 gets the yiye pickup icon; every other order gets the
                // normal fetch icon.
                Drawable notReceive = getResources().getDrawable(s.getOtherType() != 1 ? R.drawable.icon_fetch_indent : R.drawable.yiye_unuse_red);
                notReceive.setBounds(0, 0, notReceive.getMinimumWidth(), notReceive.getMinimumHeight());
                tv_ziqu.setCompoundDrawables(null, notReceive, null, null);
                tv_orderstatus.setText("待自提");
                break;
            case 5:
                Drawable hadReceive = getResources().getDrawable(s.getOtherType() != 1 ? R.drawable.icon_fetch_indent : R.drawable.yiye_unuse_red);
                hadReceive.setBounds(0, 0, hadReceive.getMinimumWidth(), hadReceive.getMinimumHeight());
                tv_ziqu.setCompoundDrawables(null, hadReceive, null, null);

                Drawable received = getResources().getDrawable(R.drawable.icon_receive_indent);
                received.setBounds(0, 0, received.getMinimumWidth(), received.getMinimumHeight());
                tv_receive.setCompoundDrawables(null, received, null, null);

                break;
        }

        // For otherType 1, the preparing step is relabelled as confirming and the pickup step as
        // to-be-used, whatever the statuses set before.
        if (s.getOtherType() == 1) {
            Drawable yiye_unconfirm = getResources().getDrawable(R.drawable.yiye_unconfirm);
            yiye_unconfirm.setBounds(0, 0, yiye_unconfirm.getMinimumWidth(), yiye_unconfirm.getMinimumHeight());
            tv_beihuo.setCompoundDrawables(null, yiye_unconfirm, null, null);
            tv_beihuo.setText("确认中");

            tv_ziqu.setText("待使用");
        }
    }

    /**
     * Returns without touching any view when the bean, its order details or its deposit info is
     * missing. Note that tv_orderstatus is stored before this check.
     */
    public void setData(TextView tv_orderstatus, OrderDetailsDepositBean depositBean) {

        this.tv_orderstatus = tv_orderstatus;

        DepositInfoBean depositInfoBean = depositBean != null ? depositBean.getDepositInfoBean() : null;
        if(depositBean == null || depositBean.getDetailsBean() == null || depositInfoBean == null ){
            return;
        }
        // Stored so that the tv_sale click listener works on the embedded order details.
        orderDetails = depositBean.getDetailsBean();

        // Both time lines are hidden first; only statuses 1, 2 and 14 show them again.
        tv_deposit_pay_time.setVisibility(GONE);

        tv_pay_time.setVisibility(GONE);
        //status 1下单未支付；2取消的订单; 3已支付 5已完成 13售后  14尾款支付中
        switch (depositBean.getDetailsBean().getOrderStatus()) {
            case 1:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                tv_orderstatus.setText("等待支付定金");
                tv_pay_time.setVisibility(VISIBLE);
                setCountDownTime(time);
                Drawable waiting_indent = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                waiting_indent.setBounds(0, 0, waiting_indent.getMinimumWidth(), waiting_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(waiting_indent, null, null, null);
                break;
            // The cancel message names the payment that was missed: while the deposit is unpaid it
            // says deposit, otherwise it says final payment.
            case 2:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);
                tv_orderstatus.setText("已取消");
                tv_deposit_pay_time.setVisibility(VISIBLE);
                String status = "";
                if (!depositInfoBean.isDepositPay()) {
                    status = "定金";
                } else {
                    status = "尾款";
                }

                tv_deposit_pay_time.setText("预售商品，未按时支付" + status + "，订单已取消。");

                Drawable cancel_indent = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                cancel_indent.setBounds(0, 0, cancel_indent.getMinimumWidth(), cancel_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(cancel_indent, null, null, null);
                break;
            case 3:
                //已支付
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(GONE);
                layout_progress.setVisibility(VISIBLE);
                tv_orderstatus.setText("备货中");

                // 拼团 订单
                if (depositBean.getDetailsBean().getOrderType() == 8 // 拼团
                        && depositBean.getDetailsBean().isGroupFinish() == 0) { // 拼团isGroupFinish=0 , 说明还需要继续
                    fl_head.setVisibility(VISIBLE);
                    layout_red.setVisibility(VISIBLE);
                    layout_progress.setVisibility(GONE);
                    tv_orderstatus.setText("待分享(还差 " + depositBean.getDetailsBean().getGroupInfo().getNeedPeopleNum() + " 人)");
                    Drawable cancel_indent_a = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                    cancel_indent_a.setBounds(0, 0, cancel_indent_a.getMinimumWidth(), cancel_indent_a.getMinimumHeight());
                    tv_orderstatus.setCompoundDrawables(cancel_indent_a, null, null, null);
                }


                break;
            case 5:
            case 6:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);

                // 拼团 订单
                if (depositBean.getDetailsBean().getOrderType() == 8) { // 拼团
                    if (depositBean.getDetailsBean().isGroupFinish() == 1) {
                        tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (depositBean.getDetailsBean().isGroupFinish() == 2) {
                        tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                } else {
                    tv_orderstatus.setText("已完成");
                    Drawable finish_indent = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                    finish_indent.setBounds(0, 0, finish_indent.getMinimumWidth(), finish_indent.getMinimumHeight());
                    tv_orderstatus.setCompoundDrawables(finish_indent, null, null, null);

                }

                if (depositBean.getDetailsBean().getOrderBackVo() != null && depositBean.getDetailsBean().getOrderBackVo().getOrderBackId() != null) {
                    tv_sale.setVisibility(VISIBLE);
                } else {
                    tv_sale.setVisibility(GONE);
                }

                Drawable finish_indent = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                finish_indent.setBounds(0, 0, finish_indent.getMinimumWidth(), finish_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(finish_indent, null, null, null);
                break;
            case 13:
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);
                layout_progress.setVisibility(GONE);

                // 拼团 订单
                if (depositBean.getDetailsBean().getOrderType() == 8) { // 拼团
                    if (depositBean.getDetailsBean().isGroupFinish() == 1 ) {
                        tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (depositBean.getDetailsBean().isGroupFinish() == 2 ) {
                        tv_orderstatus.setText("拼团失败(退款中)");
                    }
                } else {
                    tv_orderstatus.setText("订单售后中");
                }

                Drawable order_after_sale_indent = getResources().getDrawable(R.drawable.icon_wait_sale_black);
                order_after_sale_indent.setBounds(0, 0, order_after_sale_indent.getMinimumWidth(), order_after_sale_indent.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(order_after_sale_indent, null, null, null);
                tv_sale.setVisibility(VISIBLE);
                break;

            // Status 14 is the final-payment stage. It shows the header but leaves layout_progress
            // as the last call set it.
            case 14://支付尾款
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(VISIBLE);

                // The current time from TimeCenter is formatted to a string and compared with
                // finalPayStartTime. When isDateOneBigger returns true, the text reads waiting for
                // the final payment; otherwise it reads waiting for the payment window to open.
                String now = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
                boolean onePayedEndTime = DateUtils.isDateOneBigger(now, depositInfoBean.getFinalPayStartTime());
                Drawable waiting_indent1 = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                waiting_indent1.setBounds(0, 0, waiting_indent1.getMinimumWidth(), waiting_indent1.getMinimumHeight());
                tv_orderstatus.setCompoundDrawables(waiting_indent1, null, null, null);
                //支付尾款的开始时间
                if(onePayedEndTime){
                    tv_orderstatus.setText("等待支付尾款");
                }else {
                    tv_orderstatus.setText("等待尾款支付开始");
                }

                // Shows the payment window as "start~end", built from the two strings as given.
                tv_deposit_pay_time.setVisibility(VISIBLE);
                tv_deposit_pay_time.setText(depositInfoBean.getFinalPayStartTime() + "~" + depositInfoBean.getFinalPayEndTime());

                // Any running countdown is stopped, and tv_pay_time becomes a static label in
                // front of the window text.
                tv_pay_time.setVisibility(VISIBLE);
                cancelCountDown();
                tv_pay_time.setText("尾款支付时间:");




                break;

        }

        // Same outbound-status pass as the plain overload, applied to the embedded details; it
        // also needs at least one split.
        switch (depositBean.getDetailsBean().getOrderSplits().get(0).getOutboundStatus()) {
            case 3:
            case 6:
                Drawable notReceive = getResources().getDrawable(depositBean.getDetailsBean().getOtherType() != 1 ? R.drawable.icon_fetch_indent : R.drawable.yiye_unuse_red);
                notReceive.setBounds(0, 0, notReceive.getMinimumWidth(), notReceive.getMinimumHeight());
                tv_ziqu.setCompoundDrawables(null, notReceive, null, null);
                tv_orderstatus.setText("待自提");
                break;
            case 5:
                Drawable hadReceive = getResources().getDrawable(depositBean.getDetailsBean().getOtherType() != 1 ? R.drawable.icon_fetch_indent : R.drawable.yiye_unuse_red);
                hadReceive.setBounds(0, 0, hadReceive.getMinimumWidth(), hadReceive.getMinimumHeight());
                tv_ziqu.setCompoundDrawables(null, hadReceive, null, null);

                Drawable received = getResources().getDrawable(R.drawable.icon_receive_indent);
                received.setBounds(0, 0, received.getMinimumWidth(), received.getMinimumHeight());
                tv_receive.setCompoundDrawables(null, received, null, null);

                break;
        }

        // Same otherType 1 relabelling as the plain overload, applied last.
        if (depositBean.getDetailsBean().getOtherType() == 1) {
            Drawable yiye_unconfirm = getResources().getDrawable(R.drawable.yiye_unconfirm);
            yiye_unconfirm.setBounds(0, 0, yiye_unconfirm.getMinimumWidth(), yiye_unconfirm.getMinimumHeight());
            tv_beihuo.setCompoundDrawables(null, yiye_unconfirm, null, null);
            tv_beihuo.setText("确认中");

            tv_ziqu.setText("待使用");
        }
    }

    /**
     * Stores the duration and starts the countdown at once. A later setData for a status-1 order
     * restarts it from the same full duration, not from the time left.
     */
    public void setPayTime(String payTime) {
        this.time = payTime;
        tv_pay_time.setVisibility(VISIBLE);
        setCountDownTime(time);
    }

    /**
     * 倒计时
     */
    public void setCountDownTime(String date) {
        cancelCountDown();
        try {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // The string is read as a millisecond count, with 0L passed to BaseParser.parseLong as
            // the fallback value.
            long millionSeconds = BaseParser.parseLong(0L, date);//毫秒
            countTimeDown = new ProCountTimeDown(millionSeconds);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // onGetTime writes the minute and second parts into the payment message and ignores the
        // day part. onGetDayTime leaves the text unchanged. onFinished forwards the end of the
        // countdown to the listener.
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
            @Override
            public void onGetTime(String byDay, String by, String by2) {
                tv_pay_time.setText("请在" + by + "分" + by2 + "秒内完成支付，超时订单自动取消");
            }

            @Override
            public void onGetDayTime(String day, String by, String by2, String by3) {

            }

            @Override
            public void onFinished() {
                if (mlistener != null) {
                    mlistener.onTimeOver();
                }
            }
        });
        countTimeDown.start();

    }


    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnTimeOverListener(OnTimeOverListener listener) {
        mlistener = listener;
    }

    /**
     * Setting the field to null after cancelling makes later calls do nothing until a new timer is
     * created.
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
        // Calling it again when no timer exists does nothing.
        cancelCountDown();
    }

    /**
     * Implemented by the host to react when the payment countdown reaches zero.
     */
    public interface OnTimeOverListener {
        void onTimeOver();
    }


    /**
     * Only passes the duration to CountDownTimer. As an inner class, it keeps a reference to this
     * layout for as long as it runs.
     */
    class ProCountTimeDown extends CountDownTimer {

        public ProCountTimeDown(long millisInFuture) {
            super(millisInFuture);
        }
    }
}
