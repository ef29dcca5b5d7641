/*
 * Models commission details as a two-level tree: the outer list holds one OrderListBean per order,
 * and each of those holds the DetailListBean lines of that order. Quantities and money are
 * strings, while backNum and commissionType are ints that read 0 until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 销售佣金明细：按订单分组，每单下是商品明细。
 */
public class SaleDetailBean implements Serializable {
    /**
     * Null until set; each entry is one order, and its product lines are reached through
     * getDetailList().
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean implements Serializable {
        /**
         * Null until set; each entry is one product line of the order.
         */
        private List<DetailListBean> detailList;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * 一件商品：commissionType 1 分享佣金，2 服务佣金。
         */
        public static class DetailListBean implements Serializable {
            private String commodityName;
            private String commodityPic;
            /**
             * num is a string while backNum is an int, so the units not refunded, for example 3
             * bought and 1 refunded giving 2, need num parsed first.
             */
            private String num;
            private String price;
            private int backNum; // 已退款件数
            /**
             * Any other value, including the default 0, matches neither of the two types named
             * above.
             */
            private int commissionType;
            /**
             * commissionMoney and totalAmount are separate strings; this class derives neither
             * from the other nor from price times num.
             */
            private String commissionMoney; // 佣金
            private String totalAmount; // 小计

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityPic() {
                return commodityPic;
            }

            public void setCommodityPic(String commodityPic) {
                this.commodityPic = commodityPic;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getBackNum() {
                return backNum;
            }

            public void setBackNum(int backNum) {
                this.backNum = backNum;
            }

            public int getCommissionType() {
                return commissionType;
            }

            public void setCommissionType(int commissionType) {
                this.commissionType = commissionType;
            }

            public String getCommissionMoney() {
                return commissionMoney;
            }

            public void setCommissionMoney(String commissionMoney) {
                this.commissionMoney = commissionMoney;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
