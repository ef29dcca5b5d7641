/*
 * Shows the user's coupons in three pages (未使用, 已使用, 已过期), each backed by a CouponNewFragment made
 * with 0, 1 or 3, with a MagicIndicator strip on top and a title bar. The fragments are built when
 * the activity object is created. initData wraps both arrays as lists for MeFragmentAdapter, then
 * builds the indicator and binds it to the pager. onResume and onPause start and end a
 * "coupon_view" track with BPSDK, so the track spans each stretch in which the screen is in the
 * foreground. start opens the screen from any Context.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.draleria.R;
import app.zalletix.zpage.coupon.CouponNewFragment;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @description: 我的卡卷
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.ibt_back)
    ImageView ivBack;
    /**
     * tv_title's id comes from io.rong.imkit.R, and a view with that id must exist in the layouts
     * passed to onCreate, which here include title_default.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.R.id.tv_add)
    TextView tvSave;
    @BindView(app.zalletix.R.id.vp_my_coupon_details)
    ViewPager vp_my_coupon_details;
    @BindView(app.zalletix.R.id.magic_my_coupon_indicator)
    MagicIndicator magic_indicator;

    private String[] titles = new String[]{"未使用", "已使用", "已过期"};
    /**
     * These are built at field initialization, so each new activity instance, including one the
     * system recreates, makes three new fragments here; their order must match titles.
     */
    private Fragment[] fragments = new Fragment[]{
            CouponNewFragment.newInstance(0),
            CouponNewFragment.newInstance(1),
            CouponNewFragment.newInstance(3)};

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_my_coupon, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的卡券");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void initData() {
        super.initData();
        // A limit of 2 with three pages keeps every page alive once it is created: from page 0,
        // pages 1 and 2 are both within two pages of it.
        vp_my_coupon_details.setOffscreenPageLimit(2);
        // Arrays.asList gives fixed-size lists backed by the two arrays; index i of titles names
        // fragment i.
        MeFragmentAdapter meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(titles));
        vp_my_coupon_details.setAdapter(meFragmentAdapter);
        setIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the coupon_view track each time the screen comes to the foreground; onPause ends
        // the same key, so the two calls stay paired.
        BPSDK.getInstance().startTrack("coupon_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("coupon_view");
    }

    @OnClick({R.id.ibt_back, app.zalletix.R.id.tv_add})
    public void OnClick(View view) {
        if (view.getId() == R.id.ibt_back) {
            finishAnimation();
        }
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 from the titles array; the null case would give no tabs.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                // The selected color is parsed from a string resource, so tv_color_222 must hold a
                // color string that parseColor accepts, or this throws IllegalArgumentException.
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(app.zalletix.R.string.tv_color_222)));
                // The one-argument setTextSize uses sp, so this gives 14sp.
                colorTransitionPagerTitleView.setTextSize(14);
                // Fake bold on the paint thickens the glyphs without a bold typeface.
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping title i selects page i, because index is captured for each title.
                colorTransitionPagerTitleView.setOnClickListener(view -> vp_my_coupon_details.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at the width set next instead of following the title
                // width; every size here comes from a dimension resource through
                // Decoration.getDistance.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(Decoration.getDistance(app.zalletix.R.dimen.dp_16));
                linePagerIndicator.setLineHeight(Decoration.getDistance(app.zalletix.R.dimen.dp_3));
                // Like the title color, main_color must hold a string that parseColor accepts.
                linePagerIndicator.setColors(Color.parseColor(getString(app.zalletix.R.string.main_color)));
                linePagerIndicator.setRoundRadius(Decoration.getDistance(app.zalletix.R.dimen.dp_2));
                // The Y offset raises the line from the strip's bottom edge by that distance.
                linePagerIndicator.setYOffset(Decoration.getDistance(app.zalletix.R.dimen.dp_6));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scrolls and selections move the indicator.
        ViewPagerHelper.bind(magic_indicator, vp_my_coupon_details);
    }
}
