package app.zalletix.entity;

import android.text.TextUtils;
import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

/**
 * 商品促销标签（活动标签、限购标签、附近x人买过）的样式配置，用于 ShopPriceCenter 生成标签 TextView。
 * Text sizes are in sp, colours and the frame are resource ids, paddings and margins are pixels
 * (left, top, right, bottom). Pixel defaults are read from dimens the first time they are asked
 * for, so a config can be built before the application has its resources.
 */
public class PromotionTextConfig {
    //region 活动标签
    private float contentTextSize = 10f; // 标签文字大小
    private int contentTextColor = R.color.color_ff5400; // 标签文字颜色
    private int maxEms; // 最多字数，0 表示不限制
    private int maxLines = 1;
    private int[] paddings; // 标签内边距
    private int[] margins; // 标签外边距
    private TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
    private boolean hasFrame = true; // 是否带边框背景；无边框时左右内边距也去掉
    private int frameRes = R.drawable.bg_nearly_buy; // 边框背景
    //endregion
    //region 限购标签
    private float purchaseTextSize = 10f;
    private int purchaseTextColor = R.color.color_ff5400;
    private int[] purchasePaddings;
    //endregion
    //region 附近x人买过
    private boolean showNearlyBuy; // 没有活动标签时是否显示“附近x人买过”
    private float nearlyBuyTextSize = 10f;
    private int nearlyBuyTextColor = R.color.color_ff5400;
    private int[] nearlyBuyPaddings;
    //endregion

    public float getContentTextSize() {
        return contentTextSize;
    }

    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public int getMaxEms() {
        return maxEms;
    }

    public void setMaxEms(int maxEms) {
        this.maxEms = maxEms;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setPaddings(int[] paddings) {
        this.paddings = paddings;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public TextUtils.TruncateAt getTruncateAt() {
        return truncateAt;
    }

    public void setTruncateAt(TextUtils.TruncateAt truncateAt) {
        this.truncateAt = truncateAt;
    }

    public boolean isHasFrame() {
        return hasFrame;
    }

    public void setHasFrame(boolean hasFrame) {
        this.hasFrame = hasFrame;
    }

    public int getFrameRes() {
        return frameRes;
    }

    public void setFrameRes(int frameRes) {
        this.frameRes = frameRes;
    }

    public float getPurchaseTextSize() {
        return purchaseTextSize;
    }

    public void setPurchaseTextSize(float purchaseTextSize) {
        this.purchaseTextSize = purchaseTextSize;
    }

    public int getPurchaseTextColor() {
        return purchaseTextColor;
    }

    public void setPurchaseTextColor(int purchaseTextColor) {
        this.purchaseTextColor = purchaseTextColor;
    }

    public void setPurchasePaddings(int[] purchasePaddings) {
        this.purchasePaddings = purchasePaddings;
    }

    public boolean isShowNearlyBuy() {
        return showNearlyBuy;
    }

    public void setShowNearlyBuy(boolean showNearlyBuy) {
        this.showNearlyBuy = showNearlyBuy;
    }

    public float getNearlyBuyTextSize() {
        return nearlyBuyTextSize;
    }

    public void setNearlyBuyTextSize(float nearlyBuyTextSize) {
        this.nearlyBuyTextSize = nearlyBuyTextSize;
    }

    public int getNearlyBuyTextColor() {
        return nearlyBuyTextColor;
    }

    public void setNearlyBuyTextColor(int nearlyBuyTextColor) {
        this.nearlyBuyTextColor = nearlyBuyTextColor;
    }

    public void setNearlyBuyPaddings(int[] nearlyBuyPaddings) {
        this.nearlyBuyPaddings = nearlyBuyPaddings;
    }

    public int[] getPaddings() {
        if (paddings == null) {
            paddings = new int[]{Decoration.getDistance(R.dimen.dp_3), Decoration.getDistance(R.dimen.dp_1),
                    Decoration.getDistance(R.dimen.dp_3), Decoration.getDistance(R.dimen.dp_1)};
        }
        return paddings;
    }

    /**
     * Tags sit in a row with a small gap on the right of each.
     */
    public int[] getMargins() {
        if (margins == null) {
            margins = new int[]{0, 0, Decoration.getDistance(R.dimen.dp_4), 0};
        }
        return margins;
    }

    /**
     * The purchase-limit tag has no frame, so it only keeps a little vertical padding.
     */
    public int[] getPurchasePaddings() {
        if (purchasePaddings == null) {
            purchasePaddings = new int[]{0, Decoration.getDistance(R.dimen.dp_1), 0, Decoration.getDistance(R.dimen.dp_1)};
        }
        return purchasePaddings;
    }

    public int[] getNearlyBuyPaddings() {
        if (nearlyBuyPaddings == null) {
            nearlyBuyPaddings = new int[]{Decoration.getDistance(R.dimen.dp_3), Decoration.getDistance(R.dimen.dp_1),
                    Decoration.getDistance(R.dimen.dp_3), Decoration.getDistance(R.dimen.dp_1)};
        }
        return nearlyBuyPaddings;
    }
}
