/*
 * Hosts a titled screen with a tab strip over a ViewPager holding two InformationTabItemFragment
 * pages, one for each content type. initView binds the views, sets the title, hides the back
 * button and then builds the pager. The pager's adapter uses the child fragment manager, so the
 * page fragments belong to this fragment. Data loading is left to the page fragments, which is why
 * initData and onRefresh do nothing here.
 */
package app.zalletix.view.homepage.adapter.information.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.homepage.adapter.ClassifyTabFragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InformationTabFragment extends BaseFragment{

    @Bind(R.id.mInformationTablayout)
    TabLayout mInformationTablayout;
    @Bind(R.id.mInformationViewPager)
    ViewPager mInformationViewPager;
    @Bind(R.id.tv_title)
    TextView mTitle;

    private ClassifyTabFragmentPagerAdapter mInfomationTabAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates to the base fragment's onCreateView overload with this screen's layout and two
        // flags.
        return onCreateView(inflater, container, R.layout.tag_information_layout, false, true);
    }

    @Override
    public void initView() {
        // Binding comes first because mTitle, the pager and the tab layout are all used later in
        // this method.
        ButterKnife.bind(this, view);
        super.initView();
        mTitle.setText("妈宝社");
        findViewById(R.id.ibt_back).setVisibility(View.INVISIBLE);
        initTopIndicator();

    }

    @Override
    public void initData() {

    }


    @Override
    public void onRefresh() {

    }

    private void initTopIndicator() {
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        // The titles and fragments are added in the same order: index 0 pairs "严选" with YANXUAN,
        // and index 1 pairs "专题" with ZHUANTI.
        mTitles.add("严选");
        mTitles.add("专题");
        mFragments.add(new InformationTabItemFragment()
                       .setType( InformationTabItemFragment.YANXUAN));
        mFragments.add(new InformationTabItemFragment()
                        .setType(  InformationTabItemFragment.ZHUANTI));
        mInfomationTabAdapter = new ClassifyTabFragmentPagerAdapter(getChildFragmentManager());
        mInfomationTabAdapter.setFragmentsAndTitles(mFragments, mTitles);
        mInformationViewPager.setAdapter(mInfomationTabAdapter);
        // Builds one tab per pager page from the adapter's page titles and keeps tab selection and
        // swiping in sync.
        mInformationTablayout.setupWithViewPager(mInformationViewPager);


    }
}
