/*
 * A row of action buttons for one group-buy order in a list, built on a RelativeLayout. setData
 * reads the order's status, group-finish flag and delivery type. From these it chooses which
 * buttons show, their text, and a string tag on each button. The shared click handler then
 * dispatches on that tag to reorder, pay, invite friends, cancel, confirm receipt, show the pickup
 * code or evaluate. The cancel and receipt presenters are created lazily and report back through
 * the view interfaces this class implements, which show a toast and post a GroupOrderEvent on
 * RxBus. setData must run before any click, since every handler reads the stored order; it also
 * starts loading the first commodity's picture used by the share button.
 */
package app.zalletix.zpage.order.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.GroupInfoBean;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.order.OrderReceiptGoodsPresenter;
import app.zalletix.presenter.order.OrderReceiptGoodsView;
import app.zalletix.presenter.order.contact.OrderCancelContact;
import app.zalletix.presenter.order.presenter.OrderCancelOrderPresenter;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity;
import app.zalletix.zpage.me.activity.SeeEvaluationActivity;
import app.zalletix.zpage.order.group.event.GroupOrderEvent;
import app.zalletix.zpage.order.widget.OrderMorePop;
import app.zalletix.zpage.pay.PayActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces so that OrderReceiptGoodsPresenter and
 * OrderCancelOrderPresenter can be built with this as their callback target.
 */
public class GroupOrderActionView extends RelativeLayout implements OrderReceiptGoodsView, OrderCancelContact.View {


    /**
     * The text of tvLeft and tvMain is only a label; the tag that setData puts on each decides
     * what OnClick does.
     */
    @BindView(R.id.tv_group_action_left)
    TextView tvLeft;
    @BindView(R.id.tv_group_action_main)
    TextView tvMain;
    /**
     * Handlers cast this to Activity, and in the pickup-code path to BaseActivity, so the view
     * must be inflated from such a context or those casts throw.
     */
    private Context mContext;
    private OrderReceiptGoodsPresenter receiptGoodsPresenter;
    /**
     * The order last given to setData; it stays null until then, and every click path reads it.
     */
    private OrderBeanRequest.ListBean orderBean;
    private OrderCancelOrderPresenter orderCancelOrderPresenter;
    private FastClickAvoider mFastClickAvoider;
    /**
     * Filled asynchronously by getMainBmp(RequestManager, String); shareClick builds its message
     * only when this is non-null.
     */
    private Bitmap mainPicBmp;
    @BindView(R.id.tv_share_order)
    TextView tv_share_order;
    @BindView(app.zalletix.draleria.R.id.tv_more)
    TextView tv_more;

    /**
     * Created on the first invite share and reused afterwards, unlike shareClick, which makes a
     * new dialog on each call.
     */
    private SharePopDialog sharePopDialog;

    /**
     * Receives the delete request from the more-menu popup; it may be null, in which case the
     * delete tap does nothing.
     */
    private OnDeleteClickListener listener;

    public GroupOrderActionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public GroupOrderActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public GroupOrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        mFastClickAvoider = new FastClickAvoider();
        View view = LayoutInflater.from(mContext).inflate(R.layout.action_group_order_list, this);
        ButterKnife.bind(view, this);

        tv_more.setOnClickListener(view1 -> {
            OrderMorePop pop = new OrderMorePop(getContext());
            // A negative y offset lifts the popup above tv_more instead of dropping it below. For
            // example, a measured content height of 200 and a button height of 40 give -240.
            int toY = -(pop.getContentView().getMeasuredHeight() + tv_more.getHeight());
            // The delete tap is ignored until an order has been set, and then the current order is
            // handed to the listener.
            pop.setOnDeleteClickListener(() -> {
                if(orderBean == null) {
                    return;
                }

                if (null != listener) {
                    listener.onDeleteClick(orderBean);
                }
            });
            PopupWindowCompat.showAsDropDown(pop, tv_more, 0, toY, Gravity.START);
        });

        tv_share_order.setOnClickListener(v -> {
            // These guards stop the share from running before setData, and protect the Activity
            // cast below from a null context.
            if (getContext() == null || orderBean == null || tv_share_order == null) {
                return;
            }
            shareClick((Activity) getContext(), tv_share_order, orderBean.getOrderNo());
        });
    }

    /**
     * Each matched branch sets the visibility of the row and its buttons, plus texts and tags, for
     * one status combination. A combination that matches no branch leaves those settings
     * unchanged. leftTv is an outside status label that may be null, so every write to it is
     * guarded.
     */
    public void setData(OrderBeanRequest.ListBean order, TextView leftTv) {

        this.orderBean = order;
        int status = order.getOrderStatus();
        int groupFinish = order.getGroupFinish();
        int deliverType = order.getDeliveryType();

        // An empty commodity list skips the image load; otherwise only the first item's picture is
        // loaded.
        if (order.getCommodityInfos().size() > 0) {
            getMainBmp(Glide.with(getContext()), order.getCommodityInfos().get(0).getPicUrl());
        }

        // Status 1 is the only state with two tagged actions, cancel and pay, and it hides both
        // share and more.
        if (status == 1) {//待付款
            setVisibility(VISIBLE);
            tvLeft.setVisibility(VISIBLE);
            tvMain.setVisibility(VISIBLE);
            tv_share_order.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            tvLeft.setText("取消订单");
            tvMain.setText("去付款");
            tvLeft.setTag("cancel");
            tvMain.setTag("pay");
            if (leftTv != null)
                leftTv.setText("待支付");
        } else if (status == 3 && groupFinish == 0) {//待成团
            setVisibility(VISIBLE);
            tvLeft.setVisibility(GONE);
            tvMain.setVisibility(VISIBLE);
            tv_share_order.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            tvMain.setText("邀请好友");
            tvMain.setTag("invite");
            if (leftTv != null)
                leftTv.setText("待分享");
        } else if ((status == 3 || status == 5) && groupFinish == 1) {//待发货 待收货
            setVisibility(VISIBLE);
            tv_share_order.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.GONE);
            if (deliverType == 1) {//快递
                // In status 3 the left button is hidden, but its "goods" tag is still set below;
                // it only becomes clickable in status 5.
                if (status == 3) {
                    tvLeft.setVisibility(View.GONE);
                    tvMain.setVisibility(View.VISIBLE);
                    tvMain.setText("再来一单");
                } else {
                    tvLeft.setVisibility(VISIBLE);
                    tvMain.setVisibility(VISIBLE);
                    tvLeft.setText("确认收货");
                    tvMain.setText("再来一单");
                }
                tvLeft.setTag("goods");
                tvMain.setTag("again");
                if (leftTv != null) {
                    if (status == 3)
                        leftTv.setText("待发货");
                    else
                        leftTv.setText("待收货");
                }
            } else if (deliverType == 2) {//配送
                tvLeft.setVisibility(GONE);
                tvMain.setVisibility(VISIBLE);
                tvMain.setText("再来一单");
                tvMain.setTag("again");
                if (leftTv != null) {
                    if (status == 3)
                        leftTv.setText("待发货");
                    else
                        leftTv.setText("配送中");
                }
            } else {//自提
                // Any delivery type other than 1 or 2 gets the "code" tag, which opens the
                // pickup-code dialog.
                tvLeft.setVisibility(VISIBLE);
                tvMain.setVisibility(VISIBLE);
                tvLeft.setText("查看自提码");
                tvMain.setText("再来一单");
                tvLeft.setTag("code");
                tvMain.setTag("again");
                if (leftTv != null)
                    leftTv.setText("待自提");
            }
        } else if (status == 6 && groupFinish == 1) { //已完成
            setVisibility(VISIBLE);
            tv_share_order.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            // isEvaluate 0 adds the "evaluate" action on the left; any other value leaves only
            // reorder.
            if (order.getIsEvaluate() == 0) {//未评价
                tvLeft.setVisibility(VISIBLE);
                tvMain.setVisibility(VISIBLE);
                tvLeft.setText("评价");
                tvMain.setText("再来一单");
                tvLeft.setTag("evaluate");
                tvMain.setTag("again");
            } else {//已评价
                tvLeft.setVisibility(GONE);
                tvMain.setVisibility(VISIBLE);
                tvMain.setText("再来一单");
                tvMain.setTag("again");
            }
            if (leftTv != null)
                leftTv.setText("已完成");
        } else if (status == 13 && groupFinish == 1) {//售后中
            tvLeft.setVisibility(GONE);
            tvMain.setVisibility(GONE);
            setVisibility(GONE);
            if (leftTv != null)
                leftTv.setText("售后中");
        } else if (status == 13 && groupFinish == 2) {//未成团退款中
            tvLeft.setVisibility(GONE);
            tvMain.setVisibility(GONE);
            setVisibility(GONE);
            if (leftTv != null)
                leftTv.setText("退款中");
        } else if (status == 6 && groupFinish == 2) { //组团失败已退款
            tvLeft.setVisibility(GONE);
            tvMain.setVisibility(GONE);
            tv_share_order.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            setVisibility(GONE);
            if (leftTv != null)
                leftTv.setText("退款成功");
        } else if (status == 2) { //已取消
            setVisibility(VISIBLE);
            tv_share_order.setVisibility(View.GONE);
            tv_more.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(GONE);
            tvMain.setVisibility(VISIBLE);
            tvMain.setText("再来一单");
            tvMain.setTag("again");
            if (leftTv != null)
                leftTv.setText("已取消");

        }
    }


    /**
     * Both ids fall into one case, so the action comes from the tag alone. A repeated tap that
     * FastClickAvoider flags as too fast returns before anything runs.
     */
    @OnClick({R.id.tv_group_action_left, R.id.tv_group_action_main})
    public void OnClick(View v) {
        if (mFastClickAvoider.isFastClick()) return;
        String tag = (String) v.getTag();

        switch (v.getId()) {
            case R.id.tv_group_action_left:
            case R.id.tv_group_action_main:
                if (StringUtils.isEquals("again", tag)) {
                    // Sends the order's store id and the first commodity id, parsed to int, to
                    // resolve a goods id. The first id returned opens goods detail, and an empty
                    // result does nothing. The tracking call below fires at once, without waiting
                    // for this response.
                    NetFactory.SERVICE_API.getGoodsIdSwitchStoreId(new GoodsStoreModule(Collections.singletonList(orderBean.getStore().getStoreId()), Collections.singletonList(BaseParser.parseInt(orderBean.getCommodityInfos().get(0).getCommodityId()))))
                            .subscribe(new SuccessObserver<List<Long>>() {
                                @Override
                                public void onSuccess(List<Long> listData) {
                                    if (ListUtils.isEmpty(listData)) {
                                        return;
                                    }
                                    UIHelper.startGoodsDetail((Activity) mContext, String.valueOf(listData.get(0)));
                                }
                            });
                    BPSDK.getInstance().track(mContext, "order_reoder_click");
                } else if (StringUtils.isEquals("pay", tag)) {
                    // Copies amount, order number, type, delivery type and group order number into
                    // a ConfirmSuccessBean for PayActivity. The picture URL is added only when
                    // there is at least one commodity.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    ConfirmSuccessBean bean = new ConfirmSuccessBean();
                    bean.setAmount(orderBean.getOrderAmount());
                    bean.setOrderNo(orderBean.getOrderNo());
                    bean.setOrderType(orderBean.getOrderType());
                    bean.setDeliveryType(orderBean.getDeliveryType());
                    bean.setOrderGroupNo(orderBean.getGroupOrderNo());
                    if (!ListUtils.isEmpty(orderBean.getCommodityInfos())) {
                        bean.setPicUrl(orderBean.getCommodityInfos().get(0).getPicUrl());
                    }
                    intent.putExtra("successBean", bean);
                    mContext.startActivity(intent);
                    BPSDK.getInstance().track(mContext, "order_pay");
                } else if(StringUtils.isEquals("invite", tag)) { //邀请好友
                    // Starts an async chain: group info, then the commodity bitmap, then
                    // shareGroup shows the dialog.
                    getShareData();
                } else if (StringUtils.isEquals("cancel", tag)) {
                    // The presenter must exist before cancelOrder runs, because the dialog's
                    // confirm callback uses it.
                    if (orderCancelOrderPresenter == null) {
                        orderCancelOrderPresenter = new OrderCancelOrderPresenter(this);
                    }
                    cancelOrder();
                } else if (StringUtils.isEquals("goods", tag)) {
                    if (receiptGoodsPresenter == null) {
                        receiptGoodsPresenter = new OrderReceiptGoodsPresenter(this);
                    }
                    // The outcome arrives through receiptGoodsSuccess or onError.
                    receiptGoodsPresenter.requestGoods(orderBean.getOrderNo(), (Activity) mContext);
                } else if (StringUtils.isEquals("code", tag)) {
                    // The pickup-code dialog needs a BaseActivity and takes the order's
                    // multi-package flag.
                    DialogUtils.getInstance().getPickGoodsCodeDialog((BaseActivity) mContext, orderBean.getOrderNo(), orderBean.isMultiPackage()).show();
                } else if (StringUtils.isEquals("evaluate", tag)) {
                    // Only isEvaluate values 1 and 0 lead anywhere: 1 views the existing
                    // evaluation by order id, 0 opens the publish screen, and any other value does
                    // nothing.
                    if (orderBean.getIsEvaluate() == 1) {//查看评价
                        Intent intent = new Intent(mContext, SeeEvaluationActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        intent.putExtra("deliveryType", orderBean.getDeliveryType());
                        mContext.startActivity(intent);
                    } else if (orderBean.getIsEvaluate() == 0) {//发布评价
                        Intent intent = new Intent(mContext, PublishAssessmentCenterActivity.class);
                        intent.putExtra("orderBean", orderBean);
                        intent.putExtra("data", dealEvaluateData());
                        mContext.startActivity(intent);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Records a tracking event and asks for confirmation. Only the right button sends the cancel
     * request, and its result comes back through cancelOrderSuccess or onError.
     */
    private void cancelOrder() {
        BPSDK.getInstance().track(mContext, "order-unfinished_icon_click");
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(mContext, "取消订单",
                "您确定要取消订单吗？",
                "再想想", "确定", null);
        hintDialog.setLeftColor(Color.parseColor("#007aff"));
        hintDialog.setRightColor(Color.parseColor("#007aff"));
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                orderCancelOrderPresenter.cancerOrder(orderBean.getOrderNo(), (Activity) mContext);
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        hintDialog.show();
    }

    /**
     * Shows the shared dialog at the bottom of the root view, then builds a share message. Its
     * path carries the Gson JSON of store, commodity, sharer and group order data in the info
     * parameter, and the bitmap from getMainBmp is attached as the image.
     */
    private void shareGroup(GroupInfoBean item, Bitmap map) {
        if (sharePopDialog == null) {
            sharePopDialog = new SharePopDialog((Activity) mContext, R.style.PopAnim);
            sharePopDialog.setOnDismissListener((Activity) mContext);
        }
        if (!sharePopDialog.isShowing()) {
            sharePopDialog.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }

        Map<String, Object> map1 = new HashMap<>();
        // The store id comes from Constants, not from the order's own store; the commodity ids
        // come from the order's first commodity.
        map1.put("storeId", Constants.getStoreId());
        map1.put("commodityId", orderBean.getCommodityInfos().get(0).getCommodityId());
        map1.put("storeCommodityId", orderBean.getCommodityInfos().get(0).getStoreCommodityId());
        map1.put("isShare", true);
        map1.put("shareCustomerId", LoginManager.getInstance().getUserInfo().getCustomerId());
        map1.put("groupOrderNo", orderBean.getGroupOrderNo());
        String path = "/pageGroup/sharePage/sharePage?info=" + new Gson().toJson(map1);
        // The title is filled from the group info. For example, needPeopleNum 2, finalPrice 9.9
        // and name "X" give "【仅剩2个名额】我9.9元拼了X".
        String title = String.format("【仅剩%s个名额】我%s元拼了%s", item.getNeedPeopleNum(), item.getFinalPrice(), item.getCommodityName());
        sharePopDialog.buildWxMsg("", path, title, map);

    }

    /**
     * This overload loads the group commodity image and only then calls shareGroup, so the invite
     * dialog appears once the bitmap has arrived.
     */
    public void getMainBmp(RequestManager with, GroupInfoBean item) {
        BmpCenter.getBmpByUrl(with, item.getCommodityUrl(), new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                shareGroup(item, bitmap);
            }
        });
    }

    private void getShareData(){
        if (orderBean != null) {
            // Fetches group info by the order's group order number; a null result ends the chain
            // without showing anything.
            NetFactory.SERVICE_API.getGroupInfo(orderBean.getGroupOrderNo())
                    .subscribe(new SuccessObserver<GroupInfoBean>() {
                        @Override
                        public void onSuccess(GroupInfoBean item) {
                            if(item!=null){
                                getMainBmp(Glide.with(mContext), item);
                            }
                        }
                    });
        }
    }

    /**
     * OrderBeanRequest.CommodityInfo转换CommodityInfo
     */
    public ArrayList<CommodityInfo> dealEvaluateData() {
        // Builds one CommodityInfo per order commodity, in the same order, copying the fields one
        // by one. An empty list gives an empty ArrayList, which is passed as the "data" extra.
        List<OrderBeanRequest.CommodityInfo> commodityInfos = orderBean.getCommodityInfos();
        ArrayList<CommodityInfo> infos = new ArrayList<>();
        for (int i = 0; i < commodityInfos.size(); i++) {
            CommodityInfo commodityInfo = new CommodityInfo();
            commodityInfo.setCommodityId(commodityInfos.get(i).getCommodityId());
            commodityInfo.setCommodityNo(commodityInfos.get(i).getCommodityNo());
            commodityInfo.setCount(commodityInfos.get(i).getCount());
            commodityInfo.setFinalPrice(commodityInfos.get(i).getFinalPrice());
            commodityInfo.setGift(commodityInfos.get(i).isGift());
            commodityInfo.setName(commodityInfos.get(i).getName());
            commodityInfo.setOrderFee(commodityInfos.get(i).getOrderFee());
            commodityInfo.setWeight(commodityInfos.get(i).getWeight());
            commodityInfo.setPicUrl(commodityInfos.get(i).getPicUrl());
            commodityInfo.setPrice(commodityInfos.get(i).getPrice());
            commodityInfo.setPicUrl(commodityInfos.get(i).getPicUrl());
            commodityInfo.setScore(commodityInfos.get(i).getScore());
            commodityInfo.setAnonymity(commodityInfos.get(i).getAnonymity());
            commodityInfo.setContent(commodityInfos.get(i).getContent());
            infos.add(commodityInfo);
        }
        return infos;
    }

    /**
     * This view shows no loading UI, so the presenters' loading callbacks do nothing.
     */
    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Posts GroupOrderEvent(true) on the default RxBus so its subscribers learn that the order
     * changed.
     */
    @Override
    public void receiptGoodsSuccess(String orderNo) {
        ToastCenter.init().showCenter("收货成功");
        RxBus.getDefault().post(new GroupOrderEvent(true));
    }

    /**
     * Same notification as for receipt, sent after a successful cancel.
     */
    @Override
    public void cancelOrderSuccess(OrderCancleBeanRequest bean) {
        ToastCenter.init().showCenter("订单已取消");
        RxBus.getDefault().post(new GroupOrderEvent(true));
    }

    /**
     * The presenters' error message is shown as a plain toast.
     */
    @Override
    public void onError(String error) {
        ToastUtils.init().show(error);
    }

    /**
     * Creates a fresh dialog on each call and shows it at the bottom of the container. The message
     * is built only if mainPicBmp has already loaded; otherwise the dialog shows without one.
     */
    public void shareClick(Activity activity, View container, String shareOrderNo) {
        SharePopDialog mSharePopDialog;
        mSharePopDialog = new SharePopDialog(activity, R.style.PopAnim);
        mSharePopDialog.setOnDismissListener(activity);
        if (!mSharePopDialog.isShowing()) {
            mSharePopDialog.showAtLocation(container, Gravity.BOTTOM, 0, 0);
        }
        // The order number and the avatar URL are inserted into the query by string
        // concatenation. The avatar is encoded except for ':' and '/', so its own ? & = # stay in
        // this one parameter.
        String path = "/pages/stores-list/stores-list?shareOrderNo=" + shareOrderNo + "&shareHeaderImg=" + Uri.encode(LoginManager.getInstance().getUserInfo().getAvatarUrl(), ":/");
        if(mainPicBmp!= null){
            mSharePopDialog.buildWxMsg("", path, "这些超值好物推荐给你，大家一起买", mainPicBmp);
        }
    }

    /**
     * This overload only stores the bitmap and does not share. Each onNext overwrites mainPicBmp,
     * so the latest bitmap delivered is the one kept.
     */
    public void getMainBmp(RequestManager with, String path) {
        BmpCenter.getBmpByUrl(with, path, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mainPicBmp = bitmap;
            }
        });
    }

    /**
     * Implemented by the list owner to handle deletion of the given order, which this view does
     * not do itself.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(OrderBeanRequest.ListBean bean);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

}
