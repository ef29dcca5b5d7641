/*
 * Shows one promotion's commodities as swipeable pages. View setup reads the launching intent's
 * extras into fields, then sets the title, the rule entry, an empty fragment adapter and the
 * shopping-cart badge, and initData asks a PromotionPresenter for the promotion's sub-lists.
 * onPromotionSuccess turns each returned PromotionBean into a tab title and a list fragment, fills
 * the adapter and builds the tab indicator once. The rule entry follows mDescription, which the
 * page listener replaces with the selected fragment's description. The share button sends the
 * promotion id and description together with a bitmap loaded from the commodity URL.
 */
package app.zalletix.zpage.active.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionBean;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.view.customeview.dialog.PromotionDetailDialog;
import app.zalletix.zpage.active.adapter.PromotionFragmentAdapter;
import app.zalletix.zpage.active.fragment.PromotionCommodityListFragment;
import app.zalletix.zpage.active.presenter.PromotionContact;
import app.zalletix.zpage.active.presenter.PromotionPresenter;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.me.view.ScaleTransitionPagerTitleView;
import app.zalletix.zpage.me.view.ViewPagerSlide;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionActivity extends BaseActivity implements PromotionContact.IView, NumHelper.OnShopNumChangeListener {

    /**
     * Anchor view for the share popup, which is shown at its bottom edge.
     */
    @BindView(R.id.ll_toot)
    RelativeLayout ll_toot;
    @BindView(R.id.shopTitle)
    ConstraintLayout shopTitle;
    /**
     * Cart badge, set from NumHelper during setup and updated later through onResult.
     */
    @BindView(R.id.shopping_cart_num)
    TextView shopping_cart_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Rule entry, visible only while mDescription is non-empty.
     */
    @BindView(R.id.fl_active_rule)
    FrameLayout fl_active_rule;

    /**
     * Hidden again when the promotion has a single sub-list, so no tab bar is shown for one page.
     */
    @BindView(R.id.magic_indicator_container)
    RelativeLayout magic_indicator_container;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPagerSlide viewpager;

    private PromotionFragmentAdapter fragmentAdapter;

    /**
     * Required for loading: initData sends no request while this is empty.
     */
    private String mPromotionId;
    private String mCommodityUrl;
    /**
     * Rule text for the dialog and the share link; it starts as the intent extra and is then
     * replaced by the selected page's description.
     */
    private String mDescription;
    private String mStoreId;
    private String mPromotionName;
    /**
     * -1 when the extra is missing, which makes initTitleBar leave the title untouched; it is also
     * handed to every list fragment.
     */
    private int mPromotionType;
    private PromotionDetailDialog mRuleDialog;
    /**
     * Stays null until the asynchronous image load delivers, so a share before that passes null.
     */
    private Bitmap mainPicBmp;

    /**
     * One title per PromotionBean, in the same order as the fragments; the navigator adapter reads
     * it live for its count and texts.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * From the extra_data extra, -1 if absent, and sent as the first argument of the presenter
     * request.
     */
    private int extraType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity overload that takes the layout; the bus is registered after it, so onEvent
        // can be delivered from here until onDestroy unregisters it.
        onCreate(savedInstanceState, R.layout.activity_promotion, 0);
        AppEventBus.getInstance().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Code 10 reloads the promotion using the ids already held in fields; every other code is
        // ignored.
        switch (eventCenter.getEventCode()) {
            case 10:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void initView() {
        super.initView();
        dealInitView();
    }


    private void dealInitView() {
        // Must run first, because the title, the rule entry and the image load all read the fields
        // it fills.
        dealInitData();
        // Passing null makes the title fall back to the promotion name or to the type's fixed
        // text.
        initTitleBar(null);
        //规则
        initActiveRule();
        //设置viewpager adapter
        initViewPager();

        // No image is requested without a URL, so mainPicBmp keeps its previous value.
        if (!StringUtils.isEmpty(mCommodityUrl)) {
            getMainBmp(Glide.with(this), mCommodityUrl);
        }
        //购物车
        initShopCart();

    }

    private void initShopCart() {
        shopTitle.setVisibility(View.VISIBLE);
        // Shows the current count immediately; later changes arrive through the registered
        // listener.
        shopping_cart_num.setText(NumHelper.getInstance().getFinalShopNum());
        NumHelper.getInstance().registShopNumChangeListener(this);
    }

    /**
     * The same instance is reused: the new intent becomes the activity's intent, so view setup
     * reads its extras, installs a new empty fragment adapter, and the new promotion is requested.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dealInitView();
        initData();
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    private void dealInitData() {
        // The store comes from app-wide Constants, not from the intent.
        mStoreId = Constants.getStoreId();
        mPromotionId = getIntent().getStringExtra("promotionId");
        mDescription = getIntent().getStringExtra("description");
        mPromotionName = getIntent().getStringExtra("promotionName");
        mCommodityUrl = getIntent().getStringExtra("commodityUrl");
        mPromotionType = getIntent().getIntExtra("promotionType", -1);
        extraType = getIntent().getIntExtra("extra_data", -1);
    }

    private void initViewPager() {
        // A fresh adapter drops the pages of any earlier intent until onPromotionSuccess supplies
        // new fragments.
        fragmentAdapter = new PromotionFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
    }


    private CommonNavigator commonNavigator;

    /**
     * Built only once; later calls keep the first navigator and page listener and only have the
     * navigator read titleList again, so a reload's titles replace the old ones.
     */
    private void setIndicator() {
        if (commonNavigator != null) {
            commonNavigator.notifyDataSetChanged();
            return;
        }
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs when titleList is null.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(PromotionActivity.this);
                pagerTitleView.setNormalColor(Color.parseColor("#ccffffff"));
                pagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                pagerTitleView.setPadding(Decoration.getDp10(), 0, Decoration.getDp15(), 0);
                pagerTitleView.setMinScale(0.875f);
                pagerTitleView.isChangeTypeface(true);
                // Position is always below getCount, so the lookup stays inside titleList.
                pagerTitleView.setText(titleList.get(position));
                // Tapping a tab moves the pager; ViewPagerHelper.bind below keeps the indicator
                // following swipes in the other direction.
                pagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(position));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(PromotionActivity.this);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2_5));
                indicator.setLineHeight(Decoration.getDistance(R.dimen.dp_3_5));
                indicator.setLineWidth(Decoration.getDistance(R.dimen.dp_18));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                if (fragmentAdapter != null) {
                    // The cast holds because onPromotionSuccess only ever adds
                    // PromotionCommodityListFragment pages.
                    PromotionCommodityListFragment item = (PromotionCommodityListFragment) fragmentAdapter.getItem(index);
                    mDescription = item.getPromDescription();
                    // Recomputes the rule entry for the new page, so a sub-list with an empty
                    // description hides it.
                    initActiveRule();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    /**
     * 初始化标题信息
     *
     * @param title
     */
    private void initTitleBar(String title) {
        // Without a type extra, or once the view is unbound, the title keeps what the layout gave
        // it.
        if (mPromotionType == -1 || tv_title == null) return;
        // Most types choose the explicit title, then the promotion name, then a fixed text for
        // that type; type 7 always uses its fixed text, type 14 has no fixed fallback, and
        // unlisted types change nothing. For example, type 4 with a null title and an empty name
        // shows type 4's fixed text.
        switch (mPromotionType) {
            case 1:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else if (TextUtils.isEmpty(mPromotionName)) {
                    tv_title.setText("限时折扣");
                } else {
                    tv_title.setText(mPromotionName);
                }
                break;
            case 2:
            case 3:
            case 11:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else if (TextUtils.isEmpty(mPromotionName)) {
                    tv_title.setText("满减活动");
                } else {
                    tv_title.setText(mPromotionName);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else if (TextUtils.isEmpty(mPromotionName)) {
                    tv_title.setText("预售活动");
                } else {
                    tv_title.setText(mPromotionName);
                }

                break;
            case 7:
                tv_title.setText("买赠活动");

                break;
            case 9:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else if (TextUtils.isEmpty(mPromotionName)) {
                    tv_title.setText("一口价活动");
                } else {
                    tv_title.setText(mPromotionName);
                }

                break;
            case 10:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else if (TextUtils.isEmpty(mPromotionName)) {
                    tv_title.setText("预售订金");
                } else {
                    tv_title.setText(mPromotionName);
                }

                break;
            case 14:
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                } else {
                    tv_title.setText(mPromotionName);
                }
                break;
        }

    }

    /**
     * 初始化活动规则入口
     */
    private void initActiveRule() {
        if (StringUtils.isEmpty(mDescription)) {
            fl_active_rule.setVisibility(View.GONE);
        } else {
            fl_active_rule.setVisibility(View.VISIBLE);
        }

        // The click listener is set in both branches, but it can only fire while the entry is
        // visible.
        fl_active_rule.setOnClickListener(view -> showActiveRuleDialog());
    }

    /**
     * 活动规则对话框
     */
    private void showActiveRuleDialog() {
        // Stops a second dialog stacking on repeated taps; once dismissed, the dialog is rebuilt
        // so it shows the current mDescription.
        if (mRuleDialog != null && mRuleDialog.isShowing()) {
            return;
        }
        mRuleDialog = DialogUtils.getInstance().getPromotionDetailDialog(this, "规则说明", mDescription);
        mRuleDialog.show();
    }


    @Override
    public void initData() {
        super.initData();
        // The activity is passed twice and gets the results back through PromotionContact.IView
        // callbacks such as onPromotionSuccess.
        PromotionPresenter presenter = new PromotionPresenter(this, this);
        if (!StringUtils.isEmpty(mPromotionId)) {
            presenter.getDecorationPromotion(extraType, mStoreId, String.valueOf(mPromotionId));
        }
    }

    @Override
    public void onPromotionSuccess(List<PromotionBean> promotionBeans) {
        // A null or empty result leaves the previous tabs and pages in place.
        if (!ListUtils.isEmpty(promotionBeans)) {
            List<Fragment> fragments = new ArrayList<>();
            // Cleared before refilling so a reload does not append to the old titles.
            titleList.clear();
            for (PromotionBean bean : promotionBeans) {
                titleList.add(bean.getName());
                PromotionCommodityListFragment fragment = PromotionCommodityListFragment.Companion.newInstance(mPromotionType, bean);
                fragments.add(fragment);

            }

            magic_indicator_container.setVisibility(View.VISIBLE);
            // Called after titleList is filled, since the navigator takes both its count and its
            // texts from it.
            setIndicator();
            if (fragmentAdapter != null) {
                fragmentAdapter.setFragments(fragments);
            }
            if (viewpager != null) {
                // Keeps every page alive, so switching tabs does not recreate the lists; for
                // example, three beans give a limit of 3.
                viewpager.setOffscreenPageLimit(promotionBeans.size());
            }


            // With one bean, its name becomes the title and the tab bar is hidden; with several,
            // the title uses the promotion name or the type's fixed text.
            if (promotionBeans.size() > 1) {
                initTitleBar(null);
            } else {
                initTitleBar(promotionBeans.get(0).getName());
                magic_indicator_container.setVisibility(View.GONE);
            }

        }


    }

    private SharePopDialog mSharePopDialog;

    @OnClick({R.id.ibt_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;

            case R.id.iv_share:
                shareContext();
                break;

        }
    }

    private void shareContext() {

        // A new popup is built on every tap, with the activity itself as the dismiss listener.
        mSharePopDialog = new SharePopDialog(this, R.style.PopAnim);
        mSharePopDialog.setOnDismissListener(this);
        if (!mSharePopDialog.isShowing()) {
            mSharePopDialog.showAtLocation(ll_toot, Gravity.BOTTOM, 0, 0);
        }
        // The shared path carries the current promotion id and the current description as query
        // parameters.
        String content = "/pages/fullSubtractActivity/fullSubtractActivity?promotionId=" + mPromotionId + "&description=" + mDescription;

        mSharePopDialog.buildWxMsg("", content, "满减活动", mainPicBmp);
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
    public void onError(String message) {
        // Errors only close the loading indicator; the page keeps whatever it already shows.
        hintLoadingDialog();

    }

    @Override
    public void onCategoryCommoditiesSuccess(CategoryCommoditiesResult categoryCommoditiesResult) {

    }

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
    }

    @Override
    public void onNetReConnected() {
        super.onNetReConnected();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the cart listener added in initShopCart and the bus registration made in
        // onCreate.
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
        AppEventBus.getInstance().unregister(this);
        // Dismisses a popup that is still open so it does not outlive the activity's window.
        if (mSharePopDialog != null) {
            if (mSharePopDialog.isShowing()) {
                mSharePopDialog.dismiss();
            }
        }
        if (mainPicBmp != null) {
            mainPicBmp = null;
        }
    }

    public void getMainBmp(RequestManager glide, String path) {

        // The bitmap is stored when the observer receives it; until then, sharing uses whatever
        // mainPicBmp already held.
        BmpCenter.getBmpByUrl(glide, path, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mainPicBmp = bitmap;
            }
        });

    }


    @Override
    public void onResult(String shopNum, String key) {
        // Skips updates that arrive after the bound views were cleared to null.
        if (shopping_cart_num != null) {
            shopping_cart_num.setText(shopNum);
        }
    }
}
