/*
 * Serializable request body for an after-sale application, built by the screen and passed
 * unchanged to OrderApplyRefundsPresenter.ordersRefunds. The order-level fields describe the whole
 * request. The nested RefundOrderNewItem rows list the goods being returned, and each row may
 * carry one RefundOrderGift for a gift returned with it. Every field is set through its setter
 * with no validation, so unset object fields stay null and unset ints stay 0.
 */
package app.zalletix.presenter.order;

import java.io.Serializable;
import java.util.List;

/**
 * 申请售后的请求体
 */
public class OrderApplyRefundsModel implements Serializable {

    /**
     * Because applyBackType is an int that defaults to 0, a model that never calls
     * setApplyBackType is sent as a per-commodity return.
     */
    private String orderNo;
    /**
     * 0 按商品退货退款（带 backCommodities），1 整单仅退款
     */
    private int applyBackType;
    /**
     * 退款原因 id（原因列表的 key）
     */
    private String backReason;
    /**
     * 退货说明
     */
    private String remark;
    /**
     * 凭证图片地址，逗号分隔
     */
    private String order_back_url;
    /**
     * 订单用过的优惠券
     */
    private String couponId;
    /**
     * Rows of returned goods; this stays null unless setBackCommodities is called, and the list
     * reference is stored without copying.
     */
    private List<RefundOrderNewItem> backCommodities;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getApplyBackType() {
        return applyBackType;
    }

    /**
     * Accepts any int; nothing here limits the value to the two codes described on the field.
     */
    public void setApplyBackType(int applyBackType) {
        this.applyBackType = applyBackType;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_back_url() {
        return order_back_url;
    }

    public void setOrder_back_url(String order_back_url) {
        this.order_back_url = order_back_url;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<RefundOrderNewItem> getBackCommodities() {
        return backCommodities;
    }

    public void setBackCommodities(List<RefundOrderNewItem> backCommodities) {
        this.backCommodities = backCommodities;
    }

    /**
     * 退货的一行商品
     */
    public static class RefundOrderNewItem implements Serializable {
        /**
         * Number of units of this line being returned; it defaults to 0 and is not checked against
         * the quantity ordered.
         */
        private int count;
        /**
         * The store-level commodity id, SKU id and order line id together identify which purchased
         * line the count applies to.
         */
        private String storeCommodityId;
        private String storeCommoditySkuId;
        private String orderDetailId;
        /**
         * 随商品一起退的赠品
         */
        private RefundOrderGift applyGift;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStoreCommodityId() {
            return storeCommodityId;
        }

        public void setStoreCommodityId(String storeCommodityId) {
            this.storeCommodityId = storeCommodityId;
        }

        public String getStoreCommoditySkuId() {
            return storeCommoditySkuId;
        }

        public void setStoreCommoditySkuId(String storeCommoditySkuId) {
            this.storeCommoditySkuId = storeCommoditySkuId;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public RefundOrderGift getApplyGift() {
            return applyGift;
        }

        public void setApplyGift(RefundOrderGift applyGift) {
            this.applyGift = applyGift;
        }
    }

    /**
     * 退货的赠品
     */
    public static class RefundOrderGift implements Serializable {
        /**
         * Units of the gift being returned; like the parent row's count, it defaults to 0.
         */
        private int count;
        private String orderDetailId;
        private String orderGiftId;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getOrderGiftId() {
            return orderGiftId;
        }

        public void setOrderGiftId(String orderGiftId) {
            this.orderGiftId = orderGiftId;
        }
    }
}
