/*
 * Plain holder posted through EventBus from the brand area: a state number plus the clicked brand,
 * set through the two-argument constructor or the setters; the no-argument constructor leaves
 * state 0 and the brand null.
 */
package app.zalletix.view.productList;

import app.zalletix.model.javabean.productList.GoodsClassBrandBean;

/**
 * 品牌页的点击事件（EventBus）：state 0 查看全部品牌，1 点了某个品牌（brandList）。
 */
public class BrandMessageEvent {

    private int state;
    private GoodsClassBrandBean.GoodsBrandBean.BrandList brandList;

    public BrandMessageEvent() {
    }

    public BrandMessageEvent(int state, GoodsClassBrandBean.GoodsBrandBean.BrandList brandList) {
        this.state = state;
        this.brandList = brandList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public GoodsClassBrandBean.GoodsBrandBean.BrandList getBrandList() {
        return brandList;
    }

    public void setBrandList(GoodsClassBrandBean.GoodsBrandBean.BrandList brandList) {
        this.brandList = brandList;
    }
}
