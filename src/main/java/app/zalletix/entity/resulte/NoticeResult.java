/*
 * Holds three notice texts as plain strings with getters and setters. Any field never set stays
 * null, so a reader has to allow for null as well as empty text.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 各页面顶部公告（整体缓存为 JSON，见 Constants.getNotice）：购物车页、确认订单页、订单页。
 */
public class NoticeResult implements Serializable {
    private String shoppingCartPagePoint; // 购物车页公告
    private String confirmPagePoint; // 确认订单页公告
    private String orderPagePoint; // 订单页公告

    public String getShoppingCartPagePoint() {
        return shoppingCartPagePoint;
    }

    /**
     * The setters only store what they are given. Nothing trims or checks the text, so an empty
     * string is kept as an empty string.
     */
    public void setShoppingCartPagePoint(String shoppingCartPagePoint) {
        this.shoppingCartPagePoint = shoppingCartPagePoint;
    }

    public String getConfirmPagePoint() {
        return confirmPagePoint;
    }

    public void setConfirmPagePoint(String confirmPagePoint) {
        this.confirmPagePoint = confirmPagePoint;
    }

    public String getOrderPagePoint() {
        return orderPagePoint;
    }

    public void setOrderPagePoint(String orderPagePoint) {
        this.orderPagePoint = orderPagePoint;
    }
}
