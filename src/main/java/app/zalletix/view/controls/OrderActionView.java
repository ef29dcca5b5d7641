/*
 * Android order-list action bar: a RelativeLayout that inflates a row of order buttons, shows a
 * subset of them for the order's status, and sends each click to payment, evaluation, pickup code,
 * sharing, reorder or the more menu. Callers must call setData, and setDepositData if needed,
 * before a setVisible* method, because some of those methods and the click handlers read the
 * stored order bean. setData also starts an async load of the first product's picture, which
 * sharing attaches only once it has arrived. Reorder goes through a presenter created on first
 * use, which reports back through the contract callbacks; deletion from the more menu is passed to
 * an outside listener.
 */
package app.zalletix.view.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.order.ComeBatchContract;
import app.zalletix.presenter.order.ComeBatchPresenter;
import app.zalletix.view.customeview.dialog.PickGoodsCodeDialog;
import app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity;
import app.zalletix.zpage.me.activity.SeeEvaluationActivity;
import app.zalletix.zpage.order.widget.OrderMorePop;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderActionView extends RelativeLayout implements View.OnClickListener, ComeBatchContract.View {

    @BindView(R.id.tv_order_action_examine)
    TextView tv_order_action_examine;//查看核销码

    @BindView(R.id.tv_order_action_confirm)
    TextView tv_order_action_affirm;//确认收货

    @BindView(R.id.tv_order_action_pay)
    TextView tv_order_action_pay; //立即支付

    @BindView(R.id.tv_order_action_evaluate)
    TextView tv_order_action_evaluate; //评价

    @BindView(R.id.tv_come_again)
    TextView tv_come_again;//在来一单

    @BindView(R.id.tv_come_again2)
    TextView tv_come_again2;//在来一单

    @BindView(R.id.tv_share_order)
    TextView tv_share_order;//分享好友

    @BindView(R.id.tv_notEnabled)
    TextView tvNoEnabled;//门店不可用


    @BindView(app.zalletix.draleria.R.id.tv_more)
    TextView tv_more;//更多


    /**
     * Set by setData and read only by the share action, which is skipped while it is null.
     */
    private Activity mActivity;
    /**
     * Constructor context, used for startActivity and cast to BaseActivity or Activity in the
     * click handlers, so the pickup-code and reorder buttons need an Activity context.
     */
    private Context context;

    /**
     * Order currently shown; null until setData runs, and the undelivered and delivered layouts
     * read it directly.
     */
    private OrderBeanRequest.ListBean orderBean;

    /**
     * Optional deposit-order bean from setDepositData; only the pay button reads it, to choose the
     * amount.
     */
    private OrderBeanRequest.ListBean listBean;
    /**
     * Product list passed to the evaluation form as a Serializable extra.
     */
    private ArrayList<CommodityInfo> data;

    /**
     * One throttle shared by both reorder buttons, so a double tap does not send the batch twice.
     */
    private FastClickAvoider mFastClickAvoider;
    private ComeBatchPresenter mComeBatchPresenter;

    // 首个商品主图，用于分享
    private Bitmap mainPicBmp;
    // 当前主图地址，用于忽略过期的加载结果
    private String mainPicUrl;

    /**
     * Receives the order when delete is picked in the more menu; while it is null, delete does
     * nothing.
     */
    private OnDeleteClickListener listener;

    public OrderActionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public OrderActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public OrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context){
        // Inflates with this view as root, so the buttons become its children and ButterKnife
        // binds them from that tree.
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.layout_order_action, this);
        ButterKnife.bind(contentLayout, this);
        if (mFastClickAvoider == null) {
            mFastClickAvoider = new FastClickAvoider();
        }
    }

    /**
     * 待付款
     */
    public void setVisibleUnpay() {
        // Only the pay button is shown, and its label is reset because setVisiblePayDepositOrFinal
        // can relabel the same button.
        tv_order_action_pay.setVisibility(VISIBLE);
        tv_order_action_pay.setText("立即支付");

        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
        tv_share_order.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
        tvNoEnabled.setVisibility(GONE);
        tv_more.setVisibility(GONE);
    }

    /**
     * 已取消
     */
    public void setVisibleCancel() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        // Cancelled orders offer only reorder and the more menu.
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_share_order.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
        tvNoEnabled.setVisibility(GONE);
        tv_more.setVisibility(VISIBLE);
    }

    /**
     * 未发货
     */
    public void setVisibleUnDeliver() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_share_order.setVisibility(VISIBLE);
        tv_order_action_affirm.setVisibility(GONE);
        // Delivery type 3 swaps in the secondary, greyed reorder button and shows the pickup-code
        // button; any other type keeps the primary reorder button.
        if (orderBean.getDeliveryType() == 3) {
            tv_come_again.setVisibility(GONE);
            tv_come_again2.setVisibility(VISIBLE);
            tv_order_action_examine.setVisibility(VISIBLE);
            tv_come_again2.setBackgroundResource(R.drawable.bg_orderlist_btn_grey);
            tv_come_again2.setTextColor(getContext().getResources().getColor(R.color.tv_color_999));
        }
        tvNoEnabled.setVisibility(GONE);
        tv_more.setVisibility(GONE);

    }

    /**
     * 已发货
     */
    public void setVisibleDeliver() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_share_order.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(VISIBLE);
        tv_order_action_affirm.setVisibility(GONE);

        // Only delivery type 1 shows the receipt-confirm button, styled grey.
        if (orderBean.getDeliveryType() == 1) {
            tv_order_action_affirm.setVisibility(VISIBLE);
            tv_order_action_affirm.setBackgroundResource(R.drawable.bg_orderlist_btn_grey);
            tv_order_action_affirm.setTextColor(getContext().getResources().getColor(R.color.tv_color_999));
        }
        tvNoEnabled.setVisibility(GONE);
        tv_more.setVisibility(GONE);

    }

    /**
     * 已完成
     */
    public void setVisibleFinish() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        // This visibility follows only the global evaluation switch and replaces what setData
        // chose from getIsEvaluate, so whichever call runs last wins.
        if (SpManager.getInstance().getIsOpenEvaluation()) {
            tv_order_action_evaluate.setVisibility(VISIBLE);
        } else {
            tv_order_action_evaluate.setVisibility(GONE);
        }
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_share_order.setVisibility(VISIBLE);
        tv_order_action_affirm.setVisibility(GONE);
        tvNoEnabled.setVisibility(GONE);
        tv_more.setVisibility(VISIBLE);

    }

    /**
     * 门店下线不可用
     */
    public void setVisibleNoEnabled() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
        tv_share_order.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
        // Only the store-unavailable label remains.
        tvNoEnabled.setVisibility(VISIBLE);

        tv_more.setVisibility(GONE);

    }

    /**
     * 支付定金或尾款
     */
    public void setVisiblePayDepositOrFinal(int payStage) {
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
        tvNoEnabled.setVisibility(GONE);
        tv_share_order.setVisibility(GONE);
        tv_order_action_pay.setVisibility(VISIBLE);
        // payStage 0 gives the deposit label and any other value the final-payment label; the
        // amount itself is picked in onClick from the deposit bean, not from this argument.
        tv_order_action_pay.setText(payStage == 0 ? "支付定金" : "支付尾款");

        tv_more.setVisibility(GONE);
    }

    /**
     * 显示查看核销码按钮
     */
    public void setYiye() {
        // Only hides the reorder buttons and restyles the examine button; it does not make that
        // button visible, so it is meant to follow a setVisible* call.
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_examine.setText("查看核销码");
        tv_order_action_examine.setBackgroundResource(R.drawable.bg_orderlist_btn);
        tv_order_action_examine.setTextColor(getContext().getResources().getColor(R.color.support_color));
    }

    /**
     * 重置默认查看提货码按钮
     */
    public void resetDefault() {
        // Restores only the label; the background and text colour set by setYiye stay.
        tv_order_action_examine.setText("查看提货码");
    }


    public void setData(OrderBeanRequest.ListBean bean, List<CommodityInfo> mData, Activity activity) {
        mActivity = activity;
        orderBean = bean;
        // The cast requires an ArrayList or null; any other List implementation throws
        // ClassCastException.
        data = (ArrayList<CommodityInfo>) mData;

        // Drops the previous order's picture so that a share tapped before the new load finishes
        // does not attach the old image.
        mainPicBmp = null;
        mainPicUrl = null;
        // getCommodityInfos must not be null. An empty list starts no load, so mainPicBmp stays
        // null and sharing shows the panel without building a message.
        if (bean.getCommodityInfos().size() > 0)
            getMainBmp(Glide.with(context), bean.getCommodityInfos().get(0).getPicUrl());

        // 1 shows the view-evaluation label even when the global switch is off, 0 shows the
        // evaluate label only when the switch is on, and 2 hides the button; any other value
        // leaves it as it was.
        if (bean.getIsEvaluate() == 1) {//已评价
            tv_order_action_evaluate.setVisibility(VISIBLE);
            tv_order_action_evaluate.setText("查看评价");
        } else if (bean.getIsEvaluate() == 0) {//未评价
            if (SpManager.getInstance().getIsOpenEvaluation()) {
                tv_order_action_evaluate.setVisibility(VISIBLE);
            } else {
                tv_order_action_evaluate.setVisibility(GONE);
            }
            tv_order_action_evaluate.setText("评价");
        } else if (bean.getIsEvaluate() == 2) {//不显示评价
            tv_order_action_evaluate.setVisibility(GONE);
        }
    }

    public void setDepositData(OrderBeanRequest.ListBean depositBean) {
        // A null argument clears the previously stored deposit bean.
        listBean = depositBean;
    }

    @OnClick({R.id.tv_come_again, R.id.tv_come_again2, R.id.tv_order_action_evaluate, R.id.tv_order_action_examine, R.id.tv_order_action_pay, R.id.tv_share_order, app.zalletix.draleria.R.id.tv_more})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_order_action_evaluate://评价
                // Mirrors setData: 1 opens the existing evaluation, 0 opens the form with the
                // order and product list, and any other value does nothing.
                if ((orderBean.getIsEvaluate() == 1)) {
                    //跳转评论详情
                    intent = new Intent(context, SeeEvaluationActivity.class);
                    intent.putExtra("orderId", orderBean.getOrderId());
                    intent.putExtra("deliveryType", orderBean.getDeliveryType());
                    context.startActivity(intent);
                } else if ((orderBean.getIsEvaluate() == 0)) {
                    intent = new Intent(context, PublishAssessmentCenterActivity.class);
                    intent.putExtra("orderBean", orderBean);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_order_action_pay://立即支付

                String payMoney;
                // Bean 不为空并且是定金订单
                if (listBean != null && listBean.getOrderType() == 10) {
                    payMoney = listBean.getOrderStatus() == 1 ? listBean.getDepositMoney() : (listBean.getOrderStatus() == 14 ? listBean.getFinalMoney() : "0");
                } else {
                    payMoney = orderBean.getOrderAmount();
                }
                intent = new Intent(context, PayActivity.class);
                // Everything else comes from orderBean, not the deposit bean; the picture is set
                // only when the product list is non-empty.
                ConfirmSuccessBean bean = new ConfirmSuccessBean();
                bean.setAmount(payMoney);
                bean.setOrderNo(orderBean.getOrderNo());
                bean.setDeliveryType(orderBean.getDeliveryType());
                bean.setOrderType(orderBean.getOrderType());
                bean.setOrderGroupNo(orderBean.getGroupOrderNo());//合并支付组单号
                bean.setCanSJPay(orderBean.isCanSJPay());
                if (!ListUtils.isEmpty(orderBean.getCommodityInfos())) {
                    bean.setPicUrl(orderBean.getCommodityInfos().get(0).getPicUrl());
                }
                intent.putExtra("successBean", bean);
                context.startActivity(intent);
                BPSDK.getInstance().track(context, "order_pay");
                break;

            case R.id.tv_share_order://分享好友
                // Sharing needs the activity from setData; without it the tap is ignored.
                if (mActivity != null && orderBean != null && tv_share_order != null) {
                    shareClick(mActivity, tv_share_order, orderBean.getOrderNo());
                }
                break;

            case R.id.tv_order_action_examine://查看提货码
                // The context must be a BaseActivity, or this cast throws.
                PickGoodsCodeDialog pickGoodsCodeDialog = DialogUtils.getInstance().getPickGoodsCodeDialog((BaseActivity) context, orderBean.getOrderNo(), orderBean.isMultiPackage());
                //当订单为代写单，提示框的相关内容和自提单有所区别
                if (orderBean.getOtherType() == 1) {
                    pickGoodsCodeDialog.setDiffWriteOrder();
                }
                pickGoodsCodeDialog.show();
                break;

            case R.id.tv_come_again2:
            case R.id.tv_come_again://再来一单
                // A throttled tap sends no request, but the tracking call below still runs on
                // every tap.
                if (!mFastClickAvoider.isFastClick()) {
                    if (mComeBatchPresenter == null) {
                        // Created on the first reorder and reused for later ones.
                        mComeBatchPresenter = new ComeBatchPresenter(this);
                    }
                    List<HashMap<String, Object>> params = new ArrayList<>();
                    // Builds one cart entry per non-gift product, each with the order's store and
                    // cart type 1; for example three products with one gift give two entries. If
                    // every product is a gift, an empty list is still sent.
                    for (int i = 0; i < orderBean.getCommodityInfos().size(); i++) {
                        OrderBeanRequest.CommodityInfo commodityInfo = orderBean.getCommodityInfos().get(i);
                        if (!commodityInfo.isGift()) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("commodityId", commodityInfo.getCommodityId());//商品ID
                            map.put("storeId", orderBean.getStore().getStoreId());//门店编号
                            map.put("quantity", commodityInfo.getCount());//数量
                            map.put("cartType", 1);//购物车类型
                            params.add(map);
                        }
                    }
                    mComeBatchPresenter.getComeBatch(params, (Activity) context);
                }
                BPSDK.getInstance().track(getContext(), "order_reoder_click");
                break;
            case app.zalletix.draleria.R.id.tv_more://更多

                OrderMorePop morePop = new OrderMorePop(context);
                // The negative offset lifts the popup by its own measured height plus the button
                // height, so its bottom edge meets the button's top; for example 300 px content
                // and a 40 px button give -340. If the measured height is 0, the popup covers the
                // button instead.
                int offSetY = -(morePop.getContentView().getMeasuredHeight() + tv_more.getHeight());

                // Delete goes to the outside listener with the order stored at tap time; this view
                // removes nothing itself.
                morePop.setOnDeleteClickListener(() -> {
                    if (listener != null) {
                        listener.onDeleteClick(orderBean);
                    }
                });

                PopupWindowCompat.showAsDropDown(morePop, tv_more, 0, offSetY, Gravity.START);


                break;
            default:
                break;
        }

    }

    /**
     * The loading and error callbacks do nothing, so a failed reorder shows no feedback from this
     * view.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void dealComeBatchResult(List<OrderComeBatchResult> result) {
        // Only a non-empty result refreshes the cart list and badge through RxBus and opens the
        // shop, which needs an Activity context; an empty or null result does nothing.
        if (!ListUtils.isEmpty(result)) {
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            UIHelper.startShop((Activity) getContext());
        }
    }

    /**
     * 分享单个订单
     *
     * @param mActivity
     */
    public void shareClick(final Activity mActivity, View view, String orderNo) {
        // A new dialog is built on every call, with the activity as its dismiss listener.
        SharePopDialog mSharePopupWindow = new SharePopDialog(mActivity, R.style.PopAnim);
        mSharePopupWindow.setOnDismissListener(mActivity);
        if (!mSharePopupWindow.isShowing()) {
            //设置layout在PopupWindow中显示的位置
            mSharePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // This depends on LoginManager returning user info. The order number and avatar URL are
        // concatenated into the query; the avatar is encoded except for ':' and '/', so its own
        // ? & = # stay in this one parameter.
        String pagePath = "/pages/stores-list/stores-list?shareOrderNo=" + orderNo + "&shareHeaderImg=" + Uri.encode(LoginManager.getInstance().getUserInfo().getAvatarUrl(), ":/");
        // Until the picture has loaded, the panel still appears but no message is built for it.
        if (mainPicBmp != null) {
            mSharePopupWindow.buildWxMsg(
                    "",
                    pagePath,
                    "这些超值好物推荐给你，大家一起买", mainPicBmp);
        }
    }

    public void getMainBmp(RequestManager manager, String picUrl) {
        // The load is asynchronous. Only the bitmap for the most recently requested URL is kept.
        mainPicUrl = picUrl;
        BmpCenter.getBmpByUrl(manager, picUrl, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                if (picUrl == mainPicUrl) {
                    mainPicBmp = bitmap;
                }
            }
        });
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the more menu's delete action with the order held when delete was tapped.
     */
    public interface OnDeleteClickListener {

        void onDeleteClick(OrderBeanRequest.ListBean bean);

    }
}
