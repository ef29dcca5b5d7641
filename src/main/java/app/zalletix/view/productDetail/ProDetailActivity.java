/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, share it or chat
 * about it. The product, store, live and stock parameters come from the launching intent, and each
 * resume asks ProDetailPresenter for detail, live, evaluation and coupon data. Each reply is drawn
 * into the banner, price, promotion, group-buy, store, evaluation and buy-bar views. A successful
 * detail reply sets proDetailModel, which nearly every click and callback reads, so those paths
 * assume a detail reply has already arrived; it then triggers the SKU request whose result feeds
 * the shared ProSkuDialog. The dialog hands selections back through addCart and buyNow, and
 * ProSkuPresenter reports through addCartSuccess, buyResult and contractError. The refresh
 * broadcast, some errors and an expired countdown all reload through iniProData.
 */
package app.zalletix.view.productDetail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.center.ActivityStackManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ShareHelper;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.model.javabean.productDetail.ItemLabelBean;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.modelWork.work.ShareLinkBuilder;
import app.zalletix.presenter.H5.GroupIntroPresenter;
import app.zalletix.presenter.productDetail.ProDetailPresenter;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.sdk.IM.IMChatTarget;
import app.zalletix.sdk.IM.IMStatus;
import app.zalletix.sdk.IM.ImClient;
import app.zalletix.sdk.IM.ImGoodsInfoBuilder;
import app.zalletix.sdk.IM.ImManager;
import app.zalletix.sdk.IM.ImStateHelper;
import app.zalletix.sdk.IM.ImUnreadEvent;
import app.zalletix.sdk.share.integral.ShareIntegralPresenter;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.DiscountFormatter;
import app.draleria.maplocation.LocationUtil;
import app.zalletix.utils.LoginChecker;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.ShareIntegralTipPopup;
import app.zalletix.view.found.ApplyStoreActivity;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.groupOn.GroupOnActivity;
import app.zalletix.view.groupOn.GroupTipsDialog;
import app.zalletix.view.menu.MenuView;
import app.zalletix.view.productDetail.widget.ProDetailDeliveryModeUI;
import app.zalletix.view.productDetail.widget.ProLiveInfoItemView;
import app.zalletix.view.shoppingcart.ShoppingCartActivity;
import app.zalletix.view.shoppingcart.event.CartChangedEvent;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;
import com.u1city.module.util.ViewHolderUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.widget.RoundedImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;
import moncity.umengcenter.share.engine.ShareEngineConfig;
import moncity.umengcenter.share.view.ShareIntegralPopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both SKU contracts so ProSkuPresenter can report SKU data and order outcomes back
 * here, and the dialog listener so the spec dialog returns the user's selection. The ViewPager
 * listener keeps the banner page counter in step.
 */
public class ProDetailActivity extends RealBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ProSkuContract, ProSkuDialogContract, ProSkuDialog.IProSkuOperatorListener {
    private ViewPager bvpProductDetail;
    private RelativeLayout rlProductSpecification, rlContactGuider,marketPriceLayout;
    private LinearLayout layout;
    private LinearLayout llytOperation,
            llPresellTip,
            llCannotOperation,
            llDiscountnfo,
            llPinkageInfo,
            llProDetailContent;
    private WebView wvProductDetail;
    private ProgressBar loadingBar;
    private Button btnCannotOperation,
            btnBuyNow,
            btnAddcart;
    private ImageView rivShopImage,
            ivBack,
            ivLove;
    private TextView tvLevelName,
            tvPageCount,
            tvProName,
            tvShopName,
            tvCurrentPrice,
            tvPromotionLable,
            tvPinkageArrow,
            saleNumLabelView,
            tvNearShop,
            tvTitle,
            tvPresellLable,
            tvOriginalPrice,
            tvNearShopArrowRight,
            tvProEvaluateNum,
            tvEvaluateCustomerName,
            tvEvaluateCustomerLevel,
            tvEvaluationContent,
            tvEvaluationTime,
            tvEvaluationSku,
            tvNoExistProEvaluateTip,
            tvSellPointTips,
            tvBusinessShopNotice,
            tvBrandProCount,
            tvCrossBorderProductTips,
            tvCrossBorderNation,
            tvSameOriginalprice,
            tvBrandName,
            tvCartProCount;
    private LinearLayout llytExistProEvaluate,
            llytProEvaluate,
            llytCrossBorderProductTips,
            llytBrand;
    private ImageView rivEvaluateCustomer,
            ivFlagIconUrl,
            rivBrand;
    private RelativeLayout rlTitle,
            rlytNoExistProEvaluate,
            rlAddCart;
    private ProSkuDialog proSelectSkuDialog;
    /**
     * Product data shared by the whole page; null until the first detail reply, or the "002" error
     * body, arrives, and replaced on every reload. itemSkuInfo writes SKU data into it and
     * showProData may overwrite its product status.
     */
    private ProDetailBean proDetailModel;
    /**
     * Both come from the intent extras; proType falls back to "1" when empty and is later parsed
     * as an int when toggling the like state.
     */
    private String proId,
            proType;
    private BannerAdapter bannerAdapter;
    private LinearLayout mLlytStoreInfo;
    private RoundedImageView mRivStoreLogo;
    private TextView mTvStoreName,
            mTvStoreSignature,
            tvContactGuider,
            countDownTypeView,
            tvCountdownTime,
            tvPresellTipText,
            hasMarketSaleNumView;
    private TextView tvStoreName, tvStoreDistance, tvStoreAddress;
    private NestedScrollView svProDetrail;
    /**
     * Image options with a no-picture placeholder, used when loading the store logo in initStore.
     */
    private DisplayImageOptions options = DisplayOptions.create(R.drawable.ic_no_picture);
    /**
     * Filled from each detail reply and handed to AppSession before a chat opens; a guider id of 0
     * blocks the contact action.
     */
    private GuideBean mGuideBean = new GuideBean();
    /**
     * Read only by setSalesPromotionInfo, where false makes the promotion label visible before the
     * isPromotion check can hide it again.
     */
    private boolean isShowPromotionInfo = false;
    /**
     * When true at the time a detail reply is drawn, showProData clears the dialog's existing spec
     * views so they are rebuilt from new data. contractError sets it before reloading; the
     * broadcast handler sets and clears it in one step.
     */
    private boolean refreshProDetailInfo = false;
    /**
     * Local like state, 0 for not liked and anything else for liked; setHasLikeStatus flips it
     * only after the server call succeeds.
     */
    private int hasLike;
    /**
     * Whether the scroll view is at its top; picks the white or dark like icon and keeps the
     * scroll listener from resending the "scrolled" message on every move.
     */
    private boolean isTop = true;
    /**
     * Two-decimal price pattern used by priceFormat, so "9.9" shows as "9.90".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    /**
     * The page's single countdown; setCountDownTime cancels it before reusing it and onDestroy
     * cancels it so onFinish cannot reload a destroyed page.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();
    private ProDetailCouponListDialog couponListDialog;
    /**
     * storeId starts from the intent and is replaced by the store id of each detail reply;
     * StockType falls back to "0" when absent. liveId and liveType are passed to the SKU presenter
     * and order calls.
     */
    private String storeId, StockType, liveId, liveType;
    private TextView unReadTv;
    private ProFreeShippingRegionDiaolog proFreeShippingRegionDiaolog;
    /**
     * Passed with every buy request and read again by buyResult together with the gift flag: the
     * gift "buy now" button sets 0, while the gift "add to cart" button and the spec row set 1.
     */
    private int isSendSelf;
    private ProSkuPresenter skuDialogPresenter;
    private ProDetailPresenter productPresenter;
    private ServiceDescriptionDialog descriptionDialog;
    private CommodityDescriptionDialog commodityDescDialog;
    //拼团
    private LinearLayout groupIntroduceLayout, groupBiaoqianLayout, emptyLayout, proDetailOtherGroupLayout;
    /**
     * Tag values stored on groupJoinBtn by showGroupInfo; the join-group click switches on them.
     */
    private static final int SHARE_GROUP_STATE = 1;
    private static final int WAIT_GROUP_STATE = 2;
    private TextView groupTipsView, groupTotalNumView, marketPriceView;
    private Button groupJoinBtn, buyDirectBtn;
    private ProDetailGroupItemView firstGroupItemView, secondGroupItemView;
    private MagnifyImageSaveTool imageSaveTool;
    private ExactlyGridView gvEvaluationPicList;
    /**
     * Redraws the title bar from the scroll listener's messages. arg1 1 means the page has left
     * the top, giving a solid bar, dark icons and a title. Any other value restores the gradient,
     * white icons and an empty title. The like icon changes only while the product is not liked,
     * matching setHasLikeDrawable, and proDetailModel must already be loaded.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
                ivBack.setImageResource(R.drawable.ic_back);
                if (proDetailModel.getHasLike() == 0) {
                    ivLove.setImageResource(R.drawable.ic_love);
                }
                mMenuView.setMenuImag(true);
                tvTitle.setText("商品详情");
            } else {
                mMenuView.setMenuImag(false);
                rlTitle.setBackgroundResource(R.drawable.bg_gradient_uptodown);
                if (proDetailModel.getHasLike() == 0) {
                    ivLove.setImageResource(R.drawable.ic_collection_white);
                }
                ivBack.setImageResource(R.drawable.ic_back_white);
                tvTitle.setText("");
            }
        }
    };
    //优惠券列表商品详情
    private List<CashCouponBean> availableCouponList = new ArrayList<>();
    private List<CashCouponBean> inAvailableCouponList = new ArrayList<>();
    @Bind(R.id.promotion_label_info_view)
    MultiLineTextView promotionLabelInfoView;


    @Bind(R.id.coupon_label_main_ll)
    LinearLayout couponLabelMainLl;
    @Bind(R.id.top_pro_coupon_ll)
    LinearLayout proCouponLl;
    @Bind(R.id.get_pro_coupon_rl)
    RelativeLayout getProCouponRl;
    @Bind(R.id.multi_line_product_label)
    MultiLineTextView multiLineProductLabel;
    @Bind(R.id.product_label_info_ll)
    LinearLayout productLabelInfoLl;
    @Bind(R.id.mMenuView)
    MenuView mMenuView;
    @Bind(R.id.mLlytMenu)
    LinearLayout mLlytMenu;
    @Bind(R.id.product_supplier_rl)
    RelativeLayout productSupplierRl;

    @Bind(R.id.supplier_icon)
    ImageView supplierIcon;
    @Bind(R.id.product_provide_tv)
    TextView productProvideTv;
    @Bind(R.id.iv_group_border_line)
    ImageView groupBorderLineIv;
    @Bind(R.id.group_limit_tips_tv)
    TextView groupLimitTipsTv;
    //直播
    @Bind(R.id.pro_detail_live_ui_ll)
    LinearLayout proDetailLiveUiLl;
    @Bind(R.id.pro_detail_live_content_ll)
    LinearLayout proDetailLiveContentLl;
    @Bind(R.id.promotion_explain_rl)
    RelativeLayout promotionExplainRl;
    @Bind(R.id.pro_detail_delivery_mode_view)
    ProDetailDeliveryModeUI proDetailDeliveryModeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the layout to the base activity. EventBus registration must be paired with the
        // unregister in onDestroy. Because two subscribers are sticky, any sticky
        // CloseProductDetailEvent still held by EventBus is delivered here and finishes the page
        // at once.
        super.onCreate(savedInstanceState, R.layout.activity_product_detail, 0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void init() {
        // setListener dereferences the views looked up in initView, so those must already be bound
        // when it runs.
        super.init();
        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        // Fills the @Bind fields; it has to run before mMenuView and the other bound views are
        // touched below.
        ButterKnife.bind(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setEms(10);
        tvTitle.setTextSize(20);
        ivLove = (ImageView) findViewById(R.id.iv_love);
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        mMenuView.setMenuImag(false);

        bvpProductDetail = (ViewPager) findViewById(R.id.bvp_product_detail);
        bvpProductDetail.setOnPageChangeListener(this);

        rlProductSpecification = (RelativeLayout) findViewById(R.id.rl_productspecification);

        tvPageCount = (TextView) findViewById(R.id.tv_pagecount);

        tvProName = (TextView) findViewById(R.id.tv_proname);
        tvCurrentPrice = (TextView) findViewById(R.id.tv_currentprice);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_originalprice);
        tvLevelName = (TextView) findViewById(R.id.tv_levename);
        rivShopImage = (ImageView) findViewById(R.id.riv_shop_image);
        tvShopName = (TextView) findViewById(R.id.tv_shopname);
        tvStoreName = (TextView) findViewById(R.id.tv_storename);
        tvStoreDistance = (TextView) findViewById(R.id.tv_storedistance);
        tvStoreAddress = (TextView) findViewById(R.id.tv_storeaddress);

        llytOperation = (LinearLayout) findViewById(R.id.llytOperation);
        llPresellTip = (LinearLayout) findViewById(R.id.ll_preselltip);
        tvPresellTipText = (TextView) findViewById(R.id.tv_preselltiptext);
        llProDetailContent = (LinearLayout) findViewById(R.id.ll_prodetailcontent);
        wvProductDetail = (WebView) findViewById(R.id.wv_productdetail);
        llCannotOperation = (LinearLayout) findViewById(R.id.ll_CannotOperation);
        // Created here so setListener can attach this activity as its operator listener and
        // itemSkuInfo can load data into it later.
        proSelectSkuDialog = new ProSkuDialog(ProDetailActivity.this);
        tvCartProCount = (TextView) findViewById(R.id.tv_cart_proCount);
        mLlytStoreInfo = (LinearLayout) findViewById(R.id.mLlytStoreInfo);
        mRivStoreLogo = (RoundedImageView) findViewById(R.id.mRivStoreLogo);
        mTvStoreName = (TextView) findViewById(R.id.mTvStoreName);
        mTvStoreSignature = (TextView) findViewById(R.id.mTvStoreSignature);
        btnCannotOperation = (Button) findViewById(R.id.btn_CannotOperation);

        tvPromotionLable = (TextView) findViewById(R.id.tvPromotionLable);
        layout = (LinearLayout) findViewById(R.id.promotion_label_contain_ll);
        llDiscountnfo = (LinearLayout) findViewById(R.id.llDiscountnfo);
        llPinkageInfo = (LinearLayout) findViewById(R.id.llPinkageInfo);
        llytCrossBorderProductTips = (LinearLayout) findViewById(R.id.llytCrossBorderProductTips);
        tvCrossBorderProductTips = (TextView) findViewById(R.id.tvCrossBorderProductTips);
        rivBrand = (ImageView) findViewById(R.id.rivBrand);
        tvBrandName = (TextView) findViewById(R.id.tvBrandName);
        rlContactGuider = (RelativeLayout) findViewById(R.id.rlContactGuider);
        svProDetrail = (NestedScrollView) findViewById(R.id.svProDetrail);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        llytBrand = (LinearLayout) findViewById(R.id.llytBrand);
        tvPinkageArrow = (TextView) findViewById(R.id.tvPinkageArrow);
        tvNearShop = (TextView) findViewById(R.id.tvNearShop);
        tvPresellLable = (TextView) findViewById(R.id.tvPresellLable);
        btnAddcart = (Button) findViewById(R.id.btn_addcart);
        btnBuyNow = (Button) findViewById(R.id.btn_bugnow);
        rlAddCart = (RelativeLayout) findViewById(R.id.rlAddCart);
        tvNearShopArrowRight = (TextView) findViewById(R.id.tvNearShopArrowRight);
        unReadTv = (TextView) findViewById(R.id.product_detail_im_notice_tv);

        llytExistProEvaluate = (LinearLayout) findViewById(R.id.llytExistProEvaluate);
        rlytNoExistProEvaluate = (RelativeLayout) findViewById(R.id.rlytNoExistProEvaluate);
        tvProEvaluateNum = (TextView) findViewById(R.id.tvProEvaluateNum);
        rivEvaluateCustomer = (ImageView) findViewById(R.id.rivEvaluateCustomer);
        tvEvaluateCustomerName = (TextView) findViewById(R.id.tvEvaluateCustomerName);
        tvEvaluateCustomerLevel = (TextView) findViewById(R.id.tvEvaluateCustomerLevel);
        tvEvaluationContent = (TextView) findViewById(R.id.tvEvaluationContent);
        tvEvaluationTime = (TextView) findViewById(R.id.tvEvaluationTime);
        tvEvaluationSku = (TextView) findViewById(R.id.tvEvaluationSku);
        gvEvaluationPicList = (ExactlyGridView) findViewById(R.id.gvEvaluationPicList);
        tvNoExistProEvaluateTip = (TextView) findViewById(R.id.tvNoExistProEvaluateTip);
        llytProEvaluate = (LinearLayout) findViewById(R.id.llytProEvaluate);
        tvCountdownTime = (TextView) findViewById(R.id.tvCountdownTime);
        tvSellPointTips = (TextView) findViewById(R.id.tvSellPointTips);
        tvBusinessShopNotice = (TextView) findViewById(R.id.tvBusinessShopNotice);
        tvBrandProCount = (TextView) findViewById(R.id.tvBrandProCount);
        tvSameOriginalprice = (TextView) findViewById(R.id.tvSameOriginalprice);
        ivFlagIconUrl = (ImageView) findViewById(R.id.ivFlagIconUrl);
        tvCrossBorderNation = (TextView) findViewById(R.id.tvCrossBorderNation);
        tvContactGuider = (TextView) findViewById(R.id.tvContactGuider);


        // Both service modes open a shared service chat, so the label is generic; otherwise it
        // names the store's guide alias.
        if (IMStatus.isCustomerServiceMode() || IMStatus.isStoreServiceMode()) {
            tvContactGuider.setText("客服");
        } else {
            tvContactGuider.setText("联系" + StoreUtils.getGuideAlias(this));
        }


        imageSaveTool = new MagnifyImageSaveTool();

        // Initial badge state comes from a stored unread count; ImUnreadEvent updates it while the
        // page is open.
        if (SharedPrefUtil.getInt(this, "UN_READ_COUNT") > 0) {
            unReadTv.setVisibility(View.VISIBLE);
        } else {
            unReadTv.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_shop).setVisibility(View.GONE);
        findViewById(R.id.near_store_info_ll).setVisibility(View.GONE);

        saleNumLabelView = (TextView) findViewById(R.id.sale_num_label_tv);
        groupTipsView = (TextView) findViewById(R.id.pro_group_tips_info_tv);
        countDownTypeView = (TextView) findViewById(R.id.pro_count_down_type_tv);
        groupIntroduceLayout = (LinearLayout) findViewById(R.id.pro_group_introduce_ll);
        groupBiaoqianLayout = (LinearLayout) findViewById(R.id.pro_group_biaoqian_ll);
        groupTotalNumView = (TextView) findViewById(R.id.pro_groups_total_tv);
        groupJoinBtn = (Button) findViewById(R.id.btn_join_group);
        buyDirectBtn = (Button) findViewById(R.id.btn_buy_direct);
        // Default tag, so a click on the join button before showGroupInfo runs is handled as
        // starting a group.
        groupJoinBtn.setTag(WAIT_GROUP_STATE);
        emptyLayout = (LinearLayout) findViewById(R.id.pro_empty_ll);
        proDetailOtherGroupLayout = (LinearLayout) findViewById(R.id.pro_group_other_ll);
        firstGroupItemView = (ProDetailGroupItemView) findViewById(R.id.group_one_view);
        secondGroupItemView = (ProDetailGroupItemView) findViewById(R.id.group_two_view);
        marketPriceLayout = (RelativeLayout) findViewById(R.id.market_price_ll);
        marketPriceView = (TextView) findViewById(R.id.market_price_tv);
        hasMarketSaleNumView = (TextView) findViewById(R.id.has_market_sale_num_tv);
        // Alpha 95 out of 255 makes the stock-shortage tip background translucent.
        groupLimitTipsTv.getBackground().setAlpha(95);
        initProDescriptionDialog();
        initCommodityDescDialog();
        // liveId and liveType are copied into the SKU presenter as they stand at this moment.
        initPresenter();
        ImManager.getInstance().setUnreadTarget(new IMChatTarget(unReadTv));

    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // The SKU presenter reports to this activity through both contracts: dialog data through
        // one, and cart and order outcomes through the other.
        skuDialogPresenter = new ProSkuPresenter(this);
        skuDialogPresenter.setSkuDialogContract((ProSkuDialogContract) this);
        skuDialogPresenter.setSkuContract((ProSkuContract) this);
        skuDialogPresenter.setLiveId(liveId);
        skuDialogPresenter.setLiveType(liveType);
        productPresenter = new ProDetailPresenter(this);
        productPresenter.setDetailContract(new ProductDetailContract() {


            @Override
            public void getProductDetailBean(ProDetailBean detailBean) {
                // Runs on a successful detail reply; everything below reads the model set here.
                proDetailModel = detailBean;
                // Replaces the intent's store id with the product's store, so later cart-count,
                // coupon, like and share calls use that store.
                if (!storeId.equals("" + detailBean.getStoreId())) {
                    storeId = "" + detailBean.getStoreId();
                }

                mGuideBean.setGuiderId(proDetailModel.getGuiderId() + "");
                mGuideBean.setGuiderPhone(proDetailModel.getGuiderMobile());
                mGuideBean.setGuiderLogo(proDetailModel.getGuiderLogo());
                mGuideBean.setGuiderNick(proDetailModel.getGuiderNick());
                mGuideBean.setStoreId(proDetailModel.getStoreId() + "");

                mMenuView.setStoreId(proDetailModel.getStoreId());
                // Saves the product's store id in shared preferences under "guide_station_id".
                SharedPrefUtil.putInt(ProDetailActivity.this, "guide_station_id", proDetailModel.getStoreId());
                // Mode 0 is the normal render; mode 1 is used only by the "002" error path and
                // forces the unavailable buy bar.
                showProData(0);
                // SKU data is requested only after the detail arrives, because itemSkuInfo writes
                // into proDetailModel and would fail while it is null.
                skuDialogPresenter.requestSkuInfo(detailBean.getStoreId(), AppSession.getCustomerId(), proId, StockType);


            }

            @Override
            public void itemLiveInfo(List<LiveInfoBean> list) {
                // An empty or null list hides the live section; otherwise it is rebuilt from
                // scratch.
                if (list == null || list.size() == 0) {
                    proDetailLiveUiLl.setVisibility(View.GONE);
                } else {
                    proDetailLiveUiLl.setVisibility(View.VISIBLE);
                    showLiveInfo(list);
                }
            }

            @Override
            public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {
                initEvaluationInfo(proEvaluationInfoBean);
            }

            @Override
            public void itemCouponList(List<CashCouponBean> availableList, List<CashCouponBean> inAvailableList) {
                // When both lists are null the previous lists and panel state are kept.
                if (availableList == null && inAvailableList == null) {
                    return;
                }
                availableCouponList = availableList;
                inAvailableCouponList = inAvailableList;
                // The entry row shows only when both lists are non-null and at least one has
                // items. For example, 0 available and 2 unavailable shows the row, but
                // showCouponList then adds no chips because it draws only available coupons.
                if (availableList != null && inAvailableList != null && (availableList.size() != 0 || inAvailableList.size() != 0)) {
                    getProCouponRl.setVisibility(View.VISIBLE);
                    showCouponList();
                } else {
                    getProCouponRl.setVisibility(View.GONE);

                }
            }


            @Override
            public void error(ApiResponse response) {
                // Each error code gets its own treatment; anything not listed just shows the
                // server message as a toast.
                switch (response.getCode()) {
                    case "002"://下架
                        // The "002" reply still carries the product in its result, so it is parsed
                        // and drawn with mode 1. That puts the buy bar into the unavailable state:
                        // "商品已下架" when stock remains, or sold out when stock is 0 or less.
                        JsonParser<ProDetailBean> parser = new JsonParser<>();
                        proDetailModel = parser.fromJson(response.getResult(), ProDetailBean.class);
                        showProData(1);
                        break;
                    case "003":
                        // The empty layout is assumed to hold an ImageView at child 0 and a
                        // TextView at child 1; this case and "009" cast those children directly.
                        loadingBar.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        svProDetrail.setVisibility(View.GONE);
                        ((TextView) emptyLayout.getChildAt(1)).setText(response.getMessage());
                        break;
                    case "006":
                        loadingBar.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        svProDetrail.setVisibility(View.GONE);
                        break;
                    case "009":
                        loadingBar.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        svProDetrail.setVisibility(View.GONE);
                        ((ImageView) emptyLayout.getChildAt(0)).setImageResource(R.drawable.emty_image_message);
                        ((TextView) emptyLayout.getChildAt(1)).setText("啊哦~获取商品拼团信息失败~");
                        break;
                    default:
                        // Other codes leave the page as it is and only show the message.
                        ToastUtils.showShort(ProDetailActivity.this, response.getMessage());
                        break;

                }

            }
        });

    }

    /**
     * 显示直播信息
     */
    private void showLiveInfo(List<LiveInfoBean> list) {
        // Cleared first because each resume requests live info again and would otherwise append
        // duplicate rows.
        proDetailLiveContentLl.removeAllViews();
        for (LiveInfoBean liveInfoBean : list) {
            ProLiveInfoItemView itemView = new ProLiveInfoItemView(this);
            itemView.initViewData(liveInfoBean);
            proDetailLiveContentLl.addView(itemView);
        }

    }

    /**
     * 分享赚积分提示
     */
    private void initShareGetIntegralTipsPopupWindow() {
        // Runs after a 500 ms delay on the menu bar, so the check happens after showProData has
        // made that bar visible. The merchant config is read when the delay ends, and since
        // showProData calls this on every render, the tip can reappear after each reload.
        mLlytMenu.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StoreUtils.getShareBusinessConfig().isOpenShareItemSendIntegral()) {
                    new ShareIntegralTipPopup().showAt(mLlytMenu);
                }
            }
        }, 500);
    }


    /**
     * 初始化服务说明弹窗
     */
    private void initProDescriptionDialog() {
        descriptionDialog = new ServiceDescriptionDialog(this);
    }

    private void setListener() {

        rlProductSpecification.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        findViewById(R.id.rlBack).setOnClickListener(this);
        findViewById(R.id.rl_showallstore).setOnClickListener(this);
        findViewById(R.id.rl_shop).setOnClickListener(this);
        findViewById(R.id.rl_store).setOnClickListener(this);
        btnCannotOperation.setOnClickListener(this);
        llCannotOperation.setOnClickListener(this);
        rlAddCart.setOnClickListener(this);

        rlContactGuider.setOnClickListener(this);
        ivLove.setOnClickListener(this);
        btnAddcart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);
        mLlytMenu.setOnClickListener(this);
        llytOperation.setOnClickListener(this);
        proSelectSkuDialog.setIProSkuOperatorListener(this);
        // Keeps links opened inside the detail WebView instead of passing them to another app.
        wvProductDetail.setWebViewClient(new DetailWebViewClient());
        llytBrand.setOnClickListener(this);
        rlContactGuider.setOnClickListener(this);
        // The scroll view's touch moves drive the title-bar colour switch through titleHandler.
        svProDetrail.setOnTouchListener(new ScrollTouchListener());
        llPinkageInfo.setOnClickListener(this);
        findViewById(R.id.rlTitle).setOnClickListener(this);
        findViewById(R.id.rlytProEvaluateNum).setOnClickListener(this);
        findViewById(R.id.btn_buy_direct).setOnClickListener(this);
        findViewById(R.id.btn_join_group).setOnClickListener(this);
        // Wide viewport plus overview mode scales the server page to the screen width; JavaScript
        // is enabled for the page content.
        WebSettings webSettings = wvProductDetail.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);//取消缩放按钮
        webSettings.setJavaScriptEnabled(true);
        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        findViewById(R.id.pro_group_introduce_info_rl).setOnClickListener(this);
        findViewById(R.id.more_group_rl).setOnClickListener(this);
        findViewById(R.id.rlCountdown).setOnClickListener(this);
        firstGroupItemView.setOnClickListener(this);
        secondGroupItemView.setOnClickListener(this);
        findViewById(R.id.rlMoreGroup).setOnClickListener(this);
        layout.setOnClickListener(this);
        findViewById(R.id.pro_info_iv).setOnClickListener(this);
        proCouponLl.setOnClickListener(this);
        promotionExplainRl.setOnClickListener(this);
        productSupplierRl.setOnClickListener(this);
    }

    /**
     * 初始化商品服务说明弹窗
     */
    private void initCommodityDescDialog() {
        commodityDescDialog = new CommodityDescriptionDialog(this);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras nothing here is set: proId stays null, StockType is not defaulted and no
        // refresh filter is registered.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            proId = bundle.getString("itemId");
            proType = bundle.getString("ItemType");
            storeId = bundle.getString("storeId");
            // An empty item type falls back to "1", which is later passed to Integer.parseInt when
            // liking.
            if (StringUtils2.isEmpty(proType)) {
                proType = "1";
            }
            liveId = (bundle.getString("liveId"));
            liveType = (bundle.getString("liveType"));
            StockType = bundle.getString("StockType");
            // A missing stock type becomes "0" so it is never null in the request and share URL.
            if (StockType == null) {
                StockType = "0";
            }
            // The base activity registers this filter, and onReceiveBroadCast handles the matching
            // broadcast.
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_REFRESH_PRODETAILINFO");
            setIntentFilter(filter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImUnreadEvent event) {
        // Hides or shows the chat badge according to the IM read state.
        if (event.isRead()) {
            unReadTv.setVisibility(View.GONE);
        } else {
            unReadTv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        // The flag is set and cleared again before reloading, so a broadcast-driven reload keeps
        // the dialog's existing spec views, unlike the contractError reload.
        refreshProDetailInfo = intent.getAction().equals("ACTION_REFRESH_PRODETAILINFO");
        if (refreshProDetailInfo) {
            refreshProDetailInfo = false;
            iniProData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartChangedEvent event) {
        // setShopCarNum does nothing until a detail reply has arrived, so a sticky event delivered
        // at registration is harmless.
        if (event.changed) {
            setShopCarNum();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CloseProductDetailEvent event) {
        // Sticky, so a close event posted before this page registered still closes it.
        finish();
    }

    @OnClick(R.id.get_pro_coupon_rl)
    public void onClick() {
        showProCouponDialog();

    }


    @Override
    public void addCartSuccess(int type) {
        // Refreshes cart screens already on the activity stack and tells a live page through
        // EventBus that a cart add happened.
        ToastUtils.showShort(this, "添加成功");
        ActivityStackManager.getInstance().refreshCartList();
        ActivityStackManager.getInstance().refreshCartNum();
        EventBus.getDefault().post(new LiveEventBean(0, "LIVE_ADD_CART"));

    }

    @Override
    public void takeAwayCartResult(String takeAwayCode, int type, int mode) {

    }

    @Override
    public void buyResult(String result) {
        MobclickAgent.onEvent(this, "goodsDetailBuyEvent");
        // A gift product bought with isSendSelf 0, set by the "转赠他人" button, goes to the gift
        // order screen. Anything else goes to the normal confirm screen, including a gift bought
        // through "犒劳自己", which sets isSendSelf to 1.
        if (proDetailModel.getIsGift() == 1 && isSendSelf == 0) {
            CenterNavigator.startGiftOrder(this, result);
        } else {
            CenterNavigator.startConfirmOrder(this, result);
        }
    }

    @Override
    public void contractError(int mode, ApiResponse response, String result) {
        // Only mode 1 errors are handled; codes not listed in it, and every other mode, are
        // ignored.
        switch (mode) {
            case 1:
                switch (response.getCode()) {
                    case "001":
                    case "004":
                        // Setting the flag before reloading makes showProData rebuild the spec
                        // dialog's views from the fresh detail.
                        refreshProDetailInfo = true;
                        iniProData();
                        ToastUtils.showLong(this, response.getMessage());
                        break;
                    case "005":
                        // Codes "005" to "008" each open a GroupTipsDialog, passing 0, 2, 1 and 3
                        // respectively as the second argument with the order result and response
                        // body.
                        new GroupTipsDialog(this)
                                .setProData(proDetailModel, 0, result, response.getResult());

                        break;
                    case "006":
                        new GroupTipsDialog(this)
                                .setProData(proDetailModel, 2, result, response.getResult());
                        break;
                    case "007":
                        new GroupTipsDialog(this)
                                .setProData(proDetailModel, 1, result, response.getResult());
                        break;
                    case "008":
                        new GroupTipsDialog(this)
                                .setProData(proDetailModel, 3, result, response.getResult());

                        break;
                    default:

                        break;
                }
                break;
            default:

                break;

        }

    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean bean) {
        //获取商品sku信息
        proDetailModel.setPpathIdMap(bean.getPpathIdMap());
        proDetailModel.setSkuProps(bean.getSkuProps());
        proDetailModel.setItemInfoList(bean.getItemInfoList());
        proSelectSkuDialog.setProData(proDetailModel, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Forwards results to the share SDK so platform share callbacks reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack://返回
            case R.id.iv_back://返回
                finishAnimation();
                break;
            case R.id.iv_love://是否收藏
                setHasLikeStatus();
                break;
            case R.id.rlContactGuider: // 联系客服
                // A failed login check closes the page instead of opening chat.
                if (LoginChecker.checkLogin(ProDetailActivity.this)) {
                    // A guider id of 0 means the detail named no guide, so the chat is not opened.
                    if (mGuideBean == null || mGuideBean.getGuiderId() == 0) {
                        ToastUtils.showShort(this, "该商品未分配导购");
                        return;
                    }
                    //设置商品卡片消息
                    ImStateHelper.setGoodsInfo(ImGoodsInfoBuilder.build(proDetailModel));
                    //设置商品卡片已发送
                    ImStateHelper.setGoodsSent(true);

                    MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                    AppSession.setGuideBean(mGuideBean);
                    // The goods card is set and marked as sent, the guide is stored in the session
                    // and chat state is reset before either chat entry opens.
                    ImClient.getInstance().clearChatState();
                    ImClient.getInstance().prepareChat();
                    // Service modes open the shared service chat; otherwise a one-to-one guide
                    // chat opens with the badge view as its unread target.
                    if (IMStatus.isCustomerServiceMode() || IMStatus.isStoreServiceMode()) {
                        ImManager.getInstance().openCustomerService(this);
                    } else {
                        ImManager.getInstance().openGuideChat(this, new IMChatTarget(unReadTv));
                    }
                } else {
                    ProDetailActivity.this.finishAnimation();
                }
                break;
            case R.id.rlAddCart: // 购物车
                MobclickAgent.onEvent(this, "goodsDetailCartEvent");
                Intent intent = new Intent();
                intent.setClass(this, ShoppingCartActivity.class);
                // The cart screen is scoped to the product's business and the current store, with
                // sort type 0.
                intent.putExtra("businessId", String.valueOf(proDetailModel.getBusinessId()));
                intent.putExtra("storeId", storeId);
                //sortType 0 以下默认
                intent.putExtra("sortType", 0);
                startActivity(intent, false);
                break;
            case R.id.rlMoreGroup:
                Intent intent3 = new Intent(ProDetailActivity.this, GroupOnActivity.class);
                intent3.putExtra("storeId", proDetailModel.getStoreId() + "");
                startActivity(intent3, false);
                break;
            case R.id.more_group_rl:
                // Opens the spec dialog in button state 4, the same state the buy-direct button
                // uses.
                proSelectSkuDialog.setBtnState(4);
                proSelectSkuDialog.show();
                break;
            case R.id.btn_addcart: // 加入购物车
                //如果是赠送的
                if (proDetailModel.getIsGift() == 1) {
                    isSendSelf = 1;
                    proSelectSkuDialog.setBtnState(2);
                    proSelectSkuDialog.show();
                } else {
                    proSelectSkuDialog.setBtnState(1);
                    proSelectSkuDialog.show();
                }
                break;
            case R.id.btn_bugnow: // 立即购买  && 赠送
                // Gift products mark the purchase as a gift to someone else and use state 4;
                // normal products use state 2. The value chosen here is what buyResult later
                // checks.
                if (proDetailModel.getIsGift() == 1) {
                    isSendSelf = 0;
                    proSelectSkuDialog.setBtnState(4);
                } else {
                    proSelectSkuDialog.setBtnState(2);
                }
                proSelectSkuDialog.show();
                break;
            case R.id.btn_buy_direct://立即购买
                if (LoginChecker.checkLogin(this)) {
                    // The label set by showGroupInfo decides the action: "直接购买" opens the spec
                    // dialog, while "查看我的团" opens the user's group. That uses the group detail id,
                    // or the activity id when the detail id is empty.
                    if (buyDirectBtn.getText().equals("直接购买")) {
                        proSelectSkuDialog.setBtnState(4);
                        proSelectSkuDialog.show();
                    } else {
                        CenterNavigator.startGroupDetail(this,
                                StringUtils2.isEmpty(proDetailModel.getGroupDetailId()) ? proDetailModel.getGroupActivityId() : proDetailModel.getGroupDetailId(),
                                        proDetailModel.getGroupStauts());
                    }
                } else {
                    finishAnimation();
                }
                break;
            case R.id.btn_join_group://立即开团
                // The tag comes from showGroupInfo: SHARE opens the invite screen for the user's
                // running group, and WAIT starts a new group.
                switch ((Integer) groupJoinBtn.getTag()) {

                    case SHARE_GROUP_STATE:
                        CenterNavigator.startGroupShare(this, proDetailModel.getGroupDetailId(),
                                proDetailModel.getSurplusNum() + "", "", proDetailModel.getStoreId() + "", proDetailModel.getTitle(), proDetailModel.getPicUrl());

                        break;
                    case WAIT_GROUP_STATE:
                        proSelectSkuDialog.setBtnState(3);
                        //有多规格或不是只限购1个时打开选规弹窗
                        if ((proDetailModel.getSkuProps() != null && proDetailModel.getSkuProps().length != 0) || proDetailModel.getGroupLimitQuantity() != 1) {
                            proSelectSkuDialog.show();
                        } else {
                            buy(limitOneNoSku(), groupJoinBtn);
                        }
                        break;
                    default:
                        proSelectSkuDialog.setBtnState(2);
                        proSelectSkuDialog.show();
                        break;
                }
                break;
            case R.id.btn_CannotOperation:

                // showProData writes status 1 (delisted) or 2 (sold out) when it disables buying;
                // 3 shows the presale-ended toast, and any other value shows nothing.
                switch (proDetailModel.getProStatus()) {
                    case 1:
                        ToastUtils.showLong(this, "抱歉，您来晚啦，您心仪的宝贝已下架");
                        break;
                    case 2:
                        ToastUtils.showLong(this, "抱歉，您来晚啦，您心仪的宝贝已售罄");
                        break;
                    case 3:
                        ToastUtils.showLong(this, "抱歉，您来晚啦，您心仪的宝贝预售已结束");
                        break;
                    default:
                        break;
                }

                break;
            case R.id.pro_group_introduce_info_rl://拼团如何介绍
                new GroupIntroPresenter(this)
                        .showGroupIntroduction();
                break;
            case R.id.rlCountdown://限时购
            {
                // Only non-group products whose promotion has its own page navigate; otherwise the
                // tap does nothing.
                if (StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
                    if (proDetailModel.getIsPromotionPage() == 1) {
                        CenterNavigator.startPromotion(this, String.valueOf(proDetailModel.getPromotionId()), proDetailModel.getStoreId() + "");
                    }
                }
            }
            break;
            case R.id.top_pro_coupon_ll:
                showProCouponDialog();
                break;

            // Falls through, so the info icon opens the same service description dialog as the
            // promotion row.
            case R.id.pro_info_iv:

            case R.id.promotion_label_contain_ll://促销
                descriptionDialog.setProDetailBean(proDetailModel);
                descriptionDialog.show();
                break;
            case R.id.promotion_explain_rl:
                commodityDescDialog.show();
                break;
            case R.id.llPinkageInfo:
                if (proDetailModel.getFreeShippingRegionList() != null && proDetailModel.getFreeShippingRegionList().length > 0) {
                    // Created once; the title is set only on creation from the
                    // free-shipping-by-item flag, while the region list is refreshed on every
                    // show.
                    if (proFreeShippingRegionDiaolog == null) {
                        proFreeShippingRegionDiaolog = new ProFreeShippingRegionDiaolog(ProDetailActivity.this);
                        if (proDetailModel.getIsFreeShippingByItem() == 1) {
                            proFreeShippingRegionDiaolog.setTitle("满件包邮指定区域：");
                        }
                    }
                    proFreeShippingRegionDiaolog.setData(proDetailModel.getFreeShippingRegionList());
                    proFreeShippingRegionDiaolog.show();
                }
                break;
            case R.id.group_one_view://拼团列表
                // Indexes 0 and 1 match the two item views filled in showGroupInfo; the second
                // view is visible only when the list has more than one group.
                CenterNavigator.startGroupInfo(this, ((ProDetailBean.ProDetailGroupBean) proDetailModel.getGroupList().get(0)).getGroupId(), false, false);
                break;
            case R.id.group_two_view:
                CenterNavigator.startGroupInfo(this, ((ProDetailBean.ProDetailGroupBean) proDetailModel.getGroupList().get(1)).getGroupId(), false, false);
                break;
            case R.id.llytBrand://品牌信息
                CenterNavigator.startBrand(this, proDetailModel.getBrandId(), NumberParser.toInt(storeId));
                break;
            case R.id.rl_productspecification:
                MobclickAgent.onEvent(this, "goodsDetailSKUEvent");
                // The spec row marks the purchase as for oneself and opens the dialog in state 0.
                isSendSelf = 1;
                proSelectSkuDialog.setBtnState(0);
                proSelectSkuDialog.show();
                break;
            case R.id.product_supplier_rl://跳转供应商店铺
                CenterNavigator.startSupplierShop(this, "" + proDetailModel.getSupplierId(), storeId);
                break;
            case R.id.rlytProEvaluateNum:
                // The evaluation list is keyed by the product's local item id parsed to an int.
                CenterNavigator.startEvaluationList(this, NumberParser.toInt(proDetailModel.getLocalItemId()));
                break;
            case R.id.rl_shop://跳转到店铺
                MobclickAgent.onEvent(this, "goodsDetailStoreEvent");
                CenterNavigator.startShop(this, proDetailModel.getBusinessId() + "", storeId, false);
                break;
            case R.id.rl_showallstore://查看其他门店
                MobclickAgent.onEvent(this, "goodsDetailAllStoreEvent");
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // 店铺类型标示
                bundle.putInt("APPLYSTOREBUSINESSTYPE", 1);
                bundle.putString("storeId", String.valueOf(storeId));
                bundle.putString("businessId", String.valueOf(proDetailModel.getBusinessId()));
                bundle.putInt("typeFrom", 2);
                i.setClass(this, ApplyStoreActivity.class);
                i.putExtras(bundle);
                startActivity(i, false);
                break;
            case R.id.rl_store://跳转到门店
                StoreBean[] tmpStoreBean = proDetailModel.getStoreList();
                // Nothing happens when there is no nearby store; otherwise only the first store is
                // shown on the map.
                if (CollectionUtils.isEmpty(tmpStoreBean)) { // 如果附近门店为空则不跳转
                    return;
                }
                MobclickAgent.onEvent(this, "goodsDetailStoreAddressEvent");
                Intent subListIntent = new Intent();
                subListIntent.setClass(this, SubbranchMapActivity.class);
                Bundle subListBundle = new Bundle();
                SubbranchInfoBean subbranch = new SubbranchInfoBean();
                StoreBean tmpSubInfo = tmpStoreBean[0];
                subbranch.address = tmpSubInfo.getAddress();
                subbranch.storeName = tmpSubInfo.getStoreName();
                subbranch.lat = tmpSubInfo.getLat() + "";
                subbranch.lng = tmpSubInfo.getLng() + "";
                subListBundle.putSerializable("detail_subbranch_info", subbranch);
                subListIntent.putExtras(subListBundle);
                startActivity(subListIntent, false);
                break;
            case R.id.iv_share://分享商品
                // Nothing is shared before the detail has a title.
                if (StringUtils2.isEmpty(proDetailModel.getTitle())) {
                    return;
                }
                MobclickAgent.onEvent(this, "goodsDetailShareEvent");
                //分享标题
                String shareTitle = proDetailModel.getTitle();
                //分享内容
                String shareContent = proDetailModel.getBusinessName();
                //分享的跳转地址
                String linkUrl = String.format("%s/businessItemDetail?type=%s&businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s",
                        AppSession.getBaseUrl(), "2", proDetailModel.getLocalItemId(), proDetailModel.getItemType(), AppSession.getCustomerId(),
                        storeId);
                //分享的图片的连接
                String imgUrl = StringUtils2.isEmpty(proDetailModel.getPicUrl()) ? "" : proDetailModel.getPicUrl();

                //生成实体类
                ShareContent shareModel = new ShareContent();
                shareModel.setTitle(shareTitle);
                shareModel.setText(shareContent);
                shareModel.setImageUrl(imgUrl);
                ShareEngineConfig shareEngineConfig = new ShareEngineConfig();
                shareEngineConfig.setQrCodeTips("扫码查看更多商品信息");
                shareModel.setEngineConfig(shareEngineConfig);
                // Links for products from another business get "fromFound=1" appended; products
                // from the session's own business use the plain link.
                if (proDetailModel.getBusinessId() == NumberParser.toInt(AppSession.getBusinessId())) {
                    shareModel.setUrl(ShareLinkBuilder.build(linkUrl));
                } else {
                    shareModel.setUrl(ShareLinkBuilder.build(linkUrl + "&fromFound=1"));
                }
                Platform[] share_media = ShareHelper.getPlatforms(shareModel);
                ShareBusinessConfigBean bussinessConfig = StoreUtils.getShareBusinessConfig();
                //判断商家开关是否开启，
                if (bussinessConfig.isOpenShareItemSendIntegral()) {
                    ShareIntegralPresenter shareIntegralPresenter = new ShareIntegralPresenter(this);
                    shareIntegralPresenter.setShareType(1);
                    shareIntegralPresenter.setItemId(proDetailModel.getLocalItemId());
                    ShareIntegralPopView popView = new ShareIntegralPopView(this);
                    popView.setIntegralInfo(bussinessConfig.getShareItemIntegralNum(), bussinessConfig.getMaxItemIntegralNum(), 1);
                    ShareManager.getInstance().showShare(this, shareModel, share_media, popView, shareIntegralPresenter);
                } else {
                    ShareManager.getInstance().showShare(this, shareModel, share_media, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void iniProData() {
        // Sends all page requests with the current customer, location and stock type. A successful
        // detail reply later triggers the SKU request. It runs on every resume, on the refresh
        // broadcast, after some order errors and when a countdown ends.
        productPresenter.requestProDetail(AppSession.getCustomerId() + "", proId, proType, storeId, App.getContext().customerLng + "", App.getContext().customerLat + "", StockType, null);
        // Live info is requested only when the page was not opened with a live id.
        if (StringUtils2.isEmpty(liveId)) {
            productPresenter.requestLiveInfo(AppSession.getCustomerId(), proId);
        }
        productPresenter.requestEvaluationInfo(AppSession.getCustomerId(), proId);
        productPresenter.requestCouponList(AppSession.getCustomerId() + "", proId, storeId);


    }


    /**
     * 展示商品数据
     *
     * @param type
     */
    private void showProData(int type) {
        // Resets the countdown row and the other-groups list; the promotion, presale and group
        // code below shows them again when they apply.
        findViewById(R.id.rlCountdown).setVisibility(View.GONE);
        proDetailOtherGroupLayout.setVisibility(View.GONE);
        proDetailDeliveryModeView.setDeliveryModeData(proDetailModel);
        if (proDetailModel != null) {
            // The SKU presenter keeps the current model for its cart and buy calls.
            skuDialogPresenter.setProDetail(proDetailModel);
            mMenuView.setIsNeedShare(true, getShareModel());
            if (proDetailModel != null) {
                // The contact button is revealed only for products of the session's own business;
                // it is never hidden again here.
                if (proDetailModel.getBusinessId() == NumberParser.toInt(AppSession.getBusinessId())) {
                    rlContactGuider.setVisibility(View.VISIBLE);
                }
                String preSellTimeStr = "预计发货时间:" + proDetailModel.getExpectDeliverGoodsTime();
                SpannableStringBuilder preSellSS;
                // For presale the expected delivery text is coloured. With sell-point tips
                // appended after "|", the span covers the delivery text plus the separator (length
                // + 1); without tips it covers the delivery text alone.
                if (proDetailModel.getIsPreSale() == 1) {
                    StringBuilder preSellTimeHint = new StringBuilder(preSellTimeStr);
                    if (!StringUtils2.isEmpty(proDetailModel.getSellPointTips())) {
                        preSellTimeHint.append("|").append(proDetailModel.getSellPointTips());
                        preSellSS = SpanUtils.setColor(preSellTimeHint.toString(), getResources().getColor(R.color.main_color), 0, preSellTimeStr.length() + 1);
                        tvSellPointTips.setText(preSellSS);
                    } else {
                        preSellSS = SpanUtils.setColor(preSellTimeHint.toString(), getResources().getColor(R.color.main_color), 0, preSellTimeStr.length());
                        tvSellPointTips.setText(preSellSS);
                    }
                    tvSellPointTips.setVisibility(View.VISIBLE);
                } else {
                    if (!StringUtils2.isEmpty(proDetailModel.getSellPointTips())) {
                        tvSellPointTips.setText(proDetailModel.getSellPointTips());
                        tvSellPointTips.setVisibility(View.VISIBLE);
                    }
                }
                if (!StringUtils2.isEmpty(proDetailModel.getBusinessShopNotice())) {
                    tvBusinessShopNotice.setText(proDetailModel.getBusinessShopNotice());
                    tvBusinessShopNotice.setVisibility(View.VISIBLE);
                }
                String allProCount = String.format("共有商品%s件", proDetailModel.getBrandItemNum());
                // Colours only the count digits: with 12 items the text is "共有商品12件", the digits
                // start at index 4 and the span ends at 6.
                int index = allProCount.indexOf(String.valueOf(proDetailModel.getBrandItemNum()));
                if (index != -1) {
                    int endIndex = (index + String.valueOf(proDetailModel.getBrandItemNum()).length());
                    SpannableStringBuilder allProCountss = SpanUtils.setColor(allProCount, getResources().getColor(R.color.main_color), index, endIndex);
                    tvBrandProCount.setText(allProCountss);
                }


                //创建获取banner数据方法
                initBannerData();
                //刷新界面数据时移除已有的规格视图
                if (refreshProDetailInfo) {
                    proSelectSkuDialog.removeAllProSkuView();
                }

                //处理商品现价原价信息
                if (StringUtils2.isEmpty(proDetailModel.getMarketPrice())) {
                    marketPriceLayout.setVisibility(View.GONE);
                    saleNumLabelView.setVisibility(View.VISIBLE);
                } else {
                    saleNumLabelView.setVisibility(View.GONE);
                    marketPriceLayout.setVisibility(View.VISIBLE);
                    marketPriceView.setText("市场价: ¥" + proDetailModel.getMarketPrice());
                    hasMarketSaleNumView.setText("已售" + proDetailModel.getSaleNum());

                }
                // When the member price differs, it becomes the current price and the regular
                // price is struck through. A range containing "~" goes to tvOriginalPrice, a
                // single value to tvSameOriginalprice. For example, member "88" and price "99"
                // shows 88 with ¥99 struck out.
                if (!StringUtils2.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())) {
                    StringUtils2.setText(tvCurrentPrice, proDetailModel.getMemberPrice());
                    if (proDetailModel.getPrice().contains("~")) {
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        tvSameOriginalprice.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvSameOriginalprice, "¥" + proDetailModel.getPrice());
                        tvSameOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    StringUtils2.setText(tvCurrentPrice, proDetailModel.getPrice());
                }
                //判断是否显示等级优惠
                setLevelInfo();
                StringUtils2.setText(tvProName, proDetailModel.getTitle());
                StringUtils2.setText(tvShopName, proDetailModel.getBusinessName());
                ImageLoaderHelper.getInstance().displayLogo(proDetailModel.getBusinessLogo(), rivShopImage);

                //品牌信息
                if (proDetailModel.getBrandId() > 0) {
                    llytBrand.setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvBrandName, proDetailModel.getBrandName());
                    ImageLoaderHelper.getInstance().displayLogo(proDetailModel.getBrandLogo(), rivBrand);
                }
                initProvideInfo();

                initStoreInfo();

                //处理促销信息
                initPrePro();
                //初始化跨镜购
                initCrossBorderInfo();
                // The local like state follows the server value on every render.
                hasLike = proDetailModel.getHasLike();
                setHasLikeDrawable();

                // The description section loads the server's page for this item id and item type.
                String info = String.format("%s/pageDetail?itemId=%s&itemType=%s", AppSession.getBaseUrl(), proDetailModel.getLocalItemId(), proDetailModel.getItemType());
                wvProductDetail.loadUrl(info);
                llProDetailContent.setVisibility(View.VISIBLE);
                svProDetrail.setVisibility(View.VISIBLE);
                mLlytMenu.setVisibility(View.VISIBLE);
                ivLove.setVisibility(View.VISIBLE);


                //结束刷新控件效果
                loadingBar.setVisibility(View.GONE);
                //商品详情页右上角购物车显示数量
                setShopCarNum();

                //设置营销活动属性
                setSalesPromotionInfo();
                //商品标签信息
                initProductLabelInfo();

                //服务说明信息
                initServiceTips();

                //初始化店铺信息
                initStore(proDetailModel);

                // Presale takes priority over gift, and gift over normal handling. The presale and
                // gift branches always keep the operation bar and never show group mode.
                if (proDetailModel.getIsPreSale() == 1) {
                    llCannotOperation.setVisibility(View.GONE);
                    llytOperation.setVisibility(View.VISIBLE);
                    setPresellInfo();
                    showGroupInfo(false);
                } else if (proDetailModel.getIsGift() == 1) {
                    llCannotOperation.setVisibility(View.GONE);
                    llytOperation.setVisibility(View.VISIBLE);
                    btnAddcart.setText("犒劳自己");
                    btnBuyNow.setText("转赠他人");
                    showGroupInfo(false);
                } else {
                    //判断商品是否可以购买 1 不能购买，0 能购买
                    if (proDetailModel.getStoreCount() > 0 && type != 1) {
                        llCannotOperation.setVisibility(View.GONE);
                        llytOperation.setVisibility(View.VISIBLE);
                    } else {
                        //判断商品是否为0 修改各种状态
                        if (proDetailModel.getStoreCount() <= 0) {
                            proDetailModel.setProStatus("2");
                            btnCannotOperation.setText("商品已售罄");
                        } else {
                            proDetailModel.setProStatus("1");
                            btnCannotOperation.setText("商品已下架");
                        }
                        llCannotOperation.setVisibility(View.VISIBLE);
                        llytOperation.setVisibility(View.GONE);
                    }
                    // Group mode depends only on whether a group activity id is present.
                    if (StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
                        showGroupInfo(false);
                        groupBorderLineIv.setVisibility(View.GONE);
                    } else {
                        groupBorderLineIv.setVisibility(View.VISIBLE);
                        showGroupInfo(true);

                    }
                }
            }
            // Inside the outer null check, so it runs on every successful render.
            initShareGetIntegralTipsPopupWindow();
        }

    }

    /**
     * 生成分享内容
     */
    private ShareContent getShareModel() {
        // Logs the share analytics event each time it is built, which includes every render
        // through showProData. The link comes from getShareUrl and, unlike the share click
        // handler, never gets the "fromFound" parameter.
        MobclickAgent.onEvent(this, "goodsDetailShareEvent");
        //分享标题
        String shareTitle = proDetailModel.getTitle();
        //分享内容
        String shareContent = proDetailModel.getBusinessName();
        //分享的跳转地址
        String linkUrl = getShareUrl();
        //分享的图片的连接
        String imgUrl = StringUtils2.isEmpty(proDetailModel.getPicUrl()) ? "" : proDetailModel.getPicUrl();
        //生成实体类
        ShareContent shareModel = new ShareContent();
        shareModel.setTitle(shareTitle);
        shareModel.setText(shareContent);
        shareModel.setImageUrl(imgUrl);
        ShareEngineConfig shareEngineConfig = new ShareEngineConfig();
        shareEngineConfig.setQrCodeTips("扫码看更多商品信息");
        shareModel.setEngineConfig(shareEngineConfig);
        shareModel.setUrl(ShareLinkBuilder.build(linkUrl));
        return shareModel;
    }

    /**
     * 初始化门店信息
     *
     * @param model
     */
    private void initStore(ProDetailBean model) {
        // The store id is captured as a final local so the click listener opens the store the page
        // was rendered for.
        final int shopId = model.getStoreId();
        mLlytStoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityContextHelper.openStoreDetail(ProDetailActivity.this, shopId);
            }
        });
        mTvStoreName.setText(model.getStoreName());
        // The logo is loaded only when a URL is present.
        if (!StringUtils2.isEmpty(model.getStoreLogo())) {
            ImageLoader.getInstance().displayImage(model.getStoreLogo(), mRivStoreLogo, options);
        }
        mTvStoreSignature.setText(model.getStoreSignature());
    }


    /**
     * 供应商商品
     */
    private void initProvideInfo() {
        //显示供应商 0不显示
        if (proDetailModel.getIsShowSupplierZone() == 0) {
            productSupplierRl.setVisibility(View.GONE);
        } else {
            if (StringUtils2.isEmpty(proDetailModel.getSupplierId())) {
                productSupplierRl.setVisibility(View.GONE);
            } else {
                productSupplierRl.setVisibility(View.VISIBLE);

                String proIdName = "" + proDetailModel.getSupplierName();
                String format = String.format("商家：%s", proIdName);
                // Colours the name after the fixed prefix: for supplier "ABC" the text is
                // "商家：ABC", the name starts at 3 and the span ends at 6.
                final int proIdNameIndex = format.indexOf(String.valueOf(proIdName));
                if (proIdNameIndex != -1) {
                    int endIndex = (proIdNameIndex + String.valueOf(proIdName).length());
                    SpannableStringBuilder sp = SpanUtils.setColor(format, getResources().getColor(R.color.dark_text_color), proIdNameIndex, endIndex);
                    productProvideTv.setText(sp);
                }

            }
        }
    }

    private String getShareUrl() {
        // Fills the base URL, fixed type "2", local item id, item type, sharing customer, store,
        // stock type and item type again, in that order.
        return String.format("%s/businessItemDetail?type=%s&businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&stockType=%s&itemType=%s",
                AppSession.getBaseUrl(), "2", proDetailModel.getLocalItemId(), proDetailModel.getItemType(), AppSession.getCustomerId(),
                storeId, StockType, proDetailModel.getItemType() + "");
    }

    /**
     * 初始化商品信息label (商品采购、营销、特色标签等)
     */
    private void initProductLabelInfo() {
        if (proDetailModel.getItemLabelList() == null || proDetailModel.getItemLabelList().size() == 0) {
            productLabelInfoLl.setVisibility(View.GONE);
        } else {

            productLabelInfoLl.setVisibility(View.VISIBLE);
            // Each label becomes a SparseArray with the icon URL at key 0 and the name at key 1,
            // the entry format MultiLineTextView.addAll receives.
            List<SparseArray> list = new ArrayList<>();
            for (ItemLabelBean labelBean : proDetailModel.getItemLabelList()) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                sparseArray.put(0, labelBean.getItemLabelIconUrl());
                sparseArray.put(1, labelBean.getItemLabelName());
                list.add(sparseArray);
            }
            // Clearing first keeps repeated renders from stacking old labels.
            multiLineProductLabel.cleanAll();
            multiLineProductLabel.removeAllViews();
            multiLineProductLabel.addAll(list);
        }

    }

    /**
     * 初始化促销信息
     */
    private void initPrePro() {
        // Rebuilt from scratch on every render.
        layout.removeAllViews();
        // The promotion row is needed when full-reduce or either free-shipping flag equals 1.
        boolean showCouponLabel = proDetailModel.getIsFullReduce() == 1 ||
                proDetailModel.getIsFreeShipping() == 1 ||
                proDetailModel.getIsFreeShippingByItem() == 1;
        //促销信息为空， 同时服务优惠信息也为空的时候
        if (!showCouponLabel && (proDetailModel.getItemServiceTipsList() == null || proDetailModel.getItemServiceTipsList().size() == 0)) {
            couponLabelMainLl.setVisibility(View.GONE);
        } else {

            //当活动存在的时候才会显示出来
            if (!showCouponLabel) {
                findViewById(R.id.coupon_promotion_ll).setVisibility(View.GONE);
            } else {
                findViewById(R.id.promotion_label_main_rl).setVisibility(View.VISIBLE);
                if (proDetailModel.getIsFullReduce() == 1) {
                    PromotionLabelTextView textView = new PromotionLabelTextView(this);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion01, 0, 0, 0);
                    StringBuilder builder = new StringBuilder();
                    // Joins the tips with ";" and cuts the trailing separator, so ["满100减10",
                    // "满200减30"] shows "满100减10;满200减30".
                    for (String s : proDetailModel.getFullReduceTipsList()) {
                        builder.append(s).append(";");
                    }
                    textView.setText(builder.toString().substring(0, builder.length() - 1));
                    layout.addView(textView);
                }

                if (proDetailModel.getIsFreeShipping() == 1) {
                    PromotionLabelTextView textView = new PromotionLabelTextView(this);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion02, 0, 0, 0);
                    textView.setText(StringUtils2.isEmpty(proDetailModel.getFreeShippingTips()) ? "满额包邮" : proDetailModel.getFreeShippingTips());
                    layout.addView(textView);
                }
                if (proDetailModel.getIsFreeShippingByItem() == 1) {
                    PromotionLabelTextView textView = new PromotionLabelTextView(this);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion02, 0, 0, 0);
                    textView.setText(StringUtils2.isEmpty(proDetailModel.getFreeShippingTips()) ? "满件包邮" : proDetailModel.getFreeShippingTips());
                    layout.addView(textView);
                }


                // Uses the first coupon's name, or "送券" when it is empty.
                if (proDetailModel.getCouponList().length > 0) {
                    PromotionLabelTextView textView = new PromotionLabelTextView(this);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_promotion03, 0, 0, 0);
                    textView.setText(StringUtils2.isEmpty(proDetailModel.getCouponList()[0].getCouponName()) ? "送券" : proDetailModel.getCouponList()[0].getCouponName());
                    layout.addView(textView);
                }
            }

        }
    }

    /**
     * 初始化服务优惠提示
     */
    private void initServiceTips() {
        if (proDetailModel.getItemServiceTipsList() == null || proDetailModel.getItemServiceTipsList().size() == 0) {
            promotionExplainRl.setVisibility(View.GONE);
        } else {
            promotionExplainRl.setVisibility(View.VISIBLE);
            // Service tips use no icon, so key 0 holds null and key 1 the title.
            List<SparseArray> list = new ArrayList<>();
            for (ItemServiceTipsBean tipsBean : proDetailModel.getItemServiceTipsList()) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                sparseArray.put(0, null);
                sparseArray.put(1, tipsBean.getItemServiceTtile());
                list.add(sparseArray);
            }
            promotionLabelInfoView.cleanAll();
            promotionLabelInfoView.removeAllViews();
            promotionLabelInfoView.addAll(list);
        }
        // The dialog gets the list even when it is null or empty, so its content follows the
        // latest detail.
        commodityDescDialog.setTipsData(proDetailModel.getItemServiceTipsList());
    }

    /**
     * 显示优惠券列表
     */
    private void showCouponList() {
        proCouponLl.removeAllViews();
        int showNum;
        if (availableCouponList.size() != 0) {
            // At most three available coupons are shown as chips, each 80 dp wide.
            showNum = availableCouponList.size() <= 3 ? availableCouponList.size() : 3;
            for (int i = 0; i < showNum; i++) {
                CashCouponBean couponBean = availableCouponList.get(i);
                ProCouponItemView itemView = new ProCouponItemView(this);
                itemView.getLayoutParams().width = ScreenUtils.dpToPx(this, 80.0F);
                itemView.setGravity(Gravity.CENTER);
                // Type 1 shows the value truncated to an int, so 20.5 reads "20元代金券". Types 3 and
                // 5 show the title, type 4 shows "礼品券", and any other type adds a chip with no
                // text.
                if (couponBean.getCouponType() == 1) {
                    itemView.setText((int) couponBean.getCouponValue() + "元代金券");
                } else if (couponBean.getCouponType() == 3) {
                    itemView.setText(couponBean.getCouponTitle());
                } else if (couponBean.getCouponType() == 4) {
                    itemView.setText("礼品券");
                } else if (couponBean.getCouponType() == 5) {
                    itemView.setText(couponBean.getCouponTitle());
                }
                proCouponLl.addView(itemView);
            }


        }

    }

    /**
     * 展示拼团信息
     *
     * @param isGroup
     */
    private void showGroupInfo(boolean isGroup) {
        String proNum = "";
        if (isGroup) {
            // Group mode swaps in the group layout and group tips, and hides the level label.
            findViewById(R.id.more_group_rl).setVisibility(View.GONE);
            findViewById(R.id.rlMoreGroup).setVisibility(View.VISIBLE);
            findViewById(R.id.normal_pro_detail_ll).setVisibility(View.GONE);
            findViewById(R.id.group_pro_detail_ll).setVisibility(View.VISIBLE);
            groupTipsView.setVisibility(View.VISIBLE);
            groupIntroduceLayout.setVisibility(View.VISIBLE);
            groupBiaoqianLayout.setVisibility(View.VISIBLE);
            //团与优惠互斥
            tvLevelName.setVisibility(View.GONE);

            findViewById(R.id.rlCountdown).setVisibility(View.VISIBLE);
            //拼团状态
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_pintuan);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            countDownTypeView.setCompoundDrawables(drawableRight, null, null, null);
            //拼团倒计时
            if (!StringUtils2.isEmpty(proDetailModel.getGroupEndTime()) && !StringUtils2.isEmpty(proDetailModel.getServerTime()) && proDetailModel.getGroupStauts() != 3) {
                setCountDownTime(proDetailModel.getGroupEndTime(), proDetailModel.getServerTime(), 2);
            }
            groupTotalNumView.setText(proDetailModel.getGroupNum() + "人");
            //判断库存是否够成团
            if (proDetailModel.getStoreCount() < NumberParser.toInt(proDetailModel.getGroupNum())) {
                groupLimitTipsTv.setVisibility(View.VISIBLE);
                groupLimitTipsTv.setText("商品库存不足" + proDetailModel.getGroupNum() + "件");
            } else {
                groupLimitTipsTv.setVisibility(View.GONE);

            }
            // A group price that differs from the regular price is formatted into the current
            // price, and the regular price is struck out as in showProData. An equal price simply
            // shows the regular price.
            if (!StringUtils2.isEmpty(proDetailModel.getGroupPrice())) {
                if (!StringUtils2.isEqual(proDetailModel.getGroupPrice(), proDetailModel.getPrice())) {
                    priceFormat(proDetailModel.getGroupPrice());
                    if (proDetailModel.getPrice().contains("~")) {
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        tvSameOriginalprice.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvSameOriginalprice, "¥" + proDetailModel.getPrice());
                        tvSameOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    StringUtils2.setText(tvCurrentPrice, proDetailModel.getPrice());

                }
            }
            // Status 1 makes the buttons invite friends and view the user's group. Every other
            // status offers starting a group or buying directly, and the labels and tags set here
            // drive the click handlers.
            switch (proDetailModel.getGroupStauts()) {
                case 1:
                    groupJoinBtn.setText("邀请好友");
                    groupJoinBtn.setTag(SHARE_GROUP_STATE);
                    buyDirectBtn.setText("查看我的团");
                    findViewById(R.id.more_group_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.rlMoreGroup).setVisibility(View.GONE);
                    break;
                default:
                    if (proDetailModel.getStoreCount() < NumberParser.toInt(proDetailModel.getGroupNum())) {
                        groupJoinBtn.setBackgroundColor(Color.parseColor("#666666"));
                        groupJoinBtn.setClickable(false);

                    } else {
                        groupJoinBtn.setBackgroundResource(R.drawable.bg_btn_no_corners_main_color);
                        groupJoinBtn.setClickable(true);

                    }
                    groupJoinBtn.setText("立即开团");
                    groupJoinBtn.setTag(WAIT_GROUP_STATE);
                    buyDirectBtn.setText("直接购买");
                    findViewById(R.id.more_group_rl).setVisibility(View.GONE);
                    findViewById(R.id.rlMoreGroup).setVisibility(View.VISIBLE);
                    break;
            }
            saleNumLabelView.setText("已售：" + proDetailModel.getSaleNum() + " 件");
            String proGroupTips = proDetailModel.getGroupTips();
            String nonMemberGroupTips = "";
            //拼团提示
            if (!StringUtils2.isEmpty(proGroupTips)) {
                // The highlighted parts are cut from the server's group tips between fixed markers
                // with DiscountFormatter.substringBetween. A non-zero remaining count replaces the
                // extracted count; with no tips, both parts stay empty.
                nonMemberGroupTips = DiscountFormatter.substringBetween("支付成功后", "邀请", proGroupTips);
                if (proDetailModel.getSurplusNum() == 0) {
                    proNum = DiscountFormatter.substringBetween("邀请", "参团", proGroupTips);
                } else {
                    proNum = proDetailModel.getSurplusNum() + "人";
                }
            }
            // Rebuilds the sentence with fixed connecting text and the two extracted parts in the
            // main colour; EDITABLE lets the following appends extend it.
            groupTipsView.setText("支付成功后", TextView.BufferType.EDITABLE);
            groupTipsView.append(SpanUtils.setColor(nonMemberGroupTips, getResources().getColor(R.color.main_color), 0, nonMemberGroupTips.length()));
            groupTipsView.append("邀请");
            groupTipsView.append(SpanUtils.setColor(proNum, getResources().getColor(R.color.main_color), 0, proNum.length()));
            groupTipsView.append("参团，人数不足将退款");
            if (proDetailModel.getGroupList() == null || proDetailModel.getGroupList().size() == 0) {
                proDetailOtherGroupLayout.setVisibility(View.GONE);
            } else {
                proDetailOtherGroupLayout.setVisibility(View.VISIBLE);
                firstGroupItemView.setData((ProDetailBean.ProDetailGroupBean) proDetailModel.getGroupList().get(0), proDetailModel.getServerTime());
                if (proDetailModel.getGroupList().size() > 1) {
                    secondGroupItemView.setVisibility(View.VISIBLE);
                    secondGroupItemView.setData((ProDetailBean.ProDetailGroupBean) proDetailModel.getGroupList().get(1), proDetailModel.getServerTime());
                } else {
                    secondGroupItemView.setVisibility(View.GONE);
                }
            }
        } else {
            // Runs after setSalesPromotionInfo and setPresellInfo in showProData, so it overrides
            // the countdown arrow visibility those may have set.
            findViewById(R.id.rlAddCart).setVisibility(View.VISIBLE);
            findViewById(R.id.more_group_rl).setVisibility(View.GONE);
            findViewById(R.id.rlMoreGroup).setVisibility(View.GONE);
            findViewById(R.id.normal_pro_detail_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.group_pro_detail_ll).setVisibility(View.GONE);
            groupTipsView.setVisibility(View.GONE);
            groupIntroduceLayout.setVisibility(View.GONE);
            groupBiaoqianLayout.setVisibility(View.GONE);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_clock);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            countDownTypeView.setCompoundDrawables(drawableRight, null, null, null);
            findViewById(R.id.tvCountdownArrow).setVisibility(View.GONE);

            saleNumLabelView.setText("已售：" + proDetailModel.getSaleNum() + " 件");
        }

    }

    /**
     * 显示跨镜购信息
     */
    private void initCrossBorderInfo() {
        //判断商家产品是否是跨镜区的产品
        //是否显示跨镜区产品提示商品
        if (proDetailModel.getIsCrossBorderBusiness() == 1) {
            //判断是否有跨镜区商品提示
            if (!StringUtils2.isEmpty(proDetailModel.getItemTaxTips())) {
                if (!StringUtils2.isEmpty(proDetailModel.getFlagIconUrl())) {
                    ImageLoaderHelper.getInstance().displayImage(proDetailModel.getFlagIconUrl(), R.drawable.ic_no_picture, ivFlagIconUrl);
                }
                TextView tvCrossBorderProductTipsTwo = (TextView) findViewById(R.id.tvCrossBorderProductTips_Two);

                if (!StringUtils2.isEmpty(proDetailModel.getCountry())) {
                    StringUtils2.setText(tvCrossBorderNation, proDetailModel.getCountry());
                    //判断国家字符串是否大于地长度
                    if (proDetailModel.getCountry().length() > 6) {
                        tvCrossBorderProductTipsTwo.setVisibility(View.VISIBLE);
                        tvCrossBorderProductTips.setVisibility(View.GONE);
                    } else {
                        tvCrossBorderProductTipsTwo.setVisibility(View.GONE);
                        tvCrossBorderProductTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCrossBorderProductTipsTwo.setVisibility(View.GONE);
                    tvCrossBorderProductTips.setVisibility(View.VISIBLE);
                }
                llytCrossBorderProductTips.setVisibility(View.VISIBLE);
                //收取关税字体颜色改变
                if (NumberParser.parseDouble(0.0, proDetailModel.getTaxFee()) > 0) {
                    int startIndex = proDetailModel.getItemTaxTips().indexOf(proDetailModel.getTaxFee());
                    if (startIndex != -1) {
                        int endIndex = startIndex + proDetailModel.getTaxFee().length() + 1;
                        SpannableStringBuilder sp = SpanUtils.setColor(proDetailModel.getItemTaxTips(), getResources().getColor(R.color.main_color), startIndex, endIndex);
                        tvCrossBorderProductTips.setText(sp);
                        tvCrossBorderProductTipsTwo.setText(sp);
                    } else {
                        StringUtils2.setText(tvCrossBorderProductTips, proDetailModel.getItemTaxTips());
                        StringUtils2.setText(tvCrossBorderProductTipsTwo, proDetailModel.getItemTaxTips());
                    }
                } else {
                    StringUtils2.setText(tvCrossBorderProductTips, proDetailModel.getItemTaxTips());
                    StringUtils2.setText(tvCrossBorderProductTipsTwo, proDetailModel.getItemTaxTips());
                }
            }
        } else {
            llytCrossBorderProductTips.setVisibility(View.GONE);
        }
    }

    /**
     * 显示附近门店数据
     */
    private void initStoreInfo() {
        StoreBean[] tmpStoreBean = proDetailModel.getStoreList();
        // Only the first store is shown; with no stores the section is left untouched.
        if (tmpStoreBean != null && tmpStoreBean.length > 0) {
            tvNearShop.setText("线下门店(" + proDetailModel.getTotalStoreCount() + ")");
            findViewById(R.id.llyt_storeInfo).setVisibility(View.VISIBLE);
            StoreBean subInfo = tmpStoreBean[0];
            StringUtils2.setText(tvStoreName, subInfo.getStoreName());
            // Without location services, or with both coordinates at 0, the nearest-store row is
            // hidden and a fixed "大于0米" distance is shown.
            if (!LocationUtil.isLocationEnabled(this) || (App.getContext().customerLng == 0 && App.getContext().customerLat == 0)) {
                findViewById(R.id.llytLatestStoreInfo).setVisibility(View.GONE);
                findViewById(R.id.tv_ClosestDistance).setVisibility(View.GONE);
                StringUtils2.setText(tvStoreDistance, "大于0米");
            } else {
                Drawable locationDrawable = this.getResources().getDrawable(R.drawable.ic_location_orange);
                Drawable stickDrawable = this.getResources().getDrawable(R.drawable.ic_arrow_right);
                locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
                stickDrawable.setBounds(0, 0, stickDrawable.getMinimumWidth(), stickDrawable.getMinimumHeight());
                tvNearShopArrowRight.setCompoundDrawables(locationDrawable, null, stickDrawable, null);
                //处理用户离线门店在多少公里之内
                double shopKm = NumberParser.toDouble(subInfo.getDistance()) / 1000.0;
                DecimalFormat df = new DecimalFormat("0.00");
                if (shopKm < 1) {
                    tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", df.format(NumberParser.toDouble(subInfo.getDistance())) + "米"));
                    StringUtils2.setText(tvStoreDistance, df.format(NumberParser.toDouble(subInfo.getDistance())) + "米");

                } else {
                    tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", df.format(shopKm) + "公里"));
                    StringUtils2.setText(tvStoreDistance, df.format(shopKm) + "公里");

                }
            }
            StringUtils2.setText(tvStoreAddress, subInfo.getAddress());
        }

    }

    private void setSalesPromotionInfo() {
        //判断促销开关是否打开
        if (!isShowPromotionInfo) {
            tvPromotionLable.setVisibility(View.VISIBLE);
        } else {
            tvPromotionLable.setVisibility(View.GONE);
        }
        llDiscountnfo.setVisibility(View.VISIBLE);
        // With no promotion, the label and discount row are hidden and the level name shows only
        // when present; both group branches below do the same thing.
        if (proDetailModel.getIsPromotion() == 0) {
            tvPromotionLable.setVisibility(View.GONE);
            llDiscountnfo.setVisibility(View.GONE);
            if (StringUtils2.isEmpty(proDetailModel.getLevelName())) {
                tvLevelName.setVisibility(View.GONE);
            } else {
                if (!StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
                    tvLevelName.setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
                } else {
                    tvLevelName.setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
                }
            }
        } else {
            //判断是否开启预售
            if (proDetailModel.getIsPreSale() == 1 && !StringUtils2.isEmpty(proDetailModel.getLevelName())) {
                tvLevelName.setVisibility(View.VISIBLE);
                StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
                findViewById(R.id.rlCountdown).setVisibility(View.GONE);
            } else if (!StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
                tvLevelName.setVisibility(View.GONE);
            } else {
                //判断是否开启满减
                if (proDetailModel.getIsFullReduce() == 1) {
                    tvLevelName.setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
                } else {
                    if (StringUtils2.isEmpty(proDetailModel.getLevelName())) {
                        tvLevelName.setVisibility(View.GONE);
                    } else {
                        tvLevelName.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
                    }
                }
            }

        }
        //促销进行中且非拼团时显示促销倒计时，预售商品仅在预售进行中显示
        if (!StringUtils2.isEmpty(proDetailModel.getPromotionEndTime()) && !StringUtils2.isEmpty(proDetailModel.getServerTime()) && proDetailModel.getPromotionStatus() == 2
                && (proDetailModel.getIsPreSale() != 1 || proDetailModel.getPreSaleStatus() == 2) && StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
            setCountDownTime(proDetailModel.getPromotionEndTime(), proDetailModel.getServerTime(), 1);
        }
    }

    /**
     * 设置倒计时
     */
    private void setCountDownTime(String endTime, String serverTime, int mode) {
        // Cancelling first means the newest caller's timer replaces any running one, including
        // when presale and promotion both start one in the same render.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {


            @Override
            public void onTick(CharSequence time) {
                // Presale products show the remaining time in the presale tip; others use the
                // countdown row.
                if (proDetailModel.getIsPreSale() == 1) {
                    tvPresellTipText.setText("活动剩余：" + time);
                } else {
                    tvCountdownTime.setText(time);
                }

            }

            @Override
            public void onFinish() {

                // When time runs out, the whole page reloads so the new state comes from the
                // server.
                iniProData();
            }
        });
        //开始计时
        try {
            SimpleDateFormat aDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = aDateFormat.parse(endTime);
            Date serverDate = aDateFormat.parse(serverTime);
            // The duration uses server time instead of the device clock: an end 90 seconds after
            // the server time gives 90000 ms, ticking every 1000 ms.
            long countdownTime = endDate.getTime() - serverDate.getTime();
            countDownUtil.start(countdownTime, 1000, 1);
            RelativeLayout eactLayout = (RelativeLayout) findViewById(R.id.rlCountdown);
            //预售商品不显示倒计时栏
            if (proDetailModel.getIsPreSale() != 1) {
                findViewById(R.id.rlCountdown).setVisibility(View.VISIBLE);
            }
            switch (mode) {
                //1为促销和预售的倒计时
                //2为拼团倒计时
                case 1:
                    // Mode 1 shows the arrow and makes the row clickable only when the promotion
                    // has its own page; mode 2 hides the arrow.
                    if (proDetailModel.getIsPromotionPage() == 1) {
                        findViewById(R.id.tvCountdownArrow).setVisibility(View.VISIBLE);
                        eactLayout.setOnClickListener(this);
                    }
                    break;
                case 2:
                    findViewById(R.id.tvCountdownArrow).setVisibility(View.GONE);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 显示会员等级信息
     */
    private void setLevelInfo() {
        // The level name is shown only for the session's own business, a member price different
        // from the regular price, and item type 1.
        if (proDetailModel.getBusinessId() == NumberParser.toInt(AppSession.getBusinessId()) && !StringUtils2.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())
                && proDetailModel.getItemType() == 1) {
            if (!StringUtils2.isEmpty(proDetailModel.getLevelName())) {
                tvLevelName.setVisibility(View.VISIBLE);
                StringUtils2.setText(tvLevelName, proDetailModel.getLevelName());
            }
        }
    }

    /**
     * 设置预售信息
     */
    private void setPresellInfo() {
        llPresellTip.setVisibility(View.VISIBLE);
        // Presale products cannot be added to the cart, so both the add button and the cart entry
        // are hidden.
        btnAddcart.setVisibility(View.GONE);
        rlAddCart.setVisibility(View.GONE);
        // Status 1 is not started yet (button disabled, start date shown), 2 is running
        // (countdown), and 3 is ended (button disabled, end date shown).
        switch (proDetailModel.getPreSaleStatus()) {
            case 1:
                btnBuyNow.setText("敬请期待");
                btnBuyNow.setEnabled(false);
                btnBuyNow.setBackgroundColor(Color.parseColor("#38a4ee"));
                tvPresellLable.setText("预售");
                tvPresellTipText.setText(StringUtils2.formatDate(proDetailModel.getPreSaleStartTime()) + " 开始");
                break;
            case 2:
                tvPresellLable.setText("预售");
                btnBuyNow.setBackgroundColor(getResources().getColor(R.color.main_color));
                setCountDownTime(proDetailModel.getPreSaleEndTime(), proDetailModel.getServerTime(), 1);
                break;
            case 3:
                btnBuyNow.setText("预售结束");
                btnBuyNow.setEnabled(false);
                btnBuyNow.setBackgroundColor(getResources().getColor(R.color.light_text_color));
                tvPresellTipText.setText(StringUtils2.formatDate(proDetailModel.getPreSaleEndTime()) + " 结束");
                break;


            default:
                break;
        }
        // Zero stock overrides any presale status and shows the product as sold out.
        if (proDetailModel.getStoreCount() == 0) {
            btnBuyNow.setText("已售罄");
            btnBuyNow.setEnabled(false);
            btnBuyNow.setBackgroundColor(getResources().getColor(R.color.light_text_color));
        }


    }

    /**
     * 添加banner数据
     */
    private void initBannerData() {
        // The main picture always comes first, and gallery entries equal to it are skipped: main A
        // with gallery [A, B, C] or [B, C] gives [A, B, C].
        String[] str = proDetailModel.getPicsPathList();
        ArrayList<BaseModel> proImgList = new ArrayList<>();
        BaseModel baseModel = new BaseModel();
        baseModel.setPicUrl(proDetailModel.getPicUrl());
        proImgList.add(baseModel);
        if (str != null && str.length > 0) {
            for (int i = 0; i < str.length; i++) {
                if (!StringUtils2.isEqual(str[i], proDetailModel.getPicUrl())) {
                    BaseModel bm = new BaseModel();
                    bm.setPicUrl(str[i]);
                    proImgList.add(bm);
                }
            }
        }

        int width = ScreenUtils.dpToPx(this, 350.0F);
        // A new adapter is built on every render, so the counter restarts at "1/n".
        bannerAdapter = new BannerAdapter(ProDetailActivity.this, proImgList, width, ImageView.ScaleType.CENTER_CROP, 1);
        bvpProductDetail.setAdapter(bannerAdapter);
        tvPageCount.setText("1/" + bannerAdapter.getCount());

    }

    /**
     * 初始化评价信息
     *
     * @param proEvaluationInfoBean
     */
    private void initEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {
        // A null reply hides the whole evaluation section.
        if (proEvaluationInfoBean == null) {
            llytProEvaluate.setVisibility(View.GONE);
            return;
        }

        // Without evaluations, the section shows the server's tip when there is one and is hidden
        // when there is not.
        if (proEvaluationInfoBean.getEvaluationList() == null || proEvaluationInfoBean.getEvaluationList().size() == 0 || proEvaluationInfoBean.getEvaluationTotal() == 0) {
            if (!StringUtils2.isEmpty(proEvaluationInfoBean.getEvaluationTips())) {
                llytExistProEvaluate.setVisibility(View.GONE);
                rlytNoExistProEvaluate.setVisibility(View.VISIBLE);
                tvNoExistProEvaluateTip.setText(proEvaluationInfoBean.getEvaluationTips());
            } else {
                llytProEvaluate.setVisibility(View.GONE);
            }
        } else {
            llytExistProEvaluate.setVisibility(View.VISIBLE);
            rlytNoExistProEvaluate.setVisibility(View.GONE);
            ProEvaluationBean bean = (ProEvaluationBean) proEvaluationInfoBean.getEvaluationList().get(0);
            String visibleEvaluationNum = String.format("已有%s人评价", proEvaluationInfoBean.getEvaluationTotal());
            // Highlights the number in bold main colour: 35 evaluations give "已有35人评价", and the
            // span 2 to length − 3 = 4 covers "35".
            SpannableStringBuilder sp = SpanUtils.setColor(visibleEvaluationNum, getResources().getColor(R.color.main_color), 2, visibleEvaluationNum.length() - 3);
            tvProEvaluateNum.setText(SpanUtils.setBold(sp, 2, visibleEvaluationNum.length() - 3));
            ImageLoaderHelper.getInstance().displayAvatar(bean.getCustomerLogo(), R.drawable.img_default_customer, rivEvaluateCustomer);
            StringUtils2.setText(tvEvaluateCustomerName, bean.getCustomerName());
            if (!StringUtils2.isEmpty(bean.getVipLevel())) {
                tvEvaluateCustomerLevel.setVisibility(View.VISIBLE);
                StringUtils2.setText(tvEvaluateCustomerLevel, "Lv." + bean.getVipLevel());
            }
            StringUtils2.setText(tvEvaluationContent, bean.getEvaluationContent());
            // Keeps the first 16 characters, dropping the seconds from a "yyyy-MM-dd HH:mm:ss"
            // time; the value must be at least 16 characters long.
            StringUtils2.setText(tvEvaluationTime, bean.getEvaluationTime().substring(0, 16));
            if (!StringUtils2.isEmpty(bean.getSku())) {
                StringUtils2.setText(tvEvaluationSku, bean.getSku());
            }
            if (!CollectionUtils.isEmpty(bean.getPicUrlList())) {
                gvEvaluationPicList.setVisibility(View.VISIBLE);
                // picModels feeds the image viewer, while the grid adapter itself holds the plain
                // URL strings.
                final List<BaseModel> picModels = new ArrayList<>();
                List<String> pictures = Arrays.asList(bean.getPicUrlList());
                for (int i = 0; i < pictures.size(); i++) {
                    BaseModel picModel = new BaseModel();
                    picModel.setPicUrl(pictures.get(i));
                    picModels.add(picModel);
                }
                final U1CityAdapter<String> picAdapter = new U1CityAdapter<>();
                picAdapter.addData(Arrays.asList(bean.getPicUrlList()));
                gvEvaluationPicList.setAdapter(picAdapter);
                picAdapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                    @Override
                    public View onGetView(final int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(ProDetailActivity.this).inflate(R.layout.item_proevaluationpic, null);
                        }

                        final ImageView imageView = (ImageView) ViewHolderUtil.get(convertView, R.id.ivProEvaluation);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // 一行四张图片，减去两侧留白后均分屏幕宽度
                        layoutParams.height = (ScreenUtils.getScreenWidth(ProDetailActivity.this) - ScreenUtils.dpToPx(ProDetailActivity.this, 95.0F)) / 4;
                        imageView.setLayoutParams(layoutParams);
                        String picCurl = picAdapter.getItem(position);
                        ImageLoaderHelper.getInstance().displayImage(picCurl, R.drawable.ic_no_picture, imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the viewer on the tapped picture, animating from the
                                // tapped image view.
                                imageSaveTool.setDatas(ProDetailActivity.this, picModels, position);
                                imageSaveTool.setShowDown(imageView);
                            }
                        });
                        return convertView;
                    }
                });
            }
        }
    }

    /**
     * 商品详情右上角购物车数量
     */
    private void setShopCarNum() {
        // The count is loaded only once a detail reply exists, for the session's business and the
        // current store.
        if (proDetailModel != null) {
            ActivityContextHelper helper = new ActivityContextHelper();
            helper.loadShoppingCartNum(this, tvCartProCount, NumberParser.toInt(AppSession.getBusinessId()), NumberParser.toInt(storeId));
        }

    }

    /**
     * 加入购物车
     *
     * @param dataMap
     */
    private void addCartData(Map<String, String> dataMap, Button btn) {
        // With a failed login check the page closes; otherwise the cart call carries the dialog's
        // operation type, store number, group activity, guide and live parameters.
        if (!LoginChecker.checkLogin(this)) {
            finishAnimation();
        } else {
            skuDialogPresenter.addToCart(btn, String.valueOf(AppSession.getCustomerId()), proId, proType, dataMap, storeId, proSelectSkuDialog.getOperatottpeType(), proDetailModel.getStoreNo(), proDetailModel.getGroupActivityId(), proDetailModel.getGuiderId() + "", liveId, liveType, null);
        }
    }

    /**
     * 购买
     *
     * @param dataMap
     */
    private void buy(Map<String, String> dataMap, Button btn) {
        // When not logged in the call is silently skipped; the gift flag and isSendSelf sent here
        // are read again by buyResult.
        if (AppSession.isLogin()) {

            skuDialogPresenter.buyNow(btn, AppSession.getCustomerId() + "", proId, proType, dataMap, storeId, proSelectSkuDialog.getOperatottpeType(), proDetailModel.getGroupActivityId(), proDetailModel.getGuiderId() + "", liveId, liveType, proDetailModel.getIsGift(), isSendSelf, null);
        }
    }




    /**
     * 添加喜欢数据
     */
    private void setHasLikeStatus() {
        // Requests the opposite of the current state; a failed call leaves everything unchanged
        // because onError is empty.
        final int hasLikeInt = (hasLike == 0) ? 1 : 0;
        HttpCallback callback = new HttpCallback(this) {
            @Override
            public void onResult(ApiResponse response) {
                // The local state is flipped on success rather than read from the response, then
                // written back into the model and icon.
                hasLike = (hasLike == 0) ? 1 : 0;
                if (hasLike == 1) {
                    MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailLikeEvent");
                    ToastUtils.showShort(context, "成功喜欢该宝贝~");
                } else {
                    MobclickAgent.onEvent(ProDetailActivity.this, "goodsDetailCancelLikeEvent");
                    ToastUtils.showShort(context, "不再喜欢该宝贝~");
                }
                proDetailModel.setHasLike(hasLike + "");
                setHasLikeDrawable();
                //告诉其他界面更新状态
                Intent intent = new Intent();
                // Broadcasts so other screens can update their favourite counts.
                intent.setAction("ACTION_REFRESH_FAVOR_NUM");
                context.sendBroadcast(intent);
            }

            @Override
            public void onError(int errorType) {

            }
        }.bindView(ivLove);
        ApiManager.getInstance().likeItem(Integer.parseInt(proType), String.valueOf(AppSession.getCustomerId()), proId, hasLikeInt, NumberParser.toInt(storeId), callback);
    }

    /**
     * 优惠券弹窗
     */
    private void showProCouponDialog() {
        // Only logged-in users get the dialog; it is created once and receives fresh coupon lists,
        // product and store on each show.
        if (AppSession.isLogin()) {
            if (couponListDialog == null) {
                couponListDialog = new ProDetailCouponListDialog(ProDetailActivity.this, R.layout.dialog_pro_detail_coupon_list);
            }
            couponListDialog.setCouponListData(availableCouponList, inAvailableCouponList, proId, storeId);
            couponListDialog.show();
        }
    }


    private void setHasLikeDrawable() {
        Drawable hasLikeDrawable;
        // A liked product always shows the filled icon; otherwise the icon is white at the top and
        // dark after scrolling, matching titleHandler.
        if (hasLike == 0) {
            hasLikeDrawable = isTop ? getResources().getDrawable(R.drawable.ic_collection_white) : getResources().getDrawable(R.drawable.ic_love);
        } else {
            hasLikeDrawable = getResources().getDrawable(R.drawable.ic_loved);
        }
        ivLove.setImageDrawable(hasLikeDrawable);
    }


    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so the first page reads "1/n".
        tvPageCount.setText((position + 1) + "/" + bannerAdapter.getCount());
    }

    @Override
    public void addCart(Map<String, String> dataMap, Button btn) {
        // Called by ProSkuDialog when the user confirms adding to the cart.
        addCartData(dataMap, btn);
    }


    @Override
    public void buyNow(Map<String, String> dataMap, Button btn) {
        // Called by ProSkuDialog when the user confirms buying.
        buy(dataMap, btn);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog's receiver, stops the countdown so onFinish cannot reload, cancels
        // requests tagged with this activity and ends the EventBus registration from onCreate.
        if (proSelectSkuDialog != null) {
            proSelectSkuDialog.unRegisterBroadCast();
        }
        countDownUtil.cancel();
        ApiManager.getInstance().cancelRequests(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 商品详情网页的WebViewClient
     */
    class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself instead of handing it
            // elsewhere.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug(url);
        }

    }

    /**
     * 商品详情页滚动监听
     */
    private class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Only move events are checked; the listener returns false so the scroll view still
            // handles every touch.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:

                    // 0 是顶端，滚动距离
                    int scrollY = view.getScrollY();
                    // 滚动视图的高度
                    int height = view.getHeight();
                    // 滚动内容的高度
                    int scrollViewMeasuredHeight = svProDetrail.getChildAt(0).getMeasuredHeight();

                    // At the top the restore message is sent on every move; leaving the top sends
                    // the scrolled message once, guarded by isTop.
                    if (scrollY == 0) {
                        isTop = true;
                        Message msg = titleHandler.obtainMessage();
                        msg.arg1 = 0;
                        titleHandler.sendMessage(msg);
                    } else if (scrollY > 0 && isTop) {
                        isTop = false;
                        Message msg = titleHandler.obtainMessage();
                        msg.arg1 = 1;
                        titleHandler.sendMessage(msg);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }


    /**
     * 商品详情购买接口Map封装
     *
     * @return
     */
    private Map<String, String> limitOneNoSku() {
        // Builds the same map shape the spec dialog would produce: quantity 1, SKU id 0 and no SKU
        // names. The price is the group price during a group activity, otherwise the member price,
        // along with the promotion flag.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("PRONNUM", "1");
        dataMap.put("SELECTSKUID", "0");
        dataMap.put("SELECTSKUNAMEGROUP", "");
        //判断是否有拼团
        if (!StringUtils2.isEmpty(proDetailModel.getGroupActivityId())) {
            dataMap.put("SELECTSKUPRICE", proDetailModel.getGroupPrice());
        } else {
            String price = proDetailModel.getMemberPrice();
            dataMap.put("SELECTSKUPRICE", price);
        }
        dataMap.put("SELECTSKUIDGRISPROMOTION", String.valueOf(proDetailModel.getIsPromotion()));

        return dataMap;
    }


    private void priceFormat(String val) {
        // A range such as "9.9~19" becomes "9.90~19.00", and a single value such as "9.9" becomes
        // "9.90"; only the current price view is updated.
        if (val.contains("~")) {
            String[] sztPrice = val.split("~");
            StringUtils2.setText(tvCurrentPrice, format.format(NumberParser.toDouble(sztPrice[0])) + "~" + format.format(NumberParser.toDouble(sztPrice[1])));
        } else {
            StringUtils2.setText(tvCurrentPrice, format.format(NumberParser.toDouble(val)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads all page data, so state changed elsewhere, such
        // as after an order, shows up here; the page statistics start and end with onResume and
        // onPause.
        iniProData();
        StatService.onPageStart(this, "商品详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "商品详情");
    }

}
