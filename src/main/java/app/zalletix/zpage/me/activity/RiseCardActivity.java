/*
 * Hosts a single-tab pager whose page is a RiseCardFragment, with a MagicIndicator title strip
 * above it. onCreate stores the optional fromType extra before handing the layout to the base
 * class. initData then builds the fragment list with that value, wraps it and the titles array in
 * a MeFragmentAdapter for the ViewPager, and finally attaches the indicator. The titles array and
 * the fragment list are paired by index, so each added tab needs an entry in both.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.RiseCardFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 升级会员卡activity
 */
public class RiseCardActivity extends BaseActivity {
    @BindView(app.zalletix.R.id.magic_rise_indicator)
    MagicIndicator magic_indicator;
    @BindView(app.zalletix.R.id.vp_rise_details)
    ViewPager vp_rise_details;
    @BindView(R.id.ibt_back)
    ImageButton ivBack;

    /**
     * Holds one entry, so the pager and indicator each show one tab; getCount and getTitleView
     * read this array's length and elements.
     */
    private String[] titles = new String[]{"白金会员"};
    private List<Fragment> fragments;
    private MeFragmentAdapter meFragmentAdapter;
    /**
     * Stays empty when the intent has no extras or no fromType key, and is passed unchanged to the
     * fragment.
     */
    private String fromType = "";//来源类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromType = extras.getString("fromType", "");
        }
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_rise_card, 0);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        initFragments();
        // The adapter is created after initFragments so that fragments is non-null. Arrays.asList
        // gives a fixed-size list view of the titles array.
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        vp_rise_details.setAdapter(meFragmentAdapter);
        // Runs after the pager has its adapter, so the indicator is bound to a pager whose pages
        // already exist.
        setIndicator();
    }

    @OnClick({R.id.ibt_back})
    public void OnClick(View view) {
        if (view.getId() == R.id.ibt_back) {
            finishAnimation();
        }
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ffce99"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager to that index. The reverse direction, from swipe
                // to indicator, comes from ViewPagerHelper.bind below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_rise_details.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next (30) rather than
                // matching the title text, with corners rounded by radius 5.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(30);
                indicator.setColors(Color.parseColor("#ffffff"));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magic_indicator, vp_rise_details);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(RiseCardFragment.newInstance(fromType));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }


    @Override
    protected void setStatusBarMode() {
        // Does not call super, so the base class's status bar mode is replaced by this dark-mode
        // setting.
        StatusBarUtil.setDarkMode(this, true);
    }
}
