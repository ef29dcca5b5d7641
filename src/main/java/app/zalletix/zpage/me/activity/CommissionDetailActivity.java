/*
 * Shows commission details as three tabs over a ViewPager, with a month filter opened from the
 * title bar's right-hand button. initData fills the titles list, builds one
 * CommissionDetailsFragment for each title, and hands both lists to the adapter. It then builds
 * the MagicIndicator from that same titles list and binds it to the pager, so the tabs and the
 * pages stay the same in count and order. The month picker is created on the first filter tap and
 * reused after that.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.view.controls.MonthPicker;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.CommissionDetailsFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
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
 * 分佣明细
 */
public class CommissionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_commission_details)
    ViewPager vp_commission_details;

    /**
     * Shared by the adapter, the indicator's getCount and getTitleView, and initFragments; it must
     * be filled before initFragments runs, because the number of fragments is taken from its size.
     */
    private List<String> titles=new ArrayList<>();
    private TextView titleRightTv;
    /**
     * Zero-based month from Calendar (0 in January, 11 in December), read again on each filter
     * tap.
     */
    private int currentMonth;
    /**
     * Created lazily on the first filter tap and then reused, so its listener is set only once.
     */
    private MonthPicker monthPicker;

    /**
     * One page per entry in titles, at the same index.
     */
    private List<Fragment> fragments;
    private MeFragmentAdapter meFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_commission_detail,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("分佣明细");
        tv_rightBtn.setText("筛选");
        tv_rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        //设置viewpager
        addTabs();
        // initFragments sizes its list from titles, so addTabs has to run first; if the order were
        // reversed, the list would be empty and the pager would show no pages.
        initFragments();
        // Keeps one page on each side alive; with three tabs, opening the middle tab keeps both of
        // its neighbours in memory.
        vp_commission_details.setOffscreenPageLimit(1);
        meFragmentAdapter=new MeFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        vp_commission_details.setAdapter(meFragmentAdapter);
        // Runs after the adapter is set, so the tab strip reads the same titles list the pager was
        // given.
        setIndicator();
    }


    //设置Indicator
    private void setIndicator() {
        CommonNavigator commonNavigator=new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is created where it is declared and filled by addTabs, so this returns 3
                // here.
                return titles==null?0:titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView=new ColorTransitionPagerTitleView(context);
                // The colors are stored as text in string resources and parsed each time a title
                // is built; Color.parseColor throws if a string is not a valid color.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                colorTransitionPagerTitleView.setTextSize(16.0F);
                // index runs from 0 to getCount() - 1, so it always matches an entry in titles.
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a tab moves the pager, and the binding made at the end of this
                        // method then moves the indicator to match.
                        vp_commission_details.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator=new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 50 set below rather than at
                // the width of the tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50.0F);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5.0F);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator,vp_commission_details);
    }

    //初始化fragments
    private void initFragments() {
        fragments=new ArrayList<>();
        for(int i=0;i<titles.size();i++){
            // All three pages are the same fragment class, created with no arguments.
            fragments.add(new CommissionDetailsFragment());
        }
    }

    //添加选项卡名字
    private void addTabs() {
        titles.add("礼包佣金");
        titles.add("推广佣金");
        titles.add("服务佣金");
    }

    @OnClick({R.id.tv_rightBtn})
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_rightBtn:
                showMonthPicker();
                break;
        }
    }

    private void showMonthPicker() {
        // Read on every tap, but it only reaches the picker when the picker is first built below.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Builds the picker only once; later taps reuse the same instance and its listener.
        if (monthPicker == null) {
            monthPicker = new MonthPicker(this, currentMonth);
            monthPicker.setOnSelectedListener(new MonthPicker.OnMonthSeletedListener() {
                @Override
                public void onMonthSelected(int year, int month) {
                }
            });
        }
        monthPicker.show();
    }
}
