/*
 * Runs a goods category screen with category, brand and supplier tabs over one pull-to-refresh
 * list, a left first-level list and a supplier grid. onCreateView binds the views, registers with
 * EventBus, attaches the presenter, requests the category tree and builds the indicator and
 * content helpers; loadCategoryData then stores the tree in goodsBean and selects entry 0. Tab
 * changes come in through typeTopListener, which swaps visibility and, for brands, starts
 * page-based loading whose responses arrive in loadBrandData. goodsBean and leftPosition are the
 * shared selection read by the left list, the tabs, the empty-state button and
 * onMessageEventMainThread, which turns main-thread GoodsMessageEvent posts into navigation to
 * brand and goods-list screens.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ViewStyler;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBrandBean;
import app.zalletix.presenter.productList.GoodsListPresenter;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.menu.MenuView;
import app.zalletix.view.productList.supplier.GoodsClassSupplierView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.Logger;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for both the top tab indicator and the left
 * category list, so all three feed the same selection state held below.
 */
public class GoodsClassFragment extends BaseFragment implements GoodsCategoryIndicator.TopIndicatorListener, GoodsLeftIndicator.LeftItemListener, IGoodsView<GoodsClassBean, GoodsClassBrandBean> {

    private static final String TAG = "GoodsClassFragment";

    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToGoodsShowRcy;

    @Bind(R.id.fragment_goods_operate_ll)
    View operateLl;

    @Bind(R.id.fragment_goods_new_type_rl)
    View categoryIndicatorRl;

    @Bind(R.id.fragment_goods_new_type_Tv)
    TextView typeTv;              //  分类

    @Bind(R.id.fragment_goods_new_type_indicator_v)
    View typeIndicator;

    @Bind(R.id.fragment_goods_new_brand_rl)
    View brandIndicatorRl;

    @Bind(R.id.fragment_goods_new_brand_Tv)
    TextView brandTv;            //  品牌

    @Bind(R.id.fragment_goods_new_brand_indicator_v)
    View brandIndicator;

    @Bind(R.id.fragment_goods_supplier_rl)
    View supplierIndicatorRl;

    @Bind(R.id.fragment_goods_supplier_Tv)
    TextView supplierTv;      //  供应商

    @Bind(R.id.fragment_goods_supplier_indicator_v)
    View supplierIndicator;

    @Bind(R.id.fragment_goods_new_lv)
    ListView leftLv;            //  一级列表

    @Bind(R.id.pb_loading)
    ProgressBar pB;//加载图标

    @Bind(R.id.title_search_btn)
    Button searchBtn;//搜索

    @Bind(R.id.title_search_rl)
    View searchRl;//搜索

    @Bind(R.id.fragment_goods_new_rl)
    View firstRl;//二级列表布局

    @Bind(R.id.goods_category_empty_rl)
    View emptyRl;//无分类布局

    @Bind(R.id.goods_category_empty_bt)
    Button emptyBtn;//点击

    @Bind(R.id.activity_shop_guide_goods_egv)//供应商
            GridView supplierGv;

    @Bind(R.id.mMenuView)
    MenuView mMenuView;

    private GoodsCategoryIndicator topIndicator;

    private GoodsLeftIndicator leftIndicator;

    private GoodsClassShowView classShowView;

    private GoodsBrandView brandView;

    private GoodsClassSupplierView supplierView;

    private GoodsListPresenter presenter;

    /**
     * Last category tree received; stays null until loadCategoryData gets non-null data, and
     * typeTopListener returns early while it is null.
     */
    private GoodsClassBean goodsBean;

    /**
     * Index into goodsBean.getLeftBeen() of the selected first-level entry; set only by
     * onLeftItemClick and read by the category tab, the event handler and the empty-state button.
     */
    private int leftPosition;

    /**
     * Advertisement data for the selected entry, rebuilt on each selection; when picUrl is empty
     * it is a fresh BaseModel with nothing set.
     */
    private BaseModel model;

    /**
     * Total brand count from the last brand response; pull-up compares it with indexPage *
     * pageSize to decide whether another page exists.
     */
    private int total;

    /**
     * One-based brand page number, reset to 1 by pull-down and by opening the brand tab.
     */
    private int indexPage = 1;

    /**
     * Brands per page. With total 14: 1*6<14 loads page 2, 2*6=12<14 loads page 3, then 3*6=18 is
     * not below 14 and paging stops.
     */
    private static final int pageSize = 6;

    /**
     * Set true only just before a pull-up request for a further page, and false for first-page
     * loads or when no page is left; handed to brandView.setData with each response.
     */
    private boolean isDown;//上拉加载下拉刷新
    /**
     * true 为门店 false为总店
     */
    private boolean mIsStore = true;


    public GoodsClassFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_goods_class, null);
        ButterKnife.bind(this, v);
        // onCreateView can run again for the same fragment after onDestroyView, while
        // unregistering waits until onDestroy, so the check avoids registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // attachView runs on every new view so the reused presenter reports to the current view's
        // widgets.
        if (presenter == null)
            presenter = new GoodsListPresenter();

        presenter.attachView(this);

        // The request depends on mIsStore, so setmIsStore has to be called before the view is
        // created; the result is handled by loadCategoryData.
        presenter.loadCategoryList(0, 1, mIsStore);

        initTopIndicator();

        initLeftIndicator();

        initTitle();

        initShowGoodsView();

        return v;
    }

    /**
     * Sets up the shared recycler. The pull listeners drive brand paging. The category, brand and
     * supplier views are created again for each new view.
     */
    private void initShowGoodsView() {
        // One RecyclerView is handed to both the category and the brand view, which
        // typeTopListener switches between with show().
        RecyclerView rcv = mPullToGoodsShowRcy.getRefreshableView();

        mPullToGoodsShowRcy.setFooterLayout(new GoodsFooterLayout(getActivity()));

        mPullToGoodsShowRcy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.debug(TAG, "GetBrandItemList" + " onPullUpToRefresh" + " 下拉刷新");
                // Pull-down always reloads page 1 with isDown false; the store id is sent as a
                // string.
                indexPage = 1;
                isDown = false;
                presenter.loadBrandList("" + StoreUtils.getStoreId(getContext()), indexPage, pageSize, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Requests another page only while the pages loaded so far hold fewer than total;
                // otherwise the pull is completed here, because no response will arrive to call
                // onRefreshComplete.
                if (indexPage * pageSize < total) {
                    indexPage++;
                    isDown = true;
                    presenter.loadBrandList("" + StoreUtils.getStoreId(getContext()), indexPage, pageSize, 0);
                } else {
                    isDown = false;
                    mPullToGoodsShowRcy.onRefreshComplete();
                }

                Logger.debug(TAG, "GetBrandItemList onPullUpToRefresh" + " 上拉加载" + "indexPage=" + indexPage + ";total=" + total);

            }
        });

        if (classShowView == null)
            classShowView = new GoodsClassShowView(getActivity(), rcv);
        // Category content is shown by default; the pull mode is left as inflated until a tab
        // switch sets it.
        classShowView.show();

        if (brandView == null)
            brandView = new GoodsBrandView(getActivity(), rcv);

        if (supplierView == null) {
            if (Build.VERSION.SDK_INT >= 16) {
                supplierGv.getColumnWidth();

                supplierView = new GoodsClassSupplierView(this, supplierGv);
            } else {
                supplierView = new GoodsClassSupplierView(this, supplierGv);
            }
        }

    }


    /**
     * Swaps the plain search button for the search bar, whose click goes to onClick, and styles
     * the bar's background through ViewStyler.
     */
    private void initTitle() {

        searchBtn.setVisibility(View.GONE);
        searchRl.setVisibility(View.VISIBLE);

        ViewStyler.getInstance().applyBackground(searchRl, Color.parseColor("#ececec"), 100);
    }

    /**
     * Business type picks which tabs appear: 2 hides the whole bar, 3 shows category and brand, 5
     * category and supplier, 6 all three; any other value leaves the inflated visibility. The
     * supplier grid starts hidden for every type.
     */
    private void initTopIndicator() {
        supplierGv.setVisibility(View.GONE);
        switch (StoreUtils.getBusinessType()) {
            case 2:
                operateLl.setVisibility(View.GONE);

                break;

            case 3:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.GONE);

                break;

            case 5:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.GONE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);
                break;

            case 6:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);

                break;

        }

        // Created again for each new view. The listener is re-attached on every call.
        if (topIndicator == null)
            topIndicator = new GoodsCategoryIndicator(getActivity(), typeTv, typeIndicator,
                    brandTv, brandIndicator, categoryIndicatorRl, brandIndicatorRl, supplierIndicatorRl, supplierTv, supplierIndicator);

        topIndicator.setTopIndicatorListener(this);
    }

    /**
     * Same pattern as the top indicator: created once per view and made to report clicks to
     * onLeftItemClick.
     */
    private void initLeftIndicator() {
        if (leftIndicator == null)
            leftIndicator = new GoodsLeftIndicator(getActivity(), leftLv);

        leftIndicator.setLeftItemListener(this);
    }


    /**
     * Page-statistics start, paired with the end call in onPause under the same page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(),"商品分类");
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(),"商品分类");
    }

    /**
     * Unregisters from EventBus here rather than in onDestroyView, matching the isRegistered guard
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tabs are told apart by their label text; any label other than the category and brand ones
     * falls through to the supplier branch.
     */
    @Override
    public void typeTopListener(String s) {
        if ("分类".equals(s)) {
            supplierGv.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);

            firstRl.setVisibility(View.VISIBLE);
            // The brand tab's empty state (setEmptyView) hid the button and replaced the text.
            emptyBtn.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无分类");

            // Category content does not page, so pulling is turned off; the brand tab turns it
            // back on with Mode.BOTH.
            mPullToGoodsShowRcy.setMode(PullToRefreshBase.Mode.DISABLED);
            classShowView.show();

            // If categories have not arrived yet, the tab is shown but its content and empty state
            // stay as they were.
            if (goodsBean == null) return;
            Logger.debug(TAG, "setData00000=" + leftPosition + ";secondList=" + ((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getChildren());

            String picUrl = ((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getPicUrl();

            model = new BaseModel();
            if (!StringUtils2.isEmpty(picUrl)) {
                model.setLinkId(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getLinkId());
                model.setPicUrl(picUrl);
                model.setType(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getAdvertisementType());

            }

            // Same binding as onLeftItemClick, repeated so that returning from another tab
            // restores the selected entry's children.
            classShowView.setData(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getChildren(), ((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getIsThirdLevel(), model);

            // With no children the empty layout replaces the list, and its button leads to the
            // full category screen for this entry.
            if (((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getChildren().size() > 0) {
                emptyRl.setVisibility(View.GONE);
                mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
            } else {
                emptyRl.setVisibility(View.VISIBLE);
                mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
            }

        } else if ("品牌".equals(s)) {

            emptyRl.setVisibility(View.GONE);
            supplierGv.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);

            // The left-hand category list is hidden for brands, and brand loading restarts at page
            // 1 each time the tab is opened.
            firstRl.setVisibility(View.GONE);
            mPullToGoodsShowRcy.setMode(PullToRefreshBase.Mode.BOTH);
            brandView.show();

            indexPage = 1;
            isDown = false;
            presenter.loadBrandList("" + StoreUtils.getStoreId(getContext()), indexPage, pageSize, 0);

        } else {//供应商
            // Supplier content uses the separate grid, so the recycler and the category list are
            // hidden and no brand or category request is made.
            supplierGv.setVisibility(View.VISIBLE);

            emptyRl.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);

            firstRl.setVisibility(View.GONE);
            supplierView.show();
        }


    }


    /**
     * Binds the children of entry position to the category view; it needs goodsBean to be set,
     * which holds when called from loadCategoryData or from the left list that loadCategoryData
     * fills.
     */
    @Override
    public void onLeftItemClick(int position) {
        Logger.debug(TAG, "setData0--id--=" + position + ((IGoodsLevelModel) goodsBean.getLeftBeen().get(position)).getLevelId());
        leftPosition = position;

        final List subList = ((IGoodsLevelModel) goodsBean.getLeftBeen().get(position)).getChildren();

        String picUrl = ((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getPicUrl();
        model = new BaseModel();
        if (!StringUtils2.isEmpty(picUrl)) {
            model.setLinkId(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getLinkId());
            model.setPicUrl(picUrl);
            model.setType(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getAdvertisementType());

        }

        classShowView.setData(subList, ((IGoodsLevelModel) goodsBean.getLeftBeen().get(position)).getIsThirdLevel(), model);
        if (subList.size() > 0) {
            emptyRl.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        }
    }


    /**
     * Null data keeps the previous tree and selection; the progress bar is hidden either way.
     */
    @Override
    public void loadCategoryData(GoodsClassBean data, int state) {
        hideProgress(0);
        Logger.debug(TAG, "----------------getItemCategoryList-------1------>" + data);
        if (data != null) {
            goodsBean = data;

            leftIndicator.setData(data.getLeftBeen());
            leftIndicator.notifyDataSetChanged();

            // Selects the first entry automatically when the left list is non-empty.
            if (data.getLeftBeen().size() > 0)
                onLeftItemClick(0);

        }
    }


    /**
     * total is refreshed from every response, so paging follows the latest count. An empty or
     * missing brand list switches to the empty layout, and in every case the progress bar and the
     * pull state are finished.
     */
    @Override
    public void loadBrandData(GoodsClassBrandBean data, int state) {
        String isShowBrandName = "";
        Logger.debug(TAG, "loadBrandData onPullUpToRefresh" + " 上拉加载" + "indexPage=" + indexPage + ";total=" + total);
        if (data != null) {
            total = data.getTotal();
            List<GoodsClassBrandBean.GoodsBrandBean> brandBeen = data.getBrandClassList();
            isShowBrandName = data.getIsShowBrandName();
            if (brandBeen != null) {
                brandView.setShowBrandName(isShowBrandName);
                brandView.setData(brandBeen, isDown, total);
                if (brandBeen.size() == 0) setEmptyView();
            } else {
                setEmptyView();
            }

        }

        hideProgress(0);
        mPullToGoodsShowRcy.onRefreshComplete();
    }

    /**
     * Reuses the category empty layout for brands. Its button belongs to the category flow, so it
     * is hidden and the text is replaced; the category tab puts both back.
     */
    private void setEmptyView() {
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);

        findViewById(R.id.goods_category_empty_bt).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无品牌");
    }


    /**
     * An entry at position 15 with showMore "1" opens the all-brands screen for its first-level
     * class, using class id "0" when the tag is "其他"; any other entry opens that brand's page with
     * the store id, or 0 when mIsStore is false. Null does nothing.
     */
    private void brandItemClick(GoodsClassBrandBean.GoodsBrandBean.BrandList brandBean) {
        if (brandBean != null) {
            String otherTag = brandBean.getOtherTag();
            if (15 == brandBean.getPosition() && "1".equals(brandBean.getShowMore())) {
                String firstClassId = brandBean.getFirstClassId();
                if (!StringUtils2.isEmpty(otherTag) && "其他".equals(otherTag)) firstClassId = "0";
                Intent intent = new Intent(getActivity(), GoodsBrandAllActivity.class);
                intent.putExtra("BrandClassId", firstClassId);
                intent.putExtra("BrandName", otherTag);
                startActivity(intent, false);
            } else {
                Intent   brandIntent = new Intent(getActivity(), BrandPrefectureRcyActivity.class);
                brandIntent.putExtra("isBrand", "brand");
                brandIntent.putExtra("CURRENT_BRAND_ID", NumberParser.parse(brandBean.getBrandId()));
                brandIntent.putExtra("CURRENT_BRAND_STOREID", mIsStore ? StoreUtils.getStoreId(getActivity()) : 0);
                startActivity(brandIntent, false);
            }


        }


    }


    @Override
    public void toast(String msg, int state) {

    }

    /**
     * Only toggles visibility and ignores state, so overlapping requests share one indicator.
     */
    @Override
    public void showProgress(int state) {
        pB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(int state) {
        pB.setVisibility(View.GONE);
    }

    /**
     * Errors only stop the progress bar and any pull in progress; nothing is shown, since toast
     * does nothing.
     */
    @Override
    public void loadDataError(Throwable e, int state) {
        hideProgress(state);
        mPullToGoodsShowRcy.onRefreshComplete();
    }

    @Override
    public void loadDataCommon(Object dataBean) {

    }

    /**
     * Runs on the main thread because it touches views and starts activities. State 0 opens the
     * all-brands screen without extras, 1 opens a brand, 2 opens the goods list for a third-level
     * item of the selected entry; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(GoodsMessageEvent messageEvent) {
        Logger.debug(TAG, "二级分类按钮 messageEvent-->" + messageEvent.getState());
        if (messageEvent == null) return;

        if (messageEvent.getState() == 0) {
            startActivity(new Intent(getActivity(), GoodsBrandAllActivity.class), false);
        } else if (1 == messageEvent.getState()) {
            brandItemClick(messageEvent.getBrandList());
        } else if (2 == messageEvent.getState()) {

            IGoodsLevelModel model = (IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition);

            String   thirdId;
            String thirdName;
            // Three-level events carry the item itself; otherwise the item is taken from the
            // selected entry's children at the event's position.
            if (messageEvent.isThreeLevel()) {
                GoodsClassBean.ThirdLevelList level = (GoodsClassBean.ThirdLevelList) messageEvent.getThreeLevelList();

                thirdId = level.getThirdLevelId();
                thirdName = level.getLevelName();


            } else {
                IGoodsLevelModel thirdModel = (IGoodsLevelModel) model.getChildren().get(messageEvent.getPosition());
                thirdId = thirdModel.getLevelId();
                thirdName = thirdModel.getLevelName();

            }


            // The store id is sent only in store mode; otherwise 0.
            int store = 0;
            if (mIsStore) {
                store = StoreUtils.getStoreId(getActivity());
            }

            CenterNavigator.openGoodsList(getActivity(), thirdId, thirdName, 2, store, "");
        }
    }

    /**
     * Handles the three views that the view binder gives click listeners, switching on their ids.
     */
    @OnClick({R.id.title_search_rl, R.id.goods_category_empty_bt, R.id.mRlytBack})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlytBack:
                getActivity().finish();
                break;
            case R.id.goods_category_empty_bt://跳转到分类列表展示
                // Uses the currently selected first-level entry, so the button opens the category
                // screen for the entry whose children were empty, with second and third level ids
                // "0".
                IGoodsLevelModel model1 = (IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition);
                if (model1 != null) {
                    Intent intent = new Intent(getActivity(), GoodsCategoryLevelActivity.class);

                    intent.putExtra("firstLevelId",
                            model1.getLevelId());
                    intent.putExtra("secondLevelId", "0");
                    intent.putExtra("threeLevelId", "0");
                    intent.putExtra("firstLevelName",
                            model1.getLevelName());
                    intent.putExtra("comeFrom", 13);

                    startActivity(intent, false);
                }
                break;
            case R.id.title_search_rl:
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                startActivity(new Intent(getActivity(), ProSearchActivity.class), false);
                break;
        }
    }


    /**
     * Releases the view references. The presenter stays on the fragment and is reused in
     * onCreateView; the indicators and show views are created again there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        classShowView = null;
        brandView = null;
        supplierView = null;
        topIndicator = null;
        leftIndicator = null;
    }

    /**
     * Returns this for chaining after construction; it must be set before onCreateView, which
     * passes it to loadCategoryList.
     */
    public GoodsClassFragment setmIsStore(boolean mIsStore) {
        this.mIsStore = mIsStore;
        return this;
    }
}
