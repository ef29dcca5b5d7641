/*
 * Holds layout and styling choices for drawing a price: orientation, margins around the original
 * price, text sizes and colours, and drawable resources with orientation codes for price icons.
 * Most members are plain getters and setters whose defaults come from field initializers.
 * setOrientation is the only method with a side effect. It fills in a default margin for the
 * chosen orientation when that margin is still zero, so the order of setOrientation and the margin
 * setters decides which value wins.
 */
package app.zalletix.entity.resulte;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

public class PriceConfig {
    //region 现价配置
    private boolean isShowOnlyLeft = true;//（左上专用）
    private boolean isShowOnlyEnd = false;//（左下专用）
    /**
     * Starts as VERTICAL through the initializer, which skips setOrientation's defaulting, so
     * bottomMargin stays 0 until setOrientation is called.
     */
    private int orientation = LinearLayout.VERTICAL;

    private int originalPriceTopMargin;
    private int originalPriceLeftMargin;
    private int originalPriceRightMargin;
    private int originalPriceBottomsMargin;
    /**
     * The default View.INVISIBLE hides the view but keeps its space in the layout; callers pass
     * View visibility constants.
     */
    private int singlePriceBottomVisibility = View.INVISIBLE;

    /**
     * 价格大小
     */
    private int[] priceSize;

    public void setSinglePriceBottomVisibility(int singlePriceBottomVisibility) {
        this.singlePriceBottomVisibility = singlePriceBottomVisibility;
    }

    public int getSinglePriceBottomVisibility() {
        return singlePriceBottomVisibility;
    }

    public int[] getPriceSize() {
        return priceSize;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show up through
     * getPriceSize; it is null until set.
     */
    public void setPriceSize(int[] priceSize) {
        this.priceSize = priceSize;
    }

    /**
     * Example: with originalPriceLeftMargin still 0, setOrientation(LinearLayout.HORIZONTAL) sets
     * it to the dp_8 distance, while a margin already set to 5 is kept. Any other value, not only
     * VERTICAL, takes the else branch and sets bottomMargin to the dp_12 distance if it is 0. A
     * margin setter called afterwards overwrites the default, and an explicit 0 set beforehand is
     * replaced.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (orientation == LinearLayout.HORIZONTAL) {
            if(originalPriceLeftMargin==0)
                originalPriceLeftMargin = Decoration.getDistance(R.dimen.dp_8);
        } else {
            if(bottomMargin==0)
                bottomMargin = Decoration.getDistance(R.dimen.dp_12);
        }
    }

    public boolean isShowOnlyLeft() {
        return isShowOnlyLeft;
    }

    public boolean isShowOnlyEnd() {
        return isShowOnlyEnd;
    }

    public void setShowOnlyLeft(boolean showOnlyLeft) {
        isShowOnlyLeft = showOnlyLeft;
    }

    public void setShowOnlyEnd(boolean showOnlyEnd) {
        isShowOnlyEnd = showOnlyEnd;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getOriginalPriceTopMargin() {
        return originalPriceTopMargin;
    }

    public void setOriginalPriceTopMargin(int originalPriceTopMargin) {
        this.originalPriceTopMargin = originalPriceTopMargin;
    }

    public int getOriginalPriceLeftMargin() {
        return originalPriceLeftMargin;
    }

    public void setOriginalPriceLeftMargin(int originalPriceLeftMargin) {
        this.originalPriceLeftMargin = originalPriceLeftMargin;
    }

    public int getOriginalPriceRightMargin() {
        return originalPriceRightMargin;
    }

    public void setOriginalPriceRightMargin(int originalPriceRightMargin) {
        this.originalPriceRightMargin = originalPriceRightMargin;
    }

    public int getOriginalPriceBottomsMargin() {
        return originalPriceBottomsMargin;
    }

    public void setOriginalPriceBottomsMargin(int originalPriceBottomsMargin) {
        this.originalPriceBottomsMargin = originalPriceBottomsMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Filled in automatically only by the non-horizontal branch of setOrientation, and only while
     * it is 0.
     */
    private int bottomMargin;
    //endregion

    //region 富文本 图标
    public int getNormalIconRes() {
        return normalIconRes;
    }

    public void setNormalIconRes(int normalIconRes) {
        this.normalIconRes = normalIconRes;
    }

    public int getBjVipIconRes() {
        return bjVipIconRes;
    }

    public void setBjVipIconRes(int bjVipIconRes) {
        this.bjVipIconRes = bjVipIconRes;
    }

    public int getHjVipIconRes() {
        return hjVipIconRes;
    }

    public void setHjVipIconRes(int hjVipIconRes) {
        this.hjVipIconRes = hjVipIconRes;
    }

    public int getNormalIconOrientation() {
        return normalIconOrientation;
    }

    public void setNormalIconOrientation(int normalIconOrientation) {
        this.normalIconOrientation = normalIconOrientation;
    }

    public int getBjVipIconOrientation() {
        return bjVipIconOrientation;
    }

    public void setBjVipIconOrientation(int bjVipIconOrientation) {
        this.bjVipIconOrientation = bjVipIconOrientation;
    }

    public int getHjVipIconOrientation() {
        return hjVipIconOrientation;
    }

    public void setHjVipIconOrientation(int hjVipIconOrientation) {
        this.hjVipIconOrientation = hjVipIconOrientation;
    }

    /**
     * The normal icon defaults to icon_nonvip_price and both the bj and hj icons default to
     * icon_vip_price; each orientation code starts at 1 and is stored without checks.
     */
    private int normalIconRes = R.drawable.icon_nonvip_price;
    private int normalIconOrientation = 1;


    private int bjVipIconRes = R.drawable.icon_vip_price;
    private int bjVipIconOrientation = 1;

    private int hjVipIconRes = R.drawable.icon_vip_price;
    private int hjVipIconOrientation = 1;
    public float getOriginalPriceUnderlineTextSize() {
        return originalPriceUnderlineTextSize;
    }

    public void setOriginalPriceUnderlineTextSize(float originalPriceUnderlineTextSize) {
        this.originalPriceUnderlineTextSize = originalPriceUnderlineTextSize;
    }

    public float getOriginalPriceTextSize() {
        return originalPriceTextSize;
    }

    public void setOriginalPriceTextSize(float originalPriceTextSize) {
        this.originalPriceTextSize = originalPriceTextSize;
    }

    public String getOriginalPriceUnderlineTextColor() {
        return originalPriceUnderlineTextColor;
    }

    public void setOriginalPriceUnderlineTextColor(String originalPriceUnderlineTextColor) {
        this.originalPriceUnderlineTextColor = originalPriceUnderlineTextColor;
    }

    public String getOriginalPriceTextColor() {
        return originalPriceTextColor;
    }

    public void setOriginalPriceTextColor(String originalPriceTextColor) {
        this.originalPriceTextColor = originalPriceTextColor;
    }

    /**
     * Default sizes and colours for the original price text; the sizes are stored as floats with
     * no unit conversion in this class.
     */
    private float originalPriceUnderlineTextSize = 16;
    private String originalPriceUnderlineTextColor = "#b2b2b2";
    private float originalPriceTextSize = 13;
    private String originalPriceTextColor = "#333333";
    //endregion

    public int getExpandIconRes() {
        return expandIconRes;
    }

    public void setExpandIconRes(int expandIconRes) {
        this.expandIconRes = expandIconRes;
    }

    public int getExpandIconOrientation() {
        return expandIconOrientation;
    }

    public void setExpandIconOrientation(int expandIconOrientation) {
        this.expandIconOrientation = expandIconOrientation;
    }

    /**
     * Follows the same pattern of resource plus orientation code as the price icons, defaulting to
     * spike_icon and 1.
     */
    private int expandIconRes = R.drawable.spike_icon;
    private int expandIconOrientation = 1;

    public boolean isSpecialDeal() {
        return isSpecialDeal;
    }

    public void setSpecialDeal(boolean specialDeal) {
        isSpecialDeal = specialDeal;
    }

    private boolean isSpecialDeal = false;

    public boolean isNeedDealEstimatePrice() {
        return needDealEstimatePrice;
    }

    public void setNeedDealEstimatePrice(boolean needDealEstimatePrice) {
        this.needDealEstimatePrice = needDealEstimatePrice;
    }

    /**
     * Starts false like isSpecialDeal; both are plain flags with no logic in this class.
     */
    private boolean needDealEstimatePrice;
}
