/*
 * Shows the expired-coupon screen: a single-tab pager whose one page is a PastCouponFragment, with
 * a MagicIndicator tab strip above it. The fragment and title arrays are built when the activity
 * object is constructed. initData wraps them in a MeFragmentAdapter, installs it on the ViewPager,
 * and then calls setIndicator. setIndicator builds the tab titles and underline from the same
 * titles array and binds the strip to the pager, so page swipes and tab taps stay in step.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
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
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.PastCouponFragment;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 已过期
 */
public class PastCouponActivity extends BaseActivity {
    /**
     * Tab strip that setIndicator fills and binds to vp_my_coupon_details.
     */
    @BindView(app.zalletix.R.id.magic_my_coupon_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.R.id.vp_my_coupon_details)
    ViewPager vp_my_coupon_details;

    private MeFragmentAdapter meFragmentAdapter;
    /**
     * The tab labels and fragments are matched by position, so both arrays must keep the same
     * length and order. The adapter and getCount both read these lengths.
     */
    private String[] titles = {"全部"};
    /**
     * Created as a field initializer, so the fragment exists before onCreate runs. The argument 3
     * is passed as is to PastCouponFragment.newInstance.
     */
    private Fragment[] fragments = {PastCouponFragment.newInstance(3)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base-class overload receives both the content layout and the shared title bar
        // layout. The bound views used in initView come from these layouts.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_coupon_crown, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("已过期");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }



    @Override
    public void initData() {
        super.initData();

        vp_my_coupon_details.setOffscreenPageLimit(0);
        // The adapter is given list views of the arrays, so page i shows fragments[i] under
        // titles[i]. With one entry, the pager has exactly one page.
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(titles));
        vp_my_coupon_details.setAdapter(meFragmentAdapter);

        // Runs after setAdapter so that ViewPagerHelper.bind attaches to a pager that already has
        // its page.
        setIndicator();

    }

    @OnClick({R.id.ibt_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                // finishAnimation is the base-class close path, used here instead of a plain
                // finish.
                finishAnimation();
                break;
        }
    }

    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full strip width, so the single "全部" tab fills
        // the row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check only guards the array reference. With the current array this
                // returns 1.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Color.parseColor throws if the string resource is not a valid color literal, so
                // these resources must hold parsable color strings.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(app.zalletix.R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(app.zalletix.R.string.tv_color_222)));
                colorTransitionPagerTitleView.setText(titles[index]);
                // The lambda captures this tab's index, so tapping tab i moves the pager to page
                // i.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    vp_my_coupon_details.setCurrentItem(index);

                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set on the next line rather
                // than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(30.0F);
                indicator.setColors(Color.parseColor(getString(app.zalletix.R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the strip, so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(magic_indicator, vp_my_coupon_details);
    }

}
