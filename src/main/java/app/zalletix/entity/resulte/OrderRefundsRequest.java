package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单分页列表。
 */
public class OrderRefundsRequest implements Serializable {
    private List<Refunds> list;

    public List<Refunds> getList() {
        return list;
    }

    public void setList(List<Refunds> list) {
        this.list = list;
    }

    public static class Refunds implements Serializable {
        private String orderBackId;
        private String storeId;
        private int backType; // 售后类型：1 仅退款
        private int deliveryType; // 1 快递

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
    }
}
