/*
 * Shows a user's saved items as three pages (店铺, 内容, 作者) in a ViewPagerSlide, with a
 * MagicIndicator tab strip above it and a label that toggles a manage flag. initData fills titles,
 * then builds the three fragments, and hands both index-aligned lists to MeFragmentAdapter. Only
 * after that does it build the indicator, whose adapter reads titles. A page listener hides the
 * label on the third page. onClick flips isManage, writes it into each fragment's arguments and
 * re-runs initData on fragments that already have a view. The view fields are filled by
 * CollectActivity_ViewBinding.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.draleria.R;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.fragment.CollectAuthorFragment;
import app.zalletix.zpage.me.fragment.CollectContentFragment;
import app.zalletix.zpage.me.fragment.CollectStoreFragment;
import app.zalletix.zpage.me.view.ScaleTransitionPagerTitleView;
import app.zalletix.zpage.me.view.ViewPagerSlide;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.ibt_back)
    ImageButton ivBack;
    @BindView(app.zalletix.R.id.tv_activity_collect_manege)
    TextView tv_activity_collect_manege;
    @BindView(app.zalletix.R.id.vp_activity_collect_details)
    ViewPagerSlide vp_activity_collect_details;
    @BindView(app.zalletix.R.id.magic_activity_collect_indicator)
    MagicIndicator magic_activity_collect_indicator;
    /**
     * fragments and titles must keep the same length and order, because index i of one is the page
     * for index i of the other in both the adapter and the indicator.
     */
    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();
    private int mPosition;
    private MeFragmentAdapter meFragmentAdapter;
    /**
     * Starts true, and initFragments hands this value to the first two fragments; onClick flips it
     * and stores the new value in their arguments.
     */
    private boolean isManage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three-argument onCreate comes from BaseActivity; here the last argument is 0, where
        // CouponActivity passes R.layout.title_default.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_collect, 0);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();

        // Order matters: addTabs and initFragments fill the two lists the adapter takes, and
        // setIndicator runs after them because its navigator adapter reads titles.
        addTabs();
        initFragments();

        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments,titles);
        vp_activity_collect_details.setAdapter(meFragmentAdapter);

        setIndicator();

        // With setSlide(false) on the pager, pages are changed by the title clicks built in
        // setIndicator, which call setCurrentItem.
        vp_activity_collect_details.setSlide(false);
        vp_activity_collect_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Only index 2 hides the manage label. Every other selected index shows it again.
                if(position == 2){
                    tv_activity_collect_manege.setVisibility(View.INVISIBLE);
                }else{
                    tv_activity_collect_manege.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ibt_back, app.zalletix.R.id.tv_activity_collect_manege})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == app.zalletix.R.id.tv_activity_collect_manege) {
            // The flag follows the label text: with 管理 shown, a click sets 取消 and isManage false;
            // with any other text, a click sets 管理 and isManage true, so isManage is false while
            // 取消 shows.
            if("管理".equals(tv_activity_collect_manege.getText().toString())){
                tv_activity_collect_manege.setText("取消");
                isManage = false;
                vp_activity_collect_details.setSlide(false);
            }else{
                tv_activity_collect_manege.setText("管理");
                isManage = true ;
            }
            // The fragments read the flag from their arguments when they set up their lists, so
            // it is put there and the lists already shown are set up again.
            for (Fragment fragment : fragments) {
                // CollectAuthorFragment is built with its no-argument constructor, so it is
                // skipped here if it has no arguments bundle. The cast below requires every
                // fragment that has arguments and a view to extend BaseFragment, or a
                // ClassCastException is thrown.
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putBoolean("isManage", isManage);
                    if (fragment.getView() != null) ((BaseFragment) fragment).initData();
                }
            }
        }
    }

    private void setIndicator() {
        // Adjust mode makes the three titles share the strip's width instead of scrolling.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The scaling title is wrapped in a BadgePagerTitleView with no badge set, and the
                // wrapper is what the navigator shows.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Gray #666666 when unselected and red #f23d3d when selected, the same red as the
                // indicator line.
                pagerTitleView.setNormalColor(Color.parseColor("#666666"));
                pagerTitleView.setSelectedColor(Color.parseColor("#f23d3d"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter captured for each title, so tapping title 1
                        // selects page 1.
                        vp_activity_collect_details.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(pagerTitleView);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next rather than at the
                // title's width. The 40 is passed as a literal, unlike CouponActivity, which
                // passes values from Decoration.getDistance on dimension resources.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(40);//指示器的宽度
                indicator.setColors(Color.parseColor("#f23d3d"));//指示器的颜色
                indicator.setRoundRadius(5F);
                return indicator;
            }
        });
        magic_activity_collect_indicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the highlight
        // and the line follow the current page.
        ViewPagerHelper.bind(magic_activity_collect_indicator, vp_activity_collect_details);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The first two fragments receive the current isManage, which is true at this point; the
        // third is built without it.
        fragments.add(CollectStoreFragment.newInstance(isManage));

        fragments.add(CollectContentFragment.newInstance(isManage));

        fragments.add(new CollectAuthorFragment());
    }

    private void addTabs() {
        // The order here fixes the pages: 店铺 at 0, 内容 at 1 and 作者 at 2, matching initFragments and
        // the index 2 check in onPageSelected.
        titles.add("店铺");
        titles.add("内容");
        titles.add("作者");
    }
}
