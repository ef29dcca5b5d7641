/*
 * Shows a boost promotion for one commodity in a pull-to-refresh list built from stacked vlayout
 * sub-adapters. initData ties the cart badge to NumHelper and creates the adapters and the
 * presenter. Each onResume, and each pull, asks the presenter for the boost detail, and
 * onBoostDetailSuccess rebuilds the adapter stack from that result. Header buttons call back into
 * the presenter to check out or launch a boost, or they open the share sheet. Presenter callbacks
 * then start the confirm-order page or fetch the detail again, and the commodityId,
 * promotionBoostNo, detailBean and promotionId fields carry state between these steps.
 */
package app.zalletix.zpage.zhuli.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.zalletix.zpage.zhuli.adapter.DetailHeaderAdapter;
import app.zalletix.zpage.zhuli.adapter.RecommendForUAdapter;
import app.zalletix.zpage.zhuli.adapter.SupportCommodityLinerAdapter;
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

/**
 * 助力详情页
 */
public class SupportDetailActivity extends BaseRefreshRecActvity2 implements SupportDetailContact.View, OnRefreshLoadMoreListener, NumHelper.OnShopNumChangeListener {


    /**
     * SupportDetailActivity_ViewBinding fills in these five views, looking up iv_back and
     * smartRefreshLayout in app.zalletix.draleria.R, as the annotations here also do.
     */
    @BindView(app.zalletix.draleria.R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.constraint_cart)
    ConstraintLayout constraint_cart;

    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecycler;

    @BindView(app.zalletix.draleria.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;

    private SupportDetailPresenter detailPresenter;
    /**
     * Both ids are read from the launching intent in initData and replaced in onNewIntent;
     * promotionBoostNo is also overwritten when a new boost is launched.
     */
    private String commodityId;
    private String promotionBoostNo;
    /**
     * Holds the latest detail result, which may be null; the header callbacks, the share helper,
     * add-cart and checkout all read this field.
     */
    private CategoryCommoditiesResult.ListBean detailBean;

    private DelegateAdapter delegateAdapter;
    /**
     * Holds the sub-adapters in display order; it is emptied and rebuilt on each detail result,
     * then handed to delegateAdapter.
     */
    private List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
    private SupportEmptyAdapter emptyAdapter;
    private SupportCommodityLinerAdapter commodityAdapter;
    private DetailHeaderAdapter detailHeaderAdapter;
    private RecommendForUAdapter cartForYouAdapter;
    private CartForUTitleAdapter cartForUTitleAdapter;
    /**
     * Keeps the id of the last promotion summary of type 12 found in a detail result; while it is
     * 0, onLaunchBoostClick does nothing.
     */
    private int promotionId;


    public static void start(Context context, String commodityId, String promotionBoostNo) {
        Intent intent = new Intent(context, SupportDetailActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("promotionBoostNo", promotionBoostNo);
        context.startActivity(intent);
    }

    /**
     * Passes the same two extras as start, but adds FLAG_ACTIVITY_NEW_TASK so the given context
     * need not be an activity.
     */
    public static void pushStart(Context context, String commodityId, String promotionBoostNo) {
        Intent intent = new Intent(context, SupportDetailActivity.class);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("promotionBoostNo", promotionBoostNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this screen's layout to the base class's three-argument onCreate.
        onCreate(savedInstanceState, R.layout.activity_support_details, 0);
    }

    @Override
    protected void setOnRetryClick() {
        // Both the retry click and the network-error click reload through the base class's
        // getData(true).
        getData(true);
    }

    @Override
    protected void setOnNetWorkClick() {
        getData(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates the ids and reloads nothing here; the new values take effect at the fetch
        // in the onResume that follows.
        commodityId = intent.getStringExtra("commodityId");
        promotionBoostNo = intent.getStringExtra("promotionBoostNo");

    }

    @Override
    protected void onDataPrepare(boolean hasTitleIndex) {

    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(v -> finish());

        // Shows the current badge count first, then registers for changes that arrive through
        // onResult; onDestroy removes the registration.
        tv_cart_num.setText(NumHelper.getInstance().getFinalShopNum());
        NumHelper.getInstance().registShopNumChangeListener(this);
        constraint_cart.setOnClickListener(v -> {
            BPSDK.getInstance().track(this, "goods-assist-detail_cart_click");
            // Before the cart page opens, two RxBus events ask cart subscribers to refresh their
            // list and their count.
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
            RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
            //跳转购物车
            UIHelper.startShopSecondPage(SupportDetailActivity.this);
        });

        commodityId = getIntent().getStringExtra("commodityId");
        promotionBoostNo = getIntent().getStringExtra("promotionBoostNo");

        DecorationAnimHeader header = new DecorationAnimHeader(this);
        header.setBg(getResources().getColor(R.color.background_color));
        smartRefresh.setRefreshHeader(header);
        smartRefresh.setRefreshFooter(new DecorationFooter(this));
        smartRefresh.setEnableAutoLoadMore(false);//设置底部禁用自动加载更多
        smartRefresh.setEnableLoadMore(false);//设置底部禁用加载更多
        smartRefresh.setEnableRefresh(true);//设置顶部可刷新

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        mRecycler.setLayoutManager(virtualLayoutManager);
        // VirtualLayoutManager lets DelegateAdapter lay out each sub-adapter as its own section of
        // a single RecyclerView.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        // These adapters are created once and reused; onBoostDetailSuccess only changes which of
        // them are in the stack and what data they hold.
        emptyAdapter = new SupportEmptyAdapter(this,1);
        commodityAdapter = new SupportCommodityLinerAdapter(this,false,true,null);
        detailHeaderAdapter = new DetailHeaderAdapter(this);
        cartForUTitleAdapter = new CartForUTitleAdapter();
        cartForYouAdapter = new RecommendForUAdapter();
        detailPresenter = new SupportDetailPresenter(this,this);


    }

    @Override
    public void onResult(String num, String commodityId) {
        // Skips the update if the badge view has already been cleared.
        if (tv_cart_num != null) {
            tv_cart_num.setText(num);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume with an empty third argument. The
        // recommendation list, page 1 with 20 items, is fetched only while the for-you switch is
        // on.
        detailPresenter.getBoostDetail(commodityId,promotionBoostNo,"");
        if(Constants.getForYouSwitch()){
            detailPresenter.getCartForU(Constants.getStoreId(), 1,20);
        }
    }


    private void finishRefresh() {
        // Closes the header only while it is actually refreshing, so detail results from onResume
        // or the timer leave an idle layout alone.
        if (smartRefresh != null && smartRefresh.getState() == RefreshState.Refreshing) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a commodity id a pull just closes the header.
        if (TextUtils.isEmpty(commodityId)) {
            finishRefresh();
            return;
        }
        // A pull reloads only the detail; the recommendation list is not fetched again here.
        detailPresenter.getBoostDetail(commodityId,promotionBoostNo,"");
    }

    @Override
    public void onBoostDetailSuccess(CategoryCommoditiesResult.ListBean detailBean) {
        finishRefresh();
        // Both lists are cleared first, so every result builds the stack from scratch instead of
        // appending to the previous one.
        adapterList.clear();
        delegateAdapter.clear();
        this.detailBean = detailBean;
        // A null result, or a fail reason of 3, shows only the empty adapter. Otherwise the
        // commodity row comes first with the header below it, and both get the same bean.
        if(detailBean == null){
            adapterList.add(0, emptyAdapter);
        }else{
            CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionBoostInfo = detailBean.getPromotionBoostInfo();
            if (promotionBoostInfo != null && null != promotionBoostInfo.getPromotionBoost()
                    && promotionBoostInfo.getPromotionBoost().getFailReason() == 3) {
                adapterList.add(0, emptyAdapter);
            } else {
                // If several summaries have type 12, the last one wins.
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : detailBean.getPromotionSummaryInfos()) {
                    if(promotionSummaryInfosBean.getPromotionType() == 12){
                        promotionId = promotionSummaryInfosBean.getPromotionId();
                    }
                }
                adapterList.add(commodityAdapter);
                adapterList.add(detailHeaderAdapter);
                // The commodity adapter takes a list, so the single bean is wrapped in a one-item
                // list.
                List<CategoryCommoditiesResult.ListBean> goodsList = new ArrayList<CategoryCommoditiesResult.ListBean>();
                goodsList.add(this.detailBean);
                commodityAdapter.setDatas(goodsList);
                detailHeaderAdapter.setData(this.detailBean);
            }
        }
        // The recommendation title and list are added after either branch, so they also appear
        // below the empty view; their data arrives separately through onCartForUSuccess.
        if(Constants.getForYouSwitch()){
            adapterList.add(cartForUTitleAdapter);
            adapterList.add(cartForYouAdapter);
        }

        delegateAdapter.setAdapters(adapterList);
        mRecycler.setAdapter(delegateAdapter);

        // A new listener replaces the old one on each result. Its methods read the detailBean
        // field when clicked, not a captured value, so they use the latest result.
        detailHeaderAdapter.setOnBtnClickListener(new DetailHeaderAdapter.OnBtnClickListener() {
            @Override
            public void onBuyNowClick() {
                if(SupportDetailActivity.this.detailBean.isAvailable()){
                    // The presenter builds a buy-now module from the bean and checks it out, and
                    // the result arrives in onCheckoutSuccess; an unavailable item only gets a
                    // toast.
                    BuyShopNowModule module = detailPresenter.assemblyParam(SupportDetailActivity.this.detailBean);
                    detailPresenter.checkout(module,SupportDetailActivity.this);
                }else{
                    showToast("该商品无法购买");
                }
            }

            @Override
            public void onAddCartClick() {
                if(SupportDetailActivity.this.detailBean.isAvailable()){
                    // Adds one unit, passing the badge view to dealAddCart as its view.
                    dealAddCart(tv_cart_num,1);
                }else{
                    showToast("该商品不能加入购物车");
                }

            }

            @Override
            public void onInviteClick() {
                CategoryCommoditiesResult.ListBean bean = SupportDetailActivity.this.detailBean;
                // Without a boost record there is no boost number to share, so the click is
                // ignored.
                if(bean == null ||
                        bean.getPromotionBoostInfo() == null ||
                        bean.getPromotionBoostInfo().getPromotionBoost() == null){
                    return;
                }
                launchBoostInvitePop(bean.getPromotionBoostInfo().getPromotionBoost().getPromotionBoostNo());
            }

            @Override
            public void onLaunchBoostClick() {
                // Launching needs both the type-12 promotion id and a commodity id; the presenter
                // replies in onLaunchBoostSuccess.
                if (promotionId == 0 || TextUtils.isEmpty(commodityId)) {
                    return;
                }
                detailPresenter.launchBoost(String.valueOf(promotionId),commodityId,"",0,"");

            }

            @Override
            public void onTimeFinished() {
                if (TextUtils.isEmpty(commodityId)) {
                    return;
                }
                // When the header reports that its timer has finished, the detail is fetched again
                // so the page shows the new state.
                detailPresenter.getBoostDetail(commodityId,promotionBoostNo,"");
            }
        });

    }

    private void launchBoostInvitePop(String promotionBoostNo){
        SupportActiveShareHelper shareHelper = new SupportActiveShareHelper();
        // Opens the share sheet for the current bean and the given boost number. The observer only
        // records which option was chosen: 99 is tracked as the poster event, and any other value
        // as the other share event.
        shareHelper.showCommodityShareClick(this,tv_cart_num,detailBean,promotionBoostNo, null,1,new BaseObserver<Integer>(){
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                if(integer == 99){
                    BPSDK.getInstance().track(SupportDetailActivity.this, "goods-assist-detail_share-to-poster_click");
                }else{
                    BPSDK.getInstance().track(SupportDetailActivity.this, "goods-assist-detail_share-to-WeChat_click");
                }
            }
        });
    }

    public void dealAddCart(View view, int resAddCartType) {
        // Adds detailBean to the cart through CommodityDealProxy with the given add-cart type;
        // success shows a centered toast and failure does nothing here.
        CommodityDealProxy.getDefault().dealDefaultAddCart(view, detailBean, null,
                true, resAddCartType, new OnAddShopCartListener() {
                    @Override
                    public void onSuccess(AddShopBeanRequest bean) {
                        ToastCenter.init().showCenter("加入购物车成功");
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    @Override
    public void onCartForUSuccess(CategoryCommoditiesResult cartForUResult) {
        // Ignores results that arrive before initData has created the adapters.
        if(cartForYouAdapter==null){
            return;
        }
        // A missing or empty list hides the title with setData(false), keeps the earlier
        // recommendations and closes any load-more footer after 300 ms.
        if(cartForUResult.getList() == null || cartForUResult.getList().isEmpty()){
            cartForUTitleAdapter.setData(false);
            smartRefresh.finishLoadMore(300);
            return;
        }
        cartForUTitleAdapter.setData(true);
        cartForYouAdapter.setData(cartForUResult.getList());
    }

    @Override
    public void onCheckoutSuccess(BuyShopNowModule buyShopNowModule, List<ConfirmShopBean> result) {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // Only the first confirm entry is handed over, and it goes through ConfirmDataProxy rather
        // than the intent. The type extra is true when getC2mSupplierId returns a non-empty value.
        ConfirmDataProxy.getInstance().putConfirmData(result.get(0));
        intent.putExtra("buyNowModule", buyShopNowModule);
        intent.putExtra("type", !StringUtils.isEmpty(detailBean.getC2mSupplierId()));
        intent.putExtra("confirmType", "buyNow");
        startActivity(intent);
    }

    @Override
    public void onLaunchBoostSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost promotionBoost) {

        // Opens the share sheet for the new boost number and stores that number, so the fetch
        // below and later resumes both use it.
        launchBoostInvitePop(promotionBoost.getPromotionBoostNo());
        promotionBoostNo = promotionBoost.getPromotionBoostNo();
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        detailPresenter.getBoostDetail(commodityId,promotionBoostNo,"");
    }

    @Override
    public void onGetCoupon(List<BoostCouponEntity> couponList) {

    }
}
