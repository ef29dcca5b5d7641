/*
 * Shows a tabbed home page: it requests home data for the session customer, builds one
 * MainNewFragment per template title returned, and pages them in a ViewPager paired with a
 * TabLayout. A failed request, an error reply or an empty title list switches to an empty panel,
 * and that panel's button runs initData again. The network callbacks check for a detached fragment
 * or unbound views before touching the UI. initData resets the static mStoreId to 0, and the
 * search click passes it on.
 */
package app.zalletix.view.centerpage;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.homepage.MainNewFragment;
import app.zalletix.view.homepage.adapter.ClassifyTabFragmentPagerAdapter;
import app.zalletix.view.message.MessageView;
import app.zalletix.view.newIndex.model.HomeTemplateModel;
import app.zalletix.view.newIndex.model.NewHomeModel;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CenterHomeFragment extends BaseFragment {
    /**
     * Static and public, so every instance shares it; initData resets it to 0 and the search click
     * passes it on.
     */
    public static int mStoreId;
    /**
     * tabTitles and fragments are parallel lists, rebuilt together on each successful load, where
     * index i of one matches index i of the other.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<MainNewFragment> fragments = new ArrayList<>();
    private ClassifyTabFragmentPagerAdapter mAdapter;
    @Bind(R.id.mLlEmpty)
    LinearLayout emptyLl;
    @Bind(R.id.mEmptyIv)
    ImageView emptyIv;
    @Bind(R.id.mEmptyViewTip)
    TextView mEmptyTipTv;
    @Bind(R.id.mTvAttention)
    TextView mEmptyBtn;
    @Bind(R.id.mNewIndexViewpager)
    ViewPager mNewIndexViewpager;
    @Bind(R.id.mHomeIndexTablayout)
    TabLayout mHomeIndexTablayout;
    private DisplayImageOptions displayImageOptions = DisplayOptions.create(R.drawable.dhl_logo);
    @Bind(R.id.messageView)
    MessageView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates center_fragment_layout into its view field; binding here makes
        // the fields usable as soon as the view exists.
        view = super.onCreateView(inflater, container, R.layout.center_fragment_layout, false, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        initHeader();
        super.initView();
    }

    private void initHeader() {
        messageView.setmOnSetGuiderListener(new MessageView.OnSetGuiderBeanListener() {
            @Override
            public void setGuider() {
                AppSession.setGuideBean(new GuideBean());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Resetting here means the request and later search clicks use store id 0, not an id left
        // over from an earlier load.
        mStoreId = 0;
        //根据storeId获取数据
        ApiManager.getInstance().getNewHomeData(AppSession.getCustomerId(), mStoreId, "1", new HttpCallback(getActivity()) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The reply can arrive after the fragment is detached or after onDestroyView has
                // nulled the bound views; in both cases the reply is dropped.
                if (getActivity() == null || mNewIndexViewpager == null) {
                    return;
                }
                if (response.isSuccess()) {
                    NewHomeModel mModel = new JsonParser<NewHomeModel>().parseObject(response.getResult(), NewHomeModel.class);
                    // The store id from the response is saved through StoreUtils before the tabs
                    // are built.
                    StoreUtils.saveStoreId(CenterHomeFragment.this.getActivity(), mModel.getStoreId());
                    setDate(mModel);
                } else {
                    showEmptyPanel();
                }
            }

            @Override
            public void onError(int code) {
                showEmptyPanel();
            }
        });
    }

    private void showEmptyPanel() {
        // Same guard as in the callback, because onError can also fire after the view is gone.
        if (getActivity() == null || emptyLl == null) {
            return;
        }
        emptyIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.empty_new_index_ic));
        mEmptyBtn.setText("刷新");
        emptyLl.setVisibility(View.VISIBLE);
        mHomeIndexTablayout.setVisibility(View.GONE);
        mNewIndexViewpager.setVisibility(View.GONE);
    }

    /**
     * Called on every successful load, including reloads from the refresh button, so it must
     * handle tabs and an adapter left by an earlier call. A non-empty template list shows the
     * pager; otherwise the empty panel shows.
     */
    private void setDate(NewHomeModel mModel) {
        // Clearing first keeps a reload from adding a second copy of every tab.
        if (tabTitles.size() > 0) {
            tabTitles.clear();
        }
        if (fragments.size() > 0) {
            fragments.clear();
        }

        // The adapter is created and paired with the ViewPager and TabLayout only once; later
        // loads reuse it and only swap its fragments and titles.
        if (mAdapter == null) {
            //创建适配器
            mAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
            //给ViewPager设置适配器
            mNewIndexViewpager.setAdapter(mAdapter);
            mHomeIndexTablayout.setupWithViewPager(mNewIndexViewpager);//将TabLayout和ViewPager关联起来。
        }

        if (mModel.getAppHomeTemplateTitleList() != null && mModel.getAppHomeTemplateTitleList().length != 0) {
            emptyLl.setVisibility(View.GONE);
            mHomeIndexTablayout.setVisibility(View.VISIBLE);
            mNewIndexViewpager.setVisibility(View.VISIBLE);
            for (HomeTemplateModel itemModel : mModel.getAppHomeTemplateTitleList()) {
                // Each template gets the response's store id and template type 1 before it is
                // handed to its own fragment.
                itemModel.setStoreId(mModel.getStoreId());
                MainNewFragment fragment = new MainNewFragment();
                tabTitles.add(itemModel.getTitle());
                itemModel.setTemplateType(1);
                fragment.setTemplateModel(itemModel, false);
                fragments.add(fragment);
            }

            // Keeps every page alive off screen: with 4 templates the limit is 3, so swiping back
            // never recreates a page. With one template the limit comes out as 0, which ViewPager
            // raises to its minimum of 1.
            mNewIndexViewpager.setOffscreenPageLimit(tabTitles.size() - 1);
            mAdapter.setFragmentsAndTitles(fragments, tabTitles);

            // Runs after the adapter has its titles, because initTab looks up the tab at index i
            // and expects it to exist for template i.
            for (int i = 0; i < mModel.getAppHomeTemplateTitleList().length; i++) {
                initTab(mModel.getAppHomeTemplateTitleList()[i], i);
            }

            // The listener only logs tab events; switching pages comes from setupWithViewPager.
            mHomeIndexTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("marek", tab.toString() + ",onTabSelected " + tab.getText());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Log.d("marek", tab.toString() + ",onTabUnselected " + tab.getText());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    Log.d("marek", tab.toString() + ",onTabReselected " + tab.getText());
                }
            });

            mNewIndexViewpager.setCurrentItem(0);
            // The tab bar shows only when there are two or more templates; with length 1 the
            // single page fills the pager and no tabs appear.
            if (mModel.getAppHomeTemplateTitleList().length > 1) {
                mHomeIndexTablayout.setVisibility(View.VISIBLE);
            } else {
                mHomeIndexTablayout.setVisibility(View.GONE);
            }
        } else {
            emptyIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.empty_new_index_ic));
            // Only status 0 changes the tip text; any other status keeps the tip the layout or an
            // earlier call set.
            if (mModel.getStatus() == 0) {
                mEmptyTipTv.setText("暂无数据");
            }
            mEmptyBtn.setText("刷新");
            emptyLl.setVisibility(View.VISIBLE);
            mHomeIndexTablayout.setVisibility(View.GONE);
            mNewIndexViewpager.setVisibility(View.GONE);
        }
    }

    /**
     * 设置tab的自定义样式
     */
    private void initTab(final HomeTemplateModel info, final int i) {
        // A template with no icon URL keeps the default text tab; otherwise an inflated view with
        // the loaded icon, using a square placeholder, becomes the tab's custom view.
        if (!StringUtils2.isEmpty(info.getTitleIcon())) {
            TabLayout.Tab tabAt = mHomeIndexTablayout.getTabAt(i);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_customer_view_layout, null);
            ImageLoader.getInstance().displayImage(info.getTitleIcon(), (ImageView) tabView.findViewById(R.id.mTabIv), DisplayOptions.create(R.drawable.ic_default_square));
            tabAt.setCustomView(tabView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and the null checks in the network callbacks rely on
        // that.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.mTvSearch, R.id.mTvAttention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSearch:
                CenterNavigator.openSearch((BaseActivity) getActivity(), mStoreId);
                break;
            case R.id.mTvAttention:

                // The tab bar is hidden before the reload; setDate shows it again only if the new
                // data has more than one template.
                if (null != mHomeIndexTablayout)
                    mHomeIndexTablayout.setVisibility(View.GONE);
                initData();
                break;
        }
    }


}
