/*
 * Shows the user's orders in four swipeable tabs, one list fragment per order status, with a tab
 * strip above the pager. In initData the fragments are built and given to the pager's adapter,
 * then the tab strip is attached. Last, the tab matching the status in the launching intent is
 * opened. initView sets up the title bar. The status codes, the fragment list, the tab titles and
 * the status-to-page switch all share one order, so adding or moving a tab means changing all four
 * together.
 */
package app.zalletix.zpage.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.me.fragment.MeFragment;
import app.zalletix.zpage.order.OrderListFragment;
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

/**
 * 订单的主界面
 * <p/>
 * 全部、待付款、进行中、已完成
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Intent extra key for the tab to open; its value is one of the status codes below.
     */
    public static String STATUS = "status";
    /**
     * Status codes passed to each list fragment and read from the intent. They are not page
     * indexes: WAIT_PAY is 7 but opens page 1.
     */
    public static final int ALL = 5;
    public static final int WAIT_PAY = 7;
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETED = 2;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    private OrderFragmentAdapter orderFragmentAdapter;
    /**
     * Tab labels by page index; titles[i] must describe fragments.get(i).
     */
    private String[] titles = new String[]{"全部", "待付款", "进行中", "已完成"};
    /**
     * fragment集合
     */
    private List<Fragment> fragments;

    /**
     * Holds the status read from the intent in initPage, or -1 when the extra is absent.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the screen through the base class with the order content layout and the
        // order-detail title layout.
        onCreate(savedInstanceState, R.layout.activity_order, R.layout.title_orderdetail);
    }

    @Override
    public void initData() {
        super.initData();
        // If the user is not logged in, the login screen is started; the setup below still runs
        // either way.
        if(!LoginManager.getInstance().isLogin()){
            startActivity(new Intent(this,LoginActivity.class),true);
        }
        initFragments();
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild an order list.
        vp_order.setOffscreenPageLimit(3);
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        vp_order.setAdapter(orderFragmentAdapter);
        // The indicator is bound once the adapter exists. initPage runs last, because
        // setCurrentItem needs the pages to be in place.
        setIndicator();
        initPage();
    }

    private void initPage() {
        // Maps a status code to its page: ALL 5 to 0, WAIT_PAY 7 to 1, IN_PROGRESS 1 to 2,
        // COMPLETED 2 to 3. A missing extra gives -1, and that or any other code matches no case,
        // so the pager stays on its first page.
        status = getIntent().getIntExtra(STATUS, -1);
        switch (status) {
            case ALL:
                vp_order.setCurrentItem(0);
                break;
            case WAIT_PAY:
                vp_order.setCurrentItem(1);
                break;
            case IN_PROGRESS:
                vp_order.setCurrentItem(2);
                break;
            case COMPLETED:
                vp_order.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            String activity = intent.getStringExtra(MeFragment.GROUP_BOOKING);
            // For group booking only the title text is set; the early return skips showing the
            // search entry and the call button.
            if (MeFragment.GROUP_BOOKING.equals(activity)){
                tv_title.setText("我的拼团");
                return;
            }
        }

        // The search entry is made visible only while the title text is empty.
        if(tv_title.getText().toString().isEmpty()){
            TextView tv_sort = (TextView) findViewById(R.id.search);
            tv_sort.setVisibility(View.VISIBLE);
            tv_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderListActivity.this, OrderSearchActivity.class);
                    startActivity(intent);
                }
            });
        }
        tv_call.setVisibility(View.VISIBLE);
        // Tapping the call button passes this activity to CallServiceUtils.startService.
        tv_call.setOnClickListener(v -> CallServiceUtils.getInstance().startService(OrderListActivity.this));
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(ALL));
        fragments.add(OrderListFragment.newInstance(WAIT_PAY));
        fragments.add(OrderListFragment.newInstance(IN_PROGRESS));
        fragments.add(OrderListFragment.newInstance(COMPLETED));
    }

    private void setIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tab titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry in titles; this count must equal the number of fragments.
                return (titles == null)?0:titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Both colors are string resources parsed by Color.parseColor, so each must hold a
                // form it accepts, such as #RRGGBB, or the call throws.
                colorTransitionPagerTitleView.setNormalColor( Color.parseColor(getString(R.string.color_999)) );
                colorTransitionPagerTitleView.setSelectedColor( Color.parseColor(getString(R.string.tv_color_222)) );
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager to that title's index; ViewPagerHelper carries
                // swipes back the other way.
                colorTransitionPagerTitleView.setOnClickListener(view->vp_order.setCurrentItem(index) );
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, not at the width
                // of the title text.
                indicator.setMode( LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(50);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5f);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Sends pager scroll and selection events to the indicator, so the title colors and the
        // underline follow swipes.
        ViewPagerHelper.bind(magic_indicator, vp_order);
    }

}
