/*
 * A compound banner for a product details page: it inflates its layout once, caches the child
 * views, and later fills them from a listing's promotion data. setGoodsPromotioinInfo is the entry
 * point. It resets shared views, then walks every promotion summary and lets each recognised
 * promotion type set the icon, price layout and countdown. Prices are drawn with mixed text sizes
 * by getSpannableString (main price) and dealHandPrice (secondary price). Countdown endings are
 * reported through OnActivityFinishedListener, and release stops the countdown view.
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

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.Utils;
import app.zalletix.common.LoginManager;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.NumUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.ListUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Every constructor runs initView, so all cached child fields are assigned before any public
 * method can be called.
 */
public class ProDetailsActiveView extends LinearLayout {

    //时间
    private CountDownTimeView down_time_view;
    //图片
    private TextView tv_active;
    //原价
    private TextView tv_original_price;
    //现价
    private TextView tv_price;
    //活动标签
    private TextView tv_label;
    //销量
    private TextView tv_sales;
    //剩余库存
    private TextView tv_only;
    //标题pic
    private ImageView iv_top;
    //活动状态 销量背景图
    private ImageView iv_bj;
    //到手价
    private TextView tv_hand_price;

    //价格的相对大小
    private int[] priceSizeArray = new int[]{22, 30, 22};

    public ProDetailsActiveView(Context context) {
        super(context);
        initView(context);
    }

    public ProDetailsActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProDetailsActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates layout_active with this view as the parent, so the children attach directly here
     * and each lookup below searches that tree.
     */
    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_active, this);
        down_time_view = inflate.findViewById(R.id.down_time_view);
        // Horizontal padding of 3.5dp and vertical padding of 2dp, both resolved through
        // Decoration.getDistance.
        down_time_view.setPadding(Decoration.getDistance(R.dimen.dp_3_5), Decoration.getDistance(R.dimen.dp_2)
                , Decoration.getDistance(R.dimen.dp_3_5), Decoration.getDistance(R.dimen.dp_2));
        down_time_view.settingDay(14f);
        // Despite the iv_ prefix in its id, this is a TextView; it carries the status text, and
        // setPicResource puts the promotion icon on its left.
        tv_active = inflate.findViewById(R.id.iv_active);
        // These ids come from the app.zalletix.draleria R class, so the inflated layout must
        // define them there.
        tv_price = inflate.findViewById(app.zalletix.draleria.R.id.tv_price);
        tv_original_price = inflate.findViewById(R.id.tv_original_price);

        tv_sales = inflate.findViewById(app.zalletix.draleria.R.id.tv_sales);
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tv_label = inflate.findViewById(app.zalletix.draleria.R.id.tv_label);
        tv_only = inflate.findViewById(R.id.tv_only);
        tv_hand_price = inflate.findViewById(R.id.tv_hand_price);

        iv_top = inflate.findViewById(R.id.iv_top);
        iv_bj = inflate.findViewById(R.id.iv_bj);
    }

    /**
     * Fills the banner from one listing and its promotion list; the listener may be null, and
     * every callback checks for that. With an empty promotion list the view is hidden and nothing
     * else is touched.
     */
    public void setGoodsPromotioinInfo(CategoryCommoditiesResult.ListBean listBean, final OnActivityFinishedListener listener) {
        // With promotions present the view is still hidden here; only a recognised promotion type
        // below makes it visible again.
        if (!ListUtils.isEmpty(listBean.getPromotionSummaryInfos())) {
            setVisibility(GONE);

        } else {
            setVisibility(GONE);
            return;
        }

        // Default layout: final price as the large price, source price struck through beside it;
        // some promotion cases overwrite both.
        setText(listBean.getFinalPrice());
        tv_original_price.setVisibility(VISIBLE);
        tv_original_price.setText(listBean.getSourcePrice());
        //销量
        if (!TextUtils.isEmpty(listBean.getSkuSoldNum())) {
            tv_sales.setVisibility(VISIBLE);
            tv_sales.setText(dealSoldNum(listBean.getSkuSoldNum()));
        }else if(!TextUtils.isEmpty(listBean.getSoldNum())) {
            tv_sales.setVisibility(VISIBLE);
            tv_sales.setText(dealSoldNum(listBean.getSoldNum()));
        }else {
            tv_sales.setVisibility(GONE);

        }
        //会员
        int vipType = LoginManager.getInstance().getUserInfo().getVipType().getVipType();
        // iv_bj is shown only when the logged-in user's VIP type is 2; the seckill-not-started and
        // deposit cases hide it again.
        iv_bj.setVisibility(vipType == 2 ? VISIBLE : GONE);
        iv_top.setVisibility(GONE);
        int stock = listBean.getStock();
        // The remaining-stock hint appears only for stock of 5 or less, e.g. stock 3 shows "剩3件";
        // stock 8 hides it, though its text is still set.
        tv_only.setVisibility(stock > 5 ? GONE : VISIBLE);
        tv_only.setText("剩" + listBean.getStock() + "件");
        //标签
        tv_hand_price.setVisibility(GONE);
        tv_label.setVisibility(GONE);

        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> detailActivity = listBean.getPromotionSummaryInfos();
        // All promotions write to the same views, so when several match, the last one in the list
        // decides what is shown.
        for (int i = 0; i < detailActivity.size(); i++) {
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionInfosBean = detailActivity.get(i);
            // A null entry hides the whole view, but a later non-null entry of a known type can
            // show it again.
            if (promotionInfosBean == null) {
                setVisibility(GONE);
                continue;
            }

            // Promotion types other than 1, 4, 5, 6, 8 and 10 change nothing here.
            switch (promotionInfosBean.getPromotionType()) {

                case 4:
                    setVisibility(VISIBLE);
                    down_time_view.setVisibility(GONE);
                    setPicResource(R.drawable.title_advance_activity_details);
                    down_time_view.setVisibility(VISIBLE);
                    // Status 1 counts down to the start time; any other status counts down to the
                    // end time.
                    String time = promotionInfosBean.getStatus() == 1 ? promotionInfosBean.getStartTime() : promotionInfosBean.getEndTime();
                    tv_active.setText(promotionInfosBean.getStatus() == 1 ? "距开始" : "距结束");
                    // The countdown receives the target time and the current server-corrected time
                    // formatted as a string by DateUtils.
                    down_time_view.setCountDownTime(time, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                        tv_active.setText("活动结束");
                        if (listener != null) {
                            listener.onActivityFinished(false);
                        }
                    });
                    break;
                // For seckill, statuses other than 1 and 2 only set visibility and the icon,
                // leaving the default price layout and the countdown's previous state.
                case 5:
                    // 秒杀活动
                    setVisibility(VISIBLE);
                    setPicResource(R.drawable.title_details_skill);

                    switch (promotionInfosBean.getStatus()) {
                        case 1: // 未开始
                            tv_active.setText("距开始");
                            iv_bj.setVisibility(GONE);
                            // Before the seckill starts, the source price becomes the large price
                            // and the final price moves to the "秒杀" line, so the struck-through
                            // price is hidden.
                            setText(listBean.getSourcePrice());
                            tv_original_price.setVisibility(GONE);
                            dealHandPrice("秒杀", listBean.getFinalPrice());
                            down_time_view.setVisibility(VISIBLE);
                            down_time_view.setCountDownTime(promotionInfosBean.getStartTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                tv_active.setText("活动结束");
                                if (listener != null) {
                                    listener.onActivityFinished(false);
                                }
                            });
                            break;
                        case 2: // 秒杀中
                            tv_active.setText("距结束");
                            down_time_view.setVisibility(VISIBLE);
                            down_time_view.setCountDownTime(promotionInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                                tv_active.setText("活动结束");
                                if (listener != null) {
                                    // Only the seckill-in-progress ending passes true; the
                                    // not-started ending passes false.
                                    listener.onActivityFinished(true);
                                }
                            });
                            break;
                    }
                    break;
                case 10:
                    //定金预售
                    setVisibility(VISIBLE);
                    down_time_view.setVisibility(GONE);
                    tv_original_price.setVisibility(GONE);
                    iv_bj.setVisibility(GONE);
                    setPicResource(R.drawable.title_deposit_activity_details);
                    // Deposit presale shows the deposit presale source price as the main price and
                    // the final price as the "到手" price.
                    setText(listBean.getDepositPreSalePriceMap().getDepositPreSaleSourcePrice());
                    dealHandPrice("到手", listBean.getFinalPrice());

                    // Status comes from the nested deposit presale info, not from the summary's
                    // own status used by other types.
                    LogNUtil.error("status :" + promotionInfosBean.getDepositPreSaleInfo().getStatus());
                    if (promotionInfosBean.getDepositPreSaleInfo().getStatus() == 1) {
                        tv_active.setText("距开始");
                        down_time_view.setVisibility(VISIBLE);

                        // These deposit callbacks leave tv_active's text unchanged and only notify
                        // the listener.
                        down_time_view.setCountDownTime(promotionInfosBean.getDepositPreSaleInfo().getPayDepositStartTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                            if (listener != null) {
                                listener.onActivityFinished(false);
                            }
                        });

                    } else if (promotionInfosBean.getDepositPreSaleInfo().getStatus() == 2) {
                        tv_active.setText("距结束");
                        down_time_view.setVisibility(VISIBLE);

                        down_time_view.setCountDownTime(promotionInfosBean.getDepositPreSaleInfo().getPayDepositEndTime()
                                , DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                            if (listener != null) {
                                listener.onActivityFinished(false);
                            }
                        });
                    } else {
                        iv_top.setVisibility(VISIBLE);
                        down_time_view.setVisibility(GONE);
                        tv_active.setText("已结束");
                    }
                    break;
                case 1://折扣
                    setVisibility(VISIBLE);
                    setPicResource(R.drawable.title_discount_activity_details);
                    tv_active.setText("距结束");
                    down_time_view.setVisibility(VISIBLE);
                    down_time_view.setCountDownTime(promotionInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                        // When a discount ends, the icon is swapped to the over image instead of
                        // changing the status text.
                        setPicResource(R.drawable.icon_pro_details_img_activity_over);
                        if (listener != null) {
                            listener.onActivityFinished(true);
                        }
                    });
                    // A corner label is shown only when it is non-empty and does not contain "10";
                    // otherwise the label stays hidden from the reset above.
                    if (!TextUtils.isEmpty(promotionInfosBean.getCornerLabel()) && !promotionInfosBean.getCornerLabel().contains("10")) {
                        tv_label.setVisibility(VISIBLE);
                        tv_label.setText(promotionInfosBean.getCornerLabel());
                    }
                    break;
                case 6:
                    //新人
                    setVisibility(VISIBLE);
                    iv_top.setVisibility(VISIBLE);
                    down_time_view.setVisibility(GONE);
                    // New-user promotions have no countdown, so the status text is cleared and
                    // only the icon and iv_top remain.
                    tv_active.setText("");
                    setPicResource(R.drawable.title_newpeople_activity_details);
                    break;
                case 8:
                    //拼团
                    setVisibility(VISIBLE);
                    // Group buy replaces the sold text chosen earlier with the listing's sold
                    // count formatted by NumUtils.
                    tv_sales.setText("已拼" + NumUtils.formatNum(listBean.getSoldNum()) + "件");
                    tv_label.setVisibility(VISIBLE);
                    tv_label.setText(promotionInfosBean.getGroupBuyInfo().getGroupBuyNumber() + "人拼");

                    setPicResource(R.drawable.title_group_activity_details);
                    tv_active.setText("距结束");
                    down_time_view.setVisibility(VISIBLE);
                    down_time_view.setCountDownTime(promotionInfosBean.getEndTime(), DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
                        tv_active.setText("活动结束");
                        if (listener != null) {
                            listener.onActivityFinished(true);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * setCompoundDrawables draws a drawable only if its bounds are set, so bounds are fixed to the
     * drawable's minimum size first.
     */
    private void setPicResource(int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_active.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Throws NumberFormatException when the count is not an integer string. Example: "25000"
     * divides by 10000 at scale 2 with rounding mode 4 (half up), giving "已售2.50万件"; "9999" gives
     * "已售9999件"; 100000 or more is formatted by Utils.dealSaleNum with 2,000,000 as its second
     * argument.
     */
    private String dealSoldNum(String sold) {
        int soldNum = Integer.parseInt(sold);
        String re;
        if (soldNum >= 100000) {
            re = String.format("已售%s件", Utils.dealSaleNum(soldNum, 200 * 10000));
        } else if (soldNum >= 10000) {
            re = "已售" + new BigDecimal(soldNum).divide(new BigDecimal(10000), 2, 4).toString() + "万件";
        } else {
            re = "已售" + soldNum + "件";
        }
        return re;
    }

    /**
     * Both callers pass a two-character label, so label plus "¥" fills indices 0 to 3, the range
     * the first span covers. Example "到手¥59.90": "到手¥" at 12dp, "59" at 18dp and ".90" at 14dp,
     * with the dp values turned into pixels, hence the false flag.
     */
    private void dealHandPrice(String hand, String handPrice) {
        tv_hand_price.setVisibility(VISIBLE);
        tv_hand_price.setText(hand + "¥" + handPrice);
        tv_hand_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_hand_price.getText().toString());
        //设置字体大小 true表示前面的字体大小单位为dip，false表示前面的字体大小单位为px
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(12), false), 0, 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot is regex-escaped, because split takes a regular expression and a bare "." would
        // match every character.
        String[] split = handPrice.split("\\.");
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(18), false), 3, 3 + split[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // From the point onward the text is 14dp, and this span runs to the end of the text.
        // With no point in handPrice, split[0] is the whole price.
        builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(14), false), 3 + split[0].length(), tv_hand_price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hand_price.setText(builder);

    }

    /**
     * Returns true only when startTime is strictly later than time; both must use the "yyyy-MM-dd
     * HH:mm:ss" pattern, and a parse failure returns false.
     */
    private boolean isStart(String startTime, String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse1 = format.parse(time);
            Date parse = format.parse(startTime);
            long l = parse.getTime() - parse1.getTime();
            return l > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hands off to the countdown view's cancleTime so its ticking can be stopped when the host no
     * longer needs this banner.
     */
    public void release() {
        //解除绑定
        if (down_time_view != null) {
            down_time_view.cancleTime();
        }
    }

    /**
     * Prepends "¥" and applies the sizes from priceSizeArray; it is also used internally to swap
     * the main price for some promotion types.
     */
    public void setText(String price) {
        SpannableString spannableString = getSpannableString("¥" + price);
        tv_price.setText(spannableString);
    }

    private SpannableString getSpannableString(String price) {
        SpannableString spannableString = new SpannableString(price);
        try {
            spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without a decimal point the 30dp span runs to the end, so "¥128" gets 22dp for "¥"
            // and 30dp for "128".
            int currencyIndex = price.length();
            int pointIndex = -1;
            if (price.contains(".")) {
                currencyIndex = price.indexOf(".");
                pointIndex = currencyIndex;
            }
            // Example "¥128.50": the point is at index 4, so "128" (1 to 4) is 30dp and ".50" (4
            // to 7) is 22dp; the true flag makes these dip units.
            spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, currencyIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (pointIndex != -1) {
                spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[2], true), pointIndex, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Receives true when a discount, group buy or running seckill ends, and false for presale,
     * seckill-not-started and deposit endings.
     */
    public interface OnActivityFinishedListener {
        void onActivityFinished(boolean isShowText);
    }
}
