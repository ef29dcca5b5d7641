/*
 * Carries one goods's detail for the detail page: what it is and costs, whether and why it can be
 * bought, the store, business, brand, supplier and guider behind it, and the promotion, coupon,
 * free-shipping, pre-sale, group-buy and cross-border data that shape the offer. Almost every
 * member is a plain field accessor; only getProStatus and getHasLike convert, turning the text
 * kept in proStatus and hasLike into ints through NumberParser.toInt while their setters still
 * take text. The three sku arrays have the same names and types as ProSkuInfoBean's fields. Arrays
 * and lists are stored and handed out as the same objects, not copied.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import com.u1city.androidframe.common.collection.NumberParser;
import java.io.Serializable;
import java.util.List;

/**
 * The detail of a goods (old answer of getProductDetail): the goods, its prices and state, the
 * promotion, group buy or pre-sale it is in, the store, guider, brand and business, and (after
 * the sku answer) its skus. The 0/1 flags are read as ints.
 */
public class ProDetailBean implements Serializable {
    /**
     * The goods id is text; storeId, businessId, brandId and guiderId are ints, while supplierId,
     * promotionId and the group ids are text, so comparing ids across beans needs care about type.
     */
    private String localItemId;
    /**
     * isCrossBorderProduct further down is a separate int flag, and nothing in this class keeps it
     * in step with this value.
     */
    private int itemType; // 1 跨境商品
    private String title;
    private String picUrl;
    /**
     * Array of picture addresses for the gallery, null until set; picUrl is a single picture kept
     * apart from it.
     */
    private String[] picsPathList;
    /**
     * Being text, a range must be split before any number is taken from it; memberPrice and
     * marketPrice are text as well and need parsing before arithmetic.
     */
    private String price; // 原价（多个 sku 时为区间 a~b）
    private String memberPrice;
    private String marketPrice;
    /**
     * Text, unlike the int stock count below it, so parse before comparing the two.
     */
    private String saleNum;
    /**
     * An int, so it can be compared with a wanted quantity directly; a default of 0 remains if the
     * answer never sets it.
     */
    private int storeCount; // 库存
    /**
     * Stored as text but read only as an int through getProStatus; no String getter exists, so the
     * text form is never handed back.
     */
    private String proStatus; // 不能购买的原因：1 已下架 2 已售罄 3 预售已结束
    /**
     * Same pattern as proStatus: set as text, read only as an int through getHasLike, e.g. "1"
     * reads as 1.
     */
    private String hasLike; // 1 已喜欢
    private String levelName; // 会员价等级
    private String sellPointTips;
    /**
     * The server's time as text; the promotion, pre-sale and group times below are text too, so
     * any comparison between them needs parsing first.
     */
    private String serverTime;
    private int storeId;
    private String storeNo;
    private String storeName;
    private String storeLogo;
    private String storeSignature;
    /**
     * totalStoreCount is a separate text count and is not derived from this array's length.
     */
    private StoreBean[] storeList; // 附近门店
    private String totalStoreCount;
    private int businessId;
    private String businessName;
    private String businessLogo;
    private String businessShopNotice;
    private int brandId;
    private String brandName;
    private String brandLogo;
    private String brandItemNum;
    private String supplierId;
    private String supplierName;
    /**
     * An int flag returned as is by getIsShowSupplierZone, like the other 0/1 flags of this class.
     */
    private int isShowSupplierZone;
    private int guiderId;
    private String guiderNick;
    private String guiderLogo;
    private String guiderMobile;
    /**
     * Handed back as the raw int here, while PaySuccessBean's getIsGift turns its own isGift into
     * a boolean, so a gift test on this bean must compare with 1 itself.
     */
    private int isGift;
    /**
     * isPromotion and isPromotionPage are two independent ints; this class keeps no rule between
     * them or with promotionStatus.
     */
    private int isPromotion;
    private int isPromotionPage;
    private String promotionId;
    private int promotionStatus; // 2 进行中
    private String promotionEndTime;
    private int isFullReduce;
    /**
     * Ready-made full-reduction texts as an array, null until set; isFullReduce is a separate flag
     * and is not derived from this array.
     */
    private String[] fullReduceTipsList;
    /**
     * Coupons as a CashCouponBean array; the getter returns this same array, so edits by a caller
     * change the bean.
     */
    private CashCouponBean[] couponList;
    private int isFreeShipping;
    private int isFreeShippingByItem;
    private String freeShippingTips;
    /**
     * Region names as a text array, null until set, apart from the freeShippingTips text and the
     * two free-shipping ints.
     */
    private String[] freeShippingRegionList;
    /**
     * An int flag; the phase of the pre-sale is kept apart in preSaleStatus and its times as text
     * in the fields that follow.
     */
    private int isPreSale;
    private int preSaleStatus; // 1 未开始 2 进行中 3 已结束
    private String preSaleStartTime;
    private String preSaleEndTime;
    private String expectDeliverGoodsTime;
    private String groupActivityId;
    private String groupDetailId;
    /**
     * The group price is text like the other prices, so parse it before comparing it with price or
     * memberPrice.
     */
    private String groupPrice;
    /**
     * Text, while the missing count surplusNum is an int, so groupNum must be parsed first, e.g.
     * "3" into 3, before the two are compared.
     */
    private String groupNum; // 成团人数
    /**
     * An int, so a chosen quantity can be checked against it directly.
     */
    private int groupLimitQuantity; // 每人限购
    /**
     * Its accessors carry the same spelling, getGroupStauts and setGroupStauts; PaySuccessBean
     * names its own field groupStatus.
     */
    private int groupStauts; // 拼团状态
    private String groupEndTime;
    private String groupTips;
    /**
     * An int here but text in PaySuccessBean; each ProDetailGroupBean in groupList also has its
     * own int surplusNum for that one group.
     */
    private int surplusNum; // 拼团还差人数
    /**
     * Groups of this goods that are open, as ProDetailGroupBean entries; null until set and handed
     * out as the same list.
     */
    private List<ProDetailGroupBean> groupList;
    /**
     * Two separate ints for the business and for the goods; the country, flag icon, tax tips and
     * tax fee that follow are all text.
     */
    private int isCrossBorderBusiness;
    private int isCrossBorderProduct;
    private String country;
    private String flagIconUrl;
    private String itemTaxTips;
    /**
     * The tax fee is text, so parse it before adding it to a price.
     */
    private String taxFee;
    private List<ItemLabelBean> itemLabelList;
    private List<ItemServiceTipsBean> itemServiceTipsList;
    /**
     * DeliveryTypeBean entries; the getter returns this list itself.
     */
    private List<DeliveryTypeBean> deliveryTypeList;
    /**
     * These three arrays match ProSkuInfoBean's fields in name and type, so that bean's arrays can
     * be assigned here directly; nothing here checks that they agree with each other.
     */
    private ProSkuPropsBean[] skuProps;
    private ProPpathIdMapBean[] ppathIdMap;
    private ProSkuItemInfoBean[] itemInfoList;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Takes text although getProStatus returns an int; a value like "3" is kept as given and
     * parsed only when read.
     */
    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    /**
     * Takes text although getHasLike returns an int; the text is parsed only when read.
     */
    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreSignature() {
        return storeSignature;
    }

    public void setStoreSignature(String storeSignature) {
        this.storeSignature = storeSignature;
    }

    public StoreBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    public String getTotalStoreCount() {
        return totalStoreCount;
    }

    public void setTotalStoreCount(String totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandItemNum() {
        return brandItemNum;
    }

    public void setBrandItemNum(String brandItemNum) {
        this.brandItemNum = brandItemNum;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getIsShowSupplierZone() {
        return isShowSupplierZone;
    }

    public void setIsShowSupplierZone(int isShowSupplierZone) {
        this.isShowSupplierZone = isShowSupplierZone;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderMobile() {
        return guiderMobile;
    }

    public void setGuiderMobile(String guiderMobile) {
        this.guiderMobile = guiderMobile;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getIsPromotionPage() {
        return isPromotionPage;
    }

    public void setIsPromotionPage(int isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public int getIsFullReduce() {
        return isFullReduce;
    }

    public void setIsFullReduce(int isFullReduce) {
        this.isFullReduce = isFullReduce;
    }

    public String[] getFullReduceTipsList() {
        return fullReduceTipsList;
    }

    public void setFullReduceTipsList(String[] fullReduceTipsList) {
        this.fullReduceTipsList = fullReduceTipsList;
    }

    public CashCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(CashCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getIsFreeShippingByItem() {
        return isFreeShippingByItem;
    }

    public void setIsFreeShippingByItem(int isFreeShippingByItem) {
        this.isFreeShippingByItem = isFreeShippingByItem;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getPreSaleStatus() {
        return preSaleStatus;
    }

    public void setPreSaleStatus(int preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public String getPreSaleEndTime() {
        return preSaleEndTime;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public int getGroupLimitQuantity() {
        return groupLimitQuantity;
    }

    public void setGroupLimitQuantity(int groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public int getGroupStauts() {
        return groupStauts;
    }

    public void setGroupStauts(int groupStauts) {
        this.groupStauts = groupStauts;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public void setGroupTips(String groupTips) {
        this.groupTips = groupTips;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public List<ProDetailGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ProDetailGroupBean> groupList) {
        this.groupList = groupList;
    }

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public void setIsCrossBorderBusiness(int isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public void setFlagIconUrl(String flagIconUrl) {
        this.flagIconUrl = flagIconUrl;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public List<ItemLabelBean> getItemLabelList() {
        return itemLabelList;
    }

    public void setItemLabelList(List<ItemLabelBean> itemLabelList) {
        this.itemLabelList = itemLabelList;
    }

    public List<ItemServiceTipsBean> getItemServiceTipsList() {
        return itemServiceTipsList;
    }

    public void setItemServiceTipsList(List<ItemServiceTipsBean> itemServiceTipsList) {
        this.itemServiceTipsList = itemServiceTipsList;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    /**
     * Parses the stored text on each call rather than caching it; a stored "2" returns 2. What a
     * null or non-numeric text returns is decided by NumberParser.toInt.
     */
    public int getProStatus() {
        return NumberParser.toInt(proStatus);
    }

    /**
     * Same parse for hasLike; a stored "1" returns 1, and the result is read as an int, not a
     * boolean.
     */
    public int getHasLike() {
        return NumberParser.toInt(hasLike);
    }

    /**
     * A group of this goods that is waiting for members: its leader, how many are missing and
     * until when.
     */
    public static class ProDetailGroupBean implements Serializable {
        /**
         * Being a static nested class, a group entry can be built and serialized without a
         * ProDetailBean; groupId is text.
         */
        private String groupId;
        private String groupHeadName;
        private String groupHeadLogo;
        /**
         * The missing count for this one group, apart from the outer surplusNum of the goods's own
         * group data.
         */
        private int surplusNum;
        /**
         * The end time is text; readers parse it before any countdown.
         */
        private String groupEndTime;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupHeadName() {
            return groupHeadName;
        }

        public void setGroupHeadName(String groupHeadName) {
            this.groupHeadName = groupHeadName;
        }

        public String getGroupHeadLogo() {
            return groupHeadLogo;
        }

        public void setGroupHeadLogo(String groupHeadLogo) {
            this.groupHeadLogo = groupHeadLogo;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }
    }
}
