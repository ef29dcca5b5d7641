/*
 * Hosts a second-level decorated page, or a recipe detail fragment when the intent's pageTag is 1,
 * under a custom title bar with back, cart, share and search. initView takes the bar's child views
 * and sets the back and cart handlers. initData measures the container and bar, attaches or reuses
 * the fragment, wires share and search, and registers for cart count updates. The SecondView
 * callbacks set the title, share options and first-advert layout. Scroll deltas fade the bar's
 * background while the page opens with an advert. onResume and onPause start and end analytics
 * tracking, with event names chosen by pageTag, and onDestroy unregisters and resets shared
 * tracking state.
 */
package app.zalletix.zpage.decoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.BusinessCommon;
import app.zalletix.common.CommodityRecordPointEventManager;
import app.zalletix.common.Constants;
import app.zalletix.common.DecorationSecondSourceMap;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.presenter.store.SharePresenter;
import app.zalletix.presenter.store.ShareView;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.integral.IntegralTaskSecondAwardHelper;
import app.zalletix.zpage.prodetails.DetailsHelper;
import app.zalletix.zpage.prodetails.eat.EatWhatDetailsFragment;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.buried.point.BPSDK;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DecorationSecondActivity extends BaseActivity implements DecorationContract.SecondView,
        NumHelper.OnShopNumChangeListener, View.OnClickListener, ShareView {
    /**
     * These four views are not bound by annotation; initView fetches them from decorationTitle, so
     * they are null before that runs.
     */
    ConstraintLayout shopTitle;
    ImageView ivShare;
    TextView shopping_cart_num, tvTitle;
    private DecorationSecondPresenter secondPresenter;
    private ShareConfig shareConfig;
    private SharePresenter sharePresenter;
    @BindView(R.id.parent)
    FrameLayout parent;
    /**
     * Either the fragment restored by the fragment manager or the one created in initData.
     */
    private Fragment fragment;
    /**
     * pageId comes from Constants and stays 0 when no id is stored. pageTag comes from the intent,
     * defaults to 0, and 1 selects the recipe fragment and recipe tracking.
     */
    private int pageId, pageTag;
    @BindView(R.id.secondRoot)
    ConstraintLayout secondRoot;

    @BindView(app.zalletix.draleria.R.id.ll_search)
    LinearLayout ll_search;
    @BindView(app.zalletix.draleria.R.id.tvHot)
    TextView tvHot;
    /**
     * Created on the first cart click and reused, so its title entry is overwritten on each
     * tracked click.
     */
    private HashMap<String,Object> map;

    @BindView(R.id.decorationTitle)
    DecorationSecondPageTitle decorationTitle;
    /**
     * Starts at the dp_65 dimension and is replaced by the bar's measured height after its first
     * layout.
     */
    private int decorationTitleHeight = Decoration.getDistance(R.dimen.dp_65);
    /**
     * Defaults to true, so scroll fading works until setFirstIsAdvert says otherwise.
     */
    private boolean isFirstAdvert = true;
    /**
     * Running sum of scroll deltas, used only while isFirstAdvert is true.
     */
    private int currScrollY = 0;

    @BindView(R.id.secondAward)
    ConstraintLayout secondAward;
    private IntegralTaskSecondAwardHelper integralTaskSecondAwardHelper;

    private BusinessCommon businessCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_decoration_second, 0);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this,true);
    }

    @Override
    public void initView() {
        super.initView();
        integralTaskSecondAwardHelper = new IntegralTaskSecondAwardHelper(this,secondAward);
        tvTitle = decorationTitle.getTitleView();
        ivShare = decorationTitle.getShareView();
        shopTitle = decorationTitle.getShopTitle();
        shopping_cart_num = decorationTitle.getShoppingCartNum();
        // Back leaves through finishAnimation instead of a plain finish.
        decorationTitle.setBackClickListener(v -> {
            finishAnimation();
        });
        // Tracks page_cart_click with the decoration title only when the hosted fragment is a
        // DecorationFragment whose helper exists. The shop page opens in every case.
        decorationTitle.setCartClickListener(v -> {
            if (map == null) {
                map = MapFactory.ofObjectMap();
            }
            if (fragment != null && fragment instanceof DecorationFragment) {
                Decoration  decorationHelper = ((DecorationFragment) fragment).getDecorationPresenter().getDecorationHelper();
                if (decorationHelper != null) {
                    map.put("title",decorationHelper.getTitle());
                    BPSDK.getInstance().track(this,"page_cart_click", map);
                }
            }
            UIHelper.startShopSecondPage(this);
        });
    }

    @Override
    public void initData() {
        super.initData();
        secondPresenter = new DecorationSecondPresenter();
        // Removes itself on the first layout, so the container height is recorded on Decoration
        // only once.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = parent.getHeight();
                Decoration.setCalculateSecondHeight(height);
            }
        });
        // Swaps the default title height for the measured one, so the fade distance in
        // setDecorationScrollListener matches the real bar.
        decorationTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorationTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                decorationTitleHeight = decorationTitle.getMeasuredHeight();
            }
        });


        if (sharePresenter==null){
            sharePresenter=new SharePresenter(this);
        }

        pageTag = getIntent().getIntExtra("pageTag", 0);
        //装修页的话会走到这里来  pageTag默认为0  其余的为其他页面的状态值
        if (!TextUtils.isEmpty(Constants.getPageId())) {
            // A non-numeric stored id would throw NumberFormatException here.
            pageId = Integer.valueOf(Constants.getPageId());
        }
        // After recreation the fragment manager already holds a fragment in R.id.parent. Reusing
        // it, and adding only when nothing was restored, avoids stacking a second copy.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.parent);
        if (restored != null) {
            fragment = restored;
        } else if (pageTag != 1) {
            fragment = DecorationFragment.newInstance(pageId, 0, false);
        } else {
            fragment = EatWhatDetailsFragment.newInstance(pageId);
        }
        if (restored == null && fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.parent, fragment)
                    .commit();
        }
        // Shows the share popup with the latest share config, which may still be null if
        // setShareConfig has not run. userSharing is then called on every tap.
        ivShare.setOnClickListener(v -> {
            if (secondPresenter != null) {
                secondPresenter.showSharePop(parent, shareConfig, pageId, pageTag);
            }
            sharePresenter.userSharing(this);
        });
        setTitleOnClickListener(this);
        ll_search.setOnClickListener(this);
        // Cart count updates arrive through onResult until onDestroy unregisters. getShopCarNum
        // requests the current count.
        NumHelper.getInstance().registShopNumChangeListener(this);
        businessCommon = new BusinessCommon();
        businessCommon.getShopCarNum();
    }


    /**
     * Fade fraction = currScrollY / (2 × title height), clamped to 1.0 once it exceeds 0.9. With a
     * 200px bar and 300px total scroll, 300/400 = 0.75 gives a partly opaque bar. At 380px the
     * result is 0.95, which becomes 1.0, fully opaque.
     */
    public void setDecorationScrollListener(int dy) {
        if (isFirstAdvert) {
            currScrollY += dy;
            float v = currScrollY/(decorationTitleHeight*2f);
            int colorAlpha = DetailsHelper.getInstance().getAlphaColor(v>0.9f?1.0f:v);
            decorationTitle.setTitleBarBgColor(colorAlpha);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the current page id as a string for commodity tracking.
        CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationPagerPageId(""+pageId);
        if (pageTag == 1) {
            BPSDK.getInstance().startTrack("recipe_detail_view");
        } else {
            BPSDK.getInstance().startTrack("page_view");
        }
    }

    @Override
    protected void onPause() {
        // Recipe pages send only the title and pageID. Other pages also send the stay time and the
        // source page, type, module and sort, each only when non-null, while SourceEventID is
        // always put. Videos are released after tracking ends.
        super.onPause();
        JSONObject json = new JSONObject();
        if (pageTag == 1) {
            try {
                json.put("主题title", tvTitle.getText().toString());
                json.put("pageID", pageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BPSDK.getInstance().endTrack("recipe_detail_view", json);
        } else {
            try {
                json.put("title",tvTitle.getText().toString());
                json.put("PageId",pageId);
                json.put("StayTimes", getStayTime());
                String sourcePageId = DecorationSecondSourceMap.Companion.getInstance().getSourcePageIdByLastPageName();
                if (sourcePageId != null) {
                    json.put("SourcePageID", sourcePageId);
                }
                String pageType = DecorationSecondSourceMap.Companion.getInstance().getPageTypeByLastPageName();
                if (pageType != null) {
                    json.put("SourcePageType", pageType);
                }
                String sourceModuleType = CommodityRecordPointEventManager.Companion.getINSTANCE().getDecorationSourceModuleType();
                if (sourceModuleType != null) {
                    json.put("SourceModuleType", sourceModuleType);
                }
                json.put("SourceEventID", CommodityRecordPointEventManager.Companion.getINSTANCE().getDecorationSourceEventId());
                String sourceSort = CommodityRecordPointEventManager.Companion.getINSTANCE().getDecorationSourceFloorId();
                if (sourceSort != null) {
                    json.put("SourceSort", sourceSort);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("装修二级页浏览", new Gson().toJson(json));
            BPSDK.getInstance().endTrack("page_view", json);
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setDecorationEntity(DecorationEntity decorationEntity) {

    }

    /**
     * Recipe pages use a fake-bold title. Every call also starts the award helper's timer.
     */
    @Override
    public void setTitle(String title) {
        if (pageTag == 1) {
            tvTitle.getPaint().setFakeBoldText(true);
        }
        tvTitle.setText(title);
        integralTaskSecondAwardHelper.startTimer();
    }

    public String getTitleText(){
        return tvTitle.getText().toString();
    }


    /**
     * The share icon hides only when both content and URL are empty. Cart visibility changes only
     * when showShopCart is set, and the share URL bitmap is fetched in advance.
     */
    @Override
    public void setShareConfig(ShareConfig shareConfig) {
        if (StringUtils.isEmpty(shareConfig.getShareContent()) && StringUtils.isEmpty(shareConfig.getShareUrl())) {
            this.ivShare.setVisibility(View.GONE);
        } else {
            this.ivShare.setVisibility(View.VISIBLE);
        }
        this.shareConfig = shareConfig;
        if (shareConfig.getShowShopCart() != null) {
            shopTitle.setVisibility(shareConfig.getShowShopCart() ? View.VISIBLE : View.GONE);
        }
        if (secondPresenter != null) {
            secondPresenter.getUrlBmp(this, shareConfig.getShareUrl(), true);
        }

        if (shareConfig.isShowSearch()) {
            this.ll_search.setVisibility(View.VISIBLE);
            // Draws the search bar above its siblings in the same parent.
            this.ll_search.bringToFront();
            HotSearchUtils.getInstance().dealHot(tvHot,SpManager.getInstance().getHotSearch());
        } else {
            this.ll_search.setVisibility(View.GONE);
        }

    }

    /**
     * When the page does not open with an advert, the content is docked below the title bar and
     * the bar is made fully opaque. When it does, the inflated constraints stay as they are and
     * the scroll fade remains active.
     */
    @Override
    public void setFirstIsAdvert(boolean isAdvert) {
        this.isFirstAdvert = isAdvert;
        if (!isAdvert) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(secondRoot);
            // Clearing drops all of the container's constraints, so the four connections below
            // fully define its position.
            constraintSet.clear(parent.getId());
            constraintSet.connect(parent.getId(), ConstraintSet.TOP, decorationTitle.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(parent.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(parent.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(parent.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(secondRoot);

            int colorAlpha = DetailsHelper.getInstance().getAlphaColor(1.0f);
            decorationTitle.setTitleBarBgColor(colorAlpha);
        }
    }

    @Override
    public void onError(String errorMsg) {

    }


    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Clears shared tracking state tied to this page, stops cart updates and hides any open share
     * popup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommodityRecordPointEventManager.Companion.getINSTANCE().decorationSecondPagerDestroy();
        DecorationSecondSourceMap.Companion.getInstance().resetAdvertiseStatusOnPageDestroy();
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
        if (secondPresenter != null) {
            secondPresenter.hideSharePop();
        }
    }

    /**
     * Only the search bar is handled here; clicks from any other view using this listener do
     * nothing. The hot search text is passed along to the search page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == app.zalletix.draleria.R.id.ll_search) {
            UIHelper.startToSearchPage(this, 2,tvHot.getText().toString());
        }
    }

    /**
     * Shows the new cart count once the title bar views exist.
     */
    @Override
    public void onResult(String shopNum, String extra) {

        if (shopping_cart_num != null) {
            shopping_cart_num.setText(shopNum);
        }
    }

    @Override
    public void userSharing(Boolean success) {
    }

    /**
     * If the video player consumes the back press, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
