/*
 * Holds commodity entries as fields mapped from JSON: paging counters, a promotion id and a list
 * of ListBean items. Each item carries prices, stock, tags, specs, promotion summaries and boost
 * data in nested types. Nearly every member is a plain accessor, and for Gson each field binds by
 * its name or its @SerializedName value, not through the accessors. Logic lives in three places:
 * ListBean's switchable item type, ListBean.getMap, which lazily builds a cached map by a Gson
 * round trip, and DepositPreSaleInfoBean.getStatus, which derives a stage from the clock on each
 * call.
 */
package app.zalletix.entity.resulte;

import app.zalletix.center.TimeCenter;
import app.zalletix.entity.BoostCouponEntity;
import app.draleria.bussinessutils.utils.DateUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The outer result is itself a MultiItemEntity, but its getItemType returns a constant, so an
 * adapter holding it always sees type 0. Per-row type switching happens on ListBean instead.
 */
public class CategoryCommoditiesResult implements Serializable, MultiItemEntity {

    /**
     * The four paging counters are stored exactly as received. Nothing here checks that pageIndex
     * lies within pages, that list holds at most pageSize items, or that total agrees with the
     * list size. An absent key leaves a counter at 0.
     */
    private int pageIndex;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * No initializer, so the list stays null when the JSON omits it, and getList then returns null
     * rather than an empty list. Callers that iterate it must check for null first.
     */
    private List<ListBean> list;
    /**
     * A missing promotionId reads as 0, so this class cannot tell 0 apart from an absent value.
     */
    private int promotionId;

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list object itself, so adding or removing items through it also changes
     * this result.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Constant 0; unlike ListBean.getItemType there is no flag that changes it.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Fields are private and have getters only. Values reach them only through reflection-based
     * binding such as Gson, or through Java deserialization, and code cannot change them
     * afterwards.
     */
    public static class LinkedPages implements Serializable {
        private int pageId;
        private int pageType;

        public int getPageId() {
            return pageId;
        }

        public int getPageType() {
            return pageType;
        }
    }

    public static class SourcePriceMap implements Serializable{
        /**
         * 普通会员 原价显示的普通商品原价
         * 非普通会员 原价显示的优惠价... 如果参与预售 显示定金/尾款
         */
        @SerializedName("SOURCE_PRICE")
        private String normalSourcePrice;
        /**
         * 预售金额
         */
        @SerializedName("PROMOTION_PRICE")
        private String promotionPrice;
        /**
         * Bound to SOURCE_VIP_PRICE. Like normalSourcePrice it has a getter but no setter;
         * promotionPrice is the only one of the three that code can also set.
         */
        @SerializedName("SOURCE_VIP_PRICE")
        private String vipSourcePrice;

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getVipSourcePrice() {
            return vipSourcePrice;
        }

        public String getNormalSourcePrice() {
            return normalSourcePrice;
        }
    }

    /**
     * One commodity row. Its fields are scattered between accessors, which makes no difference to
     * Gson: each key is the field name, including the is prefix on booleans such as
     * isAllowedPurchase or isJoinPromotion, whatever the accessor is called. Its item type starts
     * at 0 and setItemType can switch it to 1.
     */
    public static class ListBean implements MultiItemEntity, Serializable {

        /**
         * Identifiers and the two base prices are Strings, so sourcePrice and finalPrice travel as
         * text and must be parsed before comparing or summing. An absent key leaves null.
         */
        private String storeId;
        private String commodityId;
        private String commodityNo;
        private String commodityName;
        private String commodityUrl;
        private String sourcePrice;
        private String finalPrice;

        /**
         * Returns -1 when the JSON has no commodityLimitBuyNum key. The field initializer runs
         * through the explicit no-argument constructor, and Gson leaves a field untouched when its
         * key is missing. A value of 0 or more comes only from the data or the setter.
         */
        public int getCommodityLimitBuyNum() {
            return commodityLimitBuyNum;
        }

        public void setCommodityLimitBuyNum(int commodityLimitBuyNum) {
            this.commodityLimitBuyNum = commodityLimitBuyNum;
        }
        /**
         * No setter exists, so this flag changes only through deserialization.
         */
        public boolean isAllowedPurchase() {
            return isAllowedPurchase;
        }

        public void setExtraType(int extraType) {
            this.extraType = extraType;
        }
        public int getExtraType() {
            return extraType;
        }
        public void setExtraStr(String extraStr) {
            this.extraStr = extraStr;
        }
        public String getExtraStr() {
            return extraStr;
        }
        /**
         * Returns an instance of the non-static inner class DepositPreSalePriceMap, which holds a
         * hidden reference to this ListBean.
         */
        public DepositPreSalePriceMap getDepositPreSalePriceMap() {
            return depositPreSalePriceMap;
        }
        public String getDepositPrice() {
            return depositPrice;
        }

        public String getChannelCommodityId() {
            return channelCommodityId;
        }

        public void setChannelCommodityId(String channelCommodityId) {
            this.channelCommodityId = channelCommodityId;
        }

        /**
         * initPurchasesNum is an int while purchasedNum is a String. Comparing the bought count
         * with the first-purchase quantity means parsing purchasedNum first and handling it being
         * null.
         */
        public int getInitPurchasesNum() {
            return initPurchasesNum;
        }

        public String getPurchasedNum() {
            return purchasedNum;
        }

        public void setPurchasedNum(String purchasedNum) {
            this.purchasedNum = purchasedNum;
        }

        /**
         * Has no setter, unlike buyError, so the code is fixed once deserialized. When absent it
         * reads as 0, which is none of the values listed in the comment on its field.
         */
        public int getBuyErrorCode() {
            return buyErrorCode;
        }

        public void setInitPurchasesNum(int initPurchasesNum) {
            this.initPurchasesNum = initPurchasesNum;
        }

        //	buyError（购买不可用时的文案）,
        //	buyErrorCode 是否允许购买 1：购买，2：去复购 -1：购买
        private int buyErrorCode;
        private String buyError;
        /**
         * Starts as true, and Gson keeps that value when the key is absent because it builds
         * ListBean through the no-argument constructor. A missing key therefore means purchase is
         * allowed.
         */
        private boolean isAllowedPurchase = true;
        private String channelCommodityId;

        public String getSendTime() {
            return sendTime;
        }

        public String getSinglePurchasePrice() {
            return singlePurchasePrice;
        }

        /**
         * estimatePrice, singlePurchasePrice and sendTime have getters but no setters, so outside
         * code can only read them.
         */
        private String estimatePrice;
        private String singlePurchasePrice;
        private String sendTime;
        private DepositPreSalePriceMap depositPreSalePriceMap;
        private String depositPrice;
        private int extraType;//0-普通商详 1-藏宝页商详
        private String extraStr;
        /**
         * stock is an int that defaults to 0 when absent, so a missing key looks the same as zero
         * stock to any caller testing stock > 0.
         */
        private int stock;
        private String soldNum;
        /**
         * Bound to the JSON key isJoinPromotion; the accessor names isJoinPromotion and
         * setJoinPromotion play no part in the key.
         */
        private boolean isJoinPromotion;
        /**
         * limitBuyNum has no initializer and reads as 0 when absent, whereas commodityLimitBuyNum
         * reads as -1. The two limits use different defaults, so a check written for one sentinel
         * does not carry over to the other.
         */
        private int limitBuyNum;
        private String couponNo;
        private String c2mSupplierId;
        //	类别 0商城（包括预售），1支持配送的生活馆，2服务类，3面对面类，4扫码购类. 默认-1
        private int commodityType;
        private String membersCommission;
        private String giftStoreCommodityId;
        private String giftStoreCommodityName;
        private String shareQrcodeUrl;
        private String associateCategoryCode;
        private String salePoint;
        private String firstCategoryCode;
        private String firstCategoryName;
        private String rankName;
        private int initPurchasesNum; // 首购数量
        private String purchasedNum; //已购的(首购商品已买数量)
        /**
         * Cache for getMap. It stays null until getMap fills it or setMap assigns it, and a change
         * to skuCommoditiesWithAccessibility does not reset it.
         */
        private Map<String, Object> map;

        /**
         * The list fields default to null when absent, not to empty lists, and each getter hands
         * back the stored list itself.
         */
        private List<String> commodityPicUrls;
        private List<CommodityTag> commodityTags;
        private List<ExtendTagEntity> extendTags;
        private List<StockGoodsBean> stockGoods;
        private SpecialSearchTag specialSearchTag;

        private String commodityVideo;

        /**
         * 是否称重商品
         */
        private boolean isWeightPro;
        /**
         * A commodity may carry several promotion summaries. Nothing here orders, filters or
         * deduplicates them, so entries appear as received.
         */
        private List<PromotionSummaryInfosBean> promotionSummaryInfos;

        private NewAdvertiseBean newAdvertiseBean;
        private AdvertiseBean advertiseBean;

        /**
         * sourcePriceMap and promotionBoostInfo are nested objects that stay null when their keys
         * are absent.
         */
        private SourcePriceMap sourcePriceMap;
        private PromotionBoostInfo promotionBoostInfo;
        /**
         * 是否参与渠道认证,1.是;0:否
         */
        private int isChannelSupplier;
        /**
         * deliverType holds integer codes as sent, with duplicates and order kept as received.
         */
        private List<Integer> deliverType;

        private String skuDesc;

        /**
         * 该商品是否可用 0:失效商品，1：有效(正常)
         */
        private boolean isAvailable;

        /**
         * 是否有货（包含预售商品判断）可用，0：否，1：是
         */
        private boolean isAllowedAddCart;

        private List<String> goodCommentUrl;

        /**
         * 商品sku名称、值列表
         */
        private List<SpecNameValuesBean> specNameValues;

        /**
         * 商品规格信息，每项为规格名及其可选值
         */
        private List<SpecInfoBean> specInfo;

        /**
         * boostCouponEntity is a type declared elsewhere; this class only stores and returns it.
         */
        private BoostCouponEntity boostCouponEntity;
        private String promotionSales;

        public String getPromotionSales() {
            return promotionSales;
        }

        public void setPromotionSales(String promotionSales) {
            this.promotionSales = promotionSales;
        }

        public void setSourcePriceMap(SourcePriceMap sourcePriceMap) {
            this.sourcePriceMap = sourcePriceMap;
        }

        /**
         * Only a getter is provided, so only deserialization fills linkedPages.
         */
        private List<LinkedPages> linkedPages;

        public List<LinkedPages> getLinkedPages() {
            return linkedPages;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        //商品满减信息
        private String fullReductionMath;//满减标签
        private String fullReductionTag;//满减金额

        public String getFullReductionMath() {
            return fullReductionMath;
        }

        public String getFullReductionTag() {
            return fullReductionTag;
        }

        public NewAdvertiseBean getNewAdvertiseBean() {
            return newAdvertiseBean;
        }

        public void setNewAdvertiseBean(NewAdvertiseBean newAdvertiseBean) {
            this.newAdvertiseBean = newAdvertiseBean;
        }

        public AdvertiseBean getAdvertiseBean() {
            return advertiseBean;
        }

        public void setAdvertiseBean(AdvertiseBean advertiseBean) {
            this.advertiseBean = advertiseBean;
        }

        public SourcePriceMap getSourcePriceMap() {
            return sourcePriceMap;
        }

        public PromotionBoostInfo getPromotionBoostInfo() {
            return promotionBoostInfo;
        }

        /**
         * Named getIsWeightPro rather than isWeightPro, with no setter. The JSON key is still the
         * field name isWeightPro.
         */
        public boolean getIsWeightPro() {
            return isWeightPro;
        }
        public int getIsChannelSupplier() {
            return isChannelSupplier;
        }

        public void setPromotionBoostInfo(PromotionBoostInfo promotionBoostInfo) {
            this.promotionBoostInfo = promotionBoostInfo;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public String getMembersCommission() {
            return membersCommission;
        }

        public void setMembersCommission(String membersCommission) {
            this.membersCommission = membersCommission;
        }

        public String getGiftStoreCommodityId() {
            return giftStoreCommodityId;
        }

        public String getGiftStoreCommodityName() {
            return giftStoreCommodityName;
        }

        public String getShareQrcodeUrl() {
            return shareQrcodeUrl;
        }

        public void setShareQrcodeUrl(String shareQrcodeUrl) {
            this.shareQrcodeUrl = shareQrcodeUrl;
        }

        public List<StockGoodsBean> getStockGoods() {
            return stockGoods;
        }

        public void setStockGoods(List<StockGoodsBean> stockGoods) {
            this.stockGoods = stockGoods;
        }

        public SpecialSearchTag getSpecialSearchTag() {
            return specialSearchTag;
        }

        /**
         * The skuSoldNum field is declared further down. It is a String, like soldNum, and the two
         * are kept as separate values.
         */
        public String getSkuSoldNum() {
            return skuSoldNum;
        }

        public String getCommodityVideo() {
            return commodityVideo;
        }

        public List<CommodityTag> getCommodityTags() {
            return commodityTags;
        }

        public void setCommodityTags(List<CommodityTag> commodityTags) {
            this.commodityTags = commodityTags;
        }

        public List<ExtendTagEntity> getExtendTags() {
            return extendTags;
        }

        public void setExtendTags(List<ExtendTagEntity> extendTags) {
            this.extendTags = extendTags;
        }

        /**
         * A non-static inner class, so each instance holds a hidden reference to its enclosing
         * ListBean. Code outside ListBean must create one as listBean.new SpecialSearchTag(). Java
         * serialization of a tag also writes that enclosing ListBean.
         */
        public class SpecialSearchTag implements Serializable{
            private boolean isBought;

            public boolean isBought() {
                return isBought;
            }

            public void setBought(boolean bought) {
                isBought = bought;
            }

        }

        /**
         * Also a non-static inner class, with the same hidden reference to the enclosing ListBean
         * as SpecialSearchTag.
         */
        public class DepositPreSalePriceMap implements Serializable{

            private String depositPreSaleSourcePrice;

            public void setDepositPreSaleSourcePrice(String depositPreSaleSourcePrice) {
                this.depositPreSaleSourcePrice = depositPreSaleSourcePrice;
            }

            public String getDepositPreSaleSourcePrice() {
                return depositPreSaleSourcePrice;
            }
        }

        public BoostCouponEntity getBoostCouponEntity() {
            return boostCouponEntity;
        }

        public void setBoostCouponEntity(BoostCouponEntity boostCouponEntity) {
            this.boostCouponEntity = boostCouponEntity;
        }

        /**单人限购数量*/
        private int commodityLimitBuyNum = -1;

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public List<String> getGoodCommentUrl() {
            return goodCommentUrl;
        }

        public void setGoodCommentUrl(List<String> goodCommentUrl) {
            this.goodCommentUrl = goodCommentUrl;
        }


        public List<Integer> getDeliverType() {
            return deliverType;
        }

        public void setDeliverType(List<Integer> deliverType) {
            this.deliverType = deliverType;
        }

        public String getFirstCategoryCode() {
            return firstCategoryCode;
        }

        public void setFirstCategoryCode(String firstCategoryCode) {
            this.firstCategoryCode = firstCategoryCode;
        }

        public String getFirstCategoryName() {
            return firstCategoryName;
        }

        public void setFirstCategoryName(String firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }
        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        /**
         * Builds the result by string concatenation. A null field therefore returns the
         * four-letter text null rather than a null reference, and a map or list returns its
         * toString form, not JSON. Use getMap for structured access.
         */
        public String getSkuCommoditiesWithAccessibility() {
            return "" + skuCommoditiesWithAccessibility;
        }

        /**
         * Accepts any object without checking it. A map that getMap has already cached is not
         * refreshed by this call.
         */
        public void setSkuCommoditiesWithAccessibility(Object skuCommoditiesWithAccessibility) {
            this.skuCommoditiesWithAccessibility = skuCommoditiesWithAccessibility;
        }

        /**
         * Declared as Object, so Gson fills it with whatever shape the JSON has: a map with string
         * keys for an object, a list for an array, a Double for a number.
         */
        private Object skuCommoditiesWithAccessibility;

        /**
         * Lazily converts skuCommoditiesWithAccessibility into a Map<String, Object> and caches it
         * in map. While the cached result is non-null, later calls return it without converting
         * again.
         */
        public Map<String, Object> getMap() {
            // Only map is checked. A null stored object serializes to the JSON literal null, which
            // parses back to null, so map stays null and every later call repeats the conversion.
            if (map == null) {
                // A new Gson instance is created on each conversion.
                Gson gson = new Gson();
                // Serializes the stored object to JSON and parses it back as a map, normalizing
                // whatever it holds into plain maps, lists, strings, booleans and Doubles. For
                // example, a stored object whose JSON is {"a":2} comes back as a map whose "a"
                // entry is the Double 2.0.
                map = gson.fromJson(gson.toJson(skuCommoditiesWithAccessibility), new TypeToken<Map<String, Object>>() {}.getType());
            }
            return map;
        }

        /**
         * Assigning a map here bypasses the conversion. Passing null makes the next getMap rebuild
         * the map from skuCommoditiesWithAccessibility.
         */
        public void setMap(Map<String, Object> map) {
            this.map = map;
        }

        public String getC2mSupplierId() {
            return c2mSupplierId;
        }

        public void setC2mSupplierId(String c2mSupplierId) {
            this.c2mSupplierId = c2mSupplierId;
        }

        /**
         * Pairs a StoreCommodityDetailVoBean with a count and a spec list. goodsInfo uses
         * StoreCommodityDetailVoBean.SpecNameValuesBean, a different type from the
         * SpecNameValuesBean declared inside ListBean.
         */
        public static class StockGoodsBean implements Serializable {
            private StoreCommodityDetailVoBean bean;

            public StoreCommodityDetailVoBean getBean() {
                return bean;
            }

            public void setBean(StoreCommodityDetailVoBean bean) {
                this.bean = bean;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public List<StoreCommodityDetailVoBean.SpecNameValuesBean> getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(List<StoreCommodityDetailVoBean.SpecNameValuesBean> goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            /**
             * goodsCount defaults to 0 and goodsInfo to null when the JSON lacks them.
             */
            private int goodsCount;
            private List<StoreCommodityDetailVoBean.SpecNameValuesBean> goodsInfo;
        }

        public String getBuyError() {
            return buyError;
        }

        public void setBuyError(String buyError) {
            this.buyError = buyError;
        }

        /**
         * The field is named isAvailable, so that is the JSON key, even though the accessors are
         * isAvailable and setAvailable.
         */
        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        /**
         * Same pattern as isAvailable: the JSON key is isAllowedAddCart, taken from the field.
         */
        public boolean isAllowedAddCart() {
            return isAllowedAddCart;
        }

        public void setAllowedAddCart(boolean allowedAddCart) {
            isAllowedAddCart = allowedAddCart;
        }

        public String getAssociateCategoryCode() {
            return associateCategoryCode;
        }

        public void setAssociateCategoryCode(String associateCategoryCode) {
            this.associateCategoryCode = associateCategoryCode;
        }

        public String getSalePoint() {
            return salePoint;
        }

        public void setSalePoint(String salePoint) {
            this.salePoint = salePoint;
        }

        public List<String> getCommodityPicUrls() {
            return commodityPicUrls;
        }

        public void setCommodityPicUrls(List<String> commodityPicUrls) {
            this.commodityPicUrls = commodityPicUrls;
        }

        /**
         * storeCommodityId is stored apart from storeId and commodityId; nothing here derives one
         * from the others.
         */
        public String getStoreCommodityId() {
            return storeCommodityId;
        }

        public void setStoreCommodityId(String storeCommodityId) {
            this.storeCommodityId = storeCommodityId;
        }

        private String skuSoldNum; // 本sku 销量
        private String storeCommodityId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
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

        public String getSourcePrice() {
            return sourcePrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(String soldNum) {
            this.soldNum = soldNum;
        }

        public void setSourcePrice(String sourcePrice) {
            this.sourcePrice = sourcePrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public boolean isJoinPromotion() {
            return isJoinPromotion;
        }

        public void setJoinPromotion(boolean joinPromotion) {
            isJoinPromotion = joinPromotion;
        }

        /**
         * priceMap is declared down here but, like every other field, binds by its name alone;
         * declaration order does not matter.
         */
        private PriceMapBean priceMap;

        public PriceMapBean getPriceMap() {
            return priceMap;
        }

        public void setPriceMap(PriceMapBean priceMap) {
            this.priceMap = priceMap;
        }

        /**
         * Reads as 0 when the JSON omits limitBuyNum.
         */
        public int getLimitBuyNum() {
            return limitBuyNum;
        }

        public void setLimitBuyNum(int limitBuyNum) {
            this.limitBuyNum = limitBuyNum;
        }

        /**
         * Returns the stored list itself, or null if the key was absent.
         */
        public List<PromotionSummaryInfosBean> getPromotionSummaryInfos() {
            return promotionSummaryInfos;
        }

        public void setPromotionSummaryInfos(List<PromotionSummaryInfosBean> promotionSummaryInfos) {
            this.promotionSummaryInfos = promotionSummaryInfos;
        }



        public String getSkuDesc() {
            return skuDesc;
        }

        public void setSkuDesc(String skuDesc) {
            this.skuDesc = skuDesc;
        }

        public List<SpecNameValuesBean> getSpecNameValues() {
            return specNameValues;
        }

        public void setSpecNameValues(List<SpecNameValuesBean> specNameValues) {
            this.specNameValues = specNameValues;
        }

        public List<SpecInfoBean> getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(List<SpecInfoBean> specInfo) {
            this.specInfo = specInfo;
        }

        //--------------------------------------兼收货码实体---------------------------
        private boolean isNewItemType = false;

        /**
         * Explicit no-argument constructor. Gson creates instances through it, which is why
         * initializers such as isAllowedPurchase = true, commodityLimitBuyNum = -1 and
         * isNewItemType = false hold for keys the JSON leaves out. If only other constructors
         * existed, Gson would skip the initializers and those fields would start at false or 0.
         */
        public ListBean() {
        }

        /**
         * Returns 1 after setItemType(true) and 0 otherwise, so a multi-item adapter can pick
         * between two layouts per row. For example, in three rows where only the second had
         * setItemType(true), the types read 0, 1, 0.
         */
        @Override
        public int getItemType() {
            return isNewItemType ? 1 : 0;
        }

        /**
         * Takes a boolean, not a type number: true maps to item type 1 and false back to 0. The
         * flag is an ordinary field, so reusing the object keeps whatever was last set.
         */
        public void setItemType(boolean isConvenient) {
            isNewItemType = isConvenient;
        }
        //--------------------------------------兼收货码实体---------------------------

        public static class PriceNewCustomerInfo implements Serializable {
            /**
             * Read-only, and 0 when the key is absent.
             */
            private int limitCommodityNum;

            public int getLimitCommodityNum() {
                return limitCommodityNum;
            }
        }

        /**
         * Fields for several promotion kinds sit side by side. Nothing here ties promotionType to
         * which nested blocks are filled, so presaleInfo, depositPreSaleInfo, groupBuyInfo,
         * boostInfo and the others may each be null.
         */
        public static class PromotionSummaryInfosBean implements Serializable {
            private String tabName;

            private int promotionId;
            private String promotionNo;
            /**
             * promotionType : 1.直降，7.预售，8.优惠券，11新人价，13.拼团倾，17藏宝优惠券
             * cornerLabel : 边角标签
             * isApplied : 是否已领取,专为藏宝页使用
             */

            private int promotionType;
            /**
             * scope, restStock, status and limitBuyNum read as 0 when absent. This status is a
             * stored value, unlike DepositPreSaleInfoBean.getStatus, which computes its own.
             */
            private int scope;
            private int restStock;
            private String label;
            private String cornerLabel;
            private String tag;
            private int status;
            private boolean isApplied;
            private String description;
            private String startTime;
            private String endTime;
            private PresaleInfoBean presaleInfo;
            private DepositPreSaleInfoBean depositPreSaleInfo;
            private int limitBuyNum;

            /**
             * 初始的拼团数量
             */
            private int promoteInitialPurchasesNum = -1;

            /**
             * groupBuyInfo stays null unless the JSON carries it.
             */
            private GroupBuyInfoBean groupBuyInfo;
            // 是否支持优惠券叠加
            private boolean isMultiplyCoupon;
            // 限购状态下是否可购买
            private boolean isOverLimitAvailable;

            public String getTabName() {
                return tabName;
            }

            public void setTabName(String tabName) {
                this.tabName = tabName;
            }

            public BoostInfo getBoostInfo() {
                return boostInfo;
            }

            public void setBoostInfo(BoostInfo boostInfo) {
                this.boostInfo = boostInfo;
            }

            /**
             * boostInfo is declared after its accessors; binding depends on the name only.
             */
            private BoostInfo boostInfo;


            /**
             * Durations and counts are stored as plain ints and nothing here converts their units.
             * boostNeedPeopleNum has a getter but no setter.
             */
            public static class BoostInfo implements Serializable {
                /**
                 * 助力后成团或再次助力人数
                 */
                private int boostNeedPeopleNum;

                public int getBoostNeedPeopleNum() {
                    return boostNeedPeopleNum;
                }

                /**
                 * 是否存在名额限制
                 */
                private boolean boostQuota;

                public boolean isBoostQuota() {
                    return boostQuota;
                }

                public void setBoostQuota(boolean boostQuota) {
                    this.boostQuota = boostQuota;
                }

                /**
                 * 助力人员类型 0只允许新用户助力 1允许所有类型
                 */
                private int boostUserType;

                public int getBoostUserType() {
                    return boostUserType;
                }

                public void setBoostUserType(int boostUserType) {
                    this.boostUserType = boostUserType;
                }

                /**
                 * 助力时长,单位小时
                 */
                private int boostDuration;

                public int getBoostDuration() {
                    return boostDuration;
                }

                public void setBoostDuration(int boostDuration) {
                    this.boostDuration = boostDuration;
                }

                /**
                 * 完成助力后奖励码有效时间,单位小时
                 */
                private int boostRewardDuration;

                public int getBoostRewardDuration() {
                    return boostRewardDuration;
                }

                public void setBoostRewardDuration(int boostRewardDuration) {
                    this.boostRewardDuration = boostRewardDuration;
                }

                /**
                 * 助力次数限制
                 */
                private int helpBoostLimitNum;

                public int getHelpBoostLimitNum() {
                    return helpBoostLimitNum;
                }

                public void setHelpBoostLimitNum(int helpBoostLimitNum) {
                    this.helpBoostLimitNum = helpBoostLimitNum;
                }

                /**
                 * 助力范围限制
                 */
                private int helpBootLimitNumScope;

                public int getHelpBootLimitNumScope() {
                    return helpBootLimitNumScope;
                }

                public void setHelpBootLimitNumScope(int helpBootLimitNumScope) {
                    this.helpBootLimitNumScope = helpBootLimitNumScope;
                }
            }

            /**
             * Returns -1 when absent: the class has no explicit constructor, so Gson uses the
             * implicit no-argument one and the field initializer runs. Any JSON value replaces it.
             */
            public int getPromoteInitialPurchasesNum() {
                return promoteInitialPurchasesNum;
            }

            public void setPromoteInitialPurchasesNum(int promoteInitialPurchasesNum) {
                this.promoteInitialPurchasesNum = promoteInitialPurchasesNum;
            }

            /**
             * The accessor name differs from the field: JSON binds to the key
             * priceNewCustomerInfo, not newCustomerPriceInfo.
             */
            public PriceNewCustomerInfo getNewCustomerPriceInfo() {
                return priceNewCustomerInfo;
            }

            private PriceNewCustomerInfo priceNewCustomerInfo;

            /**
             * Getter only, so only deserialization fills shippingInfo.
             */
            public ShippingInfoBean getShippingInfo() {
                return shippingInfo;
            }

            private ShippingInfoBean shippingInfo;

            public DepositPreSaleInfoBean getDepositPreSaleInfo() {
                return depositPreSaleInfo;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            /**
             * Returns promotionName; the JSON key is promotionName, not name.
             */
            public String getName(){
                return promotionName;
            }
            private String promotionName;

            public GroupBuyInfoBean getGroupBuyInfo() {
                return groupBuyInfo;
            }

            /**
             * The JSON key is isMultiplyCoupon, taken from the field name; isOverLimitAvailable
             * follows the same pattern.
             */
            public boolean isMultiplyCoupon() {
                return isMultiplyCoupon;
            }

            public void setMultiplyCoupon(boolean multiplyCoupon) {
                isMultiplyCoupon = multiplyCoupon;
            }

            public boolean isOverLimitAvailable() {
                return isOverLimitAvailable;
            }

            public void setOverLimitAvailable(boolean overLimitAvailable) {
                isOverLimitAvailable = overLimitAvailable;
            }
            /**
             * Group size and time are Strings, so callers must parse them before any arithmetic.
             */
            public static class GroupBuyInfoBean implements Serializable {

                /**
                 * groupBuyNumber : 团购人数
                 * groupBuyTime : 团购时间
                 * buyType : 团购价格类型，true：团购价；false：单购价
                 */

                private String groupBuyNumber;
                private String groupBuyTime;
                private boolean buyType;

                public String getGroupBuyNumber() {
                    return groupBuyNumber;
                }

                public String getGroupBuyTime() {
                    return groupBuyTime;
                }

                public boolean getBuyType() {
                    return buyType;
                }
            }

            /**
             * The boolean binds under the key isFree, taken from the field name.
             */
            public static class ShippingInfoBean implements Serializable{

                /**
                 * isFree : false
                 * tag : 运费：0元
                 */

                private boolean isFree;
                private String tag;

                public boolean isFree() {
                    return isFree;
                }

                public void setFree(boolean free) {
                    isFree = free;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }

            public int getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(int promotionId) {
                this.promotionId = promotionId;
            }

            public String getPromotionNo() {
                return promotionNo;
            }

            public void setPromotionNo(String promotionNo) {
                this.promotionNo = promotionNo;
            }

            public boolean isApplied() {
                return isApplied;
            }

            public void setApplied(boolean applied) {
                isApplied = applied;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public int getScope() {
                return scope;
            }

            public void setScope(int scope) {
                this.scope = scope;
            }

            public int getRestStock() {
                return restStock;
            }

            public void setRestStock(int restStock) {
                this.restStock = restStock;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
            public String getCornerLabel() {
                return cornerLabel;
            }

            public void setCornerLabel(String cornerLabel) {
                this.cornerLabel = cornerLabel;
            }

            public int getLimitBuyNum() {
                return limitBuyNum;
            }

            public void setLimitBuyNum(int limitBuyNum) {
                this.limitBuyNum = limitBuyNum;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public PresaleInfoBean getPresaleInfo() {
                return presaleInfo;
            }

            public void setPresaleInfo(PresaleInfoBean presaleInfo) {
                this.presaleInfo = presaleInfo;
            }

            /**
             * Dates are kept as Strings, and afterDays and depositScale as ints. Nothing here
             * computes a deposit amount from depositScale.
             */
            public static class PresaleInfoBean implements Serializable {

                private String endDate;
                private String afterDate;
                private int afterDays;
                private int depositScale;

                public String getEndDate() {
                    return endDate;
                }

                public String getAfterDate() {
                    return afterDate;
                }

                public void setAfterDate(String afterDate) {
                    this.afterDate = afterDate;
                }

                public int getAfterDays() {
                    return afterDays;
                }

                public void setAfterDays(int afterDays) {
                    this.afterDays = afterDays;
                }

                public int getDepositScale() {
                    return depositScale;
                }

                public void setDepositScale(int depositScale) {
                    this.depositScale = depositScale;
                }
            }

            /**
             * Holds the four window bounds as strings, with getters only. getStatus derives a
             * stage from them and the clock.
             */
            public static class DepositPreSaleInfoBean implements Serializable {

                private String payDepositStartTime;
                private String payDepositEndTime;
                private String finalPayStartTime;
                private String finalPayEndTime;
                private String afterDate;
                private int afterDays;
                private boolean isReturnDeposit;

                /**
                 * Recomputed from the clock on every call, so the same object can return different
                 * values over time. DateUtils.isDateOneBiggerwithequal tests the current time
                 * against deposit start, deposit end, final start and final end, in that order.
                 * The first test that returns false decides the result, 1 to 4. A time that passes
                 * the first two tests but fails the third returns 3.
                 */
                public int getStatus() {
                    // The clock value from TimeCenter.getRealCurrentTime is formatted to a string
                    // by DateUtils.formatLong2String, so each comparison below receives two
                    // strings.
                    String currentTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
                    // stage derived from the current time against the deposit and final payment windows
                    if (!DateUtils.isDateOneBiggerwithequal(currentTime, payDepositStartTime)) {
                        // The first test failing ends the method here, before any later bound is
                        // examined.
                        return 1;
                    }

                    if (!DateUtils.isDateOneBiggerwithequal(currentTime, payDepositEndTime)) {
                        // Reached only after the deposit start test passed.
                        return 2;
                    }

                    if (!DateUtils.isDateOneBiggerwithequal(currentTime, finalPayStartTime)) {
                        // Reached only after both deposit bounds passed.
                        return 3;
                    }

                    if (!DateUtils.isDateOneBiggerwithequal(currentTime, finalPayEndTime)) {
                        // Reached only after the first three bounds passed.
                        return 4;
                    }

                    // Returned only when all four tests pass.
                    return 0;
                }

                private int status;

                public String getPayDepositStartTime() {
                    return payDepositStartTime;
                }

                public String getPayDepositEndTime() {
                    return payDepositEndTime;
                }

                public String getFinalPayStartTime() {
                    return finalPayStartTime;
                }

                public String getFinalPayEndTime() {
                    return finalPayEndTime;
                }

                public String getAfterDate() {
                    return afterDate;
                }

                public int getAfterDays() {
                    return afterDays;
                }

                /**
                 * The accessor isIsReturnDeposit reads the field isReturnDeposit, which is also
                 * the JSON key.
                 */
                public boolean isIsReturnDeposit() {
                    return isReturnDeposit;
                }
            }
        }


        /**
         * Groups one boost record with its helper list. Both are null when absent, and
         * promotionBoostDetails has only a getter.
         */
        public static class PromotionBoostInfo implements Serializable {

            private PromotionBoost promotionBoost;
            private List<PromotionBoostDetailDtos> promotionBoostDetails;

            public PromotionBoost getPromotionBoost() {
                return promotionBoost;
            }

            public void setPromotionBoost(PromotionBoost promotionBoost) {
                this.promotionBoost = promotionBoost;
            }

            public List<PromotionBoostDetailDtos> getPromotionBoostDetails() {
                return promotionBoostDetails;
            }


            /**
             * One helper entry. promotionBoostId is a String here but an int in PromotionBoost, so
             * matching the two needs a conversion.
             */
            public static class PromotionBoostDetailDtos implements Serializable {

                private int helpCustomerType;
                private String promotionBoostId;

                /**
                 * 0没有框   1 粉色框 2 金色框
                 */
                public int getHelpCustomerType() {
                    return helpCustomerType;
                }

                public String getPromotionBoostId() {
                    return promotionBoostId;
                }

                public void setPromotionBoostId(String promotionBoostId) {
                    this.promotionBoostId = promotionBoostId;
                }

                private int helpCustomerId;
                private String helpCustomerPhone;
                private String helpCustomerName;
                private String helpCustomerLogo;

                public int getHelpCustomerId() {
                    return helpCustomerId;
                }

                public void setHelpCustomerId(int helpCustomerId) {
                    this.helpCustomerId = helpCustomerId;
                }

                public String getHelpCustomerPhone() {
                    return helpCustomerPhone;
                }

                public void setHelpCustomerPhone(String helpCustomerPhone) {
                    this.helpCustomerPhone = helpCustomerPhone;
                }

                public String getHelpCustomerName() {
                    return helpCustomerName;
                }

                public void setHelpCustomerName(String helpCustomerName) {
                    this.helpCustomerName = helpCustomerName;
                }

                public String getHelpCustomerLogo() {
                    return helpCustomerLogo;
                }

                public void setHelpCustomerLogo(String helpCustomerLogo) {
                    this.helpCustomerLogo = helpCustomerLogo;
                }
            }

            /**
             * A boost record with goal, user type, timing, counters and prices. Each field binds
             * by name, and the ints read as 0 when absent.
             */
            public static class PromotionBoost implements Serializable {

                private int promotionBoostId;
                private String promotionBoostNo;
                private String receiveCouponNo;
                private int promotionId;
                private int customerId;
                private int boostGoalType;
                private int boostUserType;
                /**
                 * failReason has only a getter, so only deserialization sets it.
                 */
                private int failReason;

                public int getFailReason() {
                    return failReason;
                }

                public String getReceiveCouponNo() {
                    return receiveCouponNo;
                }

                public void setReceiveCouponNo(String receiveCouponNo) {
                    this.receiveCouponNo = receiveCouponNo;
                }

                private int boostPeopleNum;
                private int boostDuration;
                private int boostRewardDuration;
                /**
                 * status and promotionStatus are two distinct fields filled from two different
                 * JSON keys.
                 */
                private int status;
                private String updateTime;

                public int getPromotionStatus() {
                    return promotionStatus;
                }

                public void setPromotionStatus(int promotionStatus) {
                    this.promotionStatus = promotionStatus;
                }

                private int promotionStatus;

                public String getBoostDescription() {
                    return boostDescription;
                }

                public void setBoostDescription(String boostDescription) {
                    this.boostDescription = boostDescription;
                }

                private String boostDescription;

                public int getAlreadyBoostNum() {
                    return alreadyBoostNum;
                }

                public void setAlreadyBoostNum(int alreadyBoostNum) {
                    this.alreadyBoostNum = alreadyBoostNum;
                }

                public int getRemainBoostNum() {
                    return remainBoostNum;
                }

                public void setRemainBoostNum(int remainBoostNum) {
                    this.remainBoostNum = remainBoostNum;
                }

                /**
                 * alreadyBoostNum and remainBoostNum are stored separately. Nothing here keeps
                 * them consistent with each other or with boostPeopleNum.
                 */
                private int alreadyBoostNum;
                private int remainBoostNum;

                public String getSourcePrice() {
                    return sourcePrice;
                }

                public void setSourcePrice(String sourcePrice) {
                    this.sourcePrice = sourcePrice;
                }

                public String getFinalPrice() {
                    return finalPrice;
                }

                public void setFinalPrice(String finalPrice) {
                    this.finalPrice = finalPrice;
                }

                /**
                 * limitTime and updateTime are Strings, and nothing in this class parses them.
                 */
                private String limitTime;
                private String sourcePrice;
                private String finalPrice;
                public int getBoostUserType() {
                    return boostUserType;
                }

                public void setBoostUserType(int boostUserType) {
                    this.boostUserType = boostUserType;
                }

                private int boostGoalId;
                private String customerPhone;

                /**
                 * ordinaryFinalPrice is a separate price from finalPrice, and each is read and set
                 * on its own.
                 */
                public String getOrdinaryFinalPrice() {
                    return ordinaryFinalPrice;
                }

                public void setOrdinaryFinalPrice(String ordinaryFinalPrice) {
                    this.ordinaryFinalPrice = ordinaryFinalPrice;
                }

                private String ordinaryFinalPrice;

                public String getPromotionRule() {
                    return promotionRule;
                }

                public void setPromotionRule(String promotionRule) {
                    this.promotionRule = promotionRule;
                }

                private String promotionRule;

                public String getPromotionBoostNo() {
                    return promotionBoostNo;
                }

                public void setPromotionBoostNo(String promotionBoostNo) {
                    this.promotionBoostNo = promotionBoostNo;
                }

                public int getPromotionBoostId() {
                    return promotionBoostId;
                }

                public void setPromotionBoostId(int promotionBoostId) {
                    this.promotionBoostId = promotionBoostId;
                }

                public String getLimitTime() {
                    return limitTime;
                }

                public void setLimitTime(String limitTime) {
                    this.limitTime = limitTime;
                }


                public int getPromotionId() {
                    return promotionId;
                }

                public void setPromotionId(int promotionId) {
                    this.promotionId = promotionId;
                }

                public int getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(int customerId) {
                    this.customerId = customerId;
                }

                public int getBoostGoalId() {
                    return boostGoalId;
                }

                public void setBoostGoalId(int boostGoalId) {
                    this.boostGoalId = boostGoalId;
                }

                public String getCustomerPhone() {
                    return customerPhone;
                }

                public void setCustomerPhone(String customerPhone) {
                    this.customerPhone = customerPhone;
                }

                public int getBoostGoalType() {
                    return boostGoalType;
                }

                public void setBoostGoalType(int boostGoalType) {
                    this.boostGoalType = boostGoalType;
                }

                public int getBoostPeopleNum() {
                    return boostPeopleNum;
                }

                public void setBoostPeopleNum(int boostPeopleNum) {
                    this.boostPeopleNum = boostPeopleNum;
                }

                public int getBoostDuration() {
                    return boostDuration;
                }

                public void setBoostDuration(int boostDuration) {
                    this.boostDuration = boostDuration;
                }

                public int getBoostRewardDuration() {
                    return boostRewardDuration;
                }

                public void setBoostRewardDuration(int boostRewardDuration) {
                    this.boostRewardDuration = boostRewardDuration;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * Name/value pair used by ListBean.specNameValues. StockGoodsBean uses
         * StoreCommodityDetailVoBean's type of the same simple name instead.
         */
        public static class SpecNameValuesBean implements Serializable {
            /**
             * specName : 型号
             * specValue : A1
             */

            private String specName;
            private String specValue;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }
        }

        /**
         * One spec axis with its possible values; specValues is null when absent.
         */
        public static class SpecInfoBean implements Serializable {


            /**
             * specName : 颜色
             * specValues : ["白色","红色"]
             */

            private String specName;
            private List<String> specValues;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public List<String> getSpecValues() {
                return specValues;
            }

            public void setSpecValues(List<String> specValues) {
                this.specValues = specValues;
            }
        }

        public static class PriceMapBean implements Serializable{
            /**
             * 1 : 8.00
             * 2 : 6.00
             * 3 : 4.00
             */

            @SerializedName("1")
            private String priceLevel1;
            @SerializedName("2")
            private String priceLevel2;
            @SerializedName("3")
            private String priceLevel3;

            /**
             * get_$1 and set_$1 read and write priceLevel1, the value under key "1"; the _$2 and
             * _$3 pairs do the same for keys "2" and "3".
             */
            public String get_$1() {
                return priceLevel1;
            }

            public void set_$1(String priceLevel1) {
                this.priceLevel1 = priceLevel1;
            }

            public String get_$2() {
                return priceLevel2;
            }

            public void set_$2(String priceLevel2) {
                this.priceLevel2 = priceLevel2;
            }

            public String get_$3() {
                return priceLevel3;
            }

            public void set_$3(String priceLevel3) {
                this.priceLevel3 = priceLevel3;
            }
        }
    }


}
