/*
 * Carries configuration values: feature switches for gift cards, pet cards and balance, a category
 * display style, comment and self-pickup settings, and several text values such as rules,
 * qualifications and a contact number. Many fields have only getters, so values reach them through
 * reflection-based filling rather than setters. Constants holds the two category style values that
 * getCategoryStyle is compared against.
 */
package app.zalletix.entity.resulte;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 封装和配置相关的
 */

public class ConfigVo {

    /**
     * The field keeps the "is" prefix, while its accessors are isOpenGiftCard and setOpenGiftCard.
     * Code that maps by field name sees isOpenGiftCard.
     */
    private boolean isOpenGiftCard;
    private boolean isOpenPetCard;
    private boolean isOpenBalance;
    private String giftCardExchangeRule;
    private String qualifications;
    private String contactTel;

    public String getQualifications() {
        return qualifications;
    }

    /**
     * A plain int status; this class defines no named values for it.
     */
    private int openCommentStatus;
    private int categoryStyle;
    private String priceDescUrl;

    /**
     * 取消将设置的天数
     */
    private int selfPickOrderCancelDays;

    public boolean isOpenGiftCard() {
        return isOpenGiftCard;
    }

    public void setOpenGiftCard(boolean openGiftCard) {
        isOpenGiftCard = openGiftCard;
    }

    public String getGiftCardExchangeRule() {
        return giftCardExchangeRule;
    }


    /**
     * Expected to hold one of Constants.STORE_CLASSIFY_FRAGMENT_STYLE_DEFAULT (1) or
     * STORE_CLASSIFY_FRAGMENT_STYLE_NEW (2), though the setter accepts any int.
     */
    public int getCategoryStyle() {
        return categoryStyle;
    }

    public void setCategoryStyle(int categoryStyle) {
        this.categoryStyle = categoryStyle;
    }

    public String getPriceDescUrl() {
        return priceDescUrl;
    }

    public boolean isOpenPetCard() {
        return isOpenPetCard;
    }

    public boolean isOpenBalance() {
        return isOpenBalance;
    }

    /**
     * 取消将设置的天数
     */
    public int isSelfPickOrderCancelDays() {
        // Returns the stored int count despite the boolean-style "is" prefix on the accessor.
        return selfPickOrderCancelDays;
    }

    /**
     * 订单评论开启状态
     */
    public int getOpenCommentStatus() {
        return openCommentStatus;
    }

    public String getContactTel() {
        return contactTel;
    }

    /**
     * c2m自定义商品描述
     */
    private String c2mCommodityMes;
    /**
     * c2m自定义外框
     */
    private String c2mCommodityFrame;

    public String getC2mCommodityMes() {
        return c2mCommodityMes;
    }

    public String getC2mCommodityFrame() {
        return c2mCommodityFrame;
    }

    public void setOpenCommentStatus(int openCommentStatus) {
        this.openCommentStatus = openCommentStatus;
    }


    /**
     * Gives names to the category style numbers, so comparisons against getCategoryStyle read as
     * DEFAULT (1) or NEW (2) instead of bare literals.
     */
    public static class Constants {
        public static final int STORE_CLASSIFY_FRAGMENT_STYLE_DEFAULT = 1;
        public static final int STORE_CLASSIFY_FRAGMENT_STYLE_NEW = 2;

        /**
         * Source retention means the annotation is dropped at compile time and leaves no trace in
         * the class files.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface StoreClassifyStyleType {
        }
    }
}
