/*
 * Holds one goods module of the home page. Its items arrive as a JSON string in the base class and
 * are parsed lazily into ModularData through getInnerListClass. The module also carries icon,
 * title, advertisement image, item total and a show-more flag.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import java.io.Serializable;

public class HomeGoodsModulesModel extends TradingAreaBaseModel<ModularData> implements Serializable {

    private String modularIcon;
    private String modularTitle;
    private String advertisementPicUrl;
    private int itemTotal;
    private int isShowMore;

    /**
     * The advertisement height and the base modular height are one field, so setting either one
     * changes both getters.
     */
    public int getAdvertisementHeight() {
        return super.getModularHeight();
    }

    //设置商品模块高度
    public void setAdvertisementHeight(int advertisementHeight) {
        super.modularHeight = advertisementHeight;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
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
    public Class<ModularData> getInnerListClass() {
        return ModularData.class;
    }

    @Override
    public String toString() {
        // Prints the raw modularDataList string, not the parsed list, so the result does not
        // depend on whether parsing has happened yet.
        return "HomeGoodsModulesModel{" +
                "modularId=" + modularId +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
