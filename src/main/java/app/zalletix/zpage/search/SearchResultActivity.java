/*
 * Shows product search results for one keyword in a two-column staggered grid, with sort and
 * category controls, a search box with live suggestions, and a "for you" recommendation list used
 * when a keyword search finds nothing. A keyword search, a suggestion pick or a sort or filter
 * change first resets the shared fields sortType, mCode and isSearch, then requests the first page
 * through getData(true). onDataPrepare turns those fields into a GoodsSearchModule and asks
 * SearchPresenter for both goods and filter categories. The two callbacks, onGoodsListSuccess and
 * onFilterSuccess, can arrive in either order, so each re-runs dealCategoryVisible on the shared
 * state. Cart additions report back through addShopCartSuccess, and when isBuyNowGoods is true
 * they go on to an order check and the confirm-order screen.
 */
package app.zalletix.zpage.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.BusinessCommon;
import app.zalletix.common.Constants;
import app.zalletix.common.RecycleViewScrollToTopHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.more.MoreProductAdapter;
import app.zalletix.presenter.confirmorder.ConfirmPresenter;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmView;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.search.SearchContact;
import app.zalletix.presenter.search.SearchPresenter;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.presenter.shopcart.AddShopCartView;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.ScreeningControls;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.view.controls.SearchNewLayout;
import app.zalletix.view.customeview.pop.FilterPop;
import app.zalletix.zpage.active.GoodCommentUtil;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationFooter;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the view for search results, suggestion clicks, add-to-cart results and order-check
 * results, on top of the paged refresh list from BaseRefreshRecActvity.
 */
public class SearchResultActivity extends BaseRefreshRecActvity implements SearchContact.View, SearchLenovoLayout.OnSearchItemClickListener, AddShopCartView, ConfirmView {
    @BindView(R.id.iv_go_top)
    ImageView iv_go_top;
    @BindView(R.id.search_new_layout)
    SearchNewLayout search_layout;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.sc_goods)
    ScreeningControls sc_goods;
    @BindView(R.id.ll_layout_search_lenovo)
    SearchLenovoLayout layout_search_lenovo;
    @BindView(R.id.forYContainer)
    LinearLayout forYContainer;

    @BindView(R.id.customEmptyView)
    RelativeLayout customEmptyView;
    @BindView(app.zalletix.draleria.R.id.ll_root)
    LinearLayout ll_root;
    @BindView(app.zalletix.draleria.R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_empty_click)
    TextView tv_empty_click;
    @BindView(app.zalletix.draleria.R.id.iv_empty)
    ImageView iv_empty;

    /**
     * Links recyclerView to the go-top button; built in dealScrollerToTop, and its timer is
     * cancelled in onDestroy.
     */
    private RecycleViewScrollToTopHelper recycleViewScrollToTopHelper;
    private MoreProductAdapter productAdapter;

    private SearchPresenter searchPresenter;
    /**
     * Intent extra key for the keyword; all three start methods set it.
     */
    public static final String  COMMODITYNAME = "commodityName";
    public static final String  STOREID = "storeId";
    /**
     * Current keyword; replaced by each typed search or suggestion pick and sent with every goods
     * and filter request and with the pause analytics event.
     */
    private String commodityName = "";

    /**
     * Backing list handed to MoreProductAdapter.
     */
    private List<CategoryCommoditiesResult.ListBean> data = new ArrayList<>();

    /**
     * Selected filter category code; empty or null means no category filter, and any non-empty
     * value stops dealCategoryVisible from rebuilding the category list.
     */
    private String mCode;

    /**
     * Read once in onCreate from Constants and sent with every goods search.
     */
    private String storeId;
    private FilterPop popupWindow;
    //是否需要立即购买
    private boolean isBuyNowGoods = false;

    /**
     * Opens a plain keyword search; the similar flag then defaults to false and supplierId to
     * null.
     */
    public static void start(Context context, String commodityName) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(COMMODITYNAME, commodityName);
        context.startActivity(intent);
    }

    /**
     * With isSimilar true, initView hides the sort and filter bar and shows the similar-goods
     * title instead.
     */
    public static void start(Context context, String commodityName,boolean isSimilar) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(COMMODITYNAME, commodityName);
        intent.putExtra("similar",isSimilar);
        context.startActivity(intent);
    }

    /**
     * The supplier id is added to each goods search and filter request, limiting results to that
     * supplier.
     */
    public static void startFromSupplier(Context context, String commodityName,String supplierId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(COMMODITYNAME, commodityName);
        intent.putExtra("supplierId", supplierId);
        context.startActivity(intent);
    }

    private boolean isOpenPop = false;

    /**
     * Items from the latest goods response, kept only so dealCategoryVisible can count them.
     */
    private List<CategoryCommoditiesResult.ListBean> searchCommodities;
    /**
     * Categories from the latest getFilter response; null until the first one arrives.
     */
    private List<CategoryFilterBean> filterBeanList;
    private boolean isFirst = true;
    /**
     * One of "", "sales", "priceUp" or "priceDown"; only literals are assigned, so the switch in
     * onDataPrepare never sees null.
     */
    private String sortType = "";

    private ConfirmPresenter mConfirmPresenter;
    /**
     * Module from the last buy-now order check, handed to the confirm screen in orderCheck.
     */
    private ConfirmSubmitModule shopSubmitMoudle;
    private boolean isSimilar= false;
    /**
     * True when results come from a keyword (search box or suggestion) and false after a sort or
     * filter change; only a keyword search falls back to recommendations when empty.
     */
    private boolean isSearch = true;
    /**
     * Must run after recyclerView and iv_go_top are available, so initView calls it last.
     */
    private void dealScrollerToTop() {
            recycleViewScrollToTopHelper = new RecycleViewScrollToTopHelper(recyclerView, iv_go_top, false);
    }

    /**
     * Waits 500 ms on a timer, then on the main thread reloads the cart count only when the
     * event's flag is true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartEvent.RefreshCartNum event) {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (event.isRefreshCartNum) {
                getShoppingCartNum();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout-loading onCreate overload; supplierId stays null
        // unless startFromSupplier was used.
        commodityName = getIntent().getStringExtra(COMMODITYNAME);
        storeId = Constants.getStoreId();
        isSimilar = getIntent().getBooleanExtra("similar",false);
        supplierId = getIntent().getStringExtra("supplierId");
        onCreate(savedInstanceState, R.layout.activity_search_result, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers for the cart-count events handled by onEvent.
        RxBus.getDefault().register(this);
        DecorationFooter footer = new DecorationFooter(this);
        footer.setIsShowNoDataDes(true);
        smartRefreshLayout.setRefreshFooter(footer);
        tv_empty.setText("抱歉，没有符合条件的商品~");
        iv_empty.setImageResource(R.drawable.img_default_commodity);
        tv_empty_click.setVisibility(View.GONE);
        search_layout.setHintText("搜索商品");
        search_layout.setText(commodityName);
        layout_search_lenovo.setOnSearchItemClickListener(this);
        searchPresenter = new SearchPresenter(this);
        // Only the add-cart presenter goes into the presenters list; the search and confirm
        // presenters are held in fields instead.
        AddShopCartPresenter addShopCartPresenter = new AddShopCartPresenter(this,this);
        mConfirmPresenter = new ConfirmPresenter(this, this);
        presenters.add(addShopCartPresenter);
        getShoppingCartNum();
        productAdapter = new MoreProductAdapter(data);
        // The decoration below splits columns by span-index parity, matching two columns.
        initGridAdapter(productAdapter, 2, 1);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.background_color));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Offsets in dp: outer edges get 10, the inner side of each column 5, so the gap
                // between columns is 5 + 5 = 10, equal to the outer margins.
                int sideLeft = Decoration.getDp10();
                int space = Decoration.getDp15();

                int staggeredOne = Decoration.getDp5();

                 StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Example: an item in span 0 gets left 10 dp and right 5 dp; one in span 1 gets
                // left 5 dp and right 10 dp; both get 10 dp below.
                if (layoutParams.getSpanIndex() % 2 == 0) {
                    outRect.left = sideLeft;
                    outRect.right = staggeredOne;
                } else {
                    outRect.left = staggeredOne;
                    outRect.right = sideLeft;
                }

                outRect.bottom = sideLeft;
                // The span index of a staggered item is known only after layout and can change
                // when items shift, so the decorations are invalidated after this pass to
                // recompute offsets when it has changed.
                int spanIndex = layoutParams.getSpanIndex();
                view.post(() -> {
                    if (layoutParams.getSpanIndex() != spanIndex) {
                        recyclerView.invalidateItemDecorations();
                    }
                });
            }
        });
        initListener();
        // Similar-goods mode has no sort or filter bar.
        if(isSimilar){
            sc_goods.setVisibility(View.GONE);
            search_layout.showSimilarTitle();
        }
        dealScrollerToTop();
    }



    /**
     * Exposes the cart view inside the search bar to callers.
     */
    public View getSpikeShop() {
        return search_layout.getShopCart();
    }

    /**
     * Skips the request when logged out or when the search bar has no count text view;
     * BusinessCommon writes the count into that view.
     */
    public void getShoppingCartNum() {
        //未登录，不调购物车数量接口
        if (!Constants.getLoginStatus()) {
            return;
        }
        if (search_layout!=null && search_layout.getCartNumText() != null) {
            new BusinessCommon().getShopCarNum(search_layout.getCartNumText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page timer here; onPause ends it with the current keyword attached.
        BPSDK.getInstance().startTrack("search_result");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the end-track call is skipped and only the stack trace is
        // printed.
        try {
            jsonObject.put("搜索关键字", commodityName);
            BPSDK.getInstance().endTrack("search_result",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks guard against onDestroy running before initView created these objects.
        if (productAdapter != null) {
            productAdapter.removeListener();
        }
        if (recycleViewScrollToTopHelper != null) {
            recycleViewScrollToTopHelper.cancelTimer();
        }
    }

    private void initListener() {
        // Each sort or filter choice reloads from page one with isSearch false, so an empty result
        // shows the plain empty view rather than recommendations.
        sc_goods.setListener(new ScreeningControls.OnScreeningChangeListener() {
            @Override
            public void onFilterClick(String code) {
                    // Picking a category clears any sort, so category and sort are never combined
                    // from this path.
                    sortType = "";
                    mCode = code;
                    isSearch = false;
                    getData(true);
            }

            @Override
            public void onSaleClick() {
                sortType = "sales";
                isSearch = false;
                getData(true);
            }
            @Override
            public void onPriceClick(boolean up) {
                // Traced: up true gives "priceDown", which onDataPrepare sends as descending
                // commodityPrice; up false gives ascending.
                sortType = up ? "priceDown" : "priceUp";
                isSearch = false;
                getData(true);
            }
        });
        search_layout.setOnSearchListener(new SearchNewLayout.OnSearchListener() {
            @Override
            public void onSearch(String keyWord) {
                sortType = "";
                mCode = "";
                isSearch = true;
                layout_search_lenovo.setVisibility(View.GONE);
                forYContainer.setVisibility(View.GONE);
                commodityName = keyWord;
                adapter.removeAllHeaderView();
                sc_goods.setScreeningVisible();
                getData(true);
                searchPresenter.getFilter(keyWord, supplierId, "");
            }

            @Override
            public void onBackClick() {
                finish();
            }

            // Cart refresh events go out before the cart page opens, so it starts with current
            // data.
            @Override
            public void onCartClick() {
                BPSDK.getInstance().track(SearchResultActivity.this, "searchResult_cart_click");
                RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
                RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                UIHelper.startShopSecondPage(SearchResultActivity.this);
            }

            // isSetEidt is true only while onSearchItemClick sets the text itself, so that change
            // does not reopen the suggestion list.
            @Override
            public void onSearchTextChanged(String charSequence) {
                if(!isSetEidt) {
                    forYContainer.setVisibility(View.GONE);
                    layout_search_lenovo.setVisibility(View.VISIBLE);
                    layout_search_lenovo.search(charSequence);
                }
            }
        });
    }

    @Override
    protected void setOnNetWorkClick() {
        getData(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    private List<CategoryCommoditiesResult.ListBean> forYData;

    /**
     * 获取为你推荐的商品数据
     */
    private void getForYData() {
            // Does nothing when the recommendation switch is off; the empty view from showEmpty
            // then stays.
            if (!Constants.getForYouSwitch()) {
                return;
            }

            // Asks for the first page of the store and channel's top sellers with no category.
            HashMap<String, Object> params = MapFactory.ofObjectMap();
            params.put("storeId", Constants.getStoreId());
            params.put("channelId", Constants.getChannelId());
            params.put("associateCategoryCode", "");
            params.put("pageIndex", 1);
            params.put("pageSize", CommodityRequest.pageSize);

            NetFactory.SERVICE_API.geTopSalesCommodity(params).subscribe(new BaseObserver<CategoryCommoditiesResult>() {
                @Override
                public void onNext(CategoryCommoditiesResult model) {
                    super.onNext(model);
                    if (model == null || ListUtils.isEmpty(model.getList())) {
                        return;
                    }
                        CommodityRequest commodityRequest = new CommodityRequest();
                        // Merges review data into the top sellers; on failure the raw top-seller
                        // list is used instead.
                        commodityRequest.getGoodComments(new BaseObserver<CategoryCommoditiesResult>() {
                            @Override
                            public void onNext(CategoryCommoditiesResult s) {
                                super.onNext(s);
                                CategoryCommoditiesResult result = GoodCommentUtil.dealForUAndGoodCommentData(model, s);
                                forYData = result.getList();
                                // The list replaces the empty view only if that view is still
                                // showing; otherwise it is kept in forYData for the next empty
                                // keyword search.
                                if (customEmptyView.getVisibility() == View.VISIBLE) {

                                    customEmptyView.setVisibility(View.GONE);
                                    forYContainer.setVisibility(View.VISIBLE);
                                    executeOnLoadDataSuccess(forYData, 0, true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Falls back to the unmerged list when the review request fails.
                                forYData = model.getList();
                                if (customEmptyView.getVisibility() == View.VISIBLE) {
                                    customEmptyView.setVisibility(View.GONE);
                                    forYContainer.setVisibility(View.VISIBLE);
                                    executeOnLoadDataSuccess(forYData, 0, true);
                                }
                            }
                        });
                }
            });
        }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        GoodsSearchModule module = new GoodsSearchModule();
        module.setCommodityName(commodityName);
        module.setStoreId(storeId);
        module.setPageSize(pageSize);
        module.setPageIndex(indexPage);
        module.setCategoryCode(mCode);
        if(!StringUtils.isEmpty(supplierId)){
            module.setSupplierId(supplierId);
        }
        List<String> list = new ArrayList<>();
        switch (sortType) {
            case "sales":
                list.add("salesNum");
                module.setDescs(list);
                break;
            case "priceUp":
                list.add("commodityPrice");
                module.setAscs(list);
                break;
            case "priceDown":
                list.add("commodityPrice");
                module.setDescs(list);
                break;
        }

        // Goods and filters are requested together, and the footer's no-more-data state is reset
        // so paging can continue for the new query.
        searchPresenter.getGoodsList(module, this);
        searchPresenter.getFilter(commodityName,supplierId, "");
        smartRefreshLayout.resetNoMoreData();
    }

    private boolean isSetEidt = false;

    private String supplierId;

    /**
     * Resets the go-top button only after a refresh, not after loading another page.
     */
    private void clearGoTopView() {
        if (recycleViewScrollToTopHelper != null && isDrawDown) {
            recycleViewScrollToTopHelper.clearState();
        }
    }

    /**
     * Empty page on refresh: a keyword search shows recommendations (cached, or fetched while the
     * empty view shows), while a sort or filter change shows the empty view. Empty page on
     * load-more: no-more-data is marked only if earlier pages exist. A non-empty page hides
     * recommendations and shows the results.
     */
    @Override
    public void onGoodsListSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {
        totalCount = categoryCommoditiesResult.getTotal();
        this.searchCommodities = categoryCommoditiesResult.getList();
        // Runs before the empty check, so the category thresholds also see an empty page.
        dealCategoryVisible();
        if (categoryCommoditiesResult.getList() == null || categoryCommoditiesResult.getList().size() == 0) {
            if (isDrawDown) {
                if(isSearch){
                    sc_goods.setVisibility(View.GONE);
                    // First empty keyword search: the empty view shows at once and getForYData
                    // swaps it out when recommendations arrive.
                    if (ListUtils.isEmpty(forYData)) {
                        showEmpty();
                        getForYData();
                    } else {
                        forYContainer.setVisibility(View.VISIBLE);
                        executeOnLoadDataSuccess(forYData, 0, true);
                    }
                }else {
                    showEmpty();
                }
            } else {
                // Empty later page: the footer is marked no-more-data only when the list already
                // has items.
                if (ListUtils.isEmpty(adapter.getData())){
                }
                else
                    finishLoadMoreWithNoMoreData();
                return;
            }
            clearGoTopView();
            return;
        }
        forYContainer.setVisibility(View.GONE);
        executeOnLoadDataSuccess(categoryCommoditiesResult.getList(), totalCount, isDrawDown);
        smartRefreshLayout.setEnableLoadMore(true);
        isCanForeLoad = true;
        // A refresh replaces the list, so the view returns to the first item.
        if (isDrawDown) {
            recyclerView.scrollToPosition(0);
            clearGoTopView();
        }
    }


    /**
     * Replaces the text and image that initView set on the empty view.
     */
    private void showEmpty(){
        forYContainer.setVisibility(View.GONE);
        customEmptyView.setVisibility(View.VISIBLE);
        tv_empty.setText("暂无数据");
        iv_empty.setImageResource(R.drawable.img_default_network);
    }

    @Override
    public void onSolIdSuccess(String solutionId) {

    }

    /**
     * Hides categories, then shows them only when there are at least 4 items and 2 categories.
     * Example on refresh: 5 items with 3 categories shows them, 3 items does not. On load-more the
     * new page and the adapter's items are added: 2 + 2 = 4 with 2 categories shows them. With a
     * category selected it returns early and leaves the list as is.
     */
    private void dealCategoryVisible() {
        if (!StringUtils.isEmpty(mCode)) {
            return;
        }
        sc_goods.hideCategory();
        if (isDrawDown) {
            if (!ListUtils.isEmpty(searchCommodities) && !ListUtils.isEmpty(filterBeanList) && searchCommodities.size() >= 4 && filterBeanList.size() >= 2) {
                sc_goods.setCategoryData(filterBeanList);
            }
        } else {
            int size = 0;
            if (!ListUtils.isEmpty(searchCommodities)) {
                size += searchCommodities.size();

            }
            if (!ListUtils.isEmpty(adapter.getData())) {
                size += adapter.getData().size();
            }
            if (!ListUtils.isEmpty(filterBeanList) && size >= 4 && filterBeanList.size() >= 2) {
                sc_goods.setCategoryData(filterBeanList);
            }
        }

    }

    @Override
    public void onFilterSuccess(List<CategoryFilterBean> filterBeanList) {
        // Filters may arrive before or after the goods, so both callbacks re-run the visibility
        // check.
        this.filterBeanList = filterBeanList;
        dealCategoryVisible();
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    protected void setOnRetryClick() {

    }

    /**
     * Stops the loading dialog and finishes the refresh or load so the spinner ends; the error
     * text is not shown.
     */
    @Override
    public void onError(String error) {
        hintLoading();
        executeOnLoadFinish();
    }

    @Override
    public void onSearchItemClick(SearchSuggestResult searchSuggestResult) {
        // Non-zero page type opens that page through link type 8 with the suggestion's page id;
        // zero runs a keyword search like onSearch.
        if(searchSuggestResult.getPageType()!=0){
            DecorationEntity.DecorationDetail decorationDetail = new DecorationEntity.DecorationDetail();
            decorationDetail.setLinkType(8);
            decorationDetail.setLinkValue(searchSuggestResult.getPageId());
            DecorationClickProxy.getInstance().jumpByLinkType(this,decorationDetail);
        }else {
            commodityName = searchSuggestResult.getKeyWord();
            // The flag is raised around setText so onSearchTextChanged does not treat the
            // programmatic text as typing.
            isSetEidt = true;
            search_layout.setText(commodityName);
            isSetEidt = false;
            adapter.removeAllHeaderView();
            mCode = "";
            sortType = "";
            isSearch = true;
            sc_goods.setScreeningVisible();
            getData(true);
        }
    }






    @Override
    public void addShopCartSuccess(AddShopBeanRequest result) {
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
        if (isBuyNowGoods) {
            List<String> stringList = new ArrayList<>();
            stringList.add(result.getId());
            ConfirmSubmitModule confirmSubmitModule = new ConfirmSubmitModule();
            confirmSubmitModule.setItemIds(stringList);

            if (StringUtils.isEmpty(App.getContext().addressId)) {
                ToastUtils.init().show("您还没有当前位置的收货地址哦");
                return;
            }
            confirmSubmitModule.setAddressId(App.getContext().addressId);
            confirmSubmitModule.setDeliveryType(3);
            confirmSubmitModule.setLat(App.getContext().customerLat + "");
            confirmSubmitModule.setLng(App.getContext().customerLng + "");
            confirmSubmitModule.setStoreId(App.getContext().storeId);
            // Kept so orderCheck can pass the same module to the confirm screen.
            shopSubmitMoudle = confirmSubmitModule;

            mConfirmPresenter.checkOrder(confirmSubmitModule);
            isBuyNowGoods = false;
        } else {
            // A toast and list refresh happen only when the response carries an item id; the count
            // reloads either way.
            if (!StringUtils.isEmpty(result.getId())) {
                RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
                RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
                ToastUtils.init().show("添加成功！");
            }
            getShoppingCartNum();
        }
    }

    @Override
    public void orderCheck(List<ConfirmShopBean> shopSubmitBeen, String storeId, boolean isHaveCustomOrder) {
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        ConfirmDataProxy.getInstance().putConfirmData(shopSubmitBeen.get(0));
        intent.putExtra("module", shopSubmitMoudle);
        intent.putExtra("confirmType", "addCart");
        startActivity(intent);
    }
}
