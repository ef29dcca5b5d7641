/*
 * Shows one store commodity's detail page, with its banner, info, coupons, comments, discount
 * packages, an HTML description and a bottom bar for adding to the cart or buying; a variant
 * layout is used when the page is opened from a solitaire page. initView wires the views and
 * listeners and creates ProNPresenter. initData then settles the store commodity id, either from
 * the intent or by looking it up from a commodity id, and refreshApi fires the presenter requests.
 * Results come back through the ProNContact.View callbacks, and onProDetailSuccess fans out most
 * of the follow-up requests. Buying runs SkuPop → onSkuBuyClick → checkoutNew →
 * onCheckoutNewSuccess → SettlementActivity, and group access takes the checkout →
 * onCheckoutSuccess → ConfirmOrderActivity path. Fields shared across callbacks, such as
 * goodsDetails, isSusess, the group flags and the section flags, decide purchase parameters, title
 * tabs and scroll anchors.
 */
package app.zalletix.zpage.prodetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.AppManager;
import app.zalletix.common.BarrageHandler;
import app.zalletix.common.CommodityRecordPointEventManager;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.OtherPlatformEventRecordManager;
import app.zalletix.common.RecycleViewScrollToTopHelper;
import app.zalletix.common.ReportEventType;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.common.utils.Convert;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.common.utils.PhoneUtils;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.common.utils.ZhugeUtils;
import app.zalletix.dialog.PosterDialog;
import app.zalletix.dialog.SaveSolitaireProDetailPosterDialog;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.CookBookListEntity;
import app.zalletix.entity.GroupCommodityEntity;
import app.zalletix.entity.SupplierInfo;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.entity.resulte.Item;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.OrderDetailBarrageBean;
import app.zalletix.entity.resulte.SolInfoEntity;
import app.zalletix.entity.resulte.SupportDelivery;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.floatview.FloatUtils;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.store.SharePresenter;
import app.zalletix.presenter.store.ShareView;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.proxy.ConfirmDataProxy;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.controls.prodetails.IdeaScrollView;
import app.zalletix.view.controls.prodetails.ProDetailsActiveNewView;
import app.zalletix.view.customeview.ProDetailRoundRectView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.groupbuy.widget.GroupBuyLooperLayout;
import app.zalletix.zpage.integral.IntegralTaskSecondAwardHelper;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;
import app.zalletix.zpage.prodetails.contact.ProNContact;
import app.zalletix.zpage.prodetails.presenter.ProNPresenter;
import app.zalletix.zpage.prodetails.widget.CombinationView;
import app.zalletix.zpage.prodetails.widget.ProBannerLayout;
import app.zalletix.zpage.prodetails.widget.ProBottomLayout;
import app.zalletix.zpage.prodetails.widget.ProCommentLayout;
import app.zalletix.zpage.prodetails.widget.ProDetailSolView;
import app.zalletix.zpage.prodetails.widget.ProDetailStoreMenuView;
import app.zalletix.zpage.prodetails.widget.ProInfoLayout;
import app.zalletix.zpage.prodetails.widget.ProPeopleBuyLayout;
import app.zalletix.zpage.prodetails.widget.ProRecommendMenu;
import app.zalletix.zpage.prodetails.widget.SaleOutLayout;
import app.zalletix.zpage.prodetails.widget.TitleBar_Trans;
import app.zalletix.zpage.prodetails.widget.TitleBar_White;
import app.zalletix.zpage.settlement.SettlementActivity;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.zalletix.zpage.solitaire.SolitaireCountDownTimerHelper;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.zalletix.zpage.store.event.StoreIdChangeEvent;
import app.zalletix.zpage.zhuli.SupportActiveShareHelper;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.rxbus.Subscribe;
import app.draleria.bussinessutils.rxbus.ThreadMode;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpanUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.buried.point.BPSDK;
import com.lzf.easyfloat.EasyFloat;

import java.util.ArrayList;
import java.util.List;

public class ProDetailsActivity extends BaseActivity implements ProNContact.View, SkuPop.OnSkuPopBuyListener,
        NumHelper.OnShopNumChangeListener, ShareView {
    /**
     * Intent extra key for the plain commodity id. initData reads it only when no store commodity
     * id extra is present, and then it must hold a numeric string because it is passed to
     * Integer.parseInt.
     */
    public static final String COMMODITYID = "commodityId";
    /**
     * Intent extra key for the store-level commodity id. When this extra is non-empty, initData
     * loads the page directly through refreshApi.
     */
    public static final String STORECOMMODITYID = "storeCommodityId";
    /**
     * Extra key that marks a launch from a solitaire page; only its presence matters, because
     * isSolitaireForm uses hasExtra. The same string is also passed as the SkuPop mode and button
     * mode in solitaire buying.
     */
    private final static String FROM_SOLITAIRE = "solitaire";
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.pro_banner)
    ProBannerLayout mBannerLayout;
    @BindView(R.id.pro_info_layout)
    ProInfoLayout mInfoLayout;
    @BindView(R.id.groupbuy_layout)
    GroupBuyLooperLayout mGroupBuyLayout;
    @BindView(R.id.pro_recommend_menu_layout)
    ProRecommendMenu proRecommendMenu;
    @BindView(R.id.pro_people_layout)
    ProPeopleBuyLayout mPeopleBuyLayout;
    @BindView(R.id.pro_webview)
    WebView mWebView;
    @BindView(R.id.pro_bottom_layout)
    ProBottomLayout mBottomLayout;
    @BindView(R.id.pro_comment_layout)
    ProCommentLayout mCommentLayout;
    @BindView(R.id.titlebar_trans)
    TitleBar_Trans titleBar_trans;
    @BindView(R.id.titlebar_white)
    TitleBar_White titleBar_white;
    @BindView(R.id.saleout)
    SaleOutLayout saleout;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;

    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;

    @BindView(R.id.fightTogetherTips)
    LinearLayout fightTogetherTips;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    /**
     * Root layout used as the anchor view whenever SkuPop, the share dialog or the boost invite
     * popup is shown.
     */
    @BindView(app.zalletix.draleria.R.id.rl_root)
    RelativeLayout rl_root;
    

    @BindView(app.zalletix.draleria.R.id.commodityPicSub)
    SubscriptView commodityPicSub;
    @BindView(app.zalletix.draleria.R.id.earnLayout)
    LinearLayout earnLayout;
    @BindView(app.zalletix.draleria.R.id.earnMoney)
    TextView earnMoney;

    @BindView(app.zalletix.draleria.R.id.pro_discount_package_layout)
    CombinationView proDiscountPackage;

    @BindView(R.id.solView)
    ProDetailSolView solView;
    @BindView(R.id.solitaireLayout)
    LinearLayout solitaireLayout;
    @BindView(R.id.solitaireBtn)
    Button solitaireBtn;

    @BindView(R.id.pro_detail_store_menu_layout)
    ProDetailStoreMenuView proDetailStoreMenuView;
    @BindView(R.id.active_view)
    ProDetailsActiveNewView active_view;
    @BindView(R.id.ll_details)
    ProDetailRoundRectView ll_details;
    @BindView(R.id.llPriceExplain)
    ProDetailRoundRectView llPriceExplain;
    @BindView(R.id.ivPriceExplain)
    ImageView ivPriceExplain;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.ll_c2m_contact)
    LinearLayout ll_c2m_contact;
    @BindView(R.id.llNetError)
    LinearLayout llNetError;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.secondAward)
    ConstraintLayout secondAward;

    @BindView(app.zalletix.draleria.R.id.tip)
    TextView tip;
    @BindView(app.zalletix.draleria.R.id.head)
    ImageView head;

    /**
     * Latest detail bean; null until the first onProDetailSuccess. onSkuAddCartClick also replaces
     * it with the bean chosen in the SKU popup, so later actions act on that variant.
     */
    private CategoryCommoditiesResult.ListBean goodsDetails;

    private SkuPop skuPop;
    private ProNPresenter mPresenter;

    /**
     * currentStore is the store id last seen, which onResume compares with Constants.getStoreId to
     * detect a store switch; storeId is the store of the loaded commodity, used for coupons and
     * the share path.
     */
    private String currentStore, storeId;
    private String storeCommodityId;
    private String commodityId;
    /**
     * Stock copied from the detail bean on each load; onAddCartClick checks it against the count
     * already in the cart.
     */
    private int mStock;
    /**
     * Main picture delivered by onMainPicSuccess; in non-solitaire mode the share message is built
     * only once this bitmap has arrived.
     */
    private Bitmap mainPicBmp;
    private SharePopDialog sharePopDialog;
    private String shareTitle;
    private List<CouponNewVo> mCouponList;
    /**
     * Cart quantity of this store commodity, re-read from ProductStockUtils before each purchase
     * action and bumped by one after a successful add to cart.
     */
    private int meterNumber = 0;
    /**
     * Set true on the first successful detail load and never reset; the purchase and SKU handlers
     * return silently until then.
     */
    private boolean isSusess = false;
    /**
     * Toggle state of the sold-out recommendation panel: true means it is expanded, so the next
     * tap collapses it.
     */
    private boolean isShowRec = true;
    private boolean withNewApi = true;

    private List<OrderDetailBarrageBean> orderDetailBarrageBeans;
    /**
     * These two flags decide how many scroll anchors calculateViewHeight builds and how title tabs
     * map to anchor indexes; both start false until their data arrives.
     */
    private boolean isShowDiscountPackage = false, isShowComment = false;
    /**
     * Last anchor index seen from ideaScrollView, so a title tab is reselected only when the index
     * actually changes.
     */
    private int position;

    /**
     * True when any promotion has type 10 (the type the code's own comment marks as presale);
     * assemblyParam then sets order type "5".
     */
    private boolean isPreSale = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the page layout to the base-class overload, which performs the inflation and view
        // binding the fields above depend on.
        onCreate(savedInstanceState, R.layout.activity_pro_details, 0);
    }

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        // While the network is down the error layout covers the page and the go-to-top button is
        // hidden.
        llNetError.setVisibility(View.VISIBLE);
        ivGoTop.setVisibility(View.GONE);
    }

    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        llNetError.setVisibility(View.GONE);
        // After reconnecting, the page reloads; refreshApi does nothing if the store commodity id
        // is still unknown.
        refreshApi();
    }

    /**
     * Opens the page for a known store commodity id, the direct path in initData.
     */
    public static void start(Context context, String storeCommodityId) {
        Intent intent = new Intent(context, ProDetailsActivity.class);
        intent.putExtra(STORECOMMODITYID, storeCommodityId);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also puts the integralTaskSecond int extra on the intent.
     */
    public static void startFormIntegral(Context context, String storeCommodityId,int integralTaskSecond) {
        Intent intent = new Intent(context, ProDetailsActivity.class);
        intent.putExtra(STORECOMMODITYID, storeCommodityId);
        intent.putExtra("integralTaskSecond",integralTaskSecond);
        context.startActivity(intent);
    }

    /**
     * Opens the page with only a commodity id, so initData must first resolve the store commodity
     * id for the current store through getGoodsIdSwitchStoreId.
     */
    public static void startWithCommodityId(Context context, String commodityId) {
        Intent intent = new Intent(context, ProDetailsActivity.class);
        intent.putExtra(COMMODITYID, commodityId);
        context.startActivity(intent);
    }

    /**
     * Opens the page in solitaire mode: the bottom bar, share title, checkout parameters and
     * settlement page all switch on the extra added here.
     */
    public static void startFromSolitaire(Context context, String storeCommodityId) {
        Intent intent = new Intent(context, ProDetailsActivity.class);
        intent.putExtra(STORECOMMODITYID, storeCommodityId);
        intent.putExtra(FROM_SOLITAIRE, true);
        context.startActivity(intent);
    }

    /**
     * Read from the intent on each call rather than cached, so it gives the same answer for the
     * whole life of the page.
     */
    public boolean isSolitaireForm() {
        return getIntent().hasExtra(FROM_SOLITAIRE);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration lets onStoreIdChangeEvent receive store changes; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        // Header measurement and the initial anchors are set before any listener is attached.
        initDefault();
        // The helper's return value replaces the bound WebView, so every later call uses the
        // configured instance.
        mWebView = DetailsHelper.getInstance().initWebView(mWebView);
        // Registering makes onResult refresh the cart badge when cart counts change; onDestroy
        // unregisters this listener.
        NumHelper.getInstance().registShopNumChangeListener(this);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter(this);
        }
        getLifecycle().addObserver(sharePresenter);
        // Built here but started only after the detail data loads, through startTimer in
        // onProDetailSuccess.
        integralTaskSecondAwardHelper = new IntegralTaskSecondAwardHelper(this, secondAward);

        // Listeners are installed before mPresenter exists; they read mPresenter only when they
        // fire, which is after initView returns.
        initListener();
        mPresenter = new ProNPresenter(this);
        // In solitaire mode the people-also-buy section is hidden and the presenter is told the
        // mode before any request is made.
        if (isSolitaireForm()) {
            mPeopleBuyLayout.setVisibility(View.GONE);
            mPresenter.setFromSolitaire(true);
        }
        getLifecycle().addObserver(sharePresenter);
        String livePath = getIntent().getStringExtra("livePath");
        // Shows the live float for the livePath extra passed by whoever started this page.
        FloatUtils.getInstance().showLiveFloat(this, livePath);
        // The price explanation image URL comes from SpManager; when it is empty the whole section
        // is hidden instead of loading an image.
        String priceExplain = SpManager.getInstance().getPriceExplain();
        if (StringUtils.isEmpty(priceExplain)) {
            llPriceExplain.setVisibility(View.GONE);
        } else {
            llPriceExplain.setVisibility(View.VISIBLE);
            GlideNUtils.loadImage(this, priceExplain, ivPriceExplain);
        }
        dealScrollerToTop();
    }

    /**
     * Returns true in solitaire mode after swapping the normal bottom bar for the solitaire button
     * and hiding the discount package, and the caller then skips bindBottomData. It runs on every
     * detail load, so the click listener and the countdown helper are rebuilt each time.
     */
    private boolean initBottomSolitaireUI() {
        if (isSolitaireForm()) {
            //隱藏购物车
            mBottomLayout.setVisibility(View.INVISIBLE);
            solitaireLayout.setVisibility(View.VISIBLE);
            solitaireBtn.setOnClickListener(v -> {
                // Each tap builds a fresh SKU popup in solitaire mode from the current
                // goodsDetails; when PopUtils returns null nothing is shown.
                skuPop = PopUtils.getInstance().getSkuPopWindow(this,
                        goodsDetails, FROM_SOLITAIRE, this);
                if (skuPop == null) return;
                skuPop.setButtonShow(FROM_SOLITAIRE);
                skuPop.setCheckSku(goodsDetails);
                skuPop.checkPromotion(goodsDetails.getStock(), goodsDetails.getPromotionSummaryInfos());
                skuPop.show(rl_root);
            });

            // The countdown helper drives the solitaire button from the share config held by
            // SolitaireSecondCommDataHelper.
            solitaireCountDownTimerHelper = new SolitaireCountDownTimerHelper(solitaireBtn, null);
            solitaireCountDownTimerHelper.initActiveState(SolitaireSecondCommDataHelper.Companion.getInstance().getShareConfig());
            proDiscountPackage.setVisibility(View.GONE);
            return true;
        }
        mBottomLayout.setVisibility(View.VISIBLE);
        return false;
    }

    private void dealScrollerToTop() {
        // The go-to-top button jumps the scroll view straight back to its origin.
        ivGoTop.setOnClickListener(v -> ideaScrollView.scrollTo(0, 0));
    }

    /**
     * rect.top is where the visible window frame starts, and it is subtracted from the measured
     * header height to give the banner height used by the scroll view; for example a 900px header
     * with a 72px frame top gives 828.
     */
    private void initDefault() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ideaScrollView.setViewPager(mBannerLayout, DetailsHelper.getInstance()
                .getMeasureHeight(headerParent) - rect.top);
        calculateViewHeight();
    }

    private void initListener() {
        tvRefresh.setOnClickListener(v -> {
            refreshApi();
        });
        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percent) {
                // The title alpha is capped early: any scroll percent above 0.9 counts as fully
                // scrolled, so 0.95 maps to 1 while 0.5 stays 0.5.
                int alphaColor = DetailsHelper.getInstance().getAlphaColor(percent > 0.9f ? 1f : percent);
                titleBar_white.setWhiteTitle(alphaColor, percent);
                // The helper gets the previous percentage and returns the new one, so the stored
                // value must be written back on every change.
                currentPercentage = DetailsHelper.getInstance()
                        .setTitleButtonTextColor(percent, currentPercentage, titleBar_white.getTitleBtn());
            }

            @Override
            public void onChangedFirstColor(float numUp) {
            }

            @Override
            public void onChangedSecondColor(float numDown) {
            }
        });
        // The helper is built with null arguments only to supply the go-to-top threshold and the
        // auto-hide timer; the threshold is read once here and captured by the scroll listener.
        recycleViewTopHelper = new RecycleViewScrollToTopHelper(null, null, false);
        int threshold = recycleViewTopHelper.getTopShowThreshold().getValue();
        // The shop tab is selected at start to match anchor index 0.
        titleBar_white.setShopSelected();
        dealGoTopViewAutoGone();
        ideaScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            dealGoTopViewVisibility(scrollY, threshold);
            // Scrolling past 375dp pauses the banner video.
            if (scrollY > DisplayUtil.dip2px(this, 375)) { //滑动停止播放
                if (mBannerLayout != null) {
                    mBannerLayout.onVideoPause();
                }
            }
            // Scrolling down past the top switches to the white title bar; only returning to
            // exactly 0 while scrolling up restores the transparent one, and the bars stay as they
            // are in between.
            if (scrollY > oldScrollY && scrollY > 0) {
                titleBar_trans.setVisibility(View.INVISIBLE);
                titleBar_white.setVisibility(View.VISIBLE);
            }
            if (scrollY < oldScrollY && scrollY == 0) {
                titleBar_trans.setVisibility(View.VISIBLE);
                titleBar_white.setVisibility(View.INVISIBLE);
            }

            // Anchor indexes follow the list built by calculateViewHeight. With a package section:
            // 0 shop, 1 package, 2 comment (or detail when no comments), 3 detail. Comparing with
            // position keeps each tab from being reselected on every scroll event.
            if (isShowDiscountPackage) {
                if (ideaScrollView.getPosition() == 1 && position != 1) {
                    titleBar_white.setPackageSelected();
                } else if (ideaScrollView.getPosition() == 0 && position != 0) {
                    titleBar_white.setShopSelected();
                } else if (ideaScrollView.getPosition() == 2 && position != 2) {
                    if (isShowComment) {
                        titleBar_white.setShopCommentSelected();
                    } else {
                        titleBar_white.setDetailSelected();
                    }
                } else if (ideaScrollView.getPosition() == 3 && position != 3) {
                    titleBar_white.setDetailSelected();
                }
            } else {
                // Solitaire mapping: 0 shop, 1 detail, 2 solitaire section.
                if (isSolitaireForm()) {
                    if (ideaScrollView.getPosition() == 1 && position != 1) {
                        titleBar_white.setDetailSelected();
                    } else if (ideaScrollView.getPosition() == 0 && position != 0) {
                        titleBar_white.setShopSelected();
                    } else if (ideaScrollView.getPosition() == 2 && position != 2) {
                        titleBar_white.setSolSelected();
                    }
                } else if (ideaScrollView.getPosition() == 1 && position != 1) {
                    if (isShowComment) {
                        titleBar_white.setShopCommentSelected();
                    } else {
                        titleBar_white.setDetailSelected();
                    }
                } else if (ideaScrollView.getPosition() == 0 && position != 0) {
                    titleBar_white.setShopSelected();
                } else if (ideaScrollView.getPosition() == 2 && position != 2) {
                    titleBar_white.setDetailSelected();
                }
            }
            // Stored after the comparison so the next event can tell whether the index changed.
            position = ideaScrollView.getPosition();
        });

        // Both title bars share the close and share behavior; sharing also notifies
        // sharePresenter.
        titleBar_trans.setOnTitleTransListener(new TitleBar_Trans.OnTitleTransListener() {
            @Override
            public void onCLoseClick() {
                finishAnimation();
            }

            @Override
            public void onShareClick() {
                shareClick();
                sharePresenter.userSharing(ProDetailsActivity.this);
            }
        });
        titleBar_white.setOnTitleWhiteListener(new TitleBar_White.OnTitleWhiteListener() {
            @Override
            public void onCLoseClick() {
                finishAnimation();
            }

            @Override
            public void onShareClick() {
                shareClick();
                sharePresenter.userSharing(ProDetailsActivity.this);
            }

            @Override
            public void onShopClick() {
                // Tab clicks scroll to an anchor index, so these numbers must stay in step with
                // the list order in calculateViewHeight.
                ideaScrollView.setPosition(0);
            }

            @Override
            public void onPackageClick() {
                ideaScrollView.setPosition(1);
            }

            @Override
            public void onSolClick() {
                ideaScrollView.setPosition(2);
            }

            @Override
            public void onShopCommentClick() {
                // The comment anchor moves from index 1 to 2 when a package section sits before
                // it.
                if (isShowDiscountPackage) {
                    ideaScrollView.setPosition(2);
                } else {
                    ideaScrollView.setPosition(1);
                }
            }

            @Override
            public void onDetailClick() {
                // The detail anchor index depends on both optional sections: package plus comments
                // gives 3, exactly one of them gives 2, neither gives 1.
                if (isShowDiscountPackage) {
                    if (isShowComment) {
                        ideaScrollView.setPosition(3);
                    } else {
                        ideaScrollView.setPosition(2);
                    }
                } else {
                    if (isShowComment) {
                        ideaScrollView.setPosition(2);
                    } else {
                        ideaScrollView.setPosition(1);
                    }
                }

            }
        });
        mBottomLayout.setOnProBottomClickListener(new ProBottomLayout.OnProBottomClickListener() {
            @Override
            public void onAddCartClick() {
                // Ignored until details have loaded; the group fields are cleared so a later
                // checkout is not sent as a group order.
                if (!isSusess) {
                    return;
                }
                isGroupSelfBuyGoods = false;
                groupOrderNo = null;
                if (goodsDetails == null || !goodsDetails.isAvailable()) {
                    ToastCenter.init().showCenter(goodsDetails.getBuyError());
                    return;
                }
                // The cart count is re-read so isAddCard can weigh it against the stock copied on
                // the last load; when that check fails a stock-shortage toast is shown.
                meterNumber = ProductStockUtils.getInstance().getCartNumber(storeCommodityId);
                if (ProductStockUtils.getInstance().isAddCard(mStock, meterNumber)) {
                    // When the info layout requires a SKU choice, the popup opens in addCart mode;
                    // otherwise one unit is added directly, animating from the banner.
                    if (mInfoLayout.getIsShowSkuPop()) {
                        skuPop = PopUtils.getInstance().getSkuPopWindow(ProDetailsActivity.this,
                                goodsDetails, "addCart", ProDetailsActivity.this);
                        if (skuPop == null) return;
                        skuPop.setButtonShow("addCart");
                        skuPop.setCheckSku(goodsDetails);
                        skuPop.checkPromotion(goodsDetails.getStock(), goodsDetails.getPromotionSummaryInfos());
                        skuPop.show(rl_root);
                    } else {
                        dealAddCart(mBannerLayout, 1);
                    }
                } else {
                    ToastCenter.init().showCenter("库存不足!");
                }
            }

            @Override
            public void onBuyNowClick(String skuType) {
                // Tracking happens before the isSusess check, so taps are tracked even before
                // details have loaded.
                ZhugeUtils.getInstance().trackBuyNow(ProDetailsActivity.this, goodsDetails);
                if (!isSusess) {
                    return;
                }
                isGroupSelfBuyGoods = false;
                groupOrderNo = null;
                if (goodsDetails == null || !goodsDetails.isAvailable()) {
                    ToastCenter.init().showCenter(goodsDetails.getBuyError());
                    return;
                }
                meterNumber = ProductStockUtils.getInstance().getCartNumber(storeCommodityId);
                // The popup is created here, but ProBottomLayout.buyNow decides how to use it for
                // the given skuType.
                skuPop = PopUtils.getInstance().getSkuPopWindow(ProDetailsActivity.this,
                        goodsDetails, skuType, ProDetailsActivity.this);
                mBottomLayout.buyNow(goodsDetails, skuPop, skuType);
            }

            @Override
            public void onSelfBuyCLick() {
                if (!isSusess) {
                    return;
                }
                // Self-buy sets isGroupSelfBuyGoods, which makes both parameter builders leave out
                // group order type and group number.
                isGroupSelfBuyGoods = true;
                groupOrderNo = null;
                if (goodsDetails == null || !goodsDetails.isAvailable()) {
                    ToastCenter.init().showCenter(goodsDetails.getBuyError());
                    return;
                }
                meterNumber = ProductStockUtils.getInstance().getCartNumber(storeCommodityId);

                skuPop = PopUtils.getInstance().getSkuPopWindow(ProDetailsActivity.this,
                        goodsDetails, "selfBuy", ProDetailsActivity.this);
                mBottomLayout.buyNow(goodsDetails, skuPop, "selfBuy");
            }

            @Override
            public void onCartClick() {
                UIHelper.startShopSecondPage(ProDetailsActivity.this);
            }
        });
        mInfoLayout.setOnProInfoClickListener(new ProInfoLayout.OnProInfoClickListener() {
            @Override
            public void onCouponClick() {
                // The coupon list stays null until showStoreCouponList arrives, and until then
                // taps do nothing.
                if (mCouponList == null) {
                    return;
                }
                mInfoLayout.openCouponPop(mCouponList);
            }

            @Override
            public void onSKUCLick() {
                if (!isSusess) {
                    return;
                }
                String type;
                // The SKU popup mode depends on whether a group promotion was found in the last
                // detail load.
                if (isGroupGoods) {
                    type = "groupAll";
                } else {
                    type = "normalAll";
                }
                skuPop = PopUtils.getInstance().getSkuPopWindow(ProDetailsActivity.this,
                        goodsDetails, type, ProDetailsActivity.this);
                mInfoLayout.popupSku(skuPop, type, goodsDetails, mPresenter);
            }

            @Override
            public void onPostClick() {
                postClick();
            }

            @Override
            public void onLaunchBoostClick() {
                // promotionId comes from a type 12 promotion in the last detail load and is the
                // int default 0 if none was seen.
                mPresenter.launchBoost(String.valueOf(promotionId), commodityId);
            }

            @Override
            public void onInviteClick() {
                // Inviting needs the boost number from onBoostInfoSuccess; without one the tap is
                // ignored.
                if (TextUtils.isEmpty(promotionBoostNo)) {
                    return;
                }
                launchBoostInvitePop(promotionBoostNo);
            }

            @Override
            public void onDealOrderClick() {
                // Same flow as the bottom buy-now button, always with the buyNow mode.
                if (!isSusess) {
                    return;
                }
                isGroupSelfBuyGoods = false;
                groupOrderNo = null;
                if (goodsDetails == null || !goodsDetails.isAvailable()) {
                    ToastCenter.init().showCenter(goodsDetails.getBuyError());
                    return;
                }
                meterNumber = ProductStockUtils.getInstance().getCartNumber(storeCommodityId);
                skuPop = PopUtils.getInstance().getSkuPopWindow(ProDetailsActivity.this,
                        goodsDetails, "buyNow", ProDetailsActivity.this);
                mBottomLayout.buyNow(goodsDetails, skuPop, "buyNow");
            }

            @Override
            public void onBoostEnd() {
                // When the boost countdown ends, the whole page reloads.
                refreshApi();
            }
        });

        saleout.setOnClickListener(v -> {
            // Expanded state: collapse the panel by its move-layout height, show the earn float
            // only for head or guide users with a non-zero commission, and switch the arrow to
            // point up.
            if (isShowRec) {
                LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                // parseDouble throws on a non-numeric commission string, so only numeric values
                // should reach this check.
                if (!TextUtils.isEmpty(goodsDetails.getMembersCommission())
                        && Double.parseDouble(goodsDetails.getMembersCommission()) != 0
                        && userInfo != null && userInfo.isHeadorGuide()) {
                    EasyFloat.show(this, "earn");
                }
                AnimUtil.MoveDownTranslate(saleout, saleout.getMoveLayout().getHeight());
                saleout.getView().setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                saleout.getTvSaleOut().setCompoundDrawables(null, null, drawable, null);
                isShowRec = false;
            } else {
                EasyFloat.hide(this, "earn");
                AnimUtil.MoveUpTranslate(saleout, saleout.getMoveLayout().getHeight(), saleout.getView());
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                saleout.getTvSaleOut().setCompoundDrawables(null, null, drawable, null);
                isShowRec = true;
            }
        });
    }

    private RecycleViewScrollToTopHelper recycleViewTopHelper;
    /**
     * Visibility is touched only when it differs from the wanted state, so scroll events that
     * repeat the same result do not reset the view.
     */
    private void dealGoTopViewVisibility(int scrollY, int threshold) {
        if (scrollY >= threshold) {
            if (ivGoTop.getVisibility() != View.VISIBLE) {
                ivGoTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivGoTop.getVisibility() == View.VISIBLE) {
                ivGoTop.setVisibility(View.GONE);
            }
        }
    }

    private void dealGoTopViewAutoGone() {
        // On finger release the helper schedules hiding the button; any other touch cancels that
        // timer, so the button stays while the user is touching. Returning false leaves scrolling
        // to the view itself.
        ideaScrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                recycleViewTopHelper.dealGoTopViewGone(ivGoTop);
            } else {
                recycleViewTopHelper.cancelTimer();
            }
            return false;
        });
    }

    private SupportActiveShareHelper mShareHelper;

    /**
     * The share helper is created once and reused; it receives the last boostCommDetailEntity,
     * which is null if boost info has not arrived yet.
     */
    private void launchBoostInvitePop(String boostNo) {
        if (mShareHelper == null) {
            mShareHelper = new SupportActiveShareHelper();
        }
        mShareHelper.showCommodityShareClick(ProDetailsActivity.this,
                rl_root, goodsDetails, boostNo,
                boostCommDetailEntity, 1,
                new BaseObserver<Integer>() {
                    @Override
                    public void onNext(Integer state) {
                        super.onNext(state);
                    }
                });
    }


    @Override
    public void initData() {
        super.initData();
        // currentStore is captured before loading so onResume can later detect a store switch.
        currentStore = Constants.getStoreId();
        mPresenter.getCartNumber();
        // The store commodity id is assigned inside the condition. When it is present, the page
        // loads directly; otherwise the current store id and the COMMODITYID extra, both parsed as
        // ints, go into a lookup that ends in GoodsIdSwitchStoreIdSuccess.
        if (!TextUtils.isEmpty(storeCommodityId = getIntent().getStringExtra(STORECOMMODITYID))) {
            refreshApi();
        } else {
            mPresenter.getGoodsIdSwitchStoreId(Integer.parseInt(Constants.getStoreId()), Integer.parseInt(getIntent().getStringExtra(COMMODITYID)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BPSDK.getInstance().startTrack("goods_detail_view");
        // Only after details have loaded, a changed global store id triggers a fresh lookup of
        // this commodity in the new store, and currentStore is updated first so the next resume
        // does not repeat it.
        if (goodsDetails != null) {
            if (!currentStore.equals(Constants.getStoreId())) {
                currentStore = Constants.getStoreId();
                mPresenter.getGoodsIdSwitchStoreId(Integer.parseInt(Constants.getStoreId()),
                        Integer.parseInt(this.goodsDetails.getCommodityId()));
            }
        }
        // The WebView is resumed and paused in step with the activity.
        if (Build.VERSION.SDK_INT >= 11) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops banner video and records a detail-view event for the loaded commodity.
        if (mBannerLayout != null) {
            mBannerLayout.onVideoPause();
        }

        if (goodsDetails != null) {
            CommodityRecordPointEventManager.Companion.getINSTANCE().goodsDetailLookEvent(this,goodsDetails);
        }

        if (Build.VERSION.SDK_INT >= 11) {
            mWebView.onPause();
        }
    }

    /**
     * Does nothing before details have loaded. The dialog is built once and reused: item type 99
     * opens the poster, and any other type reports a share event for the commodity.
     */
    public void shareClick() {
        if (goodsDetails == null) {
            return;
        }
        ZhugeUtils.getInstance().trackShareClick(this, storeCommodityId, goodsDetails.getCommodityName());
        if (sharePopDialog == null) {
            sharePopDialog = new SharePopDialog(this, R.style.PopAnim);
            sharePopDialog.addPostShare();
            sharePopDialog.setOnDismissListener(this);
            sharePopDialog.setonItemCLickListener(type -> {
                if (type == 99) {
                    postClick();
                } else {
                    //微信好友/朋友圈分享上报
                    OtherPlatformEventRecordManager.Companion.getINSTANCE()
                            .reportGuideEvent(ReportEventType.SHOP_DETAIL_SHARE_WECHAT, goodsDetails.getCommodityId());
                }
            });
        }
        // The dialog is shown only when not already visible, but the share path and message are
        // rebuilt on every call.
        if (!sharePopDialog.isShowing()) {
            sharePopDialog.showAtLocation(rl_root, Gravity.BOTTOM, 0, 0);
        }
        // The mini-program path carries the presenter's map of store, commodity and store
        // commodity ids plus the solitaire flag, serialized as JSON.
        String path = "/pages/goodsDetail/goodsDetail?info=" + Convert.toJson(mPresenter.getMap
                (storeId, commodityId, storeCommodityId, isSolitaireForm()));
        // Solitaire mode renders a custom cover image; otherwise the main picture is used, and
        // nothing is built until onMainPicSuccess has delivered it.
        if (isSolitaireForm()) {
            generateWeChatMiniAppPoster(path);
        } else {
            if (mainPicBmp != null) {
                sharePopDialog.buildWxMsg("", path, shareTitle, mainPicBmp);
            }
        }
    }

    /**
     * 海报
     */
    private void postClick() {
        // A QR URL already saved on the bean skips the network request and goes straight to
        // onShareCodeSuccess; the failure toast appears only when the presenter or details are
        // missing. The poster click is tracked in every case.
        if (mPresenter != null && goodsDetails != null) {
            if (TextUtils.isEmpty(goodsDetails.getShareQrcodeUrl())) {
                mPresenter.getShareCode(goodsDetails.getCommodityId(), this);
            } else {
                onShareCodeSuccess(goodsDetails.getShareQrcodeUrl());
            }
        } else {
            ToastCenter.init().showCenter("抱歉，获取海报失败，请重新尝试");
        }
        BPSDK.getInstance().track(this, "goods_detail_poster_click");
    }

    @Override
    public void showStoreCouponList(List<CouponNewVo> list) {
        // Cached so onCouponClick can open the coupon popup later.
        mCouponList = list;
        mInfoLayout.bindCouponNewData(list);
    }

    @Override
    public void getCardVoucher(DiscountCouponResult result) {
        mInfoLayout.bindCouponSuccessData(result);
    }

    @Override
    public void onAllPublishSuccess(AllPublishResult result) {
        mCommentLayout.bindCommentData(result);
        // The comment flag controls both the extra title tab and an extra scroll anchor, so
        // anchors are recomputed after the data is bound.
        if (result == null || ListUtils.isEmpty(result.getList())) {
            isShowComment = false;
        } else {
            isShowComment = true;
            titleBar_white.showShopCommentView();
        }
        delayToCalHeight();
    }

    @Override
    public void onAllNumberSuccess(AllPublishNumberResult result) {
        mCommentLayout.bindCommentNumber(result);
    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onError(String err) {
    }

    @Override
    public void onProDetailSuccess(CategoryCommoditiesResult.ListBean bean) {
        // The binding block is wrapped so an exception only prints its trace; the stock and
        // availability checks after the catch still run on goodsDetails.
        try {
            isSusess = true; //数据加载成功和 底部UI显示最好有个加载过程
            goodsDetails = bean;
            mStock = goodsDetails.getStock();
            commodityId = goodsDetails.getCommodityId();
            storeId = bean.getStoreId();
            // Unserved regions are fetched only for items that have a supplier id.
            if (!TextUtils.isEmpty(bean.getC2mSupplierId())) {
                mPresenter.getUnRegions(bean.getC2mSupplierId());
            }
            mInfoLayout.setInfoData(bean, this, earnLayout, earnMoney, commodityPicSub);
            mBannerLayout.setData(bean, commodityPicSub);
            mCommentLayout.setCommodityId(goodsDetails.getCommodityId());

            LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
            // The share-earn float follows the same rule as the sold-out panel: a non-empty,
            // non-zero commission and a logged-in head or guide user.
            if (!TextUtils.isEmpty(goodsDetails.getMembersCommission())
                    && Double.parseDouble(goodsDetails.getMembersCommission()) != 0
                    && userInfo != null && userInfo.isHeadorGuide()) {
                FloatUtils.getInstance().showShareEarnFloat(this, goodsDetails.getMembersCommission(),
                        this::shareClick);
            }
            // Commodity type 99 triggers an extra write-list request, whose result is bound in
            // onWriteListSuccess.
            if (goodsDetails.getCommodityType() == 99) {
                mPresenter.getWriteList(getString(R.string.easy_channel_id), commodityId, this, 1, 2);
            }
            // Group state is reset before scanning promotions, so a reload with different
            // promotions does not keep stale group UI or flags.
            if (mGroupBuyLayout != null) {
                mGroupBuyLayout.setVisibility(View.GONE);
                mGroupBuyLayout.release();
            }
            isGroupGoods = false;
            isPreSale = false;
            // Type 8 sets the group flag and requests group-buy info, type 10 sets presale, and
            // type 12 (checked separately) stores promotionId and fetches boost info when a user
            // is logged in; every matching promotion is handled, not just the first.
            for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean t : goodsDetails.getPromotionSummaryInfos()) {
                if (t.getPromotionType() == 8) {
                    isGroupGoods = true;
                    mPresenter.getGroupBuyInfo(goodsDetails.getCommodityId(), String.valueOf(t.getPromotionId()));
                } else if (t.getPromotionType() == 10) {
                    isPreSale = true;
                }
                if (t.getPromotionType() == 12) {
                    promotionId = t.getPromotionId();
                    if (userInfo != null) {
                        mPresenter.getBoostInfo(Constants.getStoreId(),String.valueOf(userInfo.getCustomerId()),t.getPromotionId(),commodityId);
                    }
                }
            }

            // The order barrage is requested only for non-group goods.
            if (!isGroupGoods) {
                mPresenter.getCommodityOrderDetailList(goodsDetails.getCommodityId());
            }
            // The active view reports back: true marks the bottom bar's activity as ended, and
            // false reloads the whole page.
            active_view.setGoodsPromotioinInfo(goodsDetails, isSetBottomUI -> {
                if (isSetBottomUI) {
                    if (mBottomLayout != null) {
                        mBottomLayout.setActiveEnd();
                    }
                } else {
                    refreshApi();
                }
            });
            // A visible active view gets a negative 25dp bottom margin so the next section
            // overlaps it; the new params replace any set in the layout file.
            if (active_view.getVisibility()==View.VISIBLE){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = -DisplayUtils.dip2px(25); // 减少的高度
                active_view.setLayoutParams(params);
            }
            boolean isSolitaire = initBottomSolitaireUI();
            if (!isSolitaire) {
                mBottomLayout.bindBottomData(bean);
            }
            // The main picture feeds sharing, and the comment count and first comment page feed
            // the comment section.
            mPresenter.getMainBmp(Glide.with(this), goodsDetails.getCommodityUrl());
            mPresenter.getAllPublishNumber(Integer.parseInt(goodsDetails.getCommodityId()));
            mPresenter.getAllPublish(Integer.parseInt(goodsDetails.getCommodityId()), 0, 1, 3);

            boolean isShowCoupon = false;
            // The coupon section shows only when no promotion is left after dropping
            // multiply-coupon ones. For example, promotions [multiply, multiply] or an empty list
            // show coupons, while any single non-multiply promotion hides them.
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> list = ListExtKt.kotFilter(goodsDetails.getPromotionSummaryInfos(), info -> !info.isMultiplyCoupon());
            if (list.size() == 0) {
                isShowCoupon = true;
            }
            if (isShowCoupon) {
                mPresenter.getStoreCouponList(storeId, commodityId);
            }
            mInfoLayout.isShowCouponSection(isShowCoupon);

            if (isSolitaireForm()) {
                // Solitaire titles use the app name, the item name and dealPrice; other titles
                // fill the template with the source price, or with the promotion price when the
                // price map has one.
                shareTitle = getResources().getString(R.string.app_name)
                        + "邀您接龙啦!"
                        + goodsDetails.getCommodityName()
                        + " 仅" + dealPrice() + "元";
            } else {
                String price = goodsDetails.getSourcePrice();
                if (goodsDetails.getSourcePriceMap() != null && !StringUtils.isEmpty(goodsDetails.getSourcePriceMap().getPromotionPrice())) {
                    price = goodsDetails.getSourcePriceMap().getPromotionPrice();
                }
                // 设置分享标题
                String saleTitle = "【仅售%price%】%name%";
                // Template fill example: price "9.9" and name "Milk" give "【仅售9.9】Milk".
                saleTitle = saleTitle.replace("%price%", price)
                        .replace("%name%", this.goodsDetails.getCommodityName());
                shareTitle = saleTitle;
            }

            // The sale point is appended only to non-solitaire titles.
            if (!TextUtils.isEmpty(goodsDetails.getSalePoint()) && !isSolitaireForm()) {
                shareTitle += goodsDetails.getSalePoint();
            }
            // Anchors are recomputed from the current view positions now; the delayed recomputes
            // after later callbacks pick up sections bound afterwards.
            calculateViewHeight();
            integralTaskSecondAwardHelper.startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sold-out panel starts hidden on each load and is shown again only by the checks
        // below.
        saleout.setVisibility(View.GONE);

        //库存判断,商品是否在售
        boolean haveStock = CommodityDealProxy.getDefault().getNumWithPromotion(goodsDetails)[0] > goodsDetails.getStock();
        if (haveStock) {
            saleout.bindText("商品被抢光啦,看看相似商品吧~");
            saleout.setVisibility(View.VISIBLE);
            //推荐UI隐藏
            mPeopleBuyLayout.setVisibility(View.GONE);
        }
        //商品在售状态判断
        if (!goodsDetails.isAvailable()) {
            // Buy error codes 1 and 2 show banners with different texts and hide the earn float,
            // and code 3 shows a toast that the store lacks the item and closes the page; other
            // codes change nothing here.
            if (goodsDetails.getBuyErrorCode() == 1) {
                saleout.bindText("商品下架啦,看看相似商品吧~");
                saleout.setVisibility(View.VISIBLE);
                //推荐UI隐藏
                mPeopleBuyLayout.setVisibility(View.GONE);
                EasyFloat.hide(this, "earn");
            } else if (goodsDetails.getBuyErrorCode() == 2) {
                saleout.bindText("商品被抢光啦,看看相似商品吧~");
                saleout.setVisibility(View.VISIBLE);
                //推荐UI隐藏
                mPeopleBuyLayout.setVisibility(View.GONE);
                EasyFloat.hide(this, "earn");
            } else if (goodsDetails.getBuyErrorCode() == 3) {
                ToastCenter.init().showCenter("门店不存在该商品");
                this.finishAnimation();
            }
        }

        // Discount packages are requested on every load; onGroupCommodity decides whether the
        // section appears.
        mPresenter.getGroupCommodity(commodityId, 1);
        // Solitaire info uses the first linked page id when there is one, otherwise the helper's
        // current page id; isGeneral is true for non-channel suppliers.
        if (isSolitaireForm()) {
            boolean isGeneral = bean.getIsChannelSupplier() == 0;
            if (goodsDetails.getLinkedPages() != null && goodsDetails.getLinkedPages().size() > 0) {
                mPresenter.getUserSolInfo(goodsDetails.getLinkedPages().get(0).getPageId(),
                        isGeneral, goodsDetails.getCommodityNo());
            } else {
                mPresenter.getUserSolInfo(SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId(),
                        isGeneral, goodsDetails.getCommodityNo());
            }
        }
        /****渠道供应商商品不请求 供应商合作商店铺信息****/
        if (!StringUtils.isEmpty(goodsDetails.getC2mSupplierId())
                && goodsDetails.getIsChannelSupplier() == 0) {
            // Supplier partner info is requested only for items that have a supplier id and are
            // not channel-supplier items.
            mPresenter.getSupplierPartInfo(goodsDetails.getC2mSupplierId());
        }
    }

    private SupplierInfo mSupplierInfo;

    @Override
    public void onGetSupplierPartInfo(SupplierInfo supplierInfo) {
        if (supplierInfo != null) {
            mSupplierInfo = supplierInfo;
            mPresenter.getStoreCommodityBySupplier(supplierInfo.getSupplierId() + "");
        }
    }

    @Override
    public void onGetSupplierCommodities(CategoryCommoditiesResult cateResult) {
        // The store menu appears only with a known supplier and a non-empty commodity list, and is
        // hidden in every other case.
        if (mSupplierInfo != null && cateResult != null && !ListUtils.isEmpty(cateResult.getList()) && cateResult.getList().size() > 0) {
            proDetailStoreMenuView.setVisibility(View.VISIBLE);
            proDetailStoreMenuView.setData(mSupplierInfo, cateResult);
        } else {
            proDetailStoreMenuView.setVisibility(View.GONE);
        }
    }

    private void refreshApi() {
        // Issues the four page requests for the current store commodity id; it does nothing while
        // the presenter is missing or the id is empty.
        if (mPresenter != null && !TextUtils.isEmpty(storeCommodityId)) {
            mPresenter.getH5(storeCommodityId);
            mPresenter.getPeopleBuy(storeCommodityId);
            mPresenter.getGoodsDetails(storeCommodityId, this);
            mPresenter.getCookBookList(storeCommodityId);
        }
    }

    @Override
    public void onCookBookSuccess(CookBookListEntity entity) {
        // Recipes are always hidden in solitaire mode, whatever the result.
        if (isSolitaireForm()) {
            proRecommendMenu.setVisibility(View.GONE);
            return;
        }
        if (entity == null || ListUtils.isEmpty(entity.getList())) {
            proRecommendMenu.setVisibility(View.GONE);
        } else {
            proRecommendMenu.initMenu(this, entity);
        }
    }

    @Override
    public void onCookBookFail() {
        proRecommendMenu.setVisibility(View.GONE);
    }

    @Override
    public void onGroupCommodity(GroupCommodityEntity entity) {
        // In solitaire mode the package view stays hidden, but its data, flag, title tab and
        // anchor are still set, so anchor indexes shift the same way.
        if (entity == null || ListUtils.isEmpty(entity.getList())) {
            isShowDiscountPackage = false;
            proDiscountPackage.setVisibility(View.GONE);
        } else {
            if (!isSolitaireForm()) {
                proDiscountPackage.setVisibility(View.VISIBLE);
            }
            proDiscountPackage.initMenu(this, entity, -1, commodityId);
            isShowDiscountPackage = true;
            titleBar_white.showPackageView();
            delayToCalHeight();
        }
    }

    @Override
    public void onUserSolSuccess(SolInfoEntity entity) {
        // The solitaire section and its title tab appear only in solitaire mode.
        if (isSolitaireForm()) {
            titleBar_white.showSolView();
            solView.setVisibility(View.VISIBLE);
            solView.setData(entity);
        }
    }

    private void delayToCalHeight() {
        // Posts a recompute 300 ms later on proDiscountPackage, so anchor positions are read after
        // a later layout pass rather than right after data binding; it returns when that view is
        // not bound.
        if (proDiscountPackage == null) return;
        proDiscountPackage.postDelayed(new Runnable() {
            @Override
            public void run() {
                calculateViewHeight();
            }
        }, 300);
    }

    @Override
    public void onH5Success(String html) {
        // An empty body or a missing WebView shows the empty placeholder; otherwise the helper
        // wraps the HTML before it is loaded with a fixed base URL.
        if (TextUtils.isEmpty(html) || mWebView == null) {
            mFlEmpty.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.GONE);
            mWebView.loadDataWithBaseURL(null, DetailsHelper.getInstance().getHtmlDataNew(html), "text/html", "utf-8", "http://www.baidu.com/");
        }
    }

    @Override
    public void onPeopleBuySuccess(List<CategoryCommoditiesResult.ListBean> list) {
        if (mPeopleBuyLayout != null) {
            mPeopleBuyLayout.bindPeopleBuyData(list);
        }
        if (saleout != null) {
            saleout.bindPeopleBuyData(list);
        }
        delayToCalHeight();
    }

    @Override
    public void onShareCodeSuccess(String shareImgUrl) {
        // The QR URL is saved on the bean so the next postClick skips the request; solitaire mode
        // shows a save-poster dialog and other modes open PosterActivity.
        if (goodsDetails != null && !TextUtils.isEmpty(shareImgUrl)) {
            goodsDetails.setShareQrcodeUrl(shareImgUrl);
            if(isSolitaireForm()){
                new SaveSolitaireProDetailPosterDialog(this,goodsDetails).show();
            }else {
                PosterActivity.start(this, false, "", goodsDetails, null);
            }
        }
    }

    /**
     * 生成小程序分享海报返回
     *
     * @param path
     */
    private void generateWeChatMiniAppPoster(String path) {
        // The cover is inflated off-screen, measured unconstrained and laid out at its measured
        // size so it can later be drawn into a bitmap without being attached to a window.
        View posterConver = LayoutInflater.from(this).inflate(R.layout.include_solitaire_pro_detail_conver, null, false);

        ImageView imgCommodity = posterConver.findViewById(R.id.commodityImage);
        TextView tvPrice = posterConver.findViewById(app.zalletix.draleria.R.id.price);
        ConstraintLayout parent = posterConver.findViewById(R.id.parent);


        posterConver.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        posterConver.layout(0, 0, posterConver.getMeasuredWidth(), posterConver.getMeasuredHeight());

        String price = dealPrice();

        SpanUtils spanUtils = SpanUtils.with(tvPrice)
                .append("¥").setFontSize(22, true);
        // The price is split on a literal dot: "12.50" gives "¥" at 22, "12" at 30, "." and "50"
        // at 22, while "12" with no dot is drawn whole at 30.
        String priceSplit[] = price.split("\\.");
        if (priceSplit.length == 2) {
            spanUtils
                    .append(priceSplit[0]).setFontSize(30, true)
                    .append(".").setFontSize(22, true)
                    .append(priceSplit[1]).setFontSize(22, true);
        } else {
            spanUtils
                    .append(price).setFontSize(30, true)
            ;
        }
        spanUtils.
                create();

        // The picture loads asynchronously; once it arrives, its corners are rounded by 8dp, it is
        // placed in the cover, and the rendered parent becomes the share thumbnail. A null bitmap
        // builds no message.
        BmpCenter.getBmpByUrl(Glide.with(ProDetailsActivity.this), goodsDetails.getCommodityUrl(), new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bmp) {
                super.onNext(bmp);
                if (bmp == null) {
                    return;
                }
                Bitmap bitmap = TransformationUtils.roundedCorners(new BitmapPoolAdapter(), bmp, DisplayUtils.dip2px(8));
                imgCommodity.setImageBitmap(bitmap);
                sharePopDialog.buildWxMsg("", path, shareTitle, BmpCenter.getBmp(parent));
            }
        });

    }

    /**
     * Only promotions of types 1, 4, 5, 6, 8, 10 and 14 are considered, and the last matching one
     * wins: type 10 gives the final price and the others give the price-map value. For example,
     * [10, 1] yields the price-map value. With no match the price-map value is used too.
     */
    private String dealPrice(){
        String priceStr = "";
        boolean isAddPrice = false;
        for (int i = 0; i < goodsDetails.getPromotionSummaryInfos().size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean = goodsDetails.getPromotionSummaryInfos().get(i);
            if (bean.getPromotionType() == 1 || bean.getPromotionType() == 4
                    || bean.getPromotionType() == 5 || bean.getPromotionType() == 6
                    || bean.getPromotionType() == 8 || bean.getPromotionType() == 10
                    || bean.getPromotionType() == 14
            ) {
                priceStr = goodsDetails.getPriceMap().get_$1();
                if (bean.getPromotionType() == 10) {
                    priceStr = goodsDetails.getFinalPrice();
                }
                isAddPrice = true;
            }
        }
        if (!isAddPrice) {
            priceStr = goodsDetails.getPriceMap().get_$1();
        }
        return priceStr;
    }

    @Override
    public void onGroupBuySuccess(List<GroupBuyInfoBean.ListBean> listBeans) {
        // A non-empty list shows the group looper and requests participants; an empty or null list
        // hides it. The listener is set either way.
        if (listBeans != null && listBeans.size() > 0) {
            mGroupBuyLayout.setVisibility(View.VISIBLE);
            mGroupBuyLayout.setGroupData(listBeans);
            mPresenter.getPerson(100);
        } else {
            mGroupBuyLayout.setVisibility(View.GONE);
        }
        mGroupBuyLayout.setOnGroupBuyListener(groupOrderNo -> {
            // The chosen group number is stored even when the click is then ignored; the SKU spec
            // is cleared so the group popup starts without a preselected variant.
            this.groupOrderNo = groupOrderNo;
            if (!isSusess) {
                return;
            }
            if (goodsDetails == null || !goodsDetails.isAvailable()) {
                ToastCenter.init().showCenter(goodsDetails.getBuyError());
                return;
            }
            meterNumber = ProductStockUtils.getInstance().getCartNumber(storeCommodityId);
            goodsDetails.setSpecInfo(null);
            skuPop = PopUtils.getInstance().getSkuPopWindow(
                    ProDetailsActivity.this, goodsDetails, "groupBuy", ProDetailsActivity.this);
            mBottomLayout.buyNow(goodsDetails, skuPop, "groupBuy");
        });
    }

    @Override
    public void onCommodityOrderDetailSuccess(List<OrderDetailBarrageBean> orderDetailBarrageBeans) {
        // Each barrage line is the nickname passed through PhoneUtils.blurPhone followed by the
        // message; an empty list hides the tips area instead.
        if (!ListUtils.isEmpty(orderDetailBarrageBeans)) {
            this.orderDetailBarrageBeans = orderDetailBarrageBeans;
            ArrayList<BarrageHandler.BarrageData> arrayList = new ArrayList<>();
            for (OrderDetailBarrageBean t : this.orderDetailBarrageBeans) {
                String text = PhoneUtils.blurPhone(t.getNickName());
                text += t.getMessage();
                arrayList.add(new BarrageHandler.BarrageData(text, t.getImageUrl()));
            }
            initBarrageHandler(arrayList);
        } else {
            fightTogetherTips.setVisibility(View.GONE);
        }
    }

    private BoostCommDetailEntity boostCommDetailEntity;
    /**
     * The existing comment describes this as the receipt id of a successful boost launch; it comes
     * from onBoostInfoSuccess and onInviteClick requires it.
     */
    private String promotionBoostNo;//发起助力成功的回执id

    @Override
    public void onBoostInfoSuccess(BoostCommDetailEntity detailEntity) {
        // A null result keeps the previous boost state; otherwise the info and bottom layouts both
        // get the new data.
        if (detailEntity == null) {
            return;
        }
        boostCommDetailEntity = detailEntity;
        promotionBoostNo = boostCommDetailEntity.getPromotionBoostNo();
        if (mInfoLayout != null) {
            mInfoLayout.setBoostData(detailEntity);
        }
        if (mBottomLayout != null) {
            mBottomLayout.setBoostData(detailEntity);
        }
    }

    @Override
    public void onLaunchBoostSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost promotionBoost) {
        // After launching, the invite popup opens with the new boost number and the page reloads
        // to show the boost state.
        launchBoostInvitePop(promotionBoost.getPromotionBoostNo());
        refreshApi();
    }

    private List<FightTogetherEntity> hasFightTogether;

    private String groupOrderNo;
    private PosterDialog posterDialog;

    @Override
    public void showHasFightTogether(List<FightTogetherEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            hasFightTogether = list;
            ArrayList<BarrageHandler.BarrageData> arrayList = new ArrayList<>();
            for (FightTogetherEntity t : this.hasFightTogether) {
                String text = PhoneUtils.blurPhone(t.getName());
                arrayList.add(new BarrageHandler.BarrageData(text, t.getImageUrl()));
            }
            initBarrageHandler(arrayList);
        } else {
            fightTogetherTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGroupAccessSuccess(AddShopCartModule module) {
        // Group access continues on the older checkout path with a BuyShopNowModule, ending in
        // onCheckoutSuccess.
        BuyShopNowModule module1 = assemblyParam(module);
        mPresenter.checkout(module1, this);
    }

    @Override
    public void onMainPicSuccess(Bitmap bmp) {
        mainPicBmp = bmp;
    }

    @Override
    public void onWriteListSuccess(int type, List<WriteStoreVo.ListBean> list) {
        // Write data is bound only when the list is non-empty; an empty result leaves the info
        // layout unchanged.
        if (list != null && list.size() > 0) {
            mInfoLayout.bindWriteData(type, list);
        }
    }

    @Override
    public void onUnRegionSuccess(String unRegionInfo) {
        mInfoLayout.bindUnRegions(unRegionInfo);
    }

    private SolitaireCountDownTimerHelper solitaireCountDownTimerHelper;

    private IntegralTaskSecondAwardHelper integralTaskSecondAwardHelper;

    private void initBarrageHandler(ArrayList<BarrageHandler.BarrageData> list) {
        // The handler is created once and re-initialized with each new list; onDestroy clears its
        // state.
        if (barrageHandler == null) {
            barrageHandler = new BarrageHandler(fightTogetherTips, tip, head);
        }
        barrageHandler.initBarrage(list);
    }

    private BarrageHandler barrageHandler;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent so the banner image can extend under it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }

    @Override
    protected void onDestroy() {
        // Releases run before super.onDestroy: the presenter, video, timers, dialogs, bus and
        // listener registrations, and the WebView, whose timers are resumed before it is
        // destroyed.
        mPresenter.destroy();
        if (mBannerLayout != null) {
            mBannerLayout.onVideoOnDestroy();
        }

        if (active_view != null){
            active_view.release();
        }

        if (mGroupBuyLayout != null) {
            mGroupBuyLayout.release();
        }
        FloatUtils.getInstance().releaseVideoPlayer();
        if (posterDialog != null && posterDialog.isShowing()) {
            posterDialog.dismiss();
        }
        if (barrageHandler != null) {
            barrageHandler.clearState();
        }
        if (recycleViewTopHelper != null) {
            recycleViewTopHelper.cancelTimer();
        }
        RxBus.getDefault().unRegister(this);
        // The decoration second-page event is recorded only when the activity below this one is
        // MainActivity.
        if (AppManager.getAppManager().previousActivity() instanceof MainActivity) {
            CommodityRecordPointEventManager.Companion.getINSTANCE().decorationSecondPagerDestroy();
        }
        mWebView.resumeTimers();
        mWebView.destroy();
        if (solitaireCountDownTimerHelper != null) {
            solitaireCountDownTimerHelper.onDestroy();
        }
        getLifecycle().removeObserver(mPresenter);
        getLifecycle().removeObserver(sharePresenter);

        FloatUtils.getInstance().onDestroy(this);
        NumHelper.getInstance().unRegistShopNumChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResult(String t1, String t2) {
        if (mBottomLayout != null) {
            mBottomLayout.refreshCartNum(t1);
        }
    }

    /**
     * 购物车视图，用于加购动画
     */
    public View getShopCart() {
        // Target view for add-to-cart fly animations.
        return mBottomLayout.getShopCart();
    }

    /**
     *
     *  1. 加入购物车
     *
     */
    @Override
    public void onSkuAddCartClick(View relMoveView, AddShopCartModule module, CategoryCommoditiesResult.ListBean goods) {
        // The popup's bean replaces goodsDetails before the check, so the selected variant is what
        // gets added; items that cannot be added only show a toast.
        goodsDetails = goods;
        if (goodsDetails.isAllowedAddCart()) {
            dealAddCart(relMoveView, module.getQuantity());
        } else {
            showToast("该商品不能加入购物车");
        }
    }

    @Override
    public void onSkuBuyClick(AddShopCartModule param, boolean isGroupGoods, boolean isSelfBuyGroupGoods) {
        // Group flags come from the popup and overwrite those from the last load; availability is
        // checked on goodsDetails, not on the popup's module.
        this.isGroupSelfBuyGoods = isSelfBuyGroupGoods;
        Log.e(TAG, isGroupGoods + "");
        this.isGroupGoods = isGroupGoods;
        if (goodsDetails.isAvailable()) {
            //新结算接口使用
            mPresenter.checkoutNew(newAssemblyParam(param), ProDetailsActivity.this);
        } else {
            showToast("该商品无法购买");
        }
    }

    /**
     * Solitaire orders send a one-item commodity list tagged with a solitaire id (first linked
     * page, else the current page); other orders send commodity id, quantity and sku 0. The
     * address is sent only when it is neither empty nor "0".
     */
    private ConfirmSubmitModule newAssemblyParam(AddShopCartModule module) {
        ConfirmSubmitModule confirmSubmitModule = new ConfirmSubmitModule();
        confirmSubmitModule.setStoreId(module.getStoreId());

        if (isSolitaireForm()) {
            confirmSubmitModule.setNowArriveFlag("nowArriveFlag");
            List<ConfirmSubmitModule.CommodityInfo> commodityInfoList = new ArrayList<>();
            ConfirmSubmitModule.CommodityInfo commodityInfo = new ConfirmSubmitModule.CommodityInfo();
            commodityInfo.setCommodityId(module.getCommodityId());
            commodityInfo.setQuantity(module.getQuantity() + "");
            commodityInfo.setSolitaireId(module.getLinkedPages() != null && module.getLinkedPages().size() > 0
                    ? module.getLinkedPages().get(0).getPageId() : SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId());
            commodityInfoList.add(commodityInfo);
            confirmSubmitModule.setCommodityList(commodityInfoList);
        } else {
            confirmSubmitModule.setCommodityId(module.getCommodityId());
            confirmSubmitModule.setQuantity(module.getQuantity());
            confirmSubmitModule.setSkuId(0);
        }
        if (!StringUtils.isEmpty(App.getContext().addressId) && !"0".equals(App.getContext().addressId)) {
            confirmSubmitModule.setAddressId(App.getContext().addressId);
        }
        confirmSubmitModule.setStoreDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        confirmSubmitModule.setHomeDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getSelfPickConfigId());
        confirmSubmitModule.setLat(App.getContext().customerLat + "");
        confirmSubmitModule.setLng(App.getContext().customerLng + "");
        // Types are assigned in promotion order, so when both a type 10 and a non-self-buy type 8
        // promotion exist, the later one in the list decides between 5 and 4.
        for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean : goodsDetails.getPromotionSummaryInfos()) {
            //预售
            if (bean.getPromotionType() == 10) {
                confirmSubmitModule.setType(5);
            }
            //拼团购买，自购除外
            if (bean.getPromotionType() == 8 && !isGroupSelfBuyGoods) {
                confirmSubmitModule.setType(4);
            }
        }
        // The group number is sent only for non-self-buy group purchases and stays null if no
        // group was chosen in the looper.
        if (isGroupGoods && !isGroupSelfBuyGoods) {
            confirmSubmitModule.setGroupNo(groupOrderNo);
        }

        return confirmSubmitModule;
    }

    /**
     * Returns false when details are missing or any promotion has type 4, 8 or 10, and true
     * otherwise, including for an empty promotion list.
     */
    private boolean checkUseNewApi() {
        if (goodsDetails == null) {
            return false;
        }
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> list = goodsDetails.getPromotionSummaryInfos();
        for (int i = 0; i < list.size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean bean = list.get(i);
            if (bean.getPromotionType() == 4) {
                return false;
            }
            if (bean.getPromotionType() == 8) {
                return false;
            }
            if (bean.getPromotionType() == 10) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the older buy-now request; presale is applied last, so a non-self-buy group item that
     * is also presale gets type "5" while keeping its group number.
     */
    private BuyShopNowModule assemblyParam(AddShopCartModule module) {
        BuyShopNowModule mBuyShopNowModule = new BuyShopNowModule();
        mBuyShopNowModule.setCommodityId(module.getCommodityId());
        mBuyShopNowModule.setStoreId(module.getStoreId());
        mBuyShopNowModule.setQuantity(module.getQuantity());
        if (!StringUtils.isEmpty(App.getContext().addressId) && !"0".equals(App.getContext().addressId)) {
            mBuyShopNowModule.setAddressId(App.getContext().addressId);
        }
        mBuyShopNowModule.setDeliveryConfigId(MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId());
        mBuyShopNowModule.setLat(App.getContext().customerLat + "");
        mBuyShopNowModule.setLng(App.getContext().customerLng + "");
        if (isGroupGoods && !isGroupSelfBuyGoods) {
            mBuyShopNowModule.setType("4");
            mBuyShopNowModule.setGroupNo(groupOrderNo);
        }
        if (isPreSale) {
            mBuyShopNowModule.setType("5");
        }

        return mBuyShopNowModule;
    }

    @Override
    public void onSkuDismiss(String commodityId, String storeCommodityId) {
        this.commodityId = commodityId;
        this.storeCommodityId = storeCommodityId;
        mPresenter.getH5(storeCommodityId);
        mPresenter.getPeopleBuy(storeCommodityId);
        mPresenter.getGoodsDetails(storeCommodityId, this);

    }

    /**
     * 购物车数量
     */
    @Override
    public void showCartNumber(String numString) {
        // Presenter result for the cart count requested in initData and after adds.
        mBottomLayout.refreshCartNum(numString);
    }

    @Override
    public void addCartSuccess(AddShopBeanRequest addShopBeanRequest) {
        // Both cart events are posted and the item number is saved whatever the response; the
        // count bump, refetch and fly animation happen only when the response carries an id.
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartListDataEvent(true));
        RxBus.getDefault().post(new ShoppingCartEvent().new RefreshCartNum(true));
        ProductStockUtils.getInstance().saveItemNumber(goodsDetails.getStoreCommodityId(), "1");
        if (!StringUtils.isEmpty(addShopBeanRequest.getId())) {
            meterNumber++;
            mPresenter.getCartNumber();//重新网络获取购物车数量
            CardAnim.addPicCard(this, mBannerLayout, mBottomLayout.getShopCart());
        }
    }

    @Override
    public void GoodsIdSwitchStoreIdSuccess(List<Long> storeCommodityIds) {
        // No matching store commodity closes the page with a toast; otherwise the first id becomes
        // the current one and details, H5 and people-also-buy are fetched for it.
        if (ListUtils.isEmpty(storeCommodityIds)) {
            ToastCenter.init().showCenter("门店不存在该商品");
            finish();
        } else {
            storeCommodityId = "" + storeCommodityIds.get(0);
            mPresenter.getGoodsDetails("" + storeCommodityIds.get(0), this);
            mPresenter.getH5("" + storeCommodityIds.get(0));
            mPresenter.getPeopleBuy("" + storeCommodityIds.get(0));
        }
    }

    /** 包括立即购买 团购 预售 */
    @Override
    public void onCheckoutSuccess(BuyShopNowModule mBuyShopNowModule, List<ConfirmShopBean> list) {
        // A null list is ignored and only the first bean is used; non-self-buy group purchases get
        // order type "8" before the bean is handed to ConfirmDataProxy for the next page.
        if (list != null) {
            if (isGroupGoods && !isGroupSelfBuyGoods) {
                list.get(0).setOrderType("8");
            }
            Intent intent = new Intent(ProDetailsActivity.this, ConfirmOrderActivity.class);
            ConfirmDataProxy.getInstance().putConfirmData(list.get(0));
            if (list.get(0).getValidPartition() != null && list.get(0).getValidPartition().size() > 0) {
                mBuyShopNowModule.setCommodityType(list.get(0).getValidPartition().get(0).getCommodityType());
            }
            List<ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean> supportDeliveryList = list.get(0).getStoreDeliveryInfo().getStoreInfo().getSupportDeliveryList();
            // Delivery type is the first enabled entry of type 2 or 3 in list order: [3 enabled, 2
            // enabled] gives 3 because the loop stops at the first match.
            for (int i = 0; i < supportDeliveryList.size(); i++) {
                ConfirmShopBean.StoreDeliveryInfoBean.StoreInfoBean.SupportDeliveryListBean supportDeliveryBean = supportDeliveryList.get(i);
                if (supportDeliveryBean.isEnable() &&
                        supportDeliveryBean.getType() == 2) {
                    mBuyShopNowModule.setDeliveryType(2);
                    break;
                } else if (supportDeliveryBean.isEnable() &&
                        supportDeliveryBean.getType() == 3) {
                    mBuyShopNowModule.setDeliveryType(3);
                    break;
                }
            }
            intent.putExtra("buyNowModule", mBuyShopNowModule);
            // The type extra is true when the item has a supplier id; groupOrderNo is passed along
            // even when it is null.
            intent.putExtra("type", !StringUtils.isEmpty(goodsDetails.getC2mSupplierId()));
            intent.putExtra("confirmType", "buyNow");
            intent.putExtra("groupOrderNo", groupOrderNo);
            startActivity(intent);
        }

    }

    @Override
    public void onCheckoutNewSuccess(ConfirmSubmitModule confirmSubmitModule, NewConfirmShopEntity entity) {
        // Every item across all returned modules becomes one commodity entry, and its item id is
        // collected into the item id list.
        if (entity == null) {
            return;
        }
        List<ConfirmSubmitModule.CommodityInfo> commodityInfoList = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();
        for (app.zalletix.entity.resulte.Module module : entity.getModules()) {
            for (Item item : module.getItems()) {
                itemIds.add(item.getItemId());
                ConfirmSubmitModule.CommodityInfo commodityInfo = new ConfirmSubmitModule.CommodityInfo();
                commodityInfo.setCommodityId(item.getCommodityId() + "");
                commodityInfo.setQuantity(item.getQuantity() + "");
                commodityInfo.setSkuId(item.getSkuId());
                commodityInfo.setStoreId(item.getStoreId() + "");
                commodityInfo.setIsLive(item.isLive());
                commodityInfo.setShareCustomerId(item.getShareCustomerId() + "");
                commodityInfo.setCommodityNo(item.getCommodityNo());
                commodityInfoList.add(commodityInfo);
            }
        }
        confirmSubmitModule.setItemIds(itemIds);
        // Same first-match rule for delivery type as onCheckoutSuccess.
        List<SupportDelivery> supportDeliveryList = entity.getDeliveryInfo().getSupportDeliveryList();
        for (int i = 0; i < supportDeliveryList.size(); i++) {
            SupportDelivery supportDeliveryBean = supportDeliveryList.get(i);
            if (supportDeliveryBean.isEnable() &&
                    supportDeliveryBean.getType() == 2) {
                confirmSubmitModule.setDeliveryType(2);
                break;
            } else if (supportDeliveryBean.isEnable() &&
                    supportDeliveryBean.getType() == 3) {
                confirmSubmitModule.setDeliveryType(3);
                break;
            }
        }

        confirmSubmitModule.setCommodityList(commodityInfoList);

        // Solitaire settlements carry the solitaire id, picked as in newAssemblyParam but from
        // goodsDetails.
        if (isSolitaireForm()) {
            int solitaireId = goodsDetails.getLinkedPages() != null && goodsDetails.getLinkedPages().size() > 0
                    ? goodsDetails.getLinkedPages().get(0).getPageId() : SolitaireSecondCommDataHelper.Companion.getInstance().getCurrentPageId();
            SettlementActivity.Companion.startSettlementPagerFromSolitaire(
                    ProDetailsActivity.this, confirmSubmitModule, solitaireId);
        } else {
            SettlementActivity.Companion.startSettlementPagerFromProDetail(
                    ProDetailsActivity.this, confirmSubmitModule);
        }
    }

    public void dealAddCart(View relMoveView, int quantity) {
        // The proxy performs the add and animation; on success an open SKU popup is dismissed, and
        // failure changes nothing here.
        CommodityDealProxy.getDefault().dealDefaultAddCart(relMoveView, goodsDetails, null, true, quantity, new OnAddShopCartListener() {
            @Override
            public void onSuccess(AddShopBeanRequest addShopBeanRequest) {
                if (skuPop != null && skuPop.isShowing()) {
                    skuPop.dismiss();
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 计算标题栏各标签对应的滚动位置
     */
    private void calculateViewHeight() {
        // Anchors start at 0, then the package top, comment top and goods bottom each minus the
        // header height, with the details bottom left unadjusted; optional sections add entries
        // only when their flags are set. Example: header 200, package 1400, comment 2000, goods
        // 2600, details 3800 give [0, 1200, 1800, 2400, 3800].
        if (proDiscountPackage == null) return;
        int topHeight = DetailsHelper.getInstance().getMeasureHeight(headerParent);
        // 计算不同的值
        int commentHeight = mCommentLayout.getTop();
        int combinationHeight = proDiscountPackage.getTop();
        int llGoodsHeight = ll_goods.getBottom();
        int llDetailsHeight = ll_details.getBottom();

        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        if (isShowDiscountPackage) {
            list.add(combinationHeight - topHeight);
            if (isShowComment) {
                list.add(commentHeight - topHeight);
                list.add(llGoodsHeight - topHeight);
                list.add(llDetailsHeight);
            } else {
                list.add(llGoodsHeight - topHeight);
                list.add(llDetailsHeight);
            }
        } else {
            if (isShowComment) {
                list.add(commentHeight - topHeight);
                list.add(llGoodsHeight - topHeight);
                list.add(llDetailsHeight);
            } else {
                list.add(llGoodsHeight - topHeight);
                list.add(llDetailsHeight);
            }
        }

        ideaScrollView.setArrayDistance(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIdChangeEvent(StoreIdChangeEvent event) {
        if (goodsDetails == null) {
            return;
        }
        currentStore = event.getStoreId();
        mPresenter.getGoodsIdSwitchStoreId(Integer.parseInt(currentStore), Integer.parseInt(goodsDetails.getCommodityId()));
    }

    private SharePresenter sharePresenter;
    /**
     * Set from type 8 promotions on each load and overwritten by onSkuBuyClick; it selects group
     * parameters and the popup mode.
     */
    private boolean isGroupGoods = false;
    /**
     * True only for self-buy of a group item, which suppresses group order type and group number
     * in checkout requests.
     */
    private boolean isGroupSelfBuyGoods = false;
    private int promotionId;
    /**
     * Last title-button color percentage returned by DetailsHelper, fed back on the next scroll
     * change.
     */
    private float currentPercentage = 0;

    @Override
    public void userSharing(Boolean is) {

    }
}
