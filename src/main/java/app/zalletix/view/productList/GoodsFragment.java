/*
 * Shows a paged two-column grid of goods with a category filter tab and a sort tab, and keeps the
 * chosen category in an app-wide map so a recreated fragment can restore it. initView builds the
 * list and both popups after getSelect restores the saved selection; initData then loads
 * categories and the first page from the network, or from the saved cache when offline.
 * onDataPrepare turns the popup selections and saved fields into parent and child ids, writes them
 * back to the app map and requests a page. loadGoods and loadGoodsType fill the adapter and the
 * category menu, and once both responses have arrived they are cached together. Pull-down,
 * pull-up, broadcasts, RefreshEvent and the popup refresh callbacks all lead to onDataPrepare.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.event.RefreshEvent;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.MainActivity;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.BannerViewPager;
import com.u1city.module.util.NetworkUtils;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.expandtabview.DefaultExpandPopWindow;
import com.u1city.module.expandtabview.ExpandTabView;
import com.u1city.module.model.GoodsTypeModel;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 商品列表页面
 */
public class GoodsFragment extends BaseFragment implements View.OnClickListener, ExpandTabView.IRefreshCallBack {
    private static final String TAG = "GoodsRcyFragment";
    /**
     * Set by onResume and onPause; the broadcast handler reads it to decide whether a
     * favourite-count broadcast triggers a reload.
     */
    private boolean isPause = false;
    // 区别值
    public int selectPosition = -1;
    /**
     * Fallback ids that onDataPrepare uses when the popup selection gives no usable id; 0 means no
     * category filter.
     */
    public int selectParentId = 0;
    public int selectChildId = 0;
    public String selectTypeName = "";
    /**
     * One-shot flag read by the next onDataPrepare, which clears it and ignores both popup
     * selections for that request.
     */
    public boolean isRefreshMain = false;

    /* 判断json获取 */
    private boolean isGoodsLoad = false;// 是否加载数据
    private boolean isGoodsTypeLoad = false;// 是否加载分类

    /**
     * While true, onRefresh does nothing. It is cleared by a goods response or by loadGoodsType.
     */
    private boolean isFirstLoading = true;// 是否第一次进入页面

    /**
     * Last raw goods and category responses, saved as a pair by cacheGoodsFragment.
     */
    private JSONObject goods = null;
    private JSONObject goodsType = null;

    /**
     * Holds the four GOODS_TYPE_SELECT_* keys, all as strings, that onDataPrepare writes and
     * getSelect parses back.
     */
    private HashMap<String, String> selectedGoods = null;

    // 分页
    private int indexPage = 1;// 首页页码
    /**
     * Not passed in the request below; it is only used in the pull-up check against total.
     */
    private int pageSize = 20;// 一页多少
    private ProgressBar mLodingBar;// 加载中
    private ExpandTabView expandTabView;// 多选条
    private ToggleButton categoryTab;
    private DefaultExpandPopWindow categaryPopWindow;
    private ToggleButton orderTab;

    private DefaultExpandPopWindow orderPopWindow;
    /**
     * Total item count reported by the last goods response; it drives the pull-up check and the
     * all-loaded footer.
     */
    private int total;
    private View rootLayout;
    private View emptyV, footerV;
    private LayoutInflater inflaters;
    /**
     * The sort row index i is sent as orders[i]. With this table the value equals the index, and
     * it must have one entry per sort menu row.
     */
    private int[] orders = {0, 1, 2, 3, 4};
    /**
     * Makes sure the empty/footer layout is added to the wrap adapter only once.
     */
    private boolean isRootFirst = true;
    /**
     * 回到顶部
     */
    ImageView mScrollTopIv;
    //商品RecyclerView
    private GridLayoutManager gridLayoutManager;
    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private GoodsRcyAdapter mAdapter;
    private WrapAdapter mWrapAdapter;
    //header
    private RelativeLayout bannerRl;
    private BannerViewPager bannerVp;
    private BannerAdapter bannerAdapter;
    private CirclePageIndicator circlePageIndicator;
    //定制参数
    private int height;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers the one action that onReceiveBroadCast handles by name here, before the base
        // class inflates the layout.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_FAVOR_NUM");
        setIntentFilter(intentFilter);
        return super.onCreateView(inflater, container, R.layout.fragment_goods, false, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        StatService.onPageStart(getActivity(), "商品列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        StatService.onPageEnd(getActivity(), "商品列表");
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        String action = intent.getAction();
        // Assumes the host activity is MainActivity; any other host throws ClassCastException
        // here.
        int currentTab = ((MainActivity) getActivity()).getCurrentTab();
        if ("ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            // The only case skipped is current tab 1 while this fragment is resumed. Any other
            // tab, or tab 1 while paused, reloads page data and replaces the list.
            if (currentTab != 1 || (currentTab == 1 && isPause)) {
                onDataPrepare(true);
            }
        } else if (intent.getAction().equals("ACTION_REFRESH_MAINACTIVITY")) {
            // Resets the category to none and the sort to the first row. isRefreshMain makes the
            // next onDataPrepare take these zeroed fields instead of the popup selections.
            isRefreshMain = true;
            selectPosition = -1;
            selectParentId = 0;
            selectChildId = 0;
            orderPopWindow.getFirstMenuAdapter().setSelectedId(0);
            orderTab.setText("默认排序");
            Logger.e(TAG, "GetBrandItemList onReceiveBroadCast3 selectPosition=" + selectPosition);
            // Categories and goods are requested in parallel and their callbacks may finish in
            // either order.
            getGoodsType();
            onDataPrepare(true);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before initCategaryExpandTabView so the category tab label can show the
        // restored type name.
        getSelect();
        mLodingBar = (ProgressBar) findViewById(R.id.pb_loading);//加载中
        findViewById(R.id.title_search_btn).setOnClickListener(this);
        initRecyclerView();//RecyclerView设置
        initHeadView();
        expandTabView = (ExpandTabView) findViewById(R.id.fragment_goods_etv);//多选条
        // The popups are created here. onDataPrepare and stopLoading dereference them, so initData
        // must not run before initView.
        initCategaryExpandTabView();
        initOrderExpandTabView();
        expandTabView.windowTouchIntercepte();
    }

    private void initRecyclerView() {
        //刷新控件
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        //内容控件
        RecyclerView refreshableView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setFooterLayout(new GoodsFooterLayout(getContext()));
        //Layout
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        refreshableView.setLayoutManager(gridLayoutManager);
        //刷新时禁止滚动
        mPullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        //Item间距设置
        refreshableView.addItemDecoration(new GoodsRcyDevideDecoration(getActivity(), R.drawable.recycle_devide_line, false));
        //设置Adapter
        mAdapter = new GoodsRcyAdapter(getContext(), 0);
        mAdapter.setGoodsType(5);
        mWrapAdapter = new WrapAdapter<>(mAdapter);
        // The wrap adapter is what the RecyclerView shows. Data goes into mAdapter, but refreshes
        // are announced on mWrapAdapter.
        mWrapAdapter.adjustSpanSize(refreshableView);
        mAdapter.addWrapAdapter(mWrapAdapter);
        refreshableView.setAdapter(mWrapAdapter);
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.d(TAG, "GetBrandItemList onPullUpToRefresh 下拉刷新");
                // Pull-down restarts at page 1 and replaces the list with isClear true.
                isFirstLoading = true;
                indexPage = 1;
                onDataPrepare(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With total 45 and 20 per page: on page 2, 40 < 45, so page 3 is requested; on
                // page 3, 60 is not < 45, so no request is made.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    // isClear false makes loadGoods append this page to the existing items.
                    onDataPrepare(false);
                }
                // Called whether or not a page was requested, so the pull-up indicator stops even
                // when nothing more is left.
                mPullToRefreshRecyclerView.onRefreshComplete();
                Logger.d(TAG, "GetBrandItemList onPullUpToRefresh 上拉加载" + "indexPage=" + indexPage + ";total=" + total);
            }
        });
        //回到顶部
        mScrollTopIv = (ImageView) findViewById(R.id.scroll_top_iv);
        CenterNavigator.bindScrollTopButton(refreshableView, mScrollTopIv, gridLayoutManager);
        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst passes the first tap and drops further taps for one second.
        RxView.clicks(mScrollTopIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onScrollTopClick();
                    }

                    public void onScrollTopClick() {
                        gridLayoutManager.scrollToPosition(0);
                        // Hides the button right away after jumping to the top.
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                });
    }


    private void initHeadView() {

    }

    @Override
    public void initData() {
        super.initData();
        // Offline path: shows the network error, removes the loading state and fills the list and
        // menu from the cache.
        if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
            ToastUtils.showNetworkError(this.getActivity());
            stopLoading();
            getCache();
        } else {
            // Keeps onRefresh ignored until a first response arrives.
            isFirstLoading = true;
            Logger.e(TAG, "GetBrandItemList initData4 selectPosition=" + selectPosition);
            getGoodsType();
            onDataPrepare(true);
        }
    }

    protected void onDataPrepare(boolean isClear) {
        // Dims the window and shows the spinner. The session branch calls it again before the
        // request.
        startLoading();
        height = 0;
        // Current selections of the two category menus. Either may be null if nothing is selected.
        GoodsTypeModel firstTagget = (GoodsTypeModel) categaryPopWindow.getFirstMenuAdapter().getSelectedItem();
        GoodsTypeModel.SubGoodsTypeModel gtModel = (GoodsTypeModel.SubGoodsTypeModel) categaryPopWindow.getSecondMenuAdapter()
                .getSelectedItem();
        GoodsTypeModel parentType = null;
        // On the refresh-main path both selections are dropped, so the ids come from the fields
        // that the broadcast reset to 0.
        if (isRefreshMain) {
            isRefreshMain = false;
            gtModel = null;
        } else {
            parentType = firstTagget;
        }

        // True after the user taps a first-menu row and until a goods response or loadGoods resets
        // it. It lets a parent whose id is 0 or less still be taken.
        boolean flag = categaryPopWindow.getFirstMenuAdapter().getIsItemOnClick();

        String parentId;
        // A parent is taken when its id is positive or it was just tapped. Otherwise the saved
        // parent id is reused and the type name is cleared.
        if ((parentType != null && Integer.parseInt(parentType.getId()) > 0) || (parentType != null && flag)) {
            parentId = parentType.getId();
            selectParentId = Integer.parseInt(parentId);
            selectTypeName = parentType.getName();
        } else {
            parentId = selectParentId + "";
            selectTypeName = "";
        }

        String childId;

        // A child id of 0 or more is taken. Its name replaces the parent name unless it is empty
        // or the 全部 entry.
        if (gtModel != null && Integer.parseInt(gtModel.getId()) >= 0) {
            childId = gtModel.getId();
            selectChildId = Integer.parseInt(childId);
            if (!"全部".equals(gtModel.getName()) && !StringUtils.isEmpty(gtModel.getName())) {
                selectTypeName = gtModel.getName();
            }
        } else {
            childId = selectChildId + "";
        }
        // Parent 0 means no category, so the position is reset to 0 and the child id to 0.
        if (selectParentId == 0) {
            selectPosition = 0;
            selectChildId = 0;
        }

        // Writes the resolved selection back to the app so getSelect can restore it the next time
        // the view is built.
        App.getContext().selectedGoods.clear();
        if (selectedGoods == null) {
            selectedGoods = new HashMap<String, String>();
        }

        selectedGoods.clear();
        selectedGoods.put("GOODS_TYPE_SELECT_POSITION", selectPosition + "");
        selectedGoods.put("GOODS_TYPE_SELECT_PARENTID", selectParentId + "");
        selectedGoods.put("GOODS_TYPE_SELECT_CHILDID", selectChildId + "");
        selectedGoods.put("GOODS_TYPE_SELECT_TYPENAME", selectTypeName);
        App.getContext().setSelectedGoods(selectedGoods);
        // With no parent the request never carries a child id.
        if ("0".equals(parentId)) {
            childId = "0";
        }

        // The selected sort row index picks the sort type sent to the server.
        int type = orders[orderPopWindow.getFirstMenuAdapter()
                .getSelectedId()];

        // True when either id is non-zero. Example: parent "3", child "0" gives true.
        final boolean isSearch = ((parentId != null && !"0".equals(parentId)) || (childId != null && !"0".equals(childId)));

        // Without a session no request is sent and only the loading and refresh indicators are
        // stopped.
        if (AppSession.hasSession()) {
            // Stops cacheGoodsFragment from saving until this request's response has been loaded.
            isGoodsLoad = false;//初始化数据未加载
            HttpCallback httpCallback = new HttpCallback(this) {

                @Override
                public void onResult(ApiResponse apiResponse) {
                    total = apiResponse.getTotal();
                    isGoodsLoad = true;
                    mPullToRefreshRecyclerView.onRefreshComplete();
                    // isClear comes from the caller: true replaces the list, false appends the new
                    // page.
                    loadGoods(apiResponse.getJsonObject(), isSearch, isClear);
                    isFirstLoading = false;
                    stopLoading();
                    // 重置分类点击状态
                    categaryPopWindow.getFirstMenuAdapter()
                            .setIsItemOnClick(false);
                }

                @Override
                public void onError(int i) {
                    stopLoading();
                    initEmptyView();
                    mPullToRefreshRecyclerView.onRefreshComplete();
                }
            };
            startLoading();
            Logger.e(TAG, "GetBrandItemList indexPage=" + indexPage + ";isSearch=" + isSearch + "一级分类" + parentId + "; 二级分类" + childId + "; 排序" + type);
            ApiManager.getInstance().getGoodsList(StoreUtils.getStoreId(this.getActivity()) + "", AppSession.getUserId() + "", indexPage, parentId, childId, AppSession.getQueryParam(), type, httpCallback);
        } else {
            stopLoading();
            mPullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    /**
     * 加载商品
     *
     * @param json      数据
     * @param isSearch  是否搜索
     * @param isRefresh 是否刷新
     */
    private void loadGoods(JSONObject json, boolean isSearch, boolean isRefresh) {
        JsonParser<GoodsBean> parser = new JsonParser<GoodsBean>();
        try {
            goods = json;
            // Expects a Result member that parses as an object holding an items array. A missing
            // key raises JSONException, which the catch handles without touching the adapter.
            JSONObject result = new JSONObject(goods.getString("Result").toString());
            List<GoodsBean> brandList = parser.parseList(result.getString("items").toString(), GoodsBean.class);
            isGoodsLoad = true;
            Logger.e("记录总数" + brandList.size());
            // A refresh clears the old items first; otherwise the page is appended.
            if (isRefresh) {
                mAdapter.clearData();
            }
            mAdapter.addData(brandList);
            mWrapAdapter.notifyDataSetChanged();
            initEmptyView();
            // Saves the cache only if the category response has also been loaded.
            cacheGoodsFragment();
            categaryPopWindow.getFirstMenuAdapter().setIsItemOnClick(false);
        } catch (JSONException e) {
            mPullToRefreshRecyclerView.onRefreshComplete();
            initEmptyView();
            e.printStackTrace();
        }
    }

    private void getGoodsType() {
        if (AppSession.hasSession()) {
            // Stops cacheGoodsFragment from saving until this category response has been loaded.
            isGoodsTypeLoad = false;
            HttpCallback httpCallback = new HttpCallback(this) {

                @Override
                public void onResult(ApiResponse apiResponse) {
                    isGoodsTypeLoad = true;
                    Logger.e(TAG, "GetBrandItemList getGoodsType2 selectPosition=" + selectPosition);
                    loadGoodsType(apiResponse.getJsonObject());

                }

                @Override
                public void onError(int i) {

                }
            };
            ApiManager.getInstance().getGoodsTypes(StoreUtils.getStoreId(this.getActivity()) + "", AppSession.getUserId() + "", getResources().getString(R.string.BUSINESS_ID), httpCallback);
        }
    }

    /**
     * 加载分类
     *
     * @param json 分类数据
     */
    private void loadGoodsType(JSONObject json) {
        goodsType = json;
        JsonParser<GoodsTypeModel> parser = new JsonParser<GoodsTypeModel>();
        try {
            // Categories are read from Result.oneTypes; each one carries its own sub-types for the
            // second menu.
            JSONObject result = new JSONObject(goodsType.optString("Result").toString());
            List<GoodsTypeModel> goodsTypeList = parser.parseList(result.getString("oneTypes").toString(), GoodsTypeModel.class);
            categaryPopWindow.setFirstMenuItems(goodsTypeList, selectTypeName);
            categaryPopWindow.getFirstMenuAdapter().notifyDataSetChanged();
            cacheGoodsFragment();
            Logger.e(TAG, "GetBrandItemList loadGoodsType1 selectPosition=" + selectPosition);
            // Highlights the restored or resolved first-menu row once the rows exist.
            if (selectPosition >= 0) {
                categaryPopWindow.getFirstMenuAdapter().setSelection(selectPosition);
            }
            // Loading the categories, from the network or from the cache, also enables onRefresh.
            isFirstLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void cacheGoodsFragment() {
        // Goods and categories are always saved as one pair, so the cache never mixes in a
        // response from another load.
        if (isGoodsLoad && isGoodsTypeLoad) {
            SearchHistoryManager.getInstance(this.getActivity()).saveGoodsCache(goods, goodsType);
        }
    }

    /**
     * 初始化
     */
    public void getSelect() {
        // A non-empty map must hold all four keys as numeric strings for the position and ids, or
        // parseInt throws.
        selectedGoods = App.getContext().getSelectedGoods();
        if (selectedGoods != null && selectedGoods.size() > 0) {
            selectPosition = Integer.parseInt(selectedGoods.get("GOODS_TYPE_SELECT_POSITION"));
            selectParentId = Integer.parseInt(selectedGoods.get("GOODS_TYPE_SELECT_PARENTID"));
            selectChildId = Integer.parseInt(selectedGoods.get("GOODS_TYPE_SELECT_CHILDID"));
            selectTypeName = selectedGoods.get("GOODS_TYPE_SELECT_TYPENAME");
        } else {
            // Nothing saved: start with no row selected and no category filter.
            selectPosition = -1;
            selectParentId = 0;
            selectChildId = 0;
            selectTypeName = "";
        }
    }

    /**
     * 商品类型
     */

    private void initCategaryExpandTabView() {
        String tagText = "全部分类";
        // The tab shows the restored type name when one exists, otherwise a fixed all-categories
        // label.
        if (!StringUtils.isEmpty(selectTypeName)) {
            tagText = selectTypeName;
        }

        categoryTab = expandTabView.newTab(R.layout.expandtab_toggle_button, tagText);
        categoryTab.setBackgroundResource(R.drawable.expand_tab_left_selector);

        categaryPopWindow = new DefaultExpandPopWindow(this.getActivity(), categoryTab) {

            @Override
            public String onGetFirstMenuItemText(int position) {
                // Side effect of building a row label: a positive selected id of the first menu is
                // copied into selectPosition, which loadGoodsType later passes to setSelection.
                int cateId = GoodsFragment.this.categaryPopWindow.getFirstMenuAdapter().getSelectedId();
                if (cateId > 0) {
                    GoodsFragment.this.selectPosition = cateId;
                }
                return ((GoodsTypeModel) getFirstMenuAdapter().getItem(position)).getName();
            }

            @Override
            public void refresh() {
                // Closing a category choice reloads through onRefresh, which stays idle until the
                // first load has finished.
                GoodsFragment.this.onRefresh();

            }

            @Override
            public String onGetSecondMenuItemText(int position) {
                return ((GoodsTypeModel.SubGoodsTypeModel) getSecondMenuAdapter().getItem(position)).getName();
            }

            @Override
            public List getSecondMenuItems(Object firstMenuItem) {
                // The second menu lists the sub-types of the chosen first-menu category.
                return ((GoodsTypeModel) firstMenuItem).getSubGoodsTypes();
            }
        };
        categaryPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        categaryPopWindow.setSecondMenuEnable(true);
        categaryPopWindow.setFooterBackgroundRes1(R.drawable.shadow);
        // Registers this fragment as the tab's callback; the order tab below is added with none.
        expandTabView.addTab(categoryTab, categaryPopWindow, true, this);
    }

    /**
     * 排序
     */

    private void initOrderExpandTabView() {

        orderTab = expandTabView.newTab(R.layout.expandtab_toggle_button, "");
        orderTab.setBackgroundResource(R.drawable.expand_tab_right_selector);

        orderPopWindow = new DefaultExpandPopWindow(this.getActivity(), orderTab) {

            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);
            }

            @Override
            public void refresh() {
                // Records the sort change as an analytics event before reloading.
                MobclickAgent.onEvent(GoodsFragment.this.getActivity(), "goodsSortEvent");
                GoodsFragment.this.onRefresh();
            }
        };
        orderPopWindow.setAnimationStyle(R.style.popwin_anim_style);
        orderPopWindow.setFooterBackgroundRes1(R.drawable.shadow);
        orderPopWindow.setSecondMenuEnable(false);
        // Five rows, matching the five entries of orders. A new row needs a new orders entry, or
        // the lookup in onDataPrepare throws ArrayIndexOutOfBoundsException.
        List<String> items = Arrays.asList("默认排序", "最受喜欢", "销量优先", "价格由高到低", "价格由低到高");
        orderPopWindow.setFirstMenuItems(items, "");
        expandTabView.addTab(orderTab, orderPopWindow, false, null);
    }

    /**
     * Inflates the combined empty/footer layout once, then sets which part is visible for the
     * current adapter count.
     */
    private void initEmptyView() {
        //初始化布局
        if (rootLayout == null) {
            inflaters = LayoutInflater.from(getActivity());
            rootLayout = inflaters.inflate(R.layout.brand_all_layout, null);
        }

        if (emptyV == null)
            emptyV = rootLayout.findViewById(R.id.bran_empty_in);

        if (footerV == null)
            footerV = rootLayout.findViewById(R.id.brand_footer_in);

        // The empty view takes a full screen height, so it fills the list area below the tabs.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(getContext()));
        emptyV.setLayoutParams(lp);
        emptyV.setBackgroundColor(Color.WHITE);

        ImageView emptyIV = (ImageView) emptyV.findViewById(R.id.empty_view_iv);
        emptyIV.setImageResource(R.drawable.empty_image_product_list);

        TextView emptyTV = (TextView) emptyV.findViewById(R.id.empty_view_tv);
        emptyTV.setText("暂无相关商品,先去别的地方逛逛吧~");
        emptyTV.setTextSize(12);
        emptyTV.setTextColor(getResources().getColor(R.color.light_text_color));
        ((TextView) footerV.findViewById(R.id.none_data_tv)).setText("已全部加载完毕");

        // The footer view is added to the wrap adapter only on the first call.
        if (isRootFirst) {
            isRootFirst = false;
            mWrapAdapter.addFooterView(rootLayout);
        }
        // There are three states. With no items the empty view shows. With total 45 and 40 items
        // both are hidden. With 45 items the all-loaded footer shows.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.VISIBLE);
        } else {
            footerV.setVisibility(View.GONE);
            emptyV.setVisibility(View.GONE);
            if (mAdapter != null && mAdapter.getItemCount() >= total) {
                footerV.setVisibility(View.VISIBLE);
                emptyV.setVisibility(View.GONE);
            }
        }

        mAdapter.notifyDataSetChanged();
        mWrapAdapter.notifyDataSetChanged();

    }


    /**
     * 获取缓存信息
     */

    private void getCache() {
        // Slot 0 is given to loadGoods and slot 1 to loadGoodsType; either may be missing.
        SparseArray<JSONObject> cacheArr = SearchHistoryManager.getInstance(App.getContext()).getGoodsCache();
        if (cacheArr != null) {
            JSONObject cachedGoods = cacheArr.get(0);
            JSONObject cachedGoodsType = cacheArr.get(1);
            if (cachedGoods != null) {
                Logger.d(TAG, "getCache:" + cachedGoods.toString());
                // Replaces the list with the cached page. isGoodsTypeLoad is not set on this path,
                // so the cache is not written again.
                loadGoods(cachedGoods, false, true);
            }
            if (cachedGoodsType != null) {
                Logger.d(TAG, "getCache:" + cachedGoodsType.toString());
                Logger.e(TAG, "GetBrandItemList getCache3 selectPosition=" + selectPosition);
                loadGoodsType(cachedGoodsType);
            }
        }
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnRefresh(RefreshEvent refreshEvent) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Ignored until the first load has finished and at least one of the two responses has
        // arrived.
        if (!isFirstLoading) {
            if (isGoodsLoad || isGoodsTypeLoad) {
                onDataPrepare(true);
            }
        }
    }

    @Override
    public void refreshData() {
        // Re-enters the first-load state and reloads only the categories; onRefresh stays idle
        // until loadGoodsType clears the flag.
        isFirstLoading = true;
        Logger.d(TAG, "GetBrandItemList onResult9 refreshData=" + selectPosition + ";isFirstLoading" + isFirstLoading);
        getGoodsType();
    }

    @Override
    public void startLoading() {
        mLodingBar.setVisibility(View.VISIBLE);
        // Dims the whole activity window to 70% alpha while loading.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void stopLoading() {
        mLodingBar.setVisibility(View.GONE);
        // If a popup is still showing, the window stays dimmed and only the spinner is hidden.
        if (!categaryPopWindow.isShowing() && !orderPopWindow.isShowing()) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_search_btn:
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                startActivity(new Intent(getActivity(), ProSearchActivity.class), false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests registered under this fragment, the same object given to each
        // HttpCallback, before the base class destroys it.
        ApiManager.getInstance().cancelRequest(this);
        super.onDestroy();
    }
}
