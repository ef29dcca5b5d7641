/*
 * Holds the points-center configuration: the displayed points, the check-in switches, the ways to
 * earn points and the mall categories. Two boolean fields keep an is prefix that their accessors
 * drop, so field-based and accessor-based mapping see different names for them. vipCategory and
 * couponCategory share the VipCategory type, while the mall categories use IntegralCategories, a
 * separate type with the same four fields.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 积分中心配置：签到、积分攻略（获取积分的方式）及积分商城分类。
 * showComplete：积分攻略是否显示完成状态（0 不显示，1 只对一次性任务显示，2 都显示）
 */
public class IntegralConfigEntity {
    /** 当前积分（展示用） */
    private String showIntegralNum;
    /** 是否开启签到 */
    private boolean isOpenCheckIn;
    /** 1 开启连续签到奖励 */
    private int hasContinueCheckIn;
    /**
     * Accessors are isHasPromotionRule and setHasPromotionRule, so accessor-based mapping names
     * this property hasPromotionRule while the field is isHasPromotionRule.
     */
    private boolean isHasPromotionRule;
    /**
     * One of 0, 1 or 2 per the class note; the setter stores any int as given.
     */
    private int showComplete;
    /**
     * The ways to earn points; each IntegralRule's integralWay picks the kind.
     */
    private List<IntegralRule> integralRules;
    /** 积分商城的分类 */
    private List<IntegralCategories> categories;
    /** 会员0元兑分类 */
    private VipCategory vipCategory;
    /** 会员特权（券）分类 */
    private VipCategory couponCategory;

    public String getShowIntegralNum() {
        return showIntegralNum;
    }

    public void setShowIntegralNum(String showIntegralNum) {
        this.showIntegralNum = showIntegralNum;
    }

    /**
     * Reads the field isOpenCheckIn; the matching setter is setOpenCheckIn, so the accessors name
     * the property openCheckIn.
     */
    public boolean isOpenCheckIn() {
        return isOpenCheckIn;
    }

    public void setOpenCheckIn(boolean isOpenCheckIn) {
        this.isOpenCheckIn = isOpenCheckIn;
    }

    /**
     * An int, not a boolean; the field's note gives meaning only to 1, and an unset value reads as
     * 0.
     */
    public int getHasContinueCheckIn() {
        return hasContinueCheckIn;
    }

    public void setHasContinueCheckIn(int hasContinueCheckIn) {
        this.hasContinueCheckIn = hasContinueCheckIn;
    }

    public boolean isHasPromotionRule() {
        return isHasPromotionRule;
    }

    public void setHasPromotionRule(boolean isHasPromotionRule) {
        this.isHasPromotionRule = isHasPromotionRule;
    }

    public int getShowComplete() {
        return showComplete;
    }

    public void setShowComplete(int showComplete) {
        this.showComplete = showComplete;
    }

    public List<IntegralRule> getIntegralRules() {
        return integralRules;
    }

    public void setIntegralRules(List<IntegralRule> integralRules) {
        this.integralRules = integralRules;
    }

    public List<IntegralCategories> getCategories() {
        return categories;
    }

    public void setCategories(List<IntegralCategories> categories) {
        this.categories = categories;
    }

    public VipCategory getVipCategory() {
        return vipCategory;
    }

    public void setVipCategory(VipCategory vipCategory) {
        this.vipCategory = vipCategory;
    }

    public VipCategory getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(VipCategory couponCategory) {
        this.couponCategory = couponCategory;
    }

    /**
     * 一种获取积分的方式。integralWay：0 签到，其它为各类任务（2 完善资料等）
     */
    public static class IntegralRule implements Serializable {
        /**
         * An int code rather than an enum, so a way the server adds later is kept as its number.
         */
        private int integralWay;
        private String text;
        /** 可得积分 */
        private String value;

        public int getIntegralWay() {
            return integralWay;
        }

        public void setIntegralWay(int integralWay) {
            this.integralWay = integralWay;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Points come back as a string, so adding or comparing values needs parsing first.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 积分商城的一个分类
     */
    public static class IntegralCategories implements Serializable {
        /**
         * The same four string fields as VipCategory, but the types are separate, so a list of one
         * cannot be used as a list of the other.
         */
        private String categoryId;
        private String categoryName;
        private String categoryCode;
        private String categoryType;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }
    }

    /**
     * 会员专区的分类
     */
    public static class VipCategory implements Serializable {
        /**
         * This type backs both vipCategory and couponCategory, so one shape serves both member
         * sections.
         */
        private String categoryId;
        private String categoryName;
        private String categoryCode;
        private String categoryType;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }
    }
}
