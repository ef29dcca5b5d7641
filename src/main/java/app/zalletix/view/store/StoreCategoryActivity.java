/*
 * Shows stores grouped by category. It reads the category ids from the intent, asks the presenter
 * for sub-categories, and builds one pager page per category after a leading "全部" entry. The
 * TabLayout is linked to the ViewPager, and a dropdown frame toggles a full-screen PopupWindow
 * holding a StoreCategoryDownView grid of the same list. A pick in that grid returns as a
 * CategorySelectEvent on the EventBus, which moves the pager and closes the popup. isShowingPop,
 * mPop and mList are shared by the click handler, the event handler and the popup's own listener,
 * so all three must keep them in step.
 */
package app.zalletix.view.store;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.CategorySelectEvent;
import app.zalletix.center.CenterNavigator;
import app.zalletix.presenter.store.StoreCategoryPresenterImpl;
import app.zalletix.store.StoreContract;
import app.zalletix.store.model.StoreCategoryModel;
import app.zalletix.view.store.adapter.StoreCategoryAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mvp.BaseCallBack;
import com.ixsavo.RequestParams;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreCategoryActivity extends BaseActivity {

    /*分类Ids*/
    public static final String PARAMS_CATEGORY = "categoryIds";

    /**
     * Sent as CategoryIds in the request and also stored on the leading "全部" entry; holds "0" when
     * the intent carries no value.
     */
    private String categoryIds;
    private StoreCategoryAdapter mAdapter;
    /**
     * True while the dropdown popup is on screen. The toggle reads it to choose between opening
     * and closing, and each path that dismisses mPop resets it.
     */
    private boolean isShowingPop = false;
    /**
     * Replaced by a new PopupWindow each time initPopupWindow runs, so the grid highlight matches
     * the page that is current when it opens.
     */
    private PopupWindow mPop;

    @Bind(R.id.tab_linear_layout)LinearLayout tabLinearLayout;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.mFlDown)
    FrameLayout mFlDown;
    @Bind(R.id.mPageShop)
    ViewPager mPageShop;
    @Bind(R.id.mTvTab)
    TextView mTvTab;


    private StoreContract.StoreCategoryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_shop_new, R.layout.title_default);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onReceiveEventBus never
        // receives the grid's selections.
        EventBus.getDefault().register(this);

        mPresenter = new StoreCategoryPresenterImpl(this);
        categoryIds = getIntent().getStringExtra(PARAMS_CATEGORY);
        // An absent or empty extra falls back to "0", which is then sent as CategoryIds and stored
        // on the leading entry.
        if (StringUtils2.isEmpty(categoryIds)) {
            categoryIds = "0";
        }
        initTitle();
        getData();
    }

    private void initTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("店铺分类");
        ImageView shareIv = (ImageView) findViewById(R.id.iv_share);
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setImageResource(R.drawable.ic_search_b);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*跳转搜索*/
                CenterNavigator.startSearch(StoreCategoryActivity.this,2);
            }
        });
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    /**
     * Tab entries in pager order. Index 0 is the added "全部" entry and index i+1 is the server's
     * item i, so a pager position indexes this list directly. onClick and the dropdown grid both
     * rely on that.
     */
    List<StoreCategoryModel> mList = new ArrayList<>();

    private void getData() {
        // startLoading is matched by stopLoading inside onLoadedList.
        startLoading();
        mPresenter.getCategoryData(getRequestParams(), new BaseCallBack.LoadListCallback() {
            @Override
            public void onLoadedList(List list, int totalNum) {
                stopLoading();
                int size = list.size();
                // With a single server category the tab row is hidden, although mList will still
                // hold two entries.
                if (size == 1) {
                    tabLinearLayout.setVisibility(View.GONE);
                }
                // Runs size + 1 times so slot 0 can hold the "全部" entry. For example, 3 server
                // categories give 4 entries, and entry 2 copies its name and id from list item 1.
                for (int i = 0; i < size + 1; i++) {

                    StoreCategoryModel item = new StoreCategoryModel();
                    if (i == 0) {
                        item.setName("全部");
                        item.setStoreCategoryId(categoryIds);
                    } else {
                        item.setName(((StoreCategoryModel) list.get(i - 1)).getName());
                        item.setStoreCategoryId(((StoreCategoryModel) list.get(i - 1)).getStoreCategoryId());
                    }
                    mList.add(item);
                }
                // The adapter is built only after mList is filled, and showView has to follow
                // because it attaches this adapter to the pager.
                mAdapter = new StoreCategoryAdapter(getSupportFragmentManager(), mList);

                showView();
            }
        });
    }

    protected void showView() {
        mPageShop.setAdapter(mAdapter);
        // setupWithViewPager takes the tab titles from the pager adapter, so the tabs follow mList
        // order.
        mTabLayout.setupWithViewPager(mPageShop);
        // Keeps up to five pages on each side of the current one alive, so moving among nearby
        // categories doesn't rebuild them.
        mPageShop.setOffscreenPageLimit(5);
        // Creating mPop here means it exists before any CategorySelectEvent can arrive.
        initPopupWindow();
    }

    private RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();
        Map<String, String> params = new HashMap<>();
        // The ids go under the CategoryIds key; the value is never null because onCreate
        // substitutes "0".
        params.put("CategoryIds", categoryIds);
        requestParams.setParams(params);
        return requestParams;
    }


    /**
     * 接收下拉选择item点击EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(CategorySelectEvent event) {
        // Runs the same closing steps as the toggle's close branch, then moves the pager to the
        // chosen position. That position equals the mList index because the grid tags each cell
        // with its index.
        isShowingPop = false;
        mPop.dismiss();
        mPageShop.setCurrentItem(event.getPosition());
        mTabLayout.setVisibility(View.VISIBLE);
        mTvTab.setVisibility(View.GONE);
    }

    @OnClick({R.id.mTabLayout,R.id.mFlDown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mFlDown:
                // Before the category list has loaded mList is empty, and the dropdown does
                // nothing.
                if(mList.size()>0) {
                    if (!isShowingPop) {
                        // Rebuilt on every open so the grid highlights the page that is current
                        // right now.
                        initPopupWindow();
                        // Anchored one pixel below the dropdown frame. While the popup is open the
                        // tabs are swapped for a label naming the current category.
                        mPop.showAsDropDown(mFlDown, 0, 1);
                        mTabLayout.setVisibility(View.GONE);
                        mTvTab.setText(mList.get(mPageShop.getCurrentItem()).getName());
                        mTvTab.setVisibility(View.VISIBLE);
                        isShowingPop = true;
                    } else {
                        isShowingPop = false;
                        mPop.dismiss();
                        mPageShop.setCurrentItem(mPageShop.getCurrentItem());
                        mTabLayout.setVisibility(View.VISIBLE);
                        mTvTab.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void initPopupWindow() {
        StoreCategoryDownView storeCategoryDownView = new StoreCategoryDownView(StoreCategoryActivity.this, mList, mPageShop.getCurrentItem());
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        // Translucent black backdrop; the popup fills the screen, so this layer covers everything
        // outside the grid.
        popupWindowView.setBackgroundColor(0x50000000);
        LinearLayout mLlPopupwindow = (LinearLayout) popupWindowView.findViewById(R.id.mLlPopupwindow);
        mPop = new PopupWindow(popupWindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPop.setOutsideTouchable(true);
        mLlPopupwindow.removeAllViews();
        mLlPopupwindow.addView(storeCategoryDownView);
        // Tapping the backdrop container closes the popup and restores the tabs, mirroring the
        // toggle's close branch.
        mLlPopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowingPop = false;
                mPop.dismiss();
                mPageShop.setCurrentItem(mPageShop.getCurrentItem());
                mTabLayout.setVisibility(View.VISIBLE);
                mTvTab.setVisibility(View.GONE);
            }
        });
    }



    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still showing before the activity goes away, so it isn't left
        // attached to a destroyed window.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
