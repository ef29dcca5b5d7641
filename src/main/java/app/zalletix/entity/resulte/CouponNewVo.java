/*
 * Serializable holder for one coupon that combines the coupon's own data with display state
 * (itemType, selected, usable, fold). Every accessor reads or writes its field directly, with no
 * checks or derived values, so rules such as the couponId-to-id fallback are applied by whoever
 * reads the object. Two nested types describe commodities: CouponUseCommodityDto for applicable
 * items, and CartModuleCouponCartItem for cart lines, which holds its own price bean. The nested
 * types also implement Serializable, so a whole coupon can be written out, together with its lists
 * and the price bean of each cart line.
 */
package app.zalletix.entity.resulte;

import app.zalletix.entity.CouponStatusDto;
import java.io.Serializable;
import java.util.List;

/**
 * 优惠券（领券、我的优惠券、结算可用券、购物车凑单券等共用）。
 * type：1 满减券，2 现金券，3 折扣券，4 运费券。金额均为字符串。
 * itemType 为列表中的显示类型，-1 表示使用适配器默认的类型；selected、usable、fold 为界面状态。
 */
public class CouponNewVo implements Serializable {
    /** 列表显示类型，-1 为默认 */
    private int itemType = -1;
    /**
     * Display state, false on a new instance like every primitive boolean here.
     */
    private boolean selected;
    /**
     * Starts false, so a coupon counts as not usable until something sets it; unusableCause
     * carries the text for the false case.
     */
    private boolean usable;
    /** 购物车凑单券的商品是否收起 */
    private boolean fold;
    /**
     * Primitive, so an absent value reads as 0, never null.
     */
    private int id;
    /** -1 时用 id */
    private int couponId = -1;
    /**
     * Null until set; nothing here links it to couponDetailNo.
     */
    private String couponNo;
    /** 领取后的券码 */
    private String couponDetailNo;
    /** 线下券的使用状态，0 未使用 */
    private Integer couponDetailStatus;
    /**
     * Display name, stored as given.
     */
    private String couponName;
    /** 1 满减，2 现金，3 折扣，4 运费券 */
    private int type;
    /**
     * Primitive code that defaults to 0; its values are not interpreted here.
     */
    private int couponSendTypeId;
    /** "2" 为线下券 */
    private String couponUseType;
    /** 使用门槛 */
    private String requiredMoney;
    /** 优惠金额 */
    private String discountMoney;
    /** 折扣 */
    private String discount;
    /** 折扣券实际减免金额 */
    private String discountReduceMoney;
    /** 0 已领取，1 未领取 */
    private int status;
    /** 购物车凑单券的持有状态 */
    private int couponHoldStatus;
    /**
     * Text shown alongside couponHoldStatus; the two are set separately and nothing keeps them in
     * step.
     */
    private String couponHoldStatusDesc;
    /** 0 全部商品，5 单品 */
    private int commodityScopeType;
    /**
     * Scope name and its description are free text next to the numeric commodityScopeType.
     */
    private String commodityScopeName;
    private String commodityScopeTypeDesc;
    /** 0 全部门店，1 指定门店 */
    private int storeScopeType;
    /** 当前门店是否可用 */
    private boolean isUseStore;
    /** 可用配送方式，如 "1,2,3" */
    private String useDeliveryType;
    /**
     * All time fields below are plain strings with no parsing here, so their format is whatever
     * the producer sends, and any comparison is done by the reader.
     */
    private String useStartTime;
    private String useEndTime;
    private String validityStartTime;
    private String validityEndTime;
    /**
     * An int here, while DecorationCouponEntity.DecorationCouponResult keeps a field of the same
     * name as a String, so values moving between the two need conversion.
     */
    private int validityStartDay;
    /** 领取后有效天数 */
    private int validityDay;
    /**
     * Deadline text kept apart from validityEndTime; the two are not cross-checked.
     */
    private String validDeadline;
    private String usableTimeDesc;
    private String remark;
    /** 不可用原因 */
    private String unusableCause;
    /**
     * Tip, image and description strings that are only stored and returned.
     */
    private String customerGravityLeftTip;
    private String singleCommodityImage;
    private String requiredMoneyDesc;
    private String multiModuleDesc;
    private String couponUsedTips;
    /** 是否可重复领取 */
    private boolean allowedRepeat;
    /** 发放总数 */
    private int num;
    /** 已领取总数 */
    private int getNum;
    /** 当前用户已领取数 */
    private int hasReceivedNum;
    /** 每人限领 */
    private int limitNum;
    /**
     * Serializing a coupon whose couponStatusDto is non-null needs that type to be Serializable
     * too, since the field is not transient.
     */
    private CouponStatusDto couponStatusDto;
    /** 券的标签（如奖品列表里可用券旁的标签文字） */
    private String label;
    /**
     * Both lists hold the same element type under two names; neither is created here, so each may
     * be null and is read independently.
     */
    private List<CouponUseCommodityDto> couponUseCommodityDtos;
    private List<CouponUseCommodityDto> couponUseCommodityDtoList;
    /** 购物车中可用此券的商品 */
    private List<CartModuleCouponCartItem> cartItemInfos;

    /**
     * Returns -1 until setItemType is called, which marks the adapter's default view type.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns -1 for a coupon whose couponId was never set; the getter does not fall back to id
     * itself, so the reader must choose between the two.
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

    /**
     * Boxed Integer that may be null; unboxing it into an int throws NullPointerException, so
     * compare against 0 with a null check first.
     */
    public Integer getCouponDetailStatus() {
        return couponDetailStatus;
    }

    public void setCouponDetailStatus(Integer couponDetailStatus) {
        this.couponDetailStatus = couponDetailStatus;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCouponSendTypeId() {
        return couponSendTypeId;
    }

    public void setCouponSendTypeId(int couponSendTypeId) {
        this.couponSendTypeId = couponSendTypeId;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountReduceMoney() {
        return discountReduceMoney;
    }

    public void setDiscountReduceMoney(String discountReduceMoney) {
        this.discountReduceMoney = discountReduceMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCouponHoldStatus() {
        return couponHoldStatus;
    }

    public void setCouponHoldStatus(int couponHoldStatus) {
        this.couponHoldStatus = couponHoldStatus;
    }

    public String getCouponHoldStatusDesc() {
        return couponHoldStatusDesc;
    }

    public void setCouponHoldStatusDesc(String couponHoldStatusDesc) {
        this.couponHoldStatusDesc = couponHoldStatusDesc;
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

    public String getCommodityScopeTypeDesc() {
        return commodityScopeTypeDesc;
    }

    public void setCommodityScopeTypeDesc(String commodityScopeTypeDesc) {
        this.commodityScopeTypeDesc = commodityScopeTypeDesc;
    }

    public int getStoreScopeType() {
        return storeScopeType;
    }

    public void setStoreScopeType(int storeScopeType) {
        this.storeScopeType = storeScopeType;
    }

    /**
     * The field is isUseStore but the accessors are isUseStore/setUseStore, so JavaBeans-style
     * tools see a property called useStore.
     */
    public boolean isUseStore() {
        return isUseStore;
    }

    public void setUseStore(boolean isUseStore) {
        this.isUseStore = isUseStore;
    }

    /**
     * Returned as the raw comma-separated text; for example "1,2,3" splits into three delivery
     * codes, and an empty or null value yields none.
     */
    public String getUseDeliveryType() {
        return useDeliveryType;
    }

    public void setUseDeliveryType(String useDeliveryType) {
        this.useDeliveryType = useDeliveryType;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public int getValidityStartDay() {
        return validityStartDay;
    }

    public void setValidityStartDay(int validityStartDay) {
        this.validityStartDay = validityStartDay;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }

    public String getValidDeadline() {
        return validDeadline;
    }

    public void setValidDeadline(String validDeadline) {
        this.validDeadline = validDeadline;
    }

    public String getUsableTimeDesc() {
        return usableTimeDesc;
    }

    public void setUsableTimeDesc(String usableTimeDesc) {
        this.usableTimeDesc = usableTimeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnusableCause() {
        return unusableCause;
    }

    public void setUnusableCause(String unusableCause) {
        this.unusableCause = unusableCause;
    }

    public String getCustomerGravityLeftTip() {
        return customerGravityLeftTip;
    }

    public void setCustomerGravityLeftTip(String customerGravityLeftTip) {
        this.customerGravityLeftTip = customerGravityLeftTip;
    }

    public String getSingleCommodityImage() {
        return singleCommodityImage;
    }

    public void setSingleCommodityImage(String singleCommodityImage) {
        this.singleCommodityImage = singleCommodityImage;
    }

    public String getRequiredMoneyDesc() {
        return requiredMoneyDesc;
    }

    public void setRequiredMoneyDesc(String requiredMoneyDesc) {
        this.requiredMoneyDesc = requiredMoneyDesc;
    }

    public String getMultiModuleDesc() {
        return multiModuleDesc;
    }

    public void setMultiModuleDesc(String multiModuleDesc) {
        this.multiModuleDesc = multiModuleDesc;
    }

    public String getCouponUsedTips() {
        return couponUsedTips;
    }

    public void setCouponUsedTips(String couponUsedTips) {
        this.couponUsedTips = couponUsedTips;
    }

    public boolean isAllowedRepeat() {
        return allowedRepeat;
    }

    public void setAllowedRepeat(boolean allowedRepeat) {
        this.allowedRepeat = allowedRepeat;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Accessor for the field getNum, hence the doubled name; it is the issued-count counterpart of
     * num.
     */
    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getHasReceivedNum() {
        return hasReceivedNum;
    }

    public void setHasReceivedNum(int hasReceivedNum) {
        this.hasReceivedNum = hasReceivedNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CouponStatusDto getCouponStatusDto() {
        return couponStatusDto;
    }

    public void setCouponStatusDto(CouponStatusDto couponStatusDto) {
        this.couponStatusDto = couponStatusDto;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this coupon.
     */
    public List<CouponUseCommodityDto> getCouponUseCommodityDtos() {
        return couponUseCommodityDtos;
    }

    public void setCouponUseCommodityDtos(List<CouponUseCommodityDto> couponUseCommodityDtos) {
        this.couponUseCommodityDtos = couponUseCommodityDtos;
    }

    public List<CouponUseCommodityDto> getCouponUseCommodityDtoList() {
        return couponUseCommodityDtoList;
    }

    public void setCouponUseCommodityDtoList(List<CouponUseCommodityDto> couponUseCommodityDtoList) {
        this.couponUseCommodityDtoList = couponUseCommodityDtoList;
    }

    /**
     * Same reference semantics as the other list getters; null when no cart items were set.
     */
    public List<CartModuleCouponCartItem> getCartItemInfos() {
        return cartItemInfos;
    }

    public void setCartItemInfos(List<CartModuleCouponCartItem> cartItemInfos) {
        this.cartItemInfos = cartItemInfos;
    }

    /**
     * 券适用的商品
     */
    public static class CouponUseCommodityDto implements Serializable {
        /**
         * Both values are strings, with no format check.
         */
        private String commodityId;
        private String commodityPic;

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
    }

    /**
     * 购物车中可用此券的商品
     */
    public static class CartModuleCouponCartItem implements Serializable {
        private String picUrl;
        /**
         * Boxed, so a cart line may have no quantity at all, unlike the primitive checked flag
         * below.
         */
        private Integer num;
        private boolean checked;
        /**
         * May be null; reading the sales price goes through getPriceMap() first.
         */
        private PriceMapBean priceMap;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Can return null; unboxing without a check throws NullPointerException.
         */
        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public PriceMapBean getPriceMap() {
            return priceMap;
        }

        public void setPriceMap(PriceMapBean priceMap) {
            this.priceMap = priceMap;
        }

        /**
         * 商品价格
         */
        public static class PriceMapBean implements Serializable {
            /**
             * Price kept as text, in line with the other money fields in this class.
             */
            private String salesPrice;

            public String getSalesPrice() {
                return salesPrice;
            }

            public void setSalesPrice(String salesPrice) {
                this.salesPrice = salesPrice;
            }
        }
    }
}
