/*
 * Holds a promotion module whose items parse into PromotionProductModel through the base class.
 * Several getters are aliases or derived values rather than plain field reads. The promotion name
 * reads and writes modularTitle. The business logo reads and writes picUrl. The promotion tag is
 * computed from promotionStatus. Unlike HomeGoodsModulesModel, the advertisement height here is a
 * separate field from the base modular height.
 */
package app.zalletix.view.homepage.tradingAreaModel;

public class PromotionpListProductModel extends TradingAreaBaseModel<PromotionProductModel> {
    private String storeId;
    private String businessId;
    private String businessName;
    private String businessLogo;
    private String promotionId;
    private String promotionName;
    private String promotionTag;
    private String serverTime;
    private String startTime;
    private String endTime;
    private String advertisementPicUrl;
    private String modularTitle;
    private String picUrl;
    private int promotionStatus;
    private String promotionStatusInfo;
    private int advertisementHeight;

    private int itemTotal;
    private int isShowMore;

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getAdvertisementHeight() {
        return advertisementHeight;
    }

    /**
     * This field is separate from the base modularHeight, so setting it leaves getModularHeight
     * unchanged.
     */
    public void setAdvertisementHeight(int picHeight) {
        this.advertisementHeight = picHeight;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPromotionName() {
        // Name and title are one value, so setPromotionName and setModularTitle overwrite each
        // other.
        return getModularTitle();
    }

    public void setPromotionName(String modularTitle) {
        setModularTitle(modularTitle);
    }

    /**
     * The tag depends only on promotionStatus. Status 2 gives "活动进行中", and 0 or any value outside
     * 1 to 4 gives an empty string.
     */
    public String getPromotionTag() {
        String tag;
        switch (getPromotionStatus()) {
            case 1:
                tag = "未开始";
                break;
            case 2:
                tag = "活动进行中";
                break;
            case 3:
                tag = "活动暂停";
                break;
            case 4:
                tag = "活动结束";
                break;
            default:
                tag = "";
                break;
        }
        return tag;
    }

    /**
     * Writes promotionStatusInfo, so calling this setter never changes what getPromotionTag
     * returns.
     */
    public void setPromotionTag(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessLogo() {
        // The logo and picUrl are one value, so setBusinessLogo and setPicUrl overwrite each
        // other.
        return getPicUrl();
    }

    public void setBusinessLogo(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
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

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    @Override
    public Class<PromotionProductModel> getInnerListClass() {
        return PromotionProductModel.class;
    }
}
