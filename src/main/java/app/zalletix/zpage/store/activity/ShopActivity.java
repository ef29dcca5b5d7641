/*
 * Presents a points-shop screen as three swipeable tabs, each holding its own ShopFragment.
 * initData fills the titles first, then builds one fragment per title, then attaches both to the
 * ViewPager through MeFragmentAdapter and links the MagicIndicator tab strip to the pager. The
 * only other action is the back button, which finishes the screen.
 */
package app.zalletix.zpage.store.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.draleria.R;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.store.fragment.ShopFragment;

import butterknife.BindView;
import butterknife.OnClick;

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

public class ShopActivity extends BaseActivity {
    @BindView(R.id.magic_shop_indicator)
    MagicIndicator magic_shop_indicator;
    @BindView(R.id.vp_shop_details)
    ViewPager vp_shop_details;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibt_back)
    ImageView ivBack;
    /**
     * Built from titles, one fragment per title, so the two lists are index-paired.
     */
    private List<Fragment> fragments;
    private MeFragmentAdapter meFragmentAdapter;
    private List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_shop, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText("积分商城");
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before initFragments, whose loop counts titles; reversing the calls would
        // create no fragments.
        addTabs();
        initFragments();
        // Keeps one page on each side of the current page alive, so with three tabs, switching
        // between neighbours does not recreate their fragments.
        vp_shop_details.setOffscreenPageLimit(1);
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_shop_details.setAdapter(meFragmentAdapter);
        setIndicator();
    }

    @OnClick({R.id.ibt_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    private void addTabs() {
        titles.add("美容洗护");
        titles.add("精选百货");
        titles.add("精选母婴");
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // With three titles this creates three ShopFragment instances, all built without
        // arguments.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new ShopFragment());
        }
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs rather than a crash.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //设置两种格式的颜色
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager to the page with the same index.
                        vp_shop_details.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline keeps the fixed 30-unit width set next instead of stretching to
                // each title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(30);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_shop_indicator.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll and selection events so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(magic_shop_indicator, vp_shop_details);
    }

}
