/*
 * Shows a home-page template as a pull-to-refresh recycler list, with paging, a cached fallback
 * when offline and an empty view with a retry text. setTemplateModel must run before initData,
 * because doGetCache and getMainData do nothing while the template model is null. Online, a
 * delayed first refresh is scheduled. doRefresh resets paging and calls getMainData, which asks
 * MainPresenter for one page; its responses come back through isNewHome, requestCallback and
 * requestError. List JSON is handed to CustomDataPresenter, and requestSuccess and the no-argument
 * requestError are the callbacks that receive results. The shared fields pageIndex, isPullRefresh,
 * total, currentItemNum and hasNext decide whether a result replaces the list or extends it.
 */
package app.zalletix.view.homepage;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.presenter.homepage.MainDataContract;
import app.zalletix.presenter.homepage.MainPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.customerPager.CustomerPageActivity;
import app.zalletix.view.newIndex.model.HomeTemplateModel;
import app.zalletix.view.newrecyclerview.adapter.BaseRecyclerAdapter;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;
import app.zalletix.view.newrecyclerview.presenter.CustomDataCallback;
import app.zalletix.view.newrecyclerview.presenter.CustomDataPresenter;
import app.zalletix.view.newrecyclerview.view.CustomLoadMoreView;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.LazyFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.Logger;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.util.NetworkUtils;
import com.widget.xrecyclerview.PauseOnScrollListener;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainNewFragment extends LazyFragment implements MainDataContract, CustomDataCallback {
    /**
     * Attached to this fragment in onCreate; sends the old, new and local-item home requests.
     */
    private MainPresenter mainPresenter;

    @Bind(R.id.mLlEmpty)
    LinearLayout emptyLl;
    @Bind(R.id.mEmptyIv)
    ImageView mEmptyIv;
    @Bind(R.id.mEmptyViewTip)
    TextView mEmptyTipTv;
    @Bind(R.id.mTvAttention)
    TextView mAttentionTv;

    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx main;
    @Bind(R.id.floating_top_action_btn)
    ImageView floatingTopActionBtn;// 置顶悬浮按钮
    /**
     * Running sum of vertical scroll deltas; scrolling back up subtracts, so it tracks the offset
     * from the top.
     */
    private int totalDy;// y轴偏移量累计

    private int templateType;

    private BaseRecyclerAdapter adapter;

    private HomeTemplateModel mHomeTemplateModel;

    private int mStoreId;

    private CustomDataPresenter customDataManager;

    private String distance;

    private double latitude, longitude;

    /**
     * Items received since the last pull refresh, compared with total to decide hasNext.
     */
    private int currentItemNum = 0;
    private boolean isNeedRefresh = false;
    /**
     * Rows per page; also the divisor for totalPages, e.g. total 45 gives 45 / 20 = 2 plus 1 for
     * the remainder, so 3 pages.
     */
    private int pageSize = 20;
    /**
     * Set to 1 by doRefresh, raised by load-more and lowered again by requestError.
     */
    private int pageIndex = 0;

    private int total, totalPages;
    /**
     * Whole response JSON saved after a refresh from the new API, keyed by template id; parsed
     * again when offline.
     */
    private String cacheNewHome;

    /**
     * Makes doRefreshFirst schedule its refresh only once; the no-argument requestError also
     * clears it.
     */
    private boolean firstLoadingData = true;

    /**
     * Becomes true after the first refresh response; until then load-more ends at once.
     */
    private boolean isFirstRequestSuccess = false;
    /**
     * True while a result should replace the list, false while it should be appended;
     * requestSuccess clears it after a replace.
     */
    private boolean isPullRefresh = true;

    /**
     * 1 selects the template API; any other value means the old API, for which load-more ends
     * immediately.
     */
    private int isNewHome = 1;

    /**
     * Set when a fast fling pauses Glide, so that only that pause is undone when scrolling stops.
     */
    private boolean isGlidPause;
    private boolean isFromCusomerPage;

    private boolean hasNext = true;
    private Date lastRequestSuccessDate;

    private int homeRefreshMin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainPresenter = new MainPresenter(getActivity());
        mainPresenter.attachView(this);

        // Starting coordinates; doGetCache may overwrite them with the last stored location.
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;

        // 图片加载处于暂停状态时恢复
        if (Glide.with(getActivity()).isPaused()) {
            Glide.with(getActivity()).resumeRequests();
        }

        // These action names are handed to LazyFragment through setIntentFilter; the broadcasts
        // are not handled in this class.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("ACTION_REFRESH_VOUCHERS");
        mFilter.addAction("ACTION_REFRESH_CUSTOMER_HOME");
        mFilter.addAction("ACTION_REFRESH_FAVOR_NUM");
        mFilter.addAction("ACTION_IM_REINIT");
        mFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(mFilter);

        // This fragment is passed as the CustomDataCallback that receives parsed lists.
        customDataManager = new CustomDataPresenter(getActivity(), this);
    }

    @Override
    protected boolean hastitle() {
        return false;
    }

    @Override
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_new;
    }

    @Override
    public void initView() {
        // Binds the fields before any of them is used below.
        ButterKnife.bind(this, view);

        super.initView();

        // 设置此控件的现有尺寸（其布局大小）不会由于内容的变化而改变，这样RecyclerView就只需要在适配器内容改变时重新布局子视图。此选项用于优化
        main.getRefreshableView().setHasFixedSize(true);
        main.getRefreshableView().setFocusable(true);
        main.getRefreshableView().setFocusableInTouchMode(true);
        main.getRefreshableView().requestFocus();
        main.getRefreshableView().requestFocusFromTouch();

        // 获取adapter
        adapter = main.getAdapter();
        // Page type 10 marks a customer page and 0 the normal home page.
        adapter.setPageType(isFromCusomerPage ? 10 : 0);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        // 设置加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The checks run in order: old API ends paging, no network shows a retryable
                // failure, no first success hides the end view, and then hasNext and the total
                // decide.
                if (isNewHome == 0) {
                    adapter.loadMoreEnd();
                    return;
                }

                if (!NetworkUtils.isConnected(getActivity())) {
                    adapter.loadMoreFail();
                    return;
                }

                if (!isFirstRequestSuccess) {
                    adapter.loadMoreEnd(true);
                    return;
                }

                if (!hasNext) {
                    adapter.loadMoreEnd();
                } else {
                    // A loaded count equal to total means nothing remains, e.g. 45 of 45; with 40
                    // of 45, pageIndex goes from 2 to 3 and one more page is requested.
                    if (adapter.getData().size() == total) {
                        adapter.loadMoreEnd();
                    } else {
                        // Cleared so requestSuccess appends this page instead of clearing the
                        // list.
                        isPullRefresh = false;
                        pageIndex = pageIndex + 1;
                        getMainData();
                    }
                }
            }
        }, main.getRefreshableView());


        // 下拉刷新监听
        main.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                doRefresh();
            }
        });

        // 滑动监听 - 来源于RecyclerView的滑动事件
        main.getRefreshableView().setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // The top button appears once the accumulated offset is more than one screen
                // height.
                if (totalDy > ScreenUtils.getScreenHeight(getActivity())) {
                    floatingTopActionBtn.setVisibility(View.VISIBLE);
                } else {
                    floatingTopActionBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resumes only requests paused by the fling listener, and only while the
                    // activity is still alive.
                    if (isGlidPause && !getActivity().isFinishing()) {
                        Glide.with(getActivity()).resumeRequests();
                        isGlidPause = false;
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });


        // 不滚动图片的滚动监听-来源于RecyclerView的滑动事件
        main.getRefreshableView().setOnFlingListener(new RecyclerView.OnFlingListener() {

            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only flings faster than 10000 pixels per second pause image loading; returning
                // false leaves the fling itself to RecyclerView.
                if (Math.abs(velocityY) > 10000 && !isDetached()) {
                    // 暂停
                    isGlidPause = true;
                    Glide.with(getActivity()).pauseRequests();
                }
                return false;
            }
        });

    }

    /**
     * 处理下拉刷新
     */
    private void doRefresh() {
        // Offline, a pull refresh just stops the indicators and keeps the current list.
        if (!NetworkUtils.isConnected(getActivity())) {
            main.onRefreshComplete();
            stopLoading();
        } else {
            isPullRefresh = true;
            pageIndex = 1;//重置页数从第一页开始
            adapter.refresh();
            getMainData();
        }
    }

    @Override
    public void initData() {
        // 获取缓存首页数据
        doGetCache();
    }

    private void initTitle() {
    }

    private void doGetCache() {
        // Does nothing until setTemplateModel has supplied a model.
        if (mHomeTemplateModel != null) {
            cacheNewHome = StoreUtils.getHomeCache("" + mHomeTemplateModel.getAppHomeTemplateId());
            String lastLocation = StoreUtils.getLastLocation();
            if (!StringUtils2.isEmpty(lastLocation)) {
                // The stored location is "latitude,longitude", e.g. "30.2,120.1" gives latitude
                // 30.2 and longitude 120.1.
                longitude = NumberParser.parseDouble(lastLocation.split(",")[1]);
                latitude = NumberParser.parseDouble(lastLocation.split(",")[0]);
            }

            // Offline, the cached page is shown; online, the delayed first refresh runs instead.
            if (!NetworkUtils.isConnected(getActivity())) {
                main.onRefreshComplete();
                stopLoading();
                onNetNotAvailable();
            } else {
                doRefreshFirst();
            }
        }
    }

    /**
     * 首次请求
     */
    private void doRefreshFirst() {
        if (firstLoadingData) {
            firstLoadingData = false;
            // Delayed by 200 ms on the current thread's looper; main is looked up again if the
            // binding has not set it.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (main == null) {
                        main = (PullToRefreshRecycleViewEx) findViewById(R.id.main_ex);
                    }
                    main.firstRefreshing();
                }
            }, 200);

        }
    }

    /**
     * 解析缓存数据
     */
    private void onNetNotAvailable() {
        if (!StringUtils2.isEmpty(cacheNewHome)) {
            try {
                // The cached string is the full response, whose "Result" field is itself a JSON
                // string that is parsed a second time.
                String result = new JSONObject(cacheNewHome).optString("Result");
                JSONObject object = new JSONObject(result);

                distance = object.optString("distance");
                App.getContext().distance = distance;

                total = object.optInt("total");
                String cacheList = object.optString("homeDataList");

                // The cached list is only applied when the result would replace the list.
                if (isPullRefresh) {
                    customDataManager.parseHomeDataList(cacheList);
                }

            } catch (JSONException e) {
                // Unparseable cache leaves the user on the empty view.
                showEmptyView();
                e.printStackTrace();
            }

        } else {
            showEmptyView();
        }

    }

    /**
     * 从服务器获取数据
     */
    private void getHomeData() {
        mainPresenter.requestHomeData(AppSession.getCustomerId());
    }

    private void getMainData() {
        startLoading();

        String version = getString(R.string.APP_VERSION);

        // Without a template model no request is sent.
        if (mHomeTemplateModel != null) {
            long templateId = mHomeTemplateModel.getAppHomeTemplateId();
            templateType = mHomeTemplateModel.getTemplateType();

            // The adapter receives the template type through setIsCenter before the page request
            // is sent.
            adapter.setIsCenter(templateType);

            //新模板访问
            mainPresenter.requestNewHomeData(isFromCusomerPage, templateId, AppSession.getCustomerId(), mStoreId, longitude, latitude, version, pageIndex, pageSize, templateType);
        }

    }

    private void getOldMainData() {
        // The list is emptied and redrawn before the old-API request is sent.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mainPresenter.requestOldHomeData(AppSession.getCustomerId(),
                getResources().getString(R.string.BUSINESS_ID),
                AppSession.customerInfo.getGuideBean().getGuiderId(),
                longitude,
                latitude);
    }


    @Override
    public void isNewHome(int isNewHome) {
        this.isNewHome = isNewHome;

        // Only a value of 1 selects the template API; every other value goes to the old API.
        if (isNewHome == 1) {
            getMainData();
        } else {
            getOldMainData();
        }
    }

    /*
    * requestSource：－1代表API的旧接口，
    *                1代表API的新接口首页读取数据（此时更新缓存）
    *                0代表翻页获取数据（此时不更新缓存）
    */
    @Override
    public void requestCallback(ApiResponse response, int requestSource) {
        // main is null after onDestroyView unbinds the views, so a late response only stops
        // loading.
        if (main == null) {
            stopLoading();
            return;
        }
        // Records whether an earlier response succeeded, so distance is read only from the first
        // successful one.
        boolean hadRequestSuccess = isFirstRequestSuccess;
        // Only refresh responses count as a first success, and only those from the new API (source
        // 1) are written to the cache.
        if (isPullRefresh) {
            if (requestSource == 1) {
                StoreUtils.saveHomeCache("" + mHomeTemplateModel.getAppHomeTemplateId(), response.getJsonObject().toString());
            }
            isFirstRequestSuccess = true;
        }

        try {
            total = response.getInt("total");
            // Ceiling division: total 41 gives 2 full pages plus 1 partial page, so 3.
            totalPages = total / pageSize + (total % pageSize != 0 ? 1 : 0);

            if (isFirstRequestSuccess) {
                // Inside CustomerPageActivity, the response's title, introduction and logo set the
                // page title and share data.
                if (getActivity() instanceof CustomerPageActivity) {
                    String pageTitle = response.getString("pageTitle");
                    String pageIntroduction = response.getString("pageIntroduction");
                    String pageLogoUrl = response.getString("pageLogoUrl");
                    ((CustomerPageActivity) getActivity()).setTitle(pageTitle);
                    ((CustomerPageActivity) getActivity()).setShareBean(pageTitle, pageIntroduction, pageLogoUrl);
                }
            }
            if (!hadRequestSuccess) {
                distance = response.getString("distance");
            }

            App.getContext().distance = distance;

            switch (requestSource) {
                case -1:
                    // Old-API data is shown, then local items are requested with the current page
                    // index and size.
                    main.setData(customDataManager.parseOldHomeData(response));
                    mainPresenter.requestLocalItems(AppSession.getCustomerId(),
                            getResources().getString(R.string.BUSINESS_ID),
                            AppSession.customerInfo.getGuideBean().getGuiderId(),
                            pageIndex,
                            pageSize);
                    break;
                case 0:
                    // For this source the paging total comes from localItemsTotal instead of
                    // total.
                    total = response.getInt("localItemsTotal");
                    main.setData(customDataManager.parseLocalItems(response));
                    break;
                case 1:
                    String cacheList = response.getString("homeDataList");

                    // Marks the list as live data rather than cached data before the parsed list
                    // arrives.
                    adapter.setCache(false);
                    customDataManager.parseHomeDataList(cacheList);
                    break;
            }

        } catch (JSONException e) {

            // A parse failure shows the empty view only for the first page; a later page keeps
            // what is already shown.
            if (pageIndex == 1) {
                showEmptyView();
            }

            e.printStackTrace();
        } finally {
            // Runs on success and on JSON failure, so the refresh and load-more indicators always
            // stop.
            main.onRefreshComplete();
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取服务器数据失败
     */
    @Override
    public void requestError(ApiResponse response) {
        if (main == null) {
            stopLoading();
            return;
        }

        if (pageIndex == 1) {
            showEmptyView();
        }

        // Undoes the increment made by load-more, so the failed page is asked for again, e.g. 3
        // falls back to 2 and the next load-more requests 3.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }

        main.onRefreshComplete();
        stopLoading();

        // A failed refresh only ends the indicators, and load-more failure is shown just for
        // paging.
        if (!isPullRefresh) {
            adapter.loadMoreFail();
        }
    }

    /**
     * 资源回收
     */
    @Override
    public void onDestroy() {
        // Cancels the requests registered with ApiManager for this fragment before the fragment
        // goes away.
        ApiManager.getInstance().cancelRequests(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the main == null checks in the callbacks
        // detect.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.mTvAttention, R.id.floating_top_action_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvAttention:
                // The retry text reruns getMainData with the current page index and mode.
                getMainData();
                break;
            case R.id.floating_top_action_btn:
                // 滚动到最顶端并隐藏置顶按钮
                RecyclerView.State state = new RecyclerView.State();
                // Scrolls to position 0 through both the layout manager and the RecyclerView;
                // scrolling updates totalDy, which decides the button's visibility afterwards.
                main.getLayoutManager().smoothScrollToPosition(main.getRefreshableView(), state, 0);
                main.getRefreshableView().smoothScrollToPosition(0);
                floatingTopActionBtn.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public void requestSuccess(List<BaseDataBean> dataBeen) {
        // An empty refresh result shows the empty view and returns before the old list is cleared.
        if (isPullRefresh) {
            if (dataBeen.size() == 0) {
                showEmptyView();
                return;
            }

        }

        hideEmptyView();

        // A refresh clears the adapter data and restarts the count; a load-more adds to the count.
        if (isPullRefresh) {
            currentItemNum = dataBeen.size();
            hasNext = true;
            main.getAdapter().getData().clear();
            isPullRefresh = false;
        } else {
            currentItemNum = currentItemNum + dataBeen.size();
        }

        // With total 45 and pages of 20, 20 and 5, the count runs 20, 40, 45; since 45 < 45 is
        // false, hasNext ends, and an empty page ends it too.
        if ((dataBeen.size() > 0) && (currentItemNum < total)) {
            hasNext = true;
        } else {
            hasNext = false;
        }

        main.setVisibility(View.VISIBLE);
        main.setData(dataBeen);
        main.onRefreshComplete();
        stopLoading();
        adapter.loadMoreComplete();

    }

    @Override
    public void requestError() {
        // Parsing produced nothing: refreshing is stopped, then switched on again 100 ms later
        // through the list view.
        Logger.e("解析数据为空");
        firstLoadingData = false;
        main.onRefreshComplete();

        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                main.setRefreshing(true);
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setTemplateModel(HomeTemplateModel templateModel, boolean isFromCusomerPage) {
        mHomeTemplateModel = templateModel;
        this.isFromCusomerPage = isFromCusomerPage;
        // The store id comes from the stored store for the home page, or from the template itself
        // on a customer page.
        if (!isFromCusomerPage) {
            mStoreId = StoreUtils.getStoreId(App.getContext());
        } else {
            mStoreId = templateModel.getStoreId();
        }
    }


    private void showEmptyView() {
        // Skipped once the views are unbound; otherwise the list is hidden and the empty layout
        // with its retry text is shown.
        if (main != null) {
            main.setVisibility(View.GONE);

            mAttentionTv.setText("刷新");
            mAttentionTv.setVisibility(View.VISIBLE);

            mEmptyIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.empty_new_index_ic));
            mEmptyTipTv.setText("暂无页面数据");
            emptyLl.setVisibility(View.VISIBLE);
        }

    }

    private void hideEmptyView() {
        // Only the empty layout is hidden; the list is made visible again in requestSuccess.
        emptyLl.setVisibility(View.GONE);

    }
}
