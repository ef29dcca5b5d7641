/*
 * One page of products for a coupon: the coupon's usage hint, this page's products as an array,
 * and total, which counts products over all pages, so it can exceed the array's length.
 */
package app.zalletix.product.model;

import java.io.Serializable;

/**
 * 优惠券可用商品列表的一页
 */
public class ProductListModel implements Serializable {
    private String couponTip;    // 券的使用提示
    private ProductModel[] productList;
    private int total;    // 商品总数

    public String getCouponTip() {
        return couponTip;
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip;
    }

    public ProductModel[] getProductList() {
        return productList;
    }

    public void setProductList(ProductModel[] productList) {
        this.productList = productList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
