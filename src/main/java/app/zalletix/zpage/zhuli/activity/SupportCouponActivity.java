/*
 * Shows the detail of a coupon boost campaign as a vertical stack of delegate adapters. From there
 * the user can buy the item, add it to the cart, start a boost or share an invite. Each time the
 * screen resumes it requests either the coupon detail or the boost detail. Both answers end in
 * onBoostDetailSuccess, which rebuilds the whole adapter list. That method also fills detailBean,
 * promotionId, couponId and promotionBoostNo, which the header button callbacks read later. The
 * cart badge follows NumHelper through a listener registered in initData and removed in onDestroy.
 */
package app.zalletix.zpage.zhuli.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseRefreshRecActvity2;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.zpage.cartnew.adapter.CartForUTitleAdapter;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.zhuli.SupportActiveShareHelper;
import app.zalletix.zpage.zhuli.adapter.RecommendForUAdapter;
import app.zalletix.zpage.zhuli.adapter.SupportCommodityLinerAdapter;
import app.zalletix.zpage.zhuli.adapter.SupportCouponDetailHeaderAdapter;
import app.zalletix.zpage.zhuli.adapter.SupportEmptyAdapter;
import app.zalletix.zpage.zhuli.presenter.SupportDetailContact;
import app.zalletix.zpage.zhuli.presenter.SupportDetailPresenter;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.buried.point.BPSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SupportCouponActivity extends BaseRefreshRecActvity2 implements SupportDetailContact.View, OnRefreshLoadMoreListener, NumHelper.OnShopNumChangeListener {

    /**
     * Values for the fromType extra; when the extra is absent, initData falls back to
     * START_FROM_SUPPORTING.
     */
    public static final int START_FROM_SUPPORTING = 1;
    public static final int START_FROM_MY_SUPPORT = 2;

    /**
     * Built once in initData and fed from adapterList on every detail result; the order of
     * adapterList is the on-screen order.
     */
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
    private SupportEmptyAdapter emptyAdapter;
    private SupportCommodityLinerAdapter commodityAdapter;
    private SupportCouponDetailHeaderAdapter detailHeaderAdapter;

    private RecommendForUAdapter cartForYouAdapter;
    private CartForUTitleAdapter cartForUTitleAdapter;

    //分享和购买参数
    private CategoryCommoditiesResult.ListBean detailBean;
    //活动
    private String promotionBoostNo;
    /**
     * Set from a promotion summary of type 12, or else from the boost itself; 0 blocks
     * onLaunchBoostClick, and a positive value is kept across refreshes.
     */
    private int promotionId;
    /**
     * Read from the intent and sent with both the coupon-detail and the boost-detail request.
     */
    private String couponNo;
    /**
     * Taken from the coupon entity of the latest result and passed to launchBoost.
     */
    private int couponId;

    private int fromType;

    @BindView(R.id.detailTitle)
    TextView detailTitle;

    @BindView(app.zalletix.draleria.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.constraint_cart)
    ConstraintLayout constraint_cart;
    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecycler;//商品列表
    @BindView(app.zalletix.draleria.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;

    private SupportDetailPresenter detailPresenter;

    /**
     * The extra keys written here are the ones read back in initData and onNewIntent.
     */
    public static void start(Context context, String couponNo, String boostNo, int fromType) {
        Intent intent = new Intent(context, SupportCouponActivity.class);
        intent.putExtra("promotionBoostNo", boostNo);
        intent.putExtra("couponNo", couponNo);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets a context that is not an activity start this screen; no fromType is put, so
     * the START_FROM_SUPPORTING default applies.
     */
    public static void pushStart(Context context, String couponNo, String boostNo) {
        Intent intent = new Intent(context, SupportCouponActivity.class);
        intent.putExtra("promotionBoostNo", boostNo);
        intent.putExtra("couponNo", couponNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after this overload because it supplies the layout that holds
        // detailTitle.
        onCreate(savedInstanceState, R.layout.activity_support_details, 0);
        detailTitle.setText("优惠券助力详情");
    }

    /**
     * Both the network and retry prompts reload through the base class with getData(true).
     */
    @Override
    protected void setOnNetWorkClick() {
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
        getData(true);
    }

    @Override
    protected void onDataPrepare(boolean isNetRequest) {

    }

    /**
     * Only the two identifiers change; fromType and the adapters keep their creation values, and
     * the reload happens in the onResume that follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        promotionBoostNo = intent.getStringExtra("promotionBoostNo");
        couponNo = intent.getStringExtra("couponNo");
    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(v -> finish());
        //设置购物车数量
        tv_cart_num.setText(NumHelper.getInstance().getFinalShopNum());
        NumHelper.getInstance().registShopNumChangeListener(this);
        constraint_cart.setOnClickListener(v -> {
            BPSDK.getInstance().track(SupportCouponActivity.this, "goods-assist-detail_cart_click");
            // Both refresh events are posted before opening the cart page, so the cart list and
            // count are reloaded for it.
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            UIHelper.startShopSecondPage(SupportCouponActivity.this);
        });

        promotionBoostNo = getIntent().getStringExtra("promotionBoostNo");
        fromType = getIntent().getIntExtra("fromType", START_FROM_SUPPORTING);
        couponNo = getIntent().getStringExtra("couponNo");

        DecorationAnimHeader decorationAnimHeader = new DecorationAnimHeader(this);
        decorationAnimHeader.setBg(getResources().getColor(R.color.background_color));
        smartRefresh.setRefreshHeader(decorationAnimHeader);
        smartRefresh.setRefreshFooter(new DecorationFooter(this));
        // Only pull-to-refresh is used; the recommendation request always asks for the page held
        // in indexPage.
        smartRefresh.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecycler.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        // All adapters are made once and reused; onBoostDetailSuccess only decides which of them
        // go into adapterList.
        emptyAdapter = new SupportEmptyAdapter(this, 1);
        commodityAdapter = new SupportCommodityLinerAdapter(this, fromType == START_FROM_MY_SUPPORT, true, null);
        detailHeaderAdapter = new SupportCouponDetailHeaderAdapter(this);
        cartForUTitleAdapter = new CartForUTitleAdapter();
        cartForYouAdapter = new RecommendForUAdapter();


        // The activity is passed as the view, so results return through the
        // SupportDetailContact.View methods below.
        detailPresenter = new SupportDetailPresenter(this, this);

        initListener();
    }

    private void initListener() {
        detailHeaderAdapter.setOnBtnClickListener(new SupportCouponDetailHeaderAdapter.OnBtnClickListener() {

            @Override
            public void onBuyNowClick() {
                if (detailBean.isAvailable()) {
                    // The presenter builds the buy-now parameters from the current bean; a
                    // successful checkout comes back in onCheckoutSuccess.
                    BuyShopNowModule buyNowModule = detailPresenter.assemblyParam(detailBean);
                    detailPresenter.checkout(buyNowModule, SupportCouponActivity.this);
                } else {
                    showToast("该商品无法购买");
                }
            }

            @Override
            public void onAddCartClick() {
                if (detailBean.isAvailable()) {
                    // Adds one unit, using the badge view as the anchor view for the add-cart
                    // call.
                    dealAddCart(tv_cart_num, 1);
                } else {
                    showToast("该商品不能加入购物车");
                }
            }

            @Override
            public void onInviteClick() {
                // The invite needs the boost number from the loaded detail; without it the click
                // does nothing.
                if (detailBean == null
                        || detailBean.getPromotionBoostInfo() == null
                        || detailBean.getPromotionBoostInfo().getPromotionBoost() == null) {
                    return;
                }
                launchBoostInvitePop(detailBean.getPromotionBoostInfo().getPromotionBoost().getPromotionBoostNo());
            }

            @Override
            public void onLaunchBoostClick() {
                // promotionId stays 0 until a detail result supplies one; a successful launch
                // returns in onLaunchBoostSuccess.
                if (promotionId == 0) return;
                detailPresenter.launchBoost(String.valueOf(promotionId), "", couponNo, couponId, promotionBoostNo);
            }

            @Override
            public void onTimeFinished() {
                // When the header countdown ends, the detail is reloaded so the card reflects the
                // new state.
                getBoostDetail();
            }

        });
    }

    @Override
    public void onResult(String cartNum, String s) {
        // Checked because the unbinder can set the view to null while the listener is still
        // registered.
        if (tv_cart_num != null) {
            tv_cart_num.setText(cartNum);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener so the NumHelper singleton stops calling back into this finished
        // activity.
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return to the screen, for example after checkout or sharing.
        getBoostDetail();

        if (Constants.getForYouSwitch()) {
            // The same switch decides in onBoostDetailSuccess whether the recommendation adapters
            // are shown.
            detailPresenter.getCartForU(Constants.getStoreId(), indexPage, pageSize);
        }
    }

    /**
     * Without a boost number, it asks for the coupon by couponNo; the answer comes in onGetCoupon.
     * Once a number is known, it asks for the boost detail; the answer comes in
     * onBoostDetailSuccess. Example: start(ctx, "C1", null, 1) sends getCouponDetail(["C1"]), and
     * after a launch sets promotionBoostNo, the boost-detail request is used.
     */
    private void getBoostDetail(){
        if (StringUtils.isEmpty(promotionBoostNo)) {
            ArrayList<String> couponList = new ArrayList<>();
            couponList.add(couponNo);
            detailPresenter.getCouponDetail(couponList);
        } else {
            detailPresenter.getBoostDetail("", promotionBoostNo,couponNo);
        }
    }

    private void finishRefresh() {
        // Acts only during a pull-to-refresh, so loads started from onResume leave the header
        // alone.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBoostDetail();
    }

    @Override
    public void onGetCoupon(List<BoostCouponEntity> boostCouponEntityList) {
        // An empty answer only stops the refresh and keeps the current list on screen.
        if (boostCouponEntityList.isEmpty()) {
            finishRefresh();
            return;
        }
        // Only the first coupon is used; it is wrapped in a ListBean so both request paths share
        // one display method.
        BoostCouponEntity boostCouponEntity = boostCouponEntityList.get(0);
        CategoryCommoditiesResult.ListBean list = new CategoryCommoditiesResult.ListBean();
        list.setBoostCouponEntity(boostCouponEntity);
        list.setPromotionSummaryInfos(boostCouponEntity.getPromotionSummaryInfos());
        onBoostDetailSuccess(list);

    }

    @Override
    public void onBoostDetailSuccess(CategoryCommoditiesResult.ListBean result) {
        finishRefresh();
        // Both are cleared because each result rebuilds the full list; otherwise adapters from
        // earlier loads would repeat.
        adapterList.clear();
        delegateAdapter.clear();

        detailBean = result;
        if (detailBean != null && detailBean.getBoostCouponEntity() != null) {
            couponId = detailBean.getBoostCouponEntity().getCouponId();
        }
        // Once a result carries a boost, later reloads take the boost-detail path in
        // getBoostDetail.
        if(detailBean != null && detailBean.getPromotionBoostInfo() != null
                && detailBean.getPromotionBoostInfo().getPromotionBoost() != null){
            promotionBoostNo = detailBean.getPromotionBoostInfo().getPromotionBoost().getPromotionBoostNo();
        }

        // A result without a coupon has nothing for the coupon card or header, so it shows the
        // empty view like a missing result.
        if (result == null || result.getBoostCouponEntity() == null) {
            adapterList.add(0, emptyAdapter);
        } else {
            CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionInfo = detailBean.getPromotionBoostInfo();
            // A boost with fail reason 3 shows the empty view, the same as a missing coupon.
            if (promotionInfo != null && promotionInfo.getPromotionBoost() != null && promotionInfo.getPromotionBoost().getFailReason() == 3) {
                adapterList.add(0, emptyAdapter);
            } else {
                if (detailBean.getPromotionSummaryInfos() != null) {
                    // When several summaries have type 12, the last one wins.
                    for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : result.getPromotionSummaryInfos()) {
                        // promotion type 12 is the coupon boost activity
                        if (promotionSummaryInfosBean.getPromotionType() == 12) {
                            promotionId = promotionSummaryInfosBean.getPromotionId();
                        }
                    }
                }
                // The boost's own promotion id is used only when no positive id has been found.
                if (promotionId <= 0 && promotionInfo != null && promotionInfo.getPromotionBoost() != null) {
                    promotionId = detailBean.getPromotionBoostInfo().getPromotionBoost().getPromotionId();
                }
                // The commodity card sits above the header, and both show the same single bean.
                adapterList.add(commodityAdapter);
                adapterList.add(detailHeaderAdapter);
                List<CategoryCommoditiesResult.ListBean> datas = new ArrayList<>();
                datas.add(detailBean);
                commodityAdapter.setDatas(datas);
                detailHeaderAdapter.setData(detailBean);
            }
        }

        // Recommendations are appended after whichever branch ran above, including the empty view.
        if (Constants.getForYouSwitch()) {
            adapterList.add(cartForUTitleAdapter);
            adapterList.add(cartForYouAdapter);
        }
        delegateAdapter.setAdapters(adapterList);
        // The adapter is set on the RecyclerView again after each rebuild.
        mRecycler.setAdapter(delegateAdapter);
    }


    private void launchBoostInvitePop(String promotionBoostNo) {
        SupportActiveShareHelper shareHelper = new SupportActiveShareHelper();
        // The share popup uses the current detailBean; the click callback is used only for
        // tracking and does not change the screen.
        shareHelper.showCommodityShareClick(this, tv_cart_num, detailBean,
                promotionBoostNo, null, 2, new BaseObserver<Integer>() {
                    @Override
                    public void onNext(Integer clickType) {
                        super.onNext(clickType);
                        // 99 means the poster share option
                        if (clickType.intValue() == 99) {
                            BPSDK.getInstance().track(SupportCouponActivity.this, "goods-assist-detail_share-to-poster_click");
                        } else {
                            BPSDK.getInstance().track(SupportCouponActivity.this, "goods-assist-detail_share-to-WeChat_click");
                        }
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void dealAddCart(View ivView, int quantity) {
        // A success shows a centered toast; a failure does nothing here.
        CommodityDealProxy.getDefault().
                dealDefaultAddCart(ivView, detailBean, null, true, quantity, new OnAddShopCartListener() {
                    @Override
                    public void onSuccess(AddShopBeanRequest request) {
                        ToastCenter.init().showCenter("加入购物车成功");
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    @Override
    public void onCartForUSuccess(CategoryCommoditiesResult data) {
        // Guards against a recommendation result that arrives before initData has created the
        // adapters.
        if (cartForYouAdapter == null) {
            return;
        }
        // With no items, the title adapter is set to false and the load-more state ends after 300
        // ms.
        if (data.getList() == null || data.getList().isEmpty()) {
            cartForUTitleAdapter.setData(false);
            smartRefresh.finishLoadMore(300);
            return;
        }
        cartForUTitleAdapter.setData(true);
        cartForYouAdapter.setData(data.getList());
    }

    @Override
    public void onCheckoutSuccess(BuyShopNowModule checkoutModule, List<ConfirmShopBean> confirmShopBeans) {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // Only the first confirm bean is passed, through the ConfirmDataProxy singleton; the
        // "type" extra is true when the item has a non-empty C2M supplier id.
        ConfirmDataProxy.getInstance().putConfirmData(confirmShopBeans.get(0));
        intent.putExtra("buyNowModule", checkoutModule);
        intent.putExtra("type", !StringUtils.isEmpty(detailBean.getC2mSupplierId()));
        intent.putExtra("confirmType", "buyNow");
        startActivity(intent);
    }

    @Override
    public void onLaunchBoostSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost boostBean) {
        // Opens the invite for the new boost, then stores its number so the reload below goes
        // through boost detail.
        launchBoostInvitePop(boostBean.getPromotionBoostNo());
        promotionBoostNo = boostBean.getPromotionBoostNo();
        getBoostDetail();
    }

}
