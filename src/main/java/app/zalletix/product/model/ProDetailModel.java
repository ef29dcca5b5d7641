/*
 * Holds the product detail payload on top of ProductModel: shipping, evaluations, SKU lookups,
 * store, promotion, pre-sale, cross-border, group-buy and combination-package data. Many flags and
 * counts are stored as strings and become ints only in their getters through StoreIdParser, each
 * with its own fallback argument. Price strings go through StoreIdParser.parseDouble and then df
 * on every read. The package price getters check isOpenItemProperty first and, when it is "1", use
 * the inherited getPrice() instead of the SKU price range.
 */
package app.zalletix.product.model;

import com.utils.StoreIdParser;
import com.u1city.androidframe.common.text.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */

public class ProDetailModel extends ProductModel {
    private String[] freeShippingRegionList;
    private String freeShippingTips;
    private String freeShippingMemo;
    private int freeShippingType;
    private String sellPointTips;
    private ProEvaluationModel[] evaluationList;
    /**
     * Kept separately from evaluationList and never derived from that array's length.
     */
    private int evaluationTotal;
    private String evaluationTips;
    /**
     * The SKU lookup arrays ppathIdMap, skuProps and itemInfoList are returned by their getters as
     * the same array instances, so edits made by a caller change the model.
     */
    private ProPpathIdMapModel[] ppathIdMap;
    private ProSkuPropsModel[] skuProps;
    private ProSkuItemInfoModel[] itemInfoList;
    private String picsPathList[];
    private String storeName;
    private String storeLogo;
    private String storeSignature;
    private int storeCount;
    /**
     * Read only through getPackagePrice, which returns it when isOpenItemProperty is not "1" and
     * the value is non-empty. Otherwise the raw skuFinalPriceMax is returned in its place.
     */
    private String packagePrice;
    private int buyItemNum;
    private ProDetailCouponModel[] couponList;
    private String levelName;
    private int exchangePoint;
    private String storeNo;
    private int proStatus;
    private String isPromotion;
    private int limitQuantity;
    private String promotionEndTime;
    /**
     * promotionEndTime and serverTime are kept as raw strings, and this class does no time
     * arithmetic on them.
     */
    private String serverTime;

    private int promotionId;
    /**
     * Kept as a string but set from an int via String.valueOf and read back with
     * StoreIdParser.parseInt, so both accessors deal in ints.
     */
    private String isCrossBorderBusiness;
    /**
     * Defaults to "0.00", so a model whose value is never set still hands "0.00" to
     * StoreIdParser.parseDouble in the getter.
     */
    private String maxCrossBorderProductAmount="0.00";

    /**
     * isPreSaleEnd and preSaleStatus arrive as strings, and their getters return ints with 0 as
     * the fallback argument.
     */
    private String isPreSaleEnd;
    private String preSaleTips;
    private String preSaleStatus;
    private String preSaleStartTime;
    /**
     * Stored directly as an int, unlike isCrossBorderBusiness, which is kept as a string.
     */
    private int isCrossBorderProduct;
    private String crossBorderProductTips;

    private String country;
    private String flagIconUrl;

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public int getIsPromotionPage() {
        return isPromotionPage;
    }

    public void setIsPromotionPage(int isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    private int promotionStatus;//活动状态
    private int isPromotionPage;//是否有促销显示页面

    private String businessShopNotice;
    private String easyStoreItemId;

    /**
     * Transient, so Java serialization leaves out both SKU selection fields.
     */
    private transient String selectSkuValueForShow;
    private transient Map<String, String> selectedSkuValue;
    private String taxFee;
    private String itemTaxTips;
    //商品购买导购Id
    private int guiderId;
    //多人拼团活动ID
    private String groupActivityId;
    //多人拼团活动名称
    private String groupLabel;
    //多人拼团限购数量
    private String groupLimitQuantity;
    //多人拼团价格
    private String groupPrice;
    //多人拼团销量显示
    private String saleNumLabel;
    //多人拼团 几人团
    private String groupNum;
    //限购提示
    private String groupTips;
    //开团/拼团详情id
    private String groupDetailId;
    //距开团剩余时间
    private String groupEndTime;
    private String groupEndHour;
    //拼团状态
    private String groupStauts;
    //拼团状态标签
    private String groupStautsLabel;
    //拼团剩余数量
    private String surplusNum;
    private String groupLeaderLabel;
    private String groupLeaderPic;
    /**
     * The getter and setter pass the list reference through unchanged.
     */
    private List<ProDetailGroupModel> groupList;
    /**
     * Compared with "1" in getPackagePrice and getPackagePriceForShow. Any other value, null
     * included, selects the SKU price path.
     */
    private String isOpenItemProperty;
    //预售结束时间
    private String preSaleEndTime;
    //组合购买Id
    private String combinationPackagesId;
    //组合购买title
    private String combinationPackagesTitle;
    //组合购买规格图片地址
    private String[] combinationPackagesPicUrlArray;

    /**
     * Raw price strings. Their getters return them through StoreIdParser.parseDouble and df, but
     * getPackagePrice can return skuFinalPriceMax unformatted.
     */
    private String skuFinalPriceMax;
    private String skuFinalPriceMin;


    public ProDetailCouponModel[] getCouponList() {
        return couponList;
    }

    public void setCouponList(ProDetailCouponModel[] couponList) {
        this.couponList = couponList;
    }

    public ProSkuPropsModel[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsModel[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapModel[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapModel[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoModel[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoModel[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    /**
     * Parses with 0 as the fallback argument, whereas getGroupLimitQuantity passes -1.
     */
    public int getIsPreSaleEnd() {
        return  StoreIdParser.parseIntOrDefault(0, isPreSaleEnd);
    }

    /**
     * Takes the raw string; getIsPreSaleEnd is the only place it becomes an int.
     */
    public void setIsPreSaleEnd(String isPreSaleEnd) {
        this.isPreSaleEnd = isPreSaleEnd;
    }

    public String getPreSaleTips() {
        return preSaleTips;
    }

    public void setPreSaleTips(String preSaleTips) {
        this.preSaleTips = preSaleTips;
    }

    /**
     * An empty value returns 0 directly without calling the parser. A non-empty one is parsed with
     * 0 as the fallback argument.
     */
    public int getPreSaleStatus() {
        return !StringUtils2.isEmpty(preSaleStatus)?StoreIdParser.parseIntOrDefault(0, preSaleStatus):0;
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getCrossBorderProductTips() {
        return crossBorderProductTips;
    }

    public void setCrossBorderProductTips(String crossBorderProductTips) {
        this.crossBorderProductTips = crossBorderProductTips;
    }

    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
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

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getBuyItemNum() {
        return buyItemNum;
    }

    public void setBuyItemNum(int buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(int exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public int getProStatus() {
        return proStatus;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    /**
     * Same conversion as getIsPreSaleEnd, with fallback argument 0, while the setter keeps the raw
     * string.
     */
    public int getIsPromotion() {
        return StoreIdParser.parseIntOrDefault(0, isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Uses parseInt with no fallback argument, as getGroupStauts does, unlike the
     * parseIntOrDefault getters in this class.
     */
    public int getIsCrossBorderBusiness() {
        return StoreIdParser.parseInt(isCrossBorderBusiness);
    }

    public void setIsCrossBorderBusiness(int isCrossBorderBusiness) {
        this.isCrossBorderBusiness = String.valueOf(isCrossBorderBusiness);
    }

    /**
     * Parses the stored string to a double and formats it through df on every call. With the
     * "0.00" default, an unset amount still takes this same path.
     */
    public String getMaxCrossBorderProductAmount() {
        return df.format(StoreIdParser.parseDouble(maxCrossBorderProductAmount));
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public void setFreeShippingMemo(String freeShippingMemo) {
        this.freeShippingMemo = freeShippingMemo;
    }

    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    public int getFreeShippingType() {
        return freeShippingType;
    }

    public void setFreeShippingType(int freeShippingType) {
        this.freeShippingType = freeShippingType;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public ProEvaluationModel[] getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(ProEvaluationModel[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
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

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }


    public String getSaleNumLabel() {
        return saleNumLabel;
    }

    public void setSaleNumLabel(String saleNumLabel) {
        this.saleNumLabel = saleNumLabel;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public void setGroupTips(String groupTips) {
        this.groupTips = groupTips;
    }

    /**
     * The only getter here whose fallback argument is -1 rather than 0. Code that compares the
     * result with 0 must allow for that value.
     */
    public int getGroupLimitQuantity() {
        return StoreIdParser.parseIntOrDefault(-1, groupLimitQuantity);
    }

    public void setGroupLimitQuantity(String groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }


    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getGroupEndHour() {
        return groupEndHour;
    }

    public void setGroupEndHour(String groupEndHour) {
        this.groupEndHour = groupEndHour;
    }

    /**
     * Parsed with parseInt and no fallback argument, like getIsCrossBorderBusiness.
     */
    public int getGroupStauts() {
        return StoreIdParser.parseInt(groupStauts);
    }

    public void setGroupStauts(String groupStauts) {
        this.groupStauts = groupStauts;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Parsed with 0 as the fallback argument, so an unset remaining count reads the same way the
     * parser treats the raw text.
     */
    public int getSurplusNum() {
        return StoreIdParser.parseIntOrDefault(0, surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupLeaderLabel() {
        return groupLeaderLabel;
    }

    public void setGroupLeaderLabel(String groupLeaderLabel) {
        this.groupLeaderLabel = groupLeaderLabel;
    }

    public String getGroupLeaderPic() {
        return groupLeaderPic;
    }

    public void setGroupLeaderPic(String groupLeaderPic) {
        this.groupLeaderPic = groupLeaderPic;
    }

    /**
     * Returns "2" whenever StringUtils2.isEmpty reports the stored value empty. Otherwise the
     * stored string is returned unchanged.
     */
    public String getGroupNum() {
        return StringUtils2.isEmpty(groupNum) ? "2" : groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public List<ProDetailGroupModel> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ProDetailGroupModel> groupList) {
        this.groupList = groupList;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    public String getPreSaleEndTime(){
        return this.preSaleEndTime;
    }

    /**
     * Returns the internal map itself, so caller edits reach the model. It stays null until
     * setSelectedSkuValue has been called once.
     */
    public Map<String, String> getSelectedSkuValue() {
        return selectedSkuValue;
    }

    /**
     * Merges rather than replaces: the map is created on the first call, then only six fixed keys
     * are copied from the argument, each overwriting any earlier value. A key missing from the
     * argument is stored as null, and any other keys in the argument are ignored. For example, an
     * argument holding only SELECTSKUID and PRONNUM leaves those two set and the other four null.
     * A null argument leaves the current map as it is, creating an empty one if none existed.
     */
    public void setSelectedSkuValue(Map<String, String> selectedSkuValue) {
        if (this.selectedSkuValue == null) {
            this.selectedSkuValue = new HashMap<>();
        }
        if (selectedSkuValue != null) {
            this.selectedSkuValue.put("SELECTSKUID", selectedSkuValue.get("SELECTSKUID"));
            this.selectedSkuValue.put("SELECTSKUNAMEGROUP", selectedSkuValue.get("SELECTSKUNAMEGROUP"));
            this.selectedSkuValue.put("SELECTSKUIDGROUP", selectedSkuValue.get("SELECTSKUIDGROUP"));
            this.selectedSkuValue.put("SELECTSKUPRICE", selectedSkuValue.get("SELECTSKUPRICE"));
            this.selectedSkuValue.put("SELECTSKUIDGRISPROMOTION", selectedSkuValue.get("SELECTSKUIDGRISPROMOTION"));
            this.selectedSkuValue.put("PRONNUM", selectedSkuValue.get("PRONNUM"));
        }
    }

    public String getSelectSkuValueForShow() {
        return selectSkuValueForShow;
    }

    public void setSelectSkuValueForShow(String selectSkuValueForShow) {
        this.selectSkuValueForShow = selectSkuValueForShow;
    }

    public String getCombinationPackagesId() {
        return combinationPackagesId;
    }

    public void setCombinationPackagesId(String combinationPackagesId) {
        this.combinationPackagesId = combinationPackagesId;
    }

    public String getCombinationPackagesTitle() {
        return combinationPackagesTitle;
    }

    public void setCombinationPackagesTitle(String combinationPackagesTitle) {
        this.combinationPackagesTitle = combinationPackagesTitle;
    }

    /**
     * Builds a new array of the same length but copies only indices 0 to 2. With five URLs, for
     * example, the result holds the first three and nulls at indices 3 and 4, so its length is not
     * a count of usable entries.
     */
    public String[] getCombinationPackagesPicUrlArray() {
        String[] result = new String[combinationPackagesPicUrlArray.length];
         for(int i=0;i<combinationPackagesPicUrlArray.length && i<=2;i++)
         {
             result[i] = combinationPackagesPicUrlArray[i];
         }
        return result;
    }

    public void setCombinationPackagesPicUrlArray(String[] combinationPackagesPicUrlArray) {
        this.combinationPackagesPicUrlArray = combinationPackagesPicUrlArray;
    }

    /**
     * Formatted on every call. getPackagePriceForShow compares these formatted strings, not the
     * raw ones.
     */
    public String getSkuFinalPriceMax() {
        return df.format(StoreIdParser.parseDouble(skuFinalPriceMax));
    }

    public void setSkuFinalPriceMax(String skuFinalPriceMax) {
        this.skuFinalPriceMax = skuFinalPriceMax;
    }

    public String getSkuFinalPriceMin() {
        return df.format(StoreIdParser.parseDouble(skuFinalPriceMin));
    }

    public void setSkuFinalPriceMin(String skuFinalPriceMin) {
        this.skuFinalPriceMin = skuFinalPriceMin;
    }

    public String getIsOpenItemProperty() {
        return isOpenItemProperty;
    }

    public void setIsOpenItemProperty(String isOpenItemProperty) {
        this.isOpenItemProperty = isOpenItemProperty;
    }

    /**
     * When isOpenItemProperty is "1", returns the inherited getPrice(). Otherwise it returns the
     * formatted max alone if StringUtils2.isEqual finds the formatted min and max equal, or
     * "min~max"; a min formatted as A and a max formatted as B give "A~B".
     */
    public String getPackagePriceForShow(){
        return "1".equals(getIsOpenItemProperty())?getPrice():
                 StringUtils2.isEqual(getSkuFinalPriceMax(),getSkuFinalPriceMin())?getSkuFinalPriceMax():getSkuFinalPriceMin()+"~"+ getSkuFinalPriceMax();
    }

    /**
     * Uses the same "1" check as getPackagePriceForShow, then returns packagePrice if it is
     * non-empty, else the raw skuFinalPriceMax. That fallback is not passed through df, unlike
     * getSkuFinalPriceMax.
     */
    public String getPackagePrice(){
        return "1".equals(getIsOpenItemProperty())?getPrice():StringUtils2.isEmpty(packagePrice)?skuFinalPriceMax:packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getEasyStoreItemId() {
        return easyStoreItemId;
    }

    public void setEasyStoreItemId(String easyStoreItemId) {
        this.easyStoreItemId = easyStoreItemId;
    }
}
