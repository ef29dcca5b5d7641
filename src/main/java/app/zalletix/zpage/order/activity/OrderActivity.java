/*
 * Shows a three-tab order list. A ViewPager holds one OrderTabItemFragment per tab (all, in
 * progress, completed), and a MagicIndicator strip above it shows the tab titles with a line under
 * the current one. initData builds the fragment list, hands it with the titles to
 * OrderFragmentAdapter, ties the indicator to the pager, then selects the start tab from the
 * intent's status extra. initView picks the header text from a separate extra. Each tab's position
 * must match in titles and fragments, since the adapter and the indicator read both by the same
 * index.
 */
package app.zalletix.zpage.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.me.fragment.MeFragment;
import app.zalletix.zpage.order.OrderTabItemFragment;
import app.zalletix.zpage.order.adapter.OrderFragmentAdapter;

import butterknife.BindView;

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

public class OrderActivity extends BaseActivity {

    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Tab labels, indexed like fragments; the indicator's getCount reads this length, so adding a
     * tab means adding both a title and a fragment.
     */
    private String[] titles = {"全部", "进行中", "已完成"};

    private List<Fragment> fragments;
    private OrderFragmentAdapter orderFragmentAdapter;

    // Intent extra key selecting the initially shown tab
    public static String STATUS = "status";
    /**
     * Replaced in initPage by the intent extra, or by -1 when the extra is absent.
     */
    private int status = 0;
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETED = 2;
    /**
     * ALL is not a pager index; initPage maps it to page 0, while IN_PROGRESS and COMPLETED equal
     * their page positions 1 and 2.
     */
    public static final int ALL = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the title-bar layout to the base class overload.
        onCreate(savedInstanceState, R.layout.activity_order, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before the adapter is built, because the adapter is given this list.
        initFragments();
        // Keeps one page on each side alive, so while the middle tab is shown all three fragments
        // stay created.
        vp_order.setOffscreenPageLimit(1);
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_order.setAdapter(orderFragmentAdapter);
        setIndicator();
        // Runs after setAdapter so that setCurrentItem has pages to select.
        initPage();
    }

    /**
     * Example: status 5 (ALL) selects page 0, and status 2 (COMPLETED) selects page 2; with no
     * extra the value is -1 and is passed on unchanged.
     */
    private void initPage() {
        status = getIntent().getIntExtra(STATUS, -1);
        if(status == ALL) {
            vp_order.setCurrentItem(0);
        }else{
            vp_order.setCurrentItem(status);
        }
    }


    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if(intent != null) {
            String mGroup_Booking = intent.getStringExtra(MeFragment.GROUP_BOOKING);
            // Calling equals on the constant means a missing extra (null) does not throw and falls
            // through to the default title.
            if(MeFragment.GROUP_BOOKING.equals(mGroup_Booking)) {
                tv_title.setText("我的拼团");
                return;
            }
        }
        tv_title.setText("我的订单");
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(OrderTabItemFragment.newInstance(ALL));
        fragments.add(OrderTabItemFragment.newInstance(IN_PROGRESS));
        fragments.add(OrderTabItemFragment.newInstance(COMPLETED));
    }


    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width rather than sizing each one to its
        // text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Color.parseColor throws IllegalArgumentException if these string resources are
                // not valid color strings.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_999)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles[index]);
                // index is final so the listener can capture it; tapping a title moves the pager
                // to the same page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_order.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magic_indicator, vp_order);
    }
}
