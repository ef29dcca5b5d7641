/*
 * Pairs a ppath text with the skuId it stands for; arrays of these sit in ProSkuInfoBean and
 * ProDetailBean.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * Which sku a combination of property values ("propId:valueId;propId:valueId") is.
 */
public class ProPpathIdMapBean implements Serializable {
    /**
     * Both fields are text, so an equals lookup on ppath matches only the whole string, in the
     * same order of pairs.
     */
    private String ppath;
    private String skuId;

    public String getPpath() {
        return ppath;
    }

    public void setPpath(String ppath) {
        this.ppath = ppath;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
