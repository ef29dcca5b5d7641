/*
 * Price-and-badge strip for an order detail product row: it inflates a layout with membership
 * badges, a group-buy tag, the current price, the original price and a stock hint, and its setters
 * toggle and style those views. The current price is drawn as a SpannableString with three size
 * bands from priceSizeArray, which setPriceSize or setTextSize can replace before the next
 * setText. The margin and orientation setters change inner views, not this layout.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;

import java.util.Arrays;

/**
 * 订单详情 商品标签
 */
public class OrderDetailPriceTagsView extends LinearLayout {

    private TextView tv_tag_group;
    private TextView tv_original_price;
    private TextView tv_shop_item_socket;
    private TextView tv_price;

    private ImageView iv_hj;
    private ImageView iv_bj;
    private LinearLayout parent;


    public OrderDetailPriceTagsView(Context context) {
        super(context);
        initView(context,null);

    }

    public OrderDetailPriceTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);

    }

    public OrderDetailPriceTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);


    }

    /**
     * Sizes in dp for the currency sign, the integer part and the decimal part, in that order;
     * they are read only when setText builds spans, so changing them does not restyle text already
     * shown.
     */
    private int priceSizeArray[] = {14, 18, 12};

    private void initView(Context context, AttributeSet attrs){
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_price_tags, this);

        tv_tag_group = (TextView) contentView.findViewById(R.id.tv_tag_group);
        tv_original_price = (TextView) contentView.findViewById(R.id.tv_original_price);
        tv_shop_item_socket = (TextView) contentView.findViewById(R.id.tv_shop_item_socket);
        tv_price = (TextView) contentView.findViewById(app.zalletix.draleria.R.id.tv_price);
        iv_hj = (ImageView) contentView.findViewById(R.id.iv_hj);
        iv_bj = (ImageView) contentView.findViewById(R.id.iv_bj);
        parent = (LinearLayout) contentView.findViewById(R.id.parent);


    }

    @Override
    public void setOrientation(int orientation) {
        // parent is null until initView runs, for example if the superclass constructor calls this
        // override, so early calls are ignored. Orientation applies to the inner layout, which is
        // centred when horizontal and start-aligned when vertical.
        if (parent!=null) {
            parent.setOrientation(orientation);
            if (orientation==LinearLayout.HORIZONTAL){
                parent.setGravity(Gravity.CENTER);
            }else {
                parent.setGravity(Gravity.START);
            }
        }
    }
    /**
     * 正常
     */
    public void setVipNormal(){
        // The four badge setters are mutually exclusive: each shows at most one of the gold badge,
        // the platinum badge and the group tag.
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);

    }
    /**
     * 黄金会员
     */
    public void setVipHJ(){
        iv_hj.setVisibility(VISIBLE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(GONE);

    }

    /**
     * 铂金会员
     */
    public void setVipBJ(){
        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(VISIBLE);
        tv_tag_group.setVisibility(GONE);

    }

    public ImageView getIv_bj() {
        return iv_bj;
    }

    public ImageView getIv_hj() {
        return iv_hj;
    }

    /**
     * 团购
     */
    public void setVipGroup(){

        iv_hj.setVisibility(GONE);
        iv_bj.setVisibility(GONE);
        tv_tag_group.setVisibility(VISIBLE);

    }

    /**
     * 设置实际价格
     *
     * @param price 实际价格
     */
    public void setText(String price) {
        // Expects a plain number such as 12.50, so that the size bands fall on the right
        // characters.
        price = "¥" + price;
        tv_price.setText(getSpannableString(price));
    }
    /**
     * 返回 售卖价 TextView
     * @return TextView
     */
    public TextView getTv_price() {
        return tv_price;
    }

    public void setOrderDetailPrice(){
        tv_original_price.setVisibility(GONE);
        // The size is in sp; glyph sizes of text set through setText still come from the spans,
        // which cover every character.
        tv_price.setTextSize(18f);
    }

    /**
     * 设置 字符串显示样式
     * @param price
     */
    private SpannableString getSpannableString(String price) {
        SpannableString spannableString = new SpannableString(price);
        try {
            // With the default sizes, "¥12.50" gives "¥" 14 dp, "12" (1 to 3) 18 dp and ".50" (3
            // to 6) 12 dp. Without a dot the integer band runs to the end and no third span is
            // added. Any exception keeps the spans set so far and still returns the string.
            spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[0], true), 0, 1
                    ,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int indexDecimal = price.length();
            int indexInteger = -1;

            // The first dot splits the integer part from the decimal part.
            if (price.contains(".")) {
                indexDecimal = price.indexOf(".");
                indexInteger = indexDecimal;
            }

            spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[1], true), 1, indexDecimal
                    ,   Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (indexInteger != -1)
                spannableString.setSpan(new AbsoluteSizeSpan(priceSizeArray[2], true), indexInteger, price.length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * 设置原价
     *
     * @param price 原价
     */
    public void setSourceText(String price) {
        price = "¥" + price;
        // The original price is plain text without size spans.
        tv_original_price.setText(price);
    }
    /**
     * 返回 原价 TextView
     * @return TextView
     */
    public TextView getSourceText() {
        return tv_original_price;
    }

    /**
     * 显示只剩余几件
     *
     * @param price
     */
    public void setOnlyLeftText(String price) {
        tv_shop_item_socket.setVisibility(VISIBLE);
        tv_shop_item_socket.setText(price);
    }

    /**
     * 隐藏只剩几件
     */
    public void hideOnlyLeft() {
        tv_shop_item_socket.setVisibility(GONE);
    }

    /**
     * 设置 原价的下边距
     *
     * @param pxBottomMargin
     */
    public void setOriginalPriceBottomMargin(int pxBottomMargin) {
        if (tv_original_price != null) {
            // Assumes the layout gives this view LinearLayout.LayoutParams; otherwise the cast
            // throws.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_original_price.getLayoutParams();
            layoutParams.bottomMargin = pxBottomMargin;
            tv_original_price.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置 原价的边距
     *
     * @param pxLeftMargin
     * @param pxTopMargin
     * @param pxRightMargin
     * @param pxBottomMargin
     */
    public void setOriginalPriceMargin(int pxLeftMargin, int pxTopMargin, int pxRightMargin, int pxBottomMargin) {
        if (tv_original_price != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_original_price.getLayoutParams();
            layoutParams.leftMargin = pxLeftMargin;
            layoutParams.rightMargin = pxRightMargin;
            layoutParams.topMargin=pxTopMargin;
            layoutParams.bottomMargin=pxBottomMargin;
            tv_original_price.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置 View 底部边距
     *
     * @param pxBottomMargin
     */
    public void setBottomMargin(int pxBottomMargin) {
        if (parent != null) {
            // Same cast rule as above, applied to the inner parent layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.bottomMargin = pxBottomMargin;
            parent.setLayoutParams(layoutParams);
        }
    }
    /**
     * 设置price文本大小
     * @param textSizeSp 原价大小
     * @param priceSize  变形价格每一部分大小
     */
    public void setTextSize(float textSizeSp,int... priceSize){
        // The price sizes take effect only with at least three values; the original-price size is
        // in sp.
        setPriceSize(priceSize);
        if (tv_original_price!=null){
            tv_original_price.setTextSize(textSizeSp);
        }
    }
    /**
     * 设置 售卖价格文字大小样式
     * @param sizeArray 新售卖大小样式
     */
    public void setPriceSize(int... sizeArray){
        // Shorter arrays, including empty varargs, are ignored; values past the third are copied
        // but never read. The copy keeps later changes to the caller's array from affecting the
        // spans.
        if (sizeArray!=null&&sizeArray.length>=3){
            priceSizeArray= Arrays.copyOf(sizeArray, sizeArray.length);
        }
    }
}
