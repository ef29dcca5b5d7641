/*
 * Holds the details of one commodity offered for integral conversion as a plain serializable bean:
 * fields with getters and setters, plus a nested serializable bean for each commodity a coupon
 * applies to. Implementing Serializable lets the whole object, including that nested list, be
 * written by Java serialization, provided the lists assigned hold serializable elements. Nothing
 * is computed or validated; each value is stored and returned as given. Fields never assigned keep
 * Java defaults (0, false, null), except commodityScopeType.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

public class ProIntegralDetailVo implements Serializable {
    private int storeCommodityId;
    private int storeId;
    private int commodityId;
    private String commodityNo;
    private String commodityName;
    private String commodityUrl;
    /**
     * One field backs two accessor pairs, isAvailable/setAvailable and
     * isIsAvailable/setIsAvailable, so a write through either pair is seen by both.
     */
    private boolean isAvailable;
    private String salePoint;
    private int integral;
    /**
     * Kept as a String, unlike the int integral field, so comparing the two needs parsing; a null
     * or non-numeric value must be handled by whoever reads it.
     */
    private String customerIntegralNum;
    private int soldNum;
    private int stock;
    private String convertStartTime;
    private String convertEndTime;
    private int hasConvertNum;
    /**
     * This field has no setter, and neither do customerConvertNum, limitConvertNum,
     * virtualConvertNum, useStartTime or couponUseType; within this class they can only be filled
     * by field-level mapping such as reflection, and otherwise read back as 0 or null.
     */
    private int commodityType;
    private String couponId;
    private String couponNo;
    private int storeScopeType;
    private String useDeliveryType;
    private int customerConvertNum;
    private int limitConvertNum;
    private int virtualConvertNum;
    private String convertExplain;
    private String useStartTime;
    private String couponUseType;
    /**
     * Elements are the nested CouponUseCommodityDtoBean; the setter stores the list reference as
     * given, so later changes to the caller's list show through the getter.
     */
    private List<CouponUseCommodityDtoBean> couponUseCommodityDtos;
    private List<String> commodityPicUrls;
    private String useTimeStr;
    private String c2mSupplierId;

    /**
     * Wildcard lists leave the element type open, so readers must cast each element, and
     * serialization succeeds only if those elements are serializable themselves.
     */
    private List<?> commoditySkuDetails;

    private List<?> specNameValues;

    /**
     * Starts at -1 instead of 0, so an object whose setter was never called reports -1, which
     * tells it apart from an assigned 0.
     */
    private int commodityScopeType = -1;

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public List<CouponUseCommodityDtoBean> getCouponUseCommodityDtos() {
        return couponUseCommodityDtos;
    }

    public void setCouponUseCommodityDtos(List<CouponUseCommodityDtoBean> couponUseCommodityDtos) {
        this.couponUseCommodityDtos = couponUseCommodityDtos;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public String getConvertExplain() {
        return convertExplain;
    }

    public void setConvertExplain(String convertExplain) {
        this.convertExplain = convertExplain;
    }

    public int getCustomerConvertNum() {
        return customerConvertNum;
    }

    public int getLimitConvertNum() {
        return limitConvertNum;
    }

    public int getVirtualConvertNum() {
        return virtualConvertNum;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getC2mSupplierId() {
        return c2mSupplierId;
    }

    public void setC2mSupplierId(String c2mSupplierId) {
        this.c2mSupplierId = c2mSupplierId;
    }

    public int getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(int storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    /**
     * Reads the same field as isAvailable(); a bean tool inspecting both accessors sees two
     * properties, available and isAvailable, sharing one value.
     */
    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getCustomerIntegralNum() {
        return customerIntegralNum;
    }

    public void setCustomerIntegralNum(String customerIntegralNum) {
        this.customerIntegralNum = customerIntegralNum;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getConvertStartTime() {
        return convertStartTime;
    }

    public void setConvertStartTime(String convertStartTime) {
        this.convertStartTime = convertStartTime;
    }

    public String getConvertEndTime() {
        return convertEndTime;
    }

    public void setConvertEndTime(String convertEndTime) {
        this.convertEndTime = convertEndTime;
    }

    public int getHasConvertNum() {
        return hasConvertNum;
    }

    public void setHasConvertNum(int hasConvertNum) {
        this.hasConvertNum = hasConvertNum;
    }

    public List<String> getCommodityPicUrls() {
        return commodityPicUrls;
    }

    public void setCommodityPicUrls(List<String> commodityPicUrls) {
        this.commodityPicUrls = commodityPicUrls;
    }

    public List<?> getCommoditySkuDetails() {
        return commoditySkuDetails;
    }

    public void setCommoditySkuDetails(List<?> commoditySkuDetails) {
        this.commoditySkuDetails = commoditySkuDetails;
    }

    public List<?> getSpecNameValues() {
        return specNameValues;
    }

    public void setSpecNameValues(List<?> specNameValues) {
        this.specNameValues = specNameValues;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getCommodityScopeType() {
        return commodityScopeType;
    }

    public void setCommodityScopeType(int commodityScopeType) {
        this.commodityScopeType = commodityScopeType;
    }

    public int getStoreScopeType() {
        return storeScopeType;
    }

    public void setStoreScopeType(int storeScopeType) {
        this.storeScopeType = storeScopeType;
    }

    public String getUseDeliveryType() {
        return useDeliveryType;
    }

    public void setUseDeliveryType(String useDeliveryType) {
        this.useDeliveryType = useDeliveryType;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    /**
     * Static nested bean, so instances hold no reference to an outer object and can be built and
     * serialized on their own.
     */
    public static class CouponUseCommodityDtoBean implements Serializable{
        private int id;
        /**
         * Typed int here but String in the outer couponId, while commodityId is String here but
         * int outside, so matching the two levels needs conversion both ways.
         */
        private int couponId;
        private String commodityId;
        private String commodityPic;
        private String expireTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityPic() {
            return commodityPic;
        }

        public void setCommodityPic(String commodityPic) {
            this.commodityPic = commodityPic;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
