/*
 * Runs a flash-sale screen with three parts: a horizontal strip of group-buy avatars, a horizontal
 * strip of promotion titles, and a pager with one SpikeNewFragment per promotion that cannot be
 * swiped. onCreate sets up the adapters and starts both list requests. It also builds the share
 * settings from the optional "promotionIds" extra. The promotion list later comes back through the
 * SpikeContract.View callback dealPromotionList, which rebuilds the titles and pages and picks the
 * page to show first.
 */
package app.zalletix.zpage.spike_new;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.commodity.SharePresenter;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.me.view.ViewPagerSlide;
import app.zalletix.zpage.spike.SpikeContract;
import app.zalletix.zpage.spike.SpikeFragmentAdapter;
import app.zalletix.zpage.spike.SpikePresenter;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpikeNewActivity extends BaseActivity implements SpikeContract.View {

    @BindView(app.zalletix.R.id.personRecyclerView)
    RecyclerView personRecyclerView;
    @BindView(app.zalletix.R.id.spikeItemRecyclerView)
    RecyclerView spikeItemRecyclerView;
    @BindView(app.zalletix.R.id.spikeViewPager)
    ViewPagerSlide viewPager;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(app.zalletix.R.id.parent)
    ConstraintLayout parent;
    private SpikePersonAdapter spikePersonAdapter;
    private SpikeNewTitleAdapter spikeNewTitleAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private SpikeFragmentAdapter spikeFragmentAdapter;
    private SpikePresenter spikePresenter;
    private SharePresenter sharePresenter;
    private ShareConfig shareConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_spike_new, 0);
        //RecyclerView 人秒杀列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRecyclerView.setLayoutManager(linearLayoutManager);
        spikePersonAdapter = new SpikePersonAdapter();
        personRecyclerView.setAdapter(spikePersonAdapter);
        //RecyclerView 制作标题
        LinearLayoutManager linearLayoutManagerBottom = new LinearLayoutManager(this);
        linearLayoutManagerBottom.setOrientation(LinearLayoutManager.HORIZONTAL);
        spikeItemRecyclerView.setLayoutManager(linearLayoutManagerBottom);
        spikeNewTitleAdapter = new SpikeNewTitleAdapter();
        spikeItemRecyclerView.setAdapter(spikeNewTitleAdapter);
        //填充  ViewPager
        spikeFragmentAdapter = new SpikeFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(spikeFragmentAdapter);
        // Links the title strip to the same pager that the fragment adapter fills, so titles and
        // pages refer to one set of items.
        spikeNewTitleAdapter.bindViewPager(viewPager);
        viewPager.setSlide(false);
        spikePresenter = new SpikePresenter(this, this);
        //网络请求秒杀列表
        String promotionIds = getIntent().getStringExtra("promotionIds");
        int group_type=getIntent().getIntExtra("group_type",0);
        // The last argument depends on whether ids were passed: with no "promotionIds" extra it is
        // 1, and with an extra such as "3,4" it is -1. group_type defaults to 0 when the extra is
        // absent.
        spikePresenter.getSpikePromotionList(group_type,"5", promotionIds, TextUtils.isEmpty(promotionIds) ? 1 : -1);
        //网络请求拼团头像列表
        CommodityRequest commodityRequest = new CommodityRequest();
        commodityRequest.getHasFightTogether("10", new BaseObserver<List<FightTogetherEntity>>() {
            @Override
            public void onNext(List<FightTogetherEntity> fightTogetherEntityList) {
                super.onNext(fightTogetherEntityList);
                // Avatars are filled in whenever this request answers, independently of the
                // promotion list.
                spikePersonAdapter.setList(fightTogetherEntityList);
            }
        });
        //分享
        if (shareConfig == null) {
            shareConfig = new ShareConfig();
        }
        shareConfig.setShareContent("天天秒杀，超值好物限时抢");
        // The map is serialized to JSON for the share path. Without ids it holds only activeType
        // 0; with ids "3,4" it also holds promotionIdList "3,4" and activeType is 1.
        HashMap<String, Object> paramMap = MapFactory.ofObjectMap();
        if (!TextUtils.isEmpty(promotionIds)) {
            paramMap.put("promotionIdList", promotionIds);
        }
        paramMap.put("activeType", TextUtils.isEmpty(promotionIds) ? 0 : 1);
        shareConfig.setMiniPath("/pages/stores-list/stores-list?aggregate=" + new Gson().toJson(paramMap));
        // The share presenter and its bitmap are created on the first tap only, then reused on
        // later taps.
        iv_share.setOnClickListener(view -> {
            if (sharePresenter == null) {
                sharePresenter = new SharePresenter();
                sharePresenter.setShareBmp(BitmapFactory.decodeResource(getResources(), app.zalletix.R.drawable.share_pic));
            }
            sharePresenter.showSharePop(parent, shareConfig);
        });

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String errorString) {
        // hintLoadingDialog is empty here, so an error leaves the screen as it is.
        hintLoadingDialog();
    }

    @Override
    public void dealPromotionList(List<PromotionEntity> promotionEntityList) {
        // Skips the update if the adapters or pager are not set up, so a late callback cannot
        // touch missing views.
        if (spikeNewTitleAdapter == null || spikeFragmentAdapter == null || viewPager == null) {
            return;
        }
        // Builds a fresh list, so each call replaces every earlier page rather than adding to
        // them.
        fragments = new ArrayList<>();
        long toAwayTime = 0;
        int selectPosition = 0;
        long realTime = TimeCenter.getRealCurrentTime();
        // select the status-2 promotion whose start time is closest to now
        for (int i = 0; i < promotionEntityList.size(); i++) {
            PromotionEntity promotion = promotionEntityList.get(i);
            if (promotion.getStatus() == 2) {
                long start = TimerHelper.getInstance().formatTime(promotion.getStartTime());
                long toAway = Math.abs(start - realTime);
                // A zero distance is treated as "nothing chosen yet". Example: now is 1000 and two
                // status-2 starts are 900 and 1200, giving distances 100 and 200, so index of the
                // first is kept. If no promotion has status 2, position 0 is used.
                if (toAway < toAwayTime||toAwayTime==0) {
                    toAwayTime = toAway;
                    selectPosition = i;
                }
            }
        }
        // Only fails on an empty list (0 < 0), so in that case no item is marked selected.
        if (selectPosition < promotionEntityList.size()) {
            promotionEntityList.get(selectPosition).setSelected(true);
        }
        for (int i = 0; i < promotionEntityList.size(); i++) {
            PromotionEntity promotion = promotionEntityList.get(i);
            fragments.add(SpikeNewFragment.newInstance(promotion, i));
        }
        spikeNewTitleAdapter.setList(promotionEntityList);
        spikeFragmentAdapter.setFragments(fragments);
        // Setting the limit to the page count keeps every page's fragment alive, not just the
        // neighbours.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(selectPosition);
        if (spikeItemRecyclerView != null) {
            spikeItemRecyclerView.scrollToPosition(selectPosition);
        }
    }

    public void notifyTitle(int currentItem, int status) {
        // Does nothing if called before onCreate has created the title adapter.
        if (spikeNewTitleAdapter != null) {
            spikeNewTitleAdapter.notifyTitle(currentItem, status);
        }
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the share popup, if one was ever created, when the activity is destroyed.
        if (sharePresenter != null) {
            sharePresenter.hideSharePop();
        }
    }
}
