/*
 * Shows the withdrawal request screen as two swipeable pages, one for each place the money can go,
 * under a MagicIndicator tab strip. initData fills the tab titles, creates the two fragments in
 * matching order, and passes both lists to MeWithDrawFragmentAdapter. It then builds the indicator
 * from the same titles list and binds it to the pager. The fragments are added by hand, not
 * derived from titles, so the two lists must be kept the same length and in the same order.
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
import app.zalletix.zpage.me.adapter.MeWithDrawFragmentAdapter;
import app.zalletix.zpage.me.fragment.WithDrawBalanceFragment;
import app.zalletix.zpage.me.fragment.WithDrawBankFragment;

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

/**
 * 申请提现
 * 包括两种提现方式:1.提现到余额;2.提现到银行卡
 */
public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.vp_withdraw)
    ViewPager vp_withdraw;

    /**
     * Tab labels read by both the adapter and the indicator; the title at index i labels the
     * fragment at index i.
     */
    private List<String> titles=new ArrayList<>();
    /**
     * Filled by initFragments with the balance page first and the bank card page second, matching
     * the order of titles.
     */
    private List<Fragment> fragments;
    private MeWithDrawFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_withdraw,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请提现");
    }

    @Override
    public void initData() {
        super.initData();
        // To add a tab, add a title in addTabs and a fragment in initFragments at the same index;
        // the adapter and the indicator both depend on the two lists lining up.
        addTabs();
        initFragments();
        // With only two pages, a limit of 1 keeps both pages alive the whole time.
        vp_withdraw.setOffscreenPageLimit(1);
        fragmentAdapter=new MeWithDrawFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        vp_withdraw.setAdapter(fragmentAdapter);
        setIndicator();
    }

    //设置Indicator
    private void setIndicator() {
        CommonNavigator commonNavigator=new CommonNavigator(this);
        // Adjust mode splits the strip's width between the two tabs instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is created where it is declared and filled by addTabs, so this returns 2.
                return titles==null?0:titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView=new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                // No text size is set here, so the title keeps the view's default size, unlike the
                // 16 used on the commission details screen.
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a tab switches the page; the binding made at the end of this
                        // method moves the indicator to follow.
                        vp_withdraw.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator=new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Because of MODE_EXACTLY, the line under the selected tab stays at this fixed
                // width of 30, whatever the length of the tab text.
                indicator.setLineWidth(30.0F);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5.0F);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager drive the indicator; taps work the other way, through
        // setCurrentItem above.
        ViewPagerHelper.bind(magic_indicator,vp_withdraw);
    }

    //初始化fragments
    private void initFragments() {
        fragments=new ArrayList<>();
        // Index 0 goes with the first title and index 1 with the second, so this order must match
        // addTabs.
        fragments.add(new WithDrawBalanceFragment());
        fragments.add(new WithDrawBankFragment());
    }

    //添加选项卡名字
    private void addTabs() {
        titles.add("提现到星辰商城余额");
        titles.add("提现到银行卡");
    }
}
