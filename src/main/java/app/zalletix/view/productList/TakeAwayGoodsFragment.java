/*
 * Shows a store's take-away goods as a paged pull-to-refresh list, filtered by a category chosen
 * in an expandable list of first and second levels or in a grid of chips, and sorted by default,
 * sales or price. The presenter delivers the category tree to onClassLoad, which creates the
 * shared TakeAwayConfigBean and asks for the first page. After that, every category or sort change
 * rewrites that bean and reloads through getData(true), with onDataPrepare copying the page size
 * and index into it first. A collapsing app bar hides the chip grid when fully collapsed and shows
 * a one-line summary of the current category and sort in its place.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.view.ViewCompat;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.ViewStyler;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.presenter.productList.TakeAwayGoodsPresenter;
import app.zalletix.utils.StoreUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖商品列表
 */

public class TakeAwayGoodsFragment extends BaseAbsFragment<PullToRefreshListView> implements TakeAwayListView {

    @Bind(R.id.activity_take_away_goods_class_elv)
    ExpandableListView goodsClassElv;
    @Bind(R.id.fragment_take_away_tab_ll)
    AppBarLayout tabLl;
    @Bind(R.id.fragment_take_away_third_class_egv)
    GridView thirdClassEgv;
    @Bind(R.id.fragment_take_away_third_class_ll)
    LinearLayout thirdClassLl;
    @Bind(R.id.fragment_take_away_order_by_price_tv)
    DrawableCenterTextView orderByPriceTv;
    @Bind(R.id.fragment_take_away_order_by_default_tv)
    TextView fragmentTakeAwayOrderByDefaultTv;
    @Bind(R.id.fragment_take_away_order_by_sales_tv)
    DrawableCenterTextView fragmentTakeAwayOrderBySalesTv;
    @Bind(R.id.current_check_level_tv)
    DrawableCenterTextView currentCheckLevelTv;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private TakeAwayGoodsClassAdapter takeAwayGoodsClassAdapter;
    private TakeAwayGoodsPresenter presenter;
    /**
     * Holds the query state (category ids, sort, paging, customer and store) sent to the
     * presenter; it is null until onClassLoad creates it.
     */
    private TakeAwayConfigBean takeAwayConfigBean;
    private TakeAwayThirdClassAdapter takeAwayThirdClassAdapter;
    /**
     * Checked flag for each chip position, shared with TakeAwayThirdClassAdapter;
     * SparseBooleanArray.get returns false for a missing key, so unset positions draw unchecked.
     */
    private SparseBooleanArray checkThirdArray = new SparseBooleanArray();
    /**
     * Sort part of the summary label; each order method sets it.
     */
    private String currentSortName = "综合排序";
    /**
     * Category part of the summary label; it goes back to the '全部' text whenever a group is
     * expanded or a second level is chosen.
     */
    private String currentCheckLevel = "全部";
    private int verticalOffset;
    private int height;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_take_away_goods, null);
        // Views must be bound before the presenter and init() run, because the setup code reads
        // the @Bind fields directly.
        ButterKnife.bind(this, view);
        presenter = new TakeAwayGoodsPresenter(this, this);
        init();
        return view;
    }

    @Override
    public void onLastItemVisible() {
        super.onLastItemVisible();
    }

    @Override
    public void initView() {
        super.initView();
        takeAwayGoodsClassAdapter = new TakeAwayGoodsClassAdapter(getActivity());
        takeAwayGoodsClassAdapter.setOnClassSelectedListener(new TakeAwayGoodsClassAdapter.OnClassSelectedListener() {

            // Called when a first-level group is chosen: it filters on the whole group, resets the
            // sort to default and reloads from the top. When the tree has no third level, the
            // group's children are shown as chips.
            @Override
            public void onLoadFirstClassGoods(IGoodsLevelModel model, String fistLevelId) {
                // Passing '0' for the second and third levels means no narrower filter; the chips'
                // '全部' entries use the same '0' id.
                takeAwayConfigBean.createJsonItemCategoryId(fistLevelId, "0", "0");
                orderByDefault();
                showTab();
                startLoading();
                getData(true);
                // With third levels present, chips come from showThirdClass instead, so here the
                // grid is shown only for a two-level tree whose group has children.
                if (!takeAwayGoodsClassAdapter.isHasThirdLevel() && model.getChildrenCount() > 0) {
                    thirdClassLl.setVisibility(View.VISIBLE);
                    takeAwayThirdClassAdapter.setFirstLevelId(fistLevelId);
                    takeAwayThirdClassAdapter.setSecondLevelId(null);
                    List<IGoodsLevelModel> models = new ArrayList<>();
                    for (IGoodsLevelModel m : model.getChildren()) {
                        models.add(m);
                    }
                    initThirdAdapterBySecondLevelList(models);
                    // Runs after the models are replaced so getCount matches the new list, leaving
                    // the '全部' chip at position 0 checked.
                    takeAwayThirdClassAdapter.resetArray(0);
                } else {
                    thirdClassLl.setVisibility(View.GONE);
                }
            }

            // Called when a second level is picked from the expandable list; the grid is hidden
            // because no chip list is built here.
            @Override
            public void onLoadSecondClassGoods(String fistLevelId, String secondLevelId) {
                takeAwayConfigBean.createJsonItemCategoryId(fistLevelId, secondLevelId, "0");
                orderByDefault();
                showTab();
                currentCheckLevel = "全部";
                startLoading();
                getData(true);
                thirdClassLl.setVisibility(View.GONE);
            }

            // Called with a second level's children; an empty or null list hides the grid instead
            // of showing only a '全部' chip.
            @Override
            public void showThirdClass(String fistLevelIdStr, String secondlevelIdStr, List<? extends IGoodsLevelModel> childdren) {
                if (childdren != null && childdren.size() != 0) {
                    thirdClassLl.setVisibility(View.VISIBLE);
                    takeAwayThirdClassAdapter.setFirstLevelId(fistLevelIdStr);
                    takeAwayThirdClassAdapter.setSecondLevelId(secondlevelIdStr);
                    List<IGoodsLevelModel> models = new ArrayList<>();
                    for (IGoodsLevelModel m : childdren) {
                        models.add(m);
                    }
                    initThirdAdapterByThirdLevelList(secondlevelIdStr, models);
                    takeAwayThirdClassAdapter.resetArray(0);
                } else {
                    thirdClassLl.setVisibility(View.GONE);
                }
            }
        });
        // Hidden until a category with children fills the grid.
        thirdClassLl.setVisibility(View.GONE);
        goodsClassElv.setAdapter(takeAwayGoodsClassAdapter);
        // The class adapter handles group and child taps itself and reports back through the
        // listener set above.
        goodsClassElv.setOnGroupClickListener(takeAwayGoodsClassAdapter);
        goodsClassElv.setOnChildClickListener(takeAwayGoodsClassAdapter);
        // Keeps only one group open at a time: expanding a group collapses every other one and
        // resets the category label.
        goodsClassElv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                currentCheckLevel = "全部";
                showTab();
                goodsClassElv.smoothScrollToPosition(groupPosition);
                int count = goodsClassElv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {// 关闭其他分组
                        goodsClassElv.collapseGroup(i);
                    }
                }
            }
        });

        takeAwayThirdClassAdapter = new TakeAwayThirdClassAdapter(getActivity());
        thirdClassEgv.setAdapter(takeAwayThirdClassAdapter);

        TakeAwayGoodsAdapter adapter = new TakeAwayGoodsAdapter(getActivity());
        initAdapter(adapter);
        new TakeAwayGoodsLoader(getActivity(), adapter, "" + StoreUtils.getStoreId(getContext())).load();
        initTabLl();
        initEmptyView();
        setFooterViewBgColor(R.color.white);
        updateCurrentLevelTips();
        currentCheckLevelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab();
                currentCheckLevelTv.setVisibility(View.GONE);
            }
        });
        // Nested scrolling lets the list's scrolls reach the coordinating parent so they can
        // collapse or expand tabLl.
        ViewCompat.setNestedScrollingEnabled(pullToRefreshAdapterViewBase.getRefreshableView(), true);
        pullToRefreshAdapterViewBase.getRefreshableView().setFooterDividersEnabled(false);
    }

    private void initEmptyView() {
        ((ImageView) findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_product_list);
        ((TextView) findViewById(R.id.textNoneData)).setText("暂无相关商品,先去别的地方逛逛吧~");
    }

    /**
     * 展开顶部栏、显示分类并滚动到列表顶部
     */
    private void showTab() {
        // Expands the bar with animation, brings the chip grid back and hides the summary label,
        // which is only meant for the collapsed state.
        tabLl.setExpanded(true, true);
        thirdClassEgv.setVisibility(View.VISIBLE);
        currentCheckLevelTv.setVisibility(View.GONE);
        pullToRefreshAdapterViewBase.getRefreshableView().smoothScrollToPosition(0);
    }


    private void initTabLl() {
        thirdClassEgv.setFocusable(true);
        tabLl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The first child's measured height is the collapsible range. For example, with a
                // height of 300 an offset of -300 means fully collapsed, so the grid is hidden and
                // the summary label is shown.
                height = appBarLayout.getChildAt(0).getMeasuredHeight();
                TakeAwayGoodsFragment.this.verticalOffset = verticalOffset;
                if (Math.abs(verticalOffset) == height) {
                    thirdClassEgv.setVisibility(View.GONE);
                    currentCheckLevelTv.setVisibility(View.VISIBLE);
                } else {
                    thirdClassEgv.setVisibility(View.VISIBLE);
                    currentCheckLevelTv.setVisibility(View.GONE);
                }
                thirdClassEgv.setFocusableInTouchMode(true);
            }
        });
        pullToRefreshAdapterViewBase.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the list comes to rest, or starts a drag, while its first row is visible,
                // the bar is expanded again so the grid shows at the top.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                        && view.getFirstVisiblePosition() == 0) {
                    showTab();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        pullToRefreshAdapterViewBase.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger off the list collapses the bar and hides the grid. Returning
                // false leaves the touch for the list to handle as usual.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        tabLl.setExpanded(false, true);
                        thirdClassEgv.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    public void onSearch(View v) {
        startActivity(new Intent(getActivity(), TakeAwayGoodsSearchActivity.class), false);
    }

    /**
     * Marks the default label as active and sets order type 0. It does not reload; callers follow
     * it with startLoading and getData(true).
     */
    public void orderByDefault() {
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.light_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.light_text_color));
        currentSortName = "综合排序";
        takeAwayConfigBean.setOrderType(0);
        updateCurrentLevelTips();
    }

    /**
     * Order type 1 is sales. The first tap from another sort sets index 0 with the falling icon, a
     * second tap switches to index 1 with the ascending icon, and a third tap goes back to 0.
     */
    public void orderBySales(View v) {
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.light_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.light_text_color));
        currentSortName = "销量排序";
        if (takeAwayConfigBean.getOrderType() == 1) {
            if (takeAwayConfigBean.getOrderTypeIndex() == 0) {
                takeAwayConfigBean.setOrderTypeIndex(1);
                fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_ascending, 0);
            } else {
                takeAwayConfigBean.setOrderTypeIndex(0);
                fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
            }
        } else {
            takeAwayConfigBean.setOrderType(1);
            takeAwayConfigBean.setOrderTypeIndex(0);
            fragmentTakeAwayOrderBySalesTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
        }
        updateCurrentLevelTips();
    }

    /**
     * Works like orderBySales, but with order type 2 for price and the icon drawn on
     * orderByPriceTv.
     */
    public void orderByPrice(View v) {
        fragmentTakeAwayOrderByDefaultTv.setTextColor(getResources().getColor(R.color.light_text_color));
        fragmentTakeAwayOrderBySalesTv.setTextColor(getResources().getColor(R.color.light_text_color));
        orderByPriceTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        currentSortName = "价格排序";
        if (takeAwayConfigBean.getOrderType() == 2) {
            if (takeAwayConfigBean.getOrderTypeIndex() == 0) {
                takeAwayConfigBean.setOrderTypeIndex(1);
                orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_ascending, 0);
            } else {
                takeAwayConfigBean.setOrderTypeIndex(0);
                orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
            }
        } else {
            takeAwayConfigBean.setOrderType(2);
            takeAwayConfigBean.setOrderTypeIndex(0);
            orderByPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_falling, 0);
        }
        updateCurrentLevelTips();
    }

    private void updateCurrentLevelTips() {
        // For example, with no chip chosen and the default sort this reads '全部 - 综合排序'.
        currentCheckLevelTv.setText(currentCheckLevel + " - " + currentSortName);
    }

    @Override
    public void initData() {
        // Only asks for the category tree; goods are first requested from onClassLoad once the
        // tree arrives.
        presenter.loadGoodsClass(StoreUtils.getStoreId(getContext()));
    }

    @Override
    protected void onDataPrepare(boolean f) {
        // Skipped until onClassLoad has created the query, so no goods request can go out before
        // the categories are known.
        if (takeAwayConfigBean != null) {
            takeAwayConfigBean.setPageSize(getPageSize());
            takeAwayConfigBean.setPageIndex(getIndexPage());
            presenter.loadTakeAwayGoods(takeAwayConfigBean);
            updateCurrentLevelTips();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiManager.getInstance().cancelRequests(this);
        ButterKnife.unbind(this);
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onTakeAwayListLoad(List<TakeAwayGoodsBean> goodsBeen, int totalSize) {
        executeOnLoadDataSuccess(goodsBeen, totalSize, isDrawDown());
    }

    @Override
    public void setErrorView() {
        executeOnLoadDataSuccess(new ArrayList<TakeAwayGoodsBean>(), 0, isDrawDown());
    }

    @Override
    public void onClassLoad(GoodsClassBean bean) {
        // A fresh query is built on each class load, so earlier category or sort choices are
        // dropped.
        takeAwayConfigBean = new TakeAwayConfigBean();
        takeAwayGoodsClassAdapter.setData(bean, false);
        goodsClassElv.expandGroup(0);
        takeAwayGoodsClassAdapter.setGroupSelected(0, false);
        IGoodsLevelModel fistLevel = (IGoodsLevelModel) bean.getLeftBeen().get(0);
        String fistLevelId = fistLevel.getLevelId();
        takeAwayConfigBean.createJsonItemCategoryId(fistLevelId, "0", "0");
        takeAwayConfigBean.setOrderType(0);
        takeAwayConfigBean.setOrderTypeIndex(0);
        takeAwayConfigBean.setCustomerId(AppSession.getCustomerId() + "");
        takeAwayConfigBean.setPageSize(getPageSize());
        takeAwayConfigBean.setPageIndex(getIndexPage());
        takeAwayConfigBean.setStoreId(StoreUtils.getStoreId(getContext()) + "");

        presenter.loadTakeAwayGoods(takeAwayConfigBean);
        // With three levels, the chips are the third levels of the first second level; otherwise
        // they are the first group's second levels, added only if there are any.
        if (takeAwayGoodsClassAdapter.isHasThirdLevel()) { //如果有三级分类
            IGoodsLevelModel secondLevel = (IGoodsLevelModel) fistLevel.getChildren().get(0);
            List<? extends IGoodsLevelModel> thirdLevelLists = secondLevel.getChildren();
            String secondLevelId = secondLevel.getLevelId();
            takeAwayThirdClassAdapter.setFirstLevelId(fistLevelId);
            takeAwayThirdClassAdapter.setSecondLevelId(secondLevelId);
            List<IGoodsLevelModel> models = new ArrayList<>();
            for (IGoodsLevelModel m : thirdLevelLists) {
                models.add(m);
            }
            initThirdAdapterByThirdLevelList(secondLevelId, models);
        } else {
            List<? extends IGoodsLevelModel> children = fistLevel.getChildren();
            List<IGoodsLevelModel> models = new ArrayList<>();
            for (IGoodsLevelModel m : children) {
                models.add(m);
            }
            if (models.size() > 0) {
                takeAwayThirdClassAdapter.setFirstLevelId(fistLevelId);
                takeAwayThirdClassAdapter.setSecondLevelId(null);
                initThirdAdapterBySecondLevelList(models);
            }
        }
        // Runs after setModels so the checks are sized to the new chip list, with '全部' at position
        // 0 checked.
        takeAwayThirdClassAdapter.resetArray(0);
    }


    /**
     * Fills the chip grid with second levels; secondLevelId must already be null so getView casts
     * items as SecondLevelList. The list must not be empty, since its first element is read, and
     * both callers check for children first.
     */
    private void initThirdAdapterBySecondLevelList(List<IGoodsLevelModel> thirdLevelLists) {
        ViewGroup.LayoutParams layoutParams = thirdClassEgv.getLayoutParams();
        // The size is counted before '全部' is inserted. For example, 8 levels give a fixed 135dp
        // grid that scrolls, while 7 let the grid wrap its content.
        if (thirdLevelLists.size() >= 8) {
            layoutParams.height = ScreenUtils.dip2px(getActivity(), 135.0F);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        GoodsClassBean.SecondLevelList allItem = new GoodsClassBean.SecondLevelList();
        allItem.setSecondLevelId("0");
        allItem.setSecondLevelName("全部");
        // The '全部' entry is added at the front only if the list does not already start with it, so
        // it never appears twice.
        if (!thirdLevelLists.get(0).getLevelName().equals("全部")) {
            thirdLevelLists.add(0, allItem);
        }
        takeAwayThirdClassAdapter.setModels(thirdLevelLists);
    }

    /**
     * Like the second-level version, but it returns early on an empty list and builds a
     * ThirdLevelList '全部' entry tied to secondLevelId. secondLevelId must be set so getView casts
     * items as ThirdLevelList.
     */
    private void initThirdAdapterByThirdLevelList(String secondLevelId, List<IGoodsLevelModel> thirdLevelLists) {
        if (thirdLevelLists == null || thirdLevelLists.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = thirdClassEgv.getLayoutParams();
        if (thirdLevelLists.size() >= 8) {
            layoutParams.height = ScreenUtils.dip2px(getActivity(), 135.0F);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        GoodsClassBean.ThirdLevelList allItem = new GoodsClassBean.ThirdLevelList();
        allItem.setThirdLevelId("0");
        allItem.setSecondLevelIds(secondLevelId);
        allItem.setThirdLevelName("全部");
        if (!thirdLevelLists.get(0).getLevelName().equals("全部")) {
            thirdLevelLists.add(0, allItem);
        }
        takeAwayThirdClassAdapter.setModels(thirdLevelLists);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each sort tap updates the query and labels first, then shows loading and reloads, so the
     * request carries the new order. Search only opens the search screen.
     */
    @OnClick({R.id.fragment_take_away_order_by_default_tv, R.id.fragment_take_away_order_by_sales_tv, R.id.fragment_take_away_order_by_price_tv, R.id.title_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_take_away_order_by_default_tv:
                orderByDefault();
                startLoading();
                getData(true);
                break;
            case R.id.fragment_take_away_order_by_sales_tv:
                orderBySales(view);
                startLoading();
                getData(true);
                break;
            case R.id.fragment_take_away_order_by_price_tv:
                orderByPrice(view);
                startLoading();
                getData(true);
                break;
            case R.id.title_search_btn:
                onSearch(view);
                break;
            default:
                break;
        }

    }

    /**
     * Chip grid adapter. Whether secondLevelId is empty decides whether items are second or third
     * levels, and it must match the model type passed to setModels, or the casts in getView and
     * onClick fail.
     */
    public class TakeAwayThirdClassAdapter extends U1CityAdapter implements View.OnClickListener {
        private String firstLevelId;
        private String secondLevelId;

        public TakeAwayThirdClassAdapter(Context context) {
            super(context);
            resetArray(0);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        /**
         * Marks checkPos as the only checked position among the current items;
         * notifyDataSetInvalidated makes the grid redraw every chip.
         */
        public void resetArray(int checkPos) {
            for (int i = 0; i < getCount(); i++) {
                if (checkPos == i) {
                    checkThirdArray.put(i, true);
                } else {
                    checkThirdArray.put(i, false);
                }
            }
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_take_away_goods_third_class, null);
            }
            TextView valueTV = (TextView) ViewHolderUtil.get(convertView, R.id.third_class_name);
            // An empty secondLevelId means the items are second levels; otherwise they are third
            // levels of that second level.
            if (StringUtils2.isEmpty(secondLevelId)) {
                GoodsClassBean.SecondLevelList m = (GoodsClassBean.SecondLevelList) getItem(position);
                StringUtils2.setText(valueTV, m.getSecondLevelName());
            } else {
                GoodsClassBean.ThirdLevelList m = (GoodsClassBean.ThirdLevelList) getItem(position);
                StringUtils2.setText(valueTV, m.getThirdLevelName());
            }
            // The position is stored on the label so onClick can find the item without keeping the
            // row.
            valueTV.setTag(position);
            if (checkThirdArray.get(position)) {
                ViewStyler.getInstance().applyChecked(valueTV);
                valueTV.setTextColor(TakeAwayGoodsFragment.this.getResources().getColor(R.color.main_color));
            } else {
                ViewStyler.getInstance().applyUnchecked(valueTV);
                valueTV.setTextColor(TakeAwayGoodsFragment.this.getResources().getColor(R.color.normal_text_color));
            }
            valueTV.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Tapping the chip that is already checked does nothing. Any other chip narrows the
            // query, for example to (firstLevelId, chosen second id, '0') in the second-level
            // mode. It then moves the check, resets the sort to default and reloads from the first
            // page.
            int position = (int) v.getTag();
            if (!checkThirdArray.get(position)) {
                if (StringUtils2.isEmpty(secondLevelId)) {
                    GoodsClassBean.SecondLevelList m = (GoodsClassBean.SecondLevelList) getItem(position);
                    takeAwayConfigBean.createJsonItemCategoryId(firstLevelId, m.getSecondLevelId(), "0");
                    currentCheckLevel = m.getSecondLevelName();
                } else {
                    GoodsClassBean.ThirdLevelList m = (GoodsClassBean.ThirdLevelList) getItem(position);
                    takeAwayConfigBean.createJsonItemCategoryId(firstLevelId, secondLevelId, m.getThirdLevelId());
                    currentCheckLevel = m.getThirdLevelName();
                }
                updateCurrentLevelTips();
                resetArray(position);
                notifyDataSetChanged();
                takeAwayConfigBean.setOrderType(0);
                startLoading();
                orderByDefault();
                getData(true);
            }
        }
    }
}
