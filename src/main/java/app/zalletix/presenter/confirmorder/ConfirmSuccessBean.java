/*
 * Holds the answer to submitting an order. The bean implements Serializable and is handed between
 * screens. Any field added must therefore be Serializable too, which is why the nested item type
 * implements it as well. Only getters and setters appear here: nothing is validated or derived.
 * Ints stay 0, the flag stays false, and strings and the list stay null until set.
 */
package app.zalletix.presenter.confirmorder;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单的返回，也是支付页（PayActivity 的 "successBean"）的入参：
 * 订单号（多个门店的订单用逗号连接）、应付金额（元）、订单类型、配送方式、合并支付的组单号、
 * 首个商品图片、积分订单的积分、是否可用星禾余额支付，以及下单时已失效的商品（orderItemDtos）。
 */
public class ConfirmSuccessBean implements Serializable {

    /**
     * May hold several order numbers joined by commas, so it is split on commas to get each one.
     */
    private String orderNo;
    /**
     * Amount stays text, so callers parse it before doing arithmetic; null until the response sets
     * it.
     */
    private String amount;
    /**
     * Stays 0 when the response omits it.
     */
    private int orderType;
    private int deliveryType;
    /**
     * Null until set.
     */
    private String orderGroupNo;
    private String picUrl;
    /**
     * Stays 0 when the response carries no points.
     */
    private int integral;
    /**
     * False unless the response sets it.
     */
    private boolean canSJPay;
    /**
     * Null until set, so code iterating it must handle null as well as an empty list.
     */
    private List<OrderItemDtos> orderItemDtos;
    /**
     * 本次提交的商品件数，提交成功后由结算页填入，接口不返回
     */
    private int commodityTotalSize;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getOrderGroupNo() {
        return orderGroupNo;
    }

    public void setOrderGroupNo(String orderGroupNo) {
        this.orderGroupNo = orderGroupNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public boolean isCanSJPay() {
        return canSJPay;
    }

    public void setCanSJPay(boolean canSJPay) {
        this.canSJPay = canSJPay;
    }

    public List<OrderItemDtos> getOrderItemDtos() {
        return orderItemDtos;
    }

    public void setOrderItemDtos(List<OrderItemDtos> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
    }

    public int getCommodityTotalSize() {
        return commodityTotalSize;
    }

    public void setCommodityTotalSize(int commodityTotalSize) {
        this.commodityTotalSize = commodityTotalSize;
    }

    /**
     * 下单时已失效、没有生成订单的商品
     */
    public static class OrderItemDtos implements Serializable {
        /**
         * Describes one commodity that produced no order, with the details needed to show it and
         * why it was rejected.
         */
        private String itemId;
        private String commodityId;
        private String commodityName;
        private String picUrl;
        private String specDesc;
        /**
         * Stays 0 until set.
         */
        private int quantity;
        /**
         * Price stays text and is not parsed here.
         */
        private String price;
        /**
         * Null until set.
         */
        private String invalidReason;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }
    }
}
