package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

/**
 * 商品规格（sku）数据的回调
 */
public interface ProSkuContract {

    /** 商品的规格、规格组合与各规格的价格库存 */
    void itemSkuInfo(ProSkuInfoBean bean);
}
