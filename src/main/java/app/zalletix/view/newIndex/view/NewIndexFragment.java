/*
 * Builds the home tab's pages from the template list returned for the current store. loadTemplates
 * reads the saved store id and requests the home data. When the response names a store, it saves
 * that id, and later calls and the search button use it. showTemplates either switches to the
 * empty view when there are no templates, or rebuilds the tab titles and pages in the shared
 * lists, creating the pager adapter once and linking the tab bar to it. The first load, refresh
 * and the empty view's button all go through loadTemplates.
 */
package app.zalletix.view.newIndex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.homepage.MainNewFragment;
import app.zalletix.view.homepage.adapter.ClassifyTabFragmentPagerAdapter;
import app.zalletix.view.newIndex.model.HomeTemplateModel;
import app.zalletix.view.newIndex.model.NewHomeModel;

/**
 * 主页第一个 tab（首页）：按当前门店取首页模板标题（getNewHomeData），每个模板一页 MainNewFragment，
 * 多于一个模板时显示顶部 tab。没有模板时显示空页面和"刷新"按钮。顶部搜索框打开当前门店的搜索。
 */
public class NewIndexFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both lists are refilled in place on each load that returns templates and are passed to the
     * adapter, so tab i matches template i.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private final List<MainNewFragment> fragments = new ArrayList<>();
    private ClassifyTabFragmentPagerAdapter mAdapter;

    private LinearLayout emptyLl;
    private ImageView emptyIv;
    private TextView emptyTipTv;
    private TextView emptyBtn;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Set from StoreUtils before each request and replaced by the id in the response when that id
     * is non-zero.
     */
    private int mStoreId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_new_index, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        emptyLl = (LinearLayout) findViewById(R.id.mLlEmpty);
        emptyIv = (ImageView) findViewById(R.id.mEmptyIv);
        emptyTipTv = (TextView) findViewById(R.id.mEmptyViewTip);
        emptyBtn = (TextView) findViewById(R.id.mTvAttention);
        viewPager = (ViewPager) findViewById(R.id.mNewIndexViewpager);
        tabLayout = (TabLayout) findViewById(R.id.mHomeIndexTablayout);
        emptyBtn.setOnClickListener(this);
        findViewById(R.id.mTvSearch).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadTemplates();
    }

    @Override
    public void onRefresh() {
        loadTemplates();
    }

    private void loadTemplates() {
        mStoreId = StoreUtils.getStoreId(getActivity());
        ApiManager.getInstance().getNewHomeData(AppSession.getCustomerId(), mStoreId, "1", new HttpCallback(getActivity()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The fragment may be detached, or its view gone, by the time the reply arrives;
                // in that case the result is dropped without touching any view.
                if (!isAdded() || view == null) {
                    return;
                }
                NewHomeModel model = new JsonParser<NewHomeModel>().parseObject(response.getResult(), NewHomeModel.class);
                // A null parse is treated as an empty model, which leads to the empty view with
                // the no-data tip, because status is then 0.
                if (model == null) {
                    model = new NewHomeModel();
                }
                // Zero is ignored, which keeps the id read from StoreUtils.
                if (model.getStoreId() != 0) {
                    mStoreId = model.getStoreId();
                    StoreUtils.saveStoreId(getActivity(), mStoreId);
                }
                showTemplates(model);
            }

            @Override
            public void onError(int code) {
                // An error replaces the screen with the failure tip only when no pages have been
                // built yet; pages already showing stay as they are.
                if (isAdded() && view != null && fragments.isEmpty()) {
                    showEmpty("加载失败，请刷新重试");
                }
            }
        });
    }

    private void showTemplates(NewHomeModel model) {
        HomeTemplateModel[] templates = model.getAppHomeTemplateTitleList();
        if (templates == null || templates.length == 0) {
            // Status 0 gives the no-data tip; any other status passes null.
            showEmpty(model.getStatus() == 0 ? "暂无数据" : null);
            return;
        }
        tabTitles.clear();
        fragments.clear();
        // The adapter and the tab link are made once; later loads reuse them and only swap the
        // lists.
        if (mAdapter == null) {
            mAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        for (HomeTemplateModel template : templates) {
            template.setStoreId(mStoreId);
            // Each template is stamped with the current store and type 1 before its page is
            // created from it.
            template.setTemplateType(1);
            MainNewFragment fragment = new MainNewFragment();
            fragment.setTemplateModel(template, false);
            tabTitles.add(template.getTitle());
            fragments.add(fragment);
        }
        // Keeps every other page in memory: with 4 tabs the limit is 3, and with 1 tab it is
        // max(1, 0) = 1.
        viewPager.setOffscreenPageLimit(Math.max(1, tabTitles.size() - 1));
        mAdapter.setFragmentsAndTitles(fragments, tabTitles);
        // Icons are applied after the adapter receives the titles; setTabIcon skips any index that
        // has no tab.
        for (int i = 0; i < templates.length; i++) {
            setTabIcon(templates[i], i);
        }
        viewPager.setCurrentItem(0);
        emptyLl.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // The tab bar shows only when there are two or more templates; a single template fills the
        // page without tabs.
        tabLayout.setVisibility(templates.length > 1 ? View.VISIBLE : View.GONE);
    }

    /** 有标题图标的模板用图标作 tab */
    private void setTabIcon(HomeTemplateModel template, int index) {
        // A template with no icon keeps its plain text tab taken from the pager title.
        if (StringUtils2.isEmpty(template.getTitleIcon())) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return;
        }
        // Inflated without a parent because the tab takes it as its custom view.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_layout, null);
        ImageLoader.getInstance().displayImage(template.getTitleIcon(), (ImageView) tabView.findViewById(R.id.mTabIv),
                DisplayOptions.create(R.drawable.ic_default_square));
        tab.setCustomView(tabView);
    }

    private void showEmpty(String tip) {
        emptyIv.setImageResource(R.drawable.empty_new_index_ic);
        // A null tip keeps whatever tip text is already shown.
        if (tip != null) {
            emptyTipTv.setText(tip);
        }
        emptyBtn.setText("刷新");
        emptyLl.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mTvSearch) {
            // Uses mStoreId, which may have been replaced by the store id from the last response.
            CenterNavigator.openSearch((BaseActivity) getActivity(), mStoreId);
        } else if (id == R.id.mTvAttention) {
            loadTemplates();
        }
    }
}
