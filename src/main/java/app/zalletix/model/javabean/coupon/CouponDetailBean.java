/*
 * Plain holder with a getter and setter per field and no other logic. It groups the coupon text,
 * validity, usable stores, applicable goods and categories, and the welfare figures. It is
 * Serializable, and so is every object it can reach: StoreBean and the two nested classes, which
 * are static so they hold no reference to the outer bean. Store lists are arrays, while applicable
 * goods and categories are Lists.
 */
package app.zalletix.model.javabean.coupon;

import app.zalletix.model.javabean.StoreBean;
import java.io.Serializable;
import java.util.List;

/**
 * The detail of one received coupon: value, validity, where and on what it can be used, and
 * the share-to-increase (welfare) figures.
 */
public class CouponDetailBean implements Serializable {
    private String couponId;
    private String couponCode;
    /**
     * A String, unlike CashCouponBean's double couponValue; parse it before doing arithmetic, and
     * expect null until it is set.
     */
    private String couponValue;
    private String couponMemo;
    private String couponFrom;
    private String title;
    private String subTitle;
    /**
     * Start and end times are kept as text; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private String backPic;
    /**
     * An int code, while the other flags of this bean are Strings, so this one is compared with ==
     * and the Strings with equals.
     */
    private int useCouponTerminal; // 0 线下门店 1 在线购物 2 线上线下
    private String useCouponTerminalTips;
    private String useRangeTips;
    /**
     * A count of its own, not derived from storeList, so it can differ from the array length.
     */
    private int totalStoreNum;
    /**
     * null until set; check it before reading its length.
     */
    private StoreBean[] storeList;
    /**
     * A separate array from storeList; nothing here keeps the two in step.
     */
    private StoreBean[] storeLimitList; // 限用门店
    /**
     * The welfare figures mix types: the two coupon counts are Strings and totalIncrementValue is
     * an int. Parse the Strings before comparing them, since as text "9" sorts after "10".
     */
    private String alreadyIncrementCoupon;
    private String totalIncrementCoupon;
    /**
     * An int, so it stays 0 until set, unlike the String counts, which stay null.
     */
    private int totalIncrementValue;
    private String shareAddValue;
    /**
     * A String flag: compare it with "1".equals(isApplicableItem), which also gives false for
     * null, rather than with ==.
     */
    private String isApplicableItem; // 1 适用部分商品
    /**
     * A single id kept beside applicableItemList; nothing here ties it to that list's entries.
     */
    private String localItemId;
    /**
     * Also a String flag; read it with equals, like isApplicableItem.
     */
    private String isCanUseDeposit;
    private String canUseDepositTips;
    /**
     * Both lists stay null until set, so check for null before iterating.
     */
    private List<ApplicableItem> applicableItemList;
    private List<ApplicableCategory> applicableCategoryList;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponMemo() {
        return couponMemo;
    }

    public void setCouponMemo(String couponMemo) {
        this.couponMemo = couponMemo;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public void setUseCouponTerminal(int useCouponTerminal) {
        this.useCouponTerminal = useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public void setUseCouponTerminalTips(String useCouponTerminalTips) {
        this.useCouponTerminalTips = useCouponTerminalTips;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public void setUseRangeTips(String useRangeTips) {
        this.useRangeTips = useRangeTips;
    }

    public int getTotalStoreNum() {
        return totalStoreNum;
    }

    public void setTotalStoreNum(int totalStoreNum) {
        this.totalStoreNum = totalStoreNum;
    }

    /**
     * Returns the held array itself, so writing into it changes this bean.
     */
    public StoreBean[] getStoreList() {
        return storeList;
    }

    /**
     * Stores the given array without copying, so later changes by the caller show here too.
     */
    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    public StoreBean[] getStoreLimitList() {
        return storeLimitList;
    }

    public void setStoreLimitList(StoreBean[] storeLimitList) {
        this.storeLimitList = storeLimitList;
    }

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public int getTotalIncrementValue() {
        return totalIncrementValue;
    }

    public void setTotalIncrementValue(int totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    public String getIsApplicableItem() {
        return isApplicableItem;
    }

    public void setIsApplicableItem(String isApplicableItem) {
        this.isApplicableItem = isApplicableItem;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getIsCanUseDeposit() {
        return isCanUseDeposit;
    }

    public void setIsCanUseDeposit(String isCanUseDeposit) {
        this.isCanUseDeposit = isCanUseDeposit;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public void setCanUseDepositTips(String canUseDepositTips) {
        this.canUseDepositTips = canUseDepositTips;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<ApplicableItem> getApplicableItemList() {
        return applicableItemList;
    }

    public void setApplicableItemList(List<ApplicableItem> applicableItemList) {
        this.applicableItemList = applicableItemList;
    }

    public List<ApplicableCategory> getApplicableCategoryList() {
        return applicableCategoryList;
    }

    public void setApplicableCategoryList(List<ApplicableCategory> applicableCategoryList) {
        this.applicableCategoryList = applicableCategoryList;
    }

    /**
     * A goods the coupon applies to.
     */
    public static class ApplicableItem implements Serializable {
        /**
         * The same String type as the outer localItemId, so the two can be compared with equals.
         */
        private String localItemId;
        private String title;
        private String picUrl;

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * A goods category the coupon applies to.
     */
    public static class ApplicableCategory implements Serializable {
        /**
         * A String, like couponId and localItemId.
         */
        private String categoryId;
        private String categoryName;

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
    }
}
