/*
 * Holds a list of after-sale records: the outer class only wraps a list of Refunds, and each
 * Refunds row carries ids, type, delivery and status codes, the apply time, the refund amount as
 * text and its returned goods. The goods reuse OrderRefundsDetailRequest.OrderBackCommodity, so a
 * list row and the detail record describe items with one shape.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单分页列表。
 */
public class OrderRefundsRequest implements Serializable {
    /**
     * Null until set, so a reader must handle null as well as an empty list.
     */
    private List<Refunds> list;

    public List<Refunds> getList() {
        return list;
    }

    public void setList(List<Refunds> list) {
        this.list = list;
    }

    /**
     * 一条售后单；MultiItemEntity for the after-sale list (ServiceCenterAdapter), which has type 0 only.
     */
    public static class Refunds implements Serializable, MultiItemEntity {
        private String orderBackId;
        private String storeId;
        private int backType; // 售后类型：1 仅退款
        private int deliveryType; // 1 快递
        private String orderBackNo; // 售后单号
        private int status; // 售后状态，同售后单详情
        private String createTime; // 申请时间
        /**
         * Kept as text like the detail record's refundFee; parse it before any sum.
         */
        private String refundFee; // 退款金额
        /**
         * Shares OrderBackCommodity with the detail record, so a good here may carry a gift in
         * giftDto too; null until set.
         */
        private List<OrderRefundsDetailRequest.OrderBackCommodity> orderBackCommodityList; // 退货商品

        public String getOrderBackId() {
            return orderBackId;
        }

        public void setOrderBackId(String orderBackId) {
            this.orderBackId = orderBackId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getBackType() {
            return backType;
        }

        public void setBackType(int backType) {
            this.backType = backType;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getOrderBackNo() {
            return orderBackNo;
        }

        public void setOrderBackNo(String orderBackNo) {
            this.orderBackNo = orderBackNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<OrderRefundsDetailRequest.OrderBackCommodity> getOrderBackCommodityList() {
            return orderBackCommodityList;
        }

        public void setOrderBackCommodityList(List<OrderRefundsDetailRequest.OrderBackCommodity> orderBackCommodityList) {
            this.orderBackCommodityList = orderBackCommodityList;
        }

        @Override
        public int getItemType() {
            // A fixed 0 gives every record the same row type; a second layout needs another value
            // here and its registration in the adapter.
            return 0;
        }
    }
}
