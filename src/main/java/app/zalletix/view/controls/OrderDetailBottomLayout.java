/*
 * Renders the action buttons at the bottom of an order-detail screen and routes their taps. Either
 * setData overload stores the order (plain or deposit-wrapped), then chooses visibility and labels
 * for tv_red, tv_gray_border, tv_red_border, tv_notEnabled and tv_more from the order status,
 * delivery type, order type and a few flags. onClick later reads the same stored order and status
 * to decide which screen to open or which listener callback to fire, so the status-to-label
 * choices in setData and the status cases in onClick have to stay in step. Taps on tv_red in
 * status 3 start a chain: getShareData fetches group info, getMainBmp loads the commodity image,
 * and dealShare sends a mini-program share request through WXProxy.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.GroupInfoBean;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.zalletix.view.customeview.dialog.PickGoodsCodeDialog;
import app.zalletix.zpage.me.activity.ApplyRefundActivity;
import app.zalletix.zpage.me.activity.AssessmentCenterActivity;
import app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity;
import app.zalletix.zpage.me.activity.RefundDetailsActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsExpressActivity;
import app.zalletix.zpage.me.activity.ReturnedGoodsDetailsStoreActivity;
import app.zalletix.zpage.me.activity.SeeEvaluationActivity;
import app.zalletix.zpage.order.activity.OrderRefundableActivity;
import app.zalletix.zpage.order.widget.OrderMorePop;
import app.zalletix.zpage.pay.PayActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description :订单详情底部布局
 */

public class OrderDetailBottomLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Host callbacks for cancel, confirm-receipt, delete and share. It may be null, and each use
     * in this class checks for null before calling it.
     */
    private OnClickStatusListener onClickStatusListener;
    /**
     * The context given to the constructor. It is used to start activities and to send tracking
     * events. View.getContext() returns this same context, so the branches that call getContext()
     * behave the same way.
     */
    private Context mContext;
    /**
     * Set by either setData overload. Every click branch reads it without a null check, so setData
     * must run before any button can be tapped.
     */
    private OrderDetailsBeanRequest orderDetails;
    /**
     * Only the deposit overload of setData sets this field. The plain overload leaves it as it
     * was. tv_red payment reads it to pick the amount for order type 10.
     */
    private OrderDetailsDepositBean depositBean;
    /**
     * Passed through unchanged as the "couponId" extra to the refund screens.
     */
    private String couponId;
    /**
     * tv_notEnabled never gets a click listener. tv_more and tv_share_order get inline listeners
     * in initView. The other three share this class's onClick.
     */
    private TextView tv_notEnabled, tv_red, tv_gray_border, tv_red_border, tv_more, tv_share_order;

    /**
     * Each constructor keeps the context and inflates the layout, so the child views exist before
     * setData or any click reads them.
     */
    public OrderDetailBottomLayout(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public OrderDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public OrderDetailBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children straight to this
        // RelativeLayout. That is why findViewById on the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_details_status, this);
        tv_more = view.findViewById(R.id.tv_more);
        tv_share_order = view.findViewById(R.id.tv_share_order);
        tv_gray_border = view.findViewById(R.id.tv_gray_border);
        tv_red_border = view.findViewById(R.id.tv_red_border);
        tv_red = view.findViewById(R.id.tv_red);
        tv_notEnabled = view.findViewById(R.id.tv_notEnabled);
        // These three buttons share one onClick, which switches first on the view id and then on
        // the order status.
        tv_red_border.setOnClickListener(this);
        tv_gray_border.setOnClickListener(this);
        tv_red.setOnClickListener(this);
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh pop is built on each tap, so a delete listener never carries over
                // between taps.
                OrderMorePop popupWindow = new OrderMorePop(context);
                // The offset lifts the pop above the button. For example, a content height of 120
                // px and a button height of 40 px give -160. That moves the pop from just below
                // the button to end at the button's top edge.
                int height = -(popupWindow.getContentView().getMeasuredHeight() + tv_more.getHeight());
                // The lambda reads the orderDetails field when delete is tapped, so it reports
                // whatever order setData stored most recently.
                popupWindow.setOnDeleteClickListener(() -> {
                    if (onClickStatusListener != null) {
                        onClickStatusListener.onDeleteClick(orderDetails);
                    }
                });
                PopupWindowCompat.showAsDropDown(popupWindow, tv_more, 0, height, Gravity.START);
            }
        });

        // Only forwards to the host. The in-class share chain runs from tv_red in status 3
        // instead.
        tv_share_order.setOnClickListener(v -> {
            if (onClickStatusListener != null) {
                onClickStatusListener.onShareClick(orderDetails);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gray_border:
                // For tv_gray_border: status 1 cancels, 3 requests a refund, 13 opens return
                // details, and 5 or 6 opens the refundable list. Other statuses do nothing.
                switch (orderDetails.getOrderStatus()) {
                    case 1:
                        cancelOrder();
                        break;
                    case 3:
                        // Delivery type "1" goes straight to refund. Any other type refunds only
                        // when the first order split has outbound status 1. So getDeliveryType
                        // must be non-null here, and the splits list must have at least one
                        // element.
                        if (orderDetails.getDeliveryType().equals("1")) {
                            toRefund();
                        } else if (orderDetails.getDeliveryType().equals("2")) {
                            if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                                toRefund();
                            }
                        } else {
                            if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                                toRefund();
                            }
                        }
                        break;
                    case 13:
                        // The return-details screen depends on backType and delivery type. A
                        // backType of 1 opens refund details. Otherwise delivery type 1 opens the
                        // express screen and anything else opens the store screen. Integer.valueOf
                        // throws NumberFormatException for a non-numeric delivery type.
                        Intent intent_return = new Intent();
                        intent_return.putExtra("storeId", orderDetails.getStore().getStoreId());
                        intent_return.putExtra("orderBackId", orderDetails.getOrderBackVo().getOrderBackId());
                        if (orderDetails.getOrderBackVo().getBackType() == 1) {
                            intent_return.setClass(mContext, RefundDetailsActivity.class);
                        } else {
                            if (Integer.valueOf(orderDetails.getDeliveryType()) == 1) {
                                intent_return.setClass(mContext, ReturnedGoodsDetailsExpressActivity.class);
                            } else {
                                intent_return.setClass(mContext, ReturnedGoodsDetailsStoreActivity.class);
                            }
                        }
                        mContext.startActivity(intent_return);
                        break;
                    case 5:
                    case 6:
                        // Statuses 5 and 6 both open the refundable-items list, passing the coupon
                        // and the order number.
                        Intent intent = new Intent(mContext, OrderRefundableActivity.class);
                        intent.putExtra("couponId", couponId);
                        intent.putExtra("orderNo", orderDetails.getOrderNo());
                        mContext.startActivity(intent);
                        BPSDK.getInstance().track(mContext,"order_refund");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_red:
                switch (orderDetails.getOrderStatus()) {
                    case 1:
                        // 去支付
                        Intent intent = new Intent(mContext, PayActivity.class);
                        // The amount starts as the order fee. Only order type 10 overrides it. In
                        // status 1, deposit info gives the deposit money, for example "30.00"
                        // instead of a fee of "100.00". Without deposit info the amount becomes
                        // "0".
                        String amount = orderDetails.getOrderFee();
                        if (orderDetails != null && orderDetails.getOrderType() == 10) {
                            if (depositBean != null && depositBean.getDepositInfoBean() != null) {
                                if (orderDetails.getOrderStatus() == 1) {
                                    amount = depositBean.getDepositInfoBean().getDepositMoney();
                                } else if (orderDetails.getOrderStatus() == 14) {
                                    amount = depositBean.getDepositInfoBean().getFinalMoney();
                                } else {
                                    amount = "0";
                                }
                            } else {
                                amount = "0";
                            }
                        }
                        ConfirmSuccessBean successBean = new ConfirmSuccessBean();
                        successBean.setAmount(amount);
                        successBean.setOrderNo(orderDetails.getOrderNo());
                        successBean.setOrderType(orderDetails.getOrderType());
                        successBean.setOrderGroupNo(orderDetails.getGroupOrderNo());
                        successBean.setCanSJPay(orderDetails.isCanSJPay());
                        // A non-numeric delivery type only prints the trace and leaves the bean's
                        // delivery type unset. Payment still starts.
                        try {
                            successBean.setDeliveryType(Integer.valueOf(orderDetails.getDeliveryType()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The picture comes from the first item only, and only when the item list
                        // is non-empty.
                        if (!ListUtils.isEmpty(orderDetails.getOrderItems())) {
                            successBean.setPicUrl(orderDetails.getOrderItems().get(0).getPicUrl());
                        }
                        // Because successBean goes through putExtra, ConfirmSuccessBean must be
                        // Serializable or Parcelable for this to compile.
                        intent.putExtra("successBean", successBean);
                        mContext.startActivity(intent);
                        BPSDK.getInstance().track(mContext,"order_pay");
                        break;
                    case 3:
                        // setData shows tv_red in status 3 only as the invite button (order type
                        // 8, group not finished). The tap fetches group info and shares.
                        getShareData();
                        break;
                    case 14:
                        // 支付尾款
                        intent = new Intent(mContext, PayActivity.class);
                        // This repeats the status 1 payment flow. For order type 10 in status 14,
                        // the amount becomes the deposit info's final money, or "0" when there is
                        // no deposit info.
                        amount = orderDetails.getOrderFee();
                        if (orderDetails != null) {
                            if (orderDetails.getOrderType() == 10) {
                                if (depositBean != null && depositBean.getDepositInfoBean() != null) {
                                    if (orderDetails.getOrderStatus() == 1) {
                                        amount = depositBean.getDepositInfoBean().getDepositMoney();
                                    } else if (orderDetails.getOrderStatus() == 14) {
                                        amount = depositBean.getDepositInfoBean().getFinalMoney();
                                    } else {
                                        amount = "0";
                                    }
                                } else {
                                    amount = "0";
                                }
                            }
                        }
                        successBean = new ConfirmSuccessBean();
                        successBean.setAmount(amount);
                        successBean.setOrderNo(orderDetails.getOrderNo());
                        successBean.setOrderType(orderDetails.getOrderType());
                        successBean.setOrderGroupNo(orderDetails.getGroupOrderNo());
                        successBean.setCanSJPay(orderDetails.isCanSJPay());
                        try {
                            successBean.setDeliveryType(Integer.valueOf(orderDetails.getDeliveryType()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (!ListUtils.isEmpty(orderDetails.getOrderItems())) {
                            successBean.setPicUrl(orderDetails.getOrderItems().get(0).getPicUrl());
                        }
                        intent.putExtra("successBean", successBean);
                        mContext.startActivity(intent);
                        BPSDK.getInstance().track(mContext,"order_pay");
                        break;
                    case 5:
                        // Confirming receipt is left to the host, which gets only the order
                        // number.
                        if (onClickStatusListener != null) {
                            onClickStatusListener.receiptGoods(orderDetails.getOrderNo());
                        }
                        break;
                    case 6:
                        // Opens the assessment center with no extras and records an order_comment
                        // event.
                        intent = new Intent(mContext, AssessmentCenterActivity.class);
                        mContext.startActivity(intent);
                        BPSDK.getInstance().track(mContext,"order_comment");
                        break;
                }
                break;
            case R.id.tv_red_border:
                // tv_red_border handles only statuses 1, 3 and 6. Taps in the statuses where
                // setData shows it as a waiting or in-progress label (4, 7, 8, 9) do nothing.
                switch (orderDetails.getOrderStatus()) {
                    case 1:
                        cancelOrder();
                        break;
                    case 3:
                        // Shows the pickup-code dialog for this order. When otherType is 1 the
                        // dialog switches via setDiffWriteOrder, matching the "查看核销码" label that
                        // setData chooses in the same case.
                        PickGoodsCodeDialog goodsCodeDialog = DialogUtils.getInstance().getPickGoodsCodeDialog(mContext, orderDetails.getOrderNo(), false);
                        if (orderDetails.getOtherType() == 1) {
                            goodsCodeDialog.setDiffWriteOrder();
                        }
                        goodsCodeDialog.show();
                        break;
                    case 6:
                        // isEvaluate 1 opens the existing evaluation, 0 opens the publish screen,
                        // and 2 does nothing. setData also hides the button when isEvaluate is 2.
                        if (orderDetails.getIsEvaluate() == 1) {
                            Intent intent2 = new Intent(getContext(), SeeEvaluationActivity.class);
                            intent2.putExtra("orderId", orderDetails.getOrderId());
                            // Integer.valueOf throws NumberFormatException if the delivery type is
                            // not numeric.
                            intent2.putExtra("deliveryType", Integer.valueOf(orderDetails.getDeliveryType()));
                            getContext().startActivity(intent2);
                        } else if (orderDetails.getIsEvaluate() == 2) {

                        } else if (orderDetails.getIsEvaluate() == 0) {
                            Intent intent = new Intent(getContext(), PublishAssessmentCenterActivity.class);
                            // Both extras are built from the current orderDetails at tap time.
                            intent.putExtra("orderBean", assemblyOrderBean());
                            intent.putExtra("data", assemblyCommidityInfoList());
                            getContext().startActivity(intent);
                            BPSDK.getInstance().track(mContext,"order_comment");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Needs a non-empty group order number, otherwise it returns before registering anything. A
     * request is sent only when the bitmap is non-null.
     */
    private void dealShare(GroupInfoBean groupInfoBean, Bitmap bitmap) {
        //订单号
        if (TextUtils.isEmpty(orderDetails.getGroupOrderNo())) {
            return;
        }
        String orderNo = orderDetails.getGroupOrderNo();
        WXProxy wxProxy = WXProxy.getInstance();
        // A new toast is created for each share, and the callback registered below reports
        // success, failure or cancel on it.
        ShareResultToast shareResultToast = new ShareResultToast(getContext());
        wxProxy.registerShareResponseCallBack(new ShareResponseCallBack() {
            @Override
            public void onSuccess() {
                shareResultToast.success();
            }

            @Override
            public void onFail(String errStr) {
                shareResultToast.fail();
            }

            @Override
            public void onCancel() {
                shareResultToast.cancel();

            }
        });
        WxReqHelper wxReqHelper = new WxReqHelper();
        if (bitmap != null) {
            // The map is turned into JSON by Gson and appended unencoded to the page path's info
            // query. It reads the first order item, so the items list must hold at least one
            // element.
            Map<String, Object> map = new HashMap<>();
            map.put("storeId", Constants.getStoreId());
            map.put("commodityId", orderDetails.getOrderItems().get(0).getCommodityId());
            map.put("storeCommodityId", orderDetails.getOrderItems().get(0).getStoreCommodityId());
            map.put("isShare", true);
            // Requires the login manager to hold user info; a null user info would throw here.
            map.put("shareCustomerId", LoginManager.getInstance().getUserInfo().getCustomerId());
            map.put("groupOrderNo", orderNo);
            Gson gson = new Gson();
            // The title fills in the remaining places, price and name. For example, 2, "9.9" and
            // "Mug" give "【仅剩2个名额】我9.9元拼了Mug".
            wxProxy.sendReq(wxReqHelper.buildWXminiProgramObj(null, "/pageGroup/sharePage/sharePage?info=" + gson.toJson(map), String.format("【仅剩%s个名额】我%s元拼了%s", groupInfoBean.getNeedPeopleNum(), groupInfoBean.getFinalPrice(), groupInfoBean.getCommodityName()), bitmap));
        }

    }

    /**
     * Loads the group's commodity image through BmpCenter with the caller's RequestManager. Each
     * bitmap the observer receives is handed to dealShare.
     */
    public void getMainBmp(RequestManager requestManager, GroupInfoBean groupInfoBean) {
        //生成图片
        BmpCenter.getBmpByUrl(requestManager, groupInfoBean.getCommodityUrl(), new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap value) {
                // Keeps the base observer's onNext handling before sharing.
                super.onNext(value);
                dealShare(groupInfoBean, value);
            }
        });
    }

    /**
     * Does nothing when no order is stored. A null group-info response ends the chain without
     * sharing.
     */
    private void getShareData() {
        if (orderDetails != null) {
            NetFactory.SERVICE_API.getGroupInfo(orderDetails.getGroupOrderNo())
                    .subscribe(new SuccessObserver<GroupInfoBean>() {
                        @Override
                        public void onSuccess(GroupInfoBean returnInfo) {
                            if (returnInfo != null) {
                                // Glide.with(mContext) supplies the RequestManager used to load
                                // the share image.
                                getMainBmp(Glide.with(mContext), returnInfo);
                            }
                        }
                    });
        }

    }

    /**
     * Builds the minimal order bean for the publish-evaluation screen. Integer.parseInt throws on
     * a non-numeric delivery type, and getStore() must be non-null.
     */
    private OrderBeanRequest.ListBean assemblyOrderBean() {
        OrderBeanRequest.ListBean orderBean = new OrderBeanRequest.ListBean();
        orderBean.setDeliveryType(Integer.parseInt(orderDetails.getDeliveryType()));
        orderBean.setOrderNo(orderDetails.getOrderNo());
        orderBean.setOrderId(orderDetails.getOrderId());
        OrderBeanRequest.ListBean.StoreBean store = new OrderBeanRequest.ListBean.StoreBean();
        store.setName(orderDetails.getStore().getName());
        store.setEvaluateConfigList(orderDetails.getStore().getEvaluateConfigList());
        orderBean.setStore(store);
        return orderBean;
    }

    /**
     * Gift items are skipped. For example, items [A, gift B, C] give [A, C]. Score and anonymity
     * start at 0 and content at null, giving a blank evaluation for each item. Each item's count
     * must be a numeric string for parseInt.
     */
    private ArrayList<CommodityInfo> assemblyCommidityInfoList() {
        ArrayList<CommodityInfo> commodityInfoList = new ArrayList<>();
        for (int i = 0; i < orderDetails.getOrderItems().size(); i++) {
            if (!orderDetails.getOrderItems().get(i).isGift()) {
                CommodityInfo commodityInfo = new CommodityInfo();
                OrderItem data = orderDetails.getOrderItems().get(i);
                commodityInfo.setCommodityId(data.getCommodityId());
                commodityInfo.setCommodityNo(data.getCommodityNo());
                commodityInfo.setCount(Integer.parseInt(data.getCount()));
                commodityInfo.setFinalPrice(data.getFinalPrice());
                commodityInfo.setGift(data.isGift());
                commodityInfo.setName(data.getName());
                commodityInfo.setOrderFee(data.getOrderFee());
                commodityInfo.setPicUrl(data.getPicUrl());
                commodityInfo.setPrice(data.getPrice());
                commodityInfo.setScore(0);
                commodityInfo.setAnonymity(0);
                commodityInfo.setContent(null);
                commodityInfoList.add(commodityInfo);
            }
        }
        return commodityInfoList;
    }

    /**
     * Sends the whole order fee and every order item as the refund candidates. The items list is
     * cast to Serializable, so it must be a Serializable list implementation.
     */
    private void toRefund() {
        Intent intent = new Intent(mContext, ApplyRefundActivity.class);
        intent.putExtra("orderNo", orderDetails.getOrderNo());
        intent.putExtra("couponId", couponId);
        intent.putExtra("after_sales_amount", orderDetails.getOrderFee());
        orderDetails.getOrderItems();
        intent.putExtra("backCommodities", (Serializable) orderDetails.getOrderItems());
        mContext.startActivity(intent);
        BPSDK.getInstance().track(mContext,"order_refund");
    }

    /**
     * The tracking event is recorded before the listener check, so it is sent even when no
     * listener is set.
     */
    private void cancelOrder() {
        BPSDK.getInstance().track(mContext, "order-unfinished_icon_click");
        if (onClickStatusListener != null) {
            onClickStatusListener.onCancelOrder(orderDetails.getOrderNo());
        }
    }

    /**
     * 设置订单详情数据
     */
    public void setData(OrderDetailsBeanRequest orderDetails, String couponId, OrderDetailBottomLayout bottomLayout) {
        // Each call fully reassigns the order and coupon, but only the buttons named in the
        // matching case change. A status that hits default keeps whatever visibility the layout or
        // an earlier call left.
        this.couponId = couponId;
        this.orderDetails = orderDetails;
        //底部操作按钮布局
        tv_more.setVisibility(View.GONE);
        switch (orderDetails.getOrderStatus()) {
            // Status 13 hides every action and the passed-in bottom layout, which need not be this
            // view.
            case 13:
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                tv_red_border.setVisibility(View.GONE);
                bottomLayout.setVisibility(GONE);
                tv_notEnabled.setVisibility(View.GONE);
                break;
            // Status 14 shows only the disabled button in this overload.
            case 14:
                tv_red.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.VISIBLE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red_border.setVisibility(View.GONE);
                break;
            case 1:
                //待支付
                tv_red.setVisibility(View.VISIBLE);
                tv_red.setText("立即支付");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.VISIBLE);
                tv_gray_border.setText("取消订单");
                tv_red_border.setVisibility(View.GONE);
                break;
            // Status 2 shows only the more menu, which offers delete.
            case 2:
                tv_more.setVisibility(View.VISIBLE);
                gone();
                break;
            case 3:
                //待发货
                tv_notEnabled.setVisibility(View.GONE);
                // Delivery "1" shows refund. Delivery "2" shows refund for outbound status 1 and
                // hides all for 6. Any other delivery type shows refund plus code for 1 and the
                // code alone for 6. Order type 7 hides everything in the refund cases. Outbound
                // values other than 1 or 6 leave the buttons as they were.
                if (orderDetails.getDeliveryType().equals("1")) {
                    tv_gray_border.setVisibility(View.VISIBLE);
                    tv_gray_border.setText("申请退款");
                    if (orderDetails.getOrderType() == 7) {
                        gone();
                    }
                } else if (orderDetails.getDeliveryType().equals("2")) {
                    if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                        tv_gray_border.setVisibility(View.VISIBLE);
                        tv_gray_border.setText("申请退款");
                    } else if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 6) {
                        gone();
                    }
                    if (orderDetails.getOrderType() == 7) {
                        gone();
                    }
                } else {
                    if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                        tv_gray_border.setVisibility(View.VISIBLE);
                        tv_gray_border.setText("申请退款");
                        tv_red_border.setVisibility(View.VISIBLE);
                        // otherType 1 picks the "查看核销码" label; any other value picks "查看提货码".
                        tv_red_border.setText(orderDetails.getOtherType() != 1 ? "查看提货码" : "查看核销码");
                        if (orderDetails.getOrderType() == 7) {
                            gone();
                        }
                    } else if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 6) {
                        tv_red_border.setVisibility(View.VISIBLE);
                        tv_red_border.setText(orderDetails.getOtherType() != 1 ? "查看提货码" : "查看核销码");
                    }
                }
                // tv_red is hidden after the delivery branches, so only the group check below can
                // show it. Order type 8 with isGroupFinish 0 shows only the invite button.
                tv_red.setVisibility(View.GONE);
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 0) {
                        tv_red.setVisibility(View.VISIBLE);
                        tv_red.setText("邀请好友");
                        tv_gray_border.setVisibility(View.GONE);
                        tv_red_border.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                // Statuses 4, 7, 8 and 9 show only tv_red_border as a text label. onClick has no
                // branch for them, so tapping does nothing.
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("等待退款");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 5:
                //已发货
                tv_red_border.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.GONE);
                // Only delivery type "1" gets the confirm-receipt button; the null-safe equals
                // tolerates a null delivery type here.
                if ("1".equals(orderDetails.getDeliveryType())) {
                    tv_red.setVisibility(View.VISIBLE);
                    tv_red.setText("确认收货");
                } else {
                    tv_red.setVisibility(View.GONE);
                }
                tv_gray_border.setVisibility(View.GONE);
                tv_gray_border.setText("申请售后");
                break;
            case 6:
                // 订单完成
                tv_red.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.GONE);
                tv_more.setVisibility(View.VISIBLE);
                // The evaluation button appears only when there is no back record, or the back
                // record has status 2, and SpManager reports evaluation open. Order type 7 hides
                // the whole bottom layout instead.
                if (orderDetails.getOrderBackVo() == null || (orderDetails.getOrderBackVo() != null && orderDetails.getOrderBackVo().getStatus() == 2)) {
                    if (SpManager.getInstance().getIsOpenEvaluation()) {
                        tv_red_border.setVisibility(View.VISIBLE);
                    } else {
                        tv_red_border.setVisibility(View.GONE);
                    }
                    // This check runs after the SpManager check, so isEvaluate 2 hides the button
                    // even when evaluation is open.
                    if (orderDetails.getIsEvaluate() == 2) tv_red_border.setVisibility(View.GONE);
                    tv_red_border.setText(orderDetails.getIsEvaluate() == 1 ? "查看评价" : "评价");
                    if (orderDetails.getOrderType() == 7) {
                        bottomLayout.setVisibility(GONE);
                    }
                } else {
                    tv_red_border.setVisibility(View.GONE);

                }
                // The after-sales button needs refundFlag and an order type other than 7.
                if (orderDetails.isRefundFlag()) {
                    tv_gray_border.setVisibility(View.VISIBLE);
                    tv_gray_border.setText("申请售后");
                    if (orderDetails.getOrderType() == 7) {
                        tv_gray_border.setVisibility(View.GONE);
                    }
                } else {
                    tv_gray_border.setVisibility(View.GONE);
                }
                break;
            case 7:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("等待退货");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 8:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("退货中");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 9:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("退款中");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Deposit overload. It shares most cases with the plain overload, but stores the deposit bean
     * for payment amounts and differs in statuses 13, 14 and 6.
     */
    public void setData(OrderDetailsDepositBean depositBean, String couponId, OrderDetailBottomLayout bottomLayout) {
        // Any missing part returns before any field changes, so the previous order and buttons
        // stay.
        if (depositBean == null || depositBean.getDetailsBean() == null || depositBean.getDepositInfoBean() == null)
            return;
        this.couponId = couponId;
        this.depositBean = depositBean;
        // The nested details bean becomes orderDetails, so onClick handles deposit orders with the
        // same code.
        this.orderDetails = depositBean.getDetailsBean();
        DepositInfoBean depositInfoBean = depositBean.getDepositInfoBean();
        //              按钮设置
        tv_more.setVisibility(View.GONE);
        switch (orderDetails.getOrderStatus()) {
            // Unlike the plain overload, a return label is set on tv_red_border, but the passed-in
            // bottom layout is hidden.
            case 13:
                bottomLayout.setVisibility(GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.GONE);
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("申请退货");
                break;
            case 14:
                // The final-payment window decides the buttons. If isDateOneBigger does not report
                // now past the start, the method returns and no buttons change. Past the end shows
                // only the disabled button; otherwise pay is shown. For a 10:00 to 12:00 window,
                // 11:00 shows pay and 13:00 shows disabled.
                String payStartTime = depositInfoBean.getFinalPayStartTime();
                String payEndTime = depositInfoBean.getFinalPayEndTime();
                // Now comes from TimeCenter's real current time, formatted by DateUtils so it can
                // be compared with the window strings.
                String nowTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
                if (!DateUtils.isDateOneBigger(nowTime, payStartTime)) {
                    return;
                }
                boolean isPayEnd = DateUtils.isDateOneBigger(nowTime, payEndTime);
                tv_red.setVisibility(isPayEnd ? View.GONE : View.VISIBLE);
                tv_red.setText("立即支付");
                tv_notEnabled.setVisibility(isPayEnd ? View.VISIBLE : View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red_border.setVisibility(View.GONE);
                break;
            case 1:
                //待支付
                tv_red.setVisibility(View.VISIBLE);
                tv_red.setText("立即支付");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.VISIBLE);
                tv_gray_border.setText("取消订单");
                tv_red_border.setVisibility(View.GONE);
                break;
            case 2:
                tv_more.setVisibility(View.VISIBLE);
                gone();
                break;
            case 3:
                //待发货
                tv_notEnabled.setVisibility(View.GONE);
                if (orderDetails.getDeliveryType().equals("1")) {
                    tv_gray_border.setVisibility(View.VISIBLE);
                    tv_gray_border.setText("申请退款");
                    if (orderDetails.getOrderType() == 7) {
                        gone();
                    }
                } else if (orderDetails.getDeliveryType().equals("2")) {
                    if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                        tv_gray_border.setVisibility(View.VISIBLE);
                        tv_gray_border.setText("申请退款");
                    } else if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 6) {
                        gone();
                    }
                    if (orderDetails.getOrderType() == 7) {
                        gone();
                    }
                } else {
                    if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 1) {
                        tv_gray_border.setVisibility(View.VISIBLE);
                        tv_gray_border.setText("申请退款");
                        tv_red_border.setVisibility(View.VISIBLE);
                        tv_red_border.setText(orderDetails.getOtherType() != 1 ? "查看提货码" : "查看核销码");
                        if (orderDetails.getOrderType() == 7) {
                            gone();
                        }
                    } else if (orderDetails.getOrderSplits().get(0).getOutboundStatus() == 6) {
                        tv_red_border.setVisibility(View.VISIBLE);
                        tv_red_border.setText(orderDetails.getOtherType() != 1 ? "查看提货码" : "查看核销码");
                    }
                }
                tv_red.setVisibility(View.GONE);
                if (orderDetails.getOrderType() == 8) {
                    if (orderDetails.isGroupFinish() == 0) {
                        tv_red.setVisibility(View.VISIBLE);
                        tv_red.setText("邀请好友");
                        tv_gray_border.setVisibility(View.GONE);
                        tv_red_border.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("等待退款");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 5:
                //已发货
                tv_red_border.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.GONE);
                if ("1".equals(orderDetails.getDeliveryType())) {
                    tv_red.setVisibility(View.VISIBLE);
                    tv_red.setText("确认收货");
                } else {
                    tv_red.setVisibility(View.GONE);
                }
                tv_gray_border.setVisibility(View.GONE);
                tv_gray_border.setText("申请售后");
                break;
            case 6:
                // 订单完成
                tv_more.setVisibility(View.VISIBLE);
                tv_red.setVisibility(View.GONE);
                tv_notEnabled.setVisibility(View.GONE);
                // Unlike the plain overload, the evaluation switch in SpManager is not consulted
                // here. When a back record exists with a status other than 2, order type 10 gets a
                // "申请退货" label and other types hide the button.
                if (orderDetails.getOrderBackVo() == null || (orderDetails.getOrderBackVo() != null && orderDetails.getOrderBackVo().getStatus() == 2)) {
                    tv_red_border.setText(orderDetails.getIsEvaluate() == 1 ? "查看评价" : "评价");
                    tv_red_border.setVisibility(orderDetails.getIsEvaluate() == 2 ? View.GONE : View.VISIBLE);
                    if (orderDetails.getOrderType() == 7) {
                        bottomLayout.setVisibility(GONE);
                    }
                } else {
                    if (orderDetails.getOrderType() == 10) {
                        tv_red_border.setVisibility(View.VISIBLE);
                        tv_red_border.setText("申请退货");
                    } else {
                        tv_red_border.setVisibility(View.GONE);
                    }
                }
                if (orderDetails.isRefundFlag()) {
                    tv_gray_border.setVisibility(View.VISIBLE);
                    tv_gray_border.setText("申请售后");
                    if (orderDetails.getOrderType() == 7) {
                        tv_gray_border.setVisibility(View.GONE);
                    }
                } else {
                    tv_gray_border.setVisibility(View.GONE);
                }
                break;
            case 7:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("等待退货");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 8:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("退货中");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            case 9:
                tv_red_border.setVisibility(View.VISIBLE);
                tv_red_border.setText("退款中");
                tv_notEnabled.setVisibility(View.GONE);
                tv_gray_border.setVisibility(View.GONE);
                tv_red.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the three status-driven action buttons only; tv_more, tv_share_order and tv_notEnabled
     * keep their visibility.
     */
    private void gone() {
        tv_red.setVisibility(View.GONE);
        tv_gray_border.setVisibility(View.GONE);
        tv_red_border.setVisibility(View.GONE);

    }

    /**
     * Replaces any earlier listener; passing null turns the host callbacks off, because every call
     * site checks for null.
     */
    public void setOnClickStatusListener(OnClickStatusListener onClickStatusListener) {
        this.onClickStatusListener = onClickStatusListener;
    }

    /**
     * Host-implemented callbacks. This class calls receiptGoods from tv_red in status 5,
     * onCancelOrder from cancelOrder, onDeleteClick from the more pop, and onShareClick from the
     * share button.
     */
    public interface OnClickStatusListener {
        /**
         * 确认收货
         */
        void receiptGoods(String orderNo);

        /**
         * 取消订单
         */
        void onCancelOrder(String orderNo);

        /**
         * 删除订单
         */
        void onDeleteClick(OrderDetailsBeanRequest data);

        /**
         * 点击分享
         */
        void onShareClick(OrderDetailsBeanRequest data);

        /**
         * 取消售后申请
         */
        void onCancelAfterSale();
    }
}
