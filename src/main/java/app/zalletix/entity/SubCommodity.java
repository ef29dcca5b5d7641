/*
 * Carries one sub-item of a combination deal between the response and the list that shows it. The
 * price stays the string it was set as and is not parsed here. getItemType lets a multi-type list
 * adapter place the item, and Serializable lets it be put into an Intent or Bundle.
 */
package app.zalletix.entity;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 优惠套餐（组合购）里的一个子商品：门店商品id、图片、名称、到手价和每套数量。
 */
public class SubCommodity implements Serializable, MultiItemEntity {
    /**
     * Unlike the string ids elsewhere in these entities, this id is an int and defaults to 0 when
     * unset.
     */
    private int storeCommodityId;
    private String commodityName;
    private String commodityUrl; // 商品图片
    private String finalPrice; // 到手价
    private int quantity; // 每套件数

    public int getStoreCommodityId() {
        return storeCommodityId;
    }

    public void setStoreCommodityId(int storeCommodityId) {
        this.storeCommodityId = storeCommodityId;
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The combination list registers a single layout, type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
