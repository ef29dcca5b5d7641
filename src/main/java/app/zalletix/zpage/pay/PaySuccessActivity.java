/*
 * Shows the screen that follows a payment or a points exchange, with the title and header chosen
 * from the intent extras read in initView. The "integral" tag, tag "6" and no tag each get their
 * own header. Below the header sits a two-column staggered grid of recommended goods, loaded only
 * while the for-you switch is on. The success header holds a list of follow-up actions that
 * several presenter callbacks append to, in a chain: getLotterySuccess calls requestCouponPackage,
 * and couponPackageSuccess either shows the red-envelope dialog or calls requestSpecifyCoupon.
 * Timed tracking of the page view is started in onResume and ended in onPause.
 */
package app.zalletix.zpage.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.dialog.LotteryGifDialog;
import app.zalletix.dialog.PaySuccessSpecifyCouponDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.entity.resulte.DistributeCouponsEntity;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.LotteryEntity;
import app.zalletix.entity.resulte.PaySuccessBehaviorEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.search.SearchContact;
import app.zalletix.presenter.search.SearchPresenter;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.ShareGiveDialog;
import app.zalletix.zpage.active.GoodCommentUtil;
import app.zalletix.zpage.confirmorder.ConfirmHelp;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationSecondPresenter;
import app.zalletix.zpage.integral.IntegralActivity;
import app.zalletix.zpage.integral.IntegralOrderListActivity;
import app.zalletix.zpage.order.activity.OrderListActivity;
import app.zalletix.zpage.pay.adapter.PaySuccessBehaviorAdapter;
import app.zalletix.zpage.pay.contact.LotteryContact;
import app.zalletix.zpage.pay.contact.PaySuccessContact;
import app.zalletix.zpage.pay.dialog.SloSuccessDialog;
import app.zalletix.zpage.pay.presenter.PaySuccessPresenter;
import app.zalletix.zpage.pull_new.PullNewH5Activity;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class PaySuccessActivity extends BaseRefreshRecActvity implements SearchContact.View, View.OnClickListener,
        PaySuccessContact.View, LotteryContact.View {

    /**
     * Intent extra keys shared by the start helpers and initView; PAY_SUCCESS_TAG is always read
     * back as a string, which is why the int overload of start appends "" to its tag.
     */
    public static String PAY_SUCCESS_TAG = "success_tag";
    public static String PAY_SUCCESS_ORDER_NO = "orderNo";
    public static String PAY_SUCCESS_PICURL = "picUrl";
    public static String ORDER_DATA = "order_data";
    public static String PAY_COUPON_PACKAGE_BUY = "buyCouponPackage";
    LinearLayout llHint;
    @BindView(R.id.iv_move)
    ImageView iv_move;
    @BindView(R.id.root_view)
    View root_view;
    private ConfirmSuccessBean successBean;
    private String tag;
    private String orderNo;
    private String picUrl;
    /**
     * Backing list of the recommended-goods grid; MoreProductAdapter receives this same list in
     * initView.
     */
    private List<CategoryCommoditiesResult.ListBean> data = new ArrayList<>();
    private SearchPresenter searchPresenter;
    private String mTradeNo;
    @BindView(R.id.tv_call)
    TextView ivShare;
    @BindView(R.id.tv_title)
    TextView title;
    TextView textView3;
    private PaySuccessPresenter presenter;
    /**
     * One map is reused by requestCouponPackage and requestSpecifyCoupon, so the channel and
     * customer keys put by the first call are still present when the second request is sent.
     */
    private HashMap<String, Object> map;
    private LoginResult.CustomerInfoBean userInfo;
    /**
     * Bitmap used for order and solitaire sharing, set by onMainPicSuccess and recycled in
     * onDestroy.
     */
    private Bitmap mainPic;
    private PaySuccessSpecifyCouponDialog paySuccessSpecifyCouponDialog;
    private boolean isBuyCouponPackage;
    private PaySuccessBehaviorAdapter paySuccessBehaviorAdapter;
    /**
     * Lottery entries whose status is 0; the scope of the first entry is passed to the lottery
     * page when its row is clicked.
     */
    private List<LotteryEntity> availableActive;
    /**
     * Makes the floating icon slide out once per scroll gesture; it is cleared on the first
     * nonzero scroll and set again when scrolling goes idle.
     */
    private boolean canAnimateMove = true;
    /**
     * Kept from paySuccessGetSpecifyCoupons so that a click on the type 4 row can choose where to
     * jump.
     */
    private DistributeCouponsEntity distributeCouponsEntity;
    private ShareGiveDialog giveDialog;
    private LotteryPresenter lotteryPresenter;
    private LotteryGifDialog lotteryGifDialog;

    private DecorationSecondPresenter secondPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the timed page-view event that endTrack in onPause closes, so each visible period
        // is measured separately.
        BPSDK.getInstance().startTrack("pay-complete_view");
    }

    /**
     * The tag decides the header: "integral" means a points exchange, "6" means a failed balance
     * payment, and any other non-empty value shows the unknown-result header.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(PAY_SUCCESS_TAG, tag);
        context.startActivity(intent);
    }

    /**
     * 购买优惠券包跳转
     *
     * @param orderNo
     */
    public static void startCouponPackageBuy(Context context, String orderNo) {
        // Setting this flag makes the header show a "my coupons" row and makes the order button
        // close the page instead of opening the order list.
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(PAY_COUPON_PACKAGE_BUY, true);
        intent.putExtra(PAY_SUCCESS_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    public static void start(Context context, String orderNo, String picUrl, int tag) {
        // Only the order number and picture URL go into the intent, so the page opens with the
        // plain success header and initData loads the picture used for sharing.
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(PAY_SUCCESS_ORDER_NO, orderNo);
        intent.putExtra(PAY_SUCCESS_PICURL, picUrl);
        context.startActivity(intent);
    }

    public static void start(Context context, int tag, String tradeNo, ConfirmSuccessBean successBean) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // The order bean travels as a Serializable extra; under tag "6" it is handed to
        // PayActivity when the user pays again.
        intent.putExtra(PAY_SUCCESS_TAG, tag + "");
        intent.putExtra("tradeNo", tradeNo);
        if (successBean != null) {
            intent.putExtra(ORDER_DATA, successBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setOnNetWorkClick() {

    }

    @Override
    protected void setOnRetryClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the title layout to the base class, which builds the page
        // around the refreshable list.
        onCreate(savedInstanceState, R.layout.activity_pay_success, R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        // All extras are read before the title and header are chosen, because both of them branch
        // on tag, orderNo and isBuyCouponPackage.
        tag = getIntent().getStringExtra(PAY_SUCCESS_TAG);
        orderNo = getIntent().getStringExtra(PAY_SUCCESS_ORDER_NO);
        picUrl = getIntent().getStringExtra(PAY_SUCCESS_PICURL);
        successBean = (ConfirmSuccessBean) getIntent().getSerializableExtra(ORDER_DATA);
        isBuyCouponPackage = getIntent().getBooleanExtra(PAY_COUPON_PACKAGE_BUY, false);
        // The view event with the order ID is sent only when the page was opened with an order
        // number.
        if (orderNo != null) {
            Map<String, Object> params = MapFactory.ofObjectMap();
            params.put("OrderID", this.orderNo);
            BPSDK.getInstance().track(this, "pay-complete_view", params);
        }

        // An empty or missing tag means a normal successful payment; only the exact strings
        // "integral" and "6" get their own titles.
        if (!TextUtils.isEmpty(tag)) {
            if ("integral".equals(tag)) {
                title.setText("兑换成功");
            } else if ("6".equals(tag)) {
                title.setText("支付结果");
            } else {
                title.setText(getString(R.string.pay_result_unknown));
            }
        } else {
            title.setText("支付成功");
        }
        mTradeNo = getIntent().getStringExtra("tradeNo");
        // tv_call is bound as ivShare and is used here as the customer-service button.
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(view -> CallServiceUtils.getInstance().startService(PaySuccessActivity.this));
        searchPresenter = new SearchPresenter(this);
        lotteryPresenter = new LotteryPresenter(this);
        secondPresenter = new DecorationSecondPresenter();

        // A current solitaire page id above zero means the user has just joined a relay, so its
        // success dialog opens straight away.
        if (SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() > 0) {
            showSolSuccessDialog(SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId());
        }
        // Registering the presenters as lifecycle observers lets them follow the activity's
        // lifecycle without explicit calls here.
        getLifecycle().addObserver(searchPresenter);
        getLifecycle().addObserver(lotteryPresenter);

        // The adapter must exist before initHeadView runs, because that method calls
        // adapter.addHeaderView.
        initGridAdapter(new MoreProductAdapter(data), 2, 1);
        initHeadView();
        addDecoration();
    }

    private void addDecoration() {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_fa));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);


                // Each column gives half of the gutter: span index 0 gets a right inset of dp5 and
                // span 1 a left inset of dp5, so the columns end up dp10 apart, the same as the
                // bottom gap.
                int dp10 = Decoration.getDp10();
                //item 左右边距拆分
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (lp.getSpanIndex() % 2 == 0) {
                    //左侧item右间距
                    outRect.right = Decoration.getDp5();
                } else {
                    //右侧item左间距
                    outRect.left = Decoration.getDp5();
                }

                //垂直间距
                outRect.bottom = dp10;

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first nonzero scroll of a gesture starts the slide; later onScrolled
                // calls are skipped until the idle state resets the flag.
                if (dy != 0 && canAnimateMove) {
                    if (iv_move != null) {
                        AnimUtil.clickToJavaTranslate(iv_move);
                    }
                    canAnimateMove = false;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the icon slides back and the next gesture may animate
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停
                    if (iv_move != null) {
                        AnimUtil.clickToJavaTranslateToLeft(iv_move);
                    }
                    canAnimateMove = true;
                }
            }
        });

        // giveDialog exists only after couponPackageSuccess received a package, so clicks before
        // that do nothing.
        iv_move.setOnClickListener(v -> {
            if (giveDialog != null && !giveDialog.isShowing()) {
                BPSDK.getInstance().track(this, "lucky-red-envelope_view", MapFactory.ofObjectMap());
                giveDialog.show();
            }
        });
    }

    private void initHeadView() {
        // The success layout (for "integral" or no tag) sets up the behavior list; the
        // unknown-result layout does not, so paySuccessBehaviorAdapter stays null on that path.
        View headView = null;
        if (!TextUtils.isEmpty(tag)) {
            if ("integral".equals(tag)) {

                headView = LayoutInflater.from(this).inflate(R.layout.ll_head_pay_success, null);
                textView3 = headView.findViewById(R.id.textView3);
                textView3.setText("兑换成功");
                RecyclerView rlBehaviour = headView.findViewById(R.id.behaviorRecyclerView);
                initPaySuccessBehavior(rlBehaviour);
            } else {
                headView = LayoutInflater.from(this).inflate(R.layout.ll_head_pay_unknown, null);
                TextView tvTitle = headView.findViewById(R.id.textView3);
                TextView tvSee = headView.findViewById(R.id.textView_see);
                TextView tvOrder = headView.findViewById(R.id.tv_pay_success_activity_order);
                TextView tvGo = headView.findViewById(R.id.bt_pay_success_activity_go);

                // Only tag "6" rewrites the texts of the unknown-result header, turning it into a
                // balance-payment error with contact and retry buttons.
                if (tag.equals("6")) {

                    tvTitle.setText("余额支付异常！");

                    tvSee.setText("第三方支付成功的费用，将为您原路退回");

                    tvOrder.setText("联系客服");

                    tvGo.setText("重新支付");
                }
            }
        } else {
            headView = LayoutInflater.from(this).inflate(R.layout.ll_head_pay_success, null);
            textView3 = headView.findViewById(R.id.textView3);
            textView3.setText("支付成功!");
            RecyclerView rlBehaviour = headView.findViewById(R.id.behaviorRecyclerView);
            initPaySuccessBehavior(rlBehaviour);
            TextView tvOrder = headView.findViewById(R.id.tv_pay_success_activity_order);
            // After buying a coupon package, the order button is relabelled, and onClick then
            // closes the page instead of opening the order list.
            if (isBuyCouponPackage) {
                tvOrder.setText("购券详情");
            }
        }
        // Both header layouts must contain llHint and the two button ids, since the views found
        // here are used without a null check.
        llHint = headView.findViewById(R.id.llHint);
        headView.findViewById(R.id.bt_pay_success_activity_go).setOnClickListener(this);
        headView.findViewById(R.id.tv_pay_success_activity_order).setOnClickListener(this);
        adapter.addHeaderView(headView);

        // The "for you" hint follows the same switch that onDataPrepare checks before loading any
        // goods.
        llHint.setVisibility(Constants.getForYouSwitch() ? View.VISIBLE : View.GONE);
    }

    private void initPaySuccessBehavior(RecyclerView rlBehaviour) {
        // Row clicks dispatch on type: 1 opens the lottery page, 2 shares the order, 3 opens my
        // coupons, 4 handles the specified coupons; the lambda returns null to satisfy the Kotlin
        // callback type.
        rlBehaviour.setAdapter(paySuccessBehaviorAdapter = new PaySuccessBehaviorAdapter((bean, position) -> {
            if (bean.getType() == 1) { //抽奖
                // Without any available lottery entry the page is opened with scope -1.
                int scope = -1;
                if (!ListUtils.isEmpty(availableActive)) {
                    scope = availableActive.get(0).getScope();
                }
                PullNewH5Activity.Companion.startLotteryPage(this, scope, null);
            }
            if (bean.getType() == 2) {
                presenter.shareClick(this, orderNo, mainPic);
            }
            if (bean.getType() == 3) {
                CouponNewActivity.Companion.startMyCouponPager(this);
            }
            // A type 4 row needs its coupon list and the saved entity; hold status 1 opens the
            // coupon list, otherwise the first coupon decides the jump.
            if (bean.getType() == 4 && bean.getAny() != null && bean.getAny() instanceof List && distributeCouponsEntity != null) {
                if (distributeCouponsEntity.getCouponHoldStatus() == 1) {
                    CouponNewActivity.Companion.startMyCouponPager(PaySuccessActivity.this);
                } else {
                    CouponUtil.couponJump(this, distributeCouponsEntity.getCouponDetailResults().get(0));
                }
            }
            return null;
        }));
        // A coupon-package purchase adds the "my coupons" row; otherwise a share row is added only
        // for a single order number, since a comma marks several orders.
        if (isBuyCouponPackage) {
            paySuccessBehaviorAdapter.addData(new PaySuccessBehaviorEntity(R.drawable.icon_pay_success_coupon_behavior, R.drawable.icon_pay_success_coupon_bg, "我的优惠券", "已领取的优惠券在这里哦", "去查看", 3, null));
        } else if (!TextUtils.isEmpty(orderNo) && !orderNo.contains(",")) {

            paySuccessBehaviorAdapter.addData(new PaySuccessBehaviorEntity(R.drawable.icon_pay_success_share_behavior, R.drawable.icon_pay_success_share_bg, "好物一起分享", "把订单分享给好友吧", "去分享", 2, null));
        }
    }

    @Override

    public void initData() {
        super.initData();
        // The presenter is created here rather than in initView, and it must exist before the
        // lottery result calls requestCouponPackage.
        if (presenter == null) {
            presenter = new PaySuccessPresenter(this);
        }
        if (!TextUtils.isEmpty(picUrl))
            presenter.getMainBmp(Glide.with(this), picUrl);

        ShareConfig shareConfig = SolitaireSecondCommDataHelper.Companion.getInstance().getShareConfig();
        // For a solitaire relay the share image is also fetched, so onMainPicSuccess may be called
        // once for picUrl and once for the share URL.
        if (shareConfig != null && SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() > 0) {
            presenter.getMainBmp(Glide.with(this), shareConfig.getShareUrl());
        }

        // The lottery query, which starts the coupon chain, runs only for a single non-empty order
        // number.
        if (!TextUtils.isEmpty(orderNo) && !orderNo.contains(",")) {
            lotteryPresenter.getLottery(orderNo);
        }
    }

    //优惠红包
    private void requestCouponPackage() {
        if (map == null) {
            map = new HashMap<>();
        }
        if (userInfo == null) {
            userInfo = LoginManager.getInstance().getUserInfo();
        }
        // The channel, order and sharer's identity go with the coupon-package request; userInfo is
        // fetched once and then kept.
        map.put("channelNo", getResources().getString(R.string.easy_channel_no));
        map.put("orderNo", orderNo);
        map.put("shareCustomerId", userInfo.getCustomerId());
        map.put("shareCustomerPhone", userInfo.getPhone());
        presenter.couponPackage(map);
    }

    //指定优惠券
    private void requestSpecifyCoupon() {
        if (map == null) {
            map = new HashMap<>();
        }
        if (userInfo == null) {
            userInfo = LoginManager.getInstance().getUserInfo();
        }
        HomePageEntity.MatchedStore store = MatchedStoreInfoHelper.Companion.getINSTANCE().getSaveMatcherStoreInfo();
        // The storeId key is always present and holds null when no store has been matched.
        if (store != null && store.getStoreId() != null) {
            map.put("storeId", store.getStoreId());
        } else {
            map.put("storeId", null);
        }

        map.put("orderNo", orderNo);
        presenter.paySuccessGetSpecifyCoupons(map);
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {

        // With the switch off, no goods request is made and the grid stays empty below the header.
        if (!Constants.getForYouSwitch()) {
            return;
        }

        HashMap<String, Object> params = MapFactory.ofObjectMap();
        params.put("storeId", Constants.getStoreId());
        params.put("channelId", Constants.getChannelId());
        params.put("associateCategoryCode", "");
        // Always asks for page 1 with CommodityRequest.pageSize items, whatever the value of
        // isDrawDown.
        params.put("pageIndex", 1);
        params.put("pageSize", CommodityRequest.pageSize);
        NetFactory.SERVICE_API.geTopSalesCommodity(params)
                .subscribe(new BaseObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onNext(CategoryCommoditiesResult mode) {
                        super.onNext(mode);
                        // A null result or an empty list leaves the grid as it was.
                        if (mode == null || ListUtils.isEmpty(mode.getList())) return;
                        llHint.setVisibility(ListUtils.isEmpty(mode.getList()) ? View.GONE : View.VISIBLE);

                        // Good-comment data is merged into the goods list; if that request fails,
                        // the goods are shown without it.
                        new CommodityRequest().getGoodComments(new BaseObserver<CategoryCommoditiesResult>() {
                            @Override
                            public void onNext(CategoryCommoditiesResult categoryCommoditiesResult) {
                                super.onNext(categoryCommoditiesResult);
                                CategoryCommoditiesResult data = GoodCommentUtil.dealForUAndGoodCommentData(mode, categoryCommoditiesResult);
                                executeOnLoadDataSuccess(data.getList(), totalCount, isDrawDown);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                executeOnLoadDataSuccess(mode.getList(), totalCount, isDrawDown);
                            }

                        });

                        // Runs as soon as the comment request has been started, not after the list
                        // is updated.
                        if (isDrawDown) recyclerView.scrollToPosition(0);
                    }
                });
    }


    @OnClick(R.id.tv_call)
    @Override
    public void onClick(View view) {
        // tv_call has no case here; the two header buttons and the back button are handled by id.
        switch (view.getId()) {
            case R.id.tv_pay_success_activity_order:
                if ("integral".equals(tag)) {//积分兑换成功，跳转到积分订单
                    startActivity(new Intent(this, IntegralOrderListActivity.class), true);
                } else if ("6".equals(tag)) {
                    //余额支付异常
                    ConfirmHelp.getInstance().showHintDialog("4000000000", this);
                } else {
                    if (isBuyCouponPackage) {
                        //购券成功直接关闭页面
                        finishAnimation();
                    } else {
                        startActivity(new Intent(this, OrderListActivity.class), true);
                    }
                    BPSDK.getInstance().track(this, "pay_complete_view_click");
                }
                break;
            case R.id.bt_pay_success_activity_go:
                if ("integral".equals(tag)) {//积分兑换成功，继续兑换
                    startActivity(new Intent(this, IntegralActivity.class), false);
                } else if ("6".equals(tag)) {
                    //余额支付异常
                    if (successBean != null) {
                        //重新支付逻辑
                        Intent intentNew = new Intent(this, PayActivity.class);
                        intentNew.putExtra("successBean", successBean);
                        startActivity(intentNew);
                    }
                } else {
                    UIHelper.startHome(this);
                }
                // Every branch of the "go" button closes this page afterwards, even under tag "6"
                // when there is no bean to pay again.
                finishAnimation();
                BPSDK.getInstance().track(this, "pay_complete_continue_click");
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("pay-complete_view");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only after the activity is gone, because the share actions may
        // still read it while the page is open.
        if (mainPic != null) {
            mainPic.recycle();
        }
    }

    @Override
    public void onGoodsListSuccess(CategoryCommoditiesResult result) {

    }

    @Override
    public void onFilterSuccess(List<CategoryFilterBean> result) {

    }

    @Override
    public void onSolIdSuccess(String id) {
        if (id != null) {
            // A non-numeric id throws while being parsed, and the exception is caught here, so no
            // dialog is shown.
            try {
                int solId = Integer.parseInt(id);

                showSolSuccessDialog(solId);

            } catch (Exception e) {
            }
        }
    }

    private SloSuccessDialog sloSuccessDialog;

    private void showSolSuccessDialog(int solId) {
        //接力加入成功
        if (sloSuccessDialog != null) {
            // Any earlier relay dialog is dismissed first, so at most one is on screen.
            sloSuccessDialog.dismiss();
        }
        sloSuccessDialog = new SloSuccessDialog(this, solId);
        sloSuccessDialog.show();

        sloSuccessDialog.setShareListener(new BaseObserver<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                // The share config is read when the share is clicked, not when the dialog is
                // created.
                ShareConfig shareConfig = SolitaireSecondCommDataHelper.Companion.getInstance().getShareConfig();
                secondPresenter.shareSolitaireToWx(root_view, shareConfig, solId);
            }
        });
    }

    //领取成功抽奖次数
    @Override
    public void getLotterySuccess(List<LotteryEntity> data) {
        // Coupon-package lookup follows whether or not any lottery entry was returned.
        if (data.size() > 0) {
            //筛选出可以抽奖的活动
            availableActive = ListExtKt.kotFilter(data, entity -> (entity.getStatus() == 0));
            //显示可以抽奖活动
            if (availableActive.size() > 0) {
                String lotteryTitle = "恭喜获得" + availableActive.size() + "次抽奖机会";
                // Entries are grouped by promotion id; for example 3 chances across 2 promotions
                // give a count of 2, and the title then names 2 activities instead of 3 chances.
                int activeIdCount = CollectionsKt.groupBy(availableActive, LotteryEntity::getPromotionId).keySet().size();
                if (activeIdCount > 1) {
                    lotteryTitle = "恭喜同时获得" + activeIdCount + "个活动的抽奖机会";
                }
                paySuccessBehaviorAdapter.addData(new PaySuccessBehaviorEntity(R.drawable.icon_pay_success_lottery_behavior, R.drawable.icon_pay_success_lottery_bg, lotteryTitle, "抽奖乐翻天", "去抽奖", 1, null));
                lotteryGifDialog = new LotteryGifDialog(this, lotteryTitle, availableActive);
                lotteryGifDialog.show();
            }
        }
        requestCouponPackage();
    }

    //优惠券红包
    @Override
    public void couponPackageSuccess(CouponPackageBean bean) {
        // The floating envelope icon is shown only when a package was returned.
        iv_move.setVisibility(bean == null ? View.GONE : View.VISIBLE);
        if (bean != null) {
            giveDialog = new ShareGiveDialog(this);
            giveDialog.setData(bean);
        }
        //抽奖弹窗显示中或有大礼包时，不再请求指定优惠券
        if ((lotteryGifDialog != null && lotteryGifDialog.isShowing()) || (bean != null && bean.getName() != null)) {
            // The package dialog opens only while the lottery dialog is not showing; in either
            // case the early return skips the specified-coupon request.
            if (giveDialog != null && !giveDialog.isShowing()) {
                if (lotteryGifDialog == null || !lotteryGifDialog.isShowing()) {
                    giveDialog.setData(bean);
                    giveDialog.show();
                    BPSDK.getInstance().track(this, "lucky-red-envelope_view", MapFactory.ofObjectMap());
                }
            }
            return;
        }
        //请求指定优惠券
        requestSpecifyCoupon();
    }

    //指定优惠券
    @Override
    public void paySuccessGetSpecifyCoupons(DistributeCouponsEntity data) {
        // An entity whose coupon list is empty adds no row and shows no dialog; the dialog is
        // created once and then reused.
        if (data != null && !data.getCouponDetailResults().isEmpty()) {
            //保存数据用于页面跳转
            distributeCouponsEntity = data;
            if (paySuccessSpecifyCouponDialog == null) {
                paySuccessSpecifyCouponDialog = new PaySuccessSpecifyCouponDialog(this);
            }
            paySuccessSpecifyCouponDialog.initData(data);
            paySuccessSpecifyCouponDialog.show();
            List<CouponNewVo> couponDetailResults = data.getCouponDetailResults();
            // Hold status 1 means the coupons are already held, so the button label reads "view"
            // instead of "use".
            String btnText = data.getCouponHoldStatus() == 1 ? "去查看" : "去使用";
            String ruleText = "下单优惠多多";
            // The discount rule appears only for a single coupon, with a null required amount
            // treated as "0"; several coupons keep the generic text.
            if (couponDetailResults.size() == 1) {
                CouponNewVo couponNewVo = couponDetailResults.get(0);
                ruleText = CouponUtil.dealRuleOfDiscount(couponNewVo.getRequiredMoney() == null ? "0" : couponNewVo.getRequiredMoney(), couponNewVo.getDiscountMoney(), true);
            }
            paySuccessBehaviorAdapter.addData(new PaySuccessBehaviorEntity(R.drawable.img_pay_success_specify_coupon, R.drawable.icon_pay_success_lottery_bg, dealTitle(data), ruleText, btnText, 4, couponDetailResults));
        }
    }

    /**
     * Builds the row title: two or more coupons give the count, for example "2张优惠券已入账"; a single
     * coupon shows its discount for type 3, an amount in yuan marked as a shipping coupon for type
     * 4, and a plain yuan amount otherwise.
     */
    private String dealTitle(DistributeCouponsEntity distributeCouponsEntity) {
        String title = "";
        if (distributeCouponsEntity.getCouponDetailResults().size() > 1) {
            title = distributeCouponsEntity.getCouponDetailResults().size() + "张优惠券已入账";
        } else {
            CouponNewVo couponNewVo = distributeCouponsEntity.getCouponDetailResults().get(0);
            if (couponNewVo.getType() == 3) {//折扣券
                title = couponNewVo.getDiscount() + "折优惠券已入账";
            } else if (couponNewVo.getType() == 4) {//运费券
                title = couponNewVo.getDiscountMoney() + "元运费券已入账";
            } else {
                title = couponNewVo.getDiscountMoney() + "元优惠券已入账";
            }
        }
        return title;
    }

    @Override
    public void onMainPicSuccess(Bitmap pic) {
        this.mainPic = pic;
        // When a relay is in progress and no image was loaded, a bundled drawable is used so that
        // the solitaire share still has a picture.
        if (SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId() > 0 && this.mainPic == null) {
            mainPic = BitmapFactory.decodeResource(getResources(), R.drawable.shar_app);
        }
    }


}
