/*
 * Serializable holder pairing one large picture URL with the commodity it shows. Both commodityId
 * and commodityNo are kept, so either identifier can be used to look the item up.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 装修“图片排列”中单个商品的大图
 */
public class BigPicEntity implements Serializable {
    private String commodityId;
    private String commodityNo;
    /**
     * Image link as a plain string, not checked or resolved here.
     */
    private String picUrl;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
