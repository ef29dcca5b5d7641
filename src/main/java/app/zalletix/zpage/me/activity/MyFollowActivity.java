/*
 * Shows the user's follow list as a one-page ViewPager holding a single MyFollowFragment built
 * with 1 and titled "全部". initData builds the fragment list first because OrderFragmentAdapter
 * takes it together with the titles array, and the two share indices. setIndicator still builds a
 * tab strip and binds it to the pager, but initView hides the strip with GONE, so the screen shows
 * only the bold title and the page.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.me.fragment.MyFollowFragment;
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

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_order)
    ViewPager vp_order;

    private OrderFragmentAdapter orderFragmentAdapter;
    private List<Fragment> fragments;
    /**
     * One title for the one fragment; getCount returns 1 from this array.
     */
    private String[] titles = new String[] { "全部" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the title_orderdetail title bar layout instead of the default one the sibling
        // screens pass.
        this.onCreate(savedInstanceState, R.layout.activity_my_follow, R.layout.title_orderdetail);
    }

    @Override
    public void initData() {
        super.initData();

        initFragments();
        // With only one page, the offscreen limit has no neighbouring page to keep alive.
        vp_order.setOffscreenPageLimit(1);
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_order.setAdapter(orderFragmentAdapter);
        setIndicator();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的关注");
        // Fake bold makes the Paint draw the title bold without a bold typeface.
        tv_title.getPaint().setFakeBoldText(true);
        // The strip is hidden, yet setIndicator still binds it, so it would follow the pager if
        // made visible again.
        magic_indicator.setVisibility(View.GONE);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(MyFollowFragment.Companion.newInstance(1));
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is set at declaration, so this returns 1.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor(getString(R.string.color_999)));
                titleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                titleView.setTextSize(16);
                titleView.setText(titles[i]);
                // Tapping the only title selects page 0, which is already current.
                titleView.setOnClickListener(v -> vp_order.setCurrentItem(i));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 50 width set next, not at the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5f);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, vp_order);

    }

}
