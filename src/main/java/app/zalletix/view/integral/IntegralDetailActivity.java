/*
 * Shows income and expenditure fragments in a two-page ViewPager under two radio-button tabs, with
 * a sliding indicator image. initView fills the fragment list, attaches the adapter, makes each
 * tab jump to its page, and places the indicator from the screen width. The page-change listener
 * then slides the indicator, recolors the tabs and records the current page. onResume and onPause
 * report the start and end of this page to Baidu's StatService.
 */
package app.zalletix.view.integral;

import android.graphics.Matrix;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class IntegralDetailActivity extends RealBaseActivity implements View.OnClickListener {


    private ImageButton backButton;
    private TextView titleView;
    protected ImageView tab;
    private ViewPager viewPager;
    private MyPagerAdapter adapter;
    /**
     * Order must match tabTitle. The adapter indexes both lists by the same position: 0 for
     * income, 1 for expenditure.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private IntegralIncomeFragment incomeFragment;
    private IntegralExpenditureFragment expenditureFragment;

    private int bmpW;//图片宽度
    private int offset;//图片平移距离
    /**
     * Page the indicator was last moved to. The next slide starts from this page.
     */
    private int currIndex; //当前页卡编号

    /**
     * Its length sets the adapter's page count, so fragments must hold at least this many entries.
     */
    private String[] tabTitle = {"积分收入", "积分支出"};

    protected RadioGroup group;
    protected RadioButton integralIncomeBtn;
    protected RadioButton integralExpendBtn;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle, R.layout.activity_integral_details, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        this.backButton = (ImageButton) findViewById(R.id.ibt_back);
        this.backButton.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.titleView.setText(R.string.integral_detail_title);
        this.titleView.setTextSize(20);
        this.viewPager = (ViewPager) findViewById(R.id.integral_detail_pager);
        this.incomeFragment = new IntegralIncomeFragment();
        this.expenditureFragment = new IntegralExpenditureFragment();
        fragments.add(incomeFragment);
        fragments.add(expenditureFragment);
        // Created only after both fragments are added, since getItem reads the list by position.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        group = (RadioGroup) findViewById(R.id.integral_rg);
        integralIncomeBtn = (RadioButton) findViewById(R.id.integral_income_button);
        integralExpendBtn = (RadioButton) findViewById(R.id.integral_expenditure_button);
        // Tab positions 0 and 1 are the adapter positions of the income and expenditure fragments.
        integralIncomeBtn.setOnClickListener(new TabClickListener(0));
        integralExpendBtn.setOnClickListener(new TabClickListener(1));
        //title切换
        tab = (ImageView) findViewById(R.id.tab_select);
        // Indicator width is a fixed pixel count, not measured from the image.
        bmpW = 160;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centers the indicator in the left half. Example: a 1080 px wide screen gives (540 - 160)
        // / 2 = 190.
        offset = (dm.widthPixels / 2 - bmpW) / 2;

        Matrix matrix = new Matrix();
        // Only the initial placement for page 0. Later moves come from the translate animation,
        // not from this matrix.
        matrix.postTranslate(offset, 0);
        tab.setImageMatrix(matrix);

        viewPager.setCurrentItem(0);
        // The listener must be created here, after offset and bmpW are set, because its field
        // initializer reads both when it is constructed.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:// 返回
                finishAnimation();
                break;
        }
    }

    /**
     * Moves the pager to a fixed page. onPageSelected then handles the indicator and tab colors,
     * as it does for swipes.
     */
    class TabClickListener implements View.OnClickListener {

        int position = 0;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Distance between the two tab positions, about half the screen width. With offset 190 and
         * width 160 this is 190 * 2 + 160 = 540.
         */
        private int one = offset * 2 + bmpW;

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int position) {
            // Starts from the previously recorded page, so currIndex is updated only after the
            // animation is built. Example: going from page 0 to page 1 with one = 540 slides from
            // 0 to 540 px. fillAfter keeps the indicator there.
            Animation animation = new TranslateAnimation(currIndex * one, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(200);
            tab.startAnimation(animation);

            // The checked state and colors are set explicitly for both buttons, so swiping and tab
            // clicks leave the same tab highlighted. With two pages, the else branch means page 1.
            if (position == 0) {
                integralIncomeBtn.setChecked(true);
                integralExpendBtn.setChecked(false);
                integralIncomeBtn.setTextColor(getResources().getColor(R.color.main_color));
                integralExpendBtn.setTextColor(getResources().getColor(R.color.dark_text_color));
            } else {
                integralIncomeBtn.setChecked(false);
                integralExpendBtn.setChecked(true);
                integralIncomeBtn.setTextColor(getResources().getColor(R.color.dark_text_color));
                integralExpendBtn.setTextColor(getResources().getColor(R.color.main_color));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause so each start and end report pairs up.
        StatService.onPageStart(this, "积分明细");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分明细");
    }
}
