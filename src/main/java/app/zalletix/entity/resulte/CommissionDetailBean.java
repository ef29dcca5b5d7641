/*
 * Commission breakdown for one order: the order number and one DataListBean for each commodity in
 * it. Each entry carries quantity, unit price, refunded count, the share and service commissions
 * and a subtotal, all strings except the refunded count. No totals are computed here; the subtotal
 * arrives ready-made.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 一笔订单的佣金明细
 */
public class CommissionDetailBean {
    /**
     * Order number identifying the order this breakdown belongs to.
     */
    private String orderNo;
    /**
     * One entry for each commodity; null until set.
     */
    private List<DataListBean> dataList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * 订单中一个商品的佣金
     */
    public static class DataListBean {
        /**
         * Commodity id, used to tie this line to its commodity.
         */
        private String commodityId;
        private String commodityName;
        /**
         * Picture URL, kept as given.
         */
        private String commodityPic;
        /**
         * Quantity as a string, unlike the int backNum beside it.
         */
        private String num;
        /**
         * Unit price as a string.
         */
        private String price;
        /** 已退款件数 */
        private int backNum;
        /** 分享佣金 */
        private String commissionMoney;
        /** 服务佣金 */
        private String serviceCommissionMoney;
        /** 小计 */
        private String totalAmount;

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

        public String getCommodityPic() {
            return commodityPic;
        }

        public void setCommodityPic(String commodityPic) {
            this.commodityPic = commodityPic;
        }

        /**
         * Because num is a string and backNum is an int, working out the units not refunded means
         * parsing first: num "3" with backNum 1 leaves 2.
         */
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

        /**
         * Reads 0 when unset, the same as no refunds.
         */
        public int getBackNum() {
            return backNum;
        }

        public void setBackNum(int backNum) {
            this.backNum = backNum;
        }

        /**
         * The share commission; serviceCommissionMoney is a separate sum, and this class does not
         * add them.
         */
        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getServiceCommissionMoney() {
            return serviceCommissionMoney;
        }

        public void setServiceCommissionMoney(String serviceCommissionMoney) {
            this.serviceCommissionMoney = serviceCommissionMoney;
        }

        /**
         * Subtotal as supplied; it is not recomputed from the price, quantity or commissions.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
