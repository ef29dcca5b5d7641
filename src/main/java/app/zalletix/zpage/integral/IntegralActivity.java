/*
 * Builds the points page as one vertical list made of stacked sub-adapters: sign-in, points guide,
 * points tasks and the points mall. All of them sit inside a single DelegateAdapter. initView
 * wires up the list, a floating image that slides out while the list scrolls, and the presenter.
 * It also asks the presenter whether that image should show. onResume then requests the page data,
 * and the presenter answers through the View callbacks, which hand each result to its adapter. The
 * empty callback swaps the whole list for one error placeholder, and the next dealConfig puts the
 * normal adapters back. An ad module, when received, is inserted once into the same adapter list.
 */
package app.zalletix.zpage.integral;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.ErrorAdapter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskEntity;
import app.zalletix.floatview.DragImageView;
import app.zalletix.listener.OnErrorRefreshListener;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.ParentRecyclerView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.DecorationAdvertAdapter;
import app.zalletix.zpage.decoration.help.AdvertHelper;
import app.zalletix.zpage.decoration.help.NestScrollHelper;
import app.zalletix.zpage.integral.adapter.IntegralMallAdapter;
import app.zalletix.zpage.integral.adapter.IntegralRaidersAdapter;
import app.zalletix.zpage.integral.adapter.IntegralSignAdapter;
import app.zalletix.zpage.integral.adapter.IntegralTaskAdapter;
import app.zalletix.zpage.integral.contact.IntegralContact;
import app.zalletix.zpage.integral.presenter.IntegralPresenter;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseActivity implements IntegralContact.View, OnErrorRefreshListener {
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.intergralRule)
    TextView intergralRule;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    ParentRecyclerView recyclerView;
    @BindView(R.id.iv_move)
    DragImageView iv_move;

    private IntegralPresenter integralPresenter;
    private DelegateAdapter delegateAdapter;
    //正常加载
    private List<DelegateAdapter.Adapter> normalAdapter;
    //占位图
    private ErrorAdapter errorAdapter;
    //签到
    private IntegralSignAdapter signAdapter;
    //积分攻略
    private IntegralRaidersAdapter raidersAdapter;
    //积分任务
    private IntegralTaskAdapter integralTaskAdapter;
    //积分商城
    private IntegralMallAdapter mallAdapter;

    /**
     * Tag taken from NestScrollHelper in initView and given to recyclerView.init. It is released
     * in onDestroy, so each create must be matched by that release.
     */
    private int tagIndex;
    /**
     * Stays -1 until the first global layout pass of recyclerView. After that it holds the list
     * height minus the dp_40 dimension, so getCalculateHeight returns -1 if called before layout.
     */
    private int calculateHeight = -1;
    private boolean isFirst = true;//标识重定向之后界面的重复刷新
    private boolean isEmpty = false;//是否为空，置为空的时候不可能有广告，所以不需要刷新
    //滑动时是否可以执行moveImage的移出动画
    private boolean canAnimateMove = true;

    //修饰
    private AdvertHelper helper = new AdvertHelper();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_intergral,0);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color));
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }


    @Override
    public void initView() {
        super.initView();
        // Registration lets onEvent receive EventCenter posts. onDestroy unregisters to keep the
        // bus from holding this activity.
        AppEventBus.getInstance().register(this);
        calculateHeight();
        // The tag must exist before recyclerView.init uses it.
        tagIndex = NestScrollHelper.getInstance().createTag();
        recyclerView.init(tagIndex);
        integralPresenter = new IntegralPresenter(this, this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setOrientation(VirtualLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager);
        // initNormalAdapter also assigns the four adapter fields, so it must run before
        // signAdapter.bindPresenter below. Otherwise signAdapter would still be null there.
        normalAdapter = initNormalAdapter();
        delegateAdapter.setAdapters(normalAdapter);
        recyclerView.setAdapter(delegateAdapter);

        signAdapter.bindPresenter(integralPresenter);
        recyclerViewScrollListener();
        // The answer arrives in onGetInteralPrizeIsShow, which decides whether the floating image
        // is visible and animated.
        integralPresenter.getInteralPrizeIsShow();
    }

    private void startMoveAnim(){
        iv_move.setImageResource(R.drawable.integral_anim);
        // The cast assumes the integral_anim resource is a frame animation.
        AnimationDrawable anim = (AnimationDrawable) iv_move.getDrawable();
        anim.start();
    }

    private void recyclerViewScrollListener(){
        iv_move.setOnClickListener(view -> UIHelper.startIntegralH5Page(IntegralActivity.this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag limits the slide-out animation to once per scroll gesture instead of
                // once per onScrolled call. The IDLE branch below slides the image back and
                // re-arms the flag.
                if (dy != 0 && canAnimateMove){
                    AnimUtil.clickToJavaTranslate(iv_move);
                    canAnimateMove = false;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnimUtil.clickToJavaTranslateToLeft(iv_move);
                    canAnimateMove = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppEventBus.getInstance().unregister(this);
        NestScrollHelper.getInstance().unRegist(tagIndex);
        // Clears the task data singleton so state does not carry over to the next time this screen
        // opens.
        IntegralTaskDataHelper.Companion.getInstance().onDestroy();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Code 18 makes the next onResume take the isFirst branch again. Code 19 asks the
        // presenter to complete a task.
        if(eventCenter.getEventCode() == 18){
            isFirst = true;
        }else if(eventCenter.getEventCode() == 19){
            integralPresenter.integralTaskGoComplete();
        }
    }

    private List<DelegateAdapter.Adapter> initNormalAdapter() {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // Insertion order sets the top-to-bottom order: sign-in, guide, tasks, mall.
        // onAdPicSuccess later inserts the ad block through the helper at the configured position
        // 3.
        adapters.add(signAdapter = new IntegralSignAdapter());
        adapters.add(raidersAdapter = new IntegralRaidersAdapter());
        adapters.add(integralTaskAdapter = new IntegralTaskAdapter(this));
        adapters.add(mallAdapter = new IntegralMallAdapter(getSupportFragmentManager()));
        return adapters;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created in initView. If isFirst is set, the request passes false and
        // clears the flag. Every later resume passes true.
        if(integralPresenter != null){
            if(isFirst){
                isFirst = false;
                integralPresenter.getData(this, Constants.getChannelId(),false);
            }else {
                integralPresenter.getData(this, Constants.getChannelId(), true);
            }
        }
    }

    @Override
    public void onAdPicSuccess(DecorationEntity entity) {
        // Returns early when there are no modules, or when an ad adapter is already in the list.
        // Repeated callbacks therefore never add a second ad block.
        if(entity == null || entity.getModuleDatas() == null || entity.getModuleDatas().size() == 0) return;
        for(DelegateAdapter.Adapter adapter : normalAdapter){
            if(adapter instanceof DecorationAdvertAdapter) return;
        }

        // Only the first module is used. Its extend string is JSON parsed by Gson into
        // DecorationExtendEntity.
        DecorationEntity.DecorationModule decorationModule = entity.getModuleDatas().get(0);
        String s = decorationModule.getExtend();
        DecorationExtendEntity extendEntity = new Gson().fromJson(s, DecorationExtendEntity.class);

        helper.setSpecifiedInsertPosition(3);
        int distanceSpace10 = Decoration.getDp10();
        helper.setDivideDp(Decoration.getDp6());
        helper.setMargins(distanceSpace10,distanceSpace10);
        //Layout 的margin
        helper.setLayoutHelperMargin(DisplayUtil.dip2px(this,20));
        helper.setRoundCorner(distanceSpace10);
        helper.setNeedItemDecoration(true);
        helper.startDecoration(normalAdapter, decorationModule, extendEntity);

        // Reapplies the changed list so the DelegateAdapter rebuilds its layout helpers, then
        // re-attaches it to the list.
        delegateAdapter.setAdapters(normalAdapter);
        recyclerView.setAdapter(delegateAdapter);

    }
    @Override
    public void dealExplainData(String explainData) {

    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void calculateHeight(){
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The top margin equals the dp_50 dimension plus the status bar height, which places the
        // list below the header area.
        layoutParams.topMargin = Decoration.getDistance(R.dimen.dp_50) + StatusBarUtil.getStatusBarHeight(this);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                calculateHeight = recyclerView.getHeight() - Decoration.getDistance(R.dimen.dp_40);
                // Removing the listener inside the first callback means calculateHeight reflects
                // only the first layout pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public int getCalculateHeight() {
        return calculateHeight;
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String error) {
        hintLoadingDialog();
        ToastCenter.init().showCenter(error);
    }

    @Override
    public void dealConfig(IntegralConfigEntity model,boolean isSignReload) {
        hintLoadingDialog();
        // Leaving the error state: the error placeholder is replaced by the normal adapters before
        // new data is bound.
        if(isEmpty){
            isEmpty = false;
            delegateAdapter.setAdapters(normalAdapter);
            recyclerView.setAdapter(delegateAdapter);
        }
        if(model!= null){
            if(signAdapter != null)    signAdapter.setConfigEntity(model);
            // When isSignReload is true, only the sign-in adapter is refreshed. The guide and mall
            // keep their current lists.
            if(raidersAdapter != null && !isSignReload)    raidersAdapter.setList(model.getIntegralRules(),model);
            if(mallAdapter != null && !isSignReload) mallAdapter.setList(model.getCategories(),model.getVipCategory(),model.getCouponCategory());
        }
    }

    @Override
    public void onResultSign(List<IntegralSignEntity> list) {
        if(signAdapter != null) signAdapter.setModel(list);
    }

    @Override
    public void integralTask(List<IntegralTaskEntity> list) {
        integralTaskAdapter.setList(list);
    }

    @Override
    public void onGetInteralPrizeIsShow(boolean isShow) {
        iv_move.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The frame animation starts only on API 23 and above. On older versions the image is
        // shown but not animated.
        if(isShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            startMoveAnim();
        }
    }

    @Override
    public void empty(Throwable throwable) {
        hintLoadingDialog();
        String error = NetErrorUtils.getErrorCustomerMsg(throwable);
        // On the first failure, the list is replaced by a single ErrorAdapter sized to the list's
        // current height, which is 0 if layout has not run. Further failures while already empty
        // only reset the existing placeholder.
        if(!isEmpty){
            isEmpty = true;
            delegateAdapter.clear();
            errorAdapter = new ErrorAdapter(error,recyclerView.getHeight());
            errorAdapter.setErrorRefreshListener(this);
            delegateAdapter.addAdapter(errorAdapter);

            recyclerView.setAdapter(delegateAdapter);
        }else{
            if(errorAdapter!= null)   errorAdapter.reset();
        }
    }

    @OnClick({R.id.back, R.id.intergralRule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishAnimation();
                break;
            //积分规则
            case R.id.intergralRule:
                startActivity(new Intent(this, IntegralRuleActivity.class));
                break;

        }
    }

    @Override
    public void onErrorFefresh() {
        if(integralPresenter != null){
            integralPresenter.getData(this, Constants.getChannelId(),false);
        }
    }
}
