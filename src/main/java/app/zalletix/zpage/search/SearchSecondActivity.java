/*
 * Screen that shows store search results for a keyword passed in the SEARCH_NAME intent extra. It
 * has a search bar whose typed text feeds a suggestion list. onCreate reads the keyword before
 * handing its layouts to BaseActivity, and initView wires the listeners and finds the
 * SearchStoresFragment declared in the layout. initData and a picked suggestion both send a
 * keyword to that same fragment. onResume and onPause open and close a "search_result" tracking
 * event, and closing it records the current edit-box text.
 */
package app.zalletix.zpage.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.view.customeview.pop.FilterPop;
import app.zalletix.zpage.search.adapter.SearchFragmentAdapter;
import app.zalletix.zpage.search.fragment.SearchAllFragment;
import app.zalletix.zpage.search.fragment.SearchStoresFragment;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSecondActivity extends BaseActivity implements View.OnClickListener,
        SearchLayout.OnSearchListener,
        CompoundButton.OnCheckedChangeListener,
        SearchAllFragment.OnAddCartListener,
        SearchLenovoLayout.OnSearchItemClickListener{

    /**
     * Intent extra key under which callers pass the starting keyword; read once in onCreate.
     */
    public final static String SEARCH_NAME = "SEARCH_NAME";

    @BindView(R.id.search_layout)
    SearchLayout search_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.cb_filtrate)
    CheckBox cb_filtrate;
    @BindView(app.zalletix.draleria.R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.ll_layout_search_lenovo)
    SearchLenovoLayout layout_search_lenovo;

    @BindView(R.id.et_search)
    SeachEditView et_search;

    /**
     * Tab titles for the indicator; filled by addTabs, and the navigator adapter's getCount
     * reports their number.
     */
    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments;

    private SearchFragmentAdapter searchFragmentAdapter;

    /**
     * dismissPop checks for null and isShowing first, so it can be called when no popup was
     * created or it is already hidden.
     */
    private FilterPop popupWindow;

    /**
     * Current keyword: it starts empty, is replaced by the intent extra in onCreate, and is
     * replaced again by each picked suggestion.
     */
    private String search_name = "";

    /**
     * This is the fragment declared in the layout under R.id.search_fragment, not the one made in
     * initFragments; every keyword change is sent to this instance.
     */
    private SearchStoresFragment searchStoresFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search_name = getIntent().getStringExtra(SEARCH_NAME);

        // Passes both the body layout and the title layout to BaseActivity.
        onCreate(savedInstanceState, R.layout.activity_search_second, R.layout.title_search_second);
    }

    @Override
    public void initView() {
        super.initView();

        search_layout.setOnSearchListener(this);
        layout_search_lenovo.setOnSearchItemClickListener(this);
        cb_filtrate.setOnCheckedChangeListener(this);
        // The cast requires the fragment at R.id.search_fragment to be a SearchStoresFragment.
        // initData and onSearchItemClick call it without a null check, so it must be present.
        searchStoresFragment = (SearchStoresFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the timed "search_result" event each time the screen comes to the front; onPause
        // ends it.
        BPSDK.getInstance().startTrack("search_result");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSONObject properties = new JSONObject();
        try {
            // The recorded value is the edit box text at the moment the screen leaves the front,
            // which can differ from search_name.
            properties.put("搜索关键字", et_search.getText().toString());
            BPSDK.getInstance().endTrack("search_result", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addTabs() {
        // Order matters: a title's index is the pager page it selects in setIndicator, and
        // initFragments adds the all-results fragment before the stores fragment in the same
        // order.
        titles.add("综合");
        titles.add("店铺");
    }

    @Override
    public void initData() {
        super.initData();

        // Only a non-empty keyword is pushed, so the fragment keeps its own state when the extra
        // was empty.
        if (!StringUtils.isEmpty(search_name)) {
            searchStoresFragment.setSearchText(search_name);
        }
    }

    @OnClick({R.id.cb_filtrate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_filtrate:
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        SearchAllFragment searchAllFragment = new SearchAllFragment();
        // This local shadows the field, so the field still refers to the layout's fragment.
        SearchStoresFragment searchStoresFragment = new SearchStoresFragment();
        fragments.add(searchAllFragment);
        fragments.add(searchStoresFragment);
    }

    @Override
    public void onSearchTextChanged(String content) {
        // Each text change sends the whole current text to the suggestion list.
        layout_search_lenovo.search(content);
    }

    @Override
    public void onSearch(String content, boolean isLenovo) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box opens the filter popup; unchecking does nothing here.
        if (isChecked) {
            showPopupWindow();
        }
    }

    /* 筛选
     */
    private void showPopupWindow() {
    }

    private void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The colors are parsed from string resources, so those strings must hold text
                // Color.parseColor accepts, or it throws IllegalArgumentException.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title moves the pager
                        // to page 1.
                        view_pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set on the next line rather than
                // matching the title text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(30);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow both pager scrolling and page changes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @Override
    public void onAddCart() {
    }

    @Override
    public void onSearchItemClick(SearchSuggestResult keyWord) {

        // The picked suggestion becomes the current keyword and goes to the fragment without the
        // empty check made in initData.
        search_name = keyWord.getKeyWord();

        searchStoresFragment.setSearchText(search_name);
    }
}
