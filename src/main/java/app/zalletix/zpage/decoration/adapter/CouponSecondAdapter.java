/*
 * Shows a list of coupon-and-commodity rows in one of three layouts inside a vlayout
 * DelegateAdapter, where each CouponSecondResult pairs a commodity with a coupon. The style given
 * to the constructor sets the view type, how many rows getItemCount exposes and the claim-button
 * wording. Style 1 can also end with a footer row that jumps through DecorationClickProxy.
 * onBindViewHolder fills in price, coupon value, progress and validity text. It then calls
 * dealCouponWithStatus, which sets the button from the coupon status and wires a click that either
 * opens a page or claims the coupon through CommodityRequest. After a successful claim,
 * notifyStatus sets the row's status to 9 and rebinds it.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.Utils;
import app.zalletix.common.Constants;
import app.zalletix.common.base.AbstractAppNetResponse;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CouponSecondDecoration;
import app.zalletix.entity.resulte.CouponSecondResult;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.RequestStatus;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.zpage.coupon.CouponDetailActivity;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponSecondAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same list object the caller passes to setData, not a copy, so addDataList's
     * appends also grow the caller's list. While this is null, no rows are shown.
     */
    private List<CouponSecondResult> list;
    /**
     * Created on the first non-footer bind and then reused for every commodity picture load.
     */
    private RequestOptions requestOptions;
    /**
     * Counts only when style is 1 and couponSecondDecoration is non-null, and then adds exactly
     * one footer row after the capped items.
     */
    private boolean showBottom = false;
    /**
     * getItemViewType returns the style (1 to 3) for ordinary rows, so this value sits well
     * outside that range to keep the footer type distinct.
     */
    private static final int TYPE_BOTTOM = 10000;
    /**
     * Returned as-is from onCreateLayoutHelper. For style 2, onBindViewHolder casts it to
     * GridLayoutHelper, so a style 2 adapter must be built with a grid helper or binding throws
     * ClassCastException.
     */
    private LayoutHelper layoutHelper;
    /**
     * Expected to be 1, 2 or 3. With any other value and a non-null list, getItemCount returns 0.
     */
    private int style;
    /**
     * This class only ever shows the title adapter, in setData, and never hides it.
     */
    private CouponSecondTitleAdapter titleAdapter;
    /**
     * Supplies the style 1 row cap (showNum), the progress-visibility flag and the footer's jump
     * detail. When it is null, the footer and the progress fill are both skipped.
     */
    private CouponSecondDecoration couponSecondDecoration;

    /**
     * Bind the title adapter before the first setData call, or the first non-empty data will not
     * show the title.
     */
    public void bindTitleAdapter(CouponSecondTitleAdapter titleAdapter) {
        this.titleAdapter = titleAdapter;
    }

    public CouponSecondAdapter(LayoutHelper layoutHelper, int style, CouponSecondDecoration couponSecondDecoration) {
        this.layoutHelper = layoutHelper;
        this.style = style;
        this.couponSecondDecoration = couponSecondDecoration;
    }

    /**
     * Replaces the whole list and rebinds every row through notifyDataSetChanged. An empty or null
     * list leaves the title adapter's visibility unchanged.
     */
    public void setData(List<CouponSecondResult> list, boolean showBottom) {
        this.list = list;
        this.showBottom = showBottom;
        if (!ListUtils.isEmpty(list) && titleAdapter != null) {
            titleAdapter.show();
        }
        notifyDataSetChanged();
    }

    /**
     * Only rows that become visible are reported, placed before the style 1 footer when it is
     * shown. For example, 4 existing plus 3 added, below any cap, inserts at 4 with count 3.
     */
    public void addDataList(List<CouponSecondResult> list) {
        // Lets appending work even if setData was never called.
        if (this.list == null) this.list = new ArrayList<>();
        // Measures through getItemCount rather than the list size, so the row caps apply. For
        // example, style 3 with 2 rows plus 5 added gives 2 before and 2 after, so added is 0 and
        // nothing is notified.
        int oldCount = getItemCount();
        this.list.addAll(list);
        int added = getItemCount() - oldCount;
        // With a style 1 footer, the footer is last, so new rows go in at the footer's old
        // position. For example, showNum 10 and 4 items give 5 rows with the footer at 4; adding 3
        // gives 8, so the insert is at 4 with count 3.
        if (added > 0)
            notifyItemRangeInserted(style == 1 && showBottom && couponSecondDecoration != null ? oldCount - 1 : oldCount, added);
    }

    /**
     * vlayout asks for this helper to place the rows; the instance from the constructor is
     * returned every time.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Supplies the page, sort, style and title fields for click tracking and is passed to the
     * footer jump. It may be null, in which case the tracking map is sent empty.
     */
    private DecorationEntity.DecorationModule module;

    public void setModule(DecorationEntity.DecorationModule module) {
        this.module = module;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding needs list entries, so with no list the recycled view is left untouched.
        if (list == null) return;
        Context context = holder.itemView.getContext();
        // The footer is checked first because its position has no list entry behind it, so it must
        // return before any list.get call.
        if (holder instanceof CouponStyleOneBottomViewHolder) {
            ((CouponStyleOneBottomViewHolder) holder).parent.setOnClickListener(view -> {
                // The detail is read when the footer is clicked, not when it is bound, and its
                // link type is overwritten with 25 on that shared detail object before the jump.
                DecorationEntity.DecorationDetail detail = couponSecondDecoration.getDetail();
                if (detail != null) {
                    detail.setLinkType(25);
                    DecorationClickProxy.getInstance().jumpByLinkType(context, detail, module);
                }
            });
            return;
        }
        // The center-crop options are built once and kept in the field for all later binds.
        if (requestOptions == null)
            requestOptions = PictureDealCenter.createRequestOptions(new CenterCrop());
        // Guards list.get. The footer position was already handled above.
        if (position<list.size()) {
            CategoryCommoditiesResult.ListBean listBean = list.get(position).getListBean();
            DecorationCouponEntity.DecorationCouponResult couponResult = list.get(position).getCouponResult();

            // A single listener, used for the whole-row click in all three styles, that opens the
            // commodity page by storeCommodityId.
            View.OnClickListener onClickListener = v -> DecorationClickProxy.getInstance().jumpProDetail(context, listBean.getStoreCommodityId());

            if (holder instanceof CouponStyleOneViewHolder) {
                CouponStyleOneViewHolder styleOneViewHolder = (CouponStyleOneViewHolder) holder;

                // The style 1 path fills the sold-out mark, name and picture through the proxy's
                // chained calls, using the shared requestOptions.
                CommodityDealProxy.getDefault().with(context).loadData(listBean)
                        .dealSellout(styleOneViewHolder.sellOut)
                        .dealCommodityName(styleOneViewHolder.commodityName)
                        .dealCommodityPic(styleOneViewHolder.commodityPic,requestOptions,null,200);

                // With no final price, the price group is hidden and a savings line is shown
                // instead: the discount for type 3 coupons, otherwise the discount money.
                if (TextUtils.isEmpty(listBean.getFinalPrice())) {
                    styleOneViewHolder.priceGroup.setVisibility(View.GONE);
                    styleOneViewHolder.saveMoney.setVisibility(View.VISIBLE);
                    if (couponResult.getType()==3){
                        styleOneViewHolder.saveMoney.setText("立享"+ Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else{
                        styleOneViewHolder.saveMoney.setText("立省 ¥"+ BusinessUtils.getInstance().getPrice(dealPriceWithZero(couponResult.getDiscountMoney()) ));
                    }
                } else {
                    // Both strings must parse as numbers here, or parseDouble throws and the bind
                    // fails.
                    double requiredMoney = Double.parseDouble(couponResult.getRequiredMoney());
                    double finalPrice = Double.parseDouble(listBean.getFinalPrice());

                    // A type 3 coupon whose threshold the final price does not reach shows its
                    // discount instead of a price. For example, requiredMoney 100 and finalPrice
                    // 80 give the discount text. A requiredMoney of 0 always shows the price.
                    if (requiredMoney>0&&finalPrice<requiredMoney&&couponResult.getType()==3){
                        styleOneViewHolder.priceGroup.setVisibility(View.GONE);
                        styleOneViewHolder.saveMoney.setVisibility(View.VISIBLE);
                        styleOneViewHolder.saveMoney.setText("立享"+ Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else{
                        styleOneViewHolder.priceGroup.setVisibility(View.VISIBLE);
                        styleOneViewHolder.saveMoney.setVisibility(View.GONE);
                        // Trailing ".00" or ".0" is stripped by dealPriceWithZero before getPrice
                        // formats the value.
                        String price = "¥" + BusinessUtils.getInstance().getPrice(dealPriceWithZero(listBean.getFinalPrice()) );
                        SpannableString spannableString = new SpannableString(price);
                        // The currency sign is set to 13sp. When there is a dot, the integer part
                        // gets 17sp and the dot plus decimals 13sp; for example, "¥12.5" spans 0
                        // to 1 at 13sp, 1 to 3 at 17sp and 3 to 5 at 13sp.
                        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (price.contains(".")){
                            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, price.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new AbsoluteSizeSpan(13, true), price.indexOf("."), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else{
                            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        styleOneViewHolder.userCouponPrice.setText(spannableString);
                        // The source price is shown next to the coupon price.
                        styleOneViewHolder.buyPrice.setText("购买价 ¥" +  BusinessUtils.getInstance().getPrice(dealPriceWithZero(listBean.getSourcePrice())));
                    }
                }


                // A type 3 coupon shows its discount digits at 24sp and the trailing "折" at 18sp,
                // with the money prefix hidden. Other types show the discount money with the
                // prefix visible.
                if (couponResult.getType() == 3) {//折扣券
                    styleOneViewHolder.couponMoneyPre.setVisibility(View.GONE);
                    String discount = Utils.dealEndWithZero(couponResult.getDiscount()) + "折";
                    SpannableString spannableString1 = new SpannableString(discount);
                    spannableString1.setSpan(new AbsoluteSizeSpan(24, true), 0, discount.indexOf("折"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new AbsoluteSizeSpan(18, true), discount.indexOf("折"), discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    styleOneViewHolder.couponMoney.setText(spannableString1);
                } else {
                    styleOneViewHolder.couponMoneyPre.setVisibility(View.VISIBLE);
                    styleOneViewHolder.couponMoney.setText(BusinessUtils.getInstance().getPrice(dealPriceWithZero(couponResult.getDiscountMoney())));
                }

                //领取进度
                if (couponSecondDecoration != null) {
                    // Visibility follows the decoration's flag, but the bar and text below are
                    // filled in either way.
                    styleOneViewHolder.progressGroup.setVisibility(couponSecondDecoration.isShowProgress() ? View.VISIBLE : View.GONE);
                    int totalNum = couponResult.getNum();
                    int receiveNum = couponResult.getGetNum();
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max, which may still hold a recycled row's value.
                    styleOneViewHolder.progressBar.setMax(totalNum);
                    styleOneViewHolder.progressBar.setProgress(receiveNum);
                    // Integer division truncates: 37 of 120 claimed shows "券已领30%". A totalNum of
                    // zero shows 0%. The values are filled in even when
                    // the progress group is hidden.
                    styleOneViewHolder.progressContent.setText("券已领" + (totalNum > 0 ? receiveNum * 100 / totalNum : 0) + "%");
                }

                styleOneViewHolder.parent.setOnClickListener(onClickListener);

                // The returned flag tells the validity-date tip whether the coupon counts as
                // received.
                boolean isReceived = dealCouponWithStatus(couponResult, listBean, styleOneViewHolder.bt, styleOneViewHolder.hasReceive, styleOneViewHolder.couponReceiveLayout, position);
                //线下券
                dealOffLineCouponTag(styleOneViewHolder, couponResult);

                // Use-period times win over validity-period times whenever they are non-null.
                String startTime = couponResult.getUseStartTime() != null ? couponResult.getUseStartTime() : couponResult.getValidityStartTime();
                String endTime = couponResult.getUseEndTime() != null ? couponResult.getUseEndTime() : couponResult.getValidityEndTime();
                CouponUtil.dealValidDateTip(styleOneViewHolder.canUseTime, isReceived, couponResult.getValidityStartDay(), startTime, endTime, false);

            } else if (holder instanceof CouponStyleTwoViewHolder) {
                CouponStyleTwoViewHolder styleOneViewHolder = (CouponStyleTwoViewHolder) holder;
                // The picture is sized from the grid's own metrics so it fills one column.
                GridLayoutHelper gridLayoutHelper = (GridLayoutHelper) layoutHelper;
                int spanCount = gridLayoutHelper.getSpanCount();
                // For example, a 1080 screen, padding of 30 on each side, an hGap of 20 and 3
                // spans give (1080 - 60 - 40) / 3 = 326 per column.
                int childWidth = (Decoration.screenWidth() - gridLayoutHelper.getPaddingLeft()
                        - gridLayoutHelper.getPaddingRight() - (spanCount - 1) * gridLayoutHelper.getHGap()) / spanCount;
                // The picture is made square: the column width minus twice the dp_6 dimension on
                // each axis.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(childWidth - Decoration.getDistance(R.dimen.dp_6) * 2, childWidth - Decoration.getDistance(R.dimen.dp_6) * 2);
                styleOneViewHolder.commodityPic.setLayoutParams(layoutParams);
                CommodityDealProxy.getDefault().with(context).loadData(listBean)
                        .dealSellout(styleOneViewHolder.sellOut)
                        .dealCommodityName(styleOneViewHolder.commodityName)
                        .dealCommodityPic(styleOneViewHolder.commodityPic,requestOptions,null,200);

                // Style 2 has a single price text, so savings, discount and after-coupon price all
                // go into the same view under the same rules as style 1.
                if (TextUtils.isEmpty(listBean.getFinalPrice())) {
                    if (couponResult.getType()==3){
                        styleOneViewHolder.price.setText("立享"+Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else {
                        styleOneViewHolder.price.setText("立省 ¥"+ BusinessUtils.getInstance().getPrice(dealPriceWithZero(couponResult.getDiscountMoney()) ));
                    }
                } else {
                    double requiredMoney = Double.parseDouble(couponResult.getRequiredMoney());
                    double finalPrice = Double.parseDouble(listBean.getFinalPrice());

                    if (requiredMoney>0&&finalPrice<requiredMoney&&couponResult.getType()==3){
                        styleOneViewHolder.price.setText("立享"+Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else{
                        styleOneViewHolder.price.setText("券后价 ¥" +  BusinessUtils.getInstance().getPrice(dealPriceWithZero(listBean.getFinalPrice())));
                    }
                }


                styleOneViewHolder.parent.setOnClickListener(onClickListener);

                // Style 2 has no received logo, so null is passed. The button itself is the click
                // area, so disabling it also stops the claim click.
                boolean isReceived = dealCouponWithStatus(couponResult, listBean, styleOneViewHolder.bt, null, styleOneViewHolder.bt, position);

                //线下券
                dealOffLineCouponTag(styleOneViewHolder, couponResult);

                String startTime = couponResult.getUseStartTime() != null ? couponResult.getUseStartTime() : couponResult.getValidityStartTime();
                String endTime = couponResult.getUseEndTime() != null ? couponResult.getUseEndTime() : couponResult.getValidityEndTime();
                CouponUtil.dealValidDateTip(styleOneViewHolder.canUseTime,isReceived, couponResult.getValidityStartDay(), startTime, endTime, false);
            } else if (holder instanceof CouponStyleThreeViewHolder) {
                CouponStyleThreeViewHolder styleOneViewHolder = (CouponStyleThreeViewHolder) holder;

                // Style 3 loads only the sold-out mark and picture; the description text below
                // takes the place of the name.
                CommodityDealProxy.getDefault().with(context).loadData(listBean)
                        .dealSellout(styleOneViewHolder.sellOut)
                        .dealCommodityPic(styleOneViewHolder.commodityPic,requestOptions,null,200);


                if (TextUtils.isEmpty(listBean.getFinalPrice())) {
                    if (couponResult.getType()==3){
                        styleOneViewHolder.commodityDes.setText("立享"+ Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else{
                        styleOneViewHolder.commodityDes.setText("立省 ¥"+ BusinessUtils.getInstance().getPrice(dealPriceWithZero(couponResult.getDiscountMoney()) ));
                    }
                } else {
                    double requiredMoney = Double.parseDouble(couponResult.getRequiredMoney());
                    double finalPrice = Double.parseDouble(listBean.getFinalPrice());

                    if (requiredMoney>0&&finalPrice<requiredMoney&&couponResult.getType()==3){
                        styleOneViewHolder.commodityDes.setText("立享"+ Utils.dealEndWithZero(couponResult.getDiscount())+"折");
                    }else{
                        styleOneViewHolder.commodityDes.setText("券后¥" +   BusinessUtils.getInstance().getPrice(dealPriceWithZero(listBean.getFinalPrice())));
                    }
                }

                // Same discount layout as style 1 but at smaller sizes, 18sp and 14sp.
                if (couponResult.getType() == 3) {//折扣券
                    styleOneViewHolder.couponMoneyPre.setVisibility(View.GONE);
                    String discount = Utils.dealEndWithZero(couponResult.getDiscount()) + "折";
                    SpannableString spannableString1 = new SpannableString(discount);
                    spannableString1.setSpan(new AbsoluteSizeSpan(18, true), 0, discount.indexOf("折"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new AbsoluteSizeSpan(14, true), discount.indexOf("折"), discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    styleOneViewHolder.couponMoney.setText(spannableString1);
                } else {
                    styleOneViewHolder.couponMoneyPre.setVisibility(View.VISIBLE);
                    styleOneViewHolder.couponMoney.setText(BusinessUtils.getInstance().getPrice(dealPriceWithZero(couponResult.getDiscountMoney())));
                }

                styleOneViewHolder.parent.setOnClickListener(onClickListener);

                boolean isReceived = dealCouponWithStatus(couponResult, listBean, styleOneViewHolder.bt, styleOneViewHolder.hasReceive, styleOneViewHolder.couponReceiveLayout, position);

                //线下券
                dealOffLineCouponTag(styleOneViewHolder, couponResult);


                String startTime = couponResult.getUseStartTime() != null ? couponResult.getUseStartTime() : couponResult.getValidityStartTime();
                String endTime = couponResult.getUseEndTime() != null ? couponResult.getUseEndTime() : couponResult.getValidityEndTime();
                // Style 3 uses the longer dealValidDateTip overload with three trailing flags
                // instead of one.
                CouponUtil.dealValidDateTip(styleOneViewHolder.canUseTime, isReceived, couponResult.getValidityStartDay(), startTime, endTime, false, true, false);
            }

        }
    }

    /**
     * getCouponUseType must be non-null, since equals is called on it. Only the value "2" shows
     * the tag.
     */
    private void dealOffLineCouponTag(BaseCouponStyleViewHolder couponStyleTwoViewHolder, DecorationCouponEntity.DecorationCouponResult couponResult) {
        if (couponResult.getCouponUseType().equals("2")) {
            couponStyleTwoViewHolder.offLineCouponTag.setVisibility(View.VISIBLE);
        } else {
            couponStyleTwoViewHolder.offLineCouponTag.setVisibility(View.GONE);
        }
    }

    /**
     * Strips only an all-zero fraction. For example, "12.00" and "12.0" become "12", while "12.50"
     * and "12.5" are returned unchanged; null or empty input is returned as given.
     */
    public static String dealPriceWithZero(String price) {
        if (!TextUtils.isEmpty(price) && price.contains(".") && (price.endsWith(".00") || price.endsWith(".0")))
            price = price.substring(0, price.indexOf("."));
        return price;
    }

    /**
     * @param bean                优惠券详情
     * @param commodity           商品详情
     * @param bt                  按钮，状态
     * @param hasReceived         展示已领取的标识
     * @param couponReceiveParent 领取/跳转的点击区域
     */
    private boolean dealCouponWithStatus(DecorationCouponEntity.DecorationCouponResult bean, CategoryCommoditiesResult.ListBean commodity,
                                         TextView bt, ImageView hasReceived, View couponReceiveParent, int position) {
        // Without a button, no label is set, no click is wired and the coupon reports as not
        // received.
        if (bt==null) return false;
        Context context = bt.getContext();
        // Starts as true, so statuses 3 and -1, which never reassign it, report as received.
        boolean isReceived = true;
        // Statuses 1 and 4 to 7 set a disabled button with a fixed label. Status 2 is claimable, 3
        // and -1 are received, and 9 is the state notifyStatus writes after a successful claim.
        switch (bean.getStatus()) {
            case 1:
                dealCouponBt(context, bt, "等待中", false);
                showReceiveLogo(hasReceived, false);
                isReceived = false;
                break;
            case 2:
                // The claim label depends on style, and style 2 puts the formatted discount money
                // into the label.
                if (style == 1) {
                    dealCouponBt(context, bt, "立即领取", true);
                } else if (style == 2) {
                    dealCouponBt(context, bt, "领取" + BusinessUtils.getInstance().getPrice(dealPriceWithZero(bean.getDiscountMoney()) ) + "元券", true);
                } else if (style == 3) {
                    dealCouponBt(context, bt, "领取", true);
                }
                boolean showLogo = false;
                boolean isOffLine = false;

                // Once claimed at least once, the claim label is replaced: "去查看" for couponUseType
                // "2", otherwise "去使用".
                if (bean.getHasReceivedNum() > 0) {
                    showLogo = true;
                    if (bean.getCouponUseType().equals("2")) {
                        dealCouponBt(context, bt, "去查看", true);
                        isOffLine = true;
                    } else {
                        dealCouponBt(context, bt, "去使用", true);
                    }
                }
                // A repeatable, non-"2" coupon claimed fewer times than its limit offers another
                // claim and hides the logo, so isReceived becomes false and the click claims
                // again. For example, limitNum 3 and hasReceivedNum 1 allow it, while
                // hasReceivedNum 3 keeps "去使用" with the logo.
                if (bean.isAllowedRepeat() && !isOffLine && bean.getHasReceivedNum() > 0 && bean.getHasReceivedNum() < bean.getLimitNum()) {
                    dealCouponBt(context, bt, style==3?"再次领":"再次领取", true);
                    showLogo = false;
                }

                showReceiveLogo(hasReceived, showLogo);
                // For status 2, received means the logo is shown, so the "claim again" case counts
                // as not received.
                isReceived = showLogo;
                break;
            case 3:
            case -1:
                if (bean.getCouponUseType().equals("2")) {
                    dealCouponBt(context, bt, "去查看", true);
                } else {
                    dealCouponBt(context, bt, "去使用", true);
                }
                showReceiveLogo(hasReceived, true);
                break;
            // Status 9 counts as received but hides the logo; its click opens the coupon list (see
            // the listener below).
            case 9:
                dealCouponBt(context, bt, "去查看",true);
                isReceived = true;
                showReceiveLogo(hasReceived, false);
                break;
            case 4:
                dealCouponBt(context, bt, "已使用", false);
                showReceiveLogo(hasReceived, false);
                isReceived = false;
                break;
            case 5:
                dealCouponBt(context, bt, "已抢光", false);
                showReceiveLogo(hasReceived, false);
                isReceived = false;
                break;
            case 6:
                dealCouponBt(context, bt, "已过期", false);
                showReceiveLogo(hasReceived, false);
                isReceived = false;
                break;
            case 7:
                dealCouponBt(context, bt, "已结束", false);
                showReceiveLogo(hasReceived, false);
                isReceived = false;
                break;
            // Unknown statuses leave the button's text and state as they were and report not
            // received.
            default:
                isReceived = false;
                break;

        }


        // Copied into an effectively final local so the lambda below can capture it.
        boolean finalIsReceived = isReceived;
        // Checks run in this order: couponUseType "2" always opens the offline coupon list;
        // otherwise status 9 opens the coupon list; otherwise only statuses 2, 3 and -1 act. The
        // status is read when clicked, but finalIsReceived was fixed at bind time.
        couponReceiveParent.setOnClickListener(view -> {
            if (bean.getCouponUseType().equals("2")) {
                CouponNewActivity.Companion.startMyLineOffCouponPager(context);
                return;
            }
            if (bean.getStatus() == 9) {
                CouponNewActivity.Companion.startMyCouponPager(context);
                return;
            }

            if (bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus() == -1) {

                // The tracking fields, including the commodity name, are filled in only when a
                // module was set.
                HashMap<String, Object> map = MapFactory.ofObjectMap();
                if (module != null) {
                    map.put("storeID", Constants.getStoreId());
                    map.put("pageID", module.getPageId());
                    map.put("sort", module.getSort());
                    map.put("模块ID", module.getModuleType());
                    map.put("styleID", module.getStyle());
                    map.put("title", module.getTitle());
                    map.put("商品名称", commodity.getCommodityName());
                }

                // A received coupon tracks a "go" click and opens the commodity; otherwise a
                // redeem click is tracked and the coupon is claimed by its coupon number for the
                // current store.
                if (finalIsReceived) {
                    BPSDK.getInstance().track(context, "module_go_click", map);
                    DecorationClickProxy.getInstance().jumpProDetail(context, commodity.getStoreCommodityId());
                } else {
                    BPSDK.getInstance().track(context, "module_redeem_click", map);
                    // One request helper is created on first use and reused for later claims.
                    if (commodityRequest == null) commodityRequest = new CommodityRequest();
                    DiscountCouponModule couponModule = new DiscountCouponModule(bean.getCouponNo(), Constants.getStoreId());
                    commodityRequest.getCardVoucher(couponModule, new AbstractAppNetResponse<RequestStatus>() {
                        @Override
                        public void onSuccess(RequestStatus requestStatus) {
                            if (requestStatus.isSuccess()) {
                                // The detail page gets the status read before notifyStatus changes
                                // it to 9 on the next line.
                                CouponDetailActivity.Companion.startMyInPager(context, bean.getCouponNo(), bean.getStatus());
                                // Marking the row as status 9 makes the rebind show "去查看" and send
                                // later clicks to the coupon list.
                                notifyStatus(position, 9);
                            } else {
                                // A failed claim shows the server's message and leaves the row
                                // unchanged.
                                Toast.makeText(context, requestStatus.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

        });
        return isReceived;
    }


    /**
     * Created on the first claim and then shared by every claim from this adapter.
     */
    private CommodityRequest commodityRequest;

    /**
     * Always makes the button visible, since every path through dealCouponWithStatus that reaches
     * here wants it shown. Enabled buttons use the decoration color and disabled ones use white.
     */
    private void dealCouponBt(Context context, TextView bt, String text, boolean enable) {
        bt.setVisibility(View.VISIBLE);
        bt.setText(text);
        bt.setEnabled(enable);
        if (enable) {
            bt.setTextColor(context.getResources().getColor(R.color.bt_decoration_coupon_second));
        } else {
            bt.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Style 2 passes null here, so the visibility change is skipped for it.
     */
    private void showReceiveLogo(ImageView hasReceivedNum, boolean show) {
        if (hasReceivedNum != null)
            hasReceivedNum.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * The position must index the list. The payload does not change the rebind, because only the
     * two-argument onBindViewHolder is overridden, so the whole row is bound again.
     */
    final void notifyStatus(int position,int status) {
        if (list != null) {
            DecorationCouponEntity.DecorationCouponResult couponResult = list.get(position).getCouponResult();
            if (couponResult != null){
                couponResult.setStatus(status);
                notifyItemChanged(position, position);
            }

        }
    }

    /**
     * For example, style 1 with the footer, showNum 4 and 6 items gives min(6, 4) + 1 = 5. Without
     * the footer, style 1 shows every item uncapped; style 2 caps at 3 and style 3 at 2.
     */
    @Override
    public int getItemCount() {
        if (list != null) {
            if (style == 1) {
                if (showBottom&&couponSecondDecoration!=null)
                    return  (list.size() >= couponSecondDecoration.getShowNum() ? couponSecondDecoration.getShowNum() : list.size()) + 1;
                return list.size()  ;
            } else if (style == 2) {
                return list.size() <= 3 ? list.size() : 3;
            } else if (style == 3) {
                return list.size() <= 2 ? list.size() : 2;
            }
        }
        return 0;
    }

    /**
     * The footer is the last position when present; every other row's type is the style number.
     */
    @Override
    public int getItemViewType(int position) {
        if (list != null) {
            if (style == 1 && showBottom && couponSecondDecoration != null && position == getItemCount() - 1)
                return TYPE_BOTTOM;
            return style;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the footer, 1 or 2 falls through to the style 3 layout.
        if (viewType == TYPE_BOTTOM) {
            return new CouponStyleOneBottomViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon_second_bottom, parent, false));
        }
        if (viewType == 1) {
            return new CouponStyleOneViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon_second_stype1, parent, false));
        } else if (viewType == 2) {
            return new CouponStyleTwoViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon_second_stype2_commodity, parent, false));
        } else {
            return new CouponStyleThreeViewHolder(Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon_second_stype3, parent, false));
        }
    }


    /**
     * Each layout must contain every id bound here and in BaseCouponStyleViewHolder, since
     * ButterKnife throws for a missing required view.
     */
    class CouponStyleOneViewHolder extends BaseCouponStyleViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.couponReceiveLayout)
        ConstraintLayout couponReceiveLayout;
        @BindView(R.id.couponMoneyPre)
        TextView couponMoneyPre;
        @BindView(R.id.hasReceive)
        ImageView hasReceive;
        @BindView(app.zalletix.draleria.R.id.couponMoney)
        TextView couponMoney;
        @BindView(R.id.bt)
        TextView bt;
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        @BindView(R.id.buyPrice)
        TextView buyPrice;
        @BindView(R.id.userCouponPrice)
        TextView userCouponPrice;
        @BindView(R.id.userCouponPriceLayout)
        LinearLayout userCouponPriceLayout;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(R.id.saveMoney)
        TextView saveMoney;
        @BindView(R.id.priceGroup)
        Group priceGroup;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progressContent)
        TextView progressContent;
        @BindView(R.id.progressGroup)
        Group progressGroup;

        public CouponStyleOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The style 2 holder has no received logo, coupon-money views or separate claim area; the
     * button serves as the click area.
     */
    class CouponStyleTwoViewHolder extends BaseCouponStyleViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.bt)
        TextView bt;
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        @BindView(app.zalletix.draleria.R.id.price)
        TextView price;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;

        public CouponStyleTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The style 3 holder has a description text in place of a commodity name and price views.
     */
    class CouponStyleThreeViewHolder extends BaseCouponStyleViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.couponReceiveLayout)
        ConstraintLayout couponReceiveLayout;
        @BindView(R.id.couponMoneyPre)
        TextView couponMoneyPre;
        @BindView(R.id.hasReceive)
        ImageView hasReceive;
        @BindView(app.zalletix.draleria.R.id.couponMoney)
        TextView couponMoney;
        @BindView(R.id.bt)
        TextView bt;
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(R.id.commodityDes)
        TextView commodityDes;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;

        public CouponStyleThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the views that dealOffLineCouponTag and the validity tip need, shared by all three
     * styles.
     */
    class BaseCouponStyleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.canUseTime)
        TextView canUseTime;
        @BindView(R.id.offLineCouponTag)
        FrameLayout offLineCouponTag;

        public BaseCouponStyleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer holder binds only the clickable root that onBindViewHolder wires to the footer
     * jump.
     */
    class CouponStyleOneBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        ConstraintLayout parent;

        public CouponStyleOneBottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnReceivedCouponListener {
        void onReceived(int position);
    }

    OnReceivedCouponListener onReceivedCouponListener;

    /**
     * Stores the callback; a later call replaces an earlier one.
     */
    public void setOnReceivedCouponListener(OnReceivedCouponListener onReceivedCouponListener) {
        this.onReceivedCouponListener = onReceivedCouponListener;
    }

    public int requestId;
}
