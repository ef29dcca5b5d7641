/*
 * Holds the gift promotion page, with its title, advertising picture and goods. The goods list is
 * stored and returned by reference, and is null until set.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * The gift promotion page: title, picture and goods.
 */
public class GiftPromotionListBean implements Serializable {
    private String giftTitle;
    private String adPicUrl;
    private List<PromotionGoodsBean> itemList;

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public List<PromotionGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<PromotionGoodsBean> itemList) {
        this.itemList = itemList;
    }
}
