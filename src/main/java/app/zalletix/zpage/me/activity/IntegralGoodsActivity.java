/*
 * Shows the credits detail screen as a two-tab ViewPager of IntegralGoodsFragment pages under a
 * MagicIndicator tab strip, and reports each visible stretch to the BPSDK tracker. initData first
 * fills titles through addTabs and the fragment list through initFragments, then passes both to
 * MeFragmentAdapter, so the two lists share indices: tab 0, "收入", holds the fragment built from
 * "1" and tab 1, "支出", holds the one built from "2". setIndicator then builds the strip from the
 * same titles list and binds it to the pager, so swipes and tab taps stay in step. onResume and
 * onPause start and end tracking under the same "credits_detail" key.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.IntegralGoodsFragment;

import butterknife.BindView;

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

public class IntegralGoodsActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.vp_integral_goods)
    ViewPager vp_integral_goods;

    /**
     * Pages for the pager, built in initFragments; their order must match titles, because the
     * adapter pairs them by index.
     */
    private List<Fragment> fragments;
    private MeFragmentAdapter integralGoodsFragmentAdapter;
    /**
     * Created when the activity is constructed, so addTabs only appends to it, and each call
     * appends two more labels.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the page content layout and the default title bar layout to the base class's
        // three-argument onCreate.
        this.onCreate(savedInstanceState, R.layout.activity_integral_goods, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("积分明细");

    }

    @Override
    public void initData() {
        super.initData();

        addTabs();
        initFragments();
        // A limit of 1 keeps one page on each side of the current page, so with two tabs both
        // fragments stay created while switching.
        vp_integral_goods.setOffscreenPageLimit(1);
        integralGoodsFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_integral_goods.setAdapter(integralGoodsFragmentAdapter);
        setIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground opens a span under "credits_detail"; onPause closes it
        // under the same key, so the two calls must stay paired.
        BPSDK.getInstance().startTrack("credits_detail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("credits_detail");

    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is created with the activity, so this returns 2 once addTabs has run and
                // 0 before.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                titleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                titleView.setTextSize(16);
                titleView.setText(titles.get(i));
                // i is final so the lambda captures it; tapping the second title, for example,
                // selects pager page 1.
                titleView.setOnClickListener(v -> vp_integral_goods.setCurrentItem(i));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed width set below rather than the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50);
                indicator.setColors(Color.parseColor(getString(R.color.main_color)));
                indicator.setRoundRadius(5f);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page selection to the indicator so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(magic_indicator, vp_integral_goods);

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The argument passed to newInstance and the fragment's position in the list decide which
        // tab label this page sits under.
        IntegralGoodsFragment fragment1 = IntegralGoodsFragment.newInstance("1");
        IntegralGoodsFragment fragment2 = IntegralGoodsFragment.newInstance("2");

        fragments.add(fragment1);
        fragments.add(fragment2);
    }

    private void addTabs() {

        // Order here must match initFragments: the first label goes to the "1" fragment, the
        // second to the "2" fragment.
        titles.add("收入");
        titles.add("支出");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
