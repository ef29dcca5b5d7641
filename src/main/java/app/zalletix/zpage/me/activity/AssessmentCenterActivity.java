/*
 * Shows a two-tab screen, one tab for comments still to write and one for comments already
 * written. Each tab is a StayCenterFragment in a ViewPager, under a MagicIndicator tab bar whose
 * titles carry counts. initData builds the tabs and the fragments; onResume refreshes both
 * fragments and asks the presenter for the counts. onNumberSuccess then either builds the
 * indicator the first time or redraws its titles. A PublishEvent with isRefresh set rebuilds the
 * tabs and pages through initData, and a network loss swaps the tabs for an empty view.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;
import app.zalletix.entity.CommentOrderEntity;
import app.zalletix.entity.resulte.PublishNumberResult;
import app.zalletix.presenter.publish.PublishAssessmentPresenter;
import app.zalletix.presenter.publish.PublishAssessmentView;
import app.zalletix.zpage.me.adapter.MeFragmentAdapter;
import app.zalletix.zpage.me.event.PublishEvent;
import app.zalletix.zpage.me.fragment.StayCenterFragment;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AssessmentCenterActivity extends BaseActivity implements PublishAssessmentView{


    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_balance_details_assessment_center)
    ViewPager vp_balance_details;
    @BindView(R.id.magic_indicator_assessment_center)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.customEmptyView)
    RelativeLayout customEmptyView;


    /**
     * Kept so that onResume can refresh them; both are null until initFragments runs.
     */
    private StayCenterFragment stayCenter1;
    private StayCenterFragment stayCenter2;
    /**
     * Tab titles, read by the indicator's adapter; addTabs rewrites them in place so the redraw
     * picks up new counts.
     */
    private List<String> titles = new ArrayList<>();
    private MeFragmentAdapter meFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private PublishAssessmentPresenter mPublishAssessmentPresenter;
    /**
     * Counts from the last onNumberSuccess; they are 0 until then, so the first titles read
     * "待评价(0)" and "已评价(0)".
     */
    private int hasCommentedCount;
    private int hasNotComment;
    /**
     * True until the first onResume request, which asks for the indicator to be built rather than
     * redrawn.
     */
    private boolean isFirst = true ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_assessment_center,R.layout.title_orderdetail);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("评价中心");
        // Registered here and unregistered in onDestroy, so onEvent receives
        // PublishEvent.DataEvent only during that span.
        RxBus.getDefault().register(this);
        mPublishAssessmentPresenter = new PublishAssessmentPresenter(this ,this);
        tv_call.setOnClickListener(view -> CallServiceUtils.getInstance().startService(this));

    }

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        // While the network is down, the empty view replaces the tab bar and the pager;
        // onNetReConnected restores them.
        customEmptyView.setVisibility(View.VISIBLE);
        magic_indicator.setVisibility(View.GONE);
        vp_balance_details.setVisibility(View.GONE);
    }

    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        customEmptyView.setVisibility(View.GONE);
        magic_indicator.setVisibility(View.VISIBLE);
        vp_balance_details.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // The titles and fragments are filled before the adapter is built from them. Calling this
        // again builds a new adapter over the cleared and refilled lists.
        addTabs();
        initFragments();
        meFragmentAdapter = new MeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_balance_details.setAdapter(meFragmentAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent.DataEvent event) {
        if (event.isRefresh){
            // Rebuilds the tabs and both fragments with a new adapter; the counts in the titles
            // stay as last received.
            initData();
        }
    }

    @OnClick(app.zalletix.draleria.R.id.ibt_back)
    public void OnClick(View view){
        switch (view.getId()){
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    private void setIndicator() {
        commonNavigator = new CommonNavigator(this);
        //这个是控制项目中的指示器是否平分状态栏用的
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_666)));
                //选中的颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor(getString(R.string.tv_color_222)));
                // Each title view keeps its own index, and a tap moves the pager to that page.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_balance_details.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            //下方横线的部分
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a fixed-width line of 50 with corners rounded by 5, drawn in
                // the main color.
                indicator.setLineWidth(50);
                indicator.setColors(Color.parseColor(getString(R.string.main_color)));
                indicator.setRoundRadius(5);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        //把ViewPager和指示器绑定到一起
        ViewPagerHelper.bind(magic_indicator, vp_balance_details);
    }

    private void initFragments() {
        // The list is cleared first, so a repeated initData does not add a second pair of pages.
        fragments.clear();
        // Each page gets its own argument: "1" for the first tab and "2" for the second.
        stayCenter1 = StayCenterFragment.newInstance("1");
        fragments.add(stayCenter1);
        stayCenter2 = StayCenterFragment.newInstance("2");
        fragments.add(stayCenter2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These checks skip the refresh when a fragment has not been created.
        if (stayCenter1 != null) {
            stayCenter1.refresh();
        }
        if (stayCenter2 != null) {
            stayCenter2.refresh();
        }
        // false until the indicator exists makes onNumberSuccess build the indicator; true afterwards
        // only redraws the titles.
        if (isFirst || commonNavigator == null){
            mPublishAssessmentPresenter.getNumber(false);
            isFirst = false;
        }else {
            mPublishAssessmentPresenter.getNumber(true);
        }
    }

    private void addTabs() {
        // The list is cleared first, so each call leaves exactly two titles. For example,
        // hasNotComment 3 and hasCommentedCount 5 give "待评价(3)" and "已评价(5)".
        titles.clear();
        titles.add("待评价"+"("+hasNotComment+")");
        titles.add("已评价"+"("+hasCommentedCount+")");
    }

    @Override
    public void onNumberSuccess(PublishNumberResult result,boolean isRefresh) {
        // The counts are stored before addTabs, so the new titles use them.
        hasCommentedCount = result.getHasCommented() ;
        hasNotComment = result.getHasNotComment() ;
        addTabs();
        // With isRefresh false, a new navigator is created and bound to the pager. With true, only
        // the titles are redrawn, and the method returns early if no navigator exists yet.
        if (!isRefresh){
            setIndicator();
        }else {
            if (commonNavigator == null) {
                return;
            }
            commonNavigator.notifyDataSetChanged();
        }
    }

    @Override
    public void isCommentStore(String result) {

    }

    @Override
    public void saveComment(CommentOrderEntity result) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        RxBus.getDefault().unRegister(this);
    }
}
