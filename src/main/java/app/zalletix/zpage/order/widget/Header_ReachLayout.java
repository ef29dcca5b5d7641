/*
 * A header view for an order-details screen of a self-pickup order. It inflates its layout into
 * itself, binds the child views through ButterKnife and fills them with the store, the pickup
 * window, a multi-package notice and pickup-deadline text. One of the bindData overloads must run
 * first: it stores the order in mDetailData, which bindPickBackTimeData and the store-chooser
 * click handlers read later. Call and navigation buttons open dialogs through mActivity, which
 * only the Activity constructor sets. Time-over events from the inner status layout are forwarded
 * to the listener set with setOnHeaderReachListener.
 */
package app.zalletix.zpage.order.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderDetailsDepositBean;
import app.zalletix.entity.resulte.OrderItem;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.view.controls.OrderDetailsTopPickSelfLayout;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.order.activity.MultiPackageActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.prodetails.ChooseStoreActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Several click handlers cast the host to OrderDetailsReachActivity, so this view only works
 * inside that activity.
 */
public class Header_ReachLayout extends FrameLayout  {
    @BindView(R.id.layout_details_status_zt)
    OrderDetailsTopPickSelfLayout layoutDetailsStatusZt;
    @BindView(R.id.iv_call)
            TextView ivCall;
    @BindView(R.id.iv_nav)
    TextView  iv_nav;
    @BindView(app.zalletix.draleria.R.id.tv_store_name)
    TextView  tvStoreName;
    @BindView(R.id.tv_store_adress)
    TextView  tvStoreAdress;
    @BindView(R.id.tv_store)
    TextView tvStore;

    @BindView(R.id.ll_multipackage)
    LinearLayout ll_multipackage;
    @BindView(R.id.tv_multipackage)
    TextView tv_multipackage;
    @BindView(R.id.tv_reach_time)
    TextView tv_reach_time;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_reach_title)
    TextView tv_reach_title;
    @BindView(R.id.tv_write_all)
    TextView tv_write_all;
    @BindView(R.id.tvLookMoreWriteOffStore)
    TextView tvLookMoreWriteOffStore;

    /**
     * Set only by the Activity constructor. Views built from XML leave it null, and the call and
     * navigation dialogs then have no activity to use.
     */
    private Activity mActivity;

    /**
     * The write-off store that the chooser opens with as its current choice. Both bindWriteData
     * overloads replace it.
     */
    private WriteStoreVo.ListBean selectedWriteStoreVo;

    @BindView(R.id.tv_temp)
    TextView tv_temp;

    //自提超时处理开关
    private boolean isOpenReach = SpManager.getInstance().getIsSelfPickOrderCancelDays();
    /**
     * Called without a null check when the inner layout reports time-over, so it must be set
     * before that can happen.
     */
    private OnHeaderReachListener mlistener;

    /**
     * The last order passed to bindData. Later methods and click lambdas read this field, not a
     * copy, so they always see the latest bind.
     */
    private OrderDetailsBeanRequest mDetailData;

    public Header_ReachLayout(Activity activity) {
        super(activity);
        this.mActivity = activity;
        init();
    }

    public Header_ReachLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Header_ReachLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Attaching to this FrameLayout (attachToRoot true) makes the layout's views children of this
     * view before ButterKnife looks them up.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_order_details_reach, this, true);
        ButterKnife.bind(this, view);
    }

    public void setTitleViews(FrameLayout syncLayoutPayWhat, LinearLayout syncLayoutTakeWhat, TextView syncTvPayWhat, TextView syncTvTakeWhat, TextView syncTvLastTime) {
        layoutDetailsStatusZt.setTitleViews(syncLayoutPayWhat, syncLayoutTakeWhat, syncTvPayWhat, syncTvTakeWhat, syncTvLastTime);
    }
    /**
     * Needs a prior bindData and an order whose first split has self-pickup info. Without order
     * data, or with the switch off, the notice is hidden. The current time is formatted with
     * DateUtils so it can be compared as a string against bespokeTimeTo. If the window has passed,
     * the message names backTimeVo's overTime as the deadline; otherwise it shows the allowed
     * overDays count.
     */
    public void bindPickBackTimeData(SelfPickBackTimeVo backTimeVo) {
        if (mDetailData==null||!isOpenReach){
            tv_notice.setVisibility(GONE);
            return;
        }
        String currentTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
        String bespokeTimeTo = mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo();
        boolean isTimeOut = DateUtils.isDateOneBigger(currentTime, bespokeTimeTo);
        if (isTimeOut) {
            tv_notice.setVisibility(VISIBLE);
            tv_notice.setText("请在" + backTimeVo.getOverTime() + "前提货，超时将自动退款");
        } else {
            tv_notice.setVisibility(VISIBLE);
            tv_notice.setText("超" + backTimeVo.getOverDays() + "天后未提货,将自动退款");
        }
    }
    /**
     * Switches the header to the write-off store view and shows the first store in the list. The
     * "view more" link appears only when there is more than one store; for three stores it reads
     * "查看3家可核销门店". An empty list changes only the title and visibilities and keeps the old store
     * fields and listeners.
     */
    public void bindWriteData(List<WriteStoreVo.ListBean> writeStoreVos){
        tv_reach_title.setText("核销门店");
        tv_write_all.setVisibility(GONE);
        tvLookMoreWriteOffStore.setVisibility(writeStoreVos.size() > 1 ? VISIBLE : GONE);
        if (writeStoreVos.size()>0){
            selectedWriteStoreVo=writeStoreVos.get(0);
            // The lambda reads selectedWriteStoreVo when tapped, so a store picked later through
            // the single-store overload is sent to the chooser as the current store. It also needs
            // mDetailData with at least one order item.
            tvLookMoreWriteOffStore.setOnClickListener(v -> {
                ChooseStoreActivity.startForOrder((OrderDetailsReachActivity) getContext(),
                        mDetailData.getOrderItems().get(0).getCommodityId(),
                        selectedWriteStoreVo.getStoreId(),
                        mDetailData.getDifStoreNo(),
                        mDetailData.getDifChannelId() + ""
                );
            });
            tvLookMoreWriteOffStore.setText("查看" + writeStoreVos.size() + "家可核销门店");
            tvStore.setText(writeStoreVos.get(0).getDifIndusMerchantName());
            tvStore.setCompoundDrawables(null, null, null, null);
            tvStoreName.setText(writeStoreVos.get(0).getStoreName());
            tvStoreAdress.setText(writeStoreVos.get(0).getStoreAddress());
            ivCall.setOnClickListener(view -> {
                showDialog(writeStoreVos.get(0).getContactMobile());
            });
            iv_nav.setOnClickListener(view -> {
                OrderDetailsReachActivity activity = (OrderDetailsReachActivity) mActivity;
                DialogUtils.getInstance().getNaviDialog(writeStoreVos.get(0).getLat(), writeStoreVos.get(0).getLng())
                        .show(activity.getSupportFragmentManager(), null);
            });
        }
    }

    /**
     * Applies one store, such as a choice made in the chooser, and makes it the current selection.
     * A null store is ignored. Visibility of the "view more" link and of tv_write_all is left as
     * it is.
     */
    public void bindWriteData(WriteStoreVo.ListBean writeStoreVo){
        if (writeStoreVo!=null){
            selectedWriteStoreVo=writeStoreVo;
            tvStore.setText(writeStoreVo.getDifIndusMerchantName());
            tvStoreName.setText(writeStoreVo.getStoreName());
            tvStoreAdress.setText(writeStoreVo.getStoreAddress());
            ivCall.setOnClickListener(view -> {
                showDialog(writeStoreVo.getContactMobile());
            });
            iv_nav.setOnClickListener(view -> {
                OrderDetailsReachActivity activity = (OrderDetailsReachActivity) mActivity;
                DialogUtils.getInstance().getNaviDialog(writeStoreVo.getLat(), writeStoreVo.getLng())
                        .show(activity.getSupportFragmentManager(), null);
            });
            tv_write_all.setOnClickListener(v -> {
                ChooseStoreActivity.startForOrder((OrderDetailsReachActivity) getContext(),
                        mDetailData.getOrderItems().get(0).getCommodityId(),
                        writeStoreVo.getStoreId(),
                        mDetailData.getDifStoreNo(),
                        mDetailData.getDifChannelId() + ""
                );
            });
        }

    }

    /**
     * Returns without changes unless the deposit wrapper, its deposit info and its order details
     * are all non-null. After that it renders the same way as the order-only overload, except that
     * the whole deposit bean goes to the inner status layout.
     */
    public void bindData(TextView tvPickCodeReal, OrderDetailsDepositBean depositBean) {
        if (depositBean == null || depositBean.getDepositInfoBean() == null || depositBean.getDetailsBean() == null) {
            return;
        }
        OrderDetailsBeanRequest data = depositBean.getDetailsBean();
        mDetailData = data;

        ivCall.setOnClickListener(v -> {
            showDialog(mDetailData.getStore().getStoreContact());
        });

        iv_nav.setOnClickListener((View v) -> {
            OrderDetailsReachActivity activity = (OrderDetailsReachActivity) mActivity;
            DialogUtils.getInstance().getNaviDialog(mDetailData.getStore().getLatitude(), mDetailData.getStore().getLongitude())
                    .show(activity.getSupportFragmentManager(), null);
        });

        // The multi-package row is shown only for order status 3 with a non-empty package list. A
        // notSendPackageNum of 0 gives generic text; otherwise the count goes into the message,
        // such as 2 giving "…2个包裹待提货".
        if (mDetailData.getOrderStatus()== 3
                &&mDetailData.getOrderPackage() != null
                &&mDetailData.getOrderPackage().getPackageList()!=null
                ){

            if (mDetailData.getOrderPackage().getPackageList().size() > 0) {
                ll_multipackage.setVisibility(VISIBLE);
                if (mDetailData.getOrderPackage().getNotSendPackageNum() == 0) {
                    tv_multipackage.setText("该订单已拆成多个包裹备货,还有包裹待提货");
                } else {
                    tv_multipackage.setText("该订单已拆成多个包裹备货，" + mDetailData.getOrderPackage().getNotSendPackageNum() + "个包裹待提货");
                }
            }else {
                ll_multipackage.setVisibility(GONE);
            }
        }else {
            ll_multipackage.setVisibility(GONE);
        }

        // The first order split must exist and carry self-pickup info. bespokeTimeTo must contain
        // a space, because split[1] is the text after its first space. For "<date> 18:00", the
        // window shows as bespokeTimeFrom + " - 18:00".
        if (mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo()!=null){
            String[] split = mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo().split(" ");
            String currentTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
            String bespokeTimeTo = mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo();
            boolean isTimeOut = DateUtils.isDateOneBigger(currentTime, bespokeTimeTo);
            // The red "已超时" style needs all four conditions: the window has passed, order status
            // 3, outbound status 6 of the first split, and the switch on. Any other case uses the
            // normal black text.
            if (isTimeOut&&mDetailData.getOrderStatus()==3&&mDetailData.getOrderSplits().get(0).getOutboundStatus()==6&&isOpenReach){
                //已超时
                tv_reach_time.setText("已超时  "+mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeFrom()+" - "+split[1]);
                tv_reach_time.setTextColor(getResources().getColor(R.color.price_color));
            }else {
                //正常
                tv_reach_time.setText(mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeFrom()+" - "+split[1]);
                tv_reach_time.setTextColor(getResources().getColor(R.color.tv_color_black));
            }
        }

        tv_multipackage.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "order detail_multi package_click");
            MultiPackageActivity.start(getContext(), mDetailData.getOrderNo());
        });

        List<OrderDetailsBeanRequest.OrderSplit> orderSplits = mDetailData.getOrderSplits();
        //自取，选择门店
        if (!ListUtils.isEmpty(orderSplits)) {
            OrderDetailsBeanRequest.OrderSplit.SelfPickUpInfo selfPickUpInfo = orderSplits.get(0).getSelfPickUpInfo();
            // When the split has no storeDeliveryInfo JSON, the order's store is used, or a
            // placeholder if there is none. Otherwise Gson parses the JSON into a self-pick
            // config, and its name and address take precedence.
            if (StringUtils.isEmpty(selfPickUpInfo.getStoreDeliveryInfo())) {
                if (mDetailData.getStore() != null) {
                    tvStoreAdress.setText("地址:" + mDetailData.getStore().getStoreAddress());
                    tvStoreName.setText(mDetailData.getStore().getName());
                } else {
                    tvStoreAdress.setText("暂无门店信息");
                    tvStoreName.setText("暂无门店信息");
                }
            } else {
                ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos selfConfigVos = new Gson().fromJson(selfPickUpInfo.getStoreDeliveryInfo(), ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.class);
                tvStoreAdress.setText("地址:" + selfConfigVos.getAddress());
                tvStoreName.setText(selfConfigVos.getName());
            }
        }

        if (mDetailData.getStore() != null) {
            tvStore.setText(mDetailData.getStore().getName());
        }
        // The inner layout gets the pickup-code view and the data so it can show status and
        // timing. Its time-over callback is passed on to mlistener.
        layoutDetailsStatusZt.setData(tvPickCodeReal, depositBean);


        layoutDetailsStatusZt.setOnTimeOverListener(() -> {mlistener.onTimeOver();});
    }

    /**
     * Binds a plain order the same way as the deposit overload but has no null checks. data, its
     * first split and that split's self-pickup info must be present.
     */
    public void bindData(TextView tvPickCodeReal, OrderDetailsBeanRequest data) {
        mDetailData=data;

        ivCall.setOnClickListener(v -> {
            showDialog(mDetailData.getStore().getStoreContact());
        });

        iv_nav.setOnClickListener((View v) -> {
            OrderDetailsReachActivity activity = (OrderDetailsReachActivity) mActivity;
            DialogUtils.getInstance().getNaviDialog(mDetailData.getStore().getLatitude(), mDetailData.getStore().getLongitude())
                    .show(activity.getSupportFragmentManager(), null);
        });

        if (mDetailData.getOrderStatus()== 3
                &&mDetailData.getOrderPackage() != null
                &&mDetailData.getOrderPackage().getPackageList()!=null
                ){

            if (mDetailData.getOrderPackage().getPackageList().size() > 0) {
                ll_multipackage.setVisibility(VISIBLE);
                if (mDetailData.getOrderPackage().getNotSendPackageNum() == 0) {
                    tv_multipackage.setText("该订单已拆成多个包裹备货,还有包裹待提货");
                } else {
                    tv_multipackage.setText("该订单已拆成多个包裹备货，" + mDetailData.getOrderPackage().getNotSendPackageNum() + "个包裹待提货");
                }
            }else {
                ll_multipackage.setVisibility(GONE);
            }
        }else {
            ll_multipackage.setVisibility(GONE);
        }

        if (mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo()!=null){
            String[] split = mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo().split(" ");
            String currentTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
            String bespokeTimeTo = mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeTo();
            boolean isTimeOut = DateUtils.isDateOneBigger(currentTime, bespokeTimeTo);
            if (isTimeOut&&mDetailData.getOrderStatus()==3&&mDetailData.getOrderSplits().get(0).getOutboundStatus()==6&&isOpenReach){
                //已超时
                tv_reach_time.setText("已超时  "+mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeFrom()+" - "+split[1]);
                tv_reach_time.setTextColor(getResources().getColor(R.color.price_color));
            }else {
                //正常
                tv_reach_time.setText(mDetailData.getOrderSplits().get(0).getSelfPickUpInfo().getBespokeTimeFrom()+" - "+split[1]);
                tv_reach_time.setTextColor(getResources().getColor(R.color.tv_color_black));
            }
        }

        tv_multipackage.setOnClickListener(v -> {
            BPSDK.getInstance().track(getContext(), "order detail_multi package_click");
            MultiPackageActivity.start(getContext(), mDetailData.getOrderNo());
        });

        List<OrderDetailsBeanRequest.OrderSplit> orderSplits = mDetailData.getOrderSplits();
        //自取，选择门店
        if (!ListUtils.isEmpty(orderSplits)) {
            OrderDetailsBeanRequest.OrderSplit.SelfPickUpInfo selfPickUpInfo = orderSplits.get(0).getSelfPickUpInfo();
            if (StringUtils.isEmpty(selfPickUpInfo.getStoreDeliveryInfo())) {
                if (mDetailData.getStore() != null) {
                    tvStoreAdress.setText("地址:" + mDetailData.getStore().getStoreAddress());
                    tvStoreName.setText(mDetailData.getStore().getName());
                } else {
                    tvStoreAdress.setText("暂无门店信息");
                    tvStoreName.setText("暂无门店信息");
                }
            } else {
                ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos selfConfigVos = new Gson().fromJson(selfPickUpInfo.getStoreDeliveryInfo(), ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos.class);
                tvStoreAdress.setText("地址:" + selfConfigVos.getAddress());
                tvStoreName.setText(selfConfigVos.getName());
            }
        }

        if (mDetailData.getStore() != null) {
            tvStore.setText(mDetailData.getStore().getName());
        }
        layoutDetailsStatusZt.setData(tvPickCodeReal, data);


        layoutDetailsStatusZt.setOnTimeOverListener(() -> {mlistener.onTimeOver();});
    }

    /**
     * An empty or null number is ignored. Otherwise a hint dialog shows the number: the left
     * button dismisses it, and the right button dismisses it and then dials through UIHelper.
     */
    public void showDialog(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum))return;
        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(mActivity, phoneNum, "", "取消", "呼叫", null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                UIHelper.startToPhone(mActivity, phoneNum);
            }

            @Override
            public void onCentreClickListener() {

            }
        });

        hintDialog.show();
    }

    /**
     * With CALL_PHONE granted, it starts a direct ACTION_CALL to a tel: URI. Otherwise it asks
     * EasyPermissions for the permission with request code 0, and the host activity receives the
     * result.
     */
    public void checkPermission(String phoneNum) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {

            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            // Repeats the grant test with ActivityCompat just before startActivity and returns
            // quietly if the permission is not granted.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mActivity.startActivity(intent);
        } else {
            //没有权限的时候获取权限
            EasyPermissions.requestPermissions(mActivity, "需要获取您的电话使用权限", 0, perms);
        }
    }

    /**
     * The null check covers calls made before the bindings exist or after they are cleared.
     */
    public void setPayTime(String payTime) {
        if (layoutDetailsStatusZt != null) {
            layoutDetailsStatusZt.setPayTime(payTime);
        }
    }

    /**
     * Forwards teardown to the inner status layout. The host should call this when the screen is
     * destroyed.
     */
    public void onDestroy() {
        if (layoutDetailsStatusZt != null) {
            layoutDetailsStatusZt.onDestroy();
        }
    }


    public void setOnHeaderReachListener(OnHeaderReachListener listener) {
        this.mlistener = listener;
    }

    /**
     * Notifies the host when the inner status layout reports that its time has run out.
     */
    public interface OnHeaderReachListener {
        void onTimeOver();
    }

}
