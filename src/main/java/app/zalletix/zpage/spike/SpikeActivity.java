/*
 * Shows a set of promotions as tabs above swipeable pages and keeps a cart-count badge current.
 * onCreate wires a horizontal title RecyclerView to a ViewPager and reads promotion ids and a
 * group type from the launching intent. When ids are present it asks the presenter for the list,
 * and the presenter answers through dealPromotionList. That method builds one SpikeFragment per
 * promotion and feeds the title and page adapters from the same list. The badge listens to the
 * NumHelper singleton from onCreate until onDestroy, and share content is prepared up front so the
 * share button only has to show the popup.
 */
package app.zalletix.zpage.spike;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.commodity.SharePresenter;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * As SpikeContract.View it receives loading, error and list callbacks from SpikePresenter, and as
 * the NumHelper listener it gets cart-count changes through onResult.
 */
public class SpikeActivity extends BaseActivity implements SpikeContract.View, NumHelper.OnShopNumChangeListener {

    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.spikeShop)
    ImageView spikeShop;
    @BindView(R.id.shopNum)
    TextView shopNum;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tabRecyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;

    private SpikeTitleAdapter spikeTitleAdapter;
    private SpikeFragmentAdapter spikeFragmentAdapter;
    private SpikePresenter spikePresenter;
    private ShareConfig shareConfig;
    private SharePresenter sharePresenter;
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.parent)
    RelativeLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_spike, 0);
        spikePresenter = new SpikePresenter(this, this);
        // Seeds the badge from NumHelper's current count, formatted by getMaxShopNum with "99", so
        // it shows a value before any onResult callback arrives.
        setShopNum(NumHelper.getInstance().getMaxShopNum(NumHelper.getInstance().getShopNum(), "99"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        spikeTitleAdapter = new SpikeTitleAdapter();
        tabRecyclerView.setAdapter(spikeTitleAdapter);
        spikeFragmentAdapter = new SpikeFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(spikeFragmentAdapter);
        // Both adapters are set first, so the title adapter is bound to a pager that already has
        // its page adapter.
        spikeTitleAdapter.bindViewPager(viewPager);
        promotionIds = getIntent().getStringExtra("promotionIds");
        int group_type = getIntent().getIntExtra("group_type", 0);
        // Without ids no request is made, so the tabs and pages stay empty; group_type falls back
        // to 0 when the extra is absent.
        if (!TextUtils.isEmpty(promotionIds)) {
            spikePresenter.getPromotionList(group_type, promotionIds, "", "5");
        }
        NumHelper.getInstance().registShopNumChangeListener(this);
        if (shareConfig == null)
            shareConfig = new ShareConfig();
        shareConfig.setShareContent("天天秒杀，超值好物限时抢");
        // Plain string concatenation is used here, so if the extra was absent the path ends with
        // the text null.
        shareConfig.setMiniPath("/pages/stores-list/stores-list?sharePromotionIds=" + promotionIds);
        // The share presenter and its decoded bitmap are created only once per activity instance.
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
            sharePresenter.setShareBmp(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic));
        }
    }

    /**
     * Assigned in onCreate and later read only through shareConfig's path, which was built from it
     * at that time.
     */
    private String promotionIds;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    public ImageView getSpikeShop() {
        return spikeShop;
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    /**
     * The cart layout and the cart icon lead to the same screen, and sharing is skipped if no
     * share presenter exists.
     */
    @OnClick({R.id.shopLayout, R.id.spikeShop, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopLayout:
            case R.id.spikeShop:
                UIHelper.startShopSecondPage(this);
                break;
            case R.id.iv_share:
                if (sharePresenter != null)
                    sharePresenter.showSharePop(parent, shareConfig);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        showAnimLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hideAnimLoading();
    }

    @Override
    public void onError(String erroMsg) {
        hintLoadingDialog();
    }

    @Override
    public void dealPromotionList(List<PromotionEntity> dataList) {
        // Results that arrive when an adapter or the pager is null are dropped.
        if (null != spikeTitleAdapter && spikeFragmentAdapter != null && viewPager != null) {
            // A fresh list replaces the old one, so a second result does not append to earlier
            // fragments.
            fragments = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                // Only the first promotion is marked selected, so the first tab is highlighted on
                // load. With three promotions, fragments get indices 0, 1 and 2, and the offscreen
                // limit becomes 3.
                if (i == 0)
                    dataList.get(0).setSelected(true);
                fragments.add(SpikeFragment.newInstance(dataList.get(i), i));
            }
            spikeTitleAdapter.setList(dataList);
            spikeFragmentAdapter.setFragments(fragments);
            // The limit is set to the page count so every page is kept rather than recreated on
            // swipe.
            viewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    private void setShopNum(String format) {
        // A null badge view or an empty text leaves the current badge unchanged.
        if (shopNum != null && !TextUtils.isEmpty(format))
            shopNum.setText(format);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the popup and unregisters from the singleton, so NumHelper stops calling back into
        // a destroyed activity.
        if (sharePresenter != null)
            sharePresenter.hideSharePop();
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
    }

    @Override
    public void onResult(String shopNum, String shopNumPlus) {
        setShopNum(shopNum);
    }

    /**
     * Forwards a page change from oldP to currentP to the title adapter, and does nothing before
     * that adapter exists.
     */
    public void notifyTitle(int oldP, int currentP) {
        if (spikeTitleAdapter != null) {
            spikeTitleAdapter.notifyTitle(oldP, currentP);
        }
    }

}
