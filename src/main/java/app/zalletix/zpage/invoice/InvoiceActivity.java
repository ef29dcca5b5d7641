/*
 * Shows a two-page invoice screen whose pages are InvoiceFragment instances 0 and 1, with a tab
 * strip built by TabProxy over a MagicIndicator. The title bar's right button opens the invoice
 * rule page through a lazily created WebPageHandlePresenter. Tab changes and rule taps are tracked
 * through BPSDK. Event-bus events switch the visible page. The activity registers with the bus in
 * initView and unregisters in onDestroy.
 */
package app.zalletix.zpage.invoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.proxy.TabProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.order.adapter.OrderFragmentAdapter;

import butterknife.BindView;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票中心
 */
public class InvoiceActivity extends BaseActivity {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Shared by the adapter and the tab strip; its order must match the fragments list, with index
     * 0 for apply and index 1 for records.
     */
    private String[] titles = {"申请开票", "开票记录"};
    private WebPageHandlePresenter presenter;

    public static void start(Context context){
        Intent intent = new Intent(context,InvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes both the content layout and the title layout to the base class overload.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_invoice, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration here pairs with the unregister in onDestroy.
        AppEventBus.getInstance().register(this);
        tv_title.setText("发票中心");
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setText("发票规则");
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(this);
        titleView.setNormalColor(Color.parseColor(getString(app.zalletix.R.string.color_999)));
        titleView.setSelectedColor(Color.parseColor(getString(app.zalletix.R.string.tv_color_222)));
        // The unit is raw pixels, so the title text is 15 px at any screen density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
        titleView.setPadding(Decoration.getDp15(),0,Decoration.getDp15(),0);
        CustomerLinePagerIndicator linePagerIndicator = new CustomerLinePagerIndicator(this);
        // In exact mode the line uses the fixed lineWidth set below rather than the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(Color.parseColor(getString(app.zalletix.R.string.main_color)));
        linePagerIndicator.setRoundRadius(getResources().getDimension(app.zalletix.R.dimen.dp_2_5));
        linePagerIndicator.setYOffset((float) (Decoration.getDistance(app.zalletix.R.dimen.dp_5)));
        linePagerIndicator.setLineHeight(Decoration.getDistance(app.zalletix.R.dimen.dp_3_5));
        linePagerIndicator.setLineWidth(Decoration.getDistance(app.zalletix.R.dimen.dp_18));

        TabProxy tabProxy = new TabProxy.Builder()
                .addContext(this)
                .addIsAdjustMode(true)
                .addMagicIndicator(indicator)
                .addIPagerTitleView(titleView)
                .addIPagerIndicator(linePagerIndicator)
                .addViewPager(viewpager)
                .build();

        List<Fragment> fragments = new ArrayList<>();
        // Fragment index 0 goes to page 0 and index 1 to page 1, matching titles.
        fragments.add(InvoiceFragment.newInstance(0));
        fragments.add(InvoiceFragment.newInstance(1));
        viewpager.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        if(tabProxy!=null){
            tabProxy.setTitleList(titles);
        }


        tv_rightBtn.setOnClickListener(v -> {
            // Created on the first tap and reused for later taps.
            if(presenter == null){
                presenter = new WebPageHandlePresenter(this);
            }
            presenter.startPage(Constants.INVOICE_RULE);
            BPSDK.getInstance().track(this,"invioce_rule");
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With only two pages, any index other than 0 is the records tab.
                if(i == 0){
                    BPSDK.getInstance().track(InvoiceActivity.this,"apply_tab_click");
                } else {
                    BPSDK.getInstance().track(InvoiceActivity.this,"invioce_record_tab_click");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Code 7 selects the second page and code 8 the first; other codes are ignored. MAIN
        // thread mode lets setCurrentItem run directly on the UI thread.
        if(eventCenter.getEventCode() == 7){
            viewpager.setCurrentItem(1);
        }else if(eventCenter.getEventCode() == 8){
            viewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event delivery to this destroyed activity.
        AppEventBus.getInstance().unregister(this);
    }
}
