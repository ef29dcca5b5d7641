/*
 * Renders the row of action buttons under one order and carries out each button's action. A caller
 * picks the buttons for the order's state with one of the setVisible methods. setData stores the
 * order and its commodity list, and it must run before setVisibleUnDeliver, setVisibleDeliver or
 * any click, because they read the stored order. A click starts another screen, shows a dialog,
 * passes the confirm action to the registered onListener, or sends the order's non-gift items to
 * ComeBatchPresenter. The presenter's reply comes back through dealComeBatchResult, since this
 * view is its ComeBatchContract.View.
 */
package app.zalletix.view.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.EvaluateConfigBean;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.order.ComeBatchContract;
import app.zalletix.presenter.order.ComeBatchPresenter;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity;
import app.zalletix.zpage.me.activity.SeeEvaluationActivity;
import app.zalletix.zpage.pay.PayActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeetActionView extends RelativeLayout implements View.OnClickListener, ComeBatchContract.View {
    @BindView(R.id.tv_come_again)
    TextView tv_come_again;

    @BindView(R.id.tv_order_action_pay)
    TextView tv_order_action_pay;

    @BindView(R.id.tv_order_action_examine)
    TextView tv_order_action_examine;

    @BindView(R.id.tv_order_action_evaluate)
    TextView tv_order_action_evaluate;

    /**
     * Bound to the confirm id even though the field name differs; onClick matches on
     * R.id.tv_order_action_confirm.
     */
    @BindView(R.id.tv_order_action_confirm)
    TextView tv_order_action_affirm;

    @BindView(R.id.tv_come_again2)
    TextView tv_come_again2;

    /**
     * Created on the first reorder tap, so a view whose reorder buttons are never tapped never
     * builds a presenter.
     */
    private ComeBatchPresenter mComeBatchPresenter;
    /**
     * One avoider is shared by both reorder buttons, so a quick second tap on either one sends no
     * second request.
     */
    private FastClickAvoider mFastClickAvoider;
    /**
     * Assigned only in setData and null until then; every click branch except default reads it.
     */
    private OrderBeanRequest.ListBean orderBean;
    private ArrayList<CommodityInfo> data;
    /**
     * onClick casts this to Activity and BaseActivity, so the view must be created with such a
     * context.
     */
    private Context context;

    public SeetActionView(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public SeetActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public SeetActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Inflating with this view as the root makes the buttons its children. The returned view is
     * this same layout, so ButterKnife binds the annotated fields and click handler here.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_order_action, this);
        ButterKnife.bind(view, this);

        if (mFastClickAvoider == null) {
            mFastClickAvoider = new FastClickAvoider();
        }
    }


    /**
     * Unpaid order: only the pay button shows.
     */
    public void setVisibleUnpay() {
        tv_order_action_pay.setVisibility(VISIBLE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
    }

    /**
     * Cancelled order: only the first reorder button shows.
     */
    public void setVisibleCancel() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
    }

    /**
     * Shows the first reorder button, and also the pick-goods-code button when the delivery type
     * is 3; reads orderBean, so setData must have run.
     */
    public void setVisibleUnDeliver() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
        if (orderBean.getDeliveryType() == 3) {
            tv_order_action_examine.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the second reorder button, and also the confirm button only when the delivery type is
     * 1; for example, type 3 leaves just tv_come_again2.
     */
    public void setVisibleDeliver() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(GONE);
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(VISIBLE);
        tv_order_action_affirm.setVisibility(GONE);
        if (orderBean.getDeliveryType() == 1) {
            tv_order_action_affirm.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows evaluate and the first reorder button, replacing whatever visibility setData chose for
     * evaluate if called after it.
     */
    public void setVisibleFinish() {
        tv_order_action_pay.setVisibility(GONE);
        tv_order_action_examine.setVisibility(GONE);
        tv_order_action_evaluate.setVisibility(VISIBLE);
        tv_come_again.setVisibility(VISIBLE);
        tv_come_again2.setVisibility(GONE);
        tv_order_action_affirm.setVisibility(GONE);
    }

    /**
     * Hides only the two reorder buttons and leaves the rest as the previous setVisible call set
     * them, so call it after that method.
     */
    public void setYiye() {
        tv_come_again.setVisibility(GONE);
        tv_come_again2.setVisibility(GONE);
    }

    /**
     * Stores the order and its items, then sets the evaluate button by the order's isEvaluate
     * value. The list must be an ArrayList, since it is cast directly. Each setVisible method also
     * sets the evaluate button's visibility, so calling one after this overrides the choice made
     * here.
     */
    public void setData(OrderBeanRequest.ListBean orderBean, List<CommodityInfo> list) {
        this.orderBean = orderBean;
        this.data = (ArrayList<CommodityInfo>) list;
        //评价功能控制 0：未评价，1：已评价
        if (orderBean.getIsEvaluate() == 0) {
            List<EvaluateConfigBean> evaluateConfigList = orderBean.getStore().getEvaluateConfigList();
            // The global switch from SpManager comes before the store config: when it is off, the
            // button is hidden and the method returns without setting its text.
            if (!SpManager.getInstance().getIsOpenEvaluation()) {
                tv_order_action_evaluate.setVisibility(GONE);
                return;
            }
            // Only the first config entry of type 1 decides; with no such entry, or an empty list,
            // the visibility stays as it was.
            if (!ListUtils.isEmpty(evaluateConfigList)) {
                for (int i = 0; i < evaluateConfigList.size(); i++) {
                    if (evaluateConfigList.get(i).getType() == 1) {
                        if (evaluateConfigList.get(i).isOpen()) {
                            tv_order_action_evaluate.setVisibility(VISIBLE);
                        } else {
                            tv_order_action_evaluate.setVisibility(GONE);
                        }
                        break;
                    }
                }
            }
            tv_order_action_evaluate.setText("    评价    ");
        } else if (orderBean.getIsEvaluate() == 1) {
            tv_order_action_evaluate.setText("查看评价");
        } else if (orderBean.getIsEvaluate() == 2) {
            tv_order_action_evaluate.setVisibility(GONE);
        }
    }

    /**
     * Dispatches each bound button by id. The confirm, evaluate and pay branches only hand data to
     * a listener or to a new screen, while a reorder tap starts a network call through the
     * presenter.
     */
    @Override
    @OnClick({R.id.tv_come_again, R.id.tv_come_again2, R.id.tv_order_action_confirm, R.id.tv_order_action_evaluate, R.id.tv_order_action_examine, R.id.tv_order_action_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_action_confirm:
                // With no listener registered, the confirm tap does nothing.
                if (listener != null) {
                    listener.OnListener(String.valueOf(orderBean.getOrderId()), String.valueOf(orderBean.getDeliveryType()));
                }
                break;
            case R.id.tv_come_again:
            case R.id.tv_come_again2:
                //再来一单
                if (!mFastClickAvoider.isFastClick()) {
                    if (mComeBatchPresenter == null) {
                        mComeBatchPresenter = new ComeBatchPresenter(this);
                    }
                    List<HashMap<String, Object>> commodityInfoList = new ArrayList<>();
                    // Gift lines are skipped, so an order of three lines with one gift sends two
                    // maps, each with the order's store id and cartType 1.
                    for (int i = 0; i < orderBean.getCommodityInfos().size(); i++) {
                        OrderBeanRequest.CommodityInfo commodityInfo = orderBean.getCommodityInfos().get(i);
                        if (!commodityInfo.isGift()) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("commodityId", commodityInfo.getCommodityId());
                            map.put("storeId", orderBean.getStore().getStoreId());
                            map.put("quantity", commodityInfo.getCount());
                            map.put("cartType", 1);
                            commodityInfoList.add(map);
                        }
                    }
                    // The result is delivered later to dealComeBatchResult.
                    mComeBatchPresenter.getComeBatch(commodityInfoList, ((Activity) context));
                }
                break;
            case R.id.tv_order_action_evaluate:
                //评价 0：未评价，1：已评价
                if (orderBean.getIsEvaluate() == 0) {
                    Intent intent = new Intent(context, PublishAssessmentCenterActivity.class);
                    intent.putExtra("orderBean", orderBean);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                } else if (orderBean.getIsEvaluate() == 1) {
                    Intent intent = new Intent(context, SeeEvaluationActivity.class);
                    intent.putExtra("orderId", orderBean.getOrderId());
                    intent.putExtra("deliveryType", orderBean.getDeliveryType());
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_order_action_examine:
                // Requires the context to be a BaseActivity; the dialog gets the order number and
                // the multi-package flag.
                DialogUtils.getInstance().getPickGoodsCodeDialog((BaseActivity) context, orderBean.getOrderNo(), orderBean.isMultiPackage()).show();
                break;
            case R.id.tv_order_action_pay:
                Intent intent = new Intent(context, PayActivity.class);
                ConfirmSuccessBean bean = new ConfirmSuccessBean();
                bean.setAmount(orderBean.getOrderAmount());
                bean.setOrderNo(orderBean.getOrderNo());
                bean.setDeliveryType(orderBean.getDeliveryType());
                bean.setOrderType(orderBean.getOrderType());
                bean.setOrderGroupNo(orderBean.getGroupOrderNo());
                // picUrl is left unset when the order has no commodities; otherwise the first
                // item's picture is used.
                if (!ListUtils.isEmpty(orderBean.getCommodityInfos())) {
                    bean.setPicUrl(orderBean.getCommodityInfos().get(0).getPicUrl());
                }
                intent.putExtra("successBean", bean);
                context.startActivity(intent);
                // The pay event is tracked after the pay screen is started.
                BPSDK.getInstance().track(context,"order_pay");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the number as the dialog text with cancel and call buttons in the same blue. Call
     * dismisses the dialog and opens the dialer with a tel: URI, so the user still places the
     * call.
     */
    private void showHintDialog(String phoneNum) {
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(context, phoneNum, "", "取消", "呼叫", null);
        hintDialog.setLeftColor(Color.parseColor("#007aff"));
        hintDialog.setRightColor(Color.parseColor("#007aff"));
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        hintDialog.show();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void dealComeBatchResult(List<OrderComeBatchResult> orderComeBatchResultList) {
        if (!ListUtils.isEmpty(orderComeBatchResultList)) {
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            UIHelper.startShop((Activity) getContext());
        }
    }

    /**
     * Set through setListener and read only by the confirm branch of onClick.
     */
    private onListener listener;

    public interface onListener {
        void OnListener(String orderId, String deliverType);
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
