/*
 * A search screen that pairs a SeachTitleView with a two-page pager of product and store results.
 * initView builds both result fragments and hooks the title's callbacks, so a search sends the
 * keyword to both fragments and the results hide while the keyword is being edited. initData
 * starts a search right away when the launching intent carried a keyWords extra. The pager adapter
 * hands out the two prepared fragments and keeps the fields pointing at whichever instances the
 * pager actually attaches, so searches reach the pages on screen.
 */
package app.zalletix.view.store;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.view.attention.StoreListFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseActivity;
import com.widget.PagerSlidingTabStrip;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.mSearchTitle)
    SeachTitleView mSearchTitle;
    @Bind(R.id.mTabStripSearch)
    PagerSlidingTabStrip mTabStripSearch;
    @Bind(R.id.mVPSearch)
    ViewPager mVPSearch;
    @Bind(R.id.mLlytSearchContent)
    LinearLayout mLlytSearchContent;

    private ProductListFragment proFragment;
    private StoreListFragment storeListFragment;

    private int searchType = SeachTitleView.SEARCHTYPE_STOREANDPRODUCT;
    private String[] titles = new String[]{"商品", "店铺"};
    private String keyWords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this call comes
        // before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        super.onCreate(savedInstanceState, R.layout.activity_search_new, 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        proFragment = ProductListFragment.newInstance();
        storeListFragment = StoreListFragment.newInstance();

        // Arguments have to be set before the fragment is added to the pager below.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_STORE_LIST", 2);
        storeListFragment.setArguments(bundle);

        mSearchTitle.setHintText("搜索商品或店铺");
        mSearchTitle.setSearchType(SeachTitleView.SEARCHTYPE_STOREANDPRODUCT);
        // INVISIBLE keeps the results area laid out but hidden until the first search.
        mLlytSearchContent.setVisibility(View.INVISIBLE);
        // This is null when the intent has no extra; the StringUtils.isEmpty checks below decide
        // whether it counts.
        keyWords = getIntent().getStringExtra("keyWords");

        mSearchTitle.setSearchListener(new SeachTitleView.SearchCallBack() {
            @Override
            public void search(String searchKeyWord) {
                mLlytSearchContent.setVisibility(View.VISIBLE);

                proFragment.setIsInitLoadData(true);
                proFragment.setSearchText(searchKeyWord);
                proFragment.getData();

                // When the screen was launched with a keyword, the store fragment is switched to
                // type 2 before each search.
                if (!StringUtils.isEmpty(keyWords)) {
                    storeListFragment.setmType(2);
                }

                storeListFragment.setSearchKeyWord(searchKeyWord);
                storeListFragment.setIsInitLoadData(true);
                storeListFragment.getData();

            }

            @Override
            public void editFocusChange(boolean hasFocus) {
                // Results hide while the keyword is being edited and come back when the field
                // loses focus.
                if (hasFocus) {
                    mLlytSearchContent.setVisibility(View.GONE);
                } else {
                    mLlytSearchContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void back() {
                finishAnimation();
            }
        });
        // Called again after the listener is set, which reloads the same history list.
        mSearchTitle.setSearchType(SeachTitleView.SEARCHTYPE_STOREANDPRODUCT);
        mSearchTitle.mTvTitle.setTextColor(getResources().getColor(R.color.main_color));

        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown and both can take search results.
        mVPSearch.setOffscreenPageLimit(2);
        SearchFragmentPageAdapter searchFragmentPageAdapter = new SearchFragmentPageAdapter(getSupportFragmentManager());
        mVPSearch.setAdapter(searchFragmentPageAdapter);

        mTabStripSearch.setViewPager(mVPSearch);
        mTabStripSearch.setCurrentTabTextColor(getResources().getColor(R.color.main_color));

        mVPSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (!StringUtils.isEmpty(keyWords)) {
            mSearchTitle.mCetSearchKeyWord.setText(keyWords);
            // Sent after the pager's first layout has made the goods page, which shows the answer.
            mVPSearch.post(() -> mSearchTitle.startSearch(keyWords));
            // Closes the keyboard, since this search comes from the intent rather than from
            // typing.
            mSearchTitle.hideSoftInputFromWindow();
        }
    }

    private class SearchFragmentPageAdapter extends FragmentPagerAdapter {

        SearchFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Setting IsInitLoadData to false keeps each page from loading when it is created;
            // search sets it back to true before getData.
            if (position == 0) {
                proFragment.setIsInitLoadData(false);
                proFragment.setType(0);
                proFragment.setStoreId(0);

                return proFragment;
            } else {
                storeListFragment.setIsInitLoadData(false);
                return storeListFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment the FragmentManager already holds, for example after
            // recreation, instead of calling getItem. The fields are therefore reset to the
            // instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                proFragment = (ProductListFragment) fragment;
            } else {
                storeListFragment = (StoreListFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // titles has two entries, so the pager shows two pages: products at 0 and stores at 1.
            return titles == null ? 0 : titles.length;
        }
    }
}
