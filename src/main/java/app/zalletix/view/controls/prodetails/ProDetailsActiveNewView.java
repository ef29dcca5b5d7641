/*
 * A compound LinearLayout that inflates the promotion banner layout into itself and fills it from
 * one product listing bean: current and struck-through prices, a sales count, a low-stock badge, a
 * promotion icon with a start or end countdown, and a full-reduction estimate row.
 * setGoodsPromotioinInfo is the entry point. It formats prices through setText and dealHandPrice,
 * sets icons through setPicResource and sales text through dealSoldNum, then decides whether the
 * whole view stays visible. Countdown completion is reported through OnActivityFinishedListener,
 * and release cancels the countdown held by down_time_view. Child views are looked up once in
 * initView, which all three constructors call.
 */
package app.zalletix.view.controls.prodetails;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.Utils;
import app.zalletix.common.LoginManager;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.NumUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.controls.ProDetailsCountDownTimeView;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProDetailsActiveNewView extends LinearLayout {
    private ProDetailsCountDownTimeView down_time_view;
    private TextView iv_active;
    private TextView tv_label;
    private TextView tv_only;
    private ImageView iv_top;
    private ImageView iv_bj;
    private TextView tv_sales;
    private OnActivityFinishedListener onActivityFinishedListener;
    private LinearLayout llEstimate;
    private TextView tv_price;
    /**
     * Sizes in dip that getSpannableString applies, in this order, to the currency symbol, the
     * integer part and the dot-plus-fraction part of the main price.
     */
    private int[] priceSizeArray = {22, 30, 22};
    private TextView tv_original_price;
    private TextView tv_hand_price;
    private Group timeGroup;
    private ConstraintLayout activeLayout;
    private ConstraintLayout clEstimate;

    public ProDetailsActiveNewView(Context context) {
        super(context);
        initView(context);
    }

    public ProDetailsActiveNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProDetailsActiveNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout. The ids come from two R classes, the app's and the draleria module's, so an id
     * moved between modules must also be changed here.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_active_new, this);
        down_time_view = v.findViewById(R.id.down_time_view);
        iv_active = v.findViewById(R.id.iv_active);
        tv_price = v.findViewById(app.zalletix.draleria.R.id.tv_price);
        tv_original_price = v.findViewById(R.id.tv_original_price);
        tv_sales = v.findViewById(app.zalletix.draleria.R.id.tv_sales);
        // The strike-through flag lives on the TextView's Paint, so it stays in effect for every
        // later setText on tv_original_price.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
        tv_label = v.findViewById(app.zalletix.draleria.R.id.tv_label);
        tv_only = v.findViewById(R.id.tv_only);
        tv_hand_price = v.findViewById(R.id.tv_hand_price);
        iv_top = v.findViewById(R.id.iv_top);
        iv_bj = v.findViewById(R.id.iv_bj);
        activeLayout = v.findViewById(R.id.activeLayout);
        timeGroup = v.findViewById(R.id.timeGroup);
        llEstimate = v.findViewById(R.id.llEstimate);
        clEstimate = v.findViewById(R.id.clEstimate);
    }

    /**
     * Works in three stages that must run in this order: fill the price block and walk the
     * promotion list, which settles activeLayout's visibility; place the estimate row according to
     * that visibility; then hide or show the whole view from activeLayout and clEstimate.
     */
    public void setGoodsPromotioinInfo(CategoryCommoditiesResult.ListBean listBean, OnActivityFinishedListener finishedListener) {
        // With an empty promotion list the price block is left as it was and activeLayout is
        // hidden, so only the estimate row can keep this view visible.
        if (!ListUtils.isEmpty(listBean.getPromotionSummaryInfos())) {
            setText(listBean.getFinalPrice());
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setText(listBean.getSourcePrice());
            // skuSoldNum takes precedence over soldNum. Whichever is used goes through
            // dealSoldNum, which parses it as an int, so a non-numeric value throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(listBean.getSkuSoldNum())) {
                tv_sales.setVisibility(View.VISIBLE);
                tv_sales.setText(dealSoldNum(listBean.getSkuSoldNum()));
            } else if (!TextUtils.isEmpty(listBean.getSoldNum())) {
                tv_sales.setVisibility(View.VISIBLE);
                tv_sales.setText(dealSoldNum(listBean.getSoldNum()));
            } else {
                tv_sales.setVisibility(View.GONE);
            }
            int vipType = LoginManager.getInstance().getUserInfo().getVipType().getVipType();
            // Some promotion branches below hide iv_bj again, so this is only its starting state.
            iv_bj.setVisibility(vipType == 2 ? View.VISIBLE : View.GONE);
            iv_top.setVisibility(View.GONE);
            // The badge shows only when stock is 5 or less; a stock of 3 gives a visible "剩3件".
            // The text is set even when the badge is hidden.
            tv_only.setVisibility(listBean.getStock() > 5 ? View.GONE : View.VISIBLE);
            tv_only.setText("剩" + listBean.getStock() + "件");
            // The hand price and the label start hidden on every call and only the branches below
            // reveal them, so a reused view does not keep the previous product's values.
            tv_hand_price.setVisibility(View.GONE);
            tv_label.setVisibility(View.GONE);
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = listBean.getPromotionSummaryInfos();
            // Each entry is handled in list order and writes to the same shared views. When
            // several promotions are present, a later one's icon, caption and countdown replace an
            // earlier one's.
            for (int i = 0; i < promotionSummaryInfos.size(); i++) {
                CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean = promotionSummaryInfos.get(i);
                // A null entry hides activeLayout, but a later non-null entry shows it again, so
                // only a null that nothing follows leaves it hidden.
                if (promotionSummaryInfosBean == null) {
                    activeLayout.setVisibility(View.GONE);
                    continue;
                }

                // A promotion type that matches no case changes nothing for that entry.
                switch (promotionSummaryInfosBean.getPromotionType()) {
                    case 1://限时折扣
                        setVisibility(View.VISIBLE);
                        activeLayout.setVisibility(View.VISIBLE);
                        setPicResource(R.drawable.title_discount_activity_details);
                        {
                            iv_active.setText("距结束");
                            down_time_view.setVisibility(View.VISIBLE);
                            // The countdown receives the bean's end time string and the real
                            // current time formatted by DateUtils. When it finishes, the icon is
                            // swapped for the "over" drawable and the listener gets true.
                            down_time_view.setCountDownTime(promotionSummaryInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                setPicResource(R.drawable.icon_pro_details_img_activity_over);
                                if (finishedListener != null) {
                                    finishedListener.onActivityFinished(true);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(promotionSummaryInfosBean.getCornerLabel())) {
                            // A corner label containing "10" is not shown, and tv_label stays
                            // hidden from the reset above.
                            if (!promotionSummaryInfosBean.getCornerLabel().contains("10")) {//不为原折扣
                                tv_label.setVisibility(View.VISIBLE);
                                tv_label.setText(promotionSummaryInfosBean.getCornerLabel());//折扣
                            }
                        }
                        break;
                    case 6://新人特惠
                        setVisibility(View.VISIBLE);
                        activeLayout.setVisibility(View.VISIBLE);
                        // Clears any caption left by an earlier entry, because this branch shows
                        // no countdown.
                        iv_active.setText("");
                        iv_top.setVisibility(View.VISIBLE);
                        down_time_view.setVisibility(View.GONE);
                        setPicResource(R.drawable.title_newpeople_activity_details);
                        break;
                    case 5://秒杀
                        setVisibility(View.VISIBLE);
                        activeLayout.setVisibility(View.VISIBLE);
                        setPicResource(R.drawable.title_details_skill);

                        // Status 1 counts down to the start and changes the price layout; status 2
                        // counts down to the end. Any other status only sets the icon.
                        switch (promotionSummaryInfosBean.getStatus()) {
                            case 1:
                                iv_active.setText("距开始");
                                iv_bj.setVisibility(View.GONE);
                                // Before the start, the big price shows the source price, the
                                // strike-through is hidden, and the final price moves into the
                                // hand price as "秒杀¥…". The two-character tag matches the fixed 0
                                // to 3 span in dealHandPrice.
                                setText(listBean.getSourcePrice());
                                tv_original_price.setVisibility(View.GONE);
                                dealHandPrice("秒杀", listBean.getFinalPrice());
                                down_time_view.setVisibility(View.VISIBLE);
                                down_time_view.setCountDownTime(promotionSummaryInfosBean.getStartTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                    iv_active.setText("活动结束");
                                    if (finishedListener != null) {
                                        finishedListener.onActivityFinished(false);
                                    }
                                });
                                break;
                            case 2:
                                iv_active.setText("距结束");
                                down_time_view.setVisibility(View.VISIBLE);
                                down_time_view.setCountDownTime(promotionSummaryInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                    iv_active.setText("活动结束");
                                    if (finishedListener != null) {
                                        finishedListener.onActivityFinished(true);
                                    }
                                });
                                break;
                        }
                        break;
                    case 4:
                        setVisibility(VISIBLE);
                        activeLayout.setVisibility(VISIBLE);
                        // The countdown view is hidden and then made visible again a few lines
                        // later, so it ends up visible.
                        down_time_view.setVisibility(View.GONE);
                        setPicResource(R.drawable.title_advance_activity_details);
                        down_time_view.setVisibility(VISIBLE);
                        // Status 1 counts down to the start time with "距开始". Any other status
                        // counts down to the end time with "距结束".
                        String countDownTime = promotionSummaryInfosBean.getStatus() == 1 ? promotionSummaryInfosBean.getStartTime() : promotionSummaryInfosBean.getEndTime();
                        iv_active.setText(promotionSummaryInfosBean.getStatus() == 1 ? "距开始" : "距结束");
                        down_time_view.setCountDownTime(countDownTime, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                            iv_active.setText("活动结束");
                            if (finishedListener != null) {
                                finishedListener.onActivityFinished(false);
                            }
                        });
                        break;
                    case 10:
                        setVisibility(View.VISIBLE);
                        activeLayout.setVisibility(View.VISIBLE);
                        //定金预售
                        down_time_view.setVisibility(View.GONE);
                        tv_original_price.setVisibility(View.GONE);
                        iv_bj.setVisibility(View.GONE);
                        setPicResource(R.drawable.title_deposit_activity_details);
                        // The big price shows the deposit presale source price, and the final
                        // price appears in the hand price under the two-character tag "到手".
                        setText(listBean.getDepositPreSalePriceMap().getDepositPreSaleSourcePrice());
                        dealHandPrice("到手", listBean.getFinalPrice());
                        LogNUtil.error("status :" + promotionSummaryInfosBean.getDepositPreSaleInfo().getStatus());
                        //活动未开始
                        if (promotionSummaryInfosBean.getDepositPreSaleInfo().getStatus() == 1) {
                            iv_active.setText("距开始");
                            down_time_view.setVisibility(View.VISIBLE);
                            down_time_view.setCountDownTime(promotionSummaryInfosBean.getDepositPreSaleInfo().getPayDepositStartTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                if (finishedListener != null) {
                                    finishedListener.onActivityFinished(false);
                                }
                            });
                        }
                        //活动进行中
                        else if (promotionSummaryInfosBean.getDepositPreSaleInfo().getStatus() == 2) {
                            iv_active.setText("距结束");
                            down_time_view.setVisibility(View.VISIBLE);
                            down_time_view.setCountDownTime(promotionSummaryInfosBean.getDepositPreSaleInfo().getPayDepositEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                if (finishedListener != null) {
                                    finishedListener.onActivityFinished(false);
                                }
                            });
                        } else {
                            iv_top.setVisibility(View.VISIBLE);
                            down_time_view.setVisibility(View.GONE);
                            iv_active.setText("已结束");
                        }
                        break;
                    case 8:
                        setVisibility(View.VISIBLE);
                        activeLayout.setVisibility(View.VISIBLE);
                        // Replaces the sales text chosen earlier with a group-buy count formatted
                        // by NumUtils.formatNum. The label shows the group size, so a size of 3
                        // gives "3人拼".
                        tv_sales.setText("已拼" + NumUtils.formatNum(listBean.getSoldNum()) + "件");
                        tv_label.setVisibility(View.VISIBLE);
                        tv_label.setText(promotionSummaryInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人拼");
                        setPicResource(R.drawable.title_group_activity_details);
                        iv_active.setText("距结束");
                        down_time_view.setVisibility(View.VISIBLE);
                        down_time_view.setCountDownTime(promotionSummaryInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                            iv_active.setText("活动结束");
                            if (finishedListener != null) {
                                finishedListener.onActivityFinished(true);
                            }
                        });
                        break;

                }
            }
        } else {
            activeLayout.setVisibility(View.GONE);
        }
        // 满逻辑
        if (listBean.getEstimatePrice() != null && !listBean.getEstimatePrice().isEmpty()) {
            if (activeLayout.getVisibility() == View.VISIBLE) {
                TextView estimateTag = llEstimate.findViewById(R.id.estimateTag);
                TextView estimatePrice = llEstimate.findViewById(R.id.estimatePrice);
                if (TextUtils.isEmpty(listBean.getFullReductionTag()) && TextUtils.isEmpty(listBean.getEstimatePrice())) {
                    llEstimate.setVisibility(View.GONE);
                } else {
                    llEstimate.setVisibility(View.VISIBLE);
                    estimateTag.setText(listBean.getFullReductionTag());//满多少元
                    estimatePrice.setText("¥" + listBean.getEstimatePrice());
                }
            } else {
                //没活动一栏的时候 显示为一栏
                clEstimate.setVisibility(View.VISIBLE);
                TextView estimateTagOnly = clEstimate.findViewById(R.id.estimateTagOnly);
                TextView estimatePrice = clEstimate.findViewById(R.id.estimatePriceOnly);
                estimateTagOnly.setText(listBean.getFullReductionTag());
                // The single-row price is built with SpanUtils: "¥" at 16, the integer part at 20
                // and the fractional digits at 16. For "99.5" that gives "¥", "99", "." and "5".
                SpanUtils spanUtils = SpanUtils.with(estimatePrice)
                        .append("¥")
                        .setFontSize(16, true);
                if (listBean.getEstimatePrice().contains(".")) {
                    String[] price = listBean.getEstimatePrice().split("\\.");
                    spanUtils
                            .append(price[0])
                            .setFontSize(20, true)
                            .append(".")
                            .append(price[1])
                            .setFontSize(16, true)
                            .create();
                } else {
                    spanUtils
                            .append(listBean.getEstimatePrice())
                            .setFontSize(20, true)
                            .create();
                }
            }
        }
        // 都没有不显示
        if (activeLayout.getVisibility() == View.GONE && clEstimate.getVisibility() == View.GONE) {
            // The whole view collapses only when neither the promotion row nor the standalone
            // estimate row is visible.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
     * first set to its minimum width and height. The icon goes on the left side of iv_active.
     */
    private void setPicResource(int resId) {
        Drawable progressbarRb = getResources().getDrawable(resId);
        progressbarRb.setBounds(0, 0, progressbarRb.getMinimumWidth(), progressbarRb.getMinimumHeight());
        iv_active.setCompoundDrawables(progressbarRb, null, null, null);
    }

    /**
     * Counts of 100000 or more are formatted by Utils.dealSaleNum. From 10000 the count is divided
     * by 10000 to two decimals, rounding half up, so 12345 becomes "已售1.23万件". Smaller counts are
     * shown as they are, for example "已售856件".
     */
    private String dealSoldNum(String soldNum) {
        int num = Integer.parseInt(soldNum);
        if (num >= 100000) {
            return String.format("已售%s件", Utils.dealSaleNum(num, 2000000));
        } else if (num >= 10000) {
            return "已售" + new BigDecimal(num).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toString() + "万件";
        }
        return "已售" + num + "件";
    }

    /**
     * Builds "tag¥price", makes it bold, and sizes it with pixel values from DisplayUtils.dip2px.
     * The tag and "¥" get 12, the integer part 18 and, when a dot is present, the following
     * characters 14 up to the one before last. For "秒杀¥19.90" (8 characters), 0 to 3 is 12, "19"
     * at 3 to 5 is 18, and 5 to 7 is 14.
     */
    private void dealHandPrice(String tag, String price) {
        tv_hand_price.setVisibility(View.VISIBLE);
        tv_hand_price.setText(tag + "¥" + price);
        tv_hand_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_hand_price.getText().toString());
        //初始化大小
        AbsoluteSizeSpan sizeSpan4 = new AbsoluteSizeSpan(DisplayUtils.dip2px(12));
        builder.setSpan(sizeSpan4, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String[] splitPrice = price.split("\\.");
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DisplayUtils.dip2px(18));
        builder.setSpan(sizeSpan1, 3, 3 + splitPrice[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (price.contains(".")) {
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DisplayUtils.dip2px(14));
            builder.setSpan(sizeSpan2, 3 + splitPrice[0].length(), tv_hand_price.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_hand_price.setText(builder);
    }

    /**
     * Parses both strings with the pattern yyyy-MM-dd HH:mm:ss and returns true only when the
     * start is strictly later than the current time. Equal times, or a string that fails to parse,
     * give false.
     */
    private boolean isStart(String startTime, String currentTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = sdf.parse(currentTime);
            Date date1 = sdf.parse(startTime);
            long l = date1.getTime() - now.getTime();
            return l > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The only place this class stops the countdown started by setGoodsPromotioinInfo, whose
     * completion callbacks call the listener.
     */
    public void release() {
        if (down_time_view != null) {
            down_time_view.cancleTime();
        }
    }

    /**
     * Prefixes "¥" and applies the three-part sizing from getSpannableString, so "129.50" is shown
     * as "¥129.50".
     */
    public void setText(String text) {
        text = "¥" + text;
        SpannableString ss = getSpannableString(text);
        tv_price.setText(ss);
    }

    /**
     * "¥" at 0 to 1 gets priceSizeArray[0]. The integer part, from 1 up to the first dot or the
     * end, gets priceSizeArray[1], and the dot with the rest gets priceSizeArray[2]. For "¥129.50"
     * that is 22, then 30 for "129", then 22 for ".50". An exception is printed, and the string is
     * returned with whatever spans were already set.
     */
    private SpannableString getSpannableString(String str) {
        int dotIndex = -1;
        SpannableString ss = new SpannableString(str);
        try {
            ss.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int lastNumIndex = str.length();
            if (str.contains(".")) {
                lastNumIndex = str.indexOf(".");
                dotIndex = lastNumIndex;
            }
            ss.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, lastNumIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (dotIndex != -1) {
                ss.setSpan(new AbsoluteSizeSpan(priceSizeArray[2], true), dotIndex, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * The flag passed depends on the branch. It is true for the end-time countdowns of promotion
     * types 1 and 8 and of type 5 with status 2, and false for the type 5 start countdown and for
     * every type 4 and type 10 countdown.
     */
    public interface OnActivityFinishedListener {
        void onActivityFinished(boolean status);
    }

}
