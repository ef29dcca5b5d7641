/*
 * Shows a supplier's goods by category. A category tree from ClassifyPresenter fills one of two
 * layouts, chosen once in initView from SpManager: style 1 uses an expandable side list with a
 * third-level tab strip and grid, and style 2 uses a horizontal first-level strip beside a
 * second-level side list. Picking a category at any level stores mCategoryCode and mCategoryType,
 * resets sorting and the delivery filter, and calls getDataList, which builds a paged
 * CategoryCommoditiesModule for the presenter. Replies come back through getAppCategoryCommodities
 * into dealDataListResult, which replaces or appends rows depending on mPageNum and
 * isClearShopData. A banner header above the list is filled or hidden from the ad replies.
 */
package app.zalletix.zpage.supplier.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.DefaultImageLoader;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.RecycleViewScrollToTopHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ClassifyDeliveryWayBean;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoreSecondaryClassificationBean;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.presenter.store.StoreCategoryModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.rn.module.event.ClassifyEvent;
import app.zalletix.view.controls.round.RCRelativeLayout;
import app.zalletix.zpage.address.AddressSearchActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationHeader;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.store.ClassifyNavigationGridView;
import app.zalletix.zpage.store.ClassifyStyleExpandView;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.zalletix.zpage.store.adapter.BaseStoreClassifyExpandableAdapter;
import app.zalletix.zpage.store.adapter.ClassifyDeliveryWayAdapter;
import app.zalletix.zpage.store.adapter.StoreClassifyShopAdapter;
import app.zalletix.zpage.store.adapter.StoreFirstClassifyAdapter;
import app.zalletix.zpage.store.adapter.StorePrimaryClassifyAdapter;
import app.zalletix.zpage.store.adapter.StoreSecondClassifyAdapter;
import app.zalletix.zpage.store.adapter.StoreThirdClassifyAdapter;
import app.zalletix.zpage.store.contact.ClassifyContact;
import app.zalletix.zpage.store.contact.ClassifyPresenter;
import app.zalletix.zpage.store.event.RefreshLoadingEvent;
import app.zalletix.zpage.store.event.SupermarketEvent;
import app.zalletix.zpage.store.help.ClassifyHelper;
import app.zalletix.zpage.groupbuy.widget.SmoothScrollLayoutManager;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.net.remote.GsonProvider;
import com.buried.point.BPSDK;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment is its own presenter view, refresh and load-more listener, side-list selection
 * listener and commodity data-change listener, so every callback reads and writes the same fields
 * below.
 */
public class SupplierStoreClassifyFragment extends BaseFragment implements
        OnRefreshLoadMoreListener,
        BaseStoreClassifyExpandableAdapter.OnClassSelectedListener,
        ClassifyContact.View, OnDataChangeListener {
    private static final String TAG ="SupplierStoreClassifyFragment";

    /**
     * Replaced as a whole by each non-empty category reply in getStoreCategoryList. Click handlers
     * and getModuleData index into it, so positions always refer to the latest reply.
     */
    private List<StorePrimaryClassificationBean> primaryList = new ArrayList<>();
    private List<StoreSecondaryClassificationBean> secondList = new ArrayList<>();
    /**
     * Only one of primaryAdapter and secondAdapter is created, depending on isSecondModel, and the
     * other stays null. initExpandableRecycleView relies on that null to decide which adapter the
     * side list gets.
     */
    private StorePrimaryClassifyAdapter primaryAdapter;
    private StoreSecondClassifyAdapter secondAdapter;
    private BaseStoreClassifyExpandableAdapter expandableAdapter;
    //新增二级类目
    private StoreFirstClassifyAdapter firstLevelAdapter;
    @BindView(R.id.rv_first_level)
    RecyclerView mFirstLevelRecycleView;
    @BindView(R.id.first_level_expand)
    LinearLayout firstLevelExpand;
    // 最上层的分类列表
    @BindView(R.id.exl_store_classify_fragment_primary)
    ExpandableListView expandListView;
    //每一层的 Frame
    @BindView(R.id.fl_fragment)
    FrameLayout fl_fragment;
    @BindView(R.id.fl_expandable_content)
    FrameLayout mFlExpandableContent;
    // 三级分类
    @BindView(R.id.rv_tab)
    RecyclerView mTAbRecyclerView;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llNetError)
    LinearLayout llNetWork;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.sm_store_classify_fragment_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    //存放页面数据列表
    private List<CategoryCommoditiesResult.ListBean> pages;
    @BindView(R.id.rv_store_classify_fragment_shopList)
    RecyclerView rvShopList;
    @BindView(R.id.iv_go_top)
    ImageView iv_go_top;
    // 款式一
    private StoreClassifyShopAdapter shopAdapter;
    /**
     * A value of 1 makes dealDataListResult replace the shown rows. Anything above 1 makes it
     * append them.
     */
    private int mPageNum = 1;
    // 标识三级列表点击和全部点击刷新数据的变量 true 清除页面商品 ，false,不清除
    private boolean isClearShopData = false;
    //标识三角体点击事件是否 修改为综合逻辑
    private boolean isSelect = true;
    private String mCategoryCode ;
    private String mCategoryType;
    private String mFirsCategoryCode;
    private String mFirsCategoryType;
    //  是否是下拉刷新，
    private boolean isRefreshLoad = false;
    //全部对应的位置
    private int positionAll;
    private boolean isActivity = false;
    /**
     * The SORT_BY_ values are the position argument of OnScreeningChanged and the SORT_WAY_ values
     * its addsort argument. Only SORT_WAY_ASC and SORT_WAY_DESC change the price order.
     */
    private static final int SORT_WAY_DEFAULT = 0; //默认排序方式
    private static final int SORT_WAY_ASC = 1; //升序排列
    private static final int SORT_WAY_DESC = 2; //降序排列
    private static final int SORT_BY_DEFAULT = 0; //默认排序
    private static final int SORT_BY_PRICE = 1; //价格排序
    private static final int SORT_BY_SALES_NUM = 2; //销量排序
    private RecycleViewScrollToTopHelper recycleViewTopHelper;
    /**
     * Running sum of the vertical scroll deltas since the last hideGoToTopView, used in place of
     * reading the list offset. For example, scrolls of 300 and then -120 leave 180.
     */
    private int mScrollDy;
    /**
     * The price order remembered for later pages, because getDataList rebuilds the request from it
     * on every page. allPriceSales sets it back to the default.
     */
    private int mPriceSortWay = SORT_WAY_DEFAULT;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(app.zalletix.draleria.R.id.iv_empty)
    ImageView iv_empty;
    @BindView(app.zalletix.draleria.R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_placeholder_refresh_network)
    TextView tv_placeholder_refresh_network;
    @BindView(R.id.shop_empty)
    LinearLayout mEmptyView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;
    //综合分类、销量 价格
    @BindView(R.id.rl_sale)
    RelativeLayout rl_sale;
    @BindView(app.zalletix.draleria.R.id.tv_price)
    TextView tv_price;
    @BindView(app.zalletix.draleria.R.id.tv_sales)
    TextView tv_sales;
    // 分类
    @BindView(R.id.rb_screening_controls_comprehensive)
    CheckedTextView rbComprehensive;

    /**
     * Used both as the request size and as the "full page" test in dealDataListResult and
     * onLoadMore, so the two checks always agree with what was asked for.
     */
    private int pageSize = CommodityRequest.pageSize;

    @BindView(app.zalletix.draleria.R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.bannerLayout)
    RCRelativeLayout bannerLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_shadow)
    View viewShadow;
    //切换轮播图顶部留空
    @BindView(R.id.view_banner_bottom_line)
    View mViewBannerBottomLine;

    @BindView(R.id.view_line_rl_sale)
    View viewLineRlSale;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    @BindView(R.id.rl_take_away_third)
    RelativeLayout rlThird;
    @BindView(R.id.expandView)
    ClassifyStyleExpandView expandView;
    @BindView(R.id.gv_take_away_popup)
    RecyclerView thirdClassEgv;
    /**
     * Created in initView, so the network callbacks and click handlers that call it must not run
     * before the view is set up.
     */
    private ClassifyPresenter classifyPresenter;
    private boolean isTop = false;

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes the @Subscribe methods of this fragment to RxBus events. The matching
        // unregister call is in onDestroyView.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        // Swaps the content for the network error layout. The retry button reruns the whole
        // category load instead of only the goods request.
        hintLoading();
        llLoading.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        llNetWork.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.GONE);
        tvRefresh.setOnClickListener(v -> {
            initData();
        });
    }

    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        llLoading.setVisibility(View.GONE);
        llNetWork.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.VISIBLE);
        // Restores the content and banner header, then reloads the categories from scratch,
        // because goods requests depend on a category tree being present.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_supplier_store_new_classify, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set before any of the init calls below, since each of them branches on it.
        // Changing the stored style therefore takes effect only when the view is built again.
        isSecondModel = SpManager.getInstance().getStoreClassifyStyle() == 2;
        initViewByStyle();
        if (isSecondModel) {
            initFirstLevel();
            initStyle2ExpandableRecycleViewAdapter();
        } else {
            initStyle1ExpandableRecycleViewAdapter();
            initThirdHorRecycleView();
            initThirdGridRecycleView();
        }
        // The delivery way adapter exists from field initialisation, so it can be attached here in
        // both styles before initListener gives it a click listener.
        initDeliveryWayRecycler();
        initExpandableRecycleView();
        initShopListView();
        initRefreshLayoutView();
        // The tag on tv_sales holds the price toggle state as a Boolean. It has to be set before
        // any tv_price click, because OnClick casts it without a null check.
        tv_sales.setTag(true);
        ClassifyHelper.getInstance().showDefaultSales(getContext(), tv_price, tv_sales);
        showSkeletonAnim();
        // The presenter is created after the adapters and views it will feed, and before
        // initListener, whose delivery way listener calls getDataList.
        classifyPresenter = new ClassifyPresenter(this);
        initListener();
    }

    private boolean isSecondModel = false;

    private void initViewByStyle() {
        // In style 2 the sales row divider and first-level strip replace the third-level tab row
        // and the comprehensive button, so the two styles never show both selection controls.
        if (isSecondModel) {
            mFirstLevelRecycleView.setVisibility(View.VISIBLE);
            viewLineRlSale.setVisibility(View.VISIBLE);
            mViewBannerBottomLine.setVisibility(View.GONE);
            rl_tab.setVisibility(View.GONE);
            rbComprehensive.setVisibility(View.GONE);
            firstLevelExpand.setOnClickListener(v -> {
                // The expand grid opens only once categories exist, since its items index into
                // primaryList.
                if (!ListUtils.isEmpty(primaryList)){
                    expandView.expandView();
                }
            });
            // A grid pick goes through the same path as a strip tap but with isSmooth true, which
            // makes the strip jump to the tab instead of animating.
            expandView.setItemClickListener(position -> {
                firstLevelRecycleItemClick(position, true);
                return null;
            });
        } else {
            mFirstLevelRecycleView.setVisibility(View.GONE);
            viewLineRlSale.setVisibility(View.GONE);
            mViewBannerBottomLine.setVisibility(View.VISIBLE);
            rl_tab.setVisibility(View.VISIBLE);
            rbComprehensive.setVisibility(View.VISIBLE);
        }
    }

    private void initFirstLevel() {
        // This layout manager only overrides the smooth scroll speed. calculateSpeedPerPixel
        // returns milliseconds per pixel, so a larger numerator gives a slower scroll.
        mFirstLevelRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller mScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Worked example: at 480 dpi this gives 0.625 ms per pixel, so a 400 pixel
                        // move takes about 250 ms.
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                mScroller.setTargetPosition(position);
                startSmoothScroll(mScroller);
            }
        });

        // The item spacing comes from ClassifyNavigationGridView so that the strip and the expand
        // grid use the same margin.
        BaseDecoration decoration = new BaseDecoration(1, ClassifyNavigationGridView.Companion.getFirstItemMargin());
        mFirstLevelRecycleView.addItemDecoration(decoration);
        initFirstLevelAdapter();
        mFirstLevelRecycleView.setAdapter(firstLevelAdapter);
    }

    /**
     * isSmooth true, used by the expand grid, jumps to the tab without animation. false, used by a
     * tap on the strip itself, scrolls there smoothly. With no children, the first-level code
     * becomes the current category and its goods are requested from page 1.
     */
    private void firstLevelRecycleItemClick(int position, boolean isSmooth) {
        // Position must lie within primaryList. Callers pass adapter or grid positions from the
        // same list, or an index from getModuleData, which never exceeds its size.
        StorePrimaryClassificationBean data = primaryList.get(position);
        List<StoreSecondaryClassificationBean> childCategory = data.getChildCategory();
        // A first-level category without children has no side list to pick from, so its own code
        // becomes the current category and page 1 is requested right away.
        if (ListUtils.isEmpty(childCategory)) {
            isClearShopData = true;
            mCategoryCode = data.getCategoryCode();
            mCategoryType = data.getCategoryType();
            isRefreshLoad = false;
            isSelect = true;
            mPageNum = 1;
            getDataList(mPageNum);
        } else {
            secondAdapter.setData(childCategory, data);
            expandListView.setAdapter(secondAdapter);
            // Group 1 is expanded first only when there are at least two groups. The later
            // expandDefaultGroup(0) then leaves group 0 as the only expanded group, because the
            // group-expand listener collapses every other group.
            if (childCategory.size() > 1) {
                expandListView.expandGroup(1, false);
                expandListView.setSelectedGroup(1);
                secondAdapter.notifyDataSetChanged();
            }
            expandDefaultGroup(0);
        }
        if (isSmooth) {
            mFirstLevelRecycleView.scrollToPosition(position);
        } else {
            mFirstLevelRecycleView.smoothScrollToPosition(position);
        }
        // The selection is set on the adapter after scrolling and redrawn in full, so only the
        // tapped tab shows as selected.
        firstLevelAdapter.setSelectPos(position);
        firstLevelAdapter.notifyDataSetChanged();
        trackEvent(data.getCategoryCode(), data.getName());
    }

    private void initFirstLevelAdapter() {
        // The adapter is created once and survives view rebuilds. Only the click listener is
        // attached again.
        if (firstLevelAdapter == null) {
            firstLevelAdapter = new StoreFirstClassifyAdapter(null);
        }
        firstLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstLevelRecycleItemClick(position, false);
            // Keeps the expand grid's highlight in step with a strip tap, but only when the grid's
            // toggle is shown, which getStoreCategoryList does for more than 10 categories.
            if (firstLevelExpand.getVisibility() == View.VISIBLE && isSecondModel) {
                expandView.setCurSelectPos(position);
            }
        });
    }


    private void initStyle2ExpandableRecycleViewAdapter() {
        secondAdapter = new StoreSecondClassifyAdapter(getContext(), secondList);
        secondAdapter.setOnClassSelectedListener(this);
    }

    private void initStyle1ExpandableRecycleViewAdapter() {
        primaryAdapter = new StorePrimaryClassifyAdapter(mContext, primaryList);
        primaryAdapter.setOnClassSelectedListener(this);
    }

    private void initExpandableRecycleView() {
        if (isSecondModel) {
            // Style 2 narrows the side list and its frame to the same fixed width and gives the
            // frame margins and a background. Style 1 keeps the layout file's sizes.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) expandListView.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_89);
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            expandListView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mFlExpandableContent.getLayoutParams();
            layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dp_89);
            layoutParams1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams1.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            layoutParams1.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            mFlExpandableContent.setBackgroundColor(getResources().getColor(R.color.background_color));
            mFlExpandableContent.setLayoutParams(layoutParams1);
        }
        // Whichever adapter was created handles group and child clicks directly, as it is
        // registered as both listeners.
        BaseStoreClassifyExpandableAdapter tempAdapter = primaryAdapter == null ? secondAdapter : primaryAdapter;
        expandListView.setAdapter(tempAdapter);
        expandListView.setOnGroupClickListener(tempAdapter);
        expandListView.setOnChildClickListener(tempAdapter);
        // Collapses every other group on each expansion, so at most one group stays open. For
        // example, opening group 2 while group 0 is open collapses group 0.
        expandListView.setOnGroupExpandListener(groupPosition -> {
            int count = expandListView.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < count; i++) {
                if (i != groupPosition) {
                    expandListView.collapseGroup(i);
                }
            }
        });
    }

    private void initThirdHorRecycleView() {
        // Uses the same slower smooth scroll as the first-level strip, so taps on a third-level
        // tab animate at the same pace.
        mTAbRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller mScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                mScroller.setTargetPosition(position);
                startSmoothScroll(mScroller);
            }
        });
        initThirdAdapter();
        BaseDecoration decoration = new BaseDecoration(1, (int) getResources().getDimension(R.dimen.dp_10));
        mTAbRecyclerView.addItemDecoration(decoration);
        mTAbRecyclerView.setAdapter(thirdAdapter);
    }

    private void initThirdGridRecycleView() {
        // Three columns, with a fixed 20 pixel top offset on each cell, which is raw pixels and
        // not a density unit.
        thirdClassEgv.setLayoutManager(new GridLayoutManager(mContext, 3));
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 20;
            }
        };
        thirdClassEgv.addItemDecoration(decoration);
        initThirdAdapter();
        thirdClassEgv.setAdapter(thirdAdapter);
    }

    /**
     * Created with the fragment so that getDataList, OnScreeningChanged and the click listener can
     * all read the current delivery way from it at any time after construction.
     */
    private ClassifyDeliveryWayAdapter classifyDeliveryWayAdapter = new ClassifyDeliveryWayAdapter();

    private void initDeliveryWayRecycler() {
        deliveryWayRecyclerView.setAdapter(classifyDeliveryWayAdapter);
    }

    private StoreThirdClassifyAdapter thirdAdapter;

    /**
     * Called by both initThirdHorRecycleView and initThirdGridRecycleView, so the tab strip and
     * the grid share one adapter and always show the same items and checked state.
     */
    private void initThirdAdapter() {
        if (thirdAdapter == null) {
            thirdAdapter = new StoreThirdClassifyAdapter(null);
        }
        thirdAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item for the tapped position is taken from primaryAdapter's child tab, or null
            // when that list is empty. This listener is only installed in style 1, where
            // primaryAdapter exists.
            showThirdClass(position, !ListUtils.isEmpty(primaryAdapter.getChildTab()) ? primaryAdapter.getChildTab().get(position) : null);
        });
    }

    /**
     * Static so it needs no fragment instance, and it always uses the application context. It
     * sends a "category_id_click" event with the code and name given.
     */
    public static void trackEvent(String categoryId, String categoryName) {
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("分类对应ID", categoryId);
        map.put("分类对应名称", categoryName);
        BPSDK.getInstance().track(App.getContext(), "category_id_click", map);
    }

    private void initShopListView() {
        // The shop adapter is bound to the list before the skeleton screen wraps it, so
        // showSkeletonAnim can swap between skeleton rows and this adapter.
        shopAdapter = new StoreClassifyShopAdapter(null);
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopList.setLayoutManager(linearLayoutManager);
        shopAdapter.bindToRecyclerView(rvShopList);
        rvShopList.setAdapter(shopAdapter);
        // The helper supplies the scroll distance at which the go-to-top button appears and a
        // timer that can hide it while the list rests.
        recycleViewTopHelper = new RecycleViewScrollToTopHelper(null, null, false);
        // 回到顶部 滑动部距离
        int topShowThreshold = recycleViewTopHelper.getTopShowThreshold().getValue();
        rvShopList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the helper decides about hiding the button. Any new scroll
                // cancels its pending timer so the button is not hidden mid-scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recycleViewTopHelper.dealGoTopViewGone(iv_go_top);
                } else {
                    recycleViewTopHelper.cancelTimer();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    // The distance is tracked only when a LinearLayoutManager is attached, which
                    // is always true here since the SmoothScrollLayoutManager is set above and is
                    // used as one.
                    mScrollDy += dy;
                    if (mScrollDy >= topShowThreshold) {
                        if (iv_go_top.getVisibility() != View.VISIBLE) {
                            iv_go_top.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (iv_go_top.getVisibility() != View.GONE) {
                            iv_go_top.setVisibility(View.GONE);
                        }
                    }
                    // The third-level adapter is redrawn on every scroll event. It is null in
                    // style 2, which has no third-level adapter.
                    if (thirdAdapter != null) {
                        thirdAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position check skips rows past the data, and only view type 0 rows are treated
            // as goods, so other row types open nothing and send no click event.
            if (position < shopAdapter.getData().size()) {
                if (shopAdapter.getItemViewType(position) == 0) {
                    CategoryCommoditiesResult.ListBean data = (CategoryCommoditiesResult.ListBean) shopAdapter.getData().get(position);
                    startGoodsDetail(data);
                    HashMap<String, Object> map = MapFactory.ofObjectMap();
                    map.put("商品ID", String.valueOf(data.getStoreCommodityId()));
                    BPSDK.getInstance().track(mContext, "cat_commodity_click", map);
                }
            }
        });
        initGoToTopView();
    }

    private void initGoToTopView() {
        // When hosted by StoreClassifyActivity the button is raised by 50dp. In other hosts it
        // keeps the layout margin.
        if (getActivity() instanceof StoreClassifyActivity) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_go_top.getLayoutParams();
            layoutParams.bottomMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_50);
            iv_go_top.setLayoutParams(layoutParams);
        }
        // hideGoToTopView runs before the jump so mScrollDy restarts at 0 and matches the list
        // being back at the top.
        iv_go_top.setOnClickListener(v -> {
            hideGoToTopView();
            rvShopList.scrollToPosition(0);
            BPSDK.getInstance().track(mContext, "cat_back-to-top_click");
        });
    }

    private void startGoodsDetail(CategoryCommoditiesResult.ListBean data) {
        UIHelper.startGoodsDetail(getActivity(), String.valueOf(data.getStoreCommodityId()));
        // Applies the base fragment's screen transition right after the detail screen is started.
        overridePendingTransition();
    }

    private void initListener() {
        //点击阴影部分
        viewShadow.setOnClickListener(view -> {
            // A tap on the dim overlay hands the third-level popup, the sort row and the
            // comprehensive button to ClassifyHelper.getMarkSelect.
            ClassifyHelper.getInstance().getMarkSelect(rlThird, rl_sale, rbComprehensive);
        });
        deliveryWayShadow.setOnClickListener(v -> {
            deliveryWayPop.setVisibility(View.GONE);
        });
        // Registers with CommodityDealProxy as the data-change listener that receives onNeedfresh.
        // onDestroyView removes it again.
        CommodityDealProxy.getDefault().registDataChangeListener(this);
        classifyDeliveryWayAdapter.setListener(new Function1<ClassifyDeliveryWayBean, Unit>() {
            @Override
            public Unit invoke(ClassifyDeliveryWayBean classifyDeliveryWayBean) {
                deliveryWay.setText(classifyDeliveryWayBean.getWay());
                deliveryWayPop.setVisibility(View.GONE);
                // Shows the chosen way on the button, closes the popup and restyles the button,
                // then restarts from page 1 so the filter applies to the whole list.
                ClassifyHelper.getInstance().dealDeliveryWayRes(requireContext(), false, classifyDeliveryWayBean, deliveryWay);
                mPageNum = 1;
                getDataList(1);
                return null;
            }
        });
    }

    private void initRefreshLayoutView() {
        // The fragment handles both gestures itself through onRefresh and onLoadMore.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new DecorationHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
    }

    public void showBack() {
        // 页面进来不需要轮播图占位时候 加入判断
        isActivity = true;
    }

    /*** 页面骨架屏动画*/
    private RecyclerViewSkeletonScreen skeletonScreen;

    private void showSkeletonAnim() {
        // The refresh layout is made visible first, because dealDataListResult and showEmptyView
        // hide it when showing the empty page.
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        if (skeletonScreen != null) {
            // Later calls reuse the bound skeleton and hide the empty page so both are never
            // visible together.
            skeletonScreen.show();
            if (mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            // The first call binds the skeleton to rvShopList with 30 placeholder rows.
            // ClassifyHelper.cancelAnim later receives this screen to hide it.
            this.skeletonScreen = Skeleton.bind(rvShopList)
                    .adapter(shopAdapter)
                    .shimmer(true)
                    .angle(30)
                    .color(R.color.white)
                    .frozen(true)
                    .duration(800)
                    .count(30)
                    .load(R.layout.item_skeleton_news)
                    .show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment in style 2 closes an open category grid so it is not still
            // showing when the fragment returns.
            if (isSecondModel && expandView != null && expandView.getVisibility() == View.VISIBLE) {
                expandView.closeView();
            }
            // Hide and show end and start the "category_view" track. onResume and onPause do the
            // same only while not hidden, so for example a pause while hidden sends no second end.
            BPSDK.getInstance().endTrack("category_view");
        } else {
            BPSDK.getInstance().startTrack("category_view");
        }
    }

    @BindView(R.id.deliveryWay)
    TextView deliveryWay;
    @BindView(R.id.deliveryWayShadow)
    View deliveryWayShadow;
    @BindView(R.id.deliveryWayPop)
    RelativeLayout deliveryWayPop;
    @BindView(R.id.deliveryWayRecyclerView)
    RecyclerView deliveryWayRecyclerView;

    @OnClick({app.zalletix.draleria.R.id.tv_sales, R.id.rb_screening_controls_comprehensive, app.zalletix.draleria.R.id.tv_price, R.id.bt_reset, R.id.tv_placeholder_refresh_network, R.id.bt_shop_classify_empty_home, R.id.iv_go_top, R.id.deliveryWay})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 综合排序
            case R.id.rb_screening_controls_comprehensive:
                // Opens the comprehensive choices and closes the delivery popup, so at most one of
                // the two is open.
                ClassifyHelper.getInstance().showThreeClassify(rlThird, rl_sale, rbComprehensive);
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }
                break;
            case app.zalletix.draleria.R.id.tv_sales:
            // The network refresh button on the empty page shares the sales action: it resets the
            // price toggle and reloads sorted by sales.
            case R.id.tv_placeholder_refresh_network:
                allPriceSales();
                OnScreeningChanged(SORT_BY_SALES_NUM, SORT_WAY_DEFAULT);
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }
                break;
            case app.zalletix.draleria.R.id.tv_price:
                ClassifyHelper.getInstance().showPrice(getContext(), tv_price, tv_sales);
                // The tag toggles the price order. A true tag sorts ascending and stores false,
                // and a false tag sorts descending and stores true, so clicks alternate ascending,
                // descending, ascending. allPriceSales resets the tag to true, so the next price
                // click after a sales click is ascending again.
                boolean isDescending = (boolean) tv_sales.getTag();
                if (isDescending) {
                    ClassifyHelper.getInstance().showPriceHand(getContext(), R.drawable.icon_price_ascending, tv_price);
                    tv_sales.setTag(false);
                    OnScreeningChanged(SORT_BY_PRICE, SORT_WAY_ASC);
                } else {
                    ClassifyHelper.getInstance().showPriceHand(getContext(), R.drawable.icon_price_descending, tv_price);
                    tv_sales.setTag(true);
                    OnScreeningChanged(SORT_BY_PRICE, SORT_WAY_DESC);
                }
                BPSDK.getInstance().track(mContext, "cat_price_click");
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_shop_classify_empty_home:
                startActivity(new Intent(mContext, AddressSearchActivity.class));
                break;
            case R.id.bt_reset:
                // The reset button on the empty state requests the store category list through
                // classifyPresenter.getStoreCategoryList, using the store, channel and current
                // supplier ids.
                StoreCategoryModule storeCategoryModule = new StoreCategoryModule(Constants.getStoreId(), Constants.getChannelId());
                storeCategoryModule.setSupplierId(Decoration.getCurSupplierId());
                classifyPresenter.getStoreCategoryList(storeCategoryModule);
                break;
            case R.id.iv_go_top:
                // This only sends the tracking event. The scroll to the top comes from the
                // listener set in initGoToTopView.
                BPSDK.getInstance().track(mContext, "cat_back-to-top_click");
                break;
            case R.id.deliveryWay:
                // The same button opens and closes the delivery popup.
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                } else {
                    deliveryWayPop.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //三级的全部Item点击
    private void positionAll(int position) {
        // In style 2 thirdAdapter is never created, so this returns before touching anything.
        if (thirdAdapter == null) {
            return;
        }
        // Checks only the item at position and unchecks the rest. A position past the end unchecks
        // every item and requests no ad.
        for (int i = 0; i < thirdAdapter.getData().size(); i++) {
            if (i == position) {
                thirdAdapter.getData().get(i).setChecked(true);
                // The 全部 entry shows the banner for the stored first-level category, with "0" in
                // place of the channel id when that category type is "1". Any other entry hides
                // the banner header.
                if ("全部".equals(thirdAdapter.getData().get(i).getName())) {
                    classifyPresenter.getClassifyAdPic("1".equals(mFirsCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), mFirsCategoryCode);
                } else {
                    dismissAppBar(0);
                }
            } else {
                thirdAdapter.getData().get(i).setChecked(false);
            }
        }
    }

    @Override
    public void initData() {
        String storeId = null;
        String channelId = null;
        if (!StringUtils.isEmpty(App.getContext().storeId)) {
            storeId =App.getContext().storeId ;
            channelId = App.getContext().channelId;
        }
        if (StringUtils.isEmpty(storeId)) {
            if (!StringUtils.isEmpty(Constants.getStoreId())) {
                storeId = Constants.getStoreId();
                channelId = Constants.getChannelId();
            }
        }
        if (StringUtils.isEmpty(storeId) || StringUtils.isEmpty(channelId)) {
            ClassifyHelper.getInstance().showEmpty(llLoading, ll_empty, ll_reset);
            return;
        }
        // The request itself is always built from the Constants ids and the current supplier id,
        // not from the local values found above.
        StoreCategoryModule storeCategoryModule = new StoreCategoryModule(Constants.getStoreId(), Constants.getChannelId());
        storeCategoryModule.setSupplierId(Decoration.getCurSupplierId());
        classifyPresenter.getCategoryListBySupplier(storeCategoryModule);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts on resume only while shown, because onHiddenChanged already covers the
        // hidden and visible switches.
        if (!isHidden()) {
            BPSDK.getInstance().startTrack("category_view");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            BPSDK.getInstance().endTrack("category_view");
        }
    }

    private void getDataList(int pageNum) {
        // Pull refresh and load more already show the refresh layout's own header or footer, so
        // the skeleton appears only for taps.
        if (!isRefreshLoad) {
            showSkeletonAnim();
        }
        // Page 1 clears any earlier "no more data" state so the footer can load again for a new
        // category or sort.
        if (pageNum == 1) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.resetNoMoreData();
            }
        }
        CategoryCommoditiesModule categoryCommoditiesModule = new CategoryCommoditiesModule();
        categoryCommoditiesModule.setSupplierId(Decoration.getCurSupplierId());
        categoryCommoditiesModule.setStoreId(Constants.getStoreId());
        categoryCommoditiesModule.setCategoryCode(mCategoryCode);
        categoryCommoditiesModule.setPageIndex(pageNum + "");
        categoryCommoditiesModule.setPageSize(pageSize);
        categoryCommoditiesModule.setCategoryType(mCategoryType);
        // A price order chosen in OnScreeningChanged is kept for every later page. Without one,
        // results come ordered by sales count, descending.
        ArrayList<String> desces = new ArrayList<>();
        if (mPriceSortWay == SORT_WAY_ASC) {
            desces.add("commodityPrice");
            categoryCommoditiesModule.setAscs(desces);
        } else if (mPriceSortWay == SORT_WAY_DESC) {
            desces.add("commodityPrice");
            categoryCommoditiesModule.setDesc(desces);
        } else {
            desces.add("salesNum");
            categoryCommoditiesModule.setDesc(desces);
        }
        // A delivery type of 0 adds no filter. resetDeliveryWay shows that state on the button.
        classifyDeliveryWayAdapter.getCurrentDeliveryWay();
        if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType() != 0) {
            categoryCommoditiesModule.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
        }
        classifyPresenter.getSupplierCategoryCommodities(categoryCommoditiesModule);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the RxBus subscription, clears the hot search popup, removes the data-change
        // listener and stops the go-top timer so none of them reach views that are gone.
        RxBus.getDefault().unRegister(this);
        //清除弹出的热搜词窗口
        HotSearchUtils.getInstance().onDestroy();
        CommodityDealProxy.getDefault().removeDataChangeListener(this);
        if (recycleViewTopHelper != null) {
            recycleViewTopHelper.cancelTimer();
        }
    }

    /**
     * An App-wide category code picks the first-level entry to open first. With no code, or no
     * entry whose id matches, index 0 is used.
     */
    private int getDefaultExpandGroupPosition() {
        if (!StringUtils.isEmpty(App.getContext().catageCode)) {
            return getModuleData(App.getContext().catageCode);
        }
        return 0;
    }

    /**
     * Expands and scrolls to the group, then marks it selected in whichever adapter is active. The
     * selection call passes false as its second argument.
     */
    private void expandDefaultGroup(int position) {
        expandListView.expandGroup(position, false);
        expandListView.setSelectedGroup(position);
        if (isSecondModel) {
            secondAdapter.setGroupSelected(position, false);
        } else {
            primaryAdapter.setGroupSelected(position, false);
        }
    }

    @Override
    public void getStoreCategoryList(List<StorePrimaryClassificationBean> result) {
        if (result == null || result.size() == 0) {
            ClassifyHelper.getInstance().showEmpty(llLoading, ll_empty, ll_reset);
            return;
        }
        llLoading.setVisibility(View.GONE);
        primaryList = result;
        // Computed after primaryList is replaced, so the index refers to the new list and lies
        // within it. That makes the result.get calls below safe in range.
        final int defaultGroupPosition = getDefaultExpandGroupPosition();
        if (isSecondModel) {
            ClassifyHelper.getInstance().dealStoreCategory(primaryList);
            firstLevelAdapter.setSelectPos(defaultGroupPosition);
            firstLevelAdapter.setNewData(primaryList);
            // The expand toggle and grid appear only for more than 10 first-level categories. For
            // example, 12 categories show the toggle and 8 hide it.
            if (!ListUtils.isEmpty(primaryList) && primaryList.size() > 10) {
                firstLevelExpand.setVisibility(View.VISIBLE);
                expandView.initGridView(defaultGroupPosition, primaryList);
            } else {
                firstLevelExpand.setVisibility(View.GONE);
            }
            // The side list shows the children of the default first-level entry, and its first
            // group is opened. The strip then jumps to the default entry.
            secondAdapter.setData(primaryList.get(defaultGroupPosition).getChildCategory(), primaryList.get(defaultGroupPosition));
            expandDefaultGroup(0);
            mFirstLevelRecycleView.scrollToPosition(defaultGroupPosition);
        } else {
            primaryAdapter.setData(result);
            expandDefaultGroup(defaultGroupPosition);
        }
        // Unless showBack was called, the default category's banner ad is requested, with "0" as
        // the channel id for category type "1".
        if (!isActivity && !ListUtils.isEmpty(result)) {
            StorePrimaryClassificationBean classificationBean = result.get(defaultGroupPosition);
            String categoryType = classificationBean.getCategoryType();
            classifyPresenter.getClassifyAdPic("1".equals(categoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), classificationBean.getCategoryCode());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshLoadingEvent.RefreshEvent event) {
        // Waits 500 ms and then, on the main thread, hides the loading view if the event asks for
        // a refresh.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (event.isRefresh) {
                hintLoading();
            }
        });
    }


    @Override
    public void getAppCategoryCommodities(CategoryCommoditiesResult study) {
        //为保证每页数目一致则每次都需要保存pages
        if (study != null && study.getList() != null) {
            pages = study.getList();
        } else {
            pages = new ArrayList<>();
        }
        // The reply object itself is passed on, including null, and dealDataListResult handles the
        // missing-list cases.
        dealDataListResult(study);
    }

    private void dealDataListResult(CategoryCommoditiesResult result) {

        // Ends whichever refresh gesture is running. When neither is, the request came from a tap,
        // so the skeleton is removed instead.
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive,rl_sale);
            }
        } else {
            ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive,rl_sale);
        }
        // A short or missing page marks the end of the list. For example, with a page size of 20,
        // a reply of 13 items disables further load more.
        if (result == null || result.getList() == null || result.getList().size() < pageSize) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The list is cleared before the new data is looked at, so an empty reply for a new
        // category leaves no old rows behind.
        if (isClearShopData) {
            shopAdapter.getData().clear();
            hideGoToTopView();
        }
        if (result != null && !ListUtils.isEmpty(result.getList()) && result.getList().size() != 0) {
            mEmptyView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append to it. NumHelper.bindPurchase and
            // ClassifyHelper.selectFastLabel then run on each non-empty reply.
            if (mPageNum > 1) {
                shopAdapter.addData(result.getList());
            } else {
                shopAdapter.setNewData(result.getList());
            }
            NumHelper.getInstance().bindPurchase(result.getList());
            ClassifyHelper.getInstance().selectFastLabel(thirdAdapter, primaryAdapter, mCategoryCode, mCategoryType, rbComprehensive, isSelect, mTAbRecyclerView, rvShopList);
        } else {
            // An empty reply shows the empty page only when the list was meant to be cleared. An
            // empty load-more page keeps the rows already shown.
            if (isClearShopData) {
                //显示空页面
                mSmartRefreshLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                tv_empty.setText("抱歉，没和符合条件的商品~");
                iv_empty.setImageResource(R.drawable.img_default_commodity);
                tv_placeholder_refresh_network.setVisibility(View.INVISIBLE);
            }
        }
    }

    //筛选 1 价格排序 2 销量排序
    public void OnScreeningChanged(int position, int addsort) {
        // The request is built by ClassifyHelper for the current category rather than by
        // getDataList, so only the fields set below are added here.
        CategoryCommoditiesModule categoryCommoditiesModule = ClassifyHelper.getInstance().categoryCommoditiesModule(mCategoryCode, mCategoryType);
        categoryCommoditiesModule.setSupplierId(Decoration.getCurSupplierId());
        switch (position) {
            case SORT_BY_DEFAULT:   //没有价格排序
                ClassifyHelper.getInstance().showThreeClassify(rlThird, rl_sale, rbComprehensive);
                break;
            case SORT_BY_PRICE:    //价格排序
                ClassifyHelper.getInstance().dismissThreeClassify(rlThird, rbComprehensive);
                List<String> filed = new ArrayList<>();
                filed.add("commodityPrice");
                // Storing the way keeps later pages in the same price order, because getDataList
                // reads mPriceSortWay.
                mPriceSortWay = addsort;
                if (addsort == SORT_WAY_ASC) {
                    categoryCommoditiesModule.setAscs(filed);
                } else if (addsort == SORT_WAY_DESC) {
                    categoryCommoditiesModule.setDesc(filed);
                }
                categoryCommoditiesModule.setPageSize(pageSize);
                mPageNum = 1;
                // Re-applies the checked third-level tab before the reload, which in style 1 also
                // shows or hides the banner.
                positionAll(positionAll);
                if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType() != 0) {
                    categoryCommoditiesModule.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
                }
                classifyPresenter.getSupplierCategoryCommodities(categoryCommoditiesModule);
                break;
            case SORT_BY_SALES_NUM:    //销量排序
                // The sales case leaves mPriceSortWay alone. The click path calls allPriceSales
                // first, which has already reset it to the default.
                ClassifyHelper.getInstance().dismissThreeClassify(rlThird, rbComprehensive);
                List<String> desc = new ArrayList<>();
                desc.add("salesNum");
                categoryCommoditiesModule.setDesc(desc);
                categoryCommoditiesModule.setPageSize(pageSize);
                mPageNum = 1;
                positionAll(positionAll);
                if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType() != 0) {
                    categoryCommoditiesModule.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
                }
                classifyPresenter.getSupplierCategoryCommodities(categoryCommoditiesModule);
                break;
        }
    }

    @Override
    public void showEmptyView() {
        // Shows the network-error form of the empty page, with the refresh button visible. In this
        // form the comprehensive button is hidden as well.
        ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive,rl_sale);
        tv_empty.setText("网络异常，请切换网络~");
        mSmartRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        rbComprehensive.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.img_default_network);
        tv_placeholder_refresh_network.setVisibility(View.VISIBLE);
        hideGoToTopView();
    }

    private void hideGoToTopView() {
        // Resetting mScrollDy together with hiding the button keeps the threshold test correct
        // after the list jumps or is cleared.
        mScrollDy = 0;
        iv_go_top.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isClearShopData = false;
        isRefreshLoad = true;
        mPageNum++;
        // Another page is requested only if the last reply was full. For example, with a page size
        // of 20 a last page of 20 items asks for the next page and a page of 13 asks for nothing.
        if (pages != null && pages.size() == pageSize) {
            getDataList(mPageNum);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isClearShopData = true;
        isRefreshLoad = true;
        mPageNum = 1;
        allPriceSales();
        resetDeliveryWay();
        getDataList(mPageNum);
        positionAll(positionAll);
    }

    //一级全部 第一次进入 显示一级对应的商城分类商品
    @Override
    public void onLoadFirstClassGoods(StorePrimaryClassificationBean item, String type) {
        if (ListUtils.isEmpty(item.getChildCategory())){
            isClearShopData = true;
            mCategoryCode = item.getCategoryCode();
            mCategoryType = type;
            isRefreshLoad = false;
            isSelect = true;
            mPageNum = 1;
            getDataList(mPageNum);
        }
    }

    private void resetDeliveryWay() {
        classifyDeliveryWayAdapter.reset();
        // Shows the button in its reset state with type 0. ClassifyHelper restyles it, and an open
        // popup is closed.
        ClassifyDeliveryWayBean classifyDeliveryWayBean = new ClassifyDeliveryWayBean("配送方式", 0);
        ClassifyHelper.getInstance().dealDeliveryWayRes(requireContext(), false, classifyDeliveryWayBean, deliveryWay);
        if (deliveryWayPop.getVisibility() == View.VISIBLE) {
            deliveryWayPop.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the sales and price labels back to their default look, resets the toggle tag and the
     * stored price order, so the next request sorts by sales.
     */
    private void allPriceSales() {
        ClassifyHelper.getInstance().showDefaultSales(getContext(), tv_price, tv_sales);
        ClassifyHelper.getInstance().showPriceHand(getContext(), R.drawable.icon_price_default, tv_price);
        tv_sales.setTag(true);
        mPriceSortWay = SORT_WAY_DEFAULT;
    }

    @Override
    public void onLoadSecondClassGoods(String type, String secondId, String top, boolean refresh) {
        //若点击的是全部分类 则永远是删除页面重新添加
        isClearShopData = true;
        mCategoryCode = String.valueOf(secondId);
        mCategoryType = type;
        mFirsCategoryCode = top;
        mFirsCategoryType = type;
        isRefreshLoad = false;
        mPageNum = 1;
        if (refresh) {
            if (!isSecondModel) {
                ClassifyHelper.getInstance().selectFastLabel(thirdAdapter, primaryAdapter, mCategoryCode, mCategoryType, rbComprehensive, isSelect, mTAbRecyclerView, rvShopList);
            }
            allPriceSales();
            resetDeliveryWay();
            classifyPresenter.getClassifyAdPic("1".equals(mCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), top);
            getDataList(1);
        }
        // Set after the reload is started, so the selectFastLabel call above still sees the value
        // left by the previous pick.
        isSelect = true;
    }

    //三级列表 是全部的情况 拉取轮播图接口
    @Override
    public void showThirdClass(int position, StoreThirdClassificationBean item) {
        //若点击的是全部分类 则永远是删除页面重新添加
        isClearShopData = true;
        isSelect = false;
        isRefreshLoad = false;
        mPageNum = 1;
        positionAll = position;
        // Style 2 shows the banner only for the 全部 entry and takes the tapped child from
        // secondAdapter. Style 1 goes through positionAll and primaryAdapter.
        if (isSecondModel) {
            if (item != null && "全部".equals(item.getName())) {
                classifyPresenter.getClassifyAdPic("1".equals(mFirsCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), mFirsCategoryCode);
            } else {
                dismissAppBar(0);
            }
            // With an empty child list the category code is left unchanged, so the reload below
            // fetches the previous category again.
            if (!ListUtils.isEmpty(secondAdapter.getChildTab())){
                StoreThirdClassificationBean temp = secondAdapter.getChildTab().get(position);
                mCategoryCode = temp.getCategoryCode();
                mCategoryType = temp.getCategoryType();
                trackEvent(mCategoryCode,temp.getName());
            }
        } else {
            positionAll(position);
            // Scrolls the tab strip to the tapped item and redraws it, then passes the third-level
            // popup, the sort row and the comprehensive button to ClassifyHelper.getMarkSelect.
            mTAbRecyclerView.smoothScrollToPosition(position);
            thirdAdapter.notifyDataSetChanged();
            ClassifyHelper.getInstance().getMarkSelect(rlThird, rl_sale, rbComprehensive);
            if (!ListUtils.isEmpty(primaryAdapter.getChildTab())){
                StoreThirdClassificationBean temp = primaryAdapter.getChildTab().get(position);
                mCategoryCode = temp.getCategoryCode();
                mCategoryType = temp.getCategoryType();
                trackEvent(mCategoryCode,temp.getName());
            }
        }
        // Each third-level pick resets sorting and the delivery filter before loading page 1.
        allPriceSales();
        resetDeliveryWay();
        getDataList(1);
    }

    @Override
    public void onRefresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupermarketEvent.RefreshSupermarketEvent event) {
        // A supermarket refresh event reloads the category tree from the start.
        if (event.isRefresh) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassifyEvent.RefreshClassifyEvent event) {
        // Opens the first-level category named by the event. Style 2 goes through the strip click
        // path, and style 1 only expands the matching group.
        if (event.isRefresh && !ListUtils.isEmpty(primaryList)) {
            int position = getModuleData(event.cateGoryCode);
            if (isSecondModel) {
                firstLevelRecycleItemClick(position, true);
            } else {
                expandDefaultGroup(position);
            }
        }
    }

    private int getModuleData(String catCode) {
        // Returns the index of the first entry whose id, as a string, equals catCode, or 0 when
        // none does. For example, with ids 11, 12 and 13, "13" gives 2 and "99" gives 0. catCode
        // must not be null, since equals is called on it.
        int size = 0;
        for (int i = 0; i < primaryList.size(); i++) {
            if (catCode.equals(String.valueOf(primaryList.get(i).getId()))) {
                size = i;
                break;
            }
        }
        return size;
    }

    @Override
    public void onNeedfresh() {
        if (shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
        if (iv_go_top != null) {
            iv_go_top.setVisibility(View.GONE);
        }
    }

    /* -----------------------------广告位区域--------------------------*/
    @Override
    public void onAdPicSuccess(MerHomeFramePageResult result) {
        if (result != null) {
            if (!ListUtils.isEmpty(result.getPageModuleList())) {
                // The first module's extend text is parsed as JSON. A show type of "1" keeps the
                // banner only for new users, and hides the header for everyone else.
                String themeType = result.getPageModuleList().get(0).getExtend();
                if (!TextUtils.isEmpty(themeType)) {
                    DecorationExtendEntity entity = GsonProvider.getInstance().get()
                            .fromJson(themeType, DecorationExtendEntity.class);
                    if (entity != null && !TextUtils.isEmpty(entity.getShowType()) && entity.getShowType().equals("1")) {
                        // 广告位只对新用户显示时，非新用户隐藏
                        if (!App.getContext().isNewcomer) {
                            constraint.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                isTop = true;
                //广告集合
                List<MerHomeFramePageResult.PageModuleListBean.PmContentListBean> mPmContentListBeans = result.getPageModuleList().get(0).getPmContentList();
                try {
                    if (!ListUtils.isEmpty(mPmContentListBeans)) {
                        //logo滚动轨迹
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) constraint.getLayoutParams();
                        params.setScrollFlags(3);
                        constraint.setLayoutParams(params);
                        banner.setVisibility(View.VISIBLE);
                        constraint.setVisibility(View.VISIBLE);
                        banner.setBannerStyle(0);
                        banner.setDelayTime(3000);
                        banner.setImageLoader(new DefaultImageLoader());
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < mPmContentListBeans.size(); i++) {
                            MerHomeFramePageResult.PageModuleListBean.PmContentListBean pmContentListBean = mPmContentListBeans.get(i);
                            images.add(pmContentListBean.getValue());
                        }
                        if (!ListUtils.isEmpty(images)) {

                            banner.setImages(images);
                        }
                        banner.isAutoPlay(true);//设置是否自动轮播（不设置则默认自动）
                        banner.start();
                        // Builds a decoration detail from the tapped entry's link type and value,
                        // and lets DecorationClickProxy open it.
                        banner.setOnBannerListener(position -> {
                            BPSDK.getInstance().track(getContext(), "category_ad_click");
                            DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
                            detail.setLinkType(mPmContentListBeans.get(position).getLinkType());
                            detail.setLinkValue(mPmContentListBeans.get(position).getLinkValue());
                            DecorationClickProxy.getInstance().jumpByLinkType(getContext(), detail, null);
                        });
                    }
                } catch (Exception e) {
                    // Any failure while building the banner hides the whole header.
                    e.printStackTrace();
                    dismissAppBar(0);
                }
            } else {
                dismissAppBar(0);
            }
        } else {
            isTop = false;
            dismissAppBar(0);
        }
    }

    private void dismissAppBar(int par) {
        // Hides the banner and its container, then sets the container's scroll flags to par. Every
        // caller passes 0, which sets no scroll flag.
        banner.setVisibility(View.GONE);
        constraint.setVisibility(View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) constraint.getLayoutParams();
        params.setScrollFlags(par);
        constraint.setLayoutParams(params);
    }
}
