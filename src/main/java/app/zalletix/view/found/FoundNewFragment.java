/*
 * Drives the discover screen: a pull-to-refresh recycler fed page by page from the home-data
 * request, with two store lists, all stores and nearby stores, used as fallbacks. initView wires
 * the adapter, title, broadcast filter, one-shot location lookup and the three lists in that
 * order. getCustomFoundData resolves coordinates and getMainData sends the request. Its JSON goes
 * to a CustomDataPresenter that was given this fragment as its callback; a failure goes straight
 * to requestError. requestSuccess on an empty refresh and requestError both install the sources
 * and caches of the two store loaders, which then render through handlerAllStoreData or
 * loadNearByStoreData. isDrawDown, pageIndex, latitude and longitude are plain fields shared by
 * all these paths, so each request and callback reads whatever the last writer left.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.event.LocationEvent;
import app.zalletix.event.LoginSuccessEvent;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.javabean.found.FoundBean;
import app.zalletix.model.javabean.found.FoundNewBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.presenter.found.FoundDataContract;
import app.zalletix.presenter.found.FoundPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.login.AddShopActivity;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.presenter.CustomDataCallback;
import app.zalletix.view.newrecyclerview.presenter.CustomDataPresenter;
import app.zalletix.view.newrecyclerview.view.LoadMoreView;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ListUtils;
import com.u1city.module.util.NetworkUtils;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.amapcenter.OnceLocationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现
 * Fragment
 */
public class FoundNewFragment extends BaseAbsFragment<PullToRefreshListView> implements View.OnClickListener, FoundDataContract, CustomDataCallback {

    /**
     * Recycler container for the paged home feed; the ViewBinder sets it, so it is null before
     * ButterKnife.bind runs in initView.
     */
    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx main;

    /**
     * Zero in both coordinates means no location. getCustomFoundData, getNewCustomerFoundData and
     * NearByStoreDataSource all test for 0,0. The location callback and getCustomFoundData write
     * these fields, and every store request reads them.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Set only by the location callback, so it stays null until that fires and is passed as-is to
     * the store requests.
     */
    private String currentCity;

    DisplayImageOptions option = DisplayOptions.create(R.drawable.list_loading_goods2);
    DisplayImageOptions option2 = DisplayOptions.create(R.drawable.empty_image_shop);

    /**
     * Inflated in addAllStoreListHeadView; initNearByStoreLeftSlide looks up its
     * left_slide_content, so that method must not run before the header exists.
     */
    private View headView;//全部门店头部视图

    private PullToRefreshListView nearByPtrLv;// 附近门店下拉刷新listView,
    private ListView nearByLv;//附近门店列表
    private PullToRefreshListView allStorePtrLv;// 全部门店下拉刷新listView
    private ListView allStoreLv;//全部门店列表

    private BaseRecyclerAdapter recyclerAdapter;

    private RecyclerView updateCustomerLv; //更新顾客信息列表
    private LinearLayout allStoreLl; //全部门店 布局容器
    private LinearLayout nearByStoreLl; //附近门店 布局容器
    private boolean hasMemberActivities; //是否有会员活动

    @Bind(R.id.fragment_found_update_customer_ll)
    LinearLayout fragmentFoundUpdateCustomerLl;

    //收藏门店
    private ExactlyListView collectStoreElv; //收藏门店列表
    private TextView recommndStoreHeadTv;//推荐门店标题栏
    private RecommndStoreAdapter recommndStoreAdapter;
    private CollectStoreAdapter collectStoreAdapter;

    private DataLoader allStoreDataLoader;//全部门店数据加载器
    private DataLoader nearByStoreDataLoader;//附近门店数据加载器
    private SubbranchAdapter nearByStoreAdapter;//附近门店适配器
    private NearByStoreDataSource nearByStoreDataSource;//附近门店数据源
    /**
     * Stores gathered across all-store pages; handlerAllStoreData clears it on a draw-down and
     * appends on other pages, and the left-slide row is redrawn from its whole content.
     */
    private List<SubbranchInfoBean> mAllStoreList;//全部门店左滑列表数据源

    //首页显示的数据
    private ExactlyListView headerStoreListView; //显示店铺列表
    private TextView headerTotalStoreView; //共多少家
    private LinearLayout headerActivityLl; //会员活动布局
    private MemberActivityAdapter memberActivityAdapter;

    private LinearLayout headerNewMainLl;

    // "附近的“"" 分店"
    private TextView headerBrandInfoView;

    private CustomDataPresenter customDataManager;
    private FoundPresenter presenter;

    private LinearLayout collectStoreHeadLl;
    private View collectBorderView;

    /*更多收藏门店*/
    private View moreCollectView;

    /**
     * EventBus throws when an object is registered twice, hence the check; onDestroy pairs this
     * with unregister.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_found_new, false, true);
    }

    /**
     * Sticky, so the last LocationEvent posted is delivered as soon as the fragment registers. The
     * customer coordinates are saved through StoreUtils only when both are non-zero.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshTitleLocName(LocationEvent event) {
        if (App.getContext().customerLat != 0 && App.getContext().customerLng != 0) {
            StoreUtils.saveLocation(App.getContext().customerLat, App.getContext().customerLng);
        }
    }

    /**
     * Order matters: ButterKnife.bind must come before any use of main, and initAllStoreList
     * creates the header views that handlerAllStoreData later fills.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        mAllStoreList = new ArrayList<>();
        presenter = new FoundPresenter(getActivity(), this);
        customDataManager = new CustomDataPresenter(getActivity(), this);

        recyclerAdapter = main.getAdapter();
        LoadMoreView loadMoreView = new LoadMoreView();
        recyclerAdapter.setLoadMoreView(loadMoreView);
        recyclerAdapter.setPageType(1);
        initAdapter();

        initTitle();

        initBroadReciver();

        initLocation();

        initAllStoreList();

        initNearByStoreList();

        initUpdateCustomerList();

        // The first matching rule decides each load-more request. No network marks it failed.
        // Before any successful home request, or once hasNext is false or the list has reached
        // total, loading ends. Otherwise the next page is fetched as an append. Example: total 25
        // with 10 per page requests pages 2 and 3, and the request after the list holds 25 items
        // ends loading.
        recyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    recyclerAdapter.loadMoreFail();
                } else {
                    if (!isFirstRequestSuccess) {
                        recyclerAdapter.loadMoreEnd(true);
                    } else if (!hasNext) {
                        recyclerAdapter.loadMoreEnd();
                    } else if (recyclerAdapter.getData().size() == total) {
                        recyclerAdapter.loadMoreEnd();
                    } else {
                        isDrawDown = false;
                        pageIndex++;
                        getCustomFoundData();
                    }
                }
            }
        }, main.getRefreshableView());

        // Pull-down is throttled to once per homeRefreshMin minutes after the last successful
        // draw-down. With 5 minutes the window is 300000 ms, so a pull 2 minutes later only closes
        // the spinner. With no earlier success the time is 0 and the refresh always goes ahead.
        main.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Date date = new Date();
                long time = lastRequestSuccessDate == null ? 0 : lastRequestSuccessDate.getTime();
                if (date.getTime() - time < homeRefreshMin * 60 * 1000) {
                    main.onRefreshComplete();
                } else {
                    pageIndex = 1;
                    isDrawDown = true;
                    getCustomFoundData();
                }
            }

        });
    }

    /**
     * True for a pull-down or first load and false for load-more. The response callbacks read it
     * when they run, not when the request was sent.
     */
    private boolean isDrawDown;
    private int pageSize = 10;
    /**
     * One-based; reset to 1 on pull-down and raised by one per load-more.
     */
    private int pageIndex = 1;
    private int total;
    /**
     * Read once when the fragment is constructed, so a later change to the stored setting applies
     * only to a new fragment.
     */
    private int homeRefreshMin = StoreUtils.getHomeRefreshMinutes(App.getContext());
    /**
     * Set only when a draw-down request succeeds; it is the start of the refresh throttle window.
     */
    private Date lastRequestSuccessDate;

    /**
     * The stored location string is read as "latitude,longitude", with index 0 as latitude and
     * index 1 as longitude. It overwrites the fields only when the string is non-empty. If both
     * fields are still 0 afterwards, the app-wide customer coordinates are used instead.
     */
    private void getCustomFoundData() {
        //获取经纬度
        String locationString = StoreUtils.getLocationString();
        if (!StringUtils2.isEmpty(locationString)) {
            longitude = NumberParser.parseDouble(locationString.split(",")[1]);
            latitude = NumberParser.parseDouble(locationString.split(",")[0]);
        }

        //经纬度为0
        if (longitude == 0 && latitude == 0) {
            longitude = App.getContext().customerLng;
            latitude = App.getContext().customerLat;
        }
        getMainData();
    }

    /**
     * Becomes true after the first successful home request and is never reset. Until then
     * load-more only ends loading.
     */
    private boolean isFirstRequestSuccess = false;
    private boolean hasNext = true;

    /**
     * 首页数据
     */
    private void getMainData() {
        // Coordinates are sent as their Java string form, so an unknown location goes out as
        // "0.0".
        ApiManager.getInstance().getHomeData("" + AppSession.getUserId(), "" + longitude, "" + latitude, pageIndex, pageSize, getString(R.string.APP_VERSION), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                String homeDataList = response.getString("homeDataList");
                total = response.getInt("total");

                // On a draw-down, the success time for the throttle is recorded and the adapter is
                // cleared before the new page is parsed.
                if (isDrawDown) {
                    lastRequestSuccessDate = new Date();
                    recyclerAdapter.refresh();
                }
                isFirstRequestSuccess = true;
                // When everything fits in one page, for example total 8 with pageSize 10,
                // load-more is ended at once.
                if (total <= pageSize) {
                    recyclerAdapter.loadMoreEnd(false);
                    recyclerAdapter.loadMoreComplete();
                }
                // Parsing is left to the custom-data presenter, whose callback is this fragment.
                customDataManager.loadCustomData(homeDataList);
            }

            @Override
            public void onFailure(int code) {
                FoundNewFragment.this.requestError();
            }
        });
    }

    /**
     * Adds the header to the feed adapter. The header is inflated without a parent and stays
     * hidden until getBean finds member activities.
     */
    private void initUpdateCustomerList() {
        updateCustomerLv = main.getRefreshableView();

        memberActivityAdapter = new MemberActivityAdapter(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_new_found, null);
        headerNewMainLl = (LinearLayout) view.findViewById(R.id.header_new_main_ll);
        headerNewMainLl.setVisibility(View.GONE);

        headerBrandInfoView = (TextView) view.findViewById(R.id.found_brand_store);
        headerStoreListView = (ExactlyListView) view.findViewById(R.id.header_store_list_view);
        headerTotalStoreView = (TextView) view.findViewById(R.id.total_store_tv);
        headerActivityLl = (LinearLayout) view.findViewById(R.id.header_activity_ll);
        main.getAdapter().addHeaderView(view);
        view.findViewById(R.id.header_total_store_rl).setOnClickListener(FoundNewFragment.this);

        // The position indexes the store list held by the presenter's found data. The chosen store
        // is passed serialized under "subbranchInfo".
        headerStoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SubbranchInfoBean store = presenter.getFoundData().getStoreList().get(i);
                MobclickAgent.onEvent(getActivity(), "discoverBranchDetailEvent");
                Intent intent = new Intent();
                intent.setClass(getContext(), SubbranchInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("subbranchInfo", store);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Load trigger from the base fragment. It records the refresh mode and starts the same home
     * request as a pull-down.
     */
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        getCustomFoundData();
    }

    /**
     * 初始化附近门店列表
     */
    private void initNearByStoreList() {
        nearByStoreLl = (LinearLayout) findViewById(R.id.fragment_found_nearby_store_ll);
        nearByPtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_nearby_store_ptr);
        nearByLv = nearByPtrLv.getRefreshableView();

        nearByStoreDataLoader = new DataLoader(this, nearByPtrLv);
        nearByStoreDataLoader.setEmptyViewLayout(R.layout.empty_view_found_all_empty);
        addNearbyStoreHeadView();
        nearByStoreAdapter = new SubbranchAdapter(getActivity());
        nearByStoreDataLoader.setAdapter(nearByStoreAdapter);
        nearByStoreDataLoader.setPageSize(10);
        nearByStoreDataLoader.setAutoLoad(false);
    }

    /**
     * 添加附近门店列表头视图
     */
    private void addNearbyStoreHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_nearby_store, null);
        nearByLv.setHeaderDividersEnabled(false);
        nearByLv.addHeaderView(view);

        if (AppSession.isGuideLogin()) {
            TextView headNearbyStoreTitleTv = (TextView) view.findViewById(R.id.head_nearby_store_title_tv);
            String businessName = AppSession.guideInfo.getGuideBean().getBusinessName();
            businessName = businessName == null ? "" : businessName;
            headNearbyStoreTitleTv.setText(SpanUtils.createColorSpan("附近的\"" + businessName + "\"分店", getResources().getColor(R.color.main_color), 3, businessName.length() + 5));
        }
    }

    /**
     * 附近门店数据加载器设置数据缓存、数据源
     */
    private void setNearByStoreDataSource() {
        nearByStoreDataSource = new NearByStoreDataSource();
        nearByStoreDataLoader.setDataCache(nearByStoreDataCache);
        nearByStoreDataLoader.setDataSource(nearByStoreDataSource);
    }

    /**
     * 附近门店数据缓存
     */
    private DataLoader.DataCache nearByStoreDataCache = new DataLoader.DataCache() {
        @Override
        public void cacheData() {
            JSONObject json = (JSONObject) SearchHistoryManager.getInstance(getActivity()).getCache().get(false);
            if (json != null) {
                nearByStoreLl.setVisibility(View.VISIBLE);
                allStoreLl.setVisibility(View.GONE);
                try {
                    loadNearByStoreData(new ApiResponse(json), true);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    /**
     * Callback from FoundPresenter. An empty or missing wiki list takes the non-member path: the
     * header, activities and customer section are hidden, the nearby list is shown and its first
     * page is requested. Otherwise the header and activity area are shown and the header store
     * list is filled from the bean.
     */
    @Override
    public void getBean(FoundNewBean bean) {
        main.onRefreshComplete();
        headerTotalStoreView.setText("共" + bean.getTotalStoreCount() + "家");
        String businessName = AppSession.guideInfo.getGuideBean().getBusinessName();
        businessName = businessName == null ? "" : businessName;
        SpannableStringBuilder string = SpanUtils.createColorSpan("附近的\"" + businessName + "\"分店", getResources().getColor(R.color.main_color), 3, businessName.length() + 5);
        headerBrandInfoView.setText(string);
        if (bean.getItemWikipediaList() == null || bean.getItemWikipediaList().size() == 0) {

            headerNewMainLl.setVisibility(View.GONE);
            //非会员
            hasMemberActivities = false;
            headerActivityLl.setVisibility(View.GONE); // 活动模块区域隐藏

            fragmentFoundUpdateCustomerLl.setVisibility(View.GONE);
            allStoreLl.setVisibility(View.GONE); //全部门店
            nearByStoreLl.setVisibility(View.VISIBLE); //附近门店
            //请求附近门店列表
            nearByStoreDataSource.requestNearByStores(true);
        } else { //会员
            headerNewMainLl.setVisibility(View.VISIBLE);
            hasMemberActivities = true;
            headerActivityLl.setVisibility(View.VISIBLE);
            //附近门店
            HeaderListAdapter adapter = new HeaderListAdapter(bean.getStoreList());
            headerStoreListView.setAdapter(adapter);
        }
    }

    /**
     * Ends the refresh state of all three pull-to-refresh views, whichever one started the
     * request.
     */
    @Override
    public void error(int error) {
        nearByPtrLv.onRefreshComplete();
        allStorePtrLv.onRefreshComplete();
        main.onRefreshComplete();
    }

    /**
     * Rows for the header store list. The row count comes from the presenter, while each row reads
     * storeBeanList at that position. getItem and getItemId return placeholders; the click
     * listener uses the position instead.
     */
    class HeaderListAdapter extends BaseAdapter {

        private List<SubbranchInfoBean> storeBeanList;

        public HeaderListAdapter(List<SubbranchInfoBean> storeBeanList) {
            this.storeBeanList = storeBeanList;
        }

        @Override
        public int getCount() {
            return presenter.getStoreCount();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A recycled row view is reused. A new one is inflated without a parent only when none
            // is passed in.
            View headView = convertView;
            if (headView == null) {
                headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_near_store, null);
            }
            RelativeLayout topRootLayout = (RelativeLayout) ViewHolderUtil.getView(headView, R.id.item_header_store_rl);
            ImageView storeLogo = (ImageView) ViewHolderUtil.getView(headView, R.id.store_logo_iv);
            TextView storeTv = (TextView) ViewHolderUtil.getView(headView, R.id.store_name_tv);
            TextView storeAddrTv = (TextView) ViewHolderUtil.getView(headView, R.id.store_address_tv);
            TextView storeDistanceTv = (TextView) ViewHolderUtil.getView(headView, R.id.store_distance_tv);
            SubbranchInfoBean bean = storeBeanList.get(i);
            ImageLoader.getInstance().displayImage(bean.getBannerUrl(), R.drawable.list_loading_goods2, storeLogo);
            storeTv.setText(bean.getStoreName());
            storeAddrTv.setText(bean.getAddress());
            storeDistanceTv.setText(DistanceFormatter.format(bean.getDistance()));
            return headView;
        }
    }

    /**
     * Presenter callback with all-store data. hasLocation is false only at exactly 0,0 and is
     * passed to both store adapters. The raw JSON is saved under the true key, which
     * setAllStoreDataSource's cache reads back. Any exception while handling is printed and not
     * rethrown, so the views keep their earlier state.
     */
    @Override
    public void getNewCustomerFoundData(ApiResponse response) {
        stopLoading();
        boolean hasLocation = true;//是否有定位信息
        if (latitude == 0 && longitude == 0) {
            hasLocation = false;
        }
        collectStoreAdapter.setHasLocation(hasLocation);
        recommndStoreAdapter.setHasLocation(hasLocation);

        //保存缓存
        SearchHistoryManager.getInstance(getActivity()).saveCache(response.getRawJson(), true);

        try {
            handlerAllStoreData(response, hasLocation, isDrawDown, false);//处理数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the "list" array and passes it with the response total to the nearby loader.
     * isRefresh is passed through as the loader's refresh flag. A malformed field throws
     * JSONException to the caller.
     */
    private void loadNearByStoreData(ApiResponse response, boolean isRefresh) throws JSONException {
        List<SubbranchInfoBean> models = new JsonParser<SubbranchInfoBean>().parseList(response.getString("list"), SubbranchInfoBean.class);
        nearByStoreDataLoader.setData(models, response.getTotalCount(), isRefresh);
    }

    /**
     * 初始化全部门店列表
     */
    private void initAllStoreList() {
        allStoreLl = (LinearLayout) findViewById(R.id.fragment_found_all_store_ll);
        allStorePtrLv = (PullToRefreshListView) findViewById(R.id.fragment_found_all_store_ptr);
        allStoreLv = allStorePtrLv.getRefreshableView();
        allStoreDataLoader = new DataLoader(this, allStorePtrLv);
        addAllStoreListHeadView();

        recommndStoreAdapter = new RecommndStoreAdapter((BaseActivity) getActivity());
        allStoreDataLoader.setAdapter(recommndStoreAdapter);
        allStoreDataLoader.setPageSize(5);
        allStoreDataLoader.setViewHandler(new DataLoader.ViewHandler() {
            @Override
            public void handledView() {
                if (allStoreDataLoader.getPageIndex() * allStoreDataLoader.getPageSize() < allStoreDataLoader.getTotal() || allStoreDataLoader.getTotal() == 0) {
                    allStoreDataLoader.setFooterVisibility(View.GONE);
                } else {
                    allStoreDataLoader.setFooterVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 全部门店的数据源
     */
    private DataLoader.DataSource allStoreDataSource = new DataLoader.DataSource() {
        @Override
        public void onDataPrepare(boolean isDrawDown) {
            FoundNewFragment.this.isDrawDown = isDrawDown;
            presenter.requestAllStores("" + AppSession.getUserId(), getResources().getString(R.string.BUSINESS_ID), longitude, latitude, currentCity, allStoreDataLoader.getPageIndex(), allStoreDataLoader.getPageSize());
        }
    };
    /**
     * 更新顾客数据的数据源
     */
    private DataLoader.DataSource updateCustomerFoundSource = new DataLoader.DataSource() {
        @Override
        public void onDataPrepare(boolean isDrawDown) {
            presenter.requestUpdateCustomerData(AppSession.getUserId(), longitude, latitude, currentCity, 1, 5);
        }
    };

    /**
     * The cache restores the all-store section from the entry saved under true. It renders that
     * entry as a draw-down with no location and marks it as cache, so no follow-up request is
     * fired. With nothing saved it defers to the nearby cache.
     */
    private void setAllStoreDataSource() {
        allStoreDataLoader.setDataCache(new DataLoader.DataCache() {
            @Override
            public void cacheData() {
                JSONObject json = (JSONObject) SearchHistoryManager.getInstance(getActivity()).getCache().get(true);
                if (json != null) {
                    allStoreLl.setVisibility(View.VISIBLE);
                    nearByStoreLl.setVisibility(View.GONE);
                    try {
                        handlerAllStoreData(new ApiResponse(json), false, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    nearByStoreDataCache.cacheData();
                }
            }
        });
        allStoreDataLoader.setDataSource(allStoreDataSource);
    }

    /**
     * 处理全部门店数据
     */
    private void handlerAllStoreData(ApiResponse response, boolean hasLocation, boolean isDrawDown, boolean fromCache) throws Exception {
        JsonParser<FoundBean> foundParser = new JsonParser<>();
        FoundBean bean = (FoundBean) foundParser.parseObject(response.getDataJson(), FoundBean.class);

        if (bean.getStoreList() != null) {
            // A draw-down replaces the stores; other pages are appended. The left-slide row is
            // rebuilt from everything accumulated so far.
            if (isDrawDown) {
                mAllStoreList.clear();
            }
            mAllStoreList.addAll(Arrays.asList(bean.getStoreList()));//获取附近门店并添加到全部门店左滑列表数据源
        }

        // Redrawn on every call, even when this response has no store list; the row then shows the
        // earlier accumulated stores.
        initNearByStoreLeftSlide();//初始化左滑门店列表
        Logger.error(TAG, "mAllStoreList:" + mAllStoreList.size());
        boolean hasCollectStore = false;
        boolean hasRecommondStore = false;
        // Collected stores come from the my-add list and recommended stores from the my-favor
        // list; a null or empty array counts as none.
        if (bean.getMyAddStoreList() != null && bean.getMyAddStoreList().length > 0) {
            hasCollectStore = true;
        }
        if (bean.getMyFavorStoreList() != null && bean.getMyFavorStoreList().length > 0) {
            hasRecommondStore = true;
        }
        Logger.debug(TAG, "hasCollectStore:" + hasCollectStore + " -- hasRecommondStore:" + hasRecommondStore);

        //刷新时没有收藏门店和推荐门店
        if (isDrawDown && !hasCollectStore && !hasRecommondStore) {
            if (!fromCache) {
                updateCustomerFoundSource.onDataPrepare(true);
            }
            allStoreLl.setVisibility(View.GONE); //全部门店
            nearByStoreLl.setVisibility(View.GONE); //附近门店

            fragmentFoundUpdateCustomerLl.setVisibility(View.VISIBLE);
            main.onRefreshComplete();
        } else { //显示全部门店
            allStoreLl.setVisibility(View.VISIBLE); //全部门店
            nearByStoreLl.setVisibility(View.GONE); //附近门店
            ListUtils.toList(bean.getStoreList());
            List<SubbranchInfoBean> myAddStoreList = ListUtils.toList(bean.getMyAddStoreList());

            if (!hasCollectStore) {
                collectStoreHeadLl.setVisibility(View.GONE);
                collectStoreElv.setVisibility(View.GONE);
                collectBorderView.setVisibility(View.GONE);
            } else {
                collectStoreHeadLl.setVisibility(View.VISIBLE);
                collectStoreElv.setVisibility(View.VISIBLE);
                collectBorderView.setVisibility(View.VISIBLE);
                //大于3的时候可以点击查看更多
                if (bean.getMyStoreTotal() > 3) {
                    collectStoreHeadLl.setClickable(true);
                    moreCollectView.setVisibility(View.VISIBLE);
                } else {
                    collectStoreHeadLl.setClickable(false);
                    moreCollectView.setVisibility(View.GONE);
                }
            }
            if (!hasRecommondStore) {
                recommndStoreHeadTv.setVisibility(View.GONE);
            } else {
                recommndStoreHeadTv.setVisibility(View.VISIBLE);
            }
            collectStoreAdapter.setModels(myAddStoreList);
            // The recommended stores drive paging with the response total. isDrawDown decides
            // whether the loader replaces or appends.
            allStoreDataLoader.setData(ListUtils.toList(bean.getMyFavorStoreList()), response.getTotalCount(), isDrawDown);

        }
        // Called on every path, also for the all-store flow.
        nearByPtrLv.onRefreshComplete();
    }

    /**
     * 初始化左右滑门店列表
     */
    private void initNearByStoreLeftSlide() {
        findViewById(R.id.head_all_store_nearly_rl).setOnClickListener(this);
        LinearLayout leftSlideContentLl = (LinearLayout) headView.findViewById(R.id.left_slide_content);
        leftSlideContentLl.removeAllViews();
        for (int i = 0; i < mAllStoreList.size(); i++) {
            RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_found_all_store, null);
            final SubbranchInfoBean bean = mAllStoreList.get(i);
            /*------- 旧数据集合 -------*/
            bean.transferToOldModel();
            TextView storeNameTv = (TextView) rl.findViewById(R.id.store_name_tv);
            TextView storeDistanceTv = (TextView) rl.findViewById(R.id.store_distance_tv);
            ImageView storeImageTv = (ImageView) rl.findViewById(R.id.store_image_tv);
            storeImageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SubbranchInfoActivity.class);
                    intent.putExtra("subbranchInfo", bean);
                    startActivity(intent);
                }
            });
            if (!StringUtils2.isEmpty(bean.getStoreName())) {
                storeNameTv.setText(bean.getStoreName());
            }
            if (!StringUtils2.isEmpty(bean.getDistance() + "")) {
                storeDistanceTv.setText(DistanceFormatter.format(bean.getDistance()));
            }
            if (!StringUtils2.isEmpty(bean.getBannerUrl())) {
                ImageLoader.getInstance().displayImage(ImageUrlBuilder.buildUrl(getActivity(), bean.getBannerUrl(), 500), R.drawable.list_loading_goods2, storeImageTv);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dipToPx(getActivity(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 20, 10, 20);
            rl.setLayoutParams(layoutParams);
            leftSlideContentLl.addView(rl);
        }
    }

    /**
     * 添加全部门店列表头视图
     */
    private void addAllStoreListHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_all_store, null);
        allStoreLv.addHeaderView(headView);

        collectBorderView = headView.findViewById(R.id.collect_more_border_view);

        //收藏门店头部
        collectStoreHeadLl = (LinearLayout) headView.findViewById(R.id.ll_collect_store_head);
        collectStoreHeadLl.setOnClickListener(this);
        //more
        moreCollectView = headView.findViewById(R.id.head_all_store_collect_more_tv);

        collectStoreElv = (ExactlyListView) headView.findViewById(R.id.elv_collect_store);
        collectStoreAdapter = new CollectStoreAdapter(getActivity());
        collectStoreElv.setAdapter(collectStoreAdapter);

        //推荐门店头部
        recommndStoreHeadTv = (TextView) headView.findViewById(R.id.tv_recommond_store_head);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("发现");
        titleTv.setTextSize(20);

        ((ImageButton) findViewById(R.id.ibt_back)).setVisibility(View.INVISIBLE);
        TextView rightBtn = (TextView) findViewById(R.id.tv_rightBtn);
        rightBtn.setText("添加门店");
        rightBtn.setTextSize(16);
        rightBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化广播
     */
    private void initBroadReciver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("ACTION_REFRESH_FOUND");
        iFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(iFilter);
    }

    /**
     * 初始定位
     */
    private void initLocation() {

        OnceLocationManager.getInstance().requestLocation(getActivity(), new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo locationInfo) {
                latitude = locationInfo.getLatitude();
                longitude = locationInfo.getLongitude();
                currentCity = locationInfo.getCity();
            }
        });
    }

    /**
     * Cancels the requests tagged with this fragment before unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        ApiManager.getInstance().cancelRequest(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Deprecated
    public void onRefresh() {
    }

    /**
     * The base adapter's models hold ready-made views. A null entry becomes an empty full-width
     * TextView, so the row is never null.
     */
    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        View contentView = (View) getModels().get(i);
        if (contentView == null) {
            TextView textView = new TextView(getActivity());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            contentView = textView;
        }
        return contentView;
    }

    /**
     * Both actions reload the all-store list as a refresh.
     */
    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        boolean isRefresh = action.equals("ACTION_REFRESH_MAINACTIVITY");
        if ("ACTION_REFRESH_FOUND".equals(action) || isRefresh) {
            allStoreDataLoader.loadData(true);
        }
    }

    /**
     * The header total-store row and the all-store header row both log the same event and open the
     * same list screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rightBtn://添加门店
                MobclickAgent.onEvent(getActivity(), "discoverAddStoreEvent");
                startActivity(new Intent(getActivity(), AddShopActivity.class), false);
                break;
            case R.id.head_all_store_nearly_rl://全部门店
                // "全部门店"
                MobclickAgent.onEvent(getActivity(), "discoverBranchStoreEvent");
                startActivity(new Intent(getActivity(), MoreSubbranchActivity.class), false);
                break;
            case R.id.ll_collect_store_head://收藏门店
                startActivity(new Intent(getActivity(), CollectStoreActivity.class), false);
                break;
            case R.id.header_total_store_rl:
                MobclickAgent.onEvent(getActivity(), "discoverBranchStoreEvent");
                startActivity(new Intent(getActivity(), MoreSubbranchActivity.class), false);
                break;
        }
    }

    /**
     * 附近门店数据源
     */
    private class NearByStoreDataSource implements DataLoader.DataSource {
        @Override
        public void onDataPrepare(boolean isDrawDown) {
            if (isDrawDown) {
                allStoreDataLoader.loadData(true);
            } else {
                boolean hasLocation = true;//是否有定位信息
                if (latitude == 0 && longitude == 0) {
                    hasLocation = false;
                }
                nearByStoreAdapter.setHasLocation(hasLocation);
                requestNearByStores(isDrawDown);
            }
        }

        /**
         * Saves the raw JSON under false for nearByStoreDataCache before rendering. The flag is
         * final so the callback applies the mode the request was sent with. A failure only ends
         * the nearby refresh.
         */
        public void requestNearByStores(final boolean isDrawDown) {
            ApiManager.getInstance().getNearByStores(AppSession.getUserId(), "", getResources().getString(R.string.BUSINESS_ID), longitude + "", latitude + "", currentCity, nearByStoreDataLoader.getPageIndex(), nearByStoreDataLoader.getPageSize(), new HttpCallback(FoundNewFragment.this) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    //保存缓存
                    SearchHistoryManager.getInstance(getActivity()).saveCache(response.getRawJson(), false);
                    loadNearByStoreData(response, isDrawDown);
                }

                @Override
                public void onFailure(int errorCode) {
                    nearByPtrLv.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Page analytics start; paired with the end in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "发现页"); // 百度统计页面开始
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "发现页"); // 百度统计页面结束
    }

    /**
     * On a draw-down, the feed is cleared and scrolled to the top. An empty draw-down installs the
     * store-list sources and returns, so the feed stays empty and hasNext keeps its earlier value.
     * Otherwise the feed is shown, non-empty data is added with hasNext true and auto-load set to
     * the page size, and empty data sets hasNext false.
     */
    @Override
    public void requestSuccess(List<BaseDataBean> baseDataBeanList) {
        if (isDrawDown) {
            recyclerAdapter.refresh();
            main.getRefreshableView().smoothScrollToPosition(0);
            if (baseDataBeanList.size() == 0) {
                setAllStoreDataSource();
                setNearByStoreDataSource();
                return;
            }
            hasNext = true;
        }

        fragmentFoundUpdateCustomerLl.setVisibility(View.VISIBLE);
        //隐藏添加门店按钮
        findViewById(R.id.tv_rightBtn).setVisibility(View.INVISIBLE);
        main.setVisibility(View.VISIBLE);
        if (baseDataBeanList.size() != 0) {
            main.setData(baseDataBeanList);
            hasNext = true;
            recyclerAdapter.setAutoLoadMoreSize(pageSize);
        } else {
            hasNext = false;
        }
        main.onRefreshComplete();
        recyclerAdapter.loadMoreComplete();
    }

    /**
     * Ends the feed refresh and installs the sources and caches of both store loaders.
     */
    @Override
    public void requestError() {
        main.onRefreshComplete();
        setAllStoreDataSource();
        setNearByStoreDataSource();
    }

    /**
     * Reloads through initData after login, except for user types 3 and 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessRefreshEvent(LoginSuccessEvent loginSuccessEvent) {
        if (!(StoreUtils.getUserType() == 3 || StoreUtils.getUserType() == 5)) {
            initData();
        }

    }
}
