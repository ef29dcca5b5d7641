/*
 * Shows a store's goods for one category as a tabbed pager, with one GoodsCategoryLevelFragment
 * per tab. initOther reads the intent and picks the deepest usable level id, which sets
 * categoryType and categoryLevelId. initData then fills two parallel lists, tab titles and tab
 * ids. On the age-category entry it builds them from serialized category objects in the intent;
 * otherwise it builds them from a category request. In both cases it prepends a fixed entry with
 * id "0", creates one fragment per tab keyed by its position, and calls initViewPage. initData
 * relies on the fields initOther has set.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.net.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsCategoryLevelActivity extends RealBaseActivity {
    /**
     * Intent extra keys read in initOther and initData.
     */
    public static final String STOREID_EXTRA = "storeId";
    public static final String COME_FROM = "comeFrom";

    /**
     * Values a caller may pass under COME_FROM. initOther sets flag for GOODS_CATEGORY,
     * AGE_CATEGORY and QUICKENTRY. initData takes the request-free path only for AGE_CATEGORY.
     */
    public static final int ADVERTISEMENT = 12;
    public static final int GOODS_CATEGORY = 13;
    public static final int NOTIFY = 14;
    public static final int AGE_CATEGORY = 15;//年龄栏目跳转重新处理
    public static final int QUICKENTRY = 16;

    private static final String TAG = "GoodsCategoryLevelActivity";

    /**
     * Comes from the intent and defaults to 0. It is given to every fragment and sent with the
     * category request.
     */
    private int mStoreId;
    /**
     * Stays false unless fromType is one of the three values listed in initOther. It is passed
     * unchanged as the first argument to every fragment's newInstance.
     */
    private boolean flag;
    /**
     * Index i in this list and in mTabCategoryLevelIdList describes the same tab i. Once initData
     * has prepended its entry, index 0 in both lists is that fixed entry.
     */
    private List<String> mTabTitleList = new ArrayList<>();//标题
    private List<String> mTabCategoryLevelIdList = new ArrayList<>();//id(level_id)
    /**
     * Pages are looked up by tab position. getCount reads this map, while getPageTitle reads
     * mTabTitleList, so both must be filled in the same pass.
     */
    private Map<String, GoodsCategoryLevelFragment> mFragmentByLogisticsId;
    /**
     * These are replaced by the intent extras in initOther, and some branches of initData replace
     * them again with ids from the category tree. Their final values are what each fragment
     * receives.
     */
    private String firstLevelId = "";
    private String secondLevelId = "";
    private String threeLevelId = "";
    /**
     * Decides which slot a tab id fills when fragments are built. When it is true, the tab id goes
     * one level deeper than categoryType. It is set only inside the loops that add child
     * categories.
     */
    private boolean isShowNextLevel = false;//是否展示下一级分类

    /**
     * Defaults to -1 when COME_FROM is absent; that value matches none of the listed constants.
     */
    private int fromType;

    @Bind(R.id.ibt_back)
    ImageButton backIb;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.pb_loading)
    ProgressBar progressBar;
    @Bind(R.id.activity_goods_second_level_view_page)
    ViewPager goodsVp;
    @Bind(R.id.activity_goods_second_level_tab_rl)
    RelativeLayout goodsTabRl;
    @Bind(R.id.activity_goods_second_level_tab)
    GoodsTabLayout goodsTab;
    @Bind(R.id.padding_devide)
    View devideLine;
    /**
     * Holds "3", "2" or "1": the deepest level whose id is neither empty nor "0". It is not
     * assigned when none of the three ids qualifies.
     */
    private String categoryType;
    private String categoryLevelId;
    /**
     * The pager page selected first. It is stored as the child's index plus one because the fixed
     * entry is inserted ahead of the children afterwards. It stays 0 when no child matches.
     */
    private int tagPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_goods_category_level, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        Logger.d(TAG, "-----------  initView()---------");
        // Fields must be bound before any view is used. The progress bar stays visible until
        // initData hides it or the request fails.
        ButterKnife.bind(this);
        progressBar.setVisibility(View.VISIBLE);
        initOther();
    }

    /**
     * Reads the store id, the entry type and the three level ids from the launching intent. If the
     * intent is null, every field keeps its initial value.
     */
    private void initOther() {
        Intent intent = getIntent();
        if (intent != null) {
            mStoreId = intent.getIntExtra(STOREID_EXTRA, 0);

            fromType = intent.getIntExtra(COME_FROM, -1);

            // This switch only sets flag. ADVERTISEMENT, NOTIFY and any unlisted value leave it
            // false.
            switch (fromType) {
                case ADVERTISEMENT:
                    break;
                case NOTIFY:
                    break;
                case GOODS_CATEGORY:
                    flag = true;
                    break;
                case AGE_CATEGORY:
                    flag = true;
                    break;
                case QUICKENTRY:
                    flag = true;
                    break;
            }


            firstLevelId = intent.getStringExtra("firstLevelId");
            secondLevelId = intent.getStringExtra("secondLevelId");
            threeLevelId = intent.getStringExtra("threeLevelId");
            Logger.d(TAG, "---firstLevelId = " + firstLevelId);

            Logger.d(TAG, "---secondLevelId = " + secondLevelId);
            Logger.d(TAG, "---threeLevelId = " + threeLevelId);
            // Checks the deepest level first, so the most specific id wins. For example,
            // threeLevelId "0", secondLevelId "25" and firstLevelId "3" fail the first test and
            // pass the second. The result is categoryType "2" and categoryLevelId "25".
            if (!StringUtils2.isEmpty(threeLevelId) && !"0".equals(threeLevelId)) {
                categoryType = "3";
                categoryLevelId = threeLevelId;
            } else if (!StringUtils2.isEmpty(secondLevelId) && !"0".equals(secondLevelId)) {
                categoryType = "2";
                categoryLevelId = secondLevelId;
            } else if (!StringUtils2.isEmpty(firstLevelId) && !"0".equals(firstLevelId)) {
                categoryType = "1";
                categoryLevelId = firstLevelId;
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // This path builds every tab from serialized IGoodsLevelModel objects passed in the
        // intent, so no request is made and the progress bar is hidden at once.
        if (fromType == AGE_CATEGORY) {
            progressBar.setVisibility(View.GONE);
            Intent intent = getIntent();
            mStoreId = intent.getIntExtra(STOREID_EXTRA, 0);
            String firstLevelName = intent.getStringExtra("firstLevelName");
            IGoodsLevelModel goodsClassBeanGoodsClass = (IGoodsLevelModel) intent.getSerializableExtra("FirstLevel");
            IGoodsLevelModel goodsSecondLevel = (IGoodsLevelModel) intent.getSerializableExtra("SecondLevel");
            IGoodsLevelModel goodsThreeLevel = (IGoodsLevelModel) intent.getSerializableExtra("ThreeLevel");
            // Each case fills the two tab lists, sets the title, and may replace firstLevelId and
            // secondLevelId with ids read from the category tree.
            switch (categoryType) {
                case "3": {
                    // The third level's grandparent is the first level. Its parent is taken
                    // as the second level, whose children become the tabs.
                    IGoodsLevelModel goodsFirstLevel = goodsThreeLevel.getParent().getParent();
                    firstLevelId = goodsFirstLevel.getLevelId();
                    secondLevelId = goodsThreeLevel.getParentId();
                    String parentLevelName = goodsThreeLevel.getParent().getLevelName();
                    StringUtils2.setText(titleTv, parentLevelName);
                    for (int i = 0; i < goodsThreeLevel.getParent().getChildren().size(); i++) {
                        IGoodsLevelModel goodsClass = goodsThreeLevel.getParent().getChildren().get(i);
                        mTabTitleList.add(goodsClass.getLevelName());
                        mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                        // Example: the parent's children have ids "7" and "9" and threeLevelId is
                        // "9". The match is at i = 1, so tagPosition becomes 2, which is the page
                        // for "9" once the fixed entry takes position 0.
                        if (threeLevelId.equals(goodsClass.getLevelId())) {
                            tagPosition = i + 1;
                        }
                    }
                    break;
                }
                case "2":
                    goodsTabRl.setVisibility(View.VISIBLE);
                    devideLine.setVisibility(View.VISIBLE);
                    firstLevelId = goodsClassBeanGoodsClass.getLevelId();
                    // When isThirdLevel is 1, the tabs are the children of the SecondLevel extra.
                    // The title and secondLevelId come from the first child of the FirstLevel
                    // extra. tagPosition stays 0 here.
                    if (goodsClassBeanGoodsClass.getIsThirdLevel() == 1) {
                        String parentLevelName1 = goodsClassBeanGoodsClass.getChildren().get(0).getLevelName();
                        StringUtils2.setText(titleTv, parentLevelName1);
                        isShowNextLevel = true;
                        secondLevelId = goodsClassBeanGoodsClass.getChildren().get(0).getLevelId();
                        for (IGoodsLevelModel goodsClass : goodsSecondLevel.getChildren()) {
                            mTabTitleList.add(goodsClass.getLevelName());
                            mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                        }
                    } else {
                        // Otherwise the tabs are the first level's own children, and the page
                        // whose id equals secondLevelId is preselected.
                        StringUtils2.setText(titleTv, firstLevelName);
                        for (int i = 0; i < goodsClassBeanGoodsClass.getChildren().size(); i++) {
                            IGoodsLevelModel goodsClass = goodsClassBeanGoodsClass.getChildren().get(i);
                            mTabTitleList.add(goodsClass.getLevelName());
                            mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                            if (secondLevelId.equals(goodsClass.getLevelId())) {
                                tagPosition = i + 1;
                            }
                        }
                    }

                    break;
                case "1": {
                    // The tab bar is shown only when Total parses to more than 0. isShowNextLevel
                    // is set inside the loop, so an empty children list leaves it false even then.
                    if (NumberParser.parseInt(goodsClassBeanGoodsClass.getTotal()) > 0) {
                        goodsTabRl.setVisibility(View.VISIBLE);
                        devideLine.setVisibility(View.VISIBLE);
                        for (IGoodsLevelModel secondLevel : goodsClassBeanGoodsClass.getChildren()) {
                            isShowNextLevel = true;
                            mTabTitleList.add(secondLevel.getLevelName());
                            mTabCategoryLevelIdList.add(secondLevel.getLevelId());

                        }
                    } else {
                        goodsTabRl.setVisibility(View.GONE);
                        devideLine.setVisibility(View.GONE);
                    }
                    String parentLevelName = goodsClassBeanGoodsClass.getLevelName();
                    StringUtils2.setText(titleTv, parentLevelName);
                    break;
                }
            }
            // Inserting at index 0 in both lists after they are filled shifts every child one
            // place. That shift is why the matching loops store i + 1.
            mTabTitleList.add(0, "全部");
            mTabCategoryLevelIdList.add(0, "0");
            // android.util.ArrayMap exists only from API 19, so older devices fall back to
            // HashMap. Both are sized to the tab count.
            if (Build.VERSION.SDK_INT >= 19) {
                mFragmentByLogisticsId = new ArrayMap<>(mTabTitleList.size());
            } else {
                mFragmentByLogisticsId = new HashMap<>(mTabTitleList.size());
            }
            // Derives three level ids per tab from categoryType and isShowNextLevel. Example: type
            // "1", isShowNextLevel true, firstLevelId "3", tab ids "0", "11", "12". The fragments
            // get (3,0,0), (3,11,0) and (3,12,0), so the fixed entry's fragment is limited by the
            // first level alone.
            for (int i = 0; i < mTabCategoryLevelIdList.size(); i++) {
                String newFirstLevelId, newSecondLevelId, newThreeLevelId;
                switch (categoryType) {
                    // With isShowNextLevel true, the tab id fills the third slot under the
                    // resolved second level. Otherwise it fills the second slot and the third is
                    // "0".
                    case "2":
                        if (isShowNextLevel) {
                            newFirstLevelId = firstLevelId;
                            newSecondLevelId = secondLevelId;
                            newThreeLevelId = mTabCategoryLevelIdList.get(i);
                        } else {
                            newFirstLevelId = firstLevelId;
                            newSecondLevelId = mTabCategoryLevelIdList.get(i);
                            newThreeLevelId = "0";
                        }
                        break;
                    case "1":
                        if (isShowNextLevel) {
                            newFirstLevelId = firstLevelId;
                            newSecondLevelId = mTabCategoryLevelIdList.get(i);
                            newThreeLevelId = "0";
                        } else {
                            newFirstLevelId = firstLevelId;
                            newSecondLevelId = "0";
                            newThreeLevelId = "0";
                        }
                        break;
                    // The second id comes from secondLevelId, and the tab id fills the third slot.
                    case "3":
                        newFirstLevelId = firstLevelId;
                        newSecondLevelId = secondLevelId;
                        newThreeLevelId = mTabCategoryLevelIdList.get(i);
                        break;
                    default:
                        newFirstLevelId = firstLevelId;
                        newSecondLevelId = "0";
                        newThreeLevelId = "0";
                        break;
                }
                GoodsCategoryLevelFragment fragment = GoodsCategoryLevelFragment.newInstance(flag, newFirstLevelId, newSecondLevelId, newThreeLevelId);
                fragment.setStoreId(mStoreId);
                // Only fragments built on this path are marked as age-category pages; the request
                // path never calls this.
                fragment.setIsAgeCategory(true);
                // The key is the tab position as a string, which is the form getItem uses to look
                // it up.
                mFragmentByLogisticsId.put(String.valueOf(i), fragment);
            }
            initViewPage();
        } else {
            // Every other entry type asks the server for the category tree of categoryType and
            // categoryLevelId, and the tabs are built in the callback.
            progressBar.setVisibility(View.VISIBLE);
            HttpCallback httpCallback = new HttpCallback(this) {

                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    // If parsing yields null, no tabs are built, initViewPage is not called and
                    // the progress bar stays visible.
                    GoodsClassBean goodsClassBean = new JsonParser<GoodsClassBean>().fromJson(response.getData(), GoodsClassBean.class);
                    if (goodsClassBean != null) {
                        String parentLevelName;
                        switch (categoryType) {
                            case "1":
                                // The first element of getLeftBeen is treated as the requested
                                // first level, and its children become the tabs.
                                if (NumberParser.parseInt(goodsClassBean.getLeftBeen().get(0).getTotal()) > 0) {
                                    goodsTabRl.setVisibility(View.VISIBLE);
                                    devideLine.setVisibility(View.VISIBLE);
                                    for (IGoodsLevelModel secondLevel : goodsClassBean.getLeftBeen().get(0).getChildren()) {
                                        isShowNextLevel = true;
                                        mTabTitleList.add(secondLevel.getLevelName());
                                        mTabCategoryLevelIdList.add(secondLevel.getLevelId());

                                    }
                                } else {
                                    goodsTabRl.setVisibility(View.GONE);
                                    devideLine.setVisibility(View.GONE);
                                }
                                parentLevelName = goodsClassBean.getLeftBeen().get(0).getLevelName();
                                StringUtils2.setText(titleTv, parentLevelName);

                                break;
                            case "2":
                                goodsTabRl.setVisibility(View.VISIBLE);
                                devideLine.setVisibility(View.VISIBLE);
                                firstLevelId = goodsClassBean.getLeftBeen().get(0).getLevelId();
                                // Same choice as the intent path. When the first level has third
                                // levels, the tabs are the grandchildren under its first child,
                                // and the title and secondLevelId come from that child.
                                if (goodsClassBean.getLeftBeen().get(0).getIsThirdLevel() == 1) {
                                    parentLevelName = goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getLevelName();
                                    StringUtils2.setText(titleTv, parentLevelName);
                                    isShowNextLevel = true;
                                    secondLevelId = goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getLevelId();
                                    for (IGoodsLevelModel goodsClass : goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getChildren()) {
                                        mTabTitleList.add(goodsClass.getLevelName());
                                        mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                                    }
                                } else {
                                    parentLevelName = goodsClassBean.getLeftBeen().get(0).getLevelName();
                                    StringUtils2.setText(titleTv, parentLevelName);
                                    for (int i = 0; i < goodsClassBean.getLeftBeen().get(0).getChildren().size(); i++) {
                                        IGoodsLevelModel goodsClass = goodsClassBean.getLeftBeen().get(0).getChildren().get(i);
                                        mTabTitleList.add(goodsClass.getLevelName());
                                        mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                                        if (secondLevelId.equals(goodsClass.getLevelId())) {
                                            tagPosition = i + 1;
                                        }
                                    }
                                }
                                break;
                            case "3":
                                // Read up front because it is used only when getLeftBeen is empty.
                                // In that case the third level itself becomes the only child tab.
                                IGoodsLevelModel goodsClass1 = (IGoodsLevelModel) getIntent().getSerializableExtra("ThreeLevel");
                                if (goodsClassBean.getLeftBeen().size() > 0) {
                                    goodsTabRl.setVisibility(View.VISIBLE);
                                    devideLine.setVisibility(View.VISIBLE);
                                    firstLevelId = goodsClassBean.getLeftBeen().get(0).getLevelId();
                                    // The first child of the first entry is taken as the parent
                                    // second level, and its children become the tabs.
                                    secondLevelId = goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getLevelId();
                                    parentLevelName = goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getLevelName();
                                    StringUtils2.setText(titleTv, parentLevelName);
                                    for (int i = 0; i < goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getChildren().size(); i++) {
                                        IGoodsLevelModel goodsClass = goodsClassBean.getLeftBeen().get(0).getChildren().get(0).getChildren().get(i);
                                        mTabTitleList.add(goodsClass.getLevelName());
                                        mTabCategoryLevelIdList.add(goodsClass.getLevelId());
                                        if (threeLevelId.equals(goodsClass.getLevelId())) {
                                            tagPosition = i + 1;
                                        }
                                    }
                                } else {
                                    goodsTabRl.setVisibility(View.GONE);
                                    devideLine.setVisibility(View.GONE);
                                    StringUtils2.setText(titleTv, goodsClass1.getLevelName());
                                    mTabTitleList.add(goodsClass1.getLevelName());
                                    mTabCategoryLevelIdList.add(goodsClass1.getLevelId());
                                    tagPosition = 0;

                                }
                                break;
                        }

                        // Same prepend and fragment construction as the intent path, but
                        // setIsAgeCategory is not called.
                        mTabTitleList.add(0, "全部");
                        mTabCategoryLevelIdList.add(0, "0");

                        if (Build.VERSION.SDK_INT >= 19) {
                            mFragmentByLogisticsId = new ArrayMap<>(mTabTitleList.size());
                        } else {
                            mFragmentByLogisticsId = new HashMap<>(mTabTitleList.size());
                        }
                        for (int i = 0; i < mTabCategoryLevelIdList.size(); i++) {
                            String newFirstLevelId, newSecondLevelId, newThreeLevelId;
                            switch (categoryType) {
                                case "2":
                                    if (isShowNextLevel) {
                                        newFirstLevelId = firstLevelId;
                                        newSecondLevelId = secondLevelId;
                                        newThreeLevelId = mTabCategoryLevelIdList.get(i);
                                    } else {
                                        newFirstLevelId = firstLevelId;
                                        newSecondLevelId = mTabCategoryLevelIdList.get(i);
                                        newThreeLevelId = "0";
                                    }
                                    break;
                                case "1":
                                    if (isShowNextLevel) {
                                        newFirstLevelId = firstLevelId;
                                        newSecondLevelId = mTabCategoryLevelIdList.get(i);
                                        newThreeLevelId = "0";
                                    } else {
                                        newFirstLevelId = firstLevelId;
                                        newSecondLevelId = "0";
                                        newThreeLevelId = "0";
                                    }
                                    break;
                                case "3":
                                    newFirstLevelId = firstLevelId;
                                    newSecondLevelId = secondLevelId;
                                    newThreeLevelId = mTabCategoryLevelIdList.get(i);
                                    break;
                                default:
                                    newFirstLevelId = firstLevelId;
                                    newSecondLevelId = "0";
                                    newThreeLevelId = "0";
                                    break;
                            }
                            GoodsCategoryLevelFragment fragment = GoodsCategoryLevelFragment.newInstance(flag, newFirstLevelId, newSecondLevelId, newThreeLevelId);
                            fragment.setStoreId(mStoreId);
                            mFragmentByLogisticsId.put(String.valueOf(i), fragment);
                        }
                        initViewPage();
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    // On failure only the progress bar is hidden; no tabs or pages are created.
                    progressBar.setVisibility(View.GONE);
                }
            };
            // Sends the customer id, the resolved level type and id, and the store id as a string.
            // The callback runs onSuccess or onFailure above.
            ApiManager.getInstance().requestGoodsCategoryLevel(AppSession.getCustomerId(), categoryType, categoryLevelId, String.valueOf(mStoreId), (ResultCallback) httpCallback);

        }
    }

    /**
     * Must run after the fragment map and title list are complete, because the adapter reads both.
     */
    private void initViewPage() {
        GoodsViewPageAdapter goodsViewPageAdapter = new GoodsViewPageAdapter(getSupportFragmentManager());
        goodsVp.setAdapter(goodsViewPageAdapter);
        // A limit of count minus one keeps every page alive. With four tabs the limit is 3, so no
        // fragment is destroyed when swiping. ViewPager raises any value below 1 to 1.
        goodsVp.setOffscreenPageLimit(mTabTitleList.size() - 1);
        goodsTab.setViewPager(goodsVp);
        // Selecting after the tab layout is attached lets the layout follow the preselected page.
        goodsVp.setCurrentItem(tagPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields set by the generated binder.
        ButterKnife.unbind(this);
        // Unregisters only if this activity is currently registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wired by the generated binder, which calls this method for back-button clicks. Only the back
     * button is handled: it logs the tab count and calls finishAnimation.
     */
    @OnClick({
            R.id.ibt_back,

    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                Logger.i(TAG, "allClick-fin->" + mTabTitleList.size());
                finishAnimation();
                break;
        }
    }

    /**
     * Serves pages by position from the fragment map and titles from mTabTitleList.
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already held by
     * the FragmentManager.
     */
    private class GoodsViewPageAdapter extends FragmentPagerAdapter {

        public GoodsViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentByLogisticsId.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Converts the position to the same string key used when the map was filled.
            return mFragmentByLogisticsId.get(String.valueOf(position));
        }
    }
}
