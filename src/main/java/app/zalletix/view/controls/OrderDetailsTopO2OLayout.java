/*
 * Shows an order's status in a header made of views that the host screen owns, plus a
 * delivery-status layout that this view inflates. The host calls setTitleViews first, then one of
 * the two setData overloads: one for ordinary orders and one for presale orders paid by deposit
 * and final payment. Each overload switches on the order status and sets the header's visibility,
 * text and icons. Unpaid orders run a countdown from the time string given to setPayTime, which
 * notifies an OnTimeOverListener when it ends. The host should call onDestroy to stop the timer.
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

public class OrderDetailsTopO2OLayout extends RelativeLayout {

    /**
     * Status TextView passed in by the caller; both setData overloads replace it on every call.
     */
    private TextView tv_orderstatus;
    /**
     * Remaining payment time as a numeric string, parsed to milliseconds; it stays "0" until
     * setPayTime stores a value, and the status 1 cases of setData reuse the last stored value.
     */
    private String time = "0";

    /**
     * Used to start activities from the tvSale click handler.
     */
    private Context mContext;

    /**
     * All three constructors store the context and inflate through initView, so a view built in
     * code and one built from XML end up the same.
     */
    public OrderDetailsTopO2OLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopO2OLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public OrderDetailsTopO2OLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private LinearLayout layout_red; // 标题颜色布局
    private TextView tv_pay_time; // 等待支付文字
    /**
     * Taken from the inflated layout and hidden at once; the shown code only ever hides it again.
     */
    private LinearLayout layout_progress;
    /**
     * Gets a top drawable for statuses 3 (in delivery) and 5 (delivered).
     */
    private TextView tv_peisong;
    /**
     * Used only by the deposit overload of setData.
     */
    private TextView tv_deposit_pay_time;
    private TextView tvSale;

    /**
     * Header container supplied through setTitleViews; it is hidden for statuses 3 and 5 and shown
     * for the other handled statuses.
     */
    private FrameLayout fl_head;
    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * RelativeLayout, so findViewById on the result finds them.
     */
    private void initView(Context ctx) {

        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_order_details_status_mdps, this);
        layout_progress = (LinearLayout) view.findViewById(R.id.layout_progress);
        tv_peisong = (TextView) view.findViewById(R.id.tv_peisong);
        layout_progress.setVisibility(GONE);
    }

    /**
     * Written by both setData overloads and read by the tvSale listener only when it is tapped, so
     * a tap always acts on the most recently shown order.
     */
    private OrderDetailsBeanRequest orderDetails;

    /**
     * Must run before either setData, because both use these views without null checks; a tap on
     * tvSale also needs setData to have run first so that orderDetails is set.
     */
    public void setTitleViews(FrameLayout fl_head, LinearLayout layout_red, TextView tv_pay_time, TextView tv_deposit_pay_time, TextView tvSale) {
        this.layout_red = layout_red;
        this.tv_pay_time = tv_pay_time;
        this.tv_deposit_pay_time = tv_deposit_pay_time;
        this.tvSale = tvSale;
        this.fl_head = fl_head;
        tvSale.setOnClickListener(view -> {
            // Unless haveOrderBack equals "1", a tap does nothing.
            if (!StringUtils.isEquals("1", orderDetails.getHaveOrderBack())) {
                return;
            }
            // A refund (backType 1) on an order of type 7 opens the integral refund screen with
            // the store id and return id; every other case builds an Intent below.
            if (orderDetails.getOrderBackVo().getBackType() == 1 && orderDetails.getOrderType() == 7) {
                IntegralRefundActivity.start(mContext, orderDetails.getStore().getStoreId(), orderDetails.getOrderBackVo().getOrderBackId());
            } else {
                Intent intent = new Intent();
                // With exactly one after-sale record, the matching detail screen opens. Otherwise,
                // for example with totalNum 2, the service center list opens keyed by orderNo.
                if (orderDetails.getOrderBackVo().getTotalNum() == 1) {
                    intent.putExtra("storeId", orderDetails.getStore().getStoreId());
                    intent.putExtra("orderBackId", orderDetails.getOrderBackVo().getOrderBackId());
                    if (orderDetails.getOrderBackVo().getBackType() == 1) {
                        intent.setClass(mContext, RefundDetailsActivity.class);
                    } else {
                        // deliveryType is a string parsed with Integer.valueOf, so non-numeric
                        // text throws NumberFormatException; 1 selects the express return screen,
                        // any other number the store return screen.
                        if (Integer.valueOf(orderDetails.getDeliveryType()) == 1) {
                            intent.setClass(mContext, ReturnedGoodsDetailsExpressActivity.class);
                        } else {
                            intent.setClass(mContext, ReturnedGoodsDetailsStoreActivity.class);
                        }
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
     * Hides tv_pay_time first so that only status 1 shows it. A status not listed, such as 4,
     * reaches default, and every other view keeps whatever state the previous call left.
     */
    public void setData(TextView tv_orderstatus, OrderDetailsBeanRequest orderDetailsBean) {
        this.tv_orderstatus = tv_orderstatus;
        orderDetails = orderDetailsBean;
        tv_pay_time.setVisibility(GONE);
        switch (orderDetailsBean.getOrderStatus()) {
            case 1: // 等待支付
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);
                this.tv_orderstatus.setText("等待支付");
                tv_pay_time.setVisibility(VISIBLE);
                // Restarts the countdown from the last value given to setPayTime; a later
                // setPayTime call restarts it again with the new value.
                setCountDownTime(time);
                Drawable drawable_2 = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable_2, null, null, null);
                break;
            case 2: // 已取消
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);
                this.tv_orderstatus.setText("已取消");
                Drawable drawable_1 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable_1, null, null, null);
                break;
            case 3: // 等待收货,配送中
                // While in delivery the header is hidden and the state shows as an icon above
                // tv_peisong, unless the group-buy check below shows the header again.
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_delivery_normal_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_peisong.setCompoundDrawables(null, drawable, null, null);

                //拼团
                if (orderDetailsBean.getOrderType() == 8) {
                    // Group order (type 8) whose group is not finished: the header comes back with
                    // the missing member count, for example needPeopleNum 2 gives "待分享(还差 2 人)".
                    if (orderDetailsBean.isGroupFinish() == 0) {//团未结束
                        fl_head.setVisibility(VISIBLE);
                        layout_red.setVisibility(View.VISIBLE);
                        layout_progress.setVisibility(GONE);
                        this.tv_orderstatus.setText("待分享(还差 " + orderDetailsBean.getGroupInfo().getNeedPeopleNum() + " 人)");
                        Drawable drawable_3 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                        drawable_3.setBounds(0, 0, drawable_3.getMinimumWidth(), drawable_3.getMinimumHeight());
                        this.tv_orderstatus.setCompoundDrawables(drawable_3, null, null, null);
                    }
                }

                break;
            case 5: // 已送达
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(View.GONE);
                Drawable drawable_4 = getResources().getDrawable(R.drawable.icon_delivery_indent);
                drawable_4.setBounds(0, 0, drawable_4.getMinimumWidth(), drawable_4.getMinimumHeight());
                tv_peisong.setCompoundDrawables(null, drawable_4, null, null);
                break;
            case 6: // 已完成
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);

                //拼团

                if (orderDetailsBean.getOrderType() == 8) {
                    // For group orders, only groupFinish values 1 and 2 set text; any other value
                    // leaves the status text from the previous call.
                    if (orderDetailsBean.isGroupFinish() == 1) {//1:成功
                        this.tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (orderDetailsBean.isGroupFinish() == 2) {//2：失败
                        this.tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                } else {
                    this.tv_orderstatus.setText("已完成");
                    Drawable drawable3 = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    this.tv_orderstatus.setCompoundDrawables(drawable3, null, null, null);
                }
                // The after-sale entry shows only when an orderBackVo with a non-null orderBackId
                // exists.
                if (null != orderDetailsBean.getOrderBackVo() && null != orderDetailsBean.getOrderBackVo().getOrderBackId()) {
                    tvSale.setVisibility(View.VISIBLE);
                } else {
                    tvSale.setVisibility(View.GONE);
                }


                // Sets the finish icon after either branch, so group orders get it too; for other
                // orders this repeats the icon set above.
                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable1, null, null, null);
                break;
            case 13: // 售后中
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);

                if (orderDetailsBean.getOrderType() == 8) {
                    if (orderDetailsBean.isGroupFinish() == 1) {//1:成功
                        this.tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (orderDetailsBean.isGroupFinish() == 2) {//2：失败
                        this.tv_orderstatus.setText("拼团失败(退款中)");
                    }
                } else {
                    this.tv_orderstatus.setText("订单售后中");
                }

                Drawable drawable4 = getResources().getDrawable(R.drawable.icon_wait_sale_black);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable4, null, null, null);
                // During after-sale tvSale is always shown without checking orderBackVo; taps are
                // still gated by haveOrderBack.
                tvSale.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Returns early when the wrapper or either inner bean is null. Only tv_orderstatus has been
     * replaced by then, so orderDetails and every view keep their previous state. Both time views
     * are hidden before the switch, and only the cases that need them show them again.
     */
    public void setData(TextView tv_orderstatus, OrderDetailsDepositBean orderDetailsDepositBean) {
        this.tv_orderstatus = tv_orderstatus;
        if (null == orderDetailsDepositBean || null == orderDetailsDepositBean.getDetailsBean() || null == orderDetailsDepositBean.getDepositInfoBean()) {
            return;
        }
        orderDetails = orderDetailsDepositBean.getDetailsBean();
        DepositInfoBean depositInfoBean = orderDetailsDepositBean.getDepositInfoBean();
        tv_deposit_pay_time.setVisibility(GONE);
        tv_pay_time.setVisibility(GONE);
        // Same status handling as the ordinary overload, with deposit wording for status 1, a
        // reason line for status 2, and an extra status 14 for the final-payment stage.
        switch (orderDetails.getOrderStatus()) {
            case 1: // 等待支付定金
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);
                this.tv_orderstatus.setText("等待支付定金");
                tv_pay_time.setVisibility(VISIBLE);
                setCountDownTime(time);
                Drawable drawable_2 = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable_2, null, null, null);
                break;
            case 2: // 已取消
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);
                this.tv_orderstatus.setText("已取消");
                tv_deposit_pay_time.setVisibility(VISIBLE);
                // isDepositPay true names the final payment ("尾款") as the unpaid stage; false
                // names the deposit ("定金").
                String type = depositInfoBean.isDepositPay() ? "尾款" : "定金";
                tv_deposit_pay_time.setText("预售商品，未按时支付" + type + "，订单已取消。");
                Drawable drawable_1 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable_1, null, null, null);
                break;
            case 3: // 等待收货,配送中
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_delivery_normal_indent);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_peisong.setCompoundDrawables(null, drawable, null, null);

                //拼团
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 0) {//团未结束
                        fl_head.setVisibility(VISIBLE);
                        layout_red.setVisibility(View.VISIBLE);
                        layout_progress.setVisibility(GONE);
                        this.tv_orderstatus.setText("待分享(还差 " + orderDetails.getGroupInfo().getNeedPeopleNum() + " 人)");
                        Drawable drawable_3 = getResources().getDrawable(R.drawable.icon_cancel_indent_black);
                        drawable_3.setBounds(0, 0, drawable_3.getMinimumWidth(), drawable_3.getMinimumHeight());
                        this.tv_orderstatus.setCompoundDrawables(drawable_3, null, null, null);
                    }
                }

                break;
            case 5: // 已送达
                fl_head.setVisibility(GONE);
                layout_red.setVisibility(View.GONE);
                Drawable drawable_4 = getResources().getDrawable(R.drawable.icon_delivery_indent);
                drawable_4.setBounds(0, 0, drawable_4.getMinimumWidth(), drawable_4.getMinimumHeight());
                tv_peisong.setCompoundDrawables(null, drawable_4, null, null);
                break;
            case 6: // 已完成
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);

                //拼团

                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 1) {//1:成功
                        this.tv_orderstatus.setText("拼团成功(已完成)");
                    } else if (orderDetails.isGroupFinish() == 2) {//2：失败
                        this.tv_orderstatus.setText("拼团失败(退款成功)");
                    }
                } else {
                    this.tv_orderstatus.setText("已完成");
                    Drawable drawable3 = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    this.tv_orderstatus.setCompoundDrawables(drawable3, null, null, null);
                }
                if (null != orderDetails.getOrderBackVo() && null != orderDetails.getOrderBackVo().getOrderBackId()) {
                    tvSale.setVisibility(View.VISIBLE);
                } else {
                    tvSale.setVisibility(View.GONE);
                }


                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_finish_indent_black);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable1, null, null, null);
                break;
            case 13: // 售后中
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(GONE);

                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 1) {//1:成功
                        this.tv_orderstatus.setText("拼团成功(售后中)");
                    } else if (orderDetails.isGroupFinish() == 2) {//2：失败
                        this.tv_orderstatus.setText("拼团失败(退款中)");
                    }
                } else {
                    this.tv_orderstatus.setText("订单售后中");
                }

                Drawable drawable4 = getResources().getDrawable(R.drawable.icon_wait_sale_black);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable4, null, null, null);
                tvSale.setVisibility(View.VISIBLE);
                break;
            case 14: // 等待支付尾款
                fl_head.setVisibility(VISIBLE);
                layout_red.setVisibility(View.VISIBLE);
                //当前时间是否已晚于尾款支付开始时间
                boolean isRemainDepositPayTime = DateUtils.isDateOneBigger(DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), depositInfoBean.getFinalPayStartTime());
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_wait_indent_black);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                this.tv_orderstatus.setCompoundDrawables(drawable2, null, null, null);
                if (isRemainDepositPayTime) {
                    this.tv_orderstatus.setText("等待支付尾款");
                } else {
                    this.tv_orderstatus.setText("等待尾款支付开始");
                }
                // Stops any running countdown here, because tv_pay_time is reused below as the
                // fixed label "尾款支付时间:" and the timer's ticks would otherwise overwrite it.
                cancelCountDown();
                tv_deposit_pay_time.setVisibility(VISIBLE);
                // Shows the payment window as "start~end", joining the two bean strings unchanged.
                tv_deposit_pay_time.setText(depositInfoBean.getFinalPayStartTime() + "~" + depositInfoBean.getFinalPayEndTime());
                tv_pay_time.setVisibility(VISIBLE);
                tv_pay_time.setText("尾款支付时间:");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the time for later setData calls and starts a countdown at once, which needs
     * tv_pay_time from setTitleViews.
     */
    public void setPayTime(String time) {
        this.time = time;
        tv_pay_time.setVisibility(VISIBLE);
        setCountDownTime(time);
    }

    /**
     * The single running timer, or null; cancelCountDown stops it before any replacement, so at
     * most one is active.
     */
    private ProCountTimeDown countTimeDown;

    /**
     * Cancels any earlier timer and then parses the time string to a long, passing 0L as the
     * fallback, to get the duration for a new ProCountTimeDown. The listener writes each tick to
     * tv_pay_time and reports the end to mlistener.
     */
    public void setCountDownTime(String time) {
        cancelCountDown();

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            long i = BaseParser.parseLong(0L, time);
            countTimeDown = new ProCountTimeDown(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countTimeDown.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {

            @Override
            public void onGetTime(String hour, String minute, String second) {
                // Only minutes and seconds appear in the message; the hour value is not shown.
                tv_pay_time.setText("请在" + minute + "分" + second + "秒内完成支付，超时订单自动取消");
            }
            @Override
            public void onGetDayTime(String day, String hour, String minute, String second) {
            }
            @Override
            public void onFinished() {
                // The end of the countdown is reported only when a listener has been registered.
                if (mlistener != null) {
                    mlistener.onTimeOver();
                }
            }
        });
        countTimeDown.start();
    }

    private OnTimeOverListener mlistener;

    /**
     * Passes the duration straight to CountDownTimer and adds no behavior of its own.
     */
    class ProCountTimeDown extends CountDownTimer {

        public ProCountTimeDown(long millisInFuture) {
            super(millisInFuture);
        }
    }

    /**
     * Nulling the field makes repeated calls do nothing and lets setCountDownTime tell whether a
     * timer exists.
     */
    private void cancelCountDown() {
        if (countTimeDown != null) {
            countTimeDown.cancel();
            countTimeDown = null;
        }
    }

    /**
     * Stops the countdown so that no tick updates tv_pay_time and onTimeOver does not fire after
     * the host is gone.
     */
    public void onDestroy() {
        cancelCountDown();
    }

    /**
     * Called once a payment countdown reaches its end, so the host can react, for example by
     * reloading the order.
     */
    public interface OnTimeOverListener {
        void onTimeOver();
    }

    /**
     * Holds one listener; a new call replaces the previous one, and null turns notification off.
     */
    public void setOnTimeOverListener(OnTimeOverListener listener) {
        mlistener = listener;
    }

}
