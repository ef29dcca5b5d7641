/*
 * Shows a product browsing screen whose tabs depend on the shop mode from StoreUtils. initView
 * binds the views, picks the title bar, builds the pages and registers with EventBus.
 * initTopIndicator fills either defaultFragments, a single goods or takeaway list, or fragments,
 * the category, brand, supplier and age tabs. It hands one of those lists, with mTitles, to a
 * pager adapter that is created once and reused. A RefreshEvent rebuilds the tabs at once when the
 * fragment is shown, or sets hasChanged so onHiddenChanged rebuilds them on the next show. A
 * LoadingEvent toggles the progress bar.
 */
package app.zalletix.view.homepage;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import app.zalletix.R;
import app.zalletix.event.LoadingEvent;
import app.zalletix.event.RefreshEvent;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.homepage.adapter.ClassifyTabFragmentPagerAdapter;
import app.zalletix.view.productList.BrandShowFragment;
import app.zalletix.view.productList.GoodsFragment;
import app.zalletix.view.productList.NewTabGoodsClassFragment;
import app.zalletix.view.productList.ProSearchActivity;
import app.zalletix.view.productList.SupplierShowFragment;
import app.zalletix.view.productList.TakeAwayGoodsFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.module.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品所有分类
 */
public class ProductsClassifyFragment extends BaseFragment {
    @Bind(R.id.pb_loading)
    ProgressBar pB;
    @Bind(R.id.mTabLayoutParent)
    View mTabLayoutParent;
    @Bind(R.id.mClassifyTablayout)
    TabLayout mClassifyTablayout;
    @Bind(R.id.mClassifyViewPager)
    ViewPager mClassifyViewPager;
    @Bind(R.id.title_search_btn)
    Button searchBtn;
    @Bind(R.id.title_search_rl)
    View searchRl;
    @Bind(R.id.mIvBack)
    View backBtn;
    @Bind(R.id.mSearchTop)
    View mSearchTop;


    //是否刷新过数据，用于店铺切换时页面更新数据,是否是隐藏状态
    private boolean hasChanged; private boolean isHidden = true;

    /**
     * Tab pages for modes 2, 3, 5, 6 and unknown modes, plus the age tab. Each page has one title
     * in mTitles at the same position.
     */
    private List<NewTabGoodsClassFragment> fragments = new ArrayList<>();
    /**
     * Holds the single page for modes 1 and 4. When it is non-empty, the fragments list is never
     * handed to the adapter.
     */
    private List<Fragment> defaultFragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    ClassifyTabFragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Set to true only by getTopBarView, when the fragment has no arguments. initTitle uses it to
     * choose the title bar.
     */
    private boolean isFromMain = false;
    /**
     * Passed to the category and brand pages when they are built. setmIsStore must therefore run
     * before initTopIndicator to reach them, and getTopBarView forces it to false when there are
     * no arguments.
     */
    private boolean mIsStore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.classify_fragment_layout, false,false);
    }

    @Override
    protected View getTopBarView(View topBarView) {
        // With no arguments, the screen uses the search-row title bar and builds its pages with
        // mIsStore false.
        if (getArguments() == null) {
            mIsStore = false;
            isFromMain = true;
        }
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initView() {
        // The fields must be bound before initmView, because initTitle and initTopIndicator use
        // searchRl, backBtn and the pager right away.
        ButterKnife.bind(this, view);
        super.initView();
        initmView();
    }

    public void initmView() {
        initTitle();
        initTopIndicator();
        //注册监听
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        // Shows either the search row alone, or the search button with a back view. The back view
        // finishes the host activity in onClick.
        if (isFromMain) {
            searchRl.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
            searchBtn.setVisibility(View.GONE);
        } else {
            searchBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.VISIBLE);
            searchRl.setVisibility(View.GONE);
        }

    }

    public void setmIsStore(boolean mIsStore) {
        this.mIsStore = mIsStore;
    }

    @OnClick({R.id.title_search_rl,R.id.title_search_btn,R.id.mIvBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                getActivity().finish();
                break;
            case R.id.title_search_rl:
            case R.id.title_search_btn:
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                startActivity(new Intent(getActivity(), ProSearchActivity.class).putExtra("storeId", StoreUtils.getStoreId(getContext())));
                // overridePendingTransition takes effect only when it is called right after
                // startActivity or finish, which is why it follows here.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread because it changes a view's visibility. A LoadingEvent posted from
     * any thread can show or hide the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgress(LoadingEvent event){
        pB.setVisibility(event.isLoading() ? View.VISIBLE : View.GONE);
    }


    private void initTopIndicator() {

        // The adapter and its link to the TabLayout are made once. Later calls only swap its pages
        // and titles.
        if (mFragmentPagerAdapter == null) {
            mFragmentPagerAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
            mClassifyViewPager.setAdapter(mFragmentPagerAdapter);
            mClassifyTablayout.setupWithViewPager(mClassifyViewPager);
        }

        // Repeated calls from refreshOnRefresh or onHiddenChanged start from page 0 with all three
        // lists emptied, so no earlier tab survives a rebuild.
        mClassifyViewPager.setCurrentItem(0);
        defaultFragments.clear();
        fragments.clear();
        mTitles.clear();
        // Modes 1 and 4 give one page with an empty title and a hidden tab strip. Modes 2, 3, 5
        // and 6 build tabs, and an unknown mode adds none here.
        int mode = StoreUtils.getShopMode();
        switch (mode) {
            case 1:
                //商品列表
                mTitles.clear();
                mTitles.add("");
                mTabLayoutParent.setVisibility(View.GONE);
                GoodsFragment goodsFragment = new GoodsFragment();
                defaultFragments.add(goodsFragment);
                mFragmentPagerAdapter.setFragmentsAndTitles(defaultFragments, mTitles);
                break;

            case 2:
                //展示分类
                mSearchTop.setVisibility(View.VISIBLE);
                fragments.add(new NewTabGoodsClassFragment().setmIsStore(mIsStore).setClassifyTypeShow("GOODS_CATEGRORY"));
                mTitles.add("分类");
                mTabLayoutParent.setVisibility(View.GONE);
                break;

            case 3:
                //分类和品牌
                mSearchTop.setVisibility(View.VISIBLE);
                fragments.add(new NewTabGoodsClassFragment().setmIsStore(mIsStore).setClassifyTypeShow("GOODS_CATEGRORY"));
                mTitles.add("分类");
                fragments.add(new BrandShowFragment().setmIsStore(mIsStore).setClassifyTypeShow("brandList"));
                mTitles.add("品牌");
                mTabLayoutParent.setVisibility(View.VISIBLE);
                break;

            case 4:
                //外卖模式
                mTitles.clear();
                mTitles.add("");
                mTabLayoutParent.setVisibility(View.GONE);
                TakeAwayGoodsFragment takeAwayGoodsFragment = new TakeAwayGoodsFragment();
                defaultFragments.add(takeAwayGoodsFragment);
                mFragmentPagerAdapter.setFragmentsAndTitles(defaultFragments, mTitles);
                break;

            case 5 :
                //分类/品牌/商家
                mSearchTop.setVisibility(View.VISIBLE);
                fragments.add(new NewTabGoodsClassFragment().setmIsStore(mIsStore).setClassifyTypeShow("GOODS_CATEGRORY"));
                mTitles.add("分类");
                fragments.add(new BrandShowFragment().setmIsStore(mIsStore).setClassifyTypeShow("brandList"));
                mTitles.add("品牌");
                fragments.add(new SupplierShowFragment().setClassifyTypeShow("supplier"));
                mTitles.add("商家");
                mTabLayoutParent.setVisibility(View.VISIBLE);
                break;
            case 6 ://分类/商家
                mSearchTop.setVisibility(View.VISIBLE);
                fragments.add(new NewTabGoodsClassFragment().setmIsStore(mIsStore).setClassifyTypeShow("GOODS_CATEGRORY"));
                mTitles.add("分类");
                fragments.add(new SupplierShowFragment().setClassifyTypeShow("supplier"));
                mTitles.add("商家");
                mTabLayoutParent.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // Example: mode 2 with an age category gives two tabs, 分类 and 年龄, so the check below shows
        // the tab strip that case 2 hid.
        if (StoreUtils.hasAgeCategory() && mode != 1 && mode != 4) {
            fragments.add(new NewTabGoodsClassFragment().setmIsStore(mIsStore).setClassifyTypeShow("AGE_CATEGRORY"));
            mTitles.add("年龄");
        }

        // Only tab modes reach this block; the strip is hidden when there is a single tab.
        // Example: mode 5 plus age gives four pages and an offscreen limit of 3, so the pager
        // keeps all four pages alive while swiping.
        if (defaultFragments.size() == 0) {
            if(fragments.size() == 1) {
                mTabLayoutParent.setVisibility(View.GONE);
            } else {
                mTabLayoutParent.setVisibility(View.VISIBLE);
            }
            mFragmentPagerAdapter.setFragmentsAndTitles(fragments, mTitles);
            mClassifyViewPager.setOffscreenPageLimit(fragments.size() - 1);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnRefresh(RefreshEvent refreshEvent) {
        // mSearchTop is hidden only here, for modes 1 and 4. initTopIndicator only ever makes it
        // visible.
        if (StoreUtils.getShopMode() != 4 && StoreUtils.getShopMode() != 1) {
            mSearchTop.setVisibility(View.VISIBLE);
        } else {
            mSearchTop.setVisibility(View.GONE);
        }
        // A rebuild requested while the fragment is hidden is deferred. onHiddenChanged performs
        // it the next time the fragment is shown.
        if (isHidden) {
            hasChanged = true;
        } else {
            initTopIndicator();
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initmView. Without it, EventBus would keep delivering
        // events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {//显示且数据被更新过
            // hasChanged is reset before the rebuild, so any number of RefreshEvents received
            // while hidden cause only one rebuild on show.
            if (hasChanged) {
                hasChanged = false;
                initTopIndicator();
            }
        }
    }
}
