/*
 * Runs the goods search screen: before a query it shows the customer's saved search history and
 * hot search words, and after a query it shows paged goods results with sort buttons, a brand
 * filter drawer and, inside a shop, a category drawer. Hot words and the brand list are fetched
 * when data is first set up. Picking a word either opens a separate result screen (when storeId is
 * 0) or sets the keyword and reloads from the first page. onDataPrepare then builds each request
 * from shared fields (the text in searchCet, orderType, orderTypeIndex, jsonBrandId, parentTypeId,
 * childTypeId), choosing the shop or the general search API by isShopGoodsSearch. The history
 * panel and the results layout swap visibility through the show/hide helpers.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.callback.goods.GoodsAllBrandCallback;
import app.zalletix.model.javabean.BaseBean;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.GoodsAdapter;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.model.GoodsTypeModel;
import com.u1city.module.pulltorefresh.PullToRefreshHeadableGridView;
import com.u1city.module.widget.HeadableGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProSearchActivity extends BaseAbsActivity<PullToRefreshHeadableGridView> implements View.OnClickListener,
        GoodsSecondDrawerLayoutView.AllBrandGoods{
    private ClearEditText searchCet;
    private ClearEditText focusCet;
    private LinearLayout searchLl;
    private TextView tvCancel;
    private SearchContentAdapter searchContentAdapter;
    private View searchListFooterView;
    private LayoutInflater layoutInflater;
    private ScrollView searchScrollView;
    /**
     * Order value sent to the server, copied from orderTypes at the index of the sort button last
     * clicked.
     */
    private int orderType = 0;
    /**
     * Price direction, toggled between 0 and 1 by repeated price button clicks; onDataPrepare
     * sends it only while price sort is active.
     */
    private int orderTypeIndex = 0;
    /**
     * Set to 1 in initView when a businessId extra is present; onDataPrepare then calls
     * searchShopGoods instead of searchGoods.
     */
    private int isShopGoodsSearch = 0;//是否为店铺内商品搜索
    private int businessId = 0;
    private int parentTypeId = 0;
    private int childTypeId = 0;
    private String typeName = "";
    /**
     * Category groups for the left drawer; in shop mode initView replaces it with the goodsType
     * extra, and SearchItem indexes it by group position.
     */
    private List<GoodsTypeModel> lst = Collections.synchronizedList(new ArrayList<GoodsTypeModel>());
    /**
     * Built over the initial empty list; initCategoryListView creates a new adapter over whatever
     * lst holds by then.
     */
    private BrandItemCategoryAdapter categoryAdapter = new BrandItemCategoryAdapter(this, lst);
    private String keyWord = "";
    private ExpandableListView expandableListView;
    private LinearLayout llyt_brand_details_drawer;
    private ImageButton ibtBack;
    private ImageView ivShopCategory;
    private TextView tvTypeName;
    private HeadableGridView refreshView;
    private GoodsAllBrandCallback goodsAllBrandCallback;
    private ImageView mScrollTopIv;
    private ImageView priceSortIv;
    private GoodsSecondDrawerLayoutView secondaryDrawerLayout;
    private DrawerLayout mDrawerLayout;
    private TagFlowLayout mFlowLayout;
    private List<String> hotTitles = new ArrayList<>();
    private TextView searchTagTv;
    private TextView searchHotTv;
    private View lineV;
    private View searchEmpty;
    /**
     * Most characters a hot-word tag may show before it is cut, computed in initFlowLayout.
     */
    private int width;
    private ExactlyListView searchLv;
    /**
     * Parallel to sortBtnIds: the button at index i sends orderTypes[i], so the price button
     * (index 3) sends 1, and onDataPrepare uses orderTypes[3] to detect price sort.
     */
    private int[] orderTypes = {0, 2, 3, 1};
    private int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn, R.id.head_search_price_sort_btn};
    private RelativeLayout relativeLayout;
    /**
     * Brand filter JSON from createString; null until rightEnter first runs, and an empty string
     * when all brands are selected.
     */
    private String jsonBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate, which receives the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, R.layout.activity_pro_search, 0);
        setFilter();
    }

    /**
     * Registers the one action that onReceiveBroadCast handles.
     */
    private void setFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_GOODS_ALL_BRAND"); //刷新 选择全部品牌
        setIntentFilter(filter);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        // Pushes the brand list already held by goodsAllBrandCallback into the drawer again;
        // nothing happens if that request has not yet produced a list.
        if ("ACTION_REFRESH_GOODS_ALL_BRAND".equals(intent.getAction())) {
            if (goodsAllBrandCallback != null && goodsAllBrandCallback.getBrandList() != null) {
                secondaryDrawerLayout.setBrandList(goodsAllBrandCallback.getBrandList());
            }
        }
        super.onReceiveBroadCast(context, intent);
    }

    @Override
    public void initData() {
        getHotWord();//热词
        goodsAllBrandCallback = new GoodsAllBrandCallback(this,null);
        // The callback keeps the fetched brand list, which onReceiveBroadCast later reads.
        ApiManager.getInstance().getGoodsAllBrand(AppSession.getCustomerId() + "", "0", storeId + "", goodsAllBrandCallback);
    }


    /**
     * Read from the intent in initView; 0 sends submitted keywords to a separate result screen,
     * while a non-zero value keeps results on this screen.
     */
    private int storeId;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "商品搜索");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops requests registered with this activity so their callbacks do not run against a
        // destroyed screen.
        ApiManager.getInstance().cancelRequest(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "商品搜索");
        MobclickAgent.onResume(this);
        // Customer data is needed for search history and request ids, so it is reloaded if it was
        // lost.
        if (AppSession.customer == null)
            AppSession.initCustomer(this);
    }

    @Override
    public void initView() {
        super.initView();
        storeId = getIntent().getIntExtra("storeId", 0);
        layoutInflater = LayoutInflater.from(this);
        findViewById(R.id.custom_empty_view).setBackgroundResource(R.color.white);
        /*
        * 初始化流式布局
        * */
        initFlowLayout();

        Intent intent = this.getIntent();
        businessId = intent.getIntExtra("businessId", 0);
        ivShopCategory = (ImageView) findViewById(R.id.iv_shop_category);
        ivShopCategory.setOnClickListener(this);

        tvTypeName = (TextView) findViewById(R.id.tv_type_name);
        ibtBack = (ImageButton) this.findViewById(R.id.ibt_back);
        ibtBack.setOnClickListener(this);
        findViewById(R.id.search_hide_rl).setOnClickListener(this);

        tvCancel = (TextView) this.findViewById(R.id.title_search_cancel_tv);
        tvCancel.setOnClickListener(this);
        searchCet = (ClearEditText) findViewById(R.id.title_search_cet);
        focusCet = (ClearEditText) findViewById(R.id.title_search_focus_cet);
        searchCet.setOnEditorActionListener(onEditorActionListener);
        searchCet.setOnClickListener(this);
        // In shop mode, focus swaps the back and category buttons for Cancel; otherwise it opens
        // the history and hot-word panel.
        searchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.debug(BaseActivity.TAG, "onFocusChange=" + v + ";=" + hasFocus);
                if (hasFocus) {
                    if (businessId > 0) {
                        tvCancel.setVisibility(View.VISIBLE);
                        ibtBack.setVisibility(View.GONE);
                        ivShopCategory.setVisibility(View.GONE);
                    } else {
                        showSearchContent();
                    }
                }
            }
        });

        // A press shows the history panel. Focusability is restored here because clicking
        // search_hide_rl turns it off. Returning false lets the edit text keep its normal touch
        // handling.
        searchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.debug(BaseActivity.TAG, "onFocusChange event if=" + event.getAction());

                    showSearchContent();

                }
                searchCet.setFocusableInTouchMode(true);
                Logger.debug(BaseActivity.TAG, "onFocusChange event if---------------->=" + event.getAction());
                searchCet.setFocusable(true);

                return false;
            }
        });

        refreshView = pullToRefreshAdapterViewBase.getRefreshableView();

        searchEmpty = findViewById(R.id.search_empty);
        // Placed on top and made to consume every touch, so views beneath it get no taps while it
        // is showing.
        searchEmpty.bringToFront();
        searchEmpty.setClickable(false);
        searchEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        searchScrollView = (ScrollView) findViewById(R.id.search_scrollView);
        searchLv = (ExactlyListView) findViewById(R.id.activity_search_lv);
        searchListFooterView = layoutInflater.inflate(R.layout.item_searchclear, null);
        searchListFooterView.findViewById(R.id.ll_searchclear).setOnClickListener(this);
        // The footer holds the clear-history button; showSearchContent hides it when there is no
        // history.
        searchLv.addFooterView(searchListFooterView);
        searchContentAdapter = new SearchContentAdapter(this);
        searchContentAdapter.setOnClickListener(onClickListener);
        searchLv.setAdapter(searchContentAdapter);
        searchLl = (LinearLayout) findViewById(R.id.activity_search_ll);
        lineV = findViewById(R.id.line);

        // Initial focus fires the focus listener above, so the screen opens either in shop title
        // mode or with the history panel showing.
        searchCet.requestFocus();

        // A 2dp spacer header above the goods grid.
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, ScreenUtils.dip2px(this, 2.0F)));
        refreshView.addHeaderView(view);
        adapter = new GoodsAdapter(this);
        ((GoodsAdapter) adapter).setGoodsType(6);
        refreshView.setAdapter(adapter);
        initEmptyView();
        initDrawerLayout();

        initSortButton();
        setFooterViewBgColor(R.color.background_color);

        //店铺内商品搜索
        if (businessId > 0) {
            parentTypeId = intent.getIntExtra("parentTypeId", 0);
            childTypeId = intent.getIntExtra("childTypeId", 0);
            typeName = intent.getStringExtra("typeName");
            keyWord = intent.getStringExtra("keyWord");
            lst = (List<GoodsTypeModel>) getIntent().getSerializableExtra("goodsType");
            isShopGoodsSearch = 1;
            ibtBack.setVisibility(View.VISIBLE);
            ivShopCategory.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            if (!StringUtils2.isEmpty(typeName)) {
                tvTypeName.setVisibility(View.VISIBLE);
                // The prefix is five characters long, which matches the 5 passed with the
                // highlight colour.
                tvTypeName.setText(SpanUtils.colorText("当前分类：" + typeName, "#f5463f", 5));
            }
            if (!StringUtils2.isEmpty(keyWord)) {
                searchCet.setText(keyWord);
            }
            initCategoryListView();
        }
        mScrollTopIv = (ImageView) findViewById(R.id.scroll_top_iv);
        mScrollTopIv.setOnClickListener(this);
        CenterNavigator.bindScrollTop(pullToRefreshAdapterViewBase, mScrollTopIv);

        // Without a store the hint invites searching shops as well as goods.
        if (storeId == 0) {
            searchCet.setHint("搜索商品或店铺");
        }
    }

    //初始化流式布局
    private void initFlowLayout() {
        searchTagTv = (TextView) findViewById(R.id.search_tag_tv);

        searchHotTv = (TextView) findViewById(R.id.hot_tv);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.search_flow_layout);
        // Available characters equal (screen pixels - 30) divided by 13dp in pixels; for example a
        // 1080px screen at density 3 gives 1050 / 39 = 26.
        width = (ScreenUtils.getScreenWidth(this) - 30) / ScreenUtils.dip2px(this, 13.0F);
    }

    private void setFlowLayoutData() {
        // With no hot words the tag area and its title and divider are hidden.
        if (hotTitles.size() > 0) {
            showFlowLayout();//显示
            mFlowLayout.setAdapter(new TagAdapter<String>(hotTitles) {
                @Override
                public View getView(TagFlowLayout parent, int position, Object o) {
                    String str = ((String) o);
                    Logger.debug(BaseActivity.TAG, "width=" + width);
                    // A word of width characters or more is cut to width - 1 characters plus
                    // "..."; with width 26, a 30-character word shows 25 characters and the
                    // ellipsis.
                    if (str.length() >= width) {
                        str = str.substring(0, width - 1) + "...";
                    }
                    TextView mTextView = (TextView) layoutInflater.inflate(R.layout.item_flow_layout, mFlowLayout, false);
                    ViewStyler.getInstance().applyTagStyle(mTextView);
                    mTextView.setText(str);
                    return mTextView;
                }
            });
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // A tapped hot word is saved to history (only with a loaded customer), then
                    // either opens the result screen or searches here and hides the overlay.
                    String keyWord = hotTitles.get(position);
                    if (AppSession.customer != null) {
                        SearchHistoryManager.getInstance(ProSearchActivity.this).saveKeyword(keyWord, AppSession.getCustomerId());
                    }
                    if (storeId == 0) {
                        CenterNavigator.startSearchResult(ProSearchActivity.this, keyWord);
                    } else {
                        setSearch(keyWord);
                        allHide();
                    }
                    return true;
                }
            });
        } else hideFlowLayout();//隐藏
    }

    //显示
    private void showFlowLayout() {
        searchHotTv.setVisibility(View.VISIBLE);
        lineV.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.VISIBLE);
    }

    //隐藏
    private void hideFlowLayout() {
        searchHotTv.setVisibility(View.GONE);
        lineV.setVisibility(View.GONE);
        mFlowLayout.setVisibility(View.GONE);
    }

    //初始化右侧抽屉布局view
    private void initDrawerLayout() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        relativeLayout = (RelativeLayout) findViewById(R.id.activity_search_right_layout);
        secondaryDrawerLayout = new GoodsSecondDrawerLayoutView(this, relativeLayout,this);
        // Kept locked closed so it cannot be swiped open; the brand button unlocks it and other
        // sort buttons lock it again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    private void initEmptyView() {
        ((ImageView) this.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) this.findViewById(R.id.empty_view_tv)).setText("没找到合适的商品，换个其他词试试吧～");
    }

    @Override
    protected void viewHandler() {
        super.viewHandler();
    }

    private LinearLayout sortTypeLl;
    private View sortTypeBorderView;

    private void initSortButton() {
        sortTypeLl = (LinearLayout) findViewById(R.id.head_search_sort_type_ll);
        sortTypeBorderView = findViewById(R.id.head_search_sort_type_border_view);
        TextView ordinarySortBtn = (TextView) this.findViewById(R.id.head_search_ordinary_sort_btn);
        TextView likeSortBtn = (TextView) this.findViewById(R.id.head_search_like_sort_btn);
        TextView salingSortBtn = (TextView) this.findViewById(R.id.head_search_saling_sort_btn);
        TextView priceSortBtn = (TextView) this.findViewById(R.id.head_search_price_sort_btn);
        TextView likeBrandBtn = (TextView) this.findViewById(R.id.head_search_like_brand_btn);
        priceSortIv = (ImageView) findViewById(R.id.head_search_price_sort_drawable_iv);

        if (businessId > 0) {
            likeSortBtn.setVisibility(View.GONE);
        }
        if (!StoreUtils.isRedTheme()) {
            ordinarySortBtn.setTextColor(getResources().getColor(R.color.main_color));
        }

        ordinarySortBtn.setOnClickListener(sortBtnClickListener);
        likeSortBtn.setOnClickListener(sortBtnClickListener);
        salingSortBtn.setOnClickListener(sortBtnClickListener);
        priceSortBtn.setOnClickListener(sortBtnClickListener);
        likeBrandBtn.setOnClickListener(sortBtnClickListener);
        likeBrandBtn.setVisibility(View.GONE);

    }

    /**
     * Toggles the brand drawer; rightEnter uses this to close it after the filter is confirmed.
     */
    private void showDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(relativeLayout)) {
            mDrawerLayout.closeDrawer(relativeLayout);
        } else {
            mDrawerLayout.openDrawer(relativeLayout);
        }
    }

    private View.OnClickListener sortBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each sort click restarts loading from the first page.
            setFirstLoading(true);

            int id = v.getId();
            if (StoreUtils.isRedTheme()) {
                ((TextView) v).setTextColor(Color.parseColor("#f94d4d"));
            } else {
                ((TextView) v).setTextColor(getResources().getColor(R.color.main_color));
            }
            // Sets orderType from the matching index and resets the colour of every other sort
            // button. The brand button is not in sortBtnIds, so clicking it leaves orderType
            // unchanged.
            for (int i = 0; i < sortBtnIds.length; i++) {
                if (id == sortBtnIds[i]) {
                    orderType = orderTypes[i];
                } else {
                    ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
                }
            }
            // The first price click after any other button only selects price sort, keeping the
            // current direction; each later consecutive price click flips it. Example: price
            // (index stays 0), price (index 1, ascending icon), price (index 0, falling icon).
            if (id != R.id.head_search_price_sort_btn) {
                isSortPriceFirstClick = true;
            }
            if (id == R.id.head_search_price_sort_btn) {
                if (isSortPriceFirstClick) {
                    isSortPriceFirstClick = false;
                } else if (orderTypeIndex == 0) {
                    orderTypeIndex = 1;
                    priceSortIv.setImageResource(R.drawable.btn_ascending);
                } else {
                    orderTypeIndex = 0;
                    priceSortIv.setImageResource(R.drawable.btn_falling);
                }
            }
            // The brand button only opens the drawer, and rightEnter reloads later. Any other
            // button closes and locks the drawer, then reloads.
            if (id == R.id.head_search_like_brand_btn) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showDrawerLayout();
            } else {
                ((TextView) findViewById(R.id.head_search_like_brand_btn)).setTextColor(getResources().getColor(R.color.normal_text_color));
                if (mDrawerLayout.isDrawerOpen(relativeLayout)) {
                    mDrawerLayout.closeDrawer(relativeLayout);
                }
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getData(true);
            }
        }
    };
    /**
     * True until the price button has been clicked once since the last other sort button.
     */
    private boolean isSortPriceFirstClick = true;

    /**
     * The keyword goes into the box because onDataPrepare reads it from there. Focus moves to
     * focusCet so searchCet loses it, then loading restarts from page one.
     */
    private void setSearch(String keyword) {
        this.keyWord = keyword;
        searchCet.setText(keyWord);
        focusCet.requestFocus();
        setFirstLoading(true);
        getData(true);
    }

    private void getHotWord() {
        // Appends each hotSearchWord to hotTitles, builds the tags, then refreshes the history
        // panel, which picks hot words or the empty view. On error nothing changes, so hotTitles
        // stays as it was.
        ApiManager.getInstance().getHotSearchWords(AppSession.getCustomerId(), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse baseAnalysis) throws Exception {
                Logger.debug(BaseActivity.TAG, "Hot baseAnalysis=" + baseAnalysis);
                JSONArray jsonArray = baseAnalysis.getResultJson().getJSONArray("hotSearchWordList");
                JSONObject jsonObject;
                String hotSearchWord;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    hotSearchWord = jsonObject.getString("hotSearchWord");
                    hotTitles.add(hotSearchWord);
                }

                setFlowLayoutData();

                showSearchContent();

            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // Any data load first swaps the history panel for the results layout and hides the
        // keyboard.
        hideSearchContent();
        // No request is sent unless the user is logged in.
        if (AppSession.isLogin()) {
            int finalOrderTypeIndex;
            // Direction is sent only for price sort: orderType 1 with index 1 sends 1, while
            // orderType 2 always sends 0.
            finalOrderTypeIndex = (orderType == orderTypes[3]) ? orderTypeIndex : 0;
            Logger.debug(TAG, "orderType:" + orderType + " -- finalOrderTypeIndex:" + finalOrderTypeIndex);
            // The box text overrides whatever keyword a caller stored, so the box is the real
            // query source.
            keyWord = searchCet.getText().toString();
            HttpCallback callback = new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Parses the localItems array into goods and passes the server total to the
                    // base class for paging.
                    JsonParser<GoodsBean> jsonParser = new JsonParser<GoodsBean>();
                    try {
                        List<GoodsBean> list = jsonParser.parseList(response.getStringFromResult("localItems"),
                                GoodsBean.class);
                        executeOnLoadDataSuccess(list, response.getTotal(), isRefresh);
                    } catch (JSONException e) {
                        // On a parse failure the pull-to-refresh indicator is stopped so it does
                        // not spin forever.
                        e.printStackTrace();
                        ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase)
                                .onRefreshComplete();
                    }
                }

                @Override
                public void onError(int errorType) {
                    ((PullToRefreshHeadableGridView) pullToRefreshAdapterViewBase)
                            .onRefreshComplete();
                }
            };
            // Pages hold 20 items; indexPage comes from the base class.
            if (isShopGoodsSearch == 0)
                ApiManager
                        .getInstance()
                        .searchGoods(AppSession.getCustomerId() + "", AppSession.getAreaCode(this), keyWord, indexPage, 20,
                                orderType, finalOrderTypeIndex, jsonBrandId, "", 0, storeId,
                                callback);
            else
                ApiManager
                        .getInstance()
                        .searchShopGoods(AppSession.getCustomerId() + "", businessId, keyWord,
                                indexPage, 20, orderType, finalOrderTypeIndex, parentTypeId,
                                childTypeId, callback);
        }

    }

    /**
     * A typed search clears any category filter and hides its label before reloading from page
     * one.
     */
    private void startSearch(String keyWord) {
        if (AppSession.customer != null) {
            SearchHistoryManager.getInstance(this).saveKeyword(keyWord,
                    AppSession.getCustomerId());
        }
        this.keyWord = keyWord;
        parentTypeId = 0;
        childTypeId = 0;
        typeName = "";
        tvTypeName.setVisibility(View.GONE);
        setFirstLoading(true);
        getData(true);
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Logger.debug(BaseActivity.TAG, "onFocusChange onEditorAction1:" + actionId + ";tv=" + v.getId() + ";tag" + v.getTag());

            // Acts on the IME send action or the Enter key. Text is submitted only outside shop
            // mode: with no store it opens the result screen untrimmed, otherwise it searches here
            // trimmed. allHide runs on every editor action, and returning false keeps the default
            // action handling.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                searchCet.setFocusable(true);
                searchCet.requestFocus();

                if (!StringUtils2.isEmpty(searchCet.getText().toString())) {
                    if (isShopGoodsSearch == 0) {
                        if (storeId == 0) {
                            CenterNavigator.startSearchResult(ProSearchActivity.this, searchCet.getText().toString());
                        } else
                            startSearch(searchCet.getText().toString().trim());
                    }
                }
            }
            allHide();
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftInputFromWindow();

    }

    private void keyBoradHandler(View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInputFromWindow() {

        // The keyboard is hidden only when the input method reports it is active.
        InputMethodManager mInputMethodManager = (InputMethodManager) searchCet.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(searchCet.getApplicationWindowToken(), 0);

        }
    }

    @Override
    public View onGetView(int positon, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Reloads history for a loaded customer; without one, the adapter keeps its previous data.
     * Saved history shows the list and clear footer; with none, hot words show if present,
     * otherwise the empty view.
     */
    private void showSearchContent() {
        searchScrollView.setVisibility(View.VISIBLE);
        searchLv.setVisibility(View.VISIBLE);
        searchLl.setVisibility(View.GONE);
        if (AppSession.customer != null) {
            ArrayList<BaseBean> history = SearchHistoryManager.getInstance(this).getKeywords(
                    AppSession.getCustomerId());
            searchContentAdapter.setData(history);

        }

        if (searchContentAdapter.getData() != null && searchContentAdapter.getData().size() > 0) {
            searchListFooterView.setVisibility(View.VISIBLE);
            searchEmpty.setVisibility(View.GONE);
            searchTagTv.setVisibility(View.VISIBLE);

        } else {
            searchTagTv.setVisibility(View.GONE);
            searchListFooterView.setVisibility(View.GONE);
            if (hotTitles.size() == 0) {
                showEmpty();

                hideFlowLayout();
            } else {
                hideEmpty();

                showFlowLayout();
            }
        }

    }

    private void hideSearchContent() {
        searchLv.setVisibility(View.GONE);
        searchLl.setVisibility(View.VISIBLE);
        hideSoftInputFromWindow();
    }

    /**
     * The empty view lives in the results layout, so that layout is shown while the history scroll
     * view is hidden.
     */
    private void showEmpty() {
        searchLl.setVisibility(View.VISIBLE);
        searchEmpty.setVisibility(View.VISIBLE);
        searchScrollView.setVisibility(View.GONE);
    }


    private void hideEmpty() {
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the empty view and the history panel, exposing the results layout behind them.
     */
    private void allHide() {
        searchEmpty.setVisibility(View.GONE);
        searchScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scroll_top_iv:
                // Scrolls to the top, then jumps there, and hides the button until the bound
                // scroll listener shows it again.
                refreshView.smoothScrollToPosition(0);
                refreshView.setSelection(0);
                mScrollTopIv.setVisibility(View.GONE);
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_shop_category:
                hideSoftInputFromWindow();
                if (mDrawerLayout != null) {
                    // Opens the left drawer, which holds the shop category list.
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }

                break;
            case R.id.title_search_cancel_tv:
                // In shop mode Cancel leaves the search box and restores the title buttons;
                // elsewhere it closes the screen.
                if (businessId > 0) {
                    tvCancel.setVisibility(View.GONE);
                    ivShopCategory.setVisibility(View.VISIBLE);
                    ibtBack.setVisibility(View.VISIBLE);
                    hideSoftInputFromWindow();
                    searchCet.clearFocus();
                } else
                    finishAnimation();
                break;
            case R.id.search_hide_rl:
                // Taps outside the box make it unfocusable; the box's touch listener turns focus
                // back on.
                searchCet.setFocusable(false);
                break;
            case R.id.ll_searchclear:
                // Clears both the list on screen and the stored keywords, then redraws so hot
                // words or the empty view take over.
                searchContentAdapter.clear();
                if (AppSession.customer != null) {
                    SearchHistoryManager.getInstance(this).clearKeywords(AppSession.getCustomerId());
                }
                showSearchContent();
                break;
        }
    }

    /**
     * 点击搜索
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The row position comes from a view tag set by SearchContentAdapter.
            int position = (Integer) v.getTag(R.id.tag_position);
            BaseBean bean = (BaseBean) searchContentAdapter.getItem(position);
            if (bean != null) {
                String word = bean.getContent();
                if (AppSession.customer != null) {
                    SearchHistoryManager.getInstance(ProSearchActivity.this).saveKeyword(word, AppSession.getCustomerId());
                }
                // With no store, the result screen takes over and the overlay is left as it is.
                if (storeId == 0) {
                    CenterNavigator.startSearchResult(ProSearchActivity.this, word);
                    return;
                }
                setSearch(word);
            }
            allHide();
        }
    };

    private void initCategoryListView() {
        try {
            expandableListView = (ExpandableListView) findViewById(R.id.left_drawer);
            llyt_brand_details_drawer = (LinearLayout) findViewById(R.id.llyt_brand_details_drawer);
            //隐藏箭头
            expandableListView.setGroupIndicator(null);
            //设置列表项单击的监听器

            expandableListView
                    .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v,
                                                    int groupPosition, int childPosition, long id) {
                            SearchItem(groupPosition, childPosition);
                            return false;
                        }
                    });

            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    // A group click passes -1, so SearchItem treats it as a parent-only choice.
                    SearchItem(groupPosition, -1);
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        categoryAdapter = new BrandItemCategoryAdapter(this, lst);
        expandableListView.setAdapter(categoryAdapter);
    }

    /**
     * A child choice sets both ids and loads; the label takes the child's name unless it is "全部",
     * then keeps the parent's. A group tap loads only when the parent's total is 0 or less,
     * resetting childTypeId; otherwise the group just expands.
     */
    private void SearchItem(int groupPosition, int childPosition) {

        if (groupPosition > -1) {
            GoodsTypeModel parentObj = lst.get(groupPosition);
            if (parentObj != null) {
                // Category ids arrive as strings; Integer.parseInt throws NumberFormatException if
                // one is not numeric.
                parentTypeId = Integer.parseInt(parentObj.getId());
                typeName = parentObj.getName();
                if (childPosition > -1 && parentObj.getSubGoodsTypes() != null && parentObj.getSubGoodsTypes().size() > 0) {
                    GoodsTypeModel.SubGoodsTypeModel childObj = (GoodsTypeModel.SubGoodsTypeModel) parentObj.getSubGoodsTypes().get(childPosition);
                    childTypeId = Integer.parseInt(childObj.getId());
                    if (!childObj.getName().equals("全部")) {
                        typeName = childObj.getName();
                    }
                    tvTypeName.setVisibility(View.VISIBLE);
                    tvTypeName.setText(SpanUtils.colorText("当前分类：" + typeName, "#f5463f", 5));
                    getData(true);
                } else if (parentObj.getTotal() <= 0) {
                    childTypeId = 0;
                    tvTypeName.setVisibility(View.VISIBLE);
                    tvTypeName.setText(SpanUtils.colorText("当前分类：" + typeName, "#f5463f", 5));
                    getData(true);
                }

            }
        }
    }

    //抽屉右侧
    @Override
    public void rightEnter() {
        // Drawer confirm: all brands means no brand filter, otherwise the checked brands are sent.
        // The toggle closes the open drawer, then loading restarts.
        if (secondaryDrawerLayout.isAllBrandSelected()) {
            jsonBrandId = "";
        } else {
            jsonBrandId = createString();
        }
        Logger.debug(TAG, "rightEnter jsonBrandId==>" + jsonBrandId);
        showDrawerLayout();
        setFirstLoading(true);
        getData(true);
    }

    /**
     * Checked brands 12 and 7 give {"BrandInfo": [{"BrandId":"12"},{"BrandId":"7"}]}, with the
     * trailing comma turned into "]}". With none checked, no comma is found and "" is returned.
     */
    private String createString() {
        String jsonBrandId = "";
        if (!secondaryDrawerLayout.isAllBrandSelected()) {
            StringBuffer secondaryBuffer = new StringBuffer();
            GoodsSecondDrawerLayoutView.SpinnerAdapter adapter = secondaryDrawerLayout.getAdapter();
            GoodsAllBrandBean brandBean;
            if (adapter != null) {
                int adapterGoodsCount = adapter.getCount();
                for (int i = 0; i < adapterGoodsCount; i++) {
                    brandBean = (GoodsAllBrandBean) adapter.getItem(i);
                    if (secondaryDrawerLayout.isAllBrandSelected()) {
                        brandBean.setChecked(true);
                    }
                    if (brandBean.isChecked())
                        secondaryBuffer.append("{\"BrandId\":\"" + brandBean.getBrandId() + "\"},");
                    if (secondaryDrawerLayout.isAllBrandSelected()) {
                        brandBean.setChecked(false);
                    }
                }
            }
            // Only the last comma is replaced, closing the array and the outer object in one step.
            int last = secondaryBuffer.lastIndexOf(",");
            if (-1 != last) {
                secondaryBuffer.replace(last, last + 1, "]}");
                jsonBrandId = "{\"BrandInfo\": [" + secondaryBuffer.toString();
            }
            Logger.debug(TAG, "secondaryBuffer=" + "{\"BrandInfo\": [" + secondaryBuffer.toString());
        }
        return jsonBrandId;
    }
}
