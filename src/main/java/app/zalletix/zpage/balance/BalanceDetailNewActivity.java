/*
 * Shows the user's balance from the intent above a two-page ViewPager, with one
 * BalanceDetailNewFragment per title, linked to a MagicIndicator through TabProxy. TITLES drives
 * both the page count and the tab labels. Each fragment is created from its title text, so the
 * list order sets the page order. tabProxy is built in initView and released in onDestroy.
 */
package app.zalletix.zpage.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.proxy.TabProxy;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.Arrays;
import java.util.List;

/**
 * 余额明细：当前余额，下面是"消费记录""充值记录"两页（BalanceDetailNewFragment）。
 * 余额由打开它的页面通过 "extra_balance" 传入，没有时不显示余额行。
 */
public class BalanceDetailNewActivity extends BaseActivity {

    /**
     * The value is shown as given after a ¥ prefix, so the sender passes a formatted amount, e.g.
     * "12.50" is shown as "¥12.50".
     */
    public static final String EXTRA_BALANCE = "extra_balance";
    /**
     * Position 0 is the consumption page and position 1 the recharge page. newInstance receives
     * the label text itself, so renaming a label changes what the fragment gets.
     */
    private static final List<String> TITLES = Arrays.asList("消费记录", "充值记录");

    private TabProxy tabProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_balance_detail_new, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("余额明细");
        // getStringExtra gives null when the extra is missing. TextUtils.isEmpty treats null and
        // "" alike, so either one hides the whole llDetailBalance row.
        String balance = getIntent().getStringExtra(EXTRA_BALANCE);
        TextView tvBalance = findViewById(R.id.tvDetailBalance);
        if (TextUtils.isEmpty(balance)) {
            findViewById(R.id.llDetailBalance).setVisibility(android.view.View.GONE);
        } else {
            tvBalance.setText("¥" + balance);
        }

        ViewPager viewPager = findViewById(R.id.balanceDetailViewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the other page stays STARTED. getItem is called only when the fragment manager has no
        // fragment for that position yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BalanceDetailNewFragment.Companion.newInstance(TITLES.get(position));
            }

            @Override
            public int getCount() {
                return TITLES.size();
            }
        });

        // A single title view and a single indicator are styled here and handed to the TabProxy
        // builder.
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(this);
        titleView.setNormalColor(getResources().getColor(R.color.tv_color_666));
        titleView.setSelectedColor(getResources().getColor(R.color.main_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinePagerIndicator indicator = new LinePagerIndicator(this);
        // MODE_EXACTLY fixes the line at the 20dp set below, whatever the width of the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(getResources().getDimension(R.dimen.dp_20));
        indicator.setLineHeight(getResources().getDimension(R.dimen.dp_2));
        indicator.setColors(getResources().getColor(R.color.main_color));
        MagicIndicator magicIndicator = findViewById(R.id.balanceDetailTab);
        tabProxy = new TabProxy.Builder().addContext(this).addMagicIndicator(magicIndicator).addViewPager(viewPager)
                .addIPagerTitleView(titleView).addIPagerIndicator(indicator).addIsAdjustMode(true).build();
        // The titles are set after build(), using the same list that gives the pager its page
        // count.
        tabProxy.setTitleList(TITLES);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tabProxy is assigned only in initView, so the check covers a destroy that happens before
        // initView has run.
        if (tabProxy != null) tabProxy.destroy();
    }
}
