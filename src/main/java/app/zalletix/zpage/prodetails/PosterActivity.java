/*
 * Builds a shareable poster for one commodity and saves it as an image. The caller's commodity,
 * boost flag, boost number and boost detail reach the screen through static fields set in start().
 * initView reads them and picks one of two layouts. One is a coupon card, used when boost mode has
 * a coupon. The other is a commodity poster with price rows, promotion tags and a row of
 * selectable thumbnails whose chosen pictures fill a six-column grid. The save button asks for
 * storage write access, and ShotPermissionListener then calls shot(), which captures the
 * saveLayout view, stores it, reports success and closes the screen.
 */
package app.zalletix.zpage.prodetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.CouponUtil;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.ScreenShotCenter;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.Utils;
import app.zalletix.common.OtherPlatformEventRecordManager;
import app.zalletix.common.ReportEventType;
import app.zalletix.common.TrackParamsHelp;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.PromotionTextConfig;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PosterBean;
import app.zalletix.entity.resulte.PriceConfig;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.prodetails.adapter.PosterAdapter;
import app.zalletix.zpage.prodetails.widget.SortComparator;
import app.zalletix.zpage.prodetails.widget.TopImgLayout;
import app.zalletix.zpage.zhuli.presenter.SupportActiveRequest;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpanUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PosterActivity extends BaseActivity {
    @BindView(R.id.commodityName)
    DecorationTextView commodityName;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.horContainer)
    HorizontalScrollView horContainer;
    @BindView(R.id.ll_hor_container)
    LinearLayout ll_hor_container;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.commodityTag)
    TAGFlowLayout commodityTag;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_vip_price)
    LinearLayout ll_vip_price;
    @BindView(R.id.tv_origin_price)
    TextView tv_origin_price;
    @BindView(R.id.tv_nowprice)
    TextView tv_nowprice;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_assist)
    TextView tv_assist;
    @BindView(R.id.ll_assist)
    LinearLayout ll_assist;

    /**
     * These static fields carry start()'s arguments into the new instance instead of Intent
     * extras. They therefore stay set after this screen closes, and a later start() call
     * overwrites them for any instance still open.
     */
    private static boolean mIsNeedShowBoots;
    private static BoostCommDetailEntity mBoostCommDetailEntity;
    private static String mPromotionBoostNo;
    @BindView(R.id.couponImgContainer)
    ConstraintLayout couponImgContainer;

    @BindView(R.id.tv_price_title)
    TextView tv_price_title;
    @BindView(R.id.couponMoney)
    TextView couponMoney;
    @BindView(R.id.couponRule)
    TextView couponRule;
    @BindView(R.id.couponDate)
    TextView couponDate;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.coupon_money_container)
    LinearLayout coupon_money_container;

    @BindView(R.id.saveLayout)
    LinearLayout shotView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * When this is null, initView closes the screen at once. shot() also reads it for the
     * commodity id it reports.
     */
    private static CategoryCommoditiesResult.ListBean mListBean;
    /**
     * Holds one flag per thumbnail, in the same order as the children of ll_hor_container. The
     * click handlers and notifyAdapter index both by the same position, so the two must grow
     * together.
     */
    private List<Boolean> selectedList = new ArrayList<>();
    /**
     * Holds the URLs the grid shows and is the list given to PosterAdapter. It is cleared and
     * refilled in place rather than replaced.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Scratch list, rebuilt on each notifyAdapter call to sort the thumbnails before the selected
     * URLs are copied out.
     */
    private List<PosterBean> pList = new ArrayList<>();
    private PosterAdapter posterAdapter;
    private RequestOptions requestOptions;

    /**
     * Stores the arguments in the static fields before starting the activity, so they are in place
     * when its lifecycle methods read them. isNeedShowBoots is unboxed into a boolean, so passing
     * null throws a NullPointerException.
     */
    public static void start(Context context, Boolean isNeedShowBoots, String promotionBoostNo, CategoryCommoditiesResult.ListBean listBean, BoostCommDetailEntity boostCommDetailEntity) {
        Intent intent = new Intent(context, PosterActivity.class);
        mListBean = listBean;
        mIsNeedShowBoots = isNeedShowBoots;
        mPromotionBoostNo = promotionBoostNo;
        mBoostCommDetailEntity = boostCommDetailEntity;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the default title layout to the base class's overloaded
        // onCreate.
        onCreate(savedInstanceState, R.layout.activity_poster, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        // The QR request runs only in boost mode with a non-empty boost number. The returned URL
        // goes into the same qrCode view that setData may already have filled from the share QR
        // URL.
        if (mIsNeedShowBoots && !StringUtils.isEmpty(mPromotionBoostNo)) {
            new SupportActiveRequest().getSupportCommodityQrCode(mPromotionBoostNo, new BaseObserver<String>() {
                @Override
                public void onNext(String url) {
                    // An empty URL leaves whatever QR code is already shown.
                    if (qrCode != null && !TextUtils.isEmpty(url)) {
                        Decoration.dealPic(PosterActivity.this, url, qrCode, 0, 0, null, null);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("海报分享");
        // Without a commodity there is nothing to draw, so the screen closes before any listener
        // or view is set up.
        if (mListBean == null) {
            finishAnimation();
            return;
        }
        // Both modes save the poster area. Only the click is tracked here. The capture runs from
        // ShotPermissionListener once write access is granted.
        save.setOnClickListener(v -> {
            PermissionUtils.INSTANCE.requestPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, false, new ShotPermissionListener(PosterActivity.this));

            BPSDK.getInstance().track(this, "poster_save_click");
        });

        // Coupon mode hides the thumbnail strip, tags and price rows and shows the coupon card
        // instead. In this mode no adapter is set here, as it has no images to list.
        if (mIsNeedShowBoots && mListBean.getBoostCouponEntity() != null) {
            horContainer.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            couponImgContainer.setVisibility(View.VISIBLE);
            commodityTag.setVisibility(View.GONE);
            tv_price_title.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);
            coupon_money_container.setVisibility(View.VISIBLE);
            setBoostCouponData(mListBean);
        } else {
            setData(mListBean);
            posterAdapter = new PosterAdapter(imgList);
            commodityName.setMaxLines(2)
                    .setTextSize(15,10)
                    .setTextColor(R.color.tv_color_black,R.color.white)
                    .boldContent()
                    .create();
            PriceConfig priceConfig = new PriceConfig() ;
            priceConfig.setOrientation(LinearLayout.HORIZONTAL);
            priceConfig.setPriceSize(new int[]{22,30,22});
            priceConfig.setOriginalPriceUnderlineTextSize(15);
            PromotionTextConfig promotionTextConfig = new PromotionTextConfig();
            promotionTextConfig.setContentTextSize(12);
            // Sets the promotion content text size to 12 through CommodityDealProxy's default
            // instance. This happens after setData has already called dealPromotion on it.
            CommodityDealProxy.getDefault().settingPromotionText(promotionTextConfig);
            // Six columns let a row hold one, two, three or six cells evenly.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(this,6,GridLayoutManager.VERTICAL,false);

            recycler.setLayoutManager(gridLayoutManager);
            recycler.setAdapter(posterAdapter);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (imgList.size() == 1) {
                        return 6;
                    }
                    int count = imgList.size() - 1;
                    int result;
                    if (count <= 3) {
                        if (position == 0) {
                            result = 6;
                        } else {
                            result = 6 / count;
                        }
                    } else {
                        if (position == 0) {
                            result = 6;
                        } else if (count % 2 == 0) {
                            result = 6 / (count / 2);
                        } else {
                            if (position == 1) {
                                result = 6;
                            } else {
                                result = 6 / ((count - 1) / 2);
                            }
                        }
                    }
                    return result;
                }
            });
            // When there are no pictures, a new list is used so the commodity URL can still be
            // added.
            List<String> commodityPicUrls = mListBean.getCommodityPicUrls();
            if (ListUtils.isEmpty(commodityPicUrls)) {
                commodityPicUrls = new ArrayList<>();
            }
            // The commodity URL goes in at index 1, after the first picture, so the first picture
            // stays the default selection. With no pictures it becomes the only entry.
            if (commodityPicUrls.size() > 0) {
                commodityPicUrls.add(1, mListBean.getCommodityUrl());
            } else {
                commodityPicUrls.add(mListBean.getCommodityUrl());
            }
            if (commodityPicUrls.size() == 0) {
                return;
            }
            // Only the first picture starts selected, matching selectedList below, so the grid
            // first shows one full-width image.
            imgList.add(commodityPicUrls.get(0));

            for (int i = 0; i < commodityPicUrls.size(); i++) {
                TopImgLayout topImgLayout = new TopImgLayout(this);
                topImgLayout.setData(commodityPicUrls.get(i));
                // Thumbnail 0 starts selected with corner number 1; the rest start unselected.
                topImgLayout.setIsSelect(i == 0, 1);
                selectedList.add(i == 0);
                // The loop index is copied into an effectively final local so the click lambda can
                // capture it.
                int imageIndex = i;
                topImgLayout.setOnClickListener(v -> {
                    // Tapping a selected thumbnail deselects it, unless it is the only one
                    // selected.
                    if (selectedList.get(imageIndex)) {
                        if (getSelectedCount() <= 1) {
                            ToastCenter.init().showCenter("至少选择一张图片");
                        } else {
                            // Corner numbers record selection order 1..n. getSelectedCount() here
                            // still counts the tapped thumbnail, because selectedList is updated
                            // only after renumbering. So a tappedIndex equal to that count means
                            // the highest number was removed and nothing shifts. Example: with
                            // numbers 1, 2, 3 and number 2 tapped, the thumbnail numbered 3
                            // becomes 2.
                            int tappedIndex = topImgLayout.getCornerIndex();
                            topImgLayout.setIsSelect(false, 0);
                            if (tappedIndex != getSelectedCount()) {
                                // Child j and selectedList entry j refer to the same thumbnail,
                                // because both were filled in the same loop.
                                for (int j = 0; j < ll_hor_container.getChildCount(); j++) {
                                    TopImgLayout child = (TopImgLayout) ll_hor_container.getChildAt(j);
                                    if (selectedList.get(j) && child.getCornerIndex() > tappedIndex) {
                                        child.setIsSelect(true, child.getCornerIndex() - 1);
                                    }
                                }
                            }
                            selectedList.set(imageIndex, false);
                            notifyAdapter();
                        }
                    } else {
                        // A newly selected thumbnail gets the next number, counted before its own
                        // flag is set. For example, with two already selected it gets 3.
                        topImgLayout.setIsSelect(true, getSelectedCount() + 1);
                        selectedList.set(imageIndex, true);
                        notifyAdapter();
                    }
                });
                ll_hor_container.addView(topImgLayout);
            }
        }
    }

    /**
     * Rebuilds the grid's URL list from the thumbnail row. Each child's corner number, selected
     * state and URL go into pList, SortComparator orders them, and only selected entries are
     * copied into imgList. It reads each child's own isSelected() state rather than selectedList.
     */
    private void notifyAdapter() {
        pList.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            // The loop runs to selectedList.size(), relying on it matching the number of children
            // in the row.
            TopImgLayout child_1 = (TopImgLayout) ll_hor_container.getChildAt(i);
            pList.add(new PosterBean(child_1.getCornerIndex(), child_1.isSelected(), child_1.getUrl()));
        }
        Collections.sort(pList, new SortComparator(true));
        imgList.clear();
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i).isSelected()) {
                imgList.add(pList.get(i).getUrl());
            }
        }
        posterAdapter.notifyDataSetChanged();
    }

    /**
     * 设置优惠券促销
     */
    public void setBoostCouponData(CategoryCommoditiesResult.ListBean bean) {
        BoostCouponEntity couponEntity = bean.getBoostCouponEntity();
        String couponName = couponEntity.getCouponName();
        // An empty name falls back to a phrase for all items or for specified items, chosen by
        // scope type, where 0 gives the all-items phrase.
        if (TextUtils.isEmpty(couponName)) {
            if (couponEntity.getCommodityScopeType() == 0) {
                couponName = "购买全部商品可用";
            } else {
                couponName ="购买指定商品可用";
            }
        }
        commodityName.setMaxLines(2)
                .setTextColor(R.color.tv_color_black,R.color.white)
                .boldContent()
                .setTagBg(CouponUtil.getTagBgStyleBySendTypeId(this,couponEntity.getType(),couponEntity.getCouponSendTypeId()))
                .setTextSize(15,11)
                .setCustomerPadding(R.dimen.dp_2,R.dimen.dp_1)
                .setContent(CouponUtil.getTagContentBySendTypeId(couponEntity.getType(),couponEntity.getCouponSendTypeId()),couponName);

        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfosBeans = bean.getPromotionSummaryInfos();
        // The first summary entry with promotion type 12 is taken as the boost entry; later ones
        // are ignored.
        CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean booster = null;
        if (!ListUtils.isEmpty(promotionSummaryInfosBeans)) {
            for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : promotionSummaryInfosBeans) {
                if (promotionSummaryInfosBean.getPromotionType() == 12) {
                    booster = promotionSummaryInfosBean;
                    break;
                }
            }
        }

        // A type-12 entry shows its label only if the label is non-empty. Without such an entry,
        // the boost description from getPromotionBoostInfo is shown instead when present.
        if (booster != null) {
            if (!StringUtils.isEmpty(booster.getLabel())) {
                ll_assist.setVisibility(View.VISIBLE);
                tv_assist.setText(booster.getLabel());
                tv_assist.setVisibility(View.VISIBLE);
            }
        } else {
            if (bean.getPromotionBoostInfo() != null && bean.getPromotionBoostInfo().getPromotionBoost() != null) {
                ll_assist.setVisibility(View.VISIBLE);
                tv_assist.setText(bean.getPromotionBoostInfo().getPromotionBoost().getBoostDescription());
                tv_assist.setVisibility(View.VISIBLE);
            }

        }

        // Remaining count is total minus claimed; for example, num 100 and getNum 97 gives 3. At 5
        // or fewer, including 0 or below, the card shows an "only N left" line and the assist row.
        int stock = couponEntity.getNum() - couponEntity.getGetNum();
        if (stock <= 5) {
            tv_stock.setText("仅剩" + stock + "张");
            tv_stock.setVisibility(View.VISIBLE);
            ll_assist.setVisibility(View.VISIBLE);
        }

        if (couponEntity.getType() == 3) {//折扣券格式
            // Discount coupons read as "<value>折券". The 折 suffix is added only if missing, then 券
            // is appended. The part before 折券 gets 32dp and the suffix 18dp, so "8.5" becomes
            // "8.5折券" with "8.5" large.
            String discount = Utils.dealEndWithZero(couponEntity.getDiscount());
            discount = discount.endsWith("折") ? discount : discount + "折";
            discount = discount + "券";
            SpannableString spannableString = new SpannableString(discount);
            spannableString.setSpan(new AbsoluteSizeSpan(32, true), 0, discount.indexOf("折券"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), discount.indexOf("折券"), discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponMoney.setText(spannableString);
        } else {
            // Other types show the formatted discount money at 32sp and "元券" at 18sp, both
            // converted to pixels by DisplayUtils.sp2px.
            SpanUtils.with(couponMoney).append(BusinessUtils.getInstance().getPrice(couponEntity.getDiscountMoney())).setFontSize(DisplayUtils.sp2px(32)).append("元券").setFontSize(DisplayUtils.sp2px(18)).create();
        }

        // Type 4 hides the rule line, though its text is still set below.
        if (couponEntity.getType() == 4) {//类型4不显示规则
            couponRule.setVisibility(View.GONE);
        } else {
            couponRule.setVisibility(View.VISIBLE);
        }

        // A null required amount is treated as "0" before the rule text is built.
        String requiredMoney = "0";
        if (couponEntity.getRequiredMoney() != null)
            requiredMoney = couponEntity.getRequiredMoney();
        couponRule.setText(CouponUtil.dealRuleOfDiscount(requiredMoney, couponEntity.getDiscountMoney(), false));
        // A non-zero validity day count means validity runs from the moment of claiming. An
        // explicit deadline string wins; otherwise a "valid for N days after claiming" line is
        // shown.
        if (couponEntity.getValidityDay() != 0) {
            if (!TextUtils.isEmpty(couponEntity.getValidDeadline())) {
                couponDate.setText(couponEntity.getValidDeadline());
            } else {
                couponDate.setText("领取后" + couponEntity.getValidityDay() + "天内有效");
            }
        } else {
            // Otherwise the coupon has a fixed window, compared with TimeCenter's current time.
            // Once the window has started it shows "<end> expires"; before that it shows
            // "<start>-<end>", with the dashes in the dates turned into dots.
            long currentTime = TimeCenter.getRealCurrentTime();
            String startTime = couponEntity.getValidityStartTime();
            long start = TimerHelper.getInstance().formatTime(startTime);
            String endTime = TimerHelper.getInstance().getYmd(couponEntity.getValidityEndTime()).replace("-", ".");
            if (currentTime >= start) {
                couponDate.setText(endTime + "过期");
            } else {
                couponDate.setText(TimerHelper.getInstance().getYmd(startTime).replace("-", ".") + "-" + endTime);
            }
        }
    }


    /**
     * Fills the commodity poster: promotion tags and title via CommodityDealProxy, then the share
     * QR code, the price rows and the boost info. It returns early when the bean or the tag view
     * is missing.
     */
    public void setData(CategoryCommoditiesResult.ListBean listBean) {
        if (listBean == null || commodityTag == null) {
            return;
        }

        if (null == requestOptions) {
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop(), new RoundedCorners(Decoration.getDistance(R.dimen.dp_6)));
        }

        CommodityDealProxy proxy = CommodityDealProxy.getDefault()
                .with(this)
                .loadData(listBean);
        if (commodityTag != null && commodityName != null) {
            proxy.dealPromotion(commodityTag, null, commodityName, false, true, 6,false);
        }

        if (qrCode != null && !TextUtils.isEmpty(listBean.getShareQrcodeUrl())) {
            Decoration.dealPic(PosterActivity.this, listBean.getShareQrcodeUrl(), qrCode, 0, 0, null, null);
        }
        // dealPrice runs before dealBootsInfoIfNeed, which may then hide the tags and show the
        // price title.
        dealPrice(listBean);
        dealBootsInfoIfNeed(listBean);
    }

    /**
     * In boost mode, always shows the assist row and the price title. A type-12 entry that has
     * boost info also shows its label and hides the promotion tags. When stock is between 1 and 4
     * it shows "only N left": stock 3 shows it, while 5 and 0 do not. The coupon card, by
     * contrast, still shows the line at 5.
     */
    private void dealBootsInfoIfNeed(CategoryCommoditiesResult.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        if (mIsNeedShowBoots) {
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfosBeans = listBean.getPromotionSummaryInfos();
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean booster = null;
            if (!ListUtils.isEmpty(promotionSummaryInfosBeans)) {
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : promotionSummaryInfosBeans) {
                    if (promotionSummaryInfosBean.getPromotionType() == 12) {
                        booster = promotionSummaryInfosBean;
                        break;
                    }
                }
            }
            ll_assist.setVisibility(View.VISIBLE);
            tv_price_title.setVisibility(View.VISIBLE);
            if (booster != null) {
                if (booster.getBoostInfo() != null) {
                    tv_assist.setText(booster.getLabel());
                    tv_assist.setVisibility(View.VISIBLE);
                    commodityTag.setVisibility(View.GONE);
                    //库存
                    if (listBean.getStock() < 5 && listBean.getStock() != 0) {
                        tv_stock.setText("仅剩" + listBean.getStock() + "件");
                        tv_stock.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Picks the current and struck-through prices from the promotion summaries. Each matching
     * entry overwrites the texts, so the last match in the list wins. Types 1, 4, 5, 6, 8 and 10
     * show getPriceMap().get_$1() over the source price; type 10 then replaces them with the final
     * price over the deposit pre-sale source price. Type 12 counts only in boost mode and prefers
     * the boost detail's ordinary final price.
     */
    private void dealPrice(CategoryCommoditiesResult.ListBean bean) {
        boolean isNFoundSpecial = true;
        for (int i = 0; bean.getPromotionSummaryInfos() != null && i < bean.getPromotionSummaryInfos().size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = bean.getPromotionSummaryInfos().get(i);
            if (promotionSummaryInfosBean.getPromotionType() == 1
                    || promotionSummaryInfosBean.getPromotionType() == 4
                    || promotionSummaryInfosBean.getPromotionType() == 5
                    || promotionSummaryInfosBean.getPromotionType() == 6
                    || promotionSummaryInfosBean.getPromotionType() == 8
                    || promotionSummaryInfosBean.getPromotionType() == 10) {
                tv_nowprice.setText(getSpannableString("\u00A5" + bean.getPriceMap().get_$1()));
                tv_origin_price.setText("\u00A5" + bean.getSourcePrice());
                // Paint.setFlags replaces every paint flag with strike-through alone.
                tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (promotionSummaryInfosBean.getPromotionType() == 10) {
                    tv_nowprice.setText(getSpannableString("\u00A5" + bean.getFinalPrice()));
                    tv_origin_price.setText("\u00A5" + bean.getDepositPreSalePriceMap().getDepositPreSaleSourcePrice());
                    tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                isNFoundSpecial = false;
            } else if (promotionSummaryInfosBean.getPromotionType() == 12) {//助力活动价，原价
                if (mIsNeedShowBoots) {
                    if (mBoostCommDetailEntity != null) {
                        tv_nowprice.setText(getSpannableString("\u00A5" + mBoostCommDetailEntity.getOrdinaryFinalPrice()));
                    } else {
                        tv_nowprice.setText(getSpannableString("\u00A5" + bean.getPriceMap().get_$1()));
                    }
                    tv_origin_price.setText("\u00A5" + bean.getSourcePrice());
                    tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    isNFoundSpecial = false;
                }
            }
        }
        // With no matching promotion, _$1 is shown as the price and _$2 is compared with it as
        // doubles. Double.parseDouble throws if either is null or not numeric. When the two
        // differ, _$2 appears in the VIP row; the original price is hidden either way.
        if (isNFoundSpecial) {
            String int_1 = bean.getPriceMap().get_$1();
            String int_2 = bean.getPriceMap().get_$2();
            double p_int_1 = Double.parseDouble(int_1);
            double p_int_2 = Double.parseDouble(int_2);
            tv_nowprice.setText(getSpannableString("\u00A5" + bean.getPriceMap().get_$1()));
            if (p_int_1 == p_int_2) {
                tv_origin_price.setVisibility(View.GONE);
            } else {
                tv_origin_price.setVisibility(View.GONE);
                ll_vip_price.setVisibility(View.VISIBLE);
                tv_vip_price.setText("\u00A5" + bean.getPriceMap().get_$2());
            }
        }
    }

    /**
     * Called once storage permission is granted. Captures the saveLayout view into a bitmap and
     * saves it; a null bitmap ends silently with no toast. An empty result string from the save
     * means failure. Success reports the commodity id to the guide-event manager and BPSDK, shows
     * a toast and closes the screen.
     */
    final void shot() {
        //生成图片
        if (null != shotView) {
            Bitmap sb = ScreenShotCenter.shot(shotView);
            if (null != sb) {
                ScreenShotCenter.saveShot(sb, "", "", true,
                        new BaseObserver<String>() {
                            @Override
                            public void onNext(String obj) {
                                super.onNext(obj);
                                if (TextUtils.isEmpty(obj)) {
                                    ToastCenter.init().showCenter("保存失败，请重试");
                                } else {
                                    OtherPlatformEventRecordManager.Companion.getINSTANCE().reportGuideEvent(ReportEventType.SHOP_DETAIL_SAVE_POSTER_SUCCESS, mListBean.getCommodityId());
                                    Map<String, Object> reportParams = TrackParamsHelp.Companion.getINSTANCE().generateReportParams();
                                    reportParams.put("share_id", mListBean.getCommodityId());
                                    BPSDK.getInstance().track(PosterActivity.this, "goods-detail_picture_keep-success", reportParams);
                                    ToastCenter.init().showCenter("保存成功");
                                    finishAnimation();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Counts the true flags in selectedList. The thumbnail handlers use it both for the
     * at-least-one rule and for numbering.
     */
    private int getSelectedCount() {
        int count = 0;
        for (Boolean aBoolean : selectedList) {
            if (aBoolean) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sizes a "¥"-prefixed price. The symbol gets 22dp converted to pixels, the digits up to the
     * first dot get 30, and the dot and decimals get 22. Example: "¥12.50" splits to "¥12", so
     * "12" spans 1-3 and ".50" spans 3-6. Without a dot, split[0] is the whole string and the last
     * span is empty.
     */
    private SpannableStringBuilder getSpannableString(String source) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(22)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String[] split = source.split("\\.");
        if (split.length > 0) {
            ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(30)), 1, split[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(22)), split[0].length(), source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

}
