/*
 * Carries an order number and a store id as one serializable request body, built either empty and
 * filled through the setters or all at once through the two-argument constructor; neither value is
 * checked here.
 */
package app.zalletix.presenter.publish;

import java.io.Serializable;

/**
 * 查询会员是否已评价过某订单的门店的请求体
 */
public class PublishStoreModule implements Serializable {
    private String orderNo;
    private String storeId;

    public PublishStoreModule() {
    }

    public PublishStoreModule(String orderNo, String storeId) {
        this.orderNo = orderNo;
        this.storeId = storeId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
