/*
 * Shows a store's goods by category: a category tree picks the current category, and paged
 * commodity requests for it fill a refreshable product list under an optional ad banner. initView
 * reads the stored layout style once and builds either the first style (expandable first-level
 * list plus a horizontal or grid third-level strip) or the second (horizontal first-level strip
 * plus an expandable second-level list), then creates ClassifyPresenter; initData asks that
 * presenter for the category tree. The presenter answers through getStoreCategoryList,
 * getAppCategoryCommodities, onAdPicSuccess and showEmptyView. Category taps, sort buttons and the
 * delivery-way popup all write the same fields (mCategoryCode, mCategoryType, mPageNum,
 * mPriceSortWay, isClearShopData, isRefreshLoad). getDataList reads those fields to build each
 * request, and dealDataListResult reads them to decide whether to replace, append or show the
 * empty state.
 */
package app.zalletix.zpage.store.fragment;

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
import android.widget.ImageButton;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Fragment that is at once the refresh and load-more listener, the class-selection callback for
 * both expandable adapters, the presenter's view and a commodity data-change listener. It is
 * therefore the single place where category choice turns into a goods request.
 */
public class StoreClassifyFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseStoreClassifyExpandableAdapter.OnClassSelectedListener, ClassifyContact.View, OnDataChangeListener {
    private static final String TAG = "StoreClassifyFragment";
    /**
     * Sort kinds passed to OnScreeningChanged. SORT_BY_DEFAULT only reopens the comprehensive
     * panel and sends no request.
     */
    private static final int SORT_BY_DEFAULT = 0;//默认排序
    private static final int SORT_BY_PRICE = 1;//价格
    private static final int SORT_BY_SALES_NUM = 2;//销量
    /**
     * Sort directions kept in mPriceSortWay. Only ASC and DESC add a price order in getDataList;
     * DEFAULT falls back to sales descending.
     */
    private static final int SORT_WAY_DEFAULT = 0;//默认从高到低
    private static final int SORT_WAY_ASC = 1;//升序
    private static final int SORT_WAY_DESC = 2;//降序

    /**
     * Horizontal third-level tab strip of the first style; it shares thirdAdapter with
     * thirdClassEgv.
     */
    @BindView(R.id.rv_tab)
    RecyclerView mTAbRecyclerView;
    @BindView(R.id.rv_store_classify_fragment_shopList)
    RecyclerView rvShopList;
    /**
     * Three-column grid of the same third-level tabs, shown in the comprehensive panel of the
     * first style.
     */
    @BindView(R.id.gv_take_away_popup)
    RecyclerView thirdClassEgv;
    /**
     * Hosts primaryAdapter in the first style or secondAdapter in the second; initView creates
     * exactly one of the two.
     */
    @BindView(R.id.exl_store_classify_fragment_primary)
    ExpandableListView expandListView;
    @BindView(R.id.shop_empty)
    LinearLayout mEmptyView;

    @BindView(R.id.sm_store_classify_fragment_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    @BindView(app.zalletix.draleria.R.id.tv_price)
    TextView tv_price;
    @BindView(app.zalletix.draleria.R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.llNetError)
    LinearLayout llNetWork;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.rb_screening_controls_comprehensive)
    CheckedTextView rbComprehensive;
    @BindView(R.id.rl_sale)
    RelativeLayout rl_sale;

    @BindView(R.id.rl_take_away_third)
    RelativeLayout rlThird;
    @BindView(R.id.iv_go_top)
    ImageView iv_go_top;
    @BindView(app.zalletix.draleria.R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(app.zalletix.draleria.R.id.tv_empty)
    TextView tv_empty;
    @BindView(app.zalletix.draleria.R.id.iv_empty)
    ImageView iv_empty;

    @BindView(R.id.tv_placeholder_refresh_network)
    TextView tv_placeholder_refresh_network;

    @BindView(app.zalletix.draleria.R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.bannerLayout)
    RCRelativeLayout bannerLayout;
    @BindView(R.id.fl_fragment)
    FrameLayout fl_fragment;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;

    @BindView(app.zalletix.draleria.R.id.top_line)
    View mTopLine;
    @BindView(R.id.view_banner_bottom_line)
    View mViewBannerBottomLine;
    @BindView(R.id.rv_first_level)
    RecyclerView mFirstLevelRecycleView;
    @BindView(R.id.fl_expandable_content)
    FrameLayout mFlExpandableContent;
    @BindView(R.id.first_level_expand)
    LinearLayout firstLevelExpand;
    @BindView(R.id.expandView)
    ClassifyStyleExpandView expandView;
    @BindView(R.id.view_line_rl_sale)
    View viewLineRlSale;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageButton ibt_back;
    /** 新样式一级分类列表适配器 **/
    private StoreFirstClassifyAdapter firstLevelAdapter;

    /**
     * Items of the last commodity reply, never null after a reply. onLoadMore asks for the next
     * page only when this list held a full pageSize.
     */
    private List<CategoryCommoditiesResult.ListBean> pages;
    private StorePrimaryClassifyAdapter primaryAdapter;
    /**
     * Replaced by the presenter's list in getStoreCategoryList. Its indexes are what
     * firstLevelRecycleItemClick, getModuleData and the default group position refer to.
     */
    private List<StorePrimaryClassificationBean> primaryList = new ArrayList<>();
    private StoreSecondClassifyAdapter secondAdapter;
    /**
     * Only seeds the StoreSecondClassifyAdapter constructor; later data reaches that adapter
     * through setData.
     */
    private List<StoreSecondaryClassificationBean> secondList = new ArrayList<>();
    private StoreClassifyShopAdapter shopAdapter;
    private StoreThirdClassifyAdapter thirdAdapter;

    /**
     * Category whose goods getDataList requests; every selection path overwrites both code and
     * type before loading page 1.
     */
    private String mCategoryCode;
    private String mCategoryType;
    /**
     * First-level parent of the current second-level choice, set in onLoadSecondClassGoods and
     * used to request the ad picture when the tab named "全部" is chosen.
     */
    private String mFirsCategoryCode;
    private String mFirsCategoryType;
    /**
     * One-based page index. A value of 1 makes dealDataListResult replace the list; higher values
     * append to it.
     */
    private int mPageNum = 1;
    private int mPriceSortWay = SORT_WAY_DEFAULT;
    /**
     * When true, the next reply replaces the list, and an empty reply shows the "no matching
     * goods" panel; load-more sets it false so replies only append.
     */
    private boolean isClearShopData = false;
    private boolean isSelect = true;//判断标签操作方式（拖动or选择）
    /**
     * True while the refresh header or load-more footer is animating, so getDataList does not also
     * show the skeleton.
     */
    private boolean isRefreshLoad = false;//判断操作方式（刷新or加载更多）
    /**
     * Set only by showBack; initBackView reads it once during initView.
     */
    private boolean isActivity = false;
    /**
     * Set true when an ad module arrives and false when the ad reply is null.
     */
    private boolean isTop = false;
    /**
     * Running sum of vertical scroll deltas since the last hideGoToTopView; compared with the
     * helper's threshold to show or hide the back-to-top button.
     */
    private int mScrollDy;//RecycleView滚动距离dy
    /**
     * Page size sent with every request and used as the "last page" test: a reply shorter than
     * this ends paging.
     */
    private int pageSize = CommodityRequest.pageSize;

    private ClassifyPresenter classifyPresenter;
    /**
     * Index of the last chosen third-level tab. positionAll(int) re-marks it after a sort change
     * or refresh.
     */
    private int positionAll;

    /**
     * Created on the first showSkeletonAnim call and only shown again afterwards, so the binding
     * to rvShopList happens once.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    // 是否新样式
    private boolean isSecondModel = false;

    private RecycleViewScrollToTopHelper recycleViewTopHelper;
    @BindView(R.id.deliveryWay)
    TextView deliveryWay;
    @BindView(R.id.deliveryWayPop)
    RelativeLayout deliveryWayPop;
    @BindView(R.id.deliveryWayShadow)
    View deliveryWayShadow;
    @BindView(R.id.deliveryWayRecyclerView)
    RecyclerView deliveryWayRecyclerView;

    /**
     * Holds the chosen delivery way. A type of 0 means no filter, so no deliver type is attached
     * to requests.
     */
    private ClassifyDeliveryWayAdapter classifyDeliveryWayAdapter = new ClassifyDeliveryWayAdapter();
    /**
     * Bus registration is paired with unRegister in onDestroyView; it must happen before sticky
     * RefreshLoadingEvent delivery can reach onEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        RxBus.getDefault().register(this);
    }

    /**
     * Swaps the content, banner and loading views for the network-error panel. Its refresh button
     * reruns initData, which starts again from the category list.
     */
    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        hintLoading();
        llLoading.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        llNetWork.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.GONE);
        tvRefresh.setOnClickListener(v -> initData());

    }

    /**
     * Restores the content area and banner container, then reloads the category tree, which in
     * turn leads to a goods request through the adapters' selection callbacks.
     */
    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        llLoading.setVisibility(View.GONE);
        llNetWork.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.VISIBLE);
        initData();
    }


    /**
     * Inflates fragment_store_new_classify through BaseFragment, which handles view binding and
     * then calls initView and initData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_store_new_classify, false, true);
    }


    /**
     * Order matters here. isSecondModel must be read before the style-specific setup. Adapters
     * must exist before initExpandableRecycleView picks whichever one is non-null.
     * classifyPresenter must exist before initData uses it. The sales tag starts at true, which
     * the price button reads as "next price tap sorts ascending".
     */
    @Override
    public void initView() {
        super.initView();
        isSecondModel = SpManager.getInstance().getStoreClassifyStyle() == 2;
        initBackView();
        // 新样式可展开分类view初始化
        initViewByStyle();
        if (isSecondModel) {
            initFirstLevel();
            initStyle2ExpandableRecycleViewAdapter();
        } else {
            initStyle1ExpandableRecycleViewAdapter();
            initThirdHorRecycleView();
            initThirdGridRecycleView();
        }
        initDeliveryWayRecycler();
        initExpandableRecycleView();
        initShopListView();
        initRefreshLayoutView();
        tv_sales.setTag(true);//true降序，false升序
        ClassifyHelper.getInstance().showDefaultSales(getContext(), tv_price, tv_sales);
        showSkeletonAnim();
        classifyPresenter = new ClassifyPresenter(this);
        initListener();
    }

    /**
     * 根据不同的样式初始化视图
     */
    private void initViewByStyle() {
        // Toggles every view that only one of the two styles uses; the second style hides the
        // comprehensive button and its tab row.
        if (isSecondModel) {
            // 新样式：一级分类横向列表 + 二级分类
            mTopLine.setVisibility(View.VISIBLE);
            mFirstLevelRecycleView.setVisibility(View.VISIBLE);
            viewLineRlSale.setVisibility(View.VISIBLE);
            mViewBannerBottomLine.setVisibility(View.GONE);
            // 隐藏综合
            rl_tab.setVisibility(View.GONE);
            rbComprehensive.setVisibility(View.GONE);
            // 设置展开view
            firstLevelExpand.setOnClickListener(v -> {
                if (!ListUtils.isEmpty(primaryList)) {
                    expandView.expandView();
                }
            });
            // A tap in the popup grid selects the same first-level entry as the strip. Passing
            // true makes the strip jump rather than animate. Returning null satisfies the Kotlin
            // function type that returns Unit.
            expandView.setItemClickListener(position -> {
                firstLevelRecycleItemClick(position, true);
                return null;
            });
        } else {
            mTopLine.setVisibility(View.GONE);
            mFirstLevelRecycleView.setVisibility(View.GONE);
            viewLineRlSale.setVisibility(View.GONE);
            mViewBannerBottomLine.setVisibility(View.VISIBLE);
            rl_tab.setVisibility(View.VISIBLE);
            rbComprehensive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The custom layout manager slows smooth scrolling to 300 / densityDpi ms per pixel, twelve
     * times the LinearSmoothScroller default of 25. For example, at 480 dpi a 100 px move takes
     * about 62 ms instead of about 5 ms.
     */
    private void initFirstLevel() {
        mFirstLevelRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        });
        // 影响宫格的间距
        BaseDecoration recycle_decoration = new BaseDecoration(1, ClassifyNavigationGridView.Companion.getFirstItemMargin());
        mFirstLevelRecycleView.addItemDecoration(recycle_decoration);

        initFirstLevelAdapter();
        mFirstLevelRecycleView.setAdapter(firstLevelAdapter);
    }

    /**
     * Selects first-level entry position in the second style. It either loads that category
     * directly or refills the second-level list, then moves and highlights the strip and tracks
     * the click. position must be a valid index into primaryList.
     */
    private void firstLevelRecycleItemClick(int position, boolean needSmooth) {
        StorePrimaryClassificationBean item = primaryList.get(position);
        List<StoreSecondaryClassificationBean> secondaryList = item.getChildCategory();
        // With no children, the category itself becomes the current one and its goods are
        // requested. (After dealStoreCategory every list holds at least its spacer, which
        // StoreSecondClassifyAdapter then selects in its place.)
        if (ListUtils.isEmpty(secondaryList)) {
            // 下级分类为空
            isClearShopData = true;
            mCategoryCode = item.getCategoryCode();
            mCategoryType = item.getCategoryType();
            isRefreshLoad = false;
            isSelect = true;
            mPageNum = 1;
            getDataList(mPageNum);
        } else {
            // 有下级进行，更新二级分类列表
            secondAdapter.setData(secondaryList, item);

            // Setting the adapter again makes the list rebuild its group views for the new
            // children.
            expandListView.setAdapter(secondAdapter);
            // Group 1 is expanded first. The call to expandDefaultGroup(0) then expands group 0,
            // and the expand listener from initExpandableRecycleView collapses every other group,
            // group 1 included.
            if (secondaryList.size() > 1) {
                expandListView.expandGroup(1, false);
                expandListView.setSelectedGroup(1);
                secondAdapter.notifyDataSetChanged();
            }
            expandDefaultGroup(0);
        }
        // 移动到选中位置
        if (needSmooth) {
            mFirstLevelRecycleView.scrollToPosition(position);
        } else {
            mFirstLevelRecycleView.smoothScrollToPosition(position);
        }
        // The selection index must be stored before notifyDataSetChanged so the rebind draws the
        // new highlight.
        firstLevelAdapter.setSelectPos(position);
        firstLevelAdapter.notifyDataSetChanged();
        trackEvent(item.getCategoryCode(), item.getName());
    }

    /**
     * The adapter starts without data; getStoreCategoryList fills it. The expand button is only
     * visible when there are more than 10 categories, so only then does the popup grid need its
     * selection kept in step with a strip tap.
     */
    private void initFirstLevelAdapter() {
        if (firstLevelAdapter == null) {
            firstLevelAdapter = new StoreFirstClassifyAdapter(null);
        }
        firstLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstLevelRecycleItemClick(position, false);
            if (firstLevelExpand.getVisibility() == View.VISIBLE && isSecondModel) {
                expandView.setCurSelectPos(position);
            }
        });
    }

    /**
     * Second-style adapter. Its selections come back through onLoadSecondClassGoods and
     * showThirdClass on this fragment.
     */
    private void initStyle2ExpandableRecycleViewAdapter() {
        secondAdapter = new StoreSecondClassifyAdapter(getContext(), secondList);
        secondAdapter.setOnClassSelectedListener(this);
    }

    /**
     * First-style adapter over the full category tree; it also reports through this fragment's
     * OnClassSelectedListener methods.
     */
    private void initStyle1ExpandableRecycleViewAdapter() {
        primaryAdapter = new StorePrimaryClassifyAdapter(mContext, primaryList);
        primaryAdapter.setOnClassSelectedListener(this);
    }

    /**
     * In the second style the expandable column is narrowed to dp_89 and inset by dp_15 at top and
     * right. The adapter chosen below doubles as the group and child click handler.
     */
    private void initExpandableRecycleView() {
        if (isSecondModel) {
            FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) expandListView.getLayoutParams();
            listParams.width = getResources().getDimensionPixelSize(R.dimen.dp_89);
            listParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            expandListView.setLayoutParams(listParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFlExpandableContent.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.dp_89);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_15);
            mFlExpandableContent.setBackgroundColor(getResources().getColor(R.color.background_color));
            mFlExpandableContent.setLayoutParams(params);
        }

        BaseStoreClassifyExpandableAdapter adapter = primaryAdapter == null ? secondAdapter : primaryAdapter;
        expandListView.setAdapter(adapter);
        expandListView.setOnGroupClickListener(adapter);
        expandListView.setOnChildClickListener(adapter);
        // Keeps an accordion. Expanding a group collapses all others, so at most one group stays
        // open, including after the programmatic expands in expandDefaultGroup.
        expandListView.setOnGroupExpandListener(groupPosition -> {
            int groupCount = expandListView.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (i != groupPosition) {
                    expandListView.collapseGroup(i);
                }
            }
        });
    }

    /**
     * Same slowed smooth scroller as the first-level strip. showThirdClass relies on it when it
     * scrolls the tab strip to the chosen index.
     */
    private void initThirdHorRecycleView() {
        mTAbRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 300f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        });
        // Both first-style tab views call initThirdAdapter. The null check makes them share one
        // adapter instance, so a checked state set through positionAll shows in both.
        initThirdAdapter();
        BaseDecoration recycle_decoration = new BaseDecoration(1, (int) getResources().getDimension(R.dimen.dp_10));
        mTAbRecyclerView.addItemDecoration(recycle_decoration);
        mTAbRecyclerView.setAdapter(thirdAdapter);
    }

    private void initThirdGridRecycleView() {
        // Three columns. The decoration adds a fixed 20 px top gap to every cell, regardless of
        // density.
        thirdClassEgv.setLayoutManager(new GridLayoutManager(mContext, 3));
        thirdClassEgv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //此处设置Item间间距
                outRect.top = 20;
            }
        });
        initThirdAdapter();
        thirdClassEgv.setAdapter(thirdAdapter);
    }
    //配送方式
    private void initDeliveryWayRecycler() {
        deliveryWayRecyclerView.setAdapter(classifyDeliveryWayAdapter);
    }

    /**
     * Only the first style creates this adapter. A tab tap therefore maps its position onto
     * primaryAdapter's child tabs, or passes null when that list is empty.
     */
    private void initThirdAdapter() {
        if (thirdAdapter == null) {
            thirdAdapter = new StoreThirdClassifyAdapter(null);
        }
        thirdAdapter.setOnItemClickListener((adapter, view, position) -> {
            showThirdClass(position, ListUtils.isEmpty(primaryAdapter.getChildTab()) ? null : (StoreThirdClassificationBean) primaryAdapter.getChildTab().get(position));
        });
    }

    /**
     * 商品分类点击事件
     */
    public static void trackEvent(String categoryId, String categoryName) {
        HashMap<String, Object> eventMap = MapFactory.ofObjectMap();
        eventMap.put("分类对应ID", categoryId);
        eventMap.put("分类对应名称", categoryName);
        BPSDK.getInstance().track(App.getContext(), "category_id_click", eventMap);
    }

    /**
     * bindToRecyclerView attaches the quick adapter to the list before setAdapter. The go-top
     * threshold is read once here and captured by the scroll listener.
     */
    private void initShopListView() {
        shopAdapter = new StoreClassifyShopAdapter(null);
        SmoothScrollLayoutManager manager = new SmoothScrollLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvShopList.setLayoutManager(manager);
        shopAdapter.bindToRecyclerView(rvShopList);
        rvShopList.setAdapter(shopAdapter);
        recycleViewTopHelper = new RecycleViewScrollToTopHelper(null, null, false);
        int topShowThreshold = recycleViewTopHelper.getTopShowThreshold().getValue();
        rvShopList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list moves, the helper's timer is cancelled; once it settles, the
                // helper is handed the button again through dealGoTopViewGone.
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
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                // dy is positive downward, so the sum tracks distance from the top. For example,
                // with a threshold of 1000 px, scrolling down 600 then 500 gives 1100 and shows
                // the button; scrolling back up 200 gives 900 and hides it.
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
                // The third-level tabs are rebound on every scroll step.
                if (thirdAdapter != null) {
                    thirdAdapter.notifyDataSetChanged();
                }

            }
        });
        // Positions past the data, such as a footer, are ignored. Only view type 0 is a commodity:
        // it opens the detail page and sends cat_commodity_click with the store commodity id.
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < shopAdapter.getData().size()) {
                    switch (shopAdapter.getItemViewType(position)) {
                        case 0:
                            CategoryCommoditiesResult.ListBean commodity = ((CategoryCommoditiesResult.ListBean) shopAdapter.getData().get(position));
                            startGoodsDetail(commodity);
                            HashMap<String, Object> map = MapFactory.ofObjectMap();
                            map.put("商品ID", String.valueOf(commodity.getStoreCommodityId()));
                            BPSDK.getInstance().track(mContext, "cat_commodity_click", map);
                            break;
                        default:
                            break;

                    }

                }
            }
        });
        initGoToTopView();
    }

    /**
     * Inside StoreClassifyActivity the button is lifted by dp_50. A tap clears the scroll sum,
     * jumps to item 0 and tracks the click.
     */
    private void initGoToTopView() {
        if (getActivity() instanceof StoreClassifyActivity) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_go_top.getLayoutParams();
            layoutParams.bottomMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_50);
            iv_go_top.setLayoutParams(layoutParams);
        }
        iv_go_top.setOnClickListener(v -> {
            hideGoToTopView();
            rvShopList.scrollToPosition(0);
            BPSDK.getInstance().track(mContext, "cat_back-to-top_click");
        });
    }

    /**
     * The detail page is opened by store commodity id as a string; overridePendingTransition then
     * applies BaseFragment's screen transition.
     */
    private void startGoodsDetail(CategoryCommoditiesResult.ListBean bean) {
        UIHelper.startGoodsDetail(getActivity(), String.valueOf(bean.getStoreCommodityId()));
        overridePendingTransition();
    }

    /**
     * Shows the back button only if showBack ran before initView, because isActivity is not read
     * again later.
     */
    private void initBackView() {
        if (isActivity) {
            ibt_back.setVisibility(View.VISIBLE);
            ibt_back.setOnClickListener(v -> getActivity().finish());
        }
    }

    /**
     * Wires the two overlay shadows, registers for commodity data changes (removed in
     * onDestroyView) and handles a delivery-way choice.
     */
    private void initListener() {
        //遮罩层点击隐藏综合分类
        viewShadow.setOnClickListener(v -> {
            ClassifyHelper.getInstance().getMarkSelect(rlThird, rl_sale, rbComprehensive);
        });
        deliveryWayShadow.setOnClickListener(v->{
            deliveryWayPop.setVisibility(View.GONE);
        });

        CommodityDealProxy.getDefault().registDataChangeListener(this);

        // A chosen way updates the label and icon, closes the popup and reloads page 1 of the
        // current category. getDataList reads the adapter's current way and attaches its type when
        // the type is not 0.
        classifyDeliveryWayAdapter.setListener(new Function1<ClassifyDeliveryWayBean, Unit>() {
            @Override
            public Unit invoke(ClassifyDeliveryWayBean classifyDeliveryWayBean) {
                deliveryWay.setText(classifyDeliveryWayBean.getWay());
                deliveryWayPop.setVisibility(View.GONE);
                ClassifyHelper.getInstance().dealDeliveryWayRes(requireContext(),false,classifyDeliveryWayBean,deliveryWay);
                mPageNum = 1;
                getDataList(mPageNum);
                return null;
            }
        });
    }

    /**
     * This fragment receives both pull-to-refresh and load-more; the header and footer are the
     * app's own views.
     */
    private void initRefreshLayoutView() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new DecorationHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(getContext()));
    }

    /**
     * Must be called before initView runs, since initBackView reads isActivity only once.
     */
    public void showBack() {
        isActivity = true;

    }

    /**
     * Keeps the refresh layout visible, because the empty states hide it. The first call binds a
     * frozen shimmer of 30 item_skeleton_news rows over shopAdapter; later calls reshow it and
     * hide a visible empty view.
     */
    private void showSkeletonAnim() {
        mSmartRefreshLayout.setVisibility(View.VISIBLE);
        if (skeletonScreen != null) {
            skeletonScreen.show();
            if (mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
            }
        } else {
            skeletonScreen = Skeleton.bind(rvShopList)
                    .adapter(shopAdapter)
                    .shimmer(true)//是否开启 shimmer 动画
                    .angle(30)//shimmer 的倾斜角度
                    .color(R.color.white)//shimmer 的颜色
                    .frozen(true)//recyclerView 是否可滑动
                    .duration(800)//shimmer 的动画时间
                    .count(30)//recyclerView item 个数
                    .load(R.layout.item_skeleton_news)//shimmer item 的布局
                    .show();
        }

    }
    /**
     * When hidden, the second style closes an open popup grid. The category_view start and end
     * tracks are paired here for show and hide transitions, while onResume and onPause only track
     * when the fragment is not hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isSecondModel && expandView != null && expandView.getVisibility() == View.VISIBLE) {
                expandView.closeView();
            }
            BPSDK.getInstance().endTrack("category_view");
        } else {
            BPSDK.getInstance().startTrack("category_view");
        }
    }

    /**
     * Butterknife click dispatch for the sort bar, search, empty-state, reset and delivery
     * buttons. Most sort actions also close an open delivery popup so only one overlay shows.
     */
    @OnClick({R.id.bt_shop_classify_empty_home, app.zalletix.draleria.R.id.tv_sales, app.zalletix.draleria.R.id.tv_price, R.id.rb_screening_controls_comprehensive, R.id.iv_go_top, R.id.bt_reset, R.id.tv_placeholder_refresh_network, app.zalletix.draleria.R.id.ll_search,R.id.deliveryWay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rb_screening_controls_comprehensive:
                ClassifyHelper.getInstance().showThreeClassify(rlThird, rl_sale, rbComprehensive);
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }
                break;
            case app.zalletix.draleria.R.id.ll_search:
                BPSDK.getInstance().track(mContext, "cat_search_click");
                UIHelper.startToSearchPage(getActivity(), 2, tvHot.getText().toString());
                break;
            case R.id.bt_shop_classify_empty_home:
                Intent intent = new Intent(mContext, AddressSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_go_top:
                BPSDK.getInstance().track(mContext, "cat_back-to-top_click");
                break;
            case R.id.bt_reset:
                // The reset button refetches the whole category tree for the stored store and
                // channel.
                classifyPresenter.getStoreCategoryList(new StoreCategoryModule(Constants.getStoreId(), Constants.getChannelId()));
                break;
            case R.id.tv_placeholder_refresh_network:
            case app.zalletix.draleria.R.id.tv_sales:
                allPriceSales();
                OnScreeningChanged(SORT_BY_SALES_NUM, SORT_WAY_DEFAULT);
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }
                break;
            // The sales tag holds the next price direction. Starting from true (set by initView
            // and allPriceSales), the first tap sorts ascending and stores false; the second sorts
            // descending and stores true, and so on.
            case app.zalletix.draleria.R.id.tv_price:
                ClassifyHelper.getInstance().showPrice(getContext(), tv_price, tv_sales);
                boolean tag = (boolean) tv_sales.getTag();
                if (tag) {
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
            // The delivery button toggles its popup; choosing a way or tapping the shadow also
            // closes it.
            case R.id.deliveryWay:
                if (deliveryWayPop.getVisibility() == View.VISIBLE) {
                    deliveryWayPop.setVisibility(View.GONE);
                }else {
                    deliveryWayPop.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Checks only the tab at positionAll and unchecks all others; an index outside the data leaves
     * every tab unchecked. If the checked tab is named "全部", the parent's ad picture is requested,
     * with "0" as channel for category type "1" and the matched store's channel otherwise; any
     * other tab hides the banner.
     */
    private void positionAll(int positionAll) {
        if (thirdAdapter == null) {
            return;
        }
        for (int i = 0; i < thirdAdapter.getData().size(); i++) {
            if (i == positionAll) {
                ((StoreThirdClassificationBean) thirdAdapter.getData().get(i)).setChecked(true);
                if ("全部".equals(((StoreThirdClassificationBean) thirdAdapter.getData().get(i)).getName())) {
                    classifyPresenter.getClassifyAdPic("1".equals(mFirsCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), mFirsCategoryCode);
                } else {
                    dismissAppBar(0);
                }
            } else {
                ((StoreThirdClassificationBean) thirdAdapter.getData().get(i)).setChecked(false);
            }
        }
    }


    /**
     * Looks for a store id first on the App context, then in Constants, and requires a channel id
     * to go with it. With none, the empty and reset panel is shown instead of a request. The hot
     * search word is applied in both cases.
     */
    @Override
    public void initData() {
        String storeId = null;
        String channelId = null;
        if (!StringUtils.isEmpty(App.getContext().storeId)) {
            storeId = App.getContext().storeId;
            channelId = App.getContext().channelId;
        }
        if (StringUtils.isEmpty(storeId)) {
            if (!StringUtils.isEmpty(Constants.getStoreId())) {
                storeId = Constants.getStoreId();
                channelId = Constants.getChannelId();
            }
        }
        if (!StringUtils.isEmpty(storeId) && !StringUtils.isEmpty(channelId)) {
            StoreCategoryModule storeModule = new StoreCategoryModule(Constants.getStoreId(), Constants.getChannelId());
            classifyPresenter.getStoreCategoryList(storeModule);
        } else {
            ClassifyHelper.getInstance().showEmpty(llLoading, ll_empty, ll_reset);
        }

        HotSearchUtils.getInstance().dealHot(tvHot,SpManager.getInstance().getHotSearch());
    }

    /**
     * Starts the category_view track only when visible; hidden periods are covered by
     * onHiddenChanged, so the start and end tracks stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Builds a commodity request from the shared fields: the current category, the page, a sort
     * list and the delivery type if one is set. The skeleton is skipped when a refresh or
     * load-more animation is already showing. Loading page 1 re-arms the footer after an earlier
     * "no more data".
     */
    private void getDataList(int pageIndex) {
        if (!isRefreshLoad) {
            showSkeletonAnim();
        }
        if (pageIndex == 1 && mSmartRefreshLayout != null) mSmartRefreshLayout.resetNoMoreData();
        CategoryCommoditiesModule category = new CategoryCommoditiesModule();
        category.setStoreId(Constants.getStoreId());
        category.setCategoryCode(mCategoryCode);
        category.setPageIndex(pageIndex + "");
        category.setPageSize(pageSize);
        category.setCategoryType(mCategoryType);
        List<String> sortList = new ArrayList<>();
        // A price order chosen in OnScreeningChanged is kept for every later page.
        if (mPriceSortWay == SORT_WAY_ASC) {
            sortList.add("commodityPrice");
            category.setAscs(sortList);
        } else if (mPriceSortWay == SORT_WAY_DESC) {
            sortList.add("commodityPrice");
            category.setDesc(sortList);
        } else {
            //降序(销量由高到低)
            sortList.add("salesNum");
            category.setDesc(sortList);
        }

        classifyDeliveryWayAdapter.getCurrentDeliveryWay();
        // A delivery type of 0 is the "配送方式" placeholder set by resetDeliveryWay, so no filter is
        // sent.
        if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType()!=0) {
            category.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
        }
        classifyPresenter.getAppCategoryCommodities(category);

    }

    /**
     * Undoes the bus registration, the hot-search helper, the data-change listener and the go-top
     * timer that were set up for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unRegister(this);
        HotSearchUtils.getInstance().onDestroy();
        CommodityDealProxy.getDefault().removeDataChangeListener(this);
        if (recycleViewTopHelper != null) {
            recycleViewTopHelper.cancelTimer();
        }
    }


    /**
     * An App-level category code is matched against category ids through getModuleData; without
     * one, group 0 is the default.
     */
    private int getDefaultExpandGroupPosition() {
        if (!StringUtils.isEmpty(App.getContext().catageCode)) {
            return getModuleData(App.getContext().catageCode);
        }
        return 0;
    }


    /**
     * Expands and scrolls to the group, then marks it selected in whichever adapter the current
     * style uses. The expand listener collapses the other groups.
     */
    private void expandDefaultGroup(int defaultExpandGroupPosition) {
        expandListView.expandGroup(defaultExpandGroupPosition, false);
        expandListView.setSelectedGroup(defaultExpandGroupPosition);

        if (isSecondModel){
            secondAdapter.setGroupSelected(defaultExpandGroupPosition, false);
        }else {
            primaryAdapter.setGroupSelected(defaultExpandGroupPosition, false);
        }
    }

    /**
     * An empty or null tree shows the empty and reset panel and stops. In the second style the
     * tree is first reorganised by dealStoreCategory, and the expand button appears only above 10
     * entries (12 shows it, 8 hides it). The default entry's children fill the second-level list,
     * whose group 0 is expanded.
     */
    @Override
    public void getStoreCategoryList(List<StorePrimaryClassificationBean> list) {
        if (list == null || list.size() == 0) {
            ClassifyHelper.getInstance().showEmpty(llLoading, ll_empty, ll_reset);
            return;
        }
        llLoading.setVisibility(View.GONE);
        primaryList = list;
        int defaultExpandGroupPosition = getDefaultExpandGroupPosition();
        if (isSecondModel) {
            // 重组分类数据
            ClassifyHelper.getInstance().dealStoreCategory(primaryList);
            // 更新一级分类列表数据
            firstLevelAdapter.setSelectPos(defaultExpandGroupPosition);
            firstLevelAdapter.setNewData(primaryList);
            if (!ListUtils.isEmpty(primaryList) && primaryList.size() > 10) {
                firstLevelExpand.setVisibility(View.VISIBLE);
                expandView.initGridView(defaultExpandGroupPosition, primaryList);
            } else {
                firstLevelExpand.setVisibility(View.GONE);
            }
            secondAdapter.setData(primaryList.get(defaultExpandGroupPosition).getChildCategory(), primaryList.get(defaultExpandGroupPosition));
            expandDefaultGroup(0);
            mFirstLevelRecycleView.scrollToPosition(defaultExpandGroupPosition);
        } else {
            primaryAdapter.setData(list);
            expandDefaultGroup(defaultExpandGroupPosition);
        }

        // The ad picture for the default category is requested only when embedded, not when hosted
        // in an activity. Type "1" sends "0" as channel, and any other type sends the matched
        // store's channel id.
        if (!isActivity && !ListUtils.isEmpty(list)) {
            StorePrimaryClassificationBean item = list.get(defaultExpandGroupPosition);
            String categoryType = item.getCategoryType();
            classifyPresenter.getClassifyAdPic("1".equals(categoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), item.getCategoryCode());
        }

    }

    /**
     * Sticky, so a refresh event posted before registration is still delivered. The loading view
     * is dismissed 500 ms later on the main thread, and only if the event asks for a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshLoadingEvent.RefreshEvent refreshEvent) {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (refreshEvent.isRefresh) {
                hintLoading();
            }
        });
    }

    /**
     * pages is set to an empty list rather than null when the reply carries no list, so
     * onLoadMore's size test simply sees 0.
     */
    @Override
    public void getAppCategoryCommodities(CategoryCommoditiesResult result) {
        if (result != null && result.getList() != null) {
            pages = result.getList();
        } else {
            pages = new ArrayList<>();
        }
        dealDataListResult(result);
    }

    /**
     * Ends whichever animation is running: the footer for load-more, the header for refresh,
     * otherwise the skeleton. The list is then cleared, filled or appended according to
     * isClearShopData and mPageNum.
     */
    private void dealDataListResult(CategoryCommoditiesResult result) {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive, rl_sale);
            }
        } else {
            ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive, rl_sale);
        }
        // A page shorter than pageSize is taken as the last one. For example, with a pageSize of
        // 20, a reply of 13 items, a null list or no reply at all switches the footer to "no more
        // data".
        if (result == null || result.getList() == null || result.getList().size() < pageSize) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Clearing also hides the go-top button and zeroes its scroll sum, since the list goes
        // back to the top.
        if (isClearShopData) {
            shopAdapter.getData().clear();
            hideGoToTopView();
        }
        // An empty reply only shows the "no matching goods" panel when replacing the list. After a
        // load-more, the items already shown stay and only the footer changes.
        if (result == null || ListUtils.isEmpty(result.getList()) || result.getList().size() == 0) {
            if (isClearShopData) {
                mSmartRefreshLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                tv_empty.setText("抱歉，没和符合条件的商品~");
                iv_empty.setImageResource(R.drawable.img_default_commodity);
                tv_placeholder_refresh_network.setVisibility(View.INVISIBLE);
            }
        } else {
            mEmptyView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the data; later pages append to it. Purchase counts are then bound
            // to the new items and the matching fast label is selected.
            if (mPageNum > 1) {
                shopAdapter.addData(result.getList());
            } else {
                shopAdapter.setNewData(result.getList());
            }
            NumHelper.getInstance().bindPurchase(result.getList());
            ClassifyHelper.getInstance().selectFastLabel(thirdAdapter, primaryAdapter, mCategoryCode, mCategoryType, rbComprehensive, isSelect, mTAbRecyclerView, rvShopList);
        }
    }


    /**
     * Sort requests start from a fresh module for the current category rather than from
     * getDataList. A price sort stores its direction so later pages keep it. A sales sort leaves
     * mPriceSortWay alone, and callers reset it first through allPriceSales, so getDataList then
     * continues with sales descending. Both sorts restart at page 1, re-mark the chosen tab and
     * attach a delivery type unless it is 0.
     */
    public void OnScreeningChanged(int sortType, int sortWay) {
        CategoryCommoditiesModule module = ClassifyHelper.getInstance().categoryCommoditiesModule(mCategoryCode, mCategoryType);
        switch (sortType) {
            case SORT_BY_DEFAULT:
                ClassifyHelper.getInstance().showThreeClassify(rlThird, rl_sale, rbComprehensive);
                break;
            case SORT_BY_PRICE:
                ClassifyHelper.getInstance().dismissThreeClassify(rlThird, rbComprehensive);
                List<String> firstList = new ArrayList<>();

                firstList.add("commodityPrice");
                mPriceSortWay = sortWay;

                if (sortWay == SORT_WAY_ASC) {
                    module.setAscs(firstList);
                } else if (sortWay == SORT_WAY_DESC) {
                    module.setDesc(firstList);
                }
                module.setPageSize(pageSize);
                mPageNum = 1;
                positionAll(positionAll);
                //配送方式
                if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType()!=0){
                    module.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
                }
                classifyPresenter.getAppCategoryCommodities(module);
                break;
            case SORT_BY_SALES_NUM:
                ClassifyHelper.getInstance().dismissThreeClassify(rlThird, rbComprehensive);
                List<String> secondList = new ArrayList<>();
                secondList.add("salesNum");
                module.setDesc(secondList);
                module.setPageSize(pageSize);
                mPageNum = 1;
                positionAll(positionAll);
                if (classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType()!=0){
                    module.setDeliverType(classifyDeliveryWayAdapter.getCurrentDeliveryWay().getType());
                }
                classifyPresenter.getAppCategoryCommodities(module);
                break;
            default:
                break;
        }
    }

    /**
     * Network failure state: the skeleton is stopped, the list and comprehensive button are
     * hidden, and the placeholder's refresh button is shown.
     */
    @Override
    public void showEmptyView() {

        ClassifyHelper.getInstance().cancelAnim(skeletonScreen, fl_fragment, rbComprehensive, rl_sale);
        tv_empty.setText("网络异常，请切换网络~");
        mSmartRefreshLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        rbComprehensive.setVisibility(View.GONE);
        iv_empty.setImageResource(R.drawable.img_default_network);
        tv_placeholder_refresh_network.setVisibility(View.VISIBLE);

        hideGoToTopView();
    }

    /**
     * The scroll sum must be zeroed together with hiding the button; otherwise the next small
     * scroll would add to a stale total and show the button again at once.
     */
    private void hideGoToTopView() {
        mScrollDy = 0;
        iv_go_top.setVisibility(View.GONE);
    }

    /**
     * The page number is incremented on every load-more, but a request is sent only when the
     * previous reply was full. For example, with a pageSize of 20, a last reply of 20 items
     * fetches the next page; a reply of 13 sends nothing, and the footer is already marked "no
     * more data".
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isClearShopData = false;
        isRefreshLoad = true;
        mPageNum = mPageNum + 1;
        if (pages != null && pages.size() == pageSize) {
            getDataList(mPageNum);
        }
    }

    /**
     * Pull-to-refresh drops the chosen price sort and delivery filter, reloads page 1 with
     * replacement, and re-marks the chosen third-level tab.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isClearShopData = true;
        isRefreshLoad = true;
        mPageNum = 1;
        allPriceSales();
        resetDeliveryWay();
        getDataList(mPageNum);
        positionAll(positionAll);
    }

    /**
     * Only first-level categories without children become the current category here, and their
     * goods are fetched.
     */
    @Override
    public void onLoadFirstClassGoods(StorePrimaryClassificationBean primaryClassificationBean, String categoryType) {
        if (ListUtils.isEmpty(primaryClassificationBean.getChildCategory())) {
            isClearShopData = true;
            mCategoryCode = primaryClassificationBean.getCategoryCode();
            mCategoryType = categoryType;
            isRefreshLoad = false;
            isSelect = true;
            mPageNum = 1;
            getDataList(mPageNum);
        }
    }

    /**
     * Records the chosen second-level category and its first-level parent; the parent's type is
     * copied from the same categoryType argument. With needLoad false, only these fields change.
     * Otherwise the sort and delivery filter are reset, the parent's ad picture is requested and
     * page 1 is loaded. isSelect is set only at the end, so the selectFastLabel call above still
     * sees the value left by the previous action.
     */
    @Override
    public void onLoadSecondClassGoods(String mCategoryType, String secondCategoryCode, String mFirsCategoryCode, boolean needLoad) {
        isClearShopData = true;
        this.mCategoryCode = String.valueOf(secondCategoryCode);
        this.mCategoryType = mCategoryType;
        this.mFirsCategoryCode = mFirsCategoryCode;
        this.mFirsCategoryType = mCategoryType;
        isRefreshLoad = false;
        mPageNum = 1;
        if (needLoad) {
            if (!isSecondModel) {
                ClassifyHelper.getInstance().selectFastLabel(thirdAdapter, primaryAdapter, mCategoryCode, this.mCategoryType, rbComprehensive, isSelect, mTAbRecyclerView, rvShopList);
            }
            allPriceSales();
            resetDeliveryWay();
            classifyPresenter.getClassifyAdPic("1".equals(this.mCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), mFirsCategoryCode);
            getDataList(1);
        }
        isSelect = true;
    }

    /**
     * Returns the sort bar to its default sales look with a neutral price icon. It sets the tag so
     * the next price tap sorts ascending and clears mPriceSortWay.
     */
    private void allPriceSales() {
        ClassifyHelper.getInstance().showDefaultSales(getContext(), tv_price, tv_sales);
        ClassifyHelper.getInstance().showPriceHand(getContext(), R.drawable.icon_price_default, tv_price);
        tv_sales.setTag(true);
        mPriceSortWay = SORT_WAY_DEFAULT;
    }
    /**
     * Clears the adapter's choice and puts the label back to the placeholder way of type 0, so
     * later requests carry no deliver type.
     */
    private void resetDeliveryWay(){
        classifyDeliveryWayAdapter.reset();
        ClassifyDeliveryWayBean classifyDeliveryWayBean = new ClassifyDeliveryWayBean("配送方式", 0);
        ClassifyHelper.getInstance().dealDeliveryWayRes(requireContext(),false,classifyDeliveryWayBean,deliveryWay);
        if (deliveryWayPop.getVisibility()==View.VISIBLE){
            deliveryWayPop.setVisibility(View.GONE);
        }
    }
    /**
     * Makes a third-level tab the current category. isSelect false tells selectFastLabel the tab
     * came from a selection. The second style reads the tab from secondAdapter and shows or hides
     * the parent's ad. The first style re-marks and scrolls the strip, closes the panel and reads
     * the tab from primaryAdapter. Both then reset the sort and delivery filter and load page 1
     * with replacement.
     */
    @Override
    public void showThirdClass(int positionAll, StoreThirdClassificationBean storeThirdClassificationBean) {
        isClearShopData = true;
        isSelect = false;
        isRefreshLoad = false;
        mPageNum = 1;
        this.positionAll = positionAll;
        if (isSecondModel) {
            // 点击"全部"时加载广告图，否则隐藏
            if (storeThirdClassificationBean != null && "全部".equals(storeThirdClassificationBean.getName())) {
                classifyPresenter.getClassifyAdPic("1".equals(mFirsCategoryType) ? "0" : MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelId(), mFirsCategoryCode);
            } else {
                dismissAppBar(0);
            }

            // 新样式二级分类样式改变
            if (!ListUtils.isEmpty(secondAdapter.getChildTab())) {
                StoreThirdClassificationBean item = (StoreThirdClassificationBean) secondAdapter.getChildTab().get(positionAll);
                mCategoryCode = item.getCategoryCode();
                mCategoryType = item.getCategoryType();
                trackEvent(mCategoryCode, item.getName());
            }
        } else {
            // 旧样式：主页二级分类样式-tabLayout
            positionAll(positionAll);
            mTAbRecyclerView.smoothScrollToPosition(positionAll);
            thirdAdapter.notifyDataSetChanged();
            ClassifyHelper.getInstance().getMarkSelect(rlThird, rl_sale, rbComprehensive);
            if (!ListUtils.isEmpty(primaryAdapter.getChildTab())) {
                StoreThirdClassificationBean item2 = (StoreThirdClassificationBean) primaryAdapter.getChildTab().get(positionAll);
                mCategoryCode = item2.getCategoryCode();
                mCategoryType = item2.getCategoryType();
                trackEvent(mCategoryCode, item2.getName());

            }
        }
        allPriceSales();
        resetDeliveryWay();
        getDataList(1);
    }

    /**
     * A supermarket refresh event restarts from the category tree, just as a network reconnect
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupermarketEvent.RefreshSupermarketEvent mEvent) {
        if (mEvent.isRefresh) {
            initData();
        }
    }

    /**
     * Selects the category named by the event, but only once the tree is loaded; an unknown code
     * falls back to index 0 through getModuleData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClassifyEvent.RefreshClassifyEvent mEvent) {
        if (mEvent.isRefresh && !ListUtils.isEmpty(primaryList)) {
            int position = getModuleData(mEvent.cateGoryCode);
            if (isSecondModel) {
                firstLevelRecycleItemClick(position, true);
            } else {
                expandDefaultGroup(position);
            }
        }
    }

    /**
     * Linear search that compares the string form of each category id. For example, with ids 11,
     * 12 and 13, "13" gives 2, and "99" gives 0, the same as a match on the first entry.
     */
    private int getModuleData(String positionStr) {
        int position = 0;
        for (int i = 0; i < primaryList.size(); i++) {

            if (positionStr.equals(String.valueOf(primaryList.get(i).getId()))) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Only the first page module is used. If its extend JSON has showType "1" and the user is not
     * a newcomer, the banner container is hidden without touching its scroll flags. Otherwise a
     * non-empty content list becomes an auto-playing banner, switching every 3000 ms, whose
     * container scrolls and collapses with the list.
     */
    @Override
    public void onAdPicSuccess(MerHomeFramePageResult result) {
        if (result != null) {
            if (!ListUtils.isEmpty(result.getPageModuleList())) {
                String extend = result.getPageModuleList().get(0).getExtend();
                if (!TextUtils.isEmpty(extend)) {
                    DecorationExtendEntity decorationExtendEntity = GsonProvider.getInstance().get().fromJson(extend, DecorationExtendEntity.class);
                    if (decorationExtendEntity != null && !TextUtils.isEmpty(decorationExtendEntity.getShowType()) && decorationExtendEntity.getShowType().equals("1") && !App.getContext().isNewcomer) {
                        constraint.setVisibility(View.GONE);
                        return;
                    }
                }

                isTop = true;
                List<MerHomeFramePageResult.PageModuleListBean.PmContentListBean> pmContentList = result.getPageModuleList().get(0).getPmContentList();
                try {
                    if (!ListUtils.isEmpty(pmContentList)) {
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) constraint.getLayoutParams();
                        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                        constraint.setLayoutParams(params);
                        banner.setVisibility(View.VISIBLE);
                        constraint.setVisibility(View.VISIBLE);
                        banner.setBannerStyle(0);
                        //设置轮播时间
                        banner.setDelayTime(3000);
                        //设置图片加载器
                        banner.setImageLoader(new DefaultImageLoader());
                        //设置图片集合
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < pmContentList.size(); i++) {
                            list.add(pmContentList.get(i).getValue());
                        }
                        if (!ListUtils.isEmpty(list)) {
                            banner.setImages(list);
                        }
                        //banner设置方法全部调用完毕时最后调用
                        banner.isAutoPlay(true);
                        banner.start();
                        //完成前置工作后设置监听
                        banner.setOnBannerListener(position -> {
                            BPSDK.getInstance().track(getContext(), "category_ad_click");
                            DecorationEntity.DecorationDetail bean = new DecorationEntity.DecorationDetail();
                            bean.setLinkType(pmContentList.get(position).getLinkType());
                            bean.setLinkValue(pmContentList.get(position).getLinkValue());
                            DecorationClickProxy.getInstance().jumpByLinkType(getContext(), bean, null);
                        });
                    }
                } catch (Exception e) {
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

    /**
     * Hides the banner and its container and applies the given scroll flags; every caller passes
     * 0, which stops the container from scrolling with the AppBarLayout.
     */
    private void dismissAppBar(int scrollFlag) {
        banner.setVisibility(View.GONE);
        constraint.setVisibility(View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) constraint.getLayoutParams();
        params.setScrollFlags(scrollFlag);
        constraint.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Called through the data-change listener registered in initListener; it rebinds the goods
     * list and hides the go-top button.
     */
    @Override
    public void onNeedfresh() {
        if (shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
        if (iv_go_top != null) {
            iv_go_top.setVisibility(View.GONE);
        }

    }
}
