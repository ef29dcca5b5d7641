/*
 * One page of coupons for the older list: a total and the ListBean entries. ListBean's two time
 * fields use Gson's SerializedName with an alternate key, so the same class reads payloads that
 * name them startTime/endTime or validityStartTime/validityEndTime. Everything else is plain
 * accessors with no logic.
 */
package app.zalletix.entity.resulte;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的优惠券列表（旧版列表）
 */
public class CouponResult {
    /**
     * Primitive, set separately from list; it is not list.size() and can differ from it, e.g. a
     * full count on a partial page.
     */
    private int total;
    /**
     * Null until set; getList returns this same reference.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一张优惠券；itemType 为列表的显示类型
     */
    public static class ListBean {
        /**
         * Primitive; reads 0 when absent.
         */
        private int id;
        /** -1 时用 id */
        private int couponId = -1;
        private String couponNo;
        private String couponDetailNo;
        private String couponName;
        private int couponSendTypeId;
        /**
         * Label text, stored as given.
         */
        private String label;
        /** 当前门店是否可用 */
        private boolean isUseStore;
        /** 2 为会员专享 */
        private int vipScopeType;
        /**
         * Scope code with no fixed meaning checked here.
         */
        private int commodityScopeType;
        private String commodityScopeName;
        /** 0 全部门店，1 指定门店 */
        private int storeScopeType;
        /**
         * Money values are strings, not parsed in this class.
         */
        private String requiredMoney;
        private String discountMoney;
        /**
         * Free-text note.
         */
        private String remark;
        /** 有效期起止；我的优惠券列表（CouponNewVo）里叫 validityStartTime / validityEndTime */
        @SerializedName(value = "startTime", alternate = "validityStartTime")
        private String startTime;
        /**
         * On reading, Gson fills endTime from either "endTime" or "validityEndTime"; if both
         * appear, the one processed last wins. On writing, only "endTime" is produced.
         */
        @SerializedName(value = "endTime", alternate = "validityEndTime")
        private String endTime;
        /**
         * Primitive, so it defaults to 0, unlike CouponNewVo.itemType, which starts at -1.
         */
        private int itemType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * When Gson builds ListBean through its implicit no-argument constructor, the -1
         * initializer stays in place if the key is missing.
         */
        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getCouponDetailNo() {
            return couponDetailNo;
        }

        public void setCouponDetailNo(String couponDetailNo) {
            this.couponDetailNo = couponDetailNo;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponSendTypeId() {
            return couponSendTypeId;
        }

        public void setCouponSendTypeId(int couponSendTypeId) {
            this.couponSendTypeId = couponSendTypeId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isUseStore() {
            return isUseStore;
        }

        public void setUseStore(boolean isUseStore) {
            this.isUseStore = isUseStore;
        }

        public int getVipScopeType() {
            return vipScopeType;
        }

        public void setVipScopeType(int vipScopeType) {
            this.vipScopeType = vipScopeType;
        }

        public int getCommodityScopeType() {
            return commodityScopeType;
        }

        public void setCommodityScopeType(int commodityScopeType) {
            this.commodityScopeType = commodityScopeType;
        }

        public String getCommodityScopeName() {
            return commodityScopeName;
        }

        public void setCommodityScopeName(String commodityScopeName) {
            this.commodityScopeName = commodityScopeName;
        }

        public int getStoreScopeType() {
            return storeScopeType;
        }

        public void setStoreScopeType(int storeScopeType) {
            this.storeScopeType = storeScopeType;
        }

        public String getRequiredMoney() {
            return requiredMoney;
        }

        public void setRequiredMoney(String requiredMoney) {
            this.requiredMoney = requiredMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Holds whichever of the two keys filled the field.
         */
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

        /**
         * Returns 0 unless set.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
