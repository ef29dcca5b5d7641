/*
 * Shows the outcome of a points redemption, either an order result or a coupon exchange, as a
 * header above a two-column staggered grid of store products. The static start methods put the
 * extras that initView reads. initView builds the header, grid and item decoration and creates the
 * SearchPresenter. onDataPrepare asks that presenter for a page of goods, and its
 * onGoodsListSuccess callback feeds the grid. The header buttons route through onClick, where
 * proData, isFromIntegral, isDeliveryCoupon, commodityScopeType and orderNo decide which screen
 * opens next.
 */
package app.zalletix.zpage.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.search.SearchContact;
import app.zalletix.presenter.search.SearchPresenter;
import app.zalletix.zpage.confirmorder.ConfirmHelp;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;

import io.rong.imkit.R;

import java.util.List;

public class VipCadSuccessActivity extends BaseRefreshRecActvity implements SearchContact.View, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(app.zalletix.R.id.tv_call)
    TextView tv_call;

    private boolean isSuccess;
    private String orderNo;
    private boolean isFromIntegral = false;
    private TextView textView3;
    private ConstraintLayout constrainTwo;
    private LinearLayout llHint;
    private ProIntegralDetailVo proData;
    private int commodityScopeType;
    private String couponName;
    private int couponId;
    private TextView tvReload;
    private TextView tv_touse;
    private boolean isDeliveryCoupon = false;
    private SearchPresenter searchPresenter;


    /**
     * Entry for an order result; a non-null orderNo later hides the "to use" button in the header,
     * and the orderNo is what the reload link opens on failure.
     */
    public static void start(Context context, boolean isSuccess, String orderNo,ProIntegralDetailVo proDetailIntegralBean) {
        Intent intent = new Intent(context, VipCadSuccessActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("proData",proDetailIntegralBean);
        context.startActivity(intent);
    }
    /**
     * Entry for a coupon exchange; it puts no isSuccess or orderNo extras, so initView falls back
     * to success and a null orderNo, which shows the "to use" button and hides the reload link.
     */
    public static void startCoupon(Context context, ProIntegralDetailVo commidityIdIntegral,boolean isDeliveryCoupon) {
        Intent intent = new Intent(context, VipCadSuccessActivity.class);
        intent.putExtra("proData",commidityIdIntegral);
        intent.putExtra("isFromIntegral", true);
        intent.putExtra("isDeliveryCoupon", isDeliveryCoupon);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_vipcad_success, app.zalletix.R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to true, so a launch without this extra, such as startCoupon, is treated as a
        // successful redemption.
        isSuccess = getIntent().getBooleanExtra("isSuccess", true);
        orderNo = getIntent().getStringExtra("orderNo");
        isFromIntegral = getIntent().getBooleanExtra("isFromIntegral", false);
        isDeliveryCoupon = getIntent().getBooleanExtra("isDeliveryCoupon", false);
        // proData is dereferenced right after this read, so every launch must supply it; both
        // start methods put it.
        proData = (ProIntegralDetailVo) getIntent().getSerializableExtra("proData");
        couponName = proData.getCommodityName();
        commodityScopeType = proData.getCommodityScopeType();
        title.setText(isSuccess ? "兑换结果" : "兑换失败");
        // Two vertical columns that start empty; rows are added later through
        // executeOnLoadDataSuccess in onGoodsListSuccess.
        initGridAdapter(new MoreProductAdapter(null), 2, StaggeredGridLayoutManager.VERTICAL);
        initHeadView();
        addDecoration();
        // The customer-service call link appears only when the redemption failed.
        tv_call.setVisibility(isSuccess ? View.GONE : View.VISIBLE);

        tv_call.setOnClickListener((View.OnClickListener) view -> {
            ConfirmHelp.getInstance().showHintDialog("4000000000", this);
        });
        // onDataPrepare calls into this presenter, so it must exist before the first page is
        // requested.
        searchPresenter = new SearchPresenter(this);
    }

    @Override
    public void onFilterSuccess(List<CategoryFilterBean> filterList) {
        
    }

    @Override
    public void onSolIdSuccess(String searchId) {
        
    }

    /**
     * Inflates the result header with no parent, sets its texts and visibility from isSuccess and
     * orderNo, sends its four buttons to onClick and adds it as the adapter's header above the
     * product cards.
     */
    private void initHeadView() {
        View view = LayoutInflater.from(this).inflate(app.zalletix.R.layout.vip_cad_success, null);
        textView3 = view.findViewById(app.zalletix.R.id.textView3);
        constrainTwo = view.findViewById(app.zalletix.R.id.constrainTwo);
        tvReload = view.findViewById(app.zalletix.R.id.tvReload);
        tv_touse = view.findViewById(app.zalletix.R.id.btn_touse);
        textView3.setText(isSuccess ? "兑换成功!" : "兑换失败!");
        constrainTwo.setVisibility(View.VISIBLE);
        tvReload.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        llHint = view.findViewById(app.zalletix.R.id.llHint);
        // A null orderNo, as startCoupon gives, shows the button that leads to using the coupon.
        tv_touse.setVisibility(orderNo!= null ? View.GONE : View.VISIBLE);

        view.findViewById(app.zalletix.R.id.btn_touse).setOnClickListener(this);
        view.findViewById(app.zalletix.R.id.bt_pay_success_activity_go).setOnClickListener(this);
        view.findViewById(app.zalletix.R.id.tv_pay_success_activity_order).setOnClickListener(this);
        view.findViewById(app.zalletix.R.id.tvReload).setOnClickListener(this);
        adapter.addHeaderView(view);
    }

    private void addDecoration() {
        recyclerView.setBackgroundColor(getResources().getColor(app.zalletix.R.color.background_fa));
        // The even span gets the dp5 offset on its right and the odd span gets it on its left, so
        // two neighbouring cards end up twice dp5 apart, and every item also gets dp10 below it.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp5 = Decoration.getDp5();
                int dp10 = Decoration.getDp10();
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (lp.getSpanIndex() % 2 == 0) {
                    outRect.right = dp5;
                } else {
                    outRect.left = dp5;
                }
                outRect.bottom = dp10;
            }
        });
    }

    @Override
    protected void setOnRetryClick() {

    }

    @Override
    protected void setOnNetWorkClick() {

    }

    @Override
    protected void onDataPrepare(boolean isReload) {
        // Only the store id and the paging values are set on the query; pageSize and indexPage
        // come from the base class, so each call fetches the page the base class is currently on.
        GoodsSearchModule module = new GoodsSearchModule();
        module.setStoreId(App.getContext().storeId);
        module.setPageSize(pageSize);
        module.setPageIndex(indexPage);

        searchPresenter.getGoodsList(module, this);
    }

    @Override
    public void onGoodsListSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {
        // The hint is shown only when the returned page has items, and this is checked again on
        // every page that arrives.
        llHint.setVisibility(ListUtils.isEmpty(categoryCommoditiesResult.getList()) ? View.GONE : View.VISIBLE);
        executeOnLoadDataSuccess(categoryCommoditiesResult.getList(), totalCount, isDrawDown);
        // When isDrawDown is set, the list jumps back to position 0 so the header is visible
        // again.
        if (isDrawDown) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case app.zalletix.R.id.btn_touse:
                if (proData == null)
                    return;
                // Delivery coupons that came from the points flow open the shop page instead of a
                // coupon-specific screen.
                if (isFromIntegral && isDeliveryCoupon) {
                    UIHelper.startShopSecondPage(this);
                } else {
                    // Scope type 5 opens the detail page of the first listed commodity; nothing
                    // happens when that list is null or empty.
                    if (commodityScopeType == 5) {
                        if (proData.getCouponUseCommodityDtos() != null && proData.getCouponUseCommodityDtos().size() > 0) {
                            ProDetailsActivity.startWithCommodityId(this, proData.getCouponUseCommodityDtos().get(0).getCommodityId());
                        }
                    } else {
                        // Every other scope opens the coupon-can-use page, given the coupon
                        // number, name, use type and use start time.
                        String couponName = proData.getCommodityName();
                        UIHelper.startCouponCanUse(this, proData.getCouponNo(), couponName, proData.getCouponUseType(), proData.getUseStartTime());
                    }
                }
                break;
            case app.zalletix.R.id.bt_pay_success_activity_go:    //去逛逛
                finishAnimation();
                break;
            case app.zalletix.R.id.tv_pay_success_activity_order: //查看订单
                // Opens the points order list and then closes this screen.
                IntegralOrderListActivity.start(this);
                finishAnimation();
                break;
            // On failure the coupon flow reopens the points product by coupon number, while the
            // order flow opens this order's detail page.
            case app.zalletix.R.id.tvReload:
                if (isFromIntegral) {
                    if (proData != null)
                        ProDetailIntegralActivity.startCoupon(this,proData.getCouponNo());
                } else
                    VipOrderDetailActivity.
                            start(this, orderNo);
                break;
            default:
                break;
        }
    }

}
