/*
 * Builds a price row inside this layout and drives its child views: a sized, bold price with a "¥"
 * sign, an optional image tag over that sign, an original price, two badges, a group tag, an
 * estimate block and a price-drop reminder. The mode methods such as setVipHJ or setEstimatePrice
 * only switch which children are visible. setText builds the styled price from priceSizeArray and
 * then passes it to addPricePreTag, which loads the image in the background. The setters
 * addPricePreTag(String), addPreTagMargin, setPriceSize and setTextSize only store values, so they
 * must be called before setText to change the price shown.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.view.customeview.PromotionTagSpan;
import app.zalletix.zpage.decoration.Decoration;

import com.bumptech.glide.Glide;

import java.util.Arrays;

public class PriceTagsView extends LinearLayout{


    /**
     * Inner container from the inflated layout; setOrientation and setBottomMargin act on it
     * rather than on this view.
     */
    private LinearLayout parent;
    private TextView tv_tag_group;
    private TextView tv_original_price;
    private TextView tv_shop_item_socket_end;//偏右位置
    private TextView tv_shop_item_socket;//偏左位置
    private LinearLayout estimatePrice;//预估价
    private TextView tv_estimate_price;//预估价金额
    private TextView tv_estimate_tag;//预估价角标
    private LinearLayout ll_priceReductionReminder;
    private TextView tv_reduction_reminder;
    private TextView tv_price;
    private ImageView iv_hj;
    private ImageView iv_bj;
    /**
     * URL passed to BmpCenter.getBmpByUrl on each setText; set by addPricePreTag(String), and when
     * empty no image is loaded.
     */
    private String pricePreTag;
    /**
     * Sizes for the price, read as dip because each AbsoluteSizeSpan is built with true: index 0
     * for the "¥" sign, 1 for the integer part, 2 for the dot and fraction.
     */
    private int[] priceSizeArray = {12,14,10};
    /**
     * Gap handed to PromotionTagSpan; starts from the dp_5 dimension and can be replaced by
     * addPreTagMargin.
     */
    private int preTagMargin;
    /**
     * Latest text passed to addPricePreTag(SpannableString); an image load compares its own text
     * against this to detect that a newer price has replaced it.
     */
    private SpannableString currentPriceText;


    public PriceTagsView(Context context) {
        super(context);
        preTagMargin = Decoration.getDistance(R.dimen.dp_5);
        initView(context,null);
    }

    public PriceTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preTagMargin = Decoration.getDistance(R.dimen.dp_5);
        initView(context,attrs);
    }

    public PriceTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preTagMargin = Decoration.getDistance(R.dimen.dp_5);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates with this view as root, so the layout's views become children of this view and
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_price_tags, this);
        tv_tag_group = (TextView) view.findViewById(R.id.tv_tag_group);
        tv_original_price = (TextView) view.findViewById(R.id.tv_original_price);
        tv_shop_item_socket = (TextView) view.findViewById(R.id.tv_shop_item_socket);
        tv_shop_item_socket_end = (TextView) view.findViewById(R.id.tv_shop_item_socket_end);
        estimatePrice = (LinearLayout) view.findViewById(R.id.estimatePrice);
        tv_estimate_price = (TextView) view.findViewById(R.id.tv_estimate_price);
        tv_estimate_tag = (TextView) view.findViewById(R.id.tv_estimate_tag);
        ll_priceReductionReminder = (LinearLayout) view.findViewById(R.id.ll_priceReductionReminder);
        tv_reduction_reminder = (TextView) view.findViewById(R.id.tv_reduction_reminder);
        // Looked up with an id from the app.zalletix.draleria R class, unlike the other views.
        tv_price = (TextView) view.findViewById(app.zalletix.draleria.R.id.tv_price);
        iv_hj = (ImageView) view.findViewById(R.id.iv_hj);
        iv_bj = (ImageView) view.findViewById(R.id.iv_bj);
        parent = (LinearLayout) view.findViewById(R.id.parent);

    }

    /**
     * Forwards to the inner container and never calls super.setOrientation. The null check matters
     * because LinearLayout's constructor can call setOrientation for an XML orientation before
     * initView has set parent; that call is then dropped.
     */
    @Override
    public void setOrientation(int orientation) {
        if (parent != null) {
            parent.setOrientation(orientation);
            if (orientation == LinearLayout.HORIZONTAL) {
                parent.setGravity(Gravity.CENTER);
            } else {
                parent.setGravity(Gravity.START);
            }
        }
    }
    /**
     * Each mode method shows at most one of the two badges, the group tag and the estimate block;
     * none of them change the reminder row, and only setEstimatePrice and
     * setPriceReductionReminder hide the original price.
     */
    public void setVipNormal(){
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);
        estimatePrice.setVisibility(GONE);
    }

    public void setVipHJ(){
        iv_hj.setVisibility(VISIBLE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);
        estimatePrice.setVisibility(GONE);
    }
    public void setVipBJ(){
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(VISIBLE);
        tv_tag_group.setVisibility(GONE);
        estimatePrice.setVisibility(GONE);
    }
    public void setEstimatePrice() {
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);
        tv_original_price.setVisibility(GONE);
        estimatePrice.setVisibility(VISIBLE);
    }
    /**
     * Hides everything else in the row and shows the reminder; no other method here hides the
     * reminder again.
     */
    public void setPriceReductionReminder(String reminder) {
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);
        tv_original_price.setVisibility(GONE);
        estimatePrice.setVisibility(GONE);
        ll_priceReductionReminder.setVisibility(VISIBLE);
        tv_reduction_reminder.setText(reminder);
    }

    /**
     * 绑定VIP角标
     */
    public void setVipIcon(boolean isNormal, boolean isBj, boolean isHj){
        // The flags are checked in order and a later one overrides: isBj and isHj both true leaves
        // iv_hj shown, and all three false leaves both badges as they were.
        if (isNormal){
            iv_hj.setVisibility(GONE);
            iv_bj.setVisibility(GONE);
        }
        if (isBj){
            iv_hj.setVisibility(GONE);
            iv_bj.setVisibility(VISIBLE);
        }
        if (isHj){
            iv_hj.setVisibility(VISIBLE);
            iv_bj.setVisibility(GONE);
        }
    }
    public ImageView getIv_bj() {
        return iv_bj;
    }

    public ImageView getIv_hj() {
        return iv_hj;
    }

    public void setVipGroup(){
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(VISIBLE);
        estimatePrice.setVisibility(GONE);
    }
    public TextView getEstimatePrice() {
        return tv_estimate_price;
    }

    public LinearLayout getPriceReductionReminder() {
        return ll_priceReductionReminder;
    }

    /**
     * Returns the same view as getEstimatePrice.
     */
    public TextView get() {
        return tv_estimate_price;
    }

    public void setEstimatePriceTag(String tag) {
        // Acts only while the estimate block is visible, so setEstimatePrice must run first; a
        // null or empty tag hides the tag view.
        if (estimatePrice.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(tag)) {
                tv_estimate_tag.setVisibility(GONE);
            } else {
                tv_estimate_tag.setVisibility(VISIBLE);
                tv_estimate_tag.setText(tag);
            }
        }
    }

    public void setText(String name) {
        // The prefix guarantees index 0 is the sign that the first size span and the image tag
        // cover.
        name = "¥" + name;
        SpannableString spannableString = getSpannableString(name);
        tv_price.setText(spannableString);
        tv_price.setTypeface(Typeface.DEFAULT_BOLD);
        // Runs after setText so a loaded image is applied to the text just shown.
        addPricePreTag(spannableString);//电商 图片装饰
    }

    public void addPricePreTag(final SpannableString spannableString) {
        // Recorded even when no image is loaded, so a pending load from an earlier price sees a
        // different object and is ignored.
        currentPriceText = spannableString;
        if (!TextUtils.isEmpty(pricePreTag) && tv_price != null && spannableString != null) {
            //预加载，图片加载完成
            BmpCenter.getBmpByUrl(Glide.with(this), pricePreTag, new BaseObserver<Bitmap>() {
                @Override
                public void onNext(Bitmap bmp) {
                    super.onNext(bmp);
                    // Reference comparison: if setText has run since this load began,
                    // currentPriceText is a newer object and the bitmap is not applied to the old
                    // text.
                    if (bmp != null && spannableString == currentPriceText) {
                        // Covers index 0, the "¥" sign, with the image span, then sets the text
                        // again so the TextView shows the added span.
                        spannableString.setSpan(new PromotionTagSpan(bmp, preTagMargin), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_price.setText(spannableString);
                    }
                }
            }, Decoration.getDistance(R.dimen.dp_16));
        }
    }

    /**
     * Only stores the URL; it takes effect on the next setText.
     */
    public void addPricePreTag(String pricePreTag) {
        this.pricePreTag = pricePreTag;
    }

    /**
     * Used by image loads started after this call.
     */
    public void addPreTagMargin(int preTagMargin){
        this.preTagMargin = preTagMargin;
    }

    public TextView getTv_price() {
        return tv_price;
    }

    private SpannableString getSpannableString(String text){
        SpannableString spannable = new SpannableString(text);
        try {
            // Index 0 is the "¥" added by setText.
            spannable.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            int start;
            int end = text.length();
            // For "¥12.50" the dot is at 3, so end becomes 3 and start 6: 1..3 ("12") gets
            // priceSizeArray[1] and 3..6 (".50") gets priceSizeArray[2]. For "¥12" start is -1, so
            // 1..3 gets [1] and no fraction span is set. start serves only as a flag.
            if (text.contains(".")) {
                start = end;
                end = text.indexOf(".");
            } else {
                start = -1;
            }
            spannable.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (start != -1) {
                spannable.setSpan(new AbsoluteSizeSpan(priceSizeArray[2], true), end, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // The string is still returned, with whatever spans were set before the failure.
            e.printStackTrace();
        }
        return spannable;
    }

    //==============================可选项=========================================================
    public  void setSourceText(String originPrice){
        // Same "¥" prefix as setText, but plain text with no size spans.
        originPrice = "¥" + originPrice;
        tv_original_price.setVisibility(VISIBLE);
        tv_original_price.setText(originPrice);

    }

    public  void hideSourcePrice(){
        // INVISIBLE keeps the original price's space in the layout, unlike the GONE used by the
        // mode methods.
        tv_original_price.setVisibility(INVISIBLE);
    }

    public TextView getSourceText() {
        return tv_original_price;
    }

    //预留
    public  void setOnlyLeftText(String leftText){
        tv_shop_item_socket.setVisibility(VISIBLE);
        tv_shop_item_socket.setText(leftText);
    }

    //预留
    public  void setOnlyEndText(String RightText){
        // getOrientation reads this outer layout's orientation, which the overridden
        // setOrientation leaves unchanged; when it is vertical the call does nothing.
        if (getOrientation() == LinearLayout.HORIZONTAL){
            tv_shop_item_socket_end.setVisibility(VISIBLE);
            tv_shop_item_socket_end.setText(RightText);
        }
    }

    public  void hideOnlyLeft(){
        tv_shop_item_socket.setVisibility(GONE);
    }

    public  void hideOnlyEnd(){
        tv_shop_item_socket_end.setVisibility(GONE);
    }

    public void setOriginalPriceBottomMargin(int default_original_price_bottom){
        if (tv_original_price != null) {
            // The cast requires the original price to sit in a LinearLayout.
            LayoutParams layoutParams = (LayoutParams) tv_original_price.getLayoutParams();
            layoutParams.bottomMargin = default_original_price_bottom;
            tv_original_price.setLayoutParams(layoutParams);
        }
    }

    public void setOriginalPriceMargin(int defaultOriginalPriceLeftMargin, int defaultOriginalPriceTopMargin, int defaultOriginalPriceRightMargin, int defaultOriginalPriceBottomMargin){
        if (tv_original_price != null) {
            LayoutParams layoutParams = (LayoutParams) tv_original_price.getLayoutParams();
            layoutParams.leftMargin = defaultOriginalPriceLeftMargin;
            layoutParams.rightMargin = defaultOriginalPriceRightMargin;
            layoutParams.topMargin = defaultOriginalPriceTopMargin;
            layoutParams.bottomMargin = defaultOriginalPriceBottomMargin;
            tv_original_price.setLayoutParams(layoutParams);
        }
    }

    public void setBottomMargin(int bottomMargin) {
        if (parent != null) {
            // Changes the inner container's margin within this view, not this view's own margin;
            // the cast requires that container's parent to be a LinearLayout.
            LayoutParams layoutParams = (LayoutParams) parent.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            parent.setLayoutParams(layoutParams);
        }
    }

    /**
     * sourid sets the original price text size in sp; the varargs go to setPriceSize and only
     * affect later setText calls.
     */
    public void setTextSize(float sourid,int... originalPriceSize) {
        setPriceSize(originalPriceSize);
        if (tv_original_price != null) {
            tv_original_price.setTextSize(sourid);
        }
    }

    public void setPriceSize(int... sizeArray){
        // Null or fewer than three sizes is ignored and the previous sizes kept; a copy is stored
        // so later changes to the caller's array have no effect. Entries past index 2 are kept but
        // not read.
        if (sizeArray != null && sizeArray.length >= 3){
            priceSizeArray = Arrays.copyOf(sizeArray, sizeArray.length);
        }
    }
}
