/*
 * Renders a commodity list item's prices into a PriceTagsView and builds promotion,
 * purchase-limit, sold-count and extend tags as TextViews inside a TAGFlowLayout. On the price
 * side, dealPrice chooses the estimate-price path or dealPriceByVipType. That method sets the
 * low-stock labels and layout, returns early for pre-sale items, and otherwise passes ordinary, BJ
 * or HJ members to dealOrdinaryPrice, dealBJ or dealHJ, which style the source-price text with a
 * strike-through, an icon label or the configured visibility. dealSpikePrice does the same for
 * flash-sale prices and caches the source view so that getSourceView can hide it later. On the
 * promotion side, dealPromotion clears the group, adds extend tags, then either adds a single
 * fallback tag or a reordered list of promotion tags followed by a purchase-limit tag, and returns
 * the promotion label string. All callers share one singleton, so a value set through
 * bindType(...) stays in effect for every later dealPromotion call.
 */
package app.zalletix.center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ExtendTagEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopPriceCenter {

    /**
     * The single shared instance created by getInstance. Because mSourceView and bindType live on
     * it, values stored by one caller are seen by every other caller.
     */
    private static ShopPriceCenter shopPriceCenter;
    /**
     * The source-price TextView of the PriceTagsView most recently passed to dealSpikePrice.
     * getSourceView hides it, and it stays null until dealSpikePrice has run once.
     */
    private TextView mSourceView;
    /**
     * Promotion types whose tags dealPromotion adds only when its needExtentTag argument is true;
     * every other type ignores that flag. The list is public and mutable, so a change to it
     * affects all later calls.
     */
    public static List<Integer> canAddGroupList = new ArrayList<Integer>() {{
        add(5);
        add(6);
        add(8);
        add(10);
    }};
    /**
     * 绑定的位置
     */
    private int bindType;

    /**
     * Private so that instances come only from getInstance.
     */
    private ShopPriceCenter() {

    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, made while holding
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static ShopPriceCenter getInstance() {
        if (shopPriceCenter == null) {
            synchronized (ShopPriceCenter.class) {
                if (shopPriceCenter == null) {
                    shopPriceCenter = new ShopPriceCenter();
                }
            }
        }
        return shopPriceCenter;
    }

    /**
     * Shows "仅剩N件" only when stock is between 1 and 5 inclusive. For example, stock 3 gives
     * "仅剩3件", while stock 0, a negative stock or stock 6 hides the label.
     */
    private void showOnlyLeft(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView) {
        //仅剩标签
        if (listBean.getStock() <= 5 && listBean.getStock() > 0) {
            priceTagsView.setOnlyLeftText("仅剩" + listBean.getStock() + "件");
        } else {
            priceTagsView.hideOnlyLeft();
        }
    }

    /**
     * Uses the same 1 to 5 stock rule as showOnlyLeft but writes to the end-position label.
     * Callers use it only when the config enables that label in orientation 0.
     */
    private void showOnlyEnd(CategoryCommoditiesResult.ListBean listBean, PriceTagsView priceTagsView) {
        //仅剩标签
        if (listBean.getStock() <= 5 && listBean.getStock() > 0) {
            priceTagsView.setOnlyEndText("仅剩" + listBean.getStock() + "件");
        } else {
            priceTagsView.hideOnlyEnd();
        }

    }

    /**
     * Passes -1 as sourcePriceVisibility, so a pre-sale item ends up with its source price
     * INVISIBLE.
     */
    public void dealPrice(CategoryCommoditiesResult.ListBean model, PriceTagsView priceTagsView, PriceConfig config) {
        dealPrice(model,  priceTagsView, config, -1);
    }

    /**
     * config and the logged-in user info are read directly here, so both must be non-null. The
     * estimate path runs only when the config asks for it and the estimate price is a non-empty
     * string. A missing vip type object becomes 0, which matches no case in dealVipIcon or in the
     * switch in dealPriceByVipType.
     */
    public void dealPrice(CategoryCommoditiesResult.ListBean model, PriceTagsView priceTagsView, PriceConfig config, int sourcePriceVisibility) {
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (config.isNeedDealEstimatePrice() && model.getEstimatePrice() != null && !model.getEstimatePrice().isEmpty()) {
            //预估价的处理
            dealEstimatePrice(model, priceTagsView, config,
                    userInfo.getVipType() != null ? userInfo.getVipType().getVipType() : 0);
        } else {
            dealPriceByVipType(model, priceTagsView, config, userInfo.getVipType() != null ?
                            userInfo.getVipType().getVipType() : 0, sourcePriceVisibility);
        }
    }

    /**
     * 预估价的处理
     */
    public void dealEstimatePrice(CategoryCommoditiesResult.ListBean model, PriceTagsView priceTagsView, PriceConfig config, int vipType) {
        // The estimate price is wrapped in " ¥…" with a space on each side before setEstimatePrice
        // is called. The full-reduction tag and the vip icon are set afterwards.
        priceTagsView.getEstimatePrice().setText(" ¥" + model.getEstimatePrice() + " ");
        priceTagsView.setEstimatePrice();
        //满减标签的显示
        priceTagsView.setEstimatePriceTag(model.getFullReductionTag());
        //VIP图标的显示
        dealVipIcon(model.getFinalPrice(), model.getSourcePrice(), priceTagsView, config, vipType);
    }

    /**
     * 预估价-VIP图标的显示
     *
     * @param finalPrice    售价
     * @param sourcePrice   市场价
     * @param priceTagsView 价格控件
     * @param vipType       用户的vip等级
     */
    public void dealVipIcon(String finalPrice, String sourcePrice, PriceTagsView priceTagsView, PriceConfig mPriceConfig, int vipType) {
        // A null config is replaced with a default PriceConfig, so the icon resources come from
        // its defaults.
        if (mPriceConfig == null) {
            mPriceConfig = new PriceConfig();
        }
        // Vip type 1 always gets the first-flag icon. Types 2 and 3 show their own icon only when
        // the final and source price strings differ, and fall back to the first-flag icon when
        // they are equal. Any other value leaves the icons as they were. The comparison is made on
        // the strings, not on numeric values.
        switch (vipType) {
            case 1:
                priceTagsView.setVipIcon(true, false, false);
                break;
            case 2:
                if (!StringUtils.isEquals(finalPrice, sourcePrice)) {
                    priceTagsView.setVipIcon(false, true, false);
                    priceTagsView.getIv_bj().setImageResource(mPriceConfig.getBjVipIconRes());
                } else {
                    priceTagsView.setVipIcon(true, false, false);
                }
                break;
            case 3:
                if (!StringUtils.isEquals(finalPrice, sourcePrice)) {
                    priceTagsView.setVipIcon(false, false, true);
                    priceTagsView.getIv_hj().setImageResource(mPriceConfig.getHjVipIconRes());
                } else {
                    priceTagsView.setVipIcon(true, false, false);
                }
                break;
            default:
                break;
        }
    }

    public void dealPriceByVipType(CategoryCommoditiesResult.ListBean model,
                                   PriceTagsView priceTagsView,
                                   PriceConfig mPriceConfig,
                                   int vipType,
                                   int sourcePriceVisibility) {
        // A null config falls back to defaults so that the getters below do not fail.
        if (mPriceConfig == null) {
            mPriceConfig = new PriceConfig();
        }

        // At most one low-stock label is shown. The end label is used only when it is enabled and
        // orientation is 0, and it hides the left label. Otherwise the end label is hidden and the
        // left label follows isShowOnlyLeft.
        if (mPriceConfig.isShowOnlyEnd() && mPriceConfig.getOrientation() == 0) {
            showOnlyEnd(model,priceTagsView);
            priceTagsView.hideOnlyLeft();
        } else {
            priceTagsView.hideOnlyEnd();
            if (mPriceConfig.isShowOnlyLeft()) {
                showOnlyLeft(model, priceTagsView);
            } else {
                priceTagsView.hideOnlyLeft();
            }
        }

        // Orientation and margins are applied before the pre-sale check, so they also hold for
        // pre-sale items that return early below.
        priceTagsView.setOrientation(mPriceConfig.getOrientation());
        priceTagsView.setOriginalPriceMargin(mPriceConfig.getOriginalPriceLeftMargin(),
                mPriceConfig.getOriginalPriceTopMargin(),
                mPriceConfig.getOriginalPriceRightMargin(),
                mPriceConfig.getOriginalPriceBottomsMargin());
        // Clears any compound icon an earlier call left on the same source view; dealOrdinary, for
        // example, sets a right drawable.
        priceTagsView.getSourceText().setCompoundDrawables(null, null, null, null);

        // Pre-sale items skip all vip-based styling.
        if (checkAndDealPreSalePrice(priceTagsView, model, sourcePriceVisibility)) {
            return;
        }
        // Vip type 1 uses the promotion-aware ordinary rules, 2 uses the BJ style and 3 uses the
        // HJ style. Any other value, including the 0 that dealPrice uses for a missing vip type,
        // leaves the price text as it was.
        switch (vipType) {
            case 1:
                dealOrdinaryPrice(model, priceTagsView, mPriceConfig);
                break;
            case 2:
                dealBJ(model.getFinalPrice(), model.getSourcePrice(), priceTagsView, mPriceConfig);
                break;
            case 3:
                dealHJ(model.getFinalPrice(), model.getSourcePrice(), priceTagsView, mPriceConfig);
                break;
            default:
                break;
        }
    }

    /**
     * 处理预售价
     *
     * @return true：此商品是预售商品 false：此商品不是预售商品
     */
    public boolean checkAndDealPreSalePrice(PriceTagsView view, CategoryCommoditiesResult.ListBean listBean, int sourcePriceVisibility) {
        // Returning false for a null input lets dealPriceByVipType go on to the vip path.
        if (listBean == null || view == null) {
            return false;
        }
        CategoryCommoditiesResult.ListBean.DepositPreSalePriceMap depositPreSalePriceMap = listBean.getDepositPreSalePriceMap();
        // An item counts as pre-sale only when the map exists and its pre-sale source price is
        // non-empty.
        if (depositPreSalePriceMap == null || TextUtils.isEmpty(depositPreSalePriceMap.getDepositPreSaleSourcePrice())) {
            return false;
        }
        // The main text shows the pre-sale source price and the secondary text is hidden.
        // INVISIBLE keeps its space, and any caller value other than -1, such as View.GONE,
        // replaces that default.
        view.setVipNormal();
        TextView sourcePriceText = view.getSourceText();
        view.setText(depositPreSalePriceMap.getDepositPreSaleSourcePrice());
        if (sourcePriceVisibility != -1) {
            sourcePriceText.setVisibility(sourcePriceVisibility);
        } else {
            sourcePriceText.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * 处理限时抢购价格
     *
     * @param spikeType 1,花花价 2：划线价 其它：抢购价
     */
    public void dealSpikePrice(CategoryCommoditiesResult.ListBean model,
                               PriceTagsView priceTagsView,
                               int spikeType,
                               PriceConfig priceConfig
    ) {
        // A null config falls back to defaults.
        if (priceConfig == null) {
            priceConfig = new PriceConfig();
        }
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // The same rule as in dealPriceByVipType: the end label is used only in orientation 0 when
        // enabled; otherwise the left label follows isShowOnlyLeft.
        if (priceConfig.isShowOnlyEnd() && priceConfig.getOrientation() == 0) {
            showOnlyEnd(model, priceTagsView);
            priceTagsView.hideOnlyLeft();
        } else {
            priceTagsView.hideOnlyEnd();

            if (priceConfig.isShowOnlyLeft()) {
                showOnlyLeft(model, priceTagsView);
            } else {
                priceTagsView.hideOnlyLeft();
            }

        }

        priceTagsView.setOrientation(priceConfig.getOrientation());
        // Cached so that getSourceView can hide it later. It is made visible first because some
        // branches below set it back to INVISIBLE.
        mSourceView = priceTagsView.getSourceText();
        mSourceView.setVisibility(View.VISIBLE);

        priceTagsView.setOriginalPriceMargin(priceConfig.getOriginalPriceLeftMargin(),
                priceConfig.getOriginalPriceTopMargin(),
                priceConfig.getOriginalPriceRightMargin(),
                priceConfig.getOriginalPriceBottomsMargin());
        // Here a missing vip type defaults to 1 (ordinary), whereas dealPrice uses 0.
        int vipType = userInfo.getVipType() != null ? userInfo.getVipType().getVipType() : 1;
        mSourceView.setCompoundDrawables(null, null, null, null);
        // When the config is not a special deal, fixed sizes of 13 for the strike-through price
        // and 12 for the badge are used; TextView.setTextSize(float) reads these as sp.
        float underlineTextSize = priceConfig.isSpecialDeal() ? priceConfig.getOriginalPriceUnderlineTextSize() : 13;
        float originalPriceTextSize = priceConfig.isSpecialDeal() ? priceConfig.getOriginalPriceTextSize() : 12;
        // spikeType 2 shows the final price with a struck-through source price. spikeType 1 swaps
        // the two, putting the source price in the main text and the final price in a white badge
        // with an icon. Any other spikeType uses the ordinary or BJ rules.
        switch (vipType)
        {
            case 1:
                priceTagsView.setVipNormal();
                if(spikeType==2){//划线价
                    priceTagsView.setText(model.getFinalPrice());
                    priceTagsView.setSourceText(model.getSourcePrice());
                    mSourceView.setBackgroundResource(R.color.white);
                    mSourceView.setTextColor(Color.parseColor("#b2b2b0"));
                    // setFlags replaces every paint flag, which also clears anti-aliasing, so
                    // setAntiAlias(true) has to come after it.
                    mSourceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mSourceView.setTextSize(underlineTextSize);
                    mSourceView.getPaint().setAntiAlias(true);
                }else if(spikeType==1){//花花价
                    priceTagsView.setText(model.getSourcePrice());
                    mSourceView.setText(" ¥" + model.getFinalPrice() + " ");
                    // getDrawable returns a drawable whose bounds are already set, which
                    // setCompoundDrawables needs before it can draw the icon.
                    mSourceView.setCompoundDrawables(null, null, getDrawable(mSourceView.getContext(), priceConfig.getExpandIconRes()), null);
                    mSourceView.setBackgroundResource(R.drawable.bg_spike_price);
                    mSourceView.setTextColor(Color.parseColor("#ffffff"));
                    mSourceView.setTextSize(originalPriceTextSize);
                    // Flags of 0 remove any strike-through left on this view by an earlier bind;
                    // anti-aliasing is then restored.
                    mSourceView.getPaint().setFlags(0);
                    mSourceView.getPaint().setAntiAlias(true);
                }else{//抢购价
                    // The texts are set first, and dealOrdinaryPrice then styles the source view.
                    // On its icon-label branch it replaces this text with " ¥mapPrice ".
                    priceTagsView.setText(model.getFinalPrice());
                    mSourceView.setText(model.getSourcePrice());
                    dealOrdinaryPrice(model,priceTagsView,priceConfig);
                }
                break;
            case 2:
                // For BJ members, the strike-through and BJ icon appear only when final and source
                // prices differ. Equal prices give the normal style with the source text
                // INVISIBLE.
                if(spikeType==2){//划线价
                    priceTagsView.setText(model.getFinalPrice());
                    priceTagsView.setSourceText(model.getSourcePrice());
                    if (!StringUtils.isEquals(model.getFinalPrice(), model.getSourcePrice())) {
                        priceTagsView.setVipBJ();
                        priceTagsView.getIv_bj().setImageResource(priceConfig.getBjVipIconRes());
                        mSourceView.setBackgroundResource(R.color.white);
                        mSourceView.setTextColor(Color.parseColor("#b2b2b0"));
                        mSourceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mSourceView.setTextSize(underlineTextSize);
                        mSourceView.getPaint().setAntiAlias(true);
                    }else {
                        priceTagsView.setVipNormal();
                        mSourceView.setVisibility(View.INVISIBLE);
                    }
                }else if(spikeType==1){//花花价
                    // This is the swapped badge layout again, but the badge is styled only when
                    // the prices differ; otherwise the badge view is hidden and the main text
                    // alone remains.
                    priceTagsView.setText(model.getSourcePrice());
                    mSourceView.setText(" ¥" + model.getFinalPrice() + " ");
                    priceTagsView.setVipNormal();
                    if (!StringUtils.isEquals(model.getFinalPrice(), model.getSourcePrice())) {
                        mSourceView.setCompoundDrawables(null, null, getDrawable(mSourceView.getContext(), priceConfig.getExpandIconRes()), null);
                        mSourceView.setBackgroundResource(R.drawable.bg_spike_price);
                        mSourceView.setTextColor(Color.parseColor("#ffffff"));
                        mSourceView.setTextSize(originalPriceTextSize);
                        mSourceView.getPaint().setFlags(0);
                        mSourceView.getPaint().setAntiAlias(true);
                    }else {
                        mSourceView.setVisibility(View.INVISIBLE);
                    }
                }else{//抢购价
                    priceTagsView.setText(model.getFinalPrice());
                    // Unlike the other branches, this adds a bare "¥" prefix with no spaces before
                    // dealBJ applies its styling.
                    mSourceView.setText("¥"+model.getSourcePrice());
                    dealBJ(model.getFinalPrice(),model.getSourcePrice(),priceTagsView,priceConfig);
                }
                break;
            case 3:
                // Vip type 3 gets only the shared label, orientation and margin setup from above.
                break;
            default:
                break;
        }
    }

    /**
     * Hides, with GONE, the source view from the last dealSpikePrice call, whichever item that
     * was. It does nothing before the first such call.
     */
    public void getSourceView()
    {
        if (mSourceView != null) {
            mSourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every promotion. Scope 1 marks a limited-purchase promotion, and types 1, 3, 4, 6 or
     * 12 mark a promotion that needs judging. For example, a single promotion of type 2 with scope
     * 1 gives hasLimit true and needJudge false.
     */
    public void dealOrdinaryPrice(CategoryCommoditiesResult.ListBean
                                          model, PriceTagsView priceTagsView, PriceConfig mPriceConfig) {
        boolean needJudgePromotion = false;
        boolean hasLimitedPurchasePromotion = false;

        if (model.getPromotionSummaryInfos() != null) {

            for (int i = 0; i < model.getPromotionSummaryInfos().size(); i++) {

                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean =
                        model.getPromotionSummaryInfos().get(i);
                if (promotionSummaryInfosBean.getScope() == 1) {
                    hasLimitedPurchasePromotion = true;
                }

                if (promotionSummaryInfosBean.getPromotionType() == 1 ||
                        promotionSummaryInfosBean.getPromotionType() == 4 ||
                        promotionSummaryInfosBean.getPromotionType() == 3 ||
                        promotionSummaryInfosBean.getPromotionType() == 6 ||
                        promotionSummaryInfosBean.getPromotionType() == 12
                        ) {
                    needJudgePromotion = true;
                }
            }
        }

        // The styling is applied only when a price map exists, and the map's get_$2 value is
        // passed as mapPrice. Without a map, the source view keeps its earlier state.
        if (model.getPriceMap() != null) {
            dealOrdinary(needJudgePromotion, model.getFinalPrice(), model.getSourcePrice(),
                    model.getPriceMap().get_$2(), priceTagsView, hasLimitedPurchasePromotion, mPriceConfig);
        }
    }


    /**
     * 处理会员划线价及图标显示
     * finalPrice 售价
     * sourcePrice  市场价
     */
    public void dealHJ(
            String finalPrice,
            String sourcePrice,
            PriceTagsView priceTagsView,
            PriceConfig mPriceConfig
    ) {
        // Differing prices make the source text visible with the HJ icon and a struck-through grey
        // style taken from the config. Equal prices give the normal style with the configured
        // single-price visibility. Color.parseColor throws IllegalArgumentException if the
        // configured colour string cannot be parsed.
        if (mPriceConfig == null) {
            mPriceConfig = new PriceConfig();
        }
        if (!StringUtils.isEquals(finalPrice, sourcePrice)) {
            priceTagsView.getSourceText().setVisibility(View.VISIBLE);
            priceTagsView.setVipHJ();
            priceTagsView.getIv_hj().setImageResource(mPriceConfig.getHjVipIconRes());

            priceTagsView.getSourceText().setBackgroundResource(R.color.white);
            priceTagsView.getSourceText().setTextColor(Color.parseColor(mPriceConfig.getOriginalPriceUnderlineTextColor()));
            priceTagsView.getSourceText().setTextSize(mPriceConfig.getOriginalPriceUnderlineTextSize());
            priceTagsView.getSourceText().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTagsView.getSourceText().getPaint().setAntiAlias(true);
        } else {
            priceTagsView.setVipNormal();
            priceTagsView.getSourceText().setVisibility(mPriceConfig.getSinglePriceBottomVisibility());
        }
    }

    /**
     * 处理会员划线价及图标显示
     * finalPrice 售价
     * sourcePrice  市场价
     */
    public void dealBJ(
            String finalPrice,
            String sourcePrice,
            PriceTagsView priceTagsView,
            PriceConfig mPriceConfig
    ) {
        // A null config falls back to defaults.
        if (mPriceConfig == null) {
            mPriceConfig = new PriceConfig();
        }
        TextView originalTextView = priceTagsView.getSourceText();
        // This mirrors dealHJ but uses the BJ icon: differing price strings give a strike-through,
        // and equal ones use the configured visibility.
        if (!StringUtils.isEquals(finalPrice, sourcePrice)) {
            originalTextView.setVisibility(View.VISIBLE);
            priceTagsView.setVipBJ();
            priceTagsView.getIv_bj().setImageResource(mPriceConfig.getBjVipIconRes());

            originalTextView.setBackgroundResource(R.color.white);
            originalTextView.setTextColor(Color.parseColor(mPriceConfig.getOriginalPriceUnderlineTextColor()));
            originalTextView.setTextSize(mPriceConfig.getOriginalPriceUnderlineTextSize());
            originalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            originalTextView.getPaint().setAntiAlias(true);
        } else {
            priceTagsView.setVipNormal();
            originalTextView.setVisibility(mPriceConfig.getSinglePriceBottomVisibility());
        }
    }

    /**
     * @param needJudgePromotion 是否有分摊优惠
     * @param finalPrice         售价
     * @param sourcePrice        市场价
     */
    public void dealOrdinary(boolean needJudgePromotion,
                             String finalPrice,
                             String sourcePrice,
                             String mapPrice,
                             PriceTagsView priceTagsView,
                             boolean hasLimit,
                             PriceConfig mPriceConfig
    ) {
        // A null config falls back to defaults.
        if (mPriceConfig == null) {
            mPriceConfig = new PriceConfig();
        }
        TextView originalTextView = priceTagsView.getSourceText();
        // 促销优先
        if (needJudgePromotion) {
            if (StringUtils.isEquals(finalPrice, sourcePrice)) {
                //两个价格相等时按配置显示
                originalTextView.setVisibility(mPriceConfig.getSinglePriceBottomVisibility());
            } else {
                //显示灰色的部分
                originalTextView.setVisibility(View.VISIBLE);
                originalTextView.setBackgroundResource(R.color.white);
                // Removes the right icon that the no-promotion branch may have left on this view.
                originalTextView.setCompoundDrawables(null, null, null, null);
                originalTextView.setTextColor(Color.parseColor(mPriceConfig.getOriginalPriceUnderlineTextColor()));
                originalTextView.setTextSize(mPriceConfig.getOriginalPriceUnderlineTextSize());
                originalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalTextView.getPaint().setAntiAlias(true);
            }
        } else {
            //无分摊优惠，价格相等时按配置显示
            if (!StringUtils.isEquals(finalPrice, mapPrice)) {
                // For example, with final "99", mapPrice "89" and no limited purchase, the label
                // reads " ¥89 " followed by an icon. With a limited purchase, the source text is
                // struck through instead.
                if (hasLimit) {
                    originalTextView.setVisibility(View.VISIBLE);
                    priceTagsView.setVipBJ();
                    originalTextView.setBackgroundResource(R.color.white);
                    originalTextView.setCompoundDrawables(null, null, null, null);
                    originalTextView.setTextColor(Color.parseColor(mPriceConfig.getOriginalPriceUnderlineTextColor()));
                    originalTextView.setTextSize(mPriceConfig.getOriginalPriceUnderlineTextSize());
                    originalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    originalTextView.getPaint().setAntiAlias(true);
                } else {
                    originalTextView.setVisibility(View.VISIBLE);
                    originalTextView.setText(" ¥" + mapPrice + " ");
                    // Font padding and text size are set before measuring so that the measured
                    // height matches the final text. The icon is then drawn as a square of that
                    // height.
                    originalTextView.setIncludeFontPadding(false);
                    originalTextView.setTextSize(mPriceConfig.getOriginalPriceTextSize());
                    int heightPx = getMeasureHeight(originalTextView);
                    Drawable rightDrawable = getDrawable(priceTagsView.getSourceText().getContext(), mPriceConfig.getNormalIconRes());
                    rightDrawable.setBounds(0, 0, heightPx, heightPx);
                    originalTextView.setCompoundDrawables(null, null, rightDrawable, null);
                    originalTextView.setBackgroundResource(R.drawable.bg_rd_main_main_5d);
                    originalTextView.setTextColor(Color.parseColor(mPriceConfig.getOriginalPriceTextColor()));
                    // Flags of 0 remove any strike-through and are followed by restoring
                    // anti-aliasing.
                    originalTextView.getPaint().setFlags(0);
                    originalTextView.getPaint().setAntiAlias(true);
                }
            } else {
                originalTextView.setVisibility(mPriceConfig.getSinglePriceBottomVisibility());
            }
        }
        // Every branch ends with the normal vip style, applied last.
        priceTagsView.setVipNormal();
    }

    /**
     * 获取Drawable对象，已经设置好Bounds
     */
    public Drawable getDrawable(Context context, int iconRes) {
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id. The bounds
        // are set to the drawable's minimum size so that setCompoundDrawables will draw it.
        Drawable drawable = context.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public int getMeasureHeight(View view) {
        // Measuring with UNSPECIFIED on both axes gives the view's natural size, without any
        // parent limits or layout pass. It also overwrites the view's measured size until the next
        // layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    /**
     * 优惠部分的显示
     */
    public String dealPromotion(Context context,
                                CategoryCommoditiesResult.ListBean displayBean,
                                TAGFlowLayout promotionTagsViewGroup,
                                boolean needExtentTag,
                                boolean showPurchase,
                                boolean isSingleLine,
                                int maxChildCount,
                                PromotionTextConfig config) {
        // A null context returns an empty tag and leaves the views untouched.
        if (context == null) {
            return "";
        }
        if (config == null) {
            config = new PromotionTextConfig();
        }
        boolean canAddCharge = true;
        String promotionTag = "";
        // With no group, no views are built and canAddCharge stays true, but the returned tag is
        // still computed from the promotions.
        if (promotionTagsViewGroup != null) {
            promotionTagsViewGroup.removeAllViews();
            promotionTagsViewGroup.setSingleLine(isSingleLine);
            //配置标签
            canAddCharge = addExtendTags(displayBean.getExtendTags(), promotionTagsViewGroup);
        }
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = displayBean.getPromotionSummaryInfos();
        // The first fallback applies when there are no promotions and no extend tags but the item
        // has a purchase limit above 0: only a "限购N件" tag is shown. Paddings are applied only when
        // the config supplies at least four values.
        if (ListUtils.isEmpty(promotionSummaryInfos) && ListUtils.isEmpty(displayBean.getExtendTags())
                && promotionTagsViewGroup != null && displayBean.getCommodityLimitBuyNum() > 0) {
            //如果一个标签都没有,直接添加一个限购标签
            TextView tv = new TextView(context);
            tv.setTextSize(config.getPurchaseTextSize());
            int[] purchasePadding = config.getPurchasePaddings();
            if (purchasePadding.length >= 4) {
                tv.setPadding(purchasePadding[0], purchasePadding[1], purchasePadding[2], purchasePadding[3]);
            }
            tv.setTextColor(context.getResources().getColor(config.getPurchaseTextColor()));
            MarginLayoutParams lp = createTextLayoutParams(config.getMargins());
            dealNoPromotionPurchase(displayBean.getCommodityLimitBuyNum(), tv);
            promotionTagsViewGroup.addView(tv, lp);
            return "";
        }
        //附近x人买过
        if (ListUtils.isEmpty(promotionSummaryInfos) && ListUtils.isEmpty(displayBean.getExtendTags()) && promotionTagsViewGroup != null && config.isShowNearlyBuy()) {
            addNearlyBuy(context, promotionTagsViewGroup, config, displayBean);
            return "";
        }
        // When there are two or more promotions, the first type 4 promotion is taken out, the rest
        // are sorted by ascending type, and the type 4 promotion is put back at the front. For
        // example, types [7,4,1,4] become [7,1,4], then [1,4,7], then [4,1,4,7]. Only the first
        // type 4 is moved.
        if (promotionSummaryInfos != null && promotionSummaryInfos.size() > 1) {
            int dPromotionIndex = -1;
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean dPromotionBean = null;
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                if (promotionSummaryInfos.get(i).getPromotionType() == 4) {
                    dPromotionIndex = i;
                    dPromotionBean = promotionSummaryInfos.get(i);
                    break;
                }
            }
            if (dPromotionIndex != -1) {
                promotionSummaryInfos.remove(dPromotionIndex);
            }
            Collections.sort(promotionSummaryInfos, (o1, o2) -> o1.getPromotionType() - o2.getPromotionType());
            if (dPromotionIndex != -1 && dPromotionBean != null) {
                promotionSummaryInfos.add(0, dPromotionBean);
            }
        }
        // charge is the index of the promotion whose limit feeds the purchase tag. It stays 0 when
        // no case below sets it.
        int charge = 0;
        for (int i = 0; promotionSummaryInfos != null && i < promotionSummaryInfos.size(); i++) {
            int promotionType = promotionSummaryInfos.get(i).getPromotionType();
            MarginLayoutParams lp = createTextLayoutParams(config.getMargins());
            TextView tv = null;
            switch (promotionType) {
                case 1: {
                    //折扣信息
                    String discount = promotionSummaryInfos.get(i).getCornerLabel();
                    if (!TextUtils.isEmpty(discount) && !discount.contains("10")) {
                        tv = new TextView(context);
                        if (!discount.endsWith("折")) {
                            discount += "折";
                        }
                        tv.setText(discount);
                    }
                    charge = i;
                }
                break;
                case 4:
                    charge = i;
                    tv = new TextView(context);
                    // The corner label becomes the returned tag. A view is kept only for status 1,
                    // and it shows "即将开始".
                    promotionTag = promotionSummaryInfos.get(i).getCornerLabel();
                    if (promotionSummaryInfos.get(i).getStatus() == 1) {
                        tv.setText("即将开始");
                        charge = i;
                    } else {
                        charge = i;
                        tv = null;
                    }
                    break;
                case 7:
                case 10:
                    tv = null;
                    // The tag text is shown when it is non-empty, and only type 10 also makes it
                    // the returned tag. Neither type changes charge.
                    String tag = promotionSummaryInfos.get(i).getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        tv = new TextView(context);
                        tv.setText(tag);
                        if (promotionType == 10) {
                            promotionTag = tv.getText().toString();
                        }
                    }
                    break;
                case 8:
                    //多人团
                    CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.GroupBuyInfoBean groupBuyInfo = promotionSummaryInfos.get(i).getGroupBuyInfo();
                    if (groupBuyInfo != null) {
                        tv = new TextView(context);
                        // Shows the group size as "N人拼", for example "3人拼", and makes that text
                        // the returned tag. A null group info gives no view.
                        tv.setText(groupBuyInfo.getGroupBuyNumber() + "人拼");
                        promotionTag = tv.getText().toString();
                        charge = i;
                    } else {
                        tv = null;
                    }
                    break;
                default:
                    // 2、3、9、11 只显示标签，不作为限购和返回的标签
                    boolean tagOnly = promotionType == 2 || promotionType == 3 || promotionType == 9 || promotionType == 11;
                    if (!tagOnly) {
                        charge = i;
                    }
                    if (!StringUtils.isEmpty(promotionSummaryInfos.get(i).getTag())) {
                        tv = new TextView(context);
                        tv.setText(promotionSummaryInfos.get(i).getTag());
                        if (!tagOnly) {
                            promotionTag = tv.getText().toString();
                        }
                    } else {
                        tv = null;
                    }
                    if (promotionType == 14 || promotionType == 15) {
                        promotionTag = "";
                    }
                    if (promotionType == 15) {
                        tv = null;
                    }
                    break;
            }

            //这些类型的标签由needExtentTag决定是否添加
            boolean canAddGroup = true;
            // Types in canAddGroupList depend on needExtentTag; all other types are always
            // allowed.
            if (canAddGroupList.contains(promotionType)) {
                canAddGroup = needExtentTag;
            }
            if (tv != null && promotionTagsViewGroup != null && canAddGroup && canAddCharge) {
                // A maxChildCount of -1 means no limit. For example, with a limit of 3 and three
                // children already present, the tag is skipped.
                if (maxChildCount == -1 || promotionTagsViewGroup.getChildCount() < maxChildCount) {
                    // Only type 4 is drawn without a frame. The flag is written to the caller's
                    // config on every added tag and keeps its last value after the call.
                    config.setHasFrame(promotionType != 4);
                    createPromotionText(context, tv, config);
                    promotionTagsViewGroup.addView(tv, lp);
                    // With bindType 5, a free-shipping tag is added right after a type 2, 3 or 11
                    // tag when the shipping info is free and has a non-empty tag. This extra tag
                    // is added without its own maxChildCount check.
                    boolean asShipping = bindType == 5;
                    if ((promotionType == 3 || promotionType == 2 || promotionType == 11) && asShipping) {
                        CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean.ShippingInfoBean shippingInfo = promotionSummaryInfos.get(i).getShippingInfo();
                        if (shippingInfo != null) {
                            if (shippingInfo.isFree()) {
                                if (!TextUtils.isEmpty(shippingInfo.getTag())) {
                                    TextView shippingTv = new TextView(context);
                                    shippingTv.setText(shippingInfo.getTag());
                                    createPromotionText(context, shippingTv, config);
                                    promotionTagsViewGroup.addView(shippingTv, lp);
                                }
                            }
                        }
                    }
                }

            }
        }
        // The purchase tag needs showPurchase and at least one promotion, and uses the limit of
        // the promotion at index charge. A false return from dealPurchase (limit of 0 or less)
        // stops the add. Type 12 returns true but the view is GONE, so it is added hidden.
        if (showPurchase) {
            MarginLayoutParams purchaseP = createTextLayoutParams(config.getMargins());
            TextView tv = new TextView(context);
            tv.setTextSize(config.getPurchaseTextSize());
            boolean needAdd = true;
            if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                needAdd = dealPurchase(promotionSummaryInfos.get(charge).getLimitBuyNum(),
                        promotionSummaryInfos.get(charge).getPromotionType(),
                        promotionSummaryInfos.get(charge).isOverLimitAvailable(), tv);
                int[] purchasePadding = config.getPurchasePaddings();
                if (purchasePadding.length >= 4) {
                    tv.setPadding(purchasePadding[0], purchasePadding[1], purchasePadding[2], purchasePadding[3]);
                }
                tv.setTextColor(context.getResources().getColor(config.getPurchaseTextColor()));
                if (promotionTagsViewGroup != null && (maxChildCount == -1 || promotionTagsViewGroup.getChildCount() < maxChildCount) && needAdd) {
                    promotionTagsViewGroup.addView(tv, purchaseP);
                }
            }
        }
        // The result is the last label that was set, in list order, by types 4, 8, 10 or a
        // non-tag-only default type. It is "" when no promotion set one.
        return promotionTag;
    }

    private void addNearlyBuy(Context context, TAGFlowLayout promotionTagsViewGroup, PromotionTextConfig config, CategoryCommoditiesResult.ListBean listBean) {
        String soldNum = listBean.getSoldNum();
        if (!TextUtils.isEmpty(soldNum)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric count. From 10000 to
            // 99999 the count is divided by 10000, rounded half-up to two places, so 12345 gives
            // "附近1.23万人买过". From 1000 to 9999 it is shown as is, and below 1000 no tag is added.
            int num = Integer.parseInt(soldNum);
            MarginLayoutParams lp;
            String nearlyBuyStr = "";
            if (num >= 100000) {
                nearlyBuyStr = String.format("附近%s人买过", Utils.dealSaleNum(num, 2000000));
            } else if (num >= 10000) {
                nearlyBuyStr = "附近" + new BigDecimal(num).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toString() + "万人买过";
            } else if (num >= 1000) {
                nearlyBuyStr = "附近" + num + "人买过";
            }
            if (!TextUtils.isEmpty(nearlyBuyStr)) {
                TextView nearlyNum = new TextView(context);
                nearlyNum.getPaint().setFakeBoldText(true);
                nearlyNum.setText(nearlyBuyStr);
                nearlyNum.setTextSize(config.getNearlyBuyTextSize());
                nearlyNum.setTextColor(context.getResources().getColor(config.getNearlyBuyTextColor()));
                nearlyNum.setBackgroundResource(R.drawable.bg_nearly_buy);
                int[] nearlyBuyPaddings = config.getNearlyBuyPaddings();
                // The config must supply at least four padding values here, because they are
                // indexed without a length check.
                nearlyNum.setPadding(nearlyBuyPaddings[0], nearlyBuyPaddings[1], nearlyBuyPaddings[2], nearlyBuyPaddings[3]);
                // The sold-count tag uses zero margins instead of the config margins.
                lp = createTextLayoutParams(
                        0,
                        0,
                        0,
                        0);
                promotionTagsViewGroup.addView(nearlyNum, lp);
            }
        }
    }

    /**
     * 添加配额外的标签
     *
     * @return 没有额外标签时返回true
     */
    private boolean addExtendTags(List<ExtendTagEntity> extendTags, TAGFlowLayout promotionTagsViewGroup) {
        // Returns true only when the list is null or empty. A single extend tag makes the result
        // false.
        boolean canHaveOtherTag = false;
        if (!ListUtils.isEmpty(extendTags)) {
            Context context = promotionTagsViewGroup.getContext();
            MarginLayoutParams lp;
            int paddingHV = Decoration.getDistance(R.dimen.dp_1);
            int paddingLR = Decoration.getDistance(R.dimen.dp_4);
            for (int i = 0; i < extendTags.size(); i++) {
                ExtendTagEntity tagEntity = extendTags.get(i);
                TextView tv = new TextView(context);
                // bindType 2 forces the whole group onto a single line, overriding the
                // isSingleLine passed to dealPromotion. It also limits each tag to one line, half
                // the group's current width and four ems, ending with an ellipsis.
                if (bindType == 2) {
                    tv.setMaxLines(1);//单行显示
                    promotionTagsViewGroup.setSingleLine(true);//超出了就显示不往下面换行
                    tv.setMaxWidth(promotionTagsViewGroup.getWidth() / 2);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setMaxEms(4);//最多四个字,后面显示省略号
                }
                tv.setPadding(paddingLR, paddingHV, paddingLR, paddingHV);
                tv.setText(tagEntity.getValue());
                tv.setTextSize(13);
                GradientDrawable drawable = new GradientDrawable();//创建drawable
                // Background and text colours come from the entity's strings; Color.parseColor
                // throws IllegalArgumentException when one cannot be parsed.
                drawable.setColor(Color.parseColor(tagEntity.getBgcolor()));
                drawable.setCornerRadius(Decoration.getDistance(R.dimen.dp_3));
                tv.setBackground(drawable);
                tv.setTextColor(Color.parseColor(tagEntity.getTxtcolor()));
                // Only the left margin (paddingLR) and the top margin (5 px) are given; the right
                // and bottom margins stay 0.
                lp = createTextLayoutParams(
                        paddingLR,
                        5);
                promotionTagsViewGroup.addView(tv, lp);
            }
        } else {
            canHaveOtherTag = true;
        }
        return canHaveOtherTag;
    }

    /**
     * 处理限购信息
     */
    public boolean dealPurchase(int limitBuyNum, int promoType, boolean canExceedMaxLimit, TextView purchaseView) {
        // Returns whether the tag should be added. With a limit above 0, types 1, 4, 5 and 6 read
        // "限N件优惠" when over-limit purchase is allowed and "限购N件" otherwise, and type 8 reads
        // "限拼N件" in the second case. For example, limit 2 on type 8 without over-limit gives
        // "限拼2件".
        if (purchaseView == null) {
            return false;
        }
        if (limitBuyNum > 0) {
            purchaseView.setVisibility(View.VISIBLE);
            switch (promoType) {
                case 1:
                case 4:
                case 6:
                case 5:
                    purchaseView.setText(canExceedMaxLimit ? "限" + limitBuyNum + "件优惠" : "限购" + limitBuyNum + "件");
                    break;
                case 8:
                    purchaseView.setText(canExceedMaxLimit ? "限" + limitBuyNum + "件优惠" : "限拼" + limitBuyNum + "件");
                    break;
                case 12:
                    // Type 12 hides the view but still returns true below.
                    purchaseView.setVisibility(View.GONE);
                    break;
                default:
                    purchaseView.setText("限购" + limitBuyNum + "件");
                    break;
            }
            return true;
        } else {
            purchaseView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 处理是否有限购标签显示
     */
    public boolean dealNoPromotionPurchase(int limitBuyNum, TextView purchaseView) {
        // Returns false and hides the view when the limit is 0 or less; otherwise it shows "限购N件".
        if (purchaseView == null) {
            return false;
        }
        if (limitBuyNum > 0) {
            purchaseView.setVisibility(View.VISIBLE);
            purchaseView.setText("限购" + limitBuyNum + "件");
            return true;
        } else {
            purchaseView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Values are taken in the order left, top, right, bottom, and missing ones stay 0. An int[]
     * from the config can be passed directly as the varargs array.
     */
    private MarginLayoutParams createTextLayoutParams(int... margin) {
        MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        if (margin.length > 0) {
            lp.leftMargin = margin[0];
        }
        if (margin.length > 1) {
            lp.topMargin = margin[1];
        }
        if (margin.length > 2) {
            lp.rightMargin = margin[2];
        }
        if (margin.length > 3) {
            lp.bottomMargin = margin[3];
        }
        return lp;
    }

    /**
     * 配置标签
     */
    public void createPromotionText(Context context, TextView tv, PromotionTextConfig config) {
        // A null config leaves the TextView as it is.
        if (config == null) {
            return;
        }
        tv.setTextColor(context.getResources().getColor(config.getContentTextColor()));
        if (config.getMaxEms() > 0) {
            tv.setMaxEms(config.getMaxEms());
        }
        tv.setMaxLines(config.getMaxLines());
        int[] paddings = config.getPaddings();
        if (paddings.length >= 4) {
            // Without a frame, left and right padding are set to 0 while top and bottom are kept;
            // this requires at least four padding values.
            tv.setPadding(config.isHasFrame() ? paddings[0] : 0, paddings[1], config.isHasFrame() ? paddings[2] : 0, paddings[3]);
        }
        tv.setEllipsize(config.getTruncateAt());
        tv.setTextSize(config.getContentTextSize());
        if (config.isHasFrame()) {
            tv.setBackground(context.getResources().getDrawable(
                    config.getFrameRes()
            ));
        }
    }

    /**
     * A fluent setter: getInstance().bindType(5).dealPromotion(...) turns on shipping tags. The
     * value is stored on the shared singleton and stays in effect for every later call until it is
     * set again.
     */
    public ShopPriceCenter bindType(int bindType) {
        this.bindType = bindType;
        return this;
    }

}
