/*
 * Shows a swipeable guide whose pages come from three parallel sources (icons, titles,
 * descriptions) and keeps the dot indicator and the start button in step with the current page.
 * initView finds the views that initData then fills: the adapter, the dots and the first page's
 * state. setEvent wires both skip and start to enterApp, which leaves the guide once, for the home
 * page or a login page depending on login state and device checks.
 */
package app.zalletix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.App;
import app.zalletix.common.JiGuangHelp;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.login.OauthActivity;
import app.draleria.bussinessutils.utils.DeviceUtils;

/**
 * 首次打开的引导页（启动页在首次加载时进入这里，此时不请求启动页广告）。
 * 左右滑动浏览几页功能介绍，最后一页点“立即体验”或任一页点“跳过”后进入登录：
 * 与启动页未登录时相同，能用本机号码一键登录时进一键登录页，否则进验证码登录页。
 * “首次加载”的标记不在这里清除：登录后进入首页时才清除（见 MainActivity.onCreate），
 * 所以登录前每次打开都会先看到引导页。
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * 每页的图标，与 welcome_titles / welcome_descs 一一对应
     */
    private static final int[] PAGE_IMAGES = new int[]{
            R.drawable.tab_home_press, R.drawable.tab_classify_press, R.drawable.tab_shop_cart_press};

    private ViewPager vpWelcome;
    private LinearLayout llIndicator;
    private TextView tvSkip;
    private TextView tvStart;
    /**
     * Guards enterApp so a second tap on skip or start cannot open another screen.
     */
    private boolean isEntered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_welcome, 0);
    }

    @Override
    public void initView() {
        super.initView();
        vpWelcome = findViewById(R.id.vp_welcome);
        llIndicator = findViewById(R.id.ll_welcome_indicator);
        tvSkip = findViewById(R.id.tv_welcome_skip);
        tvStart = findViewById(R.id.tv_welcome_start);
    }

    @Override
    public void initData() {
        super.initData();
        String[] titles = getResources().getStringArray(R.array.welcome_titles);
        String[] descs = getResources().getStringArray(R.array.welcome_descs);
        // The page count is the shortest of the three sources, so 3 icons, 4 titles and 3
        // descriptions give 3 pages and no index runs past an array.
        int count = Math.min(PAGE_IMAGES.length, Math.min(titles.length, descs.length));
        vpWelcome.setAdapter(new GuideAdapter(titles, descs, count));
        initIndicator(count);
        // The listener is not called for the page shown at start, so page 0 is set up by hand
        // here.
        onPageShown(0, count);
        vpWelcome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position, count);
            }
        });
    }

    @Override
    public void setEvent() {
        super.setEvent();
        tvSkip.setOnClickListener(v -> enterApp());
        tvStart.setOnClickListener(v -> enterApp());
    }

    private void initIndicator(int count) {
        llIndicator.removeAllViews();
        // The dot size and the side margins come from dimension resources, already in pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_8);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_4);
        for (int i = 0; i < count; i++) {
            View dot = new View(this);
            // The selector drawable changes the dot's look on the selected state that onPageShown
            // sets.
            dot.setBackgroundResource(R.drawable.selector_welcome_indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            llIndicator.addView(dot, params);
        }
    }

    /**
     * 当前页的圆点选中；最后一页显示“立即体验”，隐藏圆点
     */
    private void onPageShown(int position, int count) {
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            llIndicator.getChildAt(i).setSelected(i == position);
        }
        // With count 0 no position is last (0 is not -1), so the start button stays hidden.
        boolean isLast = position == count - 1;
        tvStart.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift on
        // the last page.
        llIndicator.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 进入应用：已登录进首页，未登录进登录（一键登录页或验证码登录页）
     */
    private void enterApp() {
        // isFinishing also covers taps that come in after the screen has started closing.
        if (isEntered || isFinishing()) {
            return;
        }
        isEntered = true;
        if (LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class), true);
            return;
        }
        // App.isJiGaung 由启动页按一键登录次数设置，为 true 时不再使用一键登录
        if (DeviceUtils.ishasSimCard(this) && !JiGuangHelp.isHasApprove(this) && !App.getContext().isJiGaung) {
            // This branch calls finish() itself after starting the one-tap login page.
            OauthActivity.start(this);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isShow", true);
            startActivity(intent, true);
        }
    }

    /**
     * Static, so the adapter keeps no reference to the Activity; it relies on count never going
     * beyond any of the three arrays.
     */
    private static class GuideAdapter extends PagerAdapter {
        private final String[] titles;
        private final String[] descs;
        private final int count;

        GuideAdapter(String[] titles, String[] descs, int count) {
            this.titles = titles;
            this.descs = descs;
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its own key, because instantiateItem returns the inflated view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and added just below, since instantiateItem must
            // add the view to the container itself.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_welcome_page, container, false);
            ((ImageView) page.findViewById(R.id.iv_welcome_page)).setImageResource(PAGE_IMAGES[position]);
            ((TextView) page.findViewById(R.id.tv_welcome_title)).setText(titles[position]);
            ((TextView) page.findViewById(R.id.tv_welcome_desc)).setText(descs[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the page view, so removing it undoes the addView in instantiateItem.
            container.removeView((View) object);
        }
    }
}
