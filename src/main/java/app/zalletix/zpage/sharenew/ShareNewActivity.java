/*
 * Invite-reward screen. initView wires two invite-list tabs under an indicator, the share buttons
 * and a WeChat share-result callback, while initData fetches share info that bindData spreads over
 * the texts, the reward-coupon list and the tab counts. bindData also requests a mini-program QR
 * URL, which feeds both the face-to-face dialog and an off-screen poster that the moment button
 * renders to a full-screen bitmap. Mini-program shares need couponNo, couponId and discountMoney;
 * the first two are set only in bindData, so share taps before the response arrive do nothing.
 */
package app.zalletix.zpage.sharenew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.common.utils.TextSizeUtils;
import app.zalletix.dialog.ShareResultToast;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.ShareVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.sdk.ShareResponseCallBack;
import app.zalletix.sdk.WXProxy;
import app.zalletix.sdk.WxReqHelper;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.me.activity.ShareRuleActivity;
import app.zalletix.zpage.order.adapter.OrderFragmentAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @desc : 邀请有礼 controller
 */

public class ShareNewActivity extends BaseActivity {
    private List<Fragment> fragments;
    /**
     * Tab for type 1 (pending) and tab for type 2 (finished). Both get the same ShareVo in
     * bindData, and both trigger the same mini-program share.
     */
    private ShareListFragment unFinishFrag, finishFrag;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    //邀请人面值
    @BindView(R.id.tv_invite_r)
    TextView tv_invite_r;
    @BindView(R.id.tv_discountMoney)
    TextView tv_discountMoney;
    //被邀请人面值
    @BindView(R.id.tv_invited_r)
    TextView tv_invited_r;
    //领取人数
    @BindView(R.id.tv_total_invite)
    TextView tv_total_invite;
    //累计收益
    @BindView(R.id.tv_totle_money)
    TextView tv_totle_money;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    //点击查看规则
    @BindView(app.zalletix.draleria.R.id.tv_rule)
    TextView tv_rule;
    //活动截止时间
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    //面对面邀请
    @BindView(R.id.tv_face2face)
    TextView tv_face2face;
    //小程序分享
    @BindView(R.id.iv_share_wechat)
    ImageView iv_share_wechat;
    //朋友圈分享
    @BindView(R.id.iv_share_moment)
    ImageView iv_share_moment;
    //邀请奖励标题
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;

    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Off-screen poster layout. createView rebuilds it each time the QR URL arrives, and the
     * moment button builds it on a tap if it is still null.
     */
    private View mViewLayout;
    @BindView(R.id.tv_mycoupon)
    TextView tv_mycoupon;
    /**
     * Tab labels read by the navigator adapter. bindData overwrites them with counts; for example,
     * 3 pending and 1 finished give 待完成(3) and 已完成(1).
     */
    private String[] titles = new String[]{"待完成", "已完成"};
    private WxReqHelper wxReqHelper;
    /**
     * Poster snapshot rendered anew on each moment-share tap.
     */
    private Bitmap bitmap;
    /*优惠券id*/
    private String couponNo;
    /**
     * Taken from the launch intent; sent both to getShareInfo and in the mini-program path.
     */
    private String  couponId;
    /**
     * Mini-program code URL set by getShareUrl. While it is null or empty, the face-to-face button
     * does nothing.
     */
    private String qrUrl;
    private String discountMoney;
    private ShareResultToast shareResultToast;
    /**
     * Requests keyed by WeChat scene. Each share replaces the entry for its scene before sending.
     */
    private SparseArray<SendMessageToWX.Req> reqSparseArray = new SparseArray<>();
    private ShareCouponRvAdapter shareCouponRvAdapter;
    /**
     * Card thumbnail loaded asynchronously from initView. It may still be null when a share is
     * built.
     */
    private Bitmap mainPicBmp;
    private CommonNavigator commonNavigator;
    private WXProxy wxProxy;
    private OrderFragmentAdapter orderFragmentAdapter;

    /**
     * The couponId extra is read back in initView and drives the share-info request.
     */
    public static void start(Context context, String couponId){
        Intent intent = new Intent(context,ShareNewActivity.class);
        intent.putExtra("couponId",couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_sharenew ,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("邀请有礼");
        couponId = getIntent().getStringExtra("couponId");
        // Starts the asynchronous thumbnail load whose result lands in mainPicBmp via getMainBmp.
        getMainBmp(Glide.with(this), "https://img.shop.example/miniAppImage/common/public/NEWPEOPLE.png");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        shareCouponRvAdapter = new ShareCouponRvAdapter();
        recycler.setAdapter(shareCouponRvAdapter);
        // Each animation's end listener starts the other one, so the WeChat button pulses through
        // anim_scale and anim_scale1 without end.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        ScaleAnimation animation1 = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.anim_scale1);
        iv_share_wechat.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                iv_share_wechat.startAnimation(animation1);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation1.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation anim) {
            }
            @Override
            public void onAnimationEnd(Animation anim) {
                iv_share_wechat.startAnimation(animation);
            }
            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });
        fragments = new ArrayList<>();
        unFinishFrag = ShareListFragment.newInstance(1);
        finishFrag = ShareListFragment.newInstance(2);
        fragments.add(unFinishFrag);
        fragments.add(finishFrag);
        // Both tabs reuse shareToWx for their share action.
        unFinishFrag.setOnShareClickListener(() -> shareToWx());
        finishFrag.setOnShareClickListener(()-> shareToWx());
        // Keeps one page on either side alive; with only two tabs, both fragments stay created.
        vp_order.setOffscreenPageLimit(1);
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_order.setAdapter(orderFragmentAdapter);
        setIndicator();

        vp_order.setCurrentItem(0);
        shareResultToast = new ShareResultToast(this);
        wxProxy = WXProxy.getInstance();
        // A single callback maps WeChat share success, failure and cancel onto the matching toast.
        wxProxy.registerShareResponseCallBack(new ShareResponseCallBack() {
            @Override
            public void onSuccess() {
                shareResultToast.success();
            }
            @Override
            public void onFail(String fail) {
                shareResultToast.fail();
            }
            @Override
            public void onCancel() {
                shareResultToast.cancel();
            }
        });
        wxReqHelper = new WxReqHelper();

        tv_mycoupon.setOnClickListener(view->CouponActivity.start(this));
        tv_face2face.setOnClickListener(view -> {
            // The dialog opens only once the QR URL has arrived.
            if(!TextUtils.isEmpty(qrUrl)){
                new Face2FaceDialog(this,qrUrl).show();
            }
        });
        iv_share_wechat.setOnClickListener(view-> shareToWx());

        iv_share_moment.setOnClickListener(view-> {
            // Screen width and height set the size of the poster bitmap.
            int screenW = DisplayUtils.getScreenW(ShareNewActivity.this);
            int screenH = DisplayUtils.getScreenH(ShareNewActivity.this);
            // The prebuilt poster is reused (built here only if missing), then rendered at full
            // screen size for the moment share.
            if (mViewLayout == null) {
                createView();
            }
            bitmap = CreateBitmapUtil.createBitmap(mViewLayout, screenW, screenH);
            ShareUtils.shareImageToWxMoment(bitmap,wxProxy);
        });
    }

    /**
     * Sends a mini-program card built from the coupon fields. It returns silently while any of
     * couponNo, couponId, discountMoney or wxProxy is null, which is the case before bindData
     * runs.
     */
    private void shareToWx() {
        if(couponNo == null || couponId == null || discountMoney == null || wxProxy == null) {
            return;
        }
        // Example: customer 7, couponNo A1, couponId 5 and discount 10 give
        // /pages/stores-list/stores-list?customerId=7&couponNo=A1&type=1&couponId=5&discountMoney=10.
        String path = "/pages/stores-list/stores-list?customerId=" + LoginManager.getInstance().getUserInfo().getCustomerId() + "&couponNo=" + couponNo + "&type="+1+ "&couponId=" + couponId+"&discountMoney="+discountMoney;
        SendMessageToWX.Req req = wxReqHelper.buildWXminiProgramObj("", path, "精选好物，大家一起买", mainPicBmp);

        // The request is stored under its scene and then read back to send, so the map keeps the
        // latest request per scene.
        reqSparseArray.put(req.scene, req);
        if (reqSparseArray != null && reqSparseArray.get(req.scene) != null) {
            wxProxy.sendReq(reqSparseArray.get(req.scene));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Requests share info with the store id, the intent's coupon id and the signed-in customer
        // id. Only the success path is handled here, and it hands the response to bindData.
        NetFactory.SERVICE_API.getShareInfo(Constants.getStoreId(),couponId,LoginManager.getInstance().getUserInfo().getCustomerId())
                .subscribe(new SuccessObserver<ShareVo>() {
                    @Override
                    public void onSuccess(ShareVo data) {
                        bindData(data);
                    }
                });
    }

    /**
     * Dereferences the coupon, the reward amount and the coupon discount without null checks, so
     * the response must carry all of them.
     */
    private void bindData(ShareVo data){
        // The QR request starts first; its asynchronous result later builds the poster.
        getShareUrl(data);
        discountMoney = data.getCoupon().getDiscountMoney();
        couponNo = data.getCoupon().getCouponNo();
        tv_endtime.setText("活动截止日期 : " + data.getCoupon().getSendEndTime());
        tv_total_invite.setText("共邀请" + data.getTotalInviteNum() + "人");
        // A null reward-coupon list hides the whole coupon section; otherwise it replaces the
        // adapter's data.
        if(data.getShareRewardCoupon() == null){
            ll_coupons.setVisibility(View.GONE);
        } else {
            shareCouponRvAdapter.setNewData(data.getShareRewardCoupon());
        }
        String couponTitle = "邀请好友享" + data.getShareRewardAmount() + "元红包";
        // The offsets 5 and 12 equal the lengths of the text before the amount in couponTitle and
        // discount. The amount's length is passed alongside them.
        tv_coupon_title.setText(TextSizeUtils.getTransferStrMon(couponTitle,data.getShareRewardAmount().length(),5));
        String discount = "每邀请一位新人下单，可得"+data.getShareRewardAmount()+"元红包";
        tv_discountMoney.setText(TextSizeUtils.getTransferStrMon(discount,data.getShareRewardAmount().length(),12));
        String invitedDiscount = "最高返" + data.getShareRewardAmount() + "元";
        String invite_r_discount = "最高减" + data.getCoupon().getDiscountMoney() + "元";
        String invite_totol = "¥"+ data.getGetRewardTotalAmount();
        tv_invite_r.setText(TextSizeUtils.getTransferStrShare(invitedDiscount,data.getShareRewardAmount().length()));
        tv_invited_r.setText(TextSizeUtils.getTransferStrShare(invite_r_discount,data.getCoupon().getDiscountMoney().length()));
        tv_totle_money.setText(TextSizeUtils.getTransferStrShareMoney(invite_totol));
        tv_rule.setOnClickListener(view->ShareRuleActivity.start(this,data.getShareRewardRule()));

        if(unFinishFrag != null){
            unFinishFrag.bindData(data);
        }
        if(unFinishFrag != null){
            finishFrag.bindData(data);
        }
        // Zero counts are the default when reward customer info is absent; a null sub-list also
        // counts as zero.
        titles[0] = "待完成(0)";
        titles[1] = "已完成(0)";
        if(data.getRewardCustomerInfo() != null){
            List<ShareVo.CustomerBean> finishList = data.getRewardCustomerInfo().getFinishList();
            List<ShareVo.CustomerBean> unfinishList = data.getRewardCustomerInfo().getUnfinishList();
            int unCount = unfinishList == null ? 0 : unfinishList.size();
            int Count = finishList == null ? 0 : finishList.size();
            titles[0] = "待完成("+unCount +")";
            titles[1] = "已完成("+Count +")";
        }
        // Rebuilds the tab title views, because getTitleView copies the titles text when each view
        // is created.
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * 获取小程序码
     * @param data
     */
    private void getShareUrl(ShareVo data) {
        LoginResult.CustomerInfoBean customerInfo = LoginManager.getInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        // Coupon id from the response, a fixed qrCodeType, the channel id and number, and the
        // sharing customer id.
        params.put("couponId",String.valueOf(data.getCoupon().getId()));
        params.put("qrCodeType","8");
        params.put("channelId",customerInfo.getChannelId());
        params.put("channelNo",this.getString(R.string.easy_channel_no));
        params.put("shareCustomerId",String.valueOf(customerInfo.getCustomerId()));
        NetFactory.SERVICE_API.getShareUrl(params).subscribe(new SuccessObserver<String>() {
            @Override
            public void onSuccess(String url) {
                // The URL is stored before createView, which loads the QR image from it.
                qrUrl = url;
                createView();
            }
        });
    }

    /**
     * 生成可辅助生成图片的布局
     */
    private void createView() {
        // Inflated with no parent, so the poster is never attached to the screen; it is used only
        // to draw the moment-share bitmap.
        mViewLayout = LayoutInflater.from(this).inflate(R.layout.layout_share_poster, null);
        ImageView iv_launcher = mViewLayout.findViewById(R.id.iv_launcher);
        TextView tv_appname = mViewLayout.findViewById(R.id.tv_appname);
        TextView tv_nick = mViewLayout.findViewById(R.id.tv_nick);
        ImageView img = mViewLayout.findViewById(R.id.img);
        ImageView iv_head = mViewLayout.findViewById(R.id.iv_head);
        iv_launcher.setImageResource(R.drawable.ic_launcher);
        tv_appname.setText(getString(R.string.app_name));
        LoginResult.CustomerInfoBean customerInfoBean = LoginManager.getInstance().getUserInfo();
        // The nickname comes from the signed-in user, followed by the invitation text.
        tv_nick.setText(customerInfoBean.getNickName() + "邀请你领红包");
        GlideNUtils.loadImage(this,qrUrl,img);
        GlideNUtils.loadUserIcon(this,iv_head,customerInfoBean.getAvatarUrl());
    }

    /**
     * Tab strip with titles spread evenly across its width (adjust mode), bound to the view pager.
     * A tap on a title switches to that page, and paging moves the indicator.
     */
    private void setIndicator(){
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the titles array, which always holds two entries here.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor(getString(R.string.color_999)));
                titleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                titleView.setTextSize(16);
                titleView.setText(titles[index]);
                // The captured index maps each title to its page, for example 1 to the finished
                // tab.
                titleView.setOnClickListener(view -> vp_order.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Exact mode draws the underline at a fixed width of 50 instead of matching the
                // title width.
                indicator.setLineWidth(50f);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, vp_order);
    }

    /**
     * The bitmap arrives through the observer; mainPicBmp stays null until onNext runs.
     */
    public void getMainBmp(RequestManager glide, String mainImg) {
        BmpCenter.getBmpByUrl(glide, mainImg, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mainPicBmp = bitmap;
            }
        });
    }

}
