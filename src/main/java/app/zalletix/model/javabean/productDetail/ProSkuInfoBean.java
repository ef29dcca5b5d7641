/*
 * Groups a goods's sku data in three arrays: the sellable properties, the ppath-to-sku pairs and
 * the per-sku entries. ProDetailBean has fields of the same names and types.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * The sku part of a goods: its properties, the property combinations and each sku's stock and price.
 */
public class ProSkuInfoBean implements Serializable {
    /**
     * The arrays are stored and returned as given, with no copy and no check that they agree, e.g.
     * that each skuId in ppathIdMap has an entry in itemInfoList.
     */
    private ProSkuPropsBean[] skuProps;
    private ProPpathIdMapBean[] ppathIdMap;
    private ProSkuItemInfoBean[] itemInfoList;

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
}
