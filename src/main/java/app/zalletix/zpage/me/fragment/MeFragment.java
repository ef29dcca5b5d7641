/*
 * Builds the account page: it shows the user's profile, VIP state, wallet figures, order counters,
 * ad banner, group-buy orders and often-bought items, and routes taps to other screens.
 * onCreateView inflates the layout once and reuses it. initView creates the presenters, and on
 * each onResume data is requested from them. Their callbacks (getCustomersInfo, onOftenBuyData,
 * onAdPicSuccess, onFinalPayList, onConfigSuccess and others) fill the views. Paging state shared
 * by getCustomerInfo, the scroll listener and onOftenBuyData drives loading more items. A touch
 * listener lets the content be pulled down at the top, up to maxY, and a Handler loop replays
 * header animations every five seconds until onDestroy clears it.
 */
package app.zalletix.zpage.me.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.GuideHelper;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.center.VersionControl;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.ext.StringExtKt;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.UpdateUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CommissionBean;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.FinalPayVo;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.RoleConfigVo;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.store.CustomersInfoPresenter;
import app.zalletix.presenter.store.CustomersInfoView;
import app.zalletix.presenter.store.SharePresenter;
import app.zalletix.presenter.store.ShareView;
import app.zalletix.view.controls.StatusBarView;
import app.zalletix.view.controls.me.IconMeLayout;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.view.customeview.dialog.MemberCodeDialog;
import app.zalletix.view.customeview.dialog.ShareDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.address.AddressManagementActivity;
import app.zalletix.zpage.balance.BalanceActivity;
import app.zalletix.zpage.balance.ReChargeActivity;
import app.zalletix.zpage.commission.CommissionMeLayout;
import app.zalletix.zpage.commission.contact.CommissionContact;
import app.zalletix.zpage.commission.presenter.CommissionPresenter;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.AdvertHelper;
import app.zalletix.zpage.giftscard.activity.MyGiftCardListActivity;
import app.zalletix.zpage.groupbuy.widget.GroupBuyMeLayout;
import app.zalletix.zpage.imcenter.UnReadMsgManager;
import app.zalletix.zpage.integral.IntegralActivity;
import app.zalletix.zpage.invoice.InvoiceActivity;
import app.zalletix.zpage.leader.ApplyLeaderActivity;
import app.zalletix.zpage.leader.ApplyResultActivity;
import app.zalletix.zpage.me.activity.AssessmentCenterActivity;
import app.zalletix.zpage.me.activity.CollectActivity;
import app.zalletix.zpage.me.activity.CommonSettingActivity;
import app.zalletix.zpage.me.activity.HelpFeedbackActivity;
import app.zalletix.zpage.me.activity.IntegralGoodsActivity;
import app.zalletix.zpage.me.activity.MyFollowActivity;
import app.zalletix.zpage.me.activity.PersonInfoActivity;
import app.zalletix.zpage.me.activity.PlatinumActivity;
import app.zalletix.zpage.me.activity.RiseCardActivity;
import app.zalletix.zpage.me.activity.ServiceCenterActivity;
import app.zalletix.zpage.me.event.MeEvent;
import app.zalletix.zpage.me.presenter.MeContact;
import app.zalletix.zpage.me.presenter.MePresenter;
import app.zalletix.zpage.me.view.MeOftenBuyView;
import app.zalletix.zpage.order.activity.ExpressActivity;
import app.zalletix.zpage.order.activity.OrderListActivity;
import app.zalletix.zpage.order.group.activity.GroupOrderListActivity;
import app.zalletix.zpage.petcard.BindPetCardActivity;
import app.zalletix.zpage.petcard.PetCardCenterActivity;
import app.zalletix.zpage.scan.ScanPrepareActivity;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.CircleTransform;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.android.net.remote.GsonProvider;
import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view contracts of CustomersInfoPresenter, SharePresenter, CommissionPresenter and
 * MePresenter, so every presenter created in initView calls back into this one instance.
 * View.OnClickListener is met by the annotated onClick method.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, CustomersInfoView, ShareView, CommissionContact.View, MeContact.View {

    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    @BindView(R.id.iv_include_mine_head_photo)
    ImageView iv_include_mine_head_photo;
    @BindView(R.id.tv_include_mine_head_grade)
    TextView tv_include_mine_head_grade;
    @BindView(R.id.tv_include_mine_head_vip_time)
    TextView tv_include_mine_head_vip_time;
    @BindView(R.id.tv_include_mine_head_name)
    TextView tv_include_mine_head_name;

    @BindView(R.id.tv_member_name)
    TextView tvName;
    @BindView(R.id.tv_member_amount)
    TextView tvSaveVip;

    @BindView(R.id.tv_fragment_mine_head_balance)
    TextView tv_fragment_mine_head_balance;
    @BindView(R.id.balance)
    LinearLayout balance;
    @BindView(R.id.layoutGiftCardMall)
    IconMeLayout layoutGiftCardMall;
    @BindView(R.id.tv_fragment_mine_head_my_coupon_red)
    TextView tv_fragment_mine_head_my_coupon_red;

    @BindView(R.id.tv_fragment_mine_head_integral_goods)
    TextView tv_fragment_mine_head_integral_goods;

    @BindView(R.id.tv_fragment_mine_head_my_gift_card_red)
    TextView tv_fragment_mine_head_my_gift_card_red;

    @BindView(R.id.tv_fragment_mine_head_commission)
    TextView tv_fragment_mine_head_commission;

    @BindView(R.id.tv_fragment_mine_head_collect)
    TextView tv_fragment_mine_head_collect;

    @BindView(R.id.rl_fragment_me_collect)
    RelativeLayout rl_fragment_me_collect;
    @BindView(R.id.rl_fragment_assessment_logistics)
    RelativeLayout rlExpress;
    @BindView(R.id.rl_apply_leader)
    RelativeLayout rl_apply_head;
    @BindView(R.id.tv_apply_title)
    TextView tv_apply_title;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_savingMoney)
    TextView tv_savingMoney;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    /**
     * Shows the coupon remind text that getCustomersInfo sets; its parent rlRemind is hidden when
     * that text is empty.
     */
    @BindView(R.id.tvRemind)
    TextView tvRealName;

    @BindView(R.id.rl_userinfo)
    RelativeLayout rl_userinfo;
    @BindView(R.id.groupBuy)
    IconMeLayout groupBuy;
    @BindView(R.id.rl_fragment_assessment_pending_payment)
    IconMeLayout rl_fragment_assessment_pending_payment;
    @BindView(R.id.rl_fragment_assessment_under_way)
    IconMeLayout rl_fragment_assessment_under_way;
    @BindView(R.id.rl_fragment_assessment_off_stocks)
    IconMeLayout rl_fragment_assessment_off_stocks;
    @BindView(R.id.rl_fragment_assessment_retreat)
    IconMeLayout rl_fragment_assessment_retreat;
    @BindView(R.id.rl_fragment_me_my_value_card)
    IconMeLayout rl_fragment_me_my_value_card;
    @BindView(R.id.rl_fragment_me_my_gift)
    RelativeLayout rl_fragment_me_my_gift;
    @BindView(R.id.rl_fragment_assessment_center)
    IconMeLayout rl_fragment_assessment_center;
    private GuideHelper gh = new GuideHelper();

    @BindView(R.id.oftenBuy)
    MeOftenBuyView oftenBuyView;
    @BindView(R.id.my_assist)
    IconMeLayout my_assist;  //我的助力

    @BindView(app.zalletix.draleria.R.id.item)
    LinearLayout item;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.status_bar)
    StatusBarView status_bar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Screen Y of ll_content's top, taken once by the layout listener in getLayoutwh. The touch
     * listener treats a gesture as a pull only when its first point is at or below this value.
     */
    private float startY;
    /**
     * View-relative Y of the previous MOVE event in a pull. Each move scrolls ll_content by the
     * difference from it, so the content follows the finger step by step.
     */
    private float lastY = 0;
    /**
     * Raw screen Y of the first MOVE seen while the scroll view is at the top. The total pull
     * distance is measured from here and compared with maxY.
     */
    private float firstY = 0;
    /**
     * True until the first MOVE of a gesture records firstY and lastY. ACTION_UP or ACTION_CANCEL
     * sets it back to true.
     */
    private boolean isfirstTouch = true;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    /**
     * Set in getLayoutwh to ll_vip's height minus 45dp. It stays 0 until that layout pass runs,
     * and until then no pull moves the content.
     */
    private float maxY; //下拉的最大距离


    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;

    /**
     * The label written here by getCustomersInfo also serves as the VIP state: onClick compares
     * the text to pick the screen it opens.
     */
    @BindView(R.id.tv_open_vip)
    TextView tvOpenPlanium;
    @BindView(R.id.iv_slide)
    ImageView iv_slide;

    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    /**
     * Created in initView and used only for the five-second animation loop. onDestroy removes all
     * of its callbacks, which ends the loop.
     */
    private Handler handler;

    @BindView(R.id.ll_commission)
    LinearLayout ll_commission;   //佣金模块
    public static String GROUP_BOOKING = "group_booking";

    @BindView(R.id.commission_layout)
    CommissionMeLayout commissionMeLayout;
    /**
     * Created only when the logged-in user is a head or guide at initView time. Otherwise it stays
     * null, and onResume checks for that before asking for commission data.
     */
    private CommissionPresenter commissionPresenter;

    private float heightPixels;
    /**
     * Kept across view recreation so the layout is inflated once per fragment instance;
     * onCreateView detaches it from any old parent before returning it.
     */
    private View rootView;
    /**
     * Snapshot of the login data read once in initView. The commission, guide and leader-banner
     * decisions all read this snapshot, not the cache that getCustomersInfo rewrites later.
     */
    private LoginResult.CustomerInfoBean customerInfoBean;
    private CustomersInfoPresenter mCustomersInfoPresenter;
    private MePresenter mePresenter;
    /**
     * Last non-null response from getCustomersInfo. The value card click, the leader banner click
     * and onConfigSuccess read it at the time they run, so they act on the newest data, or on null
     * before the first response.
     */
    private CustomersInfoResult mResult;
    private SharePresenter sharPresenter;
    private ShareDialog mShareDialog;
    @BindView(R.id.groupbuyme_layout)
    GroupBuyMeLayout groupbuyme_layout;
    @BindView(R.id.rlRemind)
    RelativeLayout rlRemind;

    /**
     * Keeps the last member code dialog so a repeated tap can dismiss it before a new one is
     * built.
     */
    private MemberCodeDialog memberCodeDialog;

    /**
     * Registers for RxBus events such as MeEvent.RefreshMetDataEvent, handled by onEvent. The
     * matching unRegister call is in onDestroyView, not onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        RxBus.getDefault().register(this);
    }

    /**
     * On losing the network, the wallet figures are replaced with dashes by showNetBreakUp.
     */
    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        showNetBreakUp();
    }

    /**
     * Reconnecting reruns initData, which reapplies config visibility and text colors. Account
     * data itself is fetched again only by onResume, onEvent or the callbacks.
     */
    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        initData();
    }


    /**
     * One handler for all the annotated ids. Each case opens a screen, a dialog or a web page, and
     * most send a BPSDK track event after navigating. A new WebPageHandlePresenter is built on
     * every click, and the issue cases use it.
     */
    @Override
    @OnClick({R.id.tv_scan,
            R.id.tv_qr, R.id.rl_member_activity_gilf, R.id.address, R.id.iv_include_mine_head_photo,
            R.id.iv_main_fragment_me_message, R.id.rl_order, R.id.rl_fragment_assessment_off_stocks, R.id.groupBuy,
            R.id.ll_fragment_my_coupon_red, R.id.rl_fragment_me_focus_supplier, R.id.rl_fragment_me_my_value_card,
            R.id.tv_open_vip, R.id.tv_member_code, R.id.layout_help, R.id.layout_help1, R.id.rl_setting, R.id.rl_update, R.id.my_assist,
            R.id.rl_fragment_assessment_center, R.id.rl_fragment_assessment_logistics, R.id.rl_fragment_me_issue,
            R.id.rl_fragment_assessment_pending_payment, R.id.rl_fragment_me_issue_helper, R.id.rl_fragment_assessment_under_way,
            R.id.rl_fragment_assessment_retreat, R.id.rl_fragment_me_my_gift, R.id.ll_fragment_my_gift_card_red,
            R.id.rl_fragment_me_my_send_gift, R.id.rl_fragment_me_address_share1, R.id.ll_collect, R.id.layoutInvoiceCenter, R.id.ll_integral_goods,
            R.id.balance, R.id.layoutGiftCardMall, 2131297882, 2131298192})
    public void onClick(View view) {
        WebPageHandlePresenter webPageHandlePresenter = new WebPageHandlePresenter(getContext());
        switch (view.getId()) {
            case R.id.layout_help://意见反馈
                startActivity(new Intent(getContext(), HelpFeedbackActivity.class), false);
                BPSDK.getInstance().track(mContext, "opinion_click");
                break;
            // Both issue entries fall through to the same problem page and the same track event.
            case R.id.rl_fragment_me_issue://问题
            case R.id.rl_fragment_me_issue_helper:
                webPageHandlePresenter.startPage(Constants.PROBLEM_DETAIL);
                BPSDK.getInstance().track(mContext, "service_click");
                break;
            case R.id.address: //地址管理
                Intent addressIntent = new Intent(getContext(), AddressManagementActivity.class);
                startActivity(addressIntent, false);
                BPSDK.getInstance().track(mContext, "personal-info_address_click");
                break;
            case R.id.groupBuy:
                GroupOrderListActivity.start(getContext());
                break;
            case R.id.rl_fragment_me_my_gift:
                Toast.makeText(getContext(), "别点击我，我是H5页面", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_fragment_my_gift_card_red: //礼品卡
                BPSDK.getInstance().track(mContext, "mine_my-gift-card_click");
                startActivity(new Intent(requireContext(), MyGiftCardListActivity.class));
                break;
            case R.id.rl_fragment_me_my_send_gift://积分
                // When the integral shop is closed this entry only shows a centered toast. The
                // track event is sent in both cases.
                if (Constants.isOpenInteGralShop()) {
                    startActivity(new Intent(getContext(), IntegralActivity.class), false);
                } else {
                    ToastCenter.init().showCenter("正在筹备中，敬请期待");
                }
                BPSDK.getInstance().track(mContext, "mine_credits_click");
                break;

            // Unlike the credits entry above, this entry opens IntegralGoodsActivity when the shop
            // is closed instead of showing a toast, yet it sends the same track event.
            case R.id.ll_integral_goods://积分商品
                if (Constants.isOpenInteGralShop()) {
                    startActivity(new Intent(getContext(), IntegralActivity.class), false);
                } else {
                    startActivity(new Intent(getContext(), IntegralGoodsActivity.class), false);
                }
                BPSDK.getInstance().track(mContext, "mine_credits_click");
                break;

            case R.id.tv_member_code://会员码
            case R.id.tv_qr://会员码
                // Dismissing the previous dialog first keeps repeated taps from stacking two
                // member code dialogs.
                if (memberCodeDialog != null) {
                    memberCodeDialog.dismiss();
                }
                // The cast needs the host activity to be a BaseActivity.
                memberCodeDialog = DialogUtils.getInstance().getMemberCodeDialog((BaseActivity) getActivity());
                memberCodeDialog.show();
                break;

            case R.id.layoutInvoiceCenter://发票管理中心
                InvoiceActivity.start(getContext());
                BPSDK.getInstance().track(mContext, "mine_invioce_click");
                break;

            case R.id.tv_open_vip: //开通会员
                // When Constants.isDuoGe() holds, this tap does nothing and sends no track event;
                // initView also makes ll_vip invisible in that mode.
                if (Constants.isDuoGe()) {
                    return;
                }
                // The target depends on the label getCustomersInfo wrote. The label set for
                // ordinary members opens RiseCardActivity. Any other text, including the platinum
                // renewal label or whatever the layout shows before data arrives, opens
                // PlatinumActivity.
                if (StringUtils.isEquals("立即开通", tvOpenPlanium.getText().toString())) {
                    startActivity(new Intent(getContext(), RiseCardActivity.class), false);
                } else {
                    startActivity(new Intent(getContext(), PlatinumActivity.class), false);
                }
                BPSDK.getInstance().track(mContext, "mine_vip_click");
                break;

            case R.id.tv_scan:
                ScanPrepareActivity.startScanPreparePager(requireContext());
                break;

            case R.id.rl_fragment_assessment_center: //商品评价
                startActivity(new Intent(getContext(), AssessmentCenterActivity.class), false);
                break;
            case R.id.layoutGiftCardMall:
                BPSDK.getInstance().track(mContext, "mine_gift-card-mall_click");
                UIHelper.startToGiftsCardMallPage(mContext);
                break;
            case R.id.ll_collect://收藏
                Intent intent = new Intent(getContext(), CollectActivity.class);
                startActivity(intent, false);
                break;

            case R.id.my_assist: //我的助力
                BPSDK.getInstance().track(mContext, "mine_my-assist_click");
                UIHelper.startToSupportActivitiesPage(getContext(), "");
                break;
            case R.id.iv_include_mine_head_photo://点击编辑个人信息
                PersonInfoActivity.start(getContext());
                BPSDK.getInstance().track(mContext, "mine_avatar_click");
                break;

            case R.id.layout_help1://客服
                CallServiceUtils.getInstance().startXiaoNengChat(getActivity());
                break;

            case R.id.rl_fragment_assessment_off_stocks://待收货
                Intent offStocksIntent = new Intent(getContext(), OrderListActivity.class);
                // OrderListActivity.STATUS picks the starting list; this entry passes 2, pending
                // payment passes 7 and under way passes 1.
                offStocksIntent.putExtra(OrderListActivity.STATUS, 2);
                startActivity(offStocksIntent, false);
                break;

            case R.id.iv_main_fragment_me_message://点击查看消息

                //跳转到聊天界面
                BPSDK.getInstance().track(mContext, "mine_message_click");
                // Only the PRIVATE conversation type is put in the map, with false, before the IM
                // SDK's conversation list is opened.
                Map<String, Boolean> support = new HashMap<>();
                support.put(Conversation.ConversationType.PRIVATE.getName(), false);
                RongIM.getInstance().startConversationList(getContext(), support);
                break;

            case R.id.ll_fragment_my_coupon_red: //优惠券
                startActivity(new Intent(getContext(), CouponNewActivity.class), false);
                BPSDK.getInstance().track(mContext, "coupon_click");
                break;

            case R.id.rl_order: //我的订单
                startActivity(new Intent(getContext(), OrderListActivity.class), false);
                break;

            case R.id.rl_setting: //设置
                CommonSettingActivity.start(getContext());
                BPSDK.getInstance().track(mContext, "mine_setting_click");
                break;

            case R.id.rl_fragment_me_focus_supplier://关注的供应商
                startActivity(new Intent(requireContext(), MyFollowActivity.class));
                break;

            case R.id.rl_fragment_me_my_value_card:
                // mResult is null until getCustomersInfo first succeeds, so a tap before that
                // always opens the bind screen.
                if (mResult != null && mResult.isHasBindPetCard()) {
                    PetCardCenterActivity.start(getContext());
                } else {
                    BindPetCardActivity.start(getContext());
                }
                break;

            case R.id.rl_member_activity_gilf:
                startActivity(new Intent(getContext(), ReChargeActivity.class), false);
                break;

            case R.id.rl_update: //检查更新
                // The update check is started with true and a listener. onNoUpdate still shows the
                // update dialog when App's showUpdateDialog flag is set, and otherwise shows a
                // centered toast. A failure shows a retry toast.
                VersionControl.getInstance().checkUpdate(getActivity(), true).setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
                    @Override
                    public void onNoUpdate() {
                        if (App.getContext().showUpdateDialog) {
                            UpdateDialog dialog = UpdateUtils.getInstance().getUpdateDialog(getContext());
                            UpdateUtils.getInstance().updateWithShow(getActivity(), dialog);
                        } else {
                            ToastCenter.init().showCenter("已是最新版本");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastCenter.init().showCenter("获取版本内容失败,请重试");
                    }

                    @Override
                    public void onGoNext() {

                    }
                });
                break;

            case R.id.rl_fragment_assessment_logistics://物流助手
                startActivity(new Intent(getContext(), ExpressActivity.class), false);
                break;

            case R.id.rl_fragment_assessment_pending_payment://待付款
                Intent paymentIntent = new Intent(getContext(), OrderListActivity.class);
                paymentIntent.putExtra(OrderListActivity.STATUS, 7);
                startActivity(paymentIntent, false);
                break;

            case R.id.rl_fragment_assessment_under_way://进行中
                Intent underWay = new Intent(getContext(), OrderListActivity.class);
                underWay.putExtra(OrderListActivity.STATUS, 1);
                startActivity(underWay, false);
                break;

            case R.id.rl_fragment_assessment_retreat://退换
                startActivity(new Intent(getContext(), ServiceCenterActivity.class), false);
                break;
            case R.id.balance:
                startActivity(new Intent(getContext(), BalanceActivity.class), false);
                BPSDK.getInstance().track(mContext, "mine_wallet_click");
                break;

            case R.id.rl_fragment_me_address_share1://邀请有奖
                UIHelper.startToAppShareActivity(getContext(), true);
                BPSDK.getInstance().track(mContext, "mine_share_click");
                // After the share screen is opened, the share presenter is told the user is
                // sharing; this fragment's userSharing callback does nothing with the answer.
                sharPresenter.userSharing(getActivity());
                break;

            default:
                break;
        }
    }


    /**
     * Inflates only when rootView is null. A reused root is first removed from its old parent,
     * because a view can have only one parent and adding it to the new container would throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, R.layout.fragment_me, false, true);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Set-up order matters. Layout listeners and presenters exist before getAnimation posts its
     * first run, and customerInfoBean is read here, once, before the commission and IM decisions
     * that use it.
     */
    @Override
    public void initView() {
        super.initView();
        // Adds one-shot layout listeners that fill startY and maxY for the pull gesture in
        // initListener.
        getLayoutwh();
        oftenBuyView.setVisibility(View.GONE);
        mCustomersInfoPresenter = new CustomersInfoPresenter(this);
        sharPresenter = new SharePresenter(this);
        // The share presenter is added as an observer of this fragment's lifecycle.
        this.getLifecycle().addObserver(sharPresenter);
        mePresenter = new MePresenter(this);
        initListener();
        // An existing Handler is reused, so a repeated initView does not create a second one.
        if (handler == null) {
            handler = new Handler();
        }
        // Starts the repeating animation loop right away; the first run happens as soon as the
        // main thread handles the post.
        getAnimation();
        customerInfoBean = LoginManager.getInstance().getUserInfo();
        // Commission data is requested only for users whose snapshot says head or guide, and the
        // commission layout is shown only for them.
        if (customerInfoBean != null && customerInfoBean.isHeadorGuide()) {
            commissionMeLayout.setVisibility(View.VISIBLE);
            commissionPresenter = new CommissionPresenter(this);
            commissionPresenter.getCommissionInfo();
        }
        // When IM is closed the message entry is made INVISIBLE, so it keeps its space in the
        // header.
        if (!Constants.isOpenIM()) {
            fl_im.setVisibility(View.INVISIBLE);
        }

        // The ad list uses vlayout's VirtualLayoutManager with a DelegateAdapter that
        // onAdPicSuccess fills later. Nested scrolling is turned off so the list moves with
        // sv_content instead of scrolling on its own.
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager);
        mRecycler.setAdapter(delegateAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        ll_vip.setVisibility(Constants.isDuoGe() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Used when the fragment is shown or hidden instead of paused. Hiding clears the three
     * animations and ends the mine_view timer. Showing restarts the timer and refreshes the unread
     * count, config, final-pay list and ad banner. The Handler loop keeps running while hidden, so
     * its next run starts the animations again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {  // 不在最前端显示 相当于调用了onPause();
            if (iv_rotate != null) {
                iv_rotate.clearAnimation();
            }
            if (iv_slide != null) {
                iv_slide.clearAnimation();
            }
            if (tvOpenPlanium != null) {
                tvOpenPlanium.clearAnimation();
            }
            BPSDK.getInstance().endTrack("mine_view");
        } else {        // 在最前端显示 相当于调用了onResume();
            BPSDK.getInstance().startTrack("mine_view");
            refreshUnreadMsg();
            setConfig();
            mePresenter.getFinalPayList();
            mePresenter.getClassifyAdPic(MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId());
        }
    }

    /**
     * Posts a runnable that plays startAnimation and then posts itself again after 5 * 1000 = 5000
     * ms. The loop ends only when onDestroy removes all of the handler's callbacks.
     */
    private void getAnimation() {
        Runnable openRunnable = new Runnable() {
            @Override
            public void run() {
                startAnimation();
                handler.postDelayed(this, 5 * 1000);
            }
        };
        handler.post(openRunnable);
    }

    /**
     * Plays three animations each cycle. iv_rotate spins and shrinks over 800 ms and is then
     * hidden. iv_slide slides out and is then hidden, except when Constants.isDuoGe() holds. The
     * open-VIP button grows from 0.8 to full size over 800 ms.
     */
    private void startAnimation() {
        // The loop can still run after the view is unbound, so a null iv_rotate ends this cycle
        // early.
        if (iv_rotate == null) {
            return;
        }
        iv_rotate.setVisibility(View.VISIBLE);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setDuration(800);
        // Scales from 1 down to 0 around the view center (0.5 relative pivots on both axes), so
        // the icon shrinks in place rather than toward a corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        iv_rotate.startAnimation(animationSet);
        // The listener is set after startAnimation but still receives onAnimationEnd, because a
        // view animation only begins when the next frame is drawn.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_rotate.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (!Constants.isDuoGe()) {
            iv_slide.setVisibility(View.VISIBLE);
            Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_to_left);
            iv_slide.startAnimation(translateAnimation);

            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iv_slide.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Grows from 80% to 100% around the center, giving the button a pulse every five seconds.
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(800);
        tvOpenPlanium.startAnimation(scaleAnimation2);

    }


    /**
     * Applies config visibility and the savings text color. The guide target is groupBuy for users
     * who are neither head nor guide, and item otherwise, including when customerInfoBean is null.
     */
    @Override
    public void initData() {
        super.initData();
        setConfig();
        tvSaveVip.setTextColor(getResources().getColor(R.color.me_save_vip));
        tv_savingMoney.setTextColor(getResources().getColor(R.color.me_save_vip));
        tv_end.setTextColor(getResources().getColor(R.color.me_save_vip));
        if (customerInfoBean != null && !customerInfoBean.isHeadorGuide()) {
            showGuide(false, groupBuy);
        } else {
            showGuide(false, item);
        }
    }

    /**
     * Only switches the balance and gift-card mall entries to VISIBLE; no branch here sets them
     * back to GONE when the flags are off.
     */
    private void setConfig() {
        Boolean isOpenBalance = SpManager.getInstance().getIsOpenBalance();
        if (getContext() != null && isOpenBalance) {
            balance.setVisibility(View.VISIBLE);
        }

        if (getContext() != null && SpManager.getInstance().isOpenGiftCard()) {
            layoutGiftCardMall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests account info and restarts often-bought paging at page 0 as a first-page load, so
     * onOftenBuyData replaces the shown items rather than appending.
     */
    private void getCustomerInfo() {
        if (mCustomersInfoPresenter != null) {
            mCustomersInfoPresenter.getCustomersInfo(getActivity());
            pageIndex = 0;
            isLoadMoreOfenBuy = false;
            mCustomersInfoPresenter.getCommonShop(pageIndex, CommodityRequest.pageSize);
        }
    }

    /**
     * Handles both first-page and load-more results, told apart by isLoadMoreOfenBuy, which
     * getCustomerInfo sets false and the scroll listener sets true.
     */
    @Override
    public void onOftenBuyData(CategoryCommoditiesResult categoryCommoditiesResult) {
        if (categoryCommoditiesResult != null) {
            List<CategoryCommoditiesResult.ListBean> list = categoryCommoditiesResult.getList();
            if (!ListUtils.isEmpty(list)) {
                // A page of at least pageSize items allows another load. A shorter page marks the
                // end, and the scroll listener stops asking.
                if (list.size() < CommodityRequest.pageSize) {
                    isCanLoadOftenBuy = false;
                } else {
                    isCanLoadOftenBuy = true;
                }
                // A first page of fewer than four items hides the block. For example, a first page
                // of 3 items leaves oftenBuyView GONE even though it was loaded. A short load-more
                // page is added to the items already shown.
                if (!isLoadMoreOfenBuy && list.size() < 4) {
                    oftenBuyView.setVisibility(View.GONE);
                } else {
                    oftenBuyView.setVisibility(View.VISIBLE);
                    oftenBuyView.setCommodity(categoryCommoditiesResult, isLoadMoreOfenBuy);
                }
            } else {
                // An empty page undoes the increment the scroll listener made, clamped at 0, and
                // clears the load-more flag. For example, pageIndex 3 with an empty answer goes
                // back to 2, so the next bottom scroll asks for page 3 again.
                isLoadMoreOfenBuy = false;
                pageIndex--;
                if (pageIndex < 0) {
                    pageIndex = 0;
                }
            }
        } else {
            // A null result hides the block only on a first-page load, so items already shown stay
            // visible when a load-more request returns nothing.
            if (!isLoadMoreOfenBuy) {
                oftenBuyView.setVisibility(View.GONE);
            }
            isLoadMoreOfenBuy = false;
            pageIndex--;
            if (pageIndex < 0) {
                pageIndex = 0;
            }
        }
    }


    @BindView(R.id.iv_include_mine_head_grade)
    ImageView iv_include_mine_head_grade;

    /**
     * Sets up the scroll-to-bottom paging trigger and the pull-down gesture on sv_content.
     */
    private void initListener() {//监听
        sv_content.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when the scroll offset plus the viewport height and both
                // paddings equals the child's height. For example, a 2000 px child, a 1500 px
                // view, no padding and scrollY 500 gives 500 + 1500 = 2000, which triggers. The
                // check is exact equality, so stopping one pixel short does not.
                if (scrollY + sv_content.getMeasuredHeight() + sv_content.getPaddingBottom() + sv_content.getPaddingTop() == sv_content.getChildAt(0).getMeasuredHeight()) {
                    // Loads only while the block is visible and the last page was full.
                    // isCanLoadOftenBuy starts false, so nothing loads before a first full page
                    // arrives.
                    if (oftenBuyView.getVisibility() == View.VISIBLE && isCanLoadOftenBuy) {
                        pageIndex++;
                        if (mCustomersInfoPresenter != null) {
                            isLoadMoreOfenBuy = true;
                            mCustomersInfoPresenter.getCommonShop(pageIndex, CommodityRequest.pageSize);
                        }
                    }
                }
            }
        });

        // Pull-down at the top of the page. While sv_content is scrolled to 0 and the finger moves
        // below its first point, ll_content is scrolled against the finger so the content follows
        // the drag. Release snaps it back.
        sv_content.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    if (sv_content.getScrollY() == 0) {
                        if (isfirstTouch) {     //首次触摸
                            firstY = motionEvent.getRawY();
                            lastY = motionEvent.getY();
                            isfirstTouch = false;
                        }
                        // firstY >= startY requires the gesture to begin at or below ll_content's
                        // top on screen, and rawY - firstY > 0 requires the finger to be below
                        // that start.
                        if (firstY >= startY && motionEvent.getRawY() - firstY > 0) {
                            // Past maxY of total pull the content stops moving, but the event is
                            // still consumed. For example, with maxY 200 and the finger 250 px
                            // below firstY, the content stays where the last allowed move left it.
                            if (motionEvent.getRawY() - firstY <= maxY) {
                                // offset is the change since the previous move. Scrolling by
                                // -offset moves the content down as the finger moves down.
                                int offset = (int) (motionEvent.getY() - lastY);
                                ll_content.scrollBy(0, -offset);
                            }
                            lastY = motionEvent.getY();

                            // Consuming the move keeps NestedScrollView from scrolling while the
                            // content is being pulled.
                            return true;
                        }
                    }
                    break;
                }

                // On release or cancel the pull state is reset and ll_content snaps back to 0, so
                // the next gesture starts with a fresh firstY.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // iv_slide is also hidden on release, whatever state its slide animation is
                    // in.
                    iv_slide.setVisibility(View.GONE);
                    lastY = 0;
                    firstY = 0;
                    isfirstTouch = true;
                    ll_content.scrollTo(0, 0);
                }
                break;
            }
            // Events not consumed above fall through to NestedScrollView's own touch handling.
            return false;
        });
    }

    /**
     * Both listeners remove themselves after the first layout, so startY and maxY are measured
     * once, on the first pass where the views have a size.
     */
    private void getLayoutwh() {
        ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ll_content.getLocationOnScreen(location);
                // Index 1 of getLocationOnScreen is the Y coordinate in screen pixels, comparable
                // to the raw Y of touch events.
                startY = location[1];  //获取初始Y方向坐标
                //移除监听器
                ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        ll_vip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // For example, ll_vip 300 px tall on a density-3 screen gives 300 - 135 = 165 px
                // of allowed pull, since 45dp is 135 px there.
                maxY = ll_vip.getHeight() - DisplayUtils.dp2px(45);
                //移除监听器
                ll_vip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Refetches all page data on each resume. Commission is fetched only when the presenter was
     * created for a head or guide user. The mine_view timer starts only when the fragment is not
     * hidden, matching the check in onPause; hide and show are handled by onHiddenChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCustomerInfo();
        if (customerInfoBean != null && customerInfoBean.isHeadorGuide() && commissionPresenter != null) {
            commissionPresenter.getCommissionInfo();
        }
        mePresenter.getFinalPayList();
        refreshUnreadMsg();
        if (!isHidden()) {
            BPSDK.getInstance().startTrack("mine_view");
        }
        mePresenter.getClassifyAdPic(MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId());
        // The boost list is answered through onGetBoostNum, which sets the assist badge.
        mePresenter.getBoostNum();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            BPSDK.getInstance().endTrack("mine_view");
        }
    }

    /**
     * Clears the animations, cancels the share dialog and unregisters from RxBus, which pairs with
     * the register call in onStart.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (iv_rotate != null) {
            iv_rotate.clearAnimation();
        }
        if (iv_slide != null) {
            iv_slide.clearAnimation();
        }

        if (tvOpenPlanium != null) {
            tvOpenPlanium.clearAnimation();
        }
        if (null != mShareDialog) {
            mShareDialog.cancel();
        }
        RxBus.getDefault().unRegister(this);
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    /**
     * Only an error message that equals "" switches the figures to dashes. Any other message
     * leaves the views unchanged.
     */
    @Override
    public void onError(String error) {
        if (error.equals("")) {
            showNetBreakUp();
        }
    }

    @Override
    public void userSharing(Boolean isSharing) {

    }


    @Override
    public void onRefresh() {

    }

    /**
     * Asks the IM SDK for the total unread count, stores it in UnReadMsgManager and reads it back
     * for the badge. A count of 0 or less hides the badge, 1 to 99 shows the number, and above 99
     * the text is replaced with dots.
     */
    public void refreshUnreadMsg() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer integer) {
                // The callback is asynchronous and may arrive after the view is unbound, so a null
                // badge ends it without saving the count.
                if (tv_im_num == null) return;
                UnReadMsgManager.getInstance().saveUnReadMsg(integer);
                if (UnReadMsgManager.getInstance().getUnReadMsg() <= 0) {
                    tv_im_num.setVisibility(View.INVISIBLE);
                } else {
                    tv_im_num.setVisibility(View.VISIBLE);
                    tv_im_num.setText(UnReadMsgManager.getInstance().getUnReadMsg() + "");
                    if (UnReadMsgManager.getInstance().getUnReadMsg() > 99)
                        tv_im_num.setText("···");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    private boolean isShow = false;

    /**
     * Runs on the main thread, and runOnUiThread then executes the body at once. Unlike
     * refreshUnreadMsg it shows any non-zero count in full, with no cap at 99. When
     * event.isRefresh is set it also refetches account data. Exceptions inside are logged with the
     * MeFragment tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MeEvent.RefreshMetDataEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (UnReadMsgManager.getInstance().getUnReadMsg() == 0) {
                        tv_im_num.setVisibility(View.INVISIBLE);
                    } else {
                        tv_im_num.setVisibility(View.VISIBLE);
                        tv_im_num.setText(UnReadMsgManager.getInstance().getUnReadMsg() + "");
                    }
                    if (event.isRefresh) {
                        getCustomerInfo();
                    }
                } catch (Exception e) {
                    Log.e("MeFragment", e.getMessage());
                }
            }
        });
    }

    /**
     * Main binder for account data. It caches the response in mResult, stores the integral-mall
     * flag, asks for the role config, merges VIP fields into the cached login JSON, then fills the
     * header, counters, VIP banner and leader-banner click. A null response leaves everything as
     * it was.
     */
    @Override
    public void getCustomersInfo(CustomersInfoResult info) {
        if (info == null) {
            return;
        }
        mResult = info;
        SpManager.getInstance().keepIntegral(info.isOpenIntegralMall());
        // Requested after mResult is set, because onConfigSuccess reads mResult's role apply
        // status when the answer arrives.
        mePresenter.getRoleApplyConfig(getResources().getString(R.string.easy_channel_id), "2");
        if (info.getCustomerVipInfoDto() != null)
            Constants.cacheShakeWakeUpFlag(info.getCustomerVipInfoDto().getShakeWakeUpFlag());

        if (info.getCouponCustomerInfo() != null) {
            String tips = info.getCouponCustomerInfo().getRemindText();
            if (StringUtils.isEmpty(tips)) {
                rlRemind.setVisibility(View.INVISIBLE);
            } else {
                tvRealName.setText(tips);
                rlRemind.setVisibility(View.VISIBLE);
            }
        }
        Gson gson = new Gson();
        // Rebuilds the login model from the cached JSON. When VIP data is present it overwrites
        // phone, expiry, saved money and VIP type and writes the model back, so later reads of
        // Constants.getInfo see the new values.
        LoginResult.CustomerInfoBean loginModel = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        CustomersInfoResult.CustomerVipInfoDtoBean vipInfoDto = info.getCustomerVipInfoDto();
        if (vipInfoDto != null) {
            loginModel.setPhone(vipInfoDto.getPhone());
            loginModel.setVipExpireTime(vipInfoDto.getExpireTime());
            loginModel.setEconomicalMoney(vipInfoDto.getEconomicalMoney());
            LoginResult.CustomerInfoBean.VipType vipType = loginModel.getVipType();
            // The VIP type arrives as a string and is parsed into an int here.
            vipType.setVipType(Integer.valueOf(vipInfoDto.getCustomerVipType()));
            loginModel.setVipType(vipType);
            loginModel.setRoleId(loginModel.getRoleId());
            Constants.cacheInfo(new Gson().toJson(loginModel));
        }
        // Counters are written as plain text by appending "" to each number.
        tv_fragment_mine_head_balance.setText(info.getCustomerAccountVo().getBalance() + "");
        tv_fragment_mine_head_integral_goods.setText(info.getCustomerAccountVo().getBonusPoints() + "");
        tv_fragment_mine_head_commission.setText(info.getCustomerAccountVo().getCommission() + "");
        tv_fragment_mine_head_my_gift_card_red.setText(info.getGiftCardCount() + "");
        tv_fragment_mine_head_collect.setText(info.getFavorites() + "");
        tv_fragment_mine_head_my_coupon_red.setText(info.getCoupons() + "");
        rl_fragment_assessment_under_way.setOrderNum(info.getOrders().getUnFinishNum());//进行中
        rl_fragment_assessment_pending_payment.setOrderNum(info.getOrders().getWaitPayNum());//待付款
        groupBuy.setOrderNum(info.getOrders().getGroupOrderNum());//拼团
        // The value card entry follows the stored pet-card switch. Its hint is shown only while no
        // pet card is bound.
        rl_fragment_me_my_value_card.setVisibility(SpManager.getInstance().getIsOpenPetCard() ? View.VISIBLE : View.GONE);
        rl_fragment_me_my_value_card.setHintTextVisibility(info.isHasBindPetCard() ? View.GONE : View.VISIBLE);
        rl_fragment_assessment_center.setOrderNum(info.getCommentNum());
        rl_fragment_assessment_retreat.setOrderNum(info.getOrderBackNum());
        tv_include_mine_head_grade.setBackgroundResource(R.drawable.bg_me_level);
        // The nickname is shown only when present and different from the phone number. For
        // example, a nickname equal to the phone shows "id" plus the user id instead.
        if (vipInfoDto != null && vipInfoDto.getNickName() != null && !vipInfoDto.getNickName().isEmpty() && !vipInfoDto.getNickName().equals(loginModel.getPhone())) {
            tv_include_mine_head_name.setText(vipInfoDto.getNickName());
        } else {
            tv_include_mine_head_name.setText("id" + LoginManager.getInstance().getUserInfo().getUserId());
        }
        if (vipInfoDto != null && vipInfoDto.getPhone() != null && !vipInfoDto.getPhone().isEmpty()) {
            // The phone is shown after StringExtKt.mobileHide formats it; with no phone the field
            // is hidden.
            tv_phoneNum.setText(StringExtKt.mobileHide(vipInfoDto.getPhone()));
        } else {
            tv_phoneNum.setVisibility(View.GONE);
        }
        // The avatar loads through Picasso with a circle transform, and the default head image is
        // used while loading, on error, and when there is no avatar.
        if (vipInfoDto != null && !StringUtils.isEmpty(vipInfoDto.getAvatar())) {
            Picasso.get().load(String.valueOf(vipInfoDto.getAvatar())).transform(new CircleTransform())
                    .placeholder(R.drawable.center_icon_moren_touxiang).error(R.drawable.center_icon_moren_touxiang)
                    .into(iv_include_mine_head_photo);
        } else {
            iv_include_mine_head_photo.setImageResource(R.drawable.center_icon_moren_touxiang);
        }
        // Type "2" takes the platinum branch, with expiry, savings and the renewal label. Every
        // other type, or missing VIP data, takes the ordinary-member branch.
        if (vipInfoDto != null && StringUtils.isEquals(mResult.getCustomerVipInfoDto().getCustomerVipType(), "2")) //白金会员
        {
            tv_include_mine_head_vip_time.setVisibility(View.VISIBLE);
            // The expiry is split on "-" and the day part again on a space, so a value shaped like
            // "YYYY-MM-DD hh:mm:ss" is shown as "YYYY-MM-DD" followed by the expiry suffix.
            String[] vipTime = vipInfoDto.getExpireTime().split("-");
            String[] vipTime1 = vipTime[2].split(" ");
            tv_include_mine_head_vip_time.setText(vipTime[0] + "-" + vipTime[1] + "-" + vipTime1[0] + "到期");
            tvSaveVip.setText("| 白金会员已为您节省");
            tv_end.setText("元");
            // An empty savings amount is shown as "0.00".
            tv_savingMoney.setText(StringUtils.isEmpty(mResult.getSavingMoney()) ? "0.00" : mResult.getSavingMoney());
            tv_savingMoney.setVisibility(View.VISIBLE);
            iv_default.setVisibility(View.GONE);
            tvOpenPlanium.setText("立即续费");

        } else    //普通会员
        {
            tvSaveVip.setText("| 开通白金会员，立享");
            tv_end.setText("大权益!");
            tv_savingMoney.setVisibility(View.GONE);
            iv_default.setVisibility(View.VISIBLE);
            tvOpenPlanium.setText("立即开通");
            tv_include_mine_head_vip_time.setVisibility(View.GONE);
        }
        // The click handler is replaced on every refresh and reads mResult when tapped. Status 0
        // and 2 of the first role entry open result pages, 1 does nothing, and an empty or missing
        // list opens the application screen. Only the first entry is checked here, while
        // onConfigSuccess searches for role id 2.
        rl_apply_head.setOnClickListener(view -> {
            BPSDK.getInstance().track(mContext, "mine_apply-for leader_click");
            if (mResult.getRoleApplyStatus() != null && mResult.getRoleApplyStatus().size() > 0) {
                int status = mResult.getRoleApplyStatus().get(0).getStatus();
                switch (status) {
                    case 0:
                        ApplyResultActivity.start(getContext(), "审核中", "团长信息正在审核中，请耐心等待");
                        break;
                    case 1:
                        break;
                    case 2:
                        ApplyResultActivity.start(getContext(), "审核失败", "对不起，您的审核未通过");
                        break;
                    default:
                }
            } else {
                ApplyLeaderActivity.start(getContext());
            }
        });

        // The evaluation entry's visibility follows the stored switch on every refresh.
        if (SpManager.getInstance().getIsOpenEvaluation()) {
            rl_fragment_assessment_center.setVisibility(View.VISIBLE);
        } else {
            rl_fragment_assessment_center.setVisibility(View.GONE);
        }
    }


    /**
     * Only the four wallet figures are reset; the gift card, collect and order counts keep their
     * last values.
     */
    private void showNetBreakUp() {
        tv_fragment_mine_head_balance.setText("--");
        tv_fragment_mine_head_integral_goods.setText("--");
        tv_fragment_mine_head_commission.setText("--");
        tv_fragment_mine_head_my_coupon_red.setText("--");
    }

    /**
     * Zero-based page of often-bought items. The scroll listener raises it, getCustomerInfo resets
     * it, and onOftenBuyData lowers it after an empty or null answer.
     */
    private int pageIndex = 0;
    /**
     * Filled by AdvertHelper in onAdPicSuccess and handed to delegateAdapter; it is cleared at the
     * start of each ad response.
     */
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();

    /**
     * True while the pending request is a load-more, so onOftenBuyData appends instead of
     * replacing and keeps the block on failure.
     */
    private boolean isLoadMoreOfenBuy = false; //是否为加载更多
    /**
     * True only after a page with at least pageSize items; it gates the scroll listener's next
     * request.
     */
    private boolean isCanLoadOftenBuy = false;

    /**
     * Counts items that have boost info with a status other than 4. Items without boost info are
     * skipped. For example, statuses 1, 4 and 2 give a badge of 2, and a null or empty list gives
     * 0.
     */
    @Override
    public void onGetBoostNum(List<CategoryCommoditiesResult.ListBean> list) {
        int helpNum = 0;
        if (list != null && list.size() > 0) {
            for (CategoryCommoditiesResult.ListBean productBean : list) {
                if (productBean.getPromotionBoostInfo() != null && productBean.getPromotionBoostInfo().getPromotionBoost() != null) {
                    if (productBean.getPromotionBoostInfo().getPromotionBoost().getStatus() != 4) {
                        helpNum += 1;
                    }
                }
            }
        }
        my_assist.setOrderNum(helpNum);
    }

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_qr)
    TextView tv_qr;
    @BindView(R.id.tv_scan)
    TextView tv_scan;

    /**
     * Hidden in initView when IM is closed; it holds the message badge updated by refreshUnreadMsg
     * and onEvent.
     */
    @BindView(R.id.fl_im)
    FrameLayout fl_im;
    @BindView(R.id.tv_im_num)
    TextView tv_im_num;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;


    /**
     * Passes commission data straight to the commission layout, which is visible only for head or
     * guide users.
     */
    @Override
    public void showCommissionInfo(CommissionBean commissionBean) {
        commissionMeLayout.bindData(commissionBean);
    }

    /**
     * Shows the group-buy layout with final-pay data, and hides it when the list is null or empty.
     * showMyGroupOrder drives the same layout, so whichever answer arrives last decides whether it
     * is visible.
     */
    @Override
    public void onFinalPayList(List<FinalPayVo> finalPayVoList) {
        if (finalPayVoList != null && finalPayVoList.size() > 0) {
            if (groupbuyme_layout != null) {
                groupbuyme_layout.setVisibility(View.VISIBLE);
                groupbuyme_layout.setFinalPayData(finalPayVoList);
            }
            // The guide call goes to groupBuy only for users who are neither head nor guide.
            if (customerInfoBean != null && !customerInfoBean.isHeadorGuide())
                showGuide(true, groupBuy);
        } else {
            groupbuyme_layout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.recycler_ad)
    RecyclerView mRecycler;
    @BindView(app.zalletix.draleria.R.id.placeholderView)
    PlaceholderView mPlaceholderView;
    private DelegateAdapter delegateAdapter;

    /**
     * Builds the ad banner from the first module only. No modules, a newcomer-only module for a
     * returning user, or a module type other than 1 hides the list.
     */
    @Override
    public void onAdPicSuccess(DecorationEntity decoration) {
        // Clearing first means each successful response rebuilds the adapters from scratch. On the
        // early returns, delegateAdapter is not updated and the list is only hidden.
        adapterList.clear();
        if (decoration == null || decoration.getModuleDatas() == null || decoration.getModuleDatas().size() == 0) {
            mRecycler.setVisibility(View.GONE);
            return;
        }
        DecorationEntity.DecorationModule module = decoration.getModuleDatas().get(0);
        //判断新人老人专享
        String decorationExtendEntity = module.getExtend();
        if (!TextUtils.isEmpty(decorationExtendEntity)) {
            DecorationExtendEntity decorationExtendEntit = GsonProvider.getInstance().get().fromJson(decorationExtendEntity, DecorationExtendEntity.class);
            if (decorationExtendEntit != null && !TextUtils.isEmpty(decorationExtendEntit.getShowType())) {
                // Show type "1" is shown only while App reports the user as a newcomer.
                if (decorationExtendEntit.getShowType().equals("1") && !App.getContext().isNewcomer) {
                    mRecycler.setVisibility(View.GONE);
                    return;
                }
            }
        }

        if (module.getModuleType() == 1) {
            mRecycler.setVisibility(View.VISIBLE);
            DecorationExtendEntity entity = Convert.fromJson(module.getExtend(), DecorationExtendEntity.class);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mRecycler.getLayoutParams();
            // Height scales a 750-unit design width to the screen. For example, module_height 300
            // on a 1080 px wide screen gives 300 * 1080 / 750 = 432 px. Multiplying before
            // dividing keeps integer precision.
            param.height = entity.getModule_height() * Decoration.screenWidth() / 750;
            mRecycler.setLayoutParams(param);
            AdvertHelper helper = new AdvertHelper();
            int dp10 = Decoration.getDp10();
            helper.setDivideDp(Decoration.getDp6());
            helper.setMargins(dp10, dp10);
            helper.setRoundCorner(dp10);
            helper.setNeedItemDecoration(true);
            // The helper adds the banner adapters to adapterList using the margins, 6dp divider
            // and rounded corners set above.
            helper.startDecoration(adapterList, module, entity);
            delegateAdapter.setAdapters(adapterList);
            // Setting the adapter again makes the list rebind with the new adapters.
            mRecycler.setAdapter(delegateAdapter);
        } else {
            mRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the group-buy layout with the user's group orders, and hides it on null or empty; see
     * onFinalPayList for the shared layout.
     */
    @Override
    public void showMyGroupOrder(List<GroupBuyMeBean> list) {
        if (list != null && list.size() > 0) {
            groupbuyme_layout.setVisibility(View.VISIBLE);
            groupbuyme_layout.setData(list);
            if (customerInfoBean != null && !customerInfoBean.isHeadorGuide())
                showGuide(true, groupBuy);
        } else {
            groupbuyme_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The leader banner shows only for non-guides when the config is open and the user has never
     * closed it. The close choice is kept in SpManager, so once set the banner stays hidden on
     * later refreshes.
     */
    @Override
    public void onConfigSuccess(RoleConfigVo vo) {
        if (customerInfoBean != null && !customerInfoBean.isGuide() && vo.isIsOpen() && !SpManager.getInstance().getHasCloseLeader()) {
            if (mResult != null && mResult.getRoleApplyStatus() != null && mResult.getRoleApplyStatus().size() > 0) {
                rl_apply_head.setVisibility(View.VISIBLE);
                reLoadGuide();
                // Only the entry with role id 2 sets the status text, and the loop stops at it.
                // With no such entry the banner shows without status text.
                for (CustomersInfoResult.RoleBean bean : mResult.getRoleApplyStatus()) {
                    if (bean.getRoleId() == 2) {
                        switch (bean.getStatus()) {
                            case 0://审核中
                                tv_status.setText("审核中");
                                break;
                            // Status 1: the title changes, the status text is cleared, and a close
                            // icon is added. Tapping the icon saves the closed flag and hides the
                            // banner.
                            case 1:
                                tv_status.setText("");
                                tv_apply_title.setText("已为您开通团长权限，可在我的佣金中查看详情");
                                Drawable drawable = getResources().getDrawable(R.drawable.close_grey);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_status.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                tv_status.setOnClickListener(view -> {
                                    SpManager.getInstance().keepHasCloseLeader(true);
                                    rl_apply_head.setVisibility(View.GONE);
                                });
                                break;
                            case 2://审核失败
                                tv_status.setText("审核失败");
                                break;

                        }
                        break;
                    }
                }
            } else {
                rl_apply_head.setVisibility(View.VISIBLE);
                reLoadGuide();
            }

        } else {
            rl_apply_head.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the guide target: groupBuy for users who are neither guide nor head (and not
     * headorGuide), item for guides and heads. Nothing happens when customerInfoBean is null.
     */
    private void reLoadGuide() {//加载引导
        if (customerInfoBean != null) {
            if (!customerInfoBean.isGuide() && !customerInfoBean.isHead()) {
                if (!customerInfoBean.isHeadorGuide())
                    showGuide(true, groupBuy);
            } else {
                showGuide(true, item);
            }
        }
    }

    /**
     * Releases the group-buy layout and removes every pending Handler callback, which ends the
     * animation loop started in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (groupbuyme_layout != null) {
            groupbuyme_layout.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    private void showGuide(boolean reload, View... target) {
    }


}
