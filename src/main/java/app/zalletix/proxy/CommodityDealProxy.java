/*
 * Binds one commodity list entry at a time onto Android views and wires the clicks that open its
 * detail page or add it to the cart. Callers take the singleton from getDefault(), call
 * with(context) and loadData(bean), then chain setting and deal calls; every call reads the same
 * mutable fields (bean, priceConfig, promotionTextConfig, extendConfig, bindType,
 * sourcePriceVisibility), so call order matters. loadData resets bindType and extendConfig but
 * keeps priceConfig and promotionTextConfig, which carry over to the next item unless replaced.
 * Price and promotion drawing go to ShopPriceCenter, cart adds to DecorationClickProxy, and
 * tracking events to BPSDK. The class also keeps a list of data-change listeners that onDataChange
 * notifies.
 */
package app.zalletix.proxy;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.AppManager;
import app.zalletix.common.CommodityConfig;
import app.zalletix.common.CommodityRecordPointEventManager;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.ProductStockUtils;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CommodityTag;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.listener.OnAddShopCartListener;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.zalletix.zpage.solitaire.SolitaireSecondActivity;
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * One shared instance serves every list, so all bound state is overwritten by whichever item was
 * loaded last; click listeners installed here keep their own item reference but read the context
 * at click time.
 */
public class CommodityDealProxy {

    /**
     * volatile, so the double-checked locking in getDefault never hands a half-built instance to
     * another thread.
     */
    private static volatile CommodityDealProxy instance;

    /**
     * Held weakly so the singleton does not keep a screen alive; any context.get() may return null
     * once that screen is collected, and the field is null until with() is first called.
     */
    private WeakReference<Context> context;
    /**
     * Current item. Most deal methods dereference it without a null check, so loadData must run
     * before them.
     */
    private CategoryCommoditiesResult.ListBean bean;
    private List<OnDataChangeListener> dataChangeListeners;
    /**
     * Reused across items until settingPrice replaces it; defaultPriceSetting only creates it when
     * absent.
     */
    private PriceConfig priceConfig;
    private PromotionTextConfig promotionTextConfig;
    /**
     * -1 means no bind type. It is forwarded to ShopPriceCenter by the tag-taking dealPromotion
     * overloads, and dealPreSale adds the start-date prefix when it is 5.
     */
    private int bindType = -1;
    /**
     * Replaced with a fresh default on every loadData, so extend options must be set after loading
     * the item.
     */
    private DecorationExtendEntity extendConfig = new DecorationExtendEntity();
    /**
     * -1 means no override of the single-price bottom visibility; dealPrice overwrites it on each
     * call.
     */
    private int sourcePriceVisibility = -1;

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both creating it.
     */
    public static CommodityDealProxy getDefault() {
        if (instance == null) {
            synchronized (CommodityDealProxy.class) {
                if (instance == null) {
                    instance = new CommodityDealProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before any method that uses context.get(), including image loading, promotion
     * text and tracking; later calls replace the context for every handler that reads it at click
     * time.
     */
    public CommodityDealProxy with(Context context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    /**
     * Resets bindType to -1 and extendConfig to defaults, so bindType, addExtendConfig and
     * settingStockAndSale must come after this call or their values are lost.
     */
    public CommodityDealProxy loadData(CategoryCommoditiesResult.ListBean bean) {
        this.bean = bean;
        bindType = -1;
        extendConfig = new DecorationExtendEntity();
        return this;
    }

    /**
     * A null entity is ignored and the previous config stays. The entity's tag list is copied onto
     * the item only when an item is already loaded, so call this after loadData.
     */
    public CommodityDealProxy addExtendConfig(DecorationExtendEntity entity) {
        if (entity != null) {
            this.extendConfig = entity;
            if (bean != null) {
                bean.setExtendTags(entity.getTagList());
            }
        }
        return this;
    }

    /**
     * A null view is skipped, but a null item is not checked.
     */
    public CommodityDealProxy dealCommodityName(TextView view) {
        if (view != null) {
            view.setText(bean.getCommodityName());
        }
        return this;
    }

    /**
     * A null or empty sale point hides the view rather than showing blank text.
     */
    public CommodityDealProxy dealCommoditySalePoint(TextView view) {
        if (view != null) {
            if (TextUtils.isEmpty(bean.getSalePoint())) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(bean.getSalePoint());
            }
        }
        return this;
    }

    /**
     * Passes 0 for both dimensions down to the six-argument overload; how 0 is treated is decided
     * by Decoration.dealPic.
     */
    public CommodityDealProxy dealCommodityPic(ImageView view, RequestOptions options, Drawable drawablePreloading) {
        dealCommodityPic(view, options, drawablePreloading, 0, 0);
        return this;
    }

    /**
     * Uses the same dp value for width and height.
     */
    public CommodityDealProxy dealCommodityPic(ImageView view, RequestOptions options, Drawable drawablePreloading, int widthAndHeightDp) {
        dealCommodityPic(view, options, drawablePreloading, widthAndHeightDp, widthAndHeightDp);
        return this;
    }

    public CommodityDealProxy dealCommodityPic(ImageView view, RequestOptions options, Drawable drawablePreloading, int widthDp, int heightDp) {
        // Uses the loaded item's image URL, so an item must be loaded.
        dealCommodityPic(view, bean.getCommodityUrl(), options, drawablePreloading, widthDp, heightDp);
        return this;
    }

    public CommodityDealProxy dealCommodityPic(ImageView view, String imgUrl, RequestOptions options, Drawable drawablePreloading, int widthDp, int heightDp) {
        // Every image overload ends here; the weakly held context may be null if the screen is
        // gone.
        Decoration.dealPic(context.get(), imgUrl, view, widthDp, heightDp, options, drawablePreloading);
        return this;
    }

    /******************************************************************************************************/
    public CommodityDealProxy dealSubscript(SubscriptView view, List<CommodityTag> tags) {
        // Passes the given tags straight to the view; a null view is skipped.
        if (view != null) {
            view.addSubscriptTags(tags);
        }
        return this;
    }

    public CommodityDealProxy dealSubscript(SubscriptView view) {
        // Uses the loaded item's own tags; nothing happens when no item is loaded.
        if (view != null && bean != null) {
            dealSubscript(view, bean.getCommodityTags());
        }
        return this;
    }

    /**
     * 处理角标和价格同时展示的优先级问题
     * @param subscriptView
     * @param priorityView  优先级高的view
     * @param priceView
     * @return
     */
    public CommodityDealProxy showWithPriority(SubscriptView subscriptView, View priorityView, TextView priceView) {
        // If the priority view is visible, the subscript's bottom part and the price are both
        // hidden. Otherwise the price is hidden only when the subscript view reports a subscript,
        // and the subscript is left alone. A null priority view counts as not visible.
        if (priorityView != null && priorityView.getVisibility() == View.VISIBLE) {
            if (subscriptView != null && subscriptView.isHasSubscript()) {
                subscriptView.hideBottom();
            }
            if (priceView != null) {
                priceView.setVisibility(View.GONE);
            }
        } else {
            if (subscriptView != null && subscriptView.isHasSubscript()) {
                if(priceView!=null){
                    priceView.setVisibility(View.GONE);
                }
            }
        }
        return this;
    }

    /******************************************************************************************************/
    public CommodityDealProxy dealAddCommodityToCart(View view, boolean... decide) {
        // The button shows only when every flag passed is true; with no flags the loop never runs
        // and it shows. For example, (true, false) hides it.
        boolean show = true;
        for (boolean b : decide) {
            if (!b) {
                show = false;
                break;
            }
        }
        // On the solitaire second page the caller's flags are discarded, and visibility follows
        // only whether that helper finds an active state for the page.
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if ((currentActivity instanceof SolitaireSecondActivity)) {
            boolean hasActive = SolitaireSecondCommDataHelper.Companion.getInstance().findActiveStateByPageId();
            show = hasActive;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /******************************************************************************************************/
    public CommodityDealProxy settingPrice(PriceTagsView view, float description, float origin, int... priceSize) {
        // Builds a new PriceConfig, dropping any earlier one, including a showOnlyEnd flag. The
        // description value sets the underlined original-price size, origin sets the
        // original-price size, and the varargs become the price sizes.
        priceConfig = new PriceConfig();
        priceConfig.setPriceSize(priceSize);
        priceConfig.setOriginalPriceUnderlineTextSize(description);
        priceConfig.setOriginalPriceTextSize(origin);
        settingPrice(view, priceConfig);
        return this;
    }

    /**
     * Only changes an existing config, so it has an effect only after settingPrice or
     * defaultPriceSetting has created one.
     */
    public CommodityDealProxy settingPriceShowOnlyEnd() {
        if (priceConfig != null) {
            priceConfig.setShowOnlyEnd(true);
        }
        return this;
    }

    public CommodityDealProxy settingPrice(PriceTagsView view, PriceConfig priceConfig) {
        // Replaces the shared config; a null config fails at the getPriceSize call. Sizes reach
        // the view only when both the view and the size array are present.
        this.priceConfig = priceConfig;
        if (view != null && priceConfig.getPriceSize() != null) {
            view.setPriceSize(priceConfig.getPriceSize());
        }
        return this;
    }

    public CommodityDealProxy settingPromotionText(PromotionTextConfig promotionTextConfig) {
        // Stored for the dealPromotion calls, which use it instead of creating a default.
        this.promotionTextConfig = promotionTextConfig;
        return this;
    }

    public CommodityDealProxy defaultPriceSetting() {
        // Creates a default only when none exists, so a config set earlier, even for another item,
        // is kept.
        if (priceConfig == null) {
            priceConfig = new PriceConfig();
        }
        return this;
    }

    public CommodityDealProxy defaultPromotionTextSetting() {
        // Same lazy creation as defaultPriceSetting, for the promotion text config.
        if (promotionTextConfig == null) {
            promotionTextConfig = new PromotionTextConfig();
        }
        return this;
    }


    public int dealPrice(PriceTagsView view, boolean showOnlyleft, int orientation) {
        // -1 leaves the single-price bottom visibility untouched.
        return dealPrice(view, showOnlyleft, orientation, -1);
    }
    /******************************************************************************************************/
    public int dealPrice(PriceTagsView view, boolean showOnlyleft, int orientation,int sourcePriceVisibility) {
        // Stored in the shared field first so the price method chosen below can read it.
        this.sourcePriceVisibility = sourcePriceVisibility;
        // Returned unchanged when no item is loaded or no promotion has type 5; the caller gets
        // this default.
        int saleStatus = 2;
        if (bean != null) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = bean.getPromotionSummaryInfos();
            if (promotionSummaryInfos != null) {
                boolean hasSpike = false;
                // The first promotion with type 5 wins, and its status is both returned and passed
                // to the spike renderer. For example, with promotion types [3, 5 with status 1],
                // the method returns 1 and draws a spike price; with [3] it draws the normal price
                // and returns 2.
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : promotionSummaryInfos) {
                    if (promotionSummaryInfosBean.getPromotionType() == 5) {
                        hasSpike = true;
                        saleStatus = promotionSummaryInfosBean.getStatus();
                        break;
                    }
                }
                if (hasSpike) {
                    dealCommoditySpikePrice(view, showOnlyleft, saleStatus,orientation);
                } else {
                    dealCommodityPrice(view, showOnlyleft, orientation);
                }
            } else {
                dealCommodityPrice(view, showOnlyleft, orientation);
            }
        }
        return saleStatus;
    }

    public CommodityDealProxy dealCommodityPrice(PriceTagsView view, boolean hideDescription) {
        // Orientation defaults to 1.
        dealCommodityPrice(view, hideDescription, 1);
        return this;
    }

    public CommodityDealProxy dealCommodityPrice(PriceTagsView view, boolean hideDescription, int orientation) {
        // With a null view the texts are skipped, but the config is still updated and
        // ShopPriceCenter is still called with the null view.
        if (view != null) {
            view.addPricePreTag(extendConfig.getPriceTagImgUrl());
            view.setText(bean.getFinalPrice());
            // A null or empty source price is written as an empty string.
            view.setSourceText(StringUtils.isEmpty(bean.getSourcePrice()) ? "" : bean.getSourcePrice());
        }
        defaultPriceSetting();
        priceConfig.setShowOnlyLeft(hideDescription);
        priceConfig.setOrientation(orientation);
        // Only a value other than -1, set by the last dealPrice call, overrides the bottom
        // visibility in the shared config.
        if(sourcePriceVisibility!=-1){
            priceConfig.setSinglePriceBottomVisibility(sourcePriceVisibility);
        }
        ShopPriceCenter.getInstance().dealPrice(bean, view, priceConfig,sourcePriceVisibility);
        return this;
    }

    public CommodityDealProxy dealCommoditySpikePrice(PriceTagsView view, boolean hideDescription, int status, int orientation) {
        // Configures the shared PriceConfig as the normal path does, but does not write the price
        // texts itself; ShopPriceCenter.dealSpikePrice draws them using the promotion status.
        defaultPriceSetting();
        priceConfig.setOrientation(orientation);
        priceConfig.setShowOnlyLeft(hideDescription);
        if(sourcePriceVisibility!=-1){
            priceConfig.setSinglePriceBottomVisibility(sourcePriceVisibility);
        }
        if (view != null) {
            view.addPricePreTag(extendConfig.getPriceTagImgUrl());
        }
        ShopPriceCenter.getInstance().dealSpikePrice(bean, view, status, priceConfig);
        return this;
    }

    /******************************************************************************************************/
    public CommodityDealProxy dealPromotion(TAGFlowLayout layout, TextView countLeftTextView, boolean isBig, boolean needShowRushPurchaseCount, int maxEms, boolean justTime) {
        // Unlike the tag-taking overloads, this one never applies bindType and always passes -1 as
        // the hook type.
        defaultPromotionTextSetting();
        promotionTextConfig.setMaxEms(maxEms);
        // The returned text is the leading promotion label; only exact matches in leftTagList are
        // shown in the count-left view.
        String leftText = ShopPriceCenter.getInstance().dealPromotion(context.get(), bean, layout, isBig, needShowRushPurchaseCount, justTime, -1, promotionTextConfig);
        dealLeftTag(countLeftTextView, leftText);
        return this;
    }

    public CommodityDealProxy dealPromotion(TAGFlowLayout layout, TextView countLeftTextView, DecorationTextView decorationTagTextView, boolean isBig, boolean needShowRushPurchaseCount, int maxEms, boolean justTime) {
        // Supplies the default tag constant as the varargs and then follows the full overload.
        dealPromotion(layout, countLeftTextView, decorationTagTextView, isBig, needShowRushPurchaseCount, maxEms, justTime, CommodityConfig.COMMODITY_TAG_PRE);
        return this;
    }


    public CommodityDealProxy dealPromotion(TAGFlowLayout layout, TextView countLeftTextView, DecorationTextView decorationTagTextView, boolean isBig, boolean needShowRushPurchaseCount, int maxEms, boolean justTime, String... tags) {
        // Passes -1 as the hook type.
        dealPromotion(layout, countLeftTextView, decorationTagTextView, isBig, needShowRushPurchaseCount, maxEms, justTime, -1, tags);
        return this;
    }

    public CommodityDealProxy dealPromotion(TAGFlowLayout layout, TextView countLeftTextView, DecorationTextView decorationTagTextView, boolean isBig, boolean needShowRushPurchaseCount, int maxEms, boolean justTime, int showHookType, String... tags) {
        defaultPromotionTextSetting();
        promotionTextConfig.setMaxEms(maxEms);
        // The current bindType is pushed into the ShopPriceCenter singleton before rendering.
        String leftText = ShopPriceCenter.getInstance().bindType(bindType).dealPromotion(context.get(), bean, layout, isBig, needShowRushPurchaseCount, justTime, showHookType, promotionTextConfig);
        if (decorationTagTextView != null) {
            // Cleared first so content from a recycled row never stays behind.
            decorationTagTextView.clearContent();
            // A corner-label image from the extend config takes priority over any promotion text.
            // With no image and no text, only the name is shown; otherwise the text gets a
            // background from hookDealDecorationText.
            if (!TextUtils.isEmpty(extendConfig.getCornerLabelImgUrl())) {
                decorationTagTextView.setContent(extendConfig.getCornerLabelImgUrl(), bean.getCommodityName());
            } else if (TextUtils.isEmpty(leftText)) {
                decorationTagTextView.setContent("", bean.getCommodityName());
            } else {
                leftText = hookDealDecorationText(decorationTagTextView, leftText);
                decorationTagTextView.setContent(leftText, bean.getCommodityName());
            }
        }
        // Runs whether or not a decoration view was passed.
        dealLeftTag(countLeftTextView, leftText);
        return this;
    }

    public CommodityDealProxy isShowNearlyBuy(boolean isShowNearlyBuy) {
        // Creates the promotion config if missing, so this may come before or after
        // settingPromotionText; settingPromotionText called later replaces it and drops this flag.
        defaultPromotionTextSetting();
        promotionTextConfig.setShowNearlyBuy(isShowNearlyBuy);
        return this;
    }

    public CommodityDealProxy isNeedDealEstimatePrice(boolean isNeedDealEstimatePrice) {
        // Sets the flag on the shared price config, creating one if none exists; a later
        // settingPrice call replaces it.
        defaultPriceSetting();
        priceConfig.setNeedDealEstimatePrice(isNeedDealEstimatePrice);
        return this;
    }

    public String hookDealDecorationText(DecorationTextView tagTextView, String leftText) {
        // Checks three escaped substrings in order, and the first one found picks the background.
        // The second match and the fallback share bg_pre_tag. The text is returned unchanged, and
        // a null view or null text changes nothing.
        if (tagTextView != null && leftText != null) {
            if (leftText.contains("\u65B0\u4EBA")) {
                tagTextView.getTagTextView().setBackgroundResource(R.drawable.bg_pre_tag_new_preson);
            } else if (leftText.contains("\u79D2\u6740")) {
                tagTextView.getTagTextView().setBackgroundResource(R.drawable.bg_pre_tag);
            } else if (leftText.contains("\u8D60")) {
                tagTextView.getTagTextView().setBackgroundResource(R.drawable.bg_pre_tag_gift);
            } else {
                tagTextView.getTagTextView().setBackgroundResource(R.drawable.bg_pre_tag);
            }
        }
        return leftText;
    }

    /**
     * One-entry whitelist; dealLeftTag matches it exactly, so a text that only contains the entry
     * does not count.
     */
    private static final List<String> leftTagList = new ArrayList<String>() {{
        add("预售");
    }};

    public void dealLeftTag(TextView leftView, String leftText) {
        if (leftView != null) {
            // Null, empty or unlisted text hides the view.
            if (!TextUtils.isEmpty(leftText) && leftTagList.contains(leftText)) {
                leftView.setVisibility(View.VISIBLE);
                leftView.setText(leftText);
            } else {
                leftView.setVisibility(View.GONE);
            }
        }
    }

    /******************************************************************************************************/
    public CommodityDealProxy dealSellout(ImageView imgView) {
        // Uses the default sold-out icon.
        dealSellout(imgView, R.drawable.icon_sellout);
        return this;
    }

    public CommodityDealProxy dealSellout(ImageView imgView, int resId) {
        // Sold out means not available, and a non-empty buy error that contains the literal "售罄";
        // an unavailable item with any other error keeps the icon hidden. A resId of 0 or less
        // leaves the current image in place. The view must not be null.
        if (!bean.isAvailable() && !StringUtils.isEmpty(bean.getBuyError()) && bean.getBuyError().contains("售罄")) {
            imgView.setVisibility(View.VISIBLE);
            if (resId > 0) {
                imgView.setImageResource(resId);
            }
        } else {
            imgView.setVisibility(View.GONE);
        }
        return this;
    }


    public boolean dealSelloutByReturn(ImageView imgView) {
        // Same test as dealSellout, but it returns whether the view was shown and never changes
        // the image.
        boolean selloutShow = false;
        if (!bean.isAvailable() && !StringUtils.isEmpty(bean.getBuyError()) && bean.getBuyError().contains("售罄")) {
            imgView.setVisibility(View.VISIBLE);
            selloutShow = true;
        } else {
            imgView.setVisibility(View.GONE);
        }
        return selloutShow;
    }

    public boolean dealSelloutByReturn() {
        // Same sold-out test with no view; used by dealFindResemblanceWhenSellout.
        return !bean.isAvailable() && !StringUtils.isEmpty(bean.getBuyError()) && bean.getBuyError().contains("售罄");
    }

    public CommodityDealProxy dealFindResemblanceWhenSellout(TextView findResemblance, String commodityName) {
        if (dealSelloutByReturn()) {
            findResemblance.setVisibility(View.VISIBLE);
            // The handler reads the shared context when clicked, which is whatever with() last
            // set, not necessarily the screen that bound this row.
            findResemblance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startFindResemblance(context.get(), commodityName);
                }
            });
        } else {
            findResemblance.setVisibility(View.GONE);
        }
        return this;
    }

    public CommodityDealProxy dealShareEarn(View commissionTxt, TextView shareView) {
        // If the item, the share view or the commission view is null, nothing changes, so earlier
        // visibility stays.
        if (bean != null && shareView != null && commissionTxt != null) {
            LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
            if (userInfo != null) {
                // The commission shows only for a logged-in user whose isHeadorGuide is true, with
                // the extend config allowing it and a commission above zero; every other path
                // hides it.
                if (userInfo.isHeadorGuide()) {
                    if (extendConfig.isShowMembersCommission()) {
                        if (TextUtils.isEmpty(bean.getMembersCommission())) {
                            commissionTxt.setVisibility(View.GONE);
                        } else {
                            // Parsed with Double.valueOf, so a non-numeric string throws
                            // NumberFormatException. For example, "0.00" hides the view, while
                            // "1.5" shows it with "¥1.5".
                            if (Double.valueOf(bean.getMembersCommission()) > 0) {
                                commissionTxt.setVisibility(View.VISIBLE);
                                shareView.setText("¥" + bean.getMembersCommission());
                            } else {
                                commissionTxt.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        commissionTxt.setVisibility(View.GONE);
                    }
                } else {
                    commissionTxt.setVisibility(View.GONE);
                }
            } else {
                commissionTxt.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /******************************************************************************************************/

    public CommodityDealProxy bindType(int bindType) {
        // Call this after loadData, because loadData resets it to -1.
        this.bindType = bindType;
        return this;
    }

    public CommodityDealProxy settingStockAndSale(boolean isShowSaleCount, boolean isShowStock) {
        // extendConfig is never null after construction or loadData, so this guard only covers a
        // config cleared elsewhere.
        if (extendConfig == null) {
            extendConfig = new DecorationExtendEntity();
        }
        // These two flags decide what checkCanShowStockView allows.
        extendConfig.setShowSaleCount(isShowSaleCount);
        extendConfig.setShowStock(isShowStock);
        return this;
    }

    public boolean checkCanShowStockView(StockView v) {
        boolean show = false;
        // Shows the view only if either flag is on. When exactly one is on, the matching only-show
        // setter is called with true. When both are on, neither setter is called. Nothing here
        // sets those flags back to false.
        if (v != null) {
            if (extendConfig != null) {
                if (extendConfig.isShowSaleCount() || extendConfig.isShowStock()) {
                    show = true;
                    if (extendConfig.isShowSaleCount() && extendConfig.isShowStock()) {

                    } else {
                        if (extendConfig.isShowSaleCount()) {
                            v.setOnlyShowSale(true);
                        } else if (extendConfig.isShowStock()) {
                            v.setOnlyShowStock(true);
                        }
                    }
                }
                // Visibility is changed only when a view is given and the extend config exists;
                // otherwise the view is untouched and false is returned.
                v.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
        return show;
    }

    public CommodityDealProxy dealSpecialByPromotion(TextView assistButton, StockView groupSale, View preSale, TextView preSell, StockView regularSale) {
        // Nothing happens when the item is null or has no promotion list, so all five views keep
        // their earlier state.
        if (bean != null) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = bean.getPromotionSummaryInfos();
            if (promotionSummaryInfos != null) {
                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = null;
                boolean isPreSell = false;
                boolean isPreSaleActivity = false;
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean item : promotionSummaryInfos) {
                    // Type 8 stops the scan at once, so promotions after it are not seen. Type 4
                    // is handled as presale, and type 10 shows its label. For example, with [4, 8]
                    // the presale text is drawn first, then the group branch below runs.
                    if (item.getPromotionType() == 8) {
                        promotionSummaryInfosBean = item;
                        break;
                    } else if (item.getPromotionType() == 4) {
                        isPreSell = true;
                        if (preSell != null) {
                            dealPreSale(preSell, item);
                        }
                        // In the type 4 case the regular view gets limit and sold texts; a missing
                        // sold count is shown as "0".
                        if (checkCanShowStockView(regularSale)) {
                            regularSale.setStockContent("限量" + bean.getStock() + "件");
                            regularSale.setSaleCountContent("已售" + (bean.getSoldNum() == null ? "0" : bean.getSoldNum()) + "件");
                        }
                    } else if (item.getPromotionType() == 10) {
                        isPreSaleActivity = true;
                        if (preSell != null) {
                            if(TextUtils.isEmpty(item.getLabel())){
                                preSell.setVisibility(View.GONE);
                            }else{
                                preSell.setVisibility(View.VISIBLE);
                                preSell.setText(item.getLabel());
                            }
                        }
                    }
                }
                // The presale text view is hidden only if no type 4 or type 10 promotion was seen
                // before the scan stopped.
                if (!isPreSell && !isPreSaleActivity && preSell != null) {
                    preSell.setVisibility(View.GONE);
                }
                if (promotionSummaryInfosBean != null) {
                    //有拼团
                    if (preSale != null) {
                        preSale.setVisibility(View.GONE);
                    }
                    String soldNum = bean.getSoldNum();
                    if (TextUtils.isEmpty(soldNum)) {
                        soldNum = "0";
                    }
                    // The group view is preferred; once it shows, a visible regular view is hidden
                    // so only one count line remains. Without a group view the regular view shows
                    // the group texts instead.
                    if (groupSale != null && checkCanShowStockView(groupSale)) {
                        groupSale.setVisibility(View.VISIBLE);
                        groupSale.setSaleCountContent("已拼" + soldNum + "件");
                        groupSale.setStockContent("剩余" + bean.getStock() + "件");
                        if (regularSale != null && regularSale.getVisibility() == View.VISIBLE) {
                            regularSale.setVisibility(View.GONE);
                        }
                    } else if (regularSale != null && checkCanShowStockView(regularSale)) {
                        regularSale.setSaleCountContent("已拼" + soldNum + "件");
                        regularSale.setStockContent("剩余" + bean.getStock() + "件");
                    }

                    if (assistButton != null) {
                        assistButton.setVisibility(View.VISIBLE);
                        // A positive stock enables the group button; a stock of zero or less greys
                        // it out and labels it sold out.
                        if (bean.getStock() > 0) {
                            assistButton.setEnabled(true);
                            assistButton.setTextColor(assistButton.getContext().getResources().getColor(R.color.tv_color_222));
                            assistButton.setText("拼团");
                            assistButton.setBackgroundResource(R.drawable.bg_big_pic);
                        } else {
                            assistButton.setEnabled(false);
                            assistButton.setTextColor(assistButton.getContext().getResources().getColor(R.color.white));
                            assistButton.setText("售罄");
                            assistButton.setBackgroundResource(R.drawable.bg_big_gray);
                        }
                    }
                } else {
                    //普通商品
                    if (groupSale != null) {
                        groupSale.setVisibility(View.GONE);
                    }
                    if (assistButton != null) {
                        assistButton.setVisibility(View.GONE);
                    }
                }
                // Regular sold and remaining counts are written only when there was neither a type
                // 8 nor a type 4 promotion, since those branches already wrote the view.
                if (promotionSummaryInfosBean == null && !isPreSell && checkCanShowStockView(regularSale)) {
                    regularSale.setSaleCountContent("已售" + (bean.getSoldNum() == null ? "0" : bean.getSoldNum()) + "件");
                    regularSale.setStockContent("剩余" + bean.getStock() + "件");
                }
            }
        }
        return this;
    }

    private void dealPreSale(TextView preSell, CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean item) {
        // The view is always made visible, even when neither part below adds text.
        preSell.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // For bind type 5, the promotion's start date comes first, converted by dealTimer.
        if (bindType == 5) {
            //预售开始日期
            sb.append(dealTimer(TimerHelper.getInstance().getYmd(item.getStartTime())));
            sb.append("开始预售    ");
        }
        CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.PresaleInfoBean presaleInfo = item.getPresaleInfo();
        if (presaleInfo != null) {
            // An after-date gives a date range when an end date exists, or a start phrase
            // otherwise. Without an after-date, the day count is appended as is, so a missing
            // count shows as "null" or "0" depending on its type.
            if (!TextUtils.isEmpty(presaleInfo.getAfterDate())) {
                sb.append(dealTimer(TimerHelper.getInstance().getYmd(presaleInfo.getAfterDate())));
                if (!TextUtils.isEmpty(presaleInfo.getEndDate())) {
                    sb.append("~");
                    sb.append(dealTimer(TimerHelper.getInstance().getYmd(presaleInfo.getEndDate())));
                } else {
                    sb.append("开始");
                }
                sb.append("发货");
            } else {
                sb.append("下单");
                sb.append(presaleInfo.getAfterDays());
                sb.append("日后发货");
            }
        }

        preSell.setText(sb.toString());
    }

    // 将 yyyy-MM-dd 转为去掉年份的 MM月dd日
    public String dealTimer(String timer) {
        // A trailing hyphen is added so each of the three parts gets a suffix. For example,
        // "Y-M-D" becomes "Y%sM%sD%s", which is formatted to "Y年M月D日", and everything after the
        // first 年 is kept, giving "M月D日". An empty input stays empty because indexOf returns -1
        // and substring(0) is used; a null input throws at replaceAll; more than two hyphens
        // create a fourth %s and String.format throws for the missing argument.
        String time = !TextUtils.isEmpty(timer) ? timer + "-" : timer;
        String input = time.replaceAll("-", "%s");
        String s = String.format(input, "年", "月", "日");
        return s.substring(s.indexOf("年") + 1);
    }

    /*特殊商品标签，比如买过*/
    public CommodityDealProxy dealSpecialTag(TextView v) {
        // With no item loaded the view is left as it was; with no special tag or not bought, it is
        // hidden.
        if (bean != null) {
            CategoryCommoditiesResult.ListBean.SpecialSearchTag specialSearchTag = bean.getSpecialSearchTag();
            if (specialSearchTag != null) {
                if (v != null) {
                    boolean buy = specialSearchTag.isBought();
                    if (buy) {
                        v.setVisibility(View.VISIBLE);
                        v.setBackgroundResource(R.drawable.tag_special_buy);
                        v.setText("买过");
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            } else {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
        return this;
    }

    /*起购件数处理*/

    public CommodityDealProxy dealStartShop(CategoryCommoditiesResult.ListBean listBean,TextView poster,View addLayout,View addShopCart) {
        // Works on the item passed in, not the loaded one. The minimum-buy label appears only when
        // a minimum exists, the add layout is visible, and the cart holds fewer than the minimum.
        // For example, with a minimum of 3 and 1 in the cart it shows "3件起购".
        if (listBean != null) {
            int[] numWithPromotion = getNumWithPromotion(listBean);
            int initNum = numWithPromotion[0];
            int defaultCartNum = ProductStockUtils.getInstance().getCartItemNum(listBean.getStoreCommodityId());
            if (initNum > 0) {
                if(addLayout!=null && addLayout.getVisibility()==View.VISIBLE){
                    if (initNum > defaultCartNum) {
                        if (poster != null) {
                            poster.setVisibility(View.VISIBLE);
                        }
                        if (poster != null) {
                            poster.setText(initNum + "件起购");
                        }
                    } else {
                        if (poster != null) {
                            poster.setVisibility(View.GONE);
                        }
                    }
                }else{
                    if (poster != null) {
                        poster.setVisibility(View.GONE);
                    }
                }

            } else {
                if (poster != null) {
                    poster.setVisibility(View.GONE);
                }
            }
            // While the label is shown, the add layout is made fully transparent but keeps its
            // visibility, so the label takes its place visually.
            if (poster != null) {
                if (addLayout != null) {
                    if (poster.getVisibility() == View.VISIBLE) {
                        addLayout.setAlpha(0);
                    } else {
                        addLayout.setAlpha(1);
                    }
                }
                // On click, the cart count is read again and the shortfall is added. For example,
                // with a minimum of 3 and 1 in the cart, 2 are added, with the hint shown and show
                // type 1.
                poster.setOnClickListener(view -> {
                    int num = ProductStockUtils.getInstance().getCartItemNum(listBean.getStoreCommodityId());
                    int addNum = initNum - num;
                    DecorationClickProxy.getInstance().addShopCart(addShopCart, listBean, addNum, true, 1, new OnAddShopCartListener() {
                        @Override
                        public void onSuccess(app.zalletix.entity.resulte.AddShopBeanRequest addShopBeanRequest) {
                        }

                        @Override
                        public void addStart() {

                        }

                        @Override
                        public void onAnimationEnd() {
                            // After the add animation the count is checked again: if still below
                            // the minimum, the label stays and the layout stays hidden; otherwise
                            // the label goes and the layout returns.
                            int numNew = ProductStockUtils.getInstance().getCartItemNum(listBean.getStoreCommodityId());
                            if (initNum > numNew) {
                                if (poster != null) {
                                    poster.setVisibility(View.VISIBLE);
                                }
                                if (addLayout != null) {
                                    addLayout.setAlpha(0);
                                }
                                if (poster != null) {
                                    poster.setText(initNum + "件起购");
                                }
                            } else {
                                if (poster != null) {
                                    poster.setVisibility(View.GONE);
                                }
                                if (addLayout != null) {
                                    addLayout.setAlpha(1);
                                }
                            }
                        }
                    });
                });
            }
        }
        return this;
    }

    public int[] getNumWithPromotion(CategoryCommoditiesResult.ListBean listBean) {
        // Returns [minimum, limit, over-limit flag as 1 or 0], with -1 meaning none. If any
        // promotion exists, only scope-1 promotions count and the last one wins, and item-level
        // values are ignored even when no promotion has scope 1. For example, [scope 2, scope 1
        // with minimum 2, limit 5, over-limit allowed] gives [2, 5, 1]. With no promotions, an
        // item minimum of 4 and no limit give [4, -1, 0].
        int initNum=-1;
        int limitNum=-1;
        boolean overLimit =false;
        if (listBean != null) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = listBean.getPromotionSummaryInfos();
            if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean item : promotionSummaryInfos) {
                    int num = item.getPromoteInitialPurchasesNum();
                    int limit = item.getLimitBuyNum();
                    if (item.getScope() == 1) {
                        overLimit = item.isOverLimitAvailable();
                        initNum = num;
                        limitNum = limit;
                    }
                }
            } else {
                if (listBean.getInitPurchasesNum() > 0) {
                    initNum = listBean.getInitPurchasesNum();
                }
                if (listBean.getCommodityLimitBuyNum() > 0) {
                    limitNum = listBean.getCommodityLimitBuyNum();
                }
            }
        }
        return new int[]{initNum, limitNum, overLimit ? 1:0};
    }


    /******************************************************************************************************/
    public CommodityDealProxy addDefaultCommodityClick(View container, CategoryCommoditiesResult.ListBean item) {
        container.setOnClickListener(v -> {
            // Opens the detail page with the context of the clicked view, not the shared one.
            DecorationClickProxy.getInstance().jumpProDetail(container.getContext(), item.getStoreCommodityId());
        });
        return this;
    }

    public CommodityDealProxy addSearchCommodityClick(View container, CategoryCommoditiesResult.ListBean item, String pageEventType) {
        container.setOnClickListener(v -> {
            DecorationClickProxy.getInstance().jumpProDetail(container.getContext(), item.getStoreCommodityId());
            HashMap<String, Object> map = MapFactory.ofObjectMap();
            map.put("商品名称", item.getCommodityName());
            // Only the two known page types are tracked, and others navigate without tracking; a
            // null pageEventType throws NullPointerException in the String switch, after
            // navigation has started.
            switch (pageEventType) {
                case "peopleBuy":
                    BPSDK.getInstance().track(context.get(), "searchResult_recmdgoods_click", map);
                    break;
                case "cartForU":
                    BPSDK.getInstance().track(context.get(), "cart_recmdgoods_click", map);
                    break;
            }
        });
        return this;
    }

    public CommodityDealProxy addCommodityClick(View container, CategoryCommoditiesResult.ListBean item, DecorationEntity.DecorationModule module, BaseObserver<CategoryCommoditiesResult.ListBean> observer) {
        container.setOnClickListener(v -> {
            // On the solitaire page the solitaire detail jump is used, with no tracking and no
            // observer call.
            if (container.getContext() instanceof SolitaireSecondActivity) {
                DecorationClickProxy.getInstance().jumpProDetailFromSolitaire(container.getContext(), item.getStoreCommodityId());
            } else {
                buriedDecoration("module_click", item, module);
                // An observer replaces the default jump completely, so it must handle navigation
                // itself; the floor and module source are recorded only on the default path.
                if (observer != null) {
                    observer.onNext(item);
                } else {
                    if (module != null) {
                        CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceFloorId(module.getSort() + "");
                        CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceModuleType(module.getModuleType() + "");
                    }
                    DecorationClickProxy.getInstance().jumpProDetail(container.getContext(), item.getStoreCommodityId());
                }
            }
        });

        return this;
    }

    public CommodityDealProxy addDefaultCommodityClick(View container, CategoryCommoditiesResult.ListBean item, DecorationEntity.DecorationModule module, BaseObserver<Boolean> observer) {
        container.setOnClickListener(v -> {
            // The observer is notified first, but the detail jump below always happens as well.
            if (observer != null) {
                observer.onNext(true);
            }
            if (module != null) {
                CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceFloorId(module.getSort() + "");
                CommodityRecordPointEventManager.Companion.getINSTANCE().setDecorationSourceModuleType(module.getModuleType() + "");
            }
            DecorationClickProxy.getInstance().jumpProDetail(container.getContext(), item.getStoreCommodityId());
            // Which event is sent depends on the shared context at click time, not on the clicked
            // view's screen.
            if (context.get() instanceof ProDetailsActivity) {
                HashMap<String, Object> map = MapFactory.ofObjectMap();
                map.put("商品名称", item.getCommodityName());
                map.put("商品ID", item.getCommodityId());
                BPSDK.getInstance().track(context.get(), "recommend_click", map);
            } else {
                buriedDecoration("module_click", item, module);
            }
        });
        return this;
    }

    public CommodityDealProxy addDefaultAddCartClick(View addLayout, View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, BaseObserver<? super Boolean> observer) {
        // Passes no cart listener.
        return addDefaultAddCartClick(addLayout, addShopCart, listBean, module, showHint, observer, null);
    }

    public CommodityDealProxy addDefaultAddCartClick(View addLayout, View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, BaseObserver<? super Boolean> observer, OnAddShopCartListener dataChangeListener) {
        addLayout.setOnClickListener(v -> {
            // The observer gets the blocked flag from the add: true when a purchase limit or the
            // newcomer limit stopped the add.
            boolean limite = dealDefaultAddCart(addShopCart, listBean, module, showHint, -1, dataChangeListener);
            if (observer != null) {
                observer.onNext(limite);
            }
        });
        return this;
    }

    public CommodityDealProxy addPurchaseMethod2AddCartClick(View addLayout, View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, BaseObserver<Boolean> observer, OnAddShopCartListener dataChangeListener) {
        addLayout.setOnClickListener(v -> {
            // Same as the default add-cart click, but with show type 2 instead of 1.
            boolean limite = dealFinalAddCart(addShopCart, listBean, module, showHint, 2, -1, dataChangeListener);
            if (observer != null) {
                observer.onNext(limite);
            }
        });
        return this;
    }

    private  void addDefaultAddCartClickRecordPointEvent(Context context,CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module) {
        // Cart-click recording is skipped when the context is gone and on the solitaire second
        // page.
        if (context == null) {
            return;
        }

        if (context instanceof SolitaireSecondActivity) {
        } else {
            CommodityRecordPointEventManager.Companion.getINSTANCE()
                    .addDefaultAddCartClickRecordPointEvent(context, listBean, module);
        }
    }

    public CommodityDealProxy addDefaultAddCartClickForU(View addLayout, View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, OnAddShopCartListener dataChangeListener) {
        // Same add as the default click, but with no observer and the blocked result ignored.
        addLayout.setOnClickListener(v -> {
            dealDefaultAddCart(addShopCart, listBean, module, showHint, -1, dataChangeListener);
        });
        return this;
    }

    public boolean dealDefaultAddCart(View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, int totalNum, OnAddShopCartListener dataChangeListener) {
        // Show type 1 is the default add.
        return dealFinalAddCart(addShopCart, listBean, module, showHint, 1, totalNum, dataChangeListener);
    }

    public boolean dealFinalAddCart(View addShopCart, CategoryCommoditiesResult.ListBean listBean, DecorationEntity.DecorationModule module, boolean showHint, int showType, int totalNum, OnAddShopCartListener dataChangeListener) {
        // Order of checks: purchase limit first, which may stop early, then the quantity to add,
        // then the newcomer limit, then the add and tracking.
        int[] numWithPromotion = getNumWithPromotion(listBean);
        int initNum = numWithPromotion[0];
        int limitNum = numWithPromotion[1];
        boolean isOverLimitAvailable = numWithPromotion[2] == 1 ? true : false;
        boolean limite = false;
        int num = ProductStockUtils.getInstance().getCartItemNum(listBean.getStoreCommodityId());
        // When the cart already holds at least the limit: if over-limit buying is not allowed, a
        // toast is shown and true is returned before any add or tracking; if it is allowed, a
        // toast warns and the add goes on.
        if (limitNum > 0) {
            if (num >= limitNum) {
                if (!isOverLimitAvailable) {
                    ToastCenter.init().showCenter("超出限购数量，无法继续添加");
                    return true;
                } else {
                    ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算");
                }
            }
        }

        int addNum;
        // Below the minimum, the shortfall is added, plus any total beyond the minimum. For
        // example, a minimum of 3, 1 in the cart and a total of -1 add 2; the same with a total of
        // 5 add 2 + 2 = 4. At or above the minimum, a positive total is added as is; otherwise 1
        // is added.
        if (initNum > num) {
            addNum = initNum - num;
            if (totalNum > initNum) {
                addNum += totalNum - initNum;
            }
            if (addNum <= 0) {
                addNum = 1;
            }
        } else {
            if (totalNum > 0) {
                addNum = totalNum;
            } else {
                addNum = 1;
            }
        }
        // Newcomer check: only the first type 6 promotion is examined, and the loop stops at it
        // whether or not it blocks.
        if (App.getContext().isNewcomer) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = listBean.getPromotionSummaryInfos();
            if (promotionSummaryInfos != null) {
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean item : promotionSummaryInfos) {
                    if(item.getPromotionType()==6){
                        HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> commodities = ProductStockUtils.getInstance().getPromotionCommodities(item.getPromotionId() + "");
                        CategoryCommoditiesResult.ListBean.PriceNewCustomerInfo newCustomerPriceInfo = item.getNewCustomerPriceInfo();
                        if (newCustomerPriceInfo != null) {
                            int limitCommodityNum = newCustomerPriceInfo.getLimitCommodityNum();
                            // A limit of -1 means no limit. The add is blocked only when the cart
                            // already holds at least that many of the promotion's items and this
                            // item is not one of them, so raising the count of an item already in
                            // the cart is still allowed.
                            if (limitCommodityNum != -1) {
                                if (commodities.size() >= limitCommodityNum) {
                                    Set<Integer> integers = commodities.keySet();
                                    boolean match = false;
                                    for (Integer commId : integers) {
                                        // Cart keys are integers while the item id is a string, so
                                        // the key is converted before comparing.
                                        if (String.valueOf(commId).equals(listBean.getStoreCommodityId())) {
                                            match = true;
                                            break;
                                        }
                                    }
                                    if (!match) {
                                        limite = true;
                                        // The hint dialog needs a context from the add button;
                                        // with no button the add is still blocked, just without a
                                        // message.
                                        if(addShopCart!=null){
                                            showHint(addShopCart.getContext(), "新人商品只可选中" + limitCommodityNum + "份哦");
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        if (!limite) {
            // The add is sent when the newcomer check did not block it; tracking below runs either
            // way.
            DecorationClickProxy.getInstance().addShopCart(addShopCart, listBean, addNum, showHint, showType, dataChangeListener);
        }
        // The event name depends on whether the shared context is the detail screen.
        if (context.get() instanceof ProDetailsActivity) {
            HashMap<String, Object> map = MapFactory.ofObjectMap();
            map.put("商品名称", listBean.getCommodityName());
            map.put("商品ID", listBean.getCommodityId());
            BPSDK.getInstance().track(context.get(), "recommend_add-to-cart_click", map);
        } else {
            buriedDecoration("module_cart_click", listBean, module);
        }

        addDefaultAddCartClickRecordPointEvent(context.get(),listBean, module);
        return limite;
    }

    private void showHint(Context context, String msg) {
        // The three-button dialog has text only on the centre button.
        HintDialog dialog = new HintDialog(context, "温馨提示", msg, "", "", "确定");
        dialog.setCentreColor(context.getResources().getColor(R.color.color_copy));
        dialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onRightClickListener() {

            }

            @Override
            public void onLeftClickListener() {

            }

            @Override
            public void onCentreClickListener() {
                // Only the centre button closes the dialog; the side callbacks do nothing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void buriedDecoration(String event, CategoryCommoditiesResult.ListBean bean, DecorationEntity.DecorationModule model) {
        // Nothing is tracked without a module or an item, or when the shared context has been
        // collected.
        if (model == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("storeID", Constants.getStoreId());
        map.put("pageID", model.getPageId());
        map.put("sort", model.getSort());
        map.put("模块ID", model.getModuleType());
        map.put("styleID", model.getStyle());
        map.put("title", model.getTitle());
        map.put("商品名称", bean.getCommodityName());
        map.put("商品ID", bean.getCommodityId());
        if (context.get() != null) {
            BPSDK.getInstance().track(context.get(), event, map);
        }
    }


    //注册列表数据变动监听
    public void registDataChangeListener(OnDataChangeListener listener) {
        // Created on first registration. Null is ignored, but the same listener can be added twice
        // and will then be called twice.
        if (dataChangeListeners == null) {
            dataChangeListeners = new ArrayList<>();
        }
        if (listener != null) {
            dataChangeListeners.add(listener);
        }
    }

    //移除列表数据变动监听
    public void removeDataChangeListener(OnDataChangeListener listener) {
        if (dataChangeListeners != null) {
            // Removes one entry per call, so a listener added twice needs two removals.
            if (dataChangeListeners.contains(listener)) {
                dataChangeListeners.remove(listener);
            }
        }
    }

    public void onDataChange() {
        if (dataChangeListeners != null) {
            // Listeners are called in registration order over the live list, so a listener that
            // registers or removes during the callback causes a ConcurrentModificationException.
            for (OnDataChangeListener item : dataChangeListeners) {
                item.onNeedfresh();
            }
        }

    }
}
